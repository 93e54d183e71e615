/*
 * Keeps the courier's parcel lists in static fields, so every instance and caller share one set of
 * task, pending, delivering and delivered lists, plus an extras map of per-order values. Receiving
 * an order moves it from the task list into the pending list and re-sorts that list; signing marks
 * an entry of the delivering list as delivered. Lookups scan a list linearly by express id, and
 * the distance formatter reads the extras map.
 */
package com.pack.oem.courier.receiver;

import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.bean.TaskExpress;
import com.pack.oem.courier.callback.ExpressOperations;
import com.pack.oem.courier.util.ExpressIdComparator;
import com.pack.oem.courier.util.TaskExpressComparator;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.callback.MessageHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ExpressManager implements ExpressOperations {
    public static int taskCount = 0;
    public static int spCount = 0;

    private static final ArrayList<MessageHandler> listeners = new ArrayList<MessageHandler>();

    private static ArrayList<SpExpress> spExpresses = new ArrayList<SpExpress>();
    private static ArrayList<SpExpress> spDelivering = new ArrayList<SpExpress>();
    private static ArrayList<SpExpress> spDelivered = new ArrayList<SpExpress>();
    private static ArrayList<TaskExpress> taskExpresses = new ArrayList<TaskExpress>();

    private static final ExpressIdComparator comparator = new ExpressIdComparator();
    private static final TaskExpressComparator expressHelper = new TaskExpressComparator();

    private static HashMap<String, Object> extras = new HashMap<String, Object>();//快件额外信息用于交互处理
    public static HashMap<String, JSONObject> jsonCache = new HashMap<String, JSONObject>();

    /**
     * Linear scan returning the first entry whose expressId equals orderNo, or null when none
     * does, which includes an empty list.
     */
    public static TaskExpress findTaskExpress(List<TaskExpress> express,
                                              String orderNo) {
        int count = express.size();
        TaskExpress exp = null;

        for (int i = 0; i < count; i++) {
            exp = express.get(i);

            if (exp.expressId.equals(orderNo))
                return exp;
        }

        return null;
    }

    public static HashMap<String, Object> getExtras() {
        return extras;
    }

    public static SpExpress findSpExpress(List<SpExpress> express, String id) {
        int count = express.size();
        SpExpress exp = null;

        for (int i = 0; i < count; i++) {
            exp = express.get(i);

            if (exp.expressId.equals(id))
                return exp;
        }

        return null;
    }

    public static ArrayList<SpExpress> getSpExpresses() {
        return spExpresses;
    }
    /**
     *  返回快件的距离，格式化字符串，如果距离超过1KM，则距离单位为KM，如果距离未超过1KM，则距离单位为M
     */
    public static String getDistanceByOrderNo(String orderNo) {
        String str = "";
        // Returns an empty string when the order has no extras entry, the value is not above zero,
        // or it fails to parse; parse failures are logged. Example: 1234 gives "1.2km", 850 gives
        // "850m", and exactly 1000 gives "1000m" because only values above 1000 switch to
        // kilometres.
        if( extras.containsKey(orderNo) ){
            // Concatenation turns any stored object into a string; a stored null becomes "null",
            // which then fails to parse.
            String distance = "" + extras.get(orderNo);
            try {
                double dis = Double.parseDouble(distance);
                if( dis > 0 ){
                    if( dis > 1000 )
                        str = String.format("%.1fkm", dis/1000);
                    else
                        str = String.format("%.0fm", dis);
                }
            } catch (Exception e) {
                e.printStackTrace();

                Logger.d("getDistanceByOrderNo 异常了 distance：" + distance);
            }
        }

        return str;
    }

    public static ArrayList<SpExpress> getSpDelivering() {
        return spDelivering;
    }

    public static ArrayList<SpExpress> getSpDelivered() {
        return spDelivered;
    }

    public static ArrayList<TaskExpress> getTaskExpresses() {
        return taskExpresses;
    }

    @Override
    public void receiveExpress(String repository_id) {
        // 接收快件
        TaskExpress temp = findTaskExpress(taskExpresses, repository_id);
        if (temp != null) {
            // 将任务列表的单据移动到待投递列表中
            taskExpresses.remove(temp);
            // The new pending entry keeps the task's id, name, phone and address, starts in the
            // waitReceive status, and gets an empty string and two fixed flags.
            SpExpress toAdd = new SpExpress(temp.expressId,
                    ExpressStatus.waitReceive, temp.name, temp.phone, temp.addr,
                    "",false,true);
            spExpresses.add(toAdd);

            // Sorting after each add keeps the pending list in the comparator's order.
            Collections.sort(spExpresses, comparator);
        }
    }

    @Override
    public synchronized void signExpress(String repository_id) {
        // 签收快件
        SpExpress temp = findSpExpress(spDelivering, repository_id);
        if (temp != null) {
            temp.isDelivery = true;
        }
    }
}
