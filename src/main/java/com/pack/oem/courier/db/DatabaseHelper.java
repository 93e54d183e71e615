/*
 * Owns the single SQLite file "yx.db" at schema version 1 and hands out cached ORMLite Dao objects
 * to the Dao wrapper classes. The one instance is built lazily from the application context. When
 * it is constructed it makes sure four tables exist, while the address table is made only in
 * onCreate, when the file is first created. The clear methods each empty one table, and onUpgrade
 * drops all five tables.
 */
package com.pack.oem.courier.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pack.oem.courier.bean.AddressManagerEntity;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.bean.OrderNetOffLine;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import storemanager.smbean.OutputFailEntity;
import storemanager.smdb.SmFailDBEntity;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Keyed by the entity class's simple name and filled lazily by getDao.
     */
    private Map<String, Dao> daoCache = new HashMap<>();

    /**
     * Once built, it is kept for the rest of the process.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "yx.db", null, 1);
        try {
            // createTableIfNotExists leaves existing tables alone. These calls share one try, so a
            // failure on one skips the ones after it.
            TableUtils.createTableIfNotExists(connectionSource, OutputFailEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, SmFailDBEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, Configuration.class);
            TableUtils.createTableIfNotExists(connectionSource, OrderNetOffLine.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // The application context is used so the long-lived singleton does not keep an Activity or
        // other short-lived context alive.
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);//这里要用全局的上下文对象
                }
            }
        }
        return instance;
    }

    public void clearSmFail() {
        try {
            // clearTable removes all rows but leaves the table and its schema in place.
            TableUtils.clearTable(connectionSource, SmFailDBEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearOutputFail() {
        try {
            TableUtils.clearTable(connectionSource, OutputFailEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearConfiguration() {
        try {
            TableUtils.clearTable(connectionSource, Configuration.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void close() {
        super.close();

        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }


    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // createTable rather than createTableIfNotExists is used here because onCreate only
            // runs when the database file is new.
            TableUtils.createTable(connectionSource, AddressManagerEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a missing table does not stop the drops that
            // follow.
            TableUtils.dropTable(connectionSource, AddressManagerEntity.class, true);
            TableUtils.dropTable(connectionSource, SmFailDBEntity.class, true);
            TableUtils.dropTable(connectionSource, OutputFailEntity.class, true);
            TableUtils.dropTable(connectionSource, Configuration.class, true);
            TableUtils.dropTable(connectionSource, OrderNetOffLine.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
