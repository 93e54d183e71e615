/*
 * Gives callers read, upsert and clear access to the configuration table. It uses a Dao and a
 * helper, both taken from the application-wide DatabaseHelper singleton.
 */
package com.pack.oem.courier.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.pack.oem.courier.bean.Configuration;

import java.sql.SQLException;
import java.util.List;

public class ConfigurationDao {

    private Dao<Configuration, Integer> dao;
    private DatabaseHelper dbHelper;
    private Context context;

    public ConfigurationDao(Context context) {
        this.context = context;
        try {
            dbHelper = DatabaseHelper.getInstance(context);
            this.dao = dbHelper.getDao(Configuration.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every configuration row, or null rather than an empty list if the query throws.
     */
    public List<Configuration> getAll() {
        List<Configuration> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Inserts the entity, or updates the row with the same id if one already exists.
     */
    public void save(Configuration entity) {
        try {
            dao.createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row but keeps the table, through the helper's clearTable call.
     */
    public void clear(){
        dbHelper.clearConfiguration();
    }
}
