/*
 * Shared singleton that reads one top-level value from raw JSON text, parsing the whole string
 * again on each call. Bad JSON, or a missing or mistyped key, prints the stack trace and yields
 * "", false or null. The holder class delays creating the instance until the first getInstance
 * call.
 */
package com.pack.oem.courier.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class JsonHelper {

    static class InstanceHolder {
        static JsonHelper INSTANCE = new JsonHelper();
    }

    private JsonHelper() {

    }

    public static JsonHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getString(String rawJson, String key) {

        String data = "";

        try {
            data = new JSONObject(rawJson).getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }


    public boolean getBoolean(String rawJson, String key) {

        boolean data = false;

        try {
            data = new JSONObject(rawJson).getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public JSONArray getJsonArray(String rawJson, String key) {

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONObject(rawJson).getJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;

    }
}
