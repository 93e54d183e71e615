/*
 * Wraps a JSON object with lookups that log and return defaults instead of throwing, plus a
 * conversion of the whole object into a binary payload.
 */
package com.yx.c.packet;

import com.gl.softphone.CallTypes;
import com.gl.softphone.UGoManager;
import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketExtras {

    private static final String TAG = SdkConfig.usdkTag;

    public JSONObject json = null;

    /**
     * A missing key gives 0. A value that can't be read as an int, such as "abc", is logged and
     * gives -1.
     */
    public int getIntExtra(String name) {
        try {
            return json.has(name) ? json.getInt(name) : 0;
        }
        catch (Exception e) {
            AppLogger.logError(TAG, "getIntExtra错误 e=" + e.getLocalizedMessage());
        }

        return -1;
    }

    public void putExtra(String name, Object value) {
        try {
            json.put(name, value);
        }
        catch (Exception e) {
            AppLogger.logError(TAG, "putExtra错误 e=" + e.getLocalizedMessage());
        }
    }

    /**
     * Passes the JSON text and an empty BinaryPayload to UGoManager.a and returns whatever that
     * call leaves in bson.data. Any exception gives null.
     */
    public byte[] toBson() {
        try {
            String jsonString = json.toString();

            CallTypes.BinaryPayload bson = new CallTypes.BinaryPayload();
            UGoManager.getInstance().a(jsonString, bson);

            return bson.data;
        }
        catch (Exception e) {
            AppLogger.logError(TAG, "toBson错误 e=" + e.getLocalizedMessage());
        }

        return null;
    }

    /**
     * A missing key or an unreadable value both give an empty string.
     */
    public String getStringExtra(String name) {
        String result = "";

        try {
            result = json.has(name) ? json.getString(name) : "";
        }
        catch (JSONException e) {
            AppLogger.logError(TAG, "getStringExtra 错误 e=" + e.getLocalizedMessage());
        }

        return result;
    }
}
