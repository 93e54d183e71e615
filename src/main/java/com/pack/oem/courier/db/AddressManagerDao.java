/*
 * Reads and writes address rows through an ORMLite Dao taken from the shared DatabaseHelper
 * singleton, so the constructor must fetch that Dao before getLatest or saveAll can do anything.
 */
package com.pack.oem.courier.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.pack.oem.courier.bean.AddressManagerEntity;

import java.sql.SQLException;
import java.util.List;

public class AddressManagerDao {

    private Dao<AddressManagerEntity, Integer> dao;
    private DatabaseHelper dbHelper;
    private Context context;

    /**
     * If getDao throws a SQLException, the dao field stays null and the error is only printed.
     */
    public AddressManagerDao(Context context) {
        this.context = context;
        try {
            dbHelper = DatabaseHelper.getInstance(context);
            this.dao = dbHelper.getDao(AddressManagerEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 找到最近创建的一个地址
     */
    public AddressManagerEntity getLatest() {
        // Sorting create_time in descending order puts the newest row first. With rows at 100 and
        // 200, queryForFirst returns the row at 200.
        QueryBuilder<AddressManagerEntity, Integer> builder = dao.queryBuilder().orderBy("create_time", false);//降序
        AddressManagerEntity addressManagerEntity = null;
        try {
            addressManagerEntity =  builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null when the table is empty or the query threw.
        return addressManagerEntity;
    }


    /**
     * Each entity is inserted, or updated by its id, one at a time with no transaction. If one
     * fails the loop stops, and the entities before it stay written.
     */
    public void saveAll(List<AddressManagerEntity> entities) {
        try {
            for (AddressManagerEntity entity : entities) {
                dao.createOrUpdate(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
