/*
 * Wraps an ORMLite Dao for OutputFailEntity, taken from the shared DatabaseHelper, to insert,
 * update, delete, look up and list rows of tab_out_fail. SQL errors from the Dao calls are caught
 * and printed rather than rethrown. A failed write just does nothing, and a failed read returns
 * null.
 */
package storemanager.smdb;

import android.content.Context;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.pack.oem.courier.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

import storemanager.smbean.OutputFailEntity;

public class OutputFailDao {
    private Dao<OutputFailEntity,Integer> userDaoOpe;
    private DatabaseHelper helper;
    private Context context;
    /**
     * Gets the helper and the Dao once. If getDao throws, the error is only printed and the Dao
     * field stays unset.
     */
    public OutputFailDao(Context mcontext){
        context = mcontext;
        try {
            helper = DatabaseHelper.getInstance(context);
            userDaoOpe = helper.getDao(OutputFailEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 往数据库中添加数据
     */
    public void add(OutputFailEntity userInfo) {
        try {
            userDaoOpe.createOrUpdate(userInfo);
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    /**
     * 往数据库中添加数据
     */
    public void addList(List<OutputFailEntity> modeList) {
        try {
            for (OutputFailEntity userInfo : modeList) {
                userDaoOpe.createOrUpdate(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * 清空表
     */
    public void clearTable() {
        helper.clearOutputFail();
    }
    /**
     * 按条件删除
     */
    public void deleteSingle(OutputFailEntity userInfo) {
        try {
            userDaoOpe.delete(userInfo);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按条件删除
     */
    public void deleteSingleByID(int id) {
        try {
            userDaoOpe.deleteById(id);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除整张表
     */
    public void dropTable() {
        helper.clearOutputFail();
    }
    /**
     * 查询所有
     */
    public List<OutputFailEntity> queryAll() {
        List<OutputFailEntity> userInfoList = null;
        try {
            userInfoList = userDaoOpe.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userInfoList;
    }

    /**
     * 查询某字段,条件
     */
    public OutputFailEntity queryColume(String columeName,String condition) {
        OutputFailEntity userInfo=null;
        QueryBuilder<OutputFailEntity, Integer> queryBuilder = userDaoOpe.queryBuilder();
        try {
            CloseableIterator<OutputFailEntity> iterator = queryBuilder.where().eq(columeName,condition).iterator();
            try {
                userInfo = iterator.current();
            } finally {
                iterator.closeQuietly();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userInfo;
    }
    /**
     * 更新某条语句
     */
    public void update(OutputFailEntity userInfo) {
        try {
            userDaoOpe.update(userInfo);
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }
}
