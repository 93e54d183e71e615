/*
 * Hashes parameter values with HashUtil.sha1. Non-null values are converted to strings, sorted,
 * URL-decoded and concatenated, then appkey is appended. Keys never enter the signed text, and
 * null values are skipped.
 */
package com.yx.util.helper;

import com.yx.core2.SdkConfig;
import com.yx.util.HashUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SignHelper {
    private static final String TAG = SdkConfig.usdkTag;

    public static String sign(Map<String, Object> queryParams, String appkey) {
        // A null map yields an empty string instead of throwing.
        if (queryParams == null) {
            return "";
        }
        List<String> list = new ArrayList<String>();
        for (String key : queryParams.keySet()) {
            Object value = queryParams.get(key);
            if (value != null) {
                String anStr = value.toString();
                list.add(anStr);
            }
        }
        // Sorting is case-sensitive by UTF-16 code unit and happens before decoding, e.g. values
        // "b", "A", "a%20" sort to "A", "a%20", "b", decode to "A", "a ", "b", and the hashed text
        // is "Aa b" followed by appkey.
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((String) o1).compareTo((String) o2);
            }
        });
        try {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                @SuppressWarnings("deprecation")
                String sValue = URLDecoder.decode(list.get(i));
                buffer.append(sValue);
            }
            // A null appkey is appended as the four characters "null".
            buffer.append(appkey);
            String code = buffer.toString();
            return HashUtil.sha1(code);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
