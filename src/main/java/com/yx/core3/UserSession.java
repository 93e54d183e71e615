/*
 * Keeps the SDK user's session state in the "USDKUSER" preference file through PrefsManager, with
 * a singleton caching some values. App id, app key and mode are stored as given. Caller phone,
 * ssid and uid are stored as Base64 text passed through HexCipher.encryptToHex, and reading
 * reverses both steps. Brand JSON is stored raw and parsed on each permission check. The getters
 * that take no Context use the field set by setContext, so setContext must come before them.
 */
package com.yx.core3;

import android.content.Context;
import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.core.bean.BrandInfo;
import com.yx.e.callback.Initializer;
import com.yx.codec.HexCipher;
import com.yx.event.EventReporter;
import com.yx.auth.ObjectCallback;
import com.yx.util.AppLogger;
import com.yx.util.HashUtil;

public class UserSession {
	private static final String logTag = SdkConfig.usdkTag;

	/**
	 * These can be reassigned because they are not final. getMode returns -1 when no mode was ever
	 * stored, not MODE_DEFAULT.
	 */
	public static int MODE_DEFAULT = 0, MODE_CUSTOM = 1;
	private String appIdKey = "KEY_APPID", appKeyKey = "KEY_APPKEY",
			callerPhoneKey = "KEY_CALLERPHONE", ssidKey = "KEY_SSID",
			uidKey = "KEY_UID", modeKey = "KEY_MODE";
	private static String prefsName = "USDKUSER",
			brandInfoKey = "KEY_BRANDINFO", brandContactsKey = "KEY_BRANDCONTACTS";
	private String appId = "", appKey = "";
	private String defaultColor = "4278191363";
	private int mode = MODE_DEFAULT;
	private ObjectCallback loginCallback;
	private Initializer gateway;
	private Context context;

	private UserSession() {
	}

	private static class UserSessionHolder {
		private static final UserSession instance = new UserSession();
	}

	public static UserSession getInstance() {
		return UserSessionHolder.instance;
	}

	/**
	 * 设置品牌信息
	 * @param context
	 * @param brandInfo
	 */
	public static void setBrandInfo(Context context, String brandInfo) {
		// Mapping null to "" keeps the stored value a String, so the (String) casts on read
		// succeed.
		String info = brandInfo == null ? "" : brandInfo;
		PrefsManager.put(context, prefsName, brandInfoKey, info);
	}
	
	/**
	 * Returns null when nothing is stored, parsing fails or throws, data is absent, or the
	 * response is not a success.
	 */
	public static String getBrandInfo(Context ctx){
		String appName = null;
		try {
			String json = (String) PrefsManager.get(ctx, prefsName,  brandInfoKey, "");
			BrandInfo bean = BrandInfo.parse(json);
			if(bean!=null&&bean.data!=null&&bean.isSuccess()) {
				appName = bean.getAppName();
			}
		} catch (Exception e) {
		}
		return appName;
	}

	/**
	 * 设置品牌对应的通讯录信息
	 * @param context
	 * @param brandInfo
	 */
	public static void setBrandContacts(Context context, String brandInfo) {
		String info = brandInfo == null ? "" : brandInfo;
		PrefsManager.put(context, prefsName, brandContactsKey, info);
	}

	/**
	 * 本地获取是否有权限查看品牌通讯录
	 * @param context
	 * @return
	 */
	public static boolean isBrandPermitted(Context context) {
		boolean result = false;
		try {
			String json = (String) PrefsManager.get(context, prefsName,  brandInfoKey, "");
			AppLogger.logInfo(logTag, "获取品牌通讯录权限 json="+json);
			BrandInfo brandInfoBean = BrandInfo.parse(json);
			AppLogger.logInfo(logTag, "获取品牌通讯录权限 brandInfoBean="+brandInfoBean);
			if (brandInfoBean == null) {
				AppLogger.logInfo(logTag, "获取品牌通讯录权限 brandInfoBean="+brandInfoBean);
			} else if (brandInfoBean.data == null) {
				AppLogger.logInfo(logTag, "获取品牌通讯录权限 brandInfoBean.data ="+brandInfoBean.data);
			} else {
				boolean isSuccess = brandInfoBean.isSuccess();
				if (!isSuccess) {
					AppLogger.logInfo(logTag, "获取品牌通讯录权限 isSuccess ="+isSuccess);
				} else {
					// Only a parsed bean with data and a success flag can grant the permission.
					// Every other path, including exceptions, returns false.
					result = brandInfoBean.isVbContacts();
				}
			}
		} catch (Exception e) {
			AppLogger.logError(logTag, "获取品牌通讯录权限异常 e="+e.getLocalizedMessage());
			result = false;
		}
		return result;
	}

	/**
	 * 本地获取品牌对应的通讯录JSON
	 * @param context
	 * @return
	 */
	public static String getBrandContacts(Context context) {
		String contacts = null;
		try {
			contacts = (String) PrefsManager.get(context, prefsName, brandContactsKey, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contacts;
	}
	
	/**
	 * 本地获取是否有权限查看CRM
	 * @param context
	 * @return
	 */
	public static boolean isCrmPermitted(Context context) {
		boolean b=false;
		try {
			String json = (String) PrefsManager.get(context, prefsName,  brandInfoKey, "");
			BrandInfo brandInfoBean = BrandInfo.parse(json);
			// Unlike isBrandPermitted there are no null checks; a null bean throws here, and the
			// catch leaves the result false.
			b=brandInfoBean.isCrm();
		} catch (Exception e) {
			AppLogger.logError(logTag, "获取CRM权限异常 e="+e.getLocalizedMessage());
		}
		return b;
	}

	private boolean hasAppKey(Context context) {
		String key = getAppKey(context);
		return !TextUtils.isEmpty(key);
	}

	private boolean hasAppId(Context context) {
		String id = getAppId(context);
		return !TextUtils.isEmpty(id);
	}

	public String getAppId(Context context) {
		// The cached field is passed as the default, so a missing preference returns the last
		// known value and the field is refreshed from storage on every call.
		appId = (String) PrefsManager.getInstance().get(context, prefsName,  appIdKey, appId);
		return appId;
	}

	public void setMode(int mode) {
		this.mode = mode;
		// Uses the context field, so setContext must have been called. The value is stored as an
		// Integer, which getMode casts back.
		PrefsManager.put(context, prefsName, modeKey, mode);
	}

	public void setAppId(Context context, String id) {
		PrefsManager.put(context, prefsName, appIdKey, id);
		appId = id;
	}

	public void onLoginSuccess(Object msg) {
		AppLogger.logError(logTag, "登录成功回调 appLoginCallback="+loginCallback);
		try {
			if (null != loginCallback) {
				// The callback is cleared only after it returns normally, so later calls are
				// no-ops. If onSuccess throws, it stays set and can fire again.
				loginCallback.onSuccess(msg);
				loginCallback = null;
			}
		} catch (Exception e) {
			AppLogger.logError(logTag, "登录成功回调异常 e="+e.getMessage());
		}
	}
	public String getDefaultAppId(){
		// Returns "USDKdemo" until setContext supplies a context.
		return null == context ? "USDKdemo" : getAppId(context);
	}

	public String getAppKey(Context context) {
		appKey = (String) PrefsManager.getInstance().get(context, prefsName, appKeyKey, appKey);
		return appKey;
	}

	public void setAppKey(Context context, String key) {
		appKey = key;
		PrefsManager.put(context, prefsName, appKeyKey, key);
	}

	public void onLoginFailure(Object msg) {
		AppLogger.logError(logTag, "登录失败回调 appLoginCallback="+loginCallback);
		try {
			if (null != loginCallback) {
				loginCallback.onFailure(msg);
				loginCallback = null;
			}
		} catch (Exception e) {
			AppLogger.logError(logTag, "登录失败回调异常 e="+e.getMessage());
		}
	}

	public String getCallerPhone() {
		return getCallerPhoneFromPrefs(context);
	}

	public String getCallerPhoneFromPrefs(Context context) {
		String phone = (String) PrefsManager.get(context, prefsName, callerPhoneKey, "");
		// Reverses setCallerPhone: hex back to bytes, crypt, then Base64 decode. An empty stored
		// value short-circuits to "".
		return TextUtils.isEmpty(phone) ? "" : HashUtil.base64Decode(HexCipher.decryptHexString(phone));
	}

	public void setCallerPhone(Context c, String phone) {
		try {
			// An empty phone is stored as "" without encoding, which the getter maps straight back
			// to "".
			if (TextUtils.isEmpty(phone)){
				PrefsManager.put(c, prefsName, callerPhoneKey, "");
			}
			else {
				String callerPhoneStr = HexCipher.encryptToHex(HashUtil.base64Encode(phone));
				PrefsManager.put(c, prefsName, callerPhoneKey, callerPhoneStr);
			}

		} catch (Exception e) {
			AppLogger.logError(logTag, "设置主叫手机号出错 e="+e.getMessage());
		}
	}

	public String getSsid() {
		return getSsidFromPrefs(context);
	}

	public void setSsid(Context c, String ssid) {
		// An empty ssid is stored as given, without encoding; getSsidFromPrefs treats it as "".
		if (TextUtils.isEmpty(ssid))
			PrefsManager.put(c, prefsName, ssidKey, ssid);
		else {
			String ssidStr = HexCipher.encryptToHex(HashUtil.base64Encode(ssid));
			PrefsManager.put(c, prefsName, ssidKey, ssidStr);
		}
	}

	public boolean hasCallerPhone(Context c) {
		String phone = getCallerPhoneFromPrefs(c);
		return !TextUtils.isEmpty(phone);
	}

	public String getUid() {
		return getUidFromPrefs(context);
	}

	public String getSsidFromPrefs(Context c) {
		String ssid = "";
		try {
			ssid = (String) PrefsManager.getInstance().get(c, prefsName, ssidKey,  "");
			ssid = TextUtils.isEmpty(ssid) ? "" : HashUtil.base64Decode(HexCipher.decryptHexString(ssid));
		} catch (Exception e) {
			AppLogger.logError(SdkConfig.usdkTag,"error ="+e.getMessage());
			ssid = "";
		}
		return ssid;
	}

	public int getMode() {
		mode = (Integer) PrefsManager.getInstance().get(context, prefsName,  modeKey, -1);
		return mode;
	}

	public String getUidFromPrefs(Context c) {
		String uid = "";
		try {
			uid =  (String) PrefsManager.getInstance().get(c, prefsName,  uidKey, "");
			// When no uid is stored, the decoded caller phone is used as the uid.
			if (TextUtils.isEmpty(uid)) {
				String callerPhone = getCallerPhoneFromPrefs(c);
				if (!TextUtils.isEmpty(callerPhone)) {
					uid = callerPhone;
				}
			} else {
				uid = HashUtil.base64Decode(HexCipher.decryptHexString(uid));
			}
		} catch (Exception e) {
			AppLogger.logError(SdkConfig.usdkTag,"error ="+e.getMessage());
			// A decode or cast failure yields "" rather than propagating.
			uid = "";
		}
		return uid;
	}


	public Initializer getGateway() {
		return gateway;
	}

	public void setGateway(Initializer gateway) {
		this.gateway = gateway;
	}

	public void setLoginCallback(ObjectCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	/**
	 * Reads both values from storage each time, and reports logged in only when both are
	 * non-empty.
	 */
	public boolean isLoggedIn(Context context) {
		boolean b = hasAppKey(context);
		boolean a = hasAppId(context);
		return b && a;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * The logout event is counted and then reported before the ssid and caller phone are cleared.
	 * appId, appKey and any stored uid are left in place, so isLoggedIn still reads them.
	 */
	public void logout(Context context){
		EventReporter.getInstance().increment(context, "sdk_logout");
		EventReporter.getInstance().report(context);
		setSsid(context,"");
		setCallerPhone(context,"");
	}

	public void setContext(Context context) {
		this.context = context;
	}

}
