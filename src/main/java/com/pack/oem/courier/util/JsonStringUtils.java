package com.pack.oem.courier.util;

import org.json.JSONObject;

/** String fields of JSON objects. */
public class JsonStringUtils {

    /** The field as text; "" for a null object, a missing field or one that cannot be read. */
    public static String getString(JSONObject json, String key) {
        return JsonUtils.getStringOrEmpty(json, key);
    }
}
