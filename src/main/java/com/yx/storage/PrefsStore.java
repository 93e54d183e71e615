/*
 * Wraps one private SharedPreferences file for values of five boxed types, picking the typed put
 * or get by the value's simple class name. putPref commits synchronously. getPref takes its type
 * from defaultValue, so the default must match the type that was stored.
 */
package com.yx.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

	public static String TYPE_STRING_NAME = "String";
	public static String TYPE_INTEGER_NAME = "Integer";
	public static String TYPE_BOOLEAN_NAME = "Boolean";
	public static String TYPE_FLOAT_NAME = "Float";
	public static String TYPE_LONG_NAME = "Long";
	private static int MODE_DEFAULT = Context.MODE_PRIVATE;
	private static String PREFERENCE_NAME = "ExampleCallSdkSharedPreference";

	public static void putPref(Context ctx, String key, Object value) {
		// A null value throws here; a value of any other class matches no branch, so the commit
		// writes nothing new.
		Class<?> typeClass = value.getClass();
		String typeName = typeClass.getSimpleName();
		SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCE_NAME, MODE_DEFAULT);
		SharedPreferences.Editor editor = preferences.edit();
		if (TYPE_STRING_NAME.equals(typeName)) {
			editor.putString(key, (String) value);
		} else if (TYPE_INTEGER_NAME.equals(typeName)) {
			editor.putInt(key, (Integer) value);
		} else if (TYPE_BOOLEAN_NAME.equals(typeName)) {
			editor.putBoolean(key, (Boolean) value);
		} else if (TYPE_FLOAT_NAME.equals(typeName)) {
			editor.putFloat(key, (Float) value);
		} else if (TYPE_LONG_NAME.equals(typeName)) {
			editor.putLong(key, (Long) value);
		}
		// commit blocks until the write reaches disk, unlike apply.
		editor.commit();
	}

	/**
	 * Reading a key stored under another type throws ClassCastException from SharedPreferences; an
	 * unsupported default type returns null without reading.
	 */
	public static Object getPref(Context ctx, String key, Object defaultValue) {
		Class<?> typeClass = defaultValue.getClass();
		String typeName = typeClass.getSimpleName();
		SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCE_NAME, MODE_DEFAULT);
		if (TYPE_STRING_NAME.equals(typeName)) {
			return preferences.getString(key, (String) defaultValue);
		} else if (TYPE_INTEGER_NAME.equals(typeName)) {
			return preferences.getInt(key, (Integer) defaultValue);
		} else if (TYPE_BOOLEAN_NAME.equals(typeName)) {
			return preferences.getBoolean(key, (Boolean) defaultValue);
		} else if (TYPE_FLOAT_NAME.equals(typeName)) {
			return preferences.getFloat(key, (Float) defaultValue);
		} else if (TYPE_LONG_NAME.equals(typeName)) {
			return preferences.getLong(key, (Long) defaultValue);
		}
		return null;
	}
}
