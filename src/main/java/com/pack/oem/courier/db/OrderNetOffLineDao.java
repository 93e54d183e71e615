/*
 * Stores offline order records and looks them up by the value of a single column. It holds two Dao
 * references to the same table, taken from the DatabaseHelper cache. Because getDao caches by
 * class, both fields point at one Dao object, typed once with an Integer id and once with a String
 * id.
 */
package com.pack.oem.courier.db;

import android.content.Context;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.pack.oem.courier.bean.OrderNetOffLine;

import java.sql.SQLException;
import java.util.List;

public class OrderNetOffLineDao {

    private Dao<OrderNetOffLine, Integer> dao;
    private Dao<OrderNetOffLine, String> stringIdDao;

    private DatabaseHelper dbHelper;
    private Context context;

    public OrderNetOffLineDao(Context context) {
        this.context = context;
        try {
            dbHelper = DatabaseHelper.getInstance(context);
            this.dao = dbHelper.getDao(OrderNetOffLine.class);
            this.stringIdDao = dbHelper.getDao(OrderNetOffLine.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * field names a column and value is the text it must equal. The row at the iterator's current
     * position is returned, or null if the query throws.
     */
    public OrderNetOffLine findByField(String field, String value) {
        QueryBuilder<OrderNetOffLine, String> stringStringQueryBuilder = stringIdDao.queryBuilder();
        OrderNetOffLine unique = null;
        try {
            CloseableIterator<OrderNetOffLine> iterator = stringStringQueryBuilder.where().eq(field, value).iterator();
            try {
                unique = iterator.current();
            } finally {
                // Closing in finally releases the database cursor even when reading the row
                // throws.
                iterator.closeQuietly();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return unique;
    }

    /**
     * Returns null rather than an empty list if the query fails.
     */
    public List<OrderNetOffLine> getAll() {
        List<OrderNetOffLine> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    public void save(OrderNetOffLine entity) {
        try {
            dao.createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the row matching the entity's id; a failure is only printed.
     */
    public void delete(OrderNetOffLine entity) {
        try {
            dao.delete(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
