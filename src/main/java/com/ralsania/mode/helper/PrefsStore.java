package com.ralsania.mode.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 用户设置的操作
 */
public final class PrefsStore {

	private static SharedPreferences prefs;

	public final static SharedPreferences getPrefs(final Context context) {
		synchronized (PrefsStore.class) {
			if (prefs == null) {
				synchronized (PrefsStore.class) {
					prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
				}
			}
		}
		return prefs;
	}

	public float getFloat(Context context, String key, float defValue) {
		if (context == null)
			return 0;
		return getPrefs(context).getFloat(key, defValue);
	}

	public int getInt(Context context, String key, int defValue) {
		if (context == null)
			return 0;
		return getPrefs(context).getInt(key, defValue);
	}

	public long getLong(Context context, String key, long defValue) {
		if (context == null)
			return 0;
		return getPrefs(context).getLong(key, defValue);
	}

	public String getString(Context context, String key, String defValue) {
		return getPrefs(context).getString(key, defValue);
	}

	public void saveLogin(Context context, String name, String pwd, boolean rempwd) {
		if (context == null)
			return;
		Editor editor = edit(context);
		editor.putString("name", name);
		editor.putString("rempwd", rempwd + "");
		editor.putString("pwd", rempwd ? pwd : "");
		editor.commit();
	}

	public boolean getBoolean(Context context, String key, boolean defValue) {
		if (context == null)
			return false;
		return getPrefs(context).getBoolean(key, defValue);
	}

	/** Increments the counter under key (starting from defValue) and returns its new value. */
	public int nextSerialNo(Context context, String key, int defValue) {
		int value = getInt(context, key, defValue) + 1;
		putInt(context, key, value);
		return value;
	}

	public Editor edit(Context context) {
		return getPrefs(context).edit();
	}

	public void putFloat(final Context context, final String key, final float value) {
		if (context == null)
			return;
		Editor editor = edit(context);
		editor.putFloat(key, value);
		ApplyCompat.applyOrCommit(editor);
	}

	public void putInt(final Context context, final String key, final int value) {
		if (context == null)
			return;
		Editor editor = edit(context);
		editor.putInt(key, value);
		ApplyCompat.applyOrCommit(editor);

	}

	public void putLong(final Context context, final String key, final long value) {
		if (context == null)
			return;
		Editor editor = edit(context);
		editor.putLong(key, value);
		ApplyCompat.applyOrCommit(editor);
	}

	public void putString(final Context context, final String key, final String value) {
		if (context == null)
			return;
		Editor editor = edit(context);
		editor.putString(key, value);
		ApplyCompat.applyOrCommit(editor);
	}

	public void putBoolean(final Context context, final String key, final boolean value) {
		if (context == null)
			return;
		Editor editor = edit(context);
		editor.putBoolean(key, value);
		ApplyCompat.applyOrCommit(editor);
	}

	public HashMap<String, String> getLoginInfo(Context context) {
		HashMap<String, String> info = new HashMap<String, String>();
		if (context == null)
			return info;
		SharedPreferences prefs = getPrefs(context);
		info.put("name", prefs.getString("name", ""));
		info.put("pwd", prefs.getString("pwd", ""));
		info.put("rempwd", prefs.getString("rempwd", "false"));
		return info;
	}

	private static class ApplyCompat {
		private static final Method applyMethod = findApplyMethod();

		private static Method findApplyMethod() {
			try {
				return Editor.class.getMethod("apply");
			} catch (NoSuchMethodException unused) {
				// fall through
			}
			return null;
		}

		public static void applyOrCommit(Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException unused) {
			} catch (IllegalAccessException unused) {
			} catch (InvocationTargetException unused) {
			}
			editor.commit();
		}
	}

}
