/*
 * Groups SharedPreferences access by preference-file name and item key, and forwards every call to
 * PrefsUtil. The static put and get go through the lazily created singleton. getPrefix returns an
 * empty string, so file names reach PrefsUtil unchanged.
 */
package com.yx.core3;

import android.content.Context;

import com.yx.util.PrefsUtil;

import java.util.Map;

public class PrefsManager {
    private PrefsManager(){}
    /**
     * The holder class is loaded only on the first getInstance call. JVM class initialization
     * makes that creation happen once, even across threads.
     */
    private static class PrefsManagerHolder {
        private static final PrefsManager instance = new PrefsManager();
    }

    public static PrefsManager getInstance(){
        return PrefsManagerHolder.instance;
    }

    /**
     * With the empty prefix, "USDKUSER" maps to the file name "USDKUSER".
     */
    private String prefixKey(String key){
        return getPrefix()+key;
    }

    public static void put(Context context, String key, String itemKey, Object value){
        getInstance().putValue(context, key,itemKey, value);
    }

    private String getPrefix(){
        return "";
    }

    public static Object get(Context context,  String key, String itemKey,  Object defaultValue ){
        return getInstance().getValue(context,key,itemKey,defaultValue);
    }

    public Map<String,?> getAll(Context context, String key){
        return PrefsUtil.getAll(context,prefixKey(key));
    }

    public void removeKey(Context context, String key){
        PrefsUtil.clearPrefs(context, prefixKey(key));
    }

    public void putValue(Context context, String key, String itemKey, Object value){
        PrefsUtil.putValue(context,prefixKey(key), itemKey, value);
    }

    public Object getValue(Context context, String key, String itemKey, Object defaultValue ){
        return PrefsUtil.getValue(context,prefixKey(key),itemKey,defaultValue);
    }
}
