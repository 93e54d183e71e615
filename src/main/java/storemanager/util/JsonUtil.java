/*
 * Turns server JSON responses into Courier lists and filters upload answers. The three list
 * readers differ only in the array key they read, and each entry goes through getCourier. A null
 * response or a missing key therefore gives an empty list rather than an error.
 */
package storemanager.util;

import com.pack.oem.courier.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.smbean.Courier;

public class JsonUtil {
    /**
     * 填充快递信息
     */
    public static Courier getCourier(JSONObject obj) throws JSONException {
        String number = obj.has("number")?obj.getString("number"):"";
        String signal = obj.has("signal")?obj.getString("signal"):"";
        String name = obj.has("name")?obj.getString("name"):"";
        String userName = JsonUtils.getStringOrEmpty(obj, "userName");
        return new Courier(number,name,signal,userName);
    }

    /**
     * 快递快递信息集合
     */
    public static List<Courier> getCourierList(JSONObject response) throws JSONException {
        // Casts each array element to JSONObject, so an entry that is not an object throws
        // ClassCastException.
        List<Courier> list = new ArrayList<Courier>();
        if (response != null && response.has("infoList")) {
            JSONArray arr = response.getJSONArray("infoList");
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject courier = (JSONObject) arr.get(i);
                list.add(getCourier(courier));
            }
        }
        return list;
    }

    /**
     * Works like getCourierList but reads the driverList array.
     */
    public static List<Courier> getDriverList(JSONObject response) throws JSONException {
        List<Courier> list = new ArrayList<Courier>();
        if (response != null && response.has("driverList")) {
            JSONArray arr = response.getJSONArray("driverList");
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject courier = (JSONObject) arr.get(i);
                list.add(getCourier(courier));
            }
        }
        return list;
    }

    /**
     * Works like getCourierList but reads the substationList array.
     */
    public static List<Courier> getStationList(JSONObject response) throws JSONException {
        List<Courier> list = new ArrayList<Courier>();
        if (response != null && response.has("substationList")) {
            JSONArray arr = response.getJSONArray("substationList");
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject courier = (JSONObject) arr.get(i);
                list.add(getCourier(courier));
            }
        }
        return list;
    }

    /**
     * The refused entries of an upload answer's errorList, which lists every number sent with its
     * status (1 accepted); screens that read the list as "the refused ones" take this.
     */
    public static JSONArray rejectedOnly(JSONArray errorList) throws JSONException {
        // A missing status counts as rejected, because optInt defaults to 2, and a null errorList
        // gives an empty array. For example, [{status:1},{status:3},{}] returns [{status:3},{}].
        JSONArray rejected = new JSONArray();
        for (int i = 0; errorList != null && i < errorList.length(); i++) {
            JSONObject entry = errorList.getJSONObject(i);
            if (entry.optInt("status", 2) != 1) {
                rejected.put(entry);
            }
        }
        return rejected;
    }
}
