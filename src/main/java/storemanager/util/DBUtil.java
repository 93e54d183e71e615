/*
 * Keeps the two local failure tables in step with upload results. Failed numbers are upserted into
 * the tables, and numbers reported as successful are deleted from them. Each save first looks up a
 * row by number or code; if one exists, its id is reused so update overwrites it, which keeps one
 * row per value. Some OutputFailDao paths then dump the whole output table to the log through
 * showFailMsg.
 */
package storemanager.util;

import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.smbean.Courier;
import storemanager.smbean.OutputFailEntity;
import storemanager.smdb.OutputFailDao;
import storemanager.smdb.SmFailDBEntity;
import storemanager.smdb.SmFailDao;

public class DBUtil {
    /**
     * 处理入库数据 入库成功清除对应的入库错误运单
     * */
    public static void clearInputFail(SmFailDao da, List<String> statusSuccess, JSONArray arrayFail) throws JSONException {
        if (arrayFail != null&&arrayFail.length()!=0) {
            int size = arrayFail.length();
            for (int i = 0; i < size; i++) {
                JSONObject object = arrayFail.getJSONObject(i);
                if(statusSuccess.contains(object.getString("orderNo"))){
                   //移除入库失败的
                   statusSuccess.remove(object.getString("orderNo"));
                }
            }
        }
        if(statusSuccess!=null&&statusSuccess.size()>0){
            int size = statusSuccess.size();
            for (int i = 0;i<size;i++){
                // Looks up the row by the "number" column. A number with no stored row is skipped.
                SmFailDBEntity entity =da.queryColume("number", statusSuccess.get(i));
                if(entity!=null){
                    da.deleteSingle(entity);
                }
            }
        }
    }
    /**
     * 处理入库数据 入库成功清除对应的验货/出库错误运单
     * */
    public static void clearOutFail(OutputFailDao da, List<String> statusSuccess, JSONArray arrayFail) throws JSONException {
        if (arrayFail != null&&arrayFail.length()!=0) {
            int size = arrayFail.length();
            for (int i = 0; i < size; i++) {
                JSONObject object = arrayFail.getJSONObject(i);
                if(statusSuccess.contains(object.getString("orderNo"))){
                    //移除验货失败的
                    statusSuccess.remove(object.getString("orderNo"));
                }
            }
        }
        if(statusSuccess!=null&&statusSuccess.size()>0){
            int size = statusSuccess.size();
            for (int i = 0;i<size;i++){
                OutputFailEntity entity =da.queryColume("code", statusSuccess.get(i));
                if(entity!=null){
                    da.deleteSingle(entity);
                }
            }
        }
        showFailMsg(da);
    }
    /**
     * 入库失败单件插入
     */
    public static void saveInputFail(SmFailDao da, String number) {
        SmFailDBEntity entity = new SmFailDBEntity();
        entity.setNumber(number);
        entity.setTime(DateUtils.formatNowShort());
        entity.setStatus(2);
        //查询数据库是否有重复记录,有替换
        SmFailDBEntity temp=da.queryColume("number",number);
        if(temp!=null){
            entity.setId(temp.getId());
            da.update(entity);
        }else{
            da.add(entity);
        }
    }
    /**
     * 入库失败插入并更新
     *
     */
    public static void saveInputFail(SmFailDao da,List<String> statusFail){
        int size = statusFail.size();
        for(int i = 0;i<size;i++){
            SmFailDBEntity entity = new SmFailDBEntity();
            entity.setNumber(statusFail.get(i));
            entity.setTime(DateUtils.formatNowShort());
            entity.setStatus(2);
            //查询数据库是否有重复记录,有替换
            SmFailDBEntity temp=da.queryColume("number",statusFail.get(i));
            if(temp!=null){
                entity.setId(temp.getId());
                da.update(entity);
            }else{
                da.add(entity);
            }
        }
    }
    /**
     * 处理入库失败数据 入库失败需要保存的
     * */
    public static void saveInputFail(SmFailDao da, JSONObject object) throws JSONException {
        SmFailDBEntity entity = new SmFailDBEntity();
        entity.setNumber(object.getString("orderNo"));
        entity.setStatus(2);
        entity.setTime(DateUtils.formatNowShort());
        //插入前检查数据库是否有重复记录,有替换
        SmFailDBEntity temp=da.queryColume("number",object.getString("orderNo"));
        if(temp==null){
            da.add(entity);
        }else{
            entity.setId(temp.getId());
            da.update(entity);
        }
    }
    /**
     * 处理出货错误数据 出库失败需要保存的
     * */
    public static void saveOutFail(OutputFailDao da,JSONObject object,Courier courier) throws JSONException {
        OutputFailEntity entity = new OutputFailEntity();
        entity.setCode(object.getString("orderNo"));
        entity.setExtra1("");
        entity.setExtra2("");
        entity.setExtra3("");
        entity.setExtra4("");
        entity.setOut_id(courier.getId());
        entity.setOut_name(courier.getName());
        entity.setReason(object.getString("error"));
        entity.setOut_type(courier.getSignal());
        entity.setTime(DateUtils.formatNowShort());
        //插入前检查数据库是否有重复记录,有替换
        OutputFailEntity temp=da.queryColume("code",object.getString("orderNo"));
        if(temp==null){
            da.add(entity);
        }else{
            entity.setId(temp.getId());
            da.update(entity);
        }
        showFailMsg(da);
    }
    /**
     * 验货错误单件插入
     */
    public static void saveOutputFail(OutputFailDao da, String number) {
        // extra1 "2" marks the row failed, as both list overloads below do; the fail list's
        // adapter needs it non-null.
        OutputFailEntity entity = new OutputFailEntity();
        entity.setCode(number);
        entity.setTime(DateUtils.formatNowShort());
        entity.setExtra1("2");
        //查询数据库是否有重复记录,有替换
        OutputFailEntity temp=da.queryColume("code",number);
        if(temp!=null){
            entity.setId(temp.getId());
            da.update(entity);
        }else{
            da.add(entity);
        }
    }
    /**
     * 验货错误批量插入
     */
    public static void saveOutputFail(OutputFailDao da, List<String> statusFail){
        // Same rows as saveOutputFailWithStatus, extra1 "2" included; the table is logged
        // afterward.
        int size = statusFail.size();
        for(int i = 0;i<size;i++){
            OutputFailEntity entity = new OutputFailEntity();
            entity.setCode(statusFail.get(i));
            entity.setTime(DateUtils.formatNowShort());
            entity.setExtra1("2");
            //查询数据库是否有重复记录,有替换
            OutputFailEntity temp=da.queryColume("code",statusFail.get(i));
            if(temp!=null){
                entity.setId(temp.getId());
                da.update(entity);
            }else{
                da.add(entity);
            }
        }
        // Logs the table once, after all numbers are written, not once per number.
        showFailMsg(da);
    }
    /**
     * 验货错误批量插入
     */
    public static void saveOutputFailWithStatus(OutputFailDao da, List<String> statusFail){
        // Same as saveOutputFail with a list, but skips the logging.
        int size = statusFail.size();
        for(int i = 0;i<size;i++){
            OutputFailEntity entity = new OutputFailEntity();
            entity.setCode(statusFail.get(i));
            entity.setTime(DateUtils.formatNowShort());
            entity.setExtra1("2");
            //查询数据库是否有重复记录,有替换
            OutputFailEntity temp=da.queryColume("code",statusFail.get(i));
            if(temp!=null){
                entity.setId(temp.getId());
                da.update(entity);
            }else{
                da.add(entity);
            }
        }
    }
    /**
     * 打印当前出库失败的所有信息
     */
    public static void showFailMsg(OutputFailDao da){
        List<OutputFailEntity> list = da.queryAll();
        if(list!=null){
            Logger.d("库表数据总数--->"+list.size());
            for(OutputFailEntity entity:list){
                Logger.d("code-->"+entity.getCode()+"reason-->"+entity.getReason()+"out_id-->"+entity.getOut_id()+"out_name-->"+entity.getOut_name()+"out_type-->"+entity.getOut_type());
            }
        }
    }
}
