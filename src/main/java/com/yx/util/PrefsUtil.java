/*
 * Wraps a named SharedPreferences file opened in MODE_PRIVATE, catching every exception. Writes go
 * through EditorCompat, which calls Editor.apply by reflection when that method exists and
 * otherwise falls back to commit. Reads dispatch on the runtime type of the default value.
 * Failures are printed to standard output and become no-ops or null results.
 */
package com.yx.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences 工具类
 */
public class PrefsUtil {
    /**
     * 清空指定名称的本地文件
     *
     * @param prefsName 本地文件名称
     */
    public static void clearPrefs(Context ctx, String prefsName) {
        try {
            // clear removes every key in this one named file only; other preference files are
            // untouched.
            SharedPreferences preferences = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            EditorCompat.applyEditor(editor);
        } catch (Exception e) {
            System.out.println("clear e=" + e.getMessage());
        }
    }

    /**
     * 向本地文件写入键值对
     *
     * @param prefsName 本地文件名称
     * @param key       键
     * @param value     值,支持(String, Integer, Boolean, Float, Long)
     */
    public static void putValue(Context ctx, String prefsName, String key, Object value) {
        try {
            SharedPreferences preferences = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Only the five listed types keep their type. Any other value is stored as its
            // toString, e.g. Double 1.5 becomes "1.5" and must be read back with a String default.
            // A null value throws at toString, is caught, and nothing is written.
            if (value instanceof String)
                editor.putString(key, (String) value);
            else if (value instanceof Integer)
                editor.putInt(key, (Integer) value);
            else if (value instanceof Boolean)
                editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Float)
                editor.putFloat(key, (Float) value);
            else if (value instanceof Long)
                editor.putLong(key, (Long) value);
            else
                editor.putString(key, value.toString());
            EditorCompat.applyEditor(editor);
        } catch (Exception e) {
            System.out.println("put e=" + e.getMessage());
        }
    }

    /**
     * 向本地文件读取键值对
     *
     * @param prefsName 本地文件名称
     * @param key       键
     * @param def       默认值
     */
    public static Object getValue(Context ctx, String prefsName, String key, Object def) {
        try {
            SharedPreferences preferences = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // The default's type picks the getter. If the stored value has a different type, the
            // getter throws ClassCastException and null is returned instead of def, e.g. "5"
            // stored as a String and read with def 0 gives null. An unlisted or null default also
            // yields null.
            if (def instanceof String)
                return preferences.getString(key, (String) def);
            else if (def instanceof Integer)
                return preferences.getInt(key, (Integer) def);
            else if (def instanceof Boolean)
                return preferences.getBoolean(key, (Boolean) def);
            else if (def instanceof Float)
                return preferences.getFloat(key, (Float) def);
            else if (def instanceof Long)
                return preferences.getLong(key, (Long) def);
        } catch (Exception e) {
            System.out.println("get e=" + e.getMessage());
        }
        return null;
    }

    /**
     * 取出文件中所有键值对数据
     *
     * @param prefsName 本地文件名称
     */
    public static Map<String, ?> getAll(Context ctx, String prefsName) {
        Map<String, ?> datas = null;
        try {
            SharedPreferences preferences = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Android's documentation says the returned map must not be modified; datas stays null
            // only if an exception occurred.
            datas = preferences.getAll();
        } catch (Exception e) {
            System.out.println("getAll e=" + e.getMessage());
        }
        return datas;
    }

    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used; it is null if the runtime's Editor has
         * no apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        /**
         * apply updates memory at once and writes to disk asynchronously, while commit writes
         * synchronously. Any reflective failure falls through to commit so the edit is still
         * persisted.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
            }
            try {
                editor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
