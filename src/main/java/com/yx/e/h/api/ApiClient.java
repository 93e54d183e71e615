/*
 * Builds and sends the SDK's HTTP calls to one service whose address setBaseUrl can change. Public
 * calls fill a parameter map, then either request (GET with a query string) or send (POST form
 * body) adds the shared fields and a signature through fillCommonParams. The URL then goes to the
 * HttpRequester, whose ResultCallback is wrapped by CallbackAdapter so the caller's ReportCallback
 * gets the outcome. The sync flag picks a call that runs on the current thread or one that runs on
 * a new thread. The URL fields are static and shared by every caller.
 */
package com.yx.e.h.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.e.h.http.HttpRequestSender;
import com.yx.e.h.net.HttpRequester;
import com.yx.e.h.net.ReportCallback;
import com.yx.e.h.net.ResultCallback;
import com.yx.util.AppLogger;
import com.yx.util.BitmapDownloader;
import com.yx.util.DeviceUtil;
import com.yx.util.Rc4Cipher;
import com.yx.util.helper.Preconditions;
import com.yx.util.helper.SignHelper;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    private static final String TAG = SdkConfig.usdkTag;
    
    /**
     * The full URLs below are concatenated once at class initialization and only setBaseUrl
     * rebuilds them, while the *Path fields are joined to baseUrl at call time.
     */
    public static String baseUrl="http://sdk.service.example/";
    public static String audioDeviceUrl = baseUrl+"sdk/get_audiodevice";
    public static String dataReportUrl = baseUrl+"sdk/data_report";
    public static String actionReportUrl = baseUrl+"action_report";
    public static String addrUrl = baseUrl+"get_addr";
    public static String regUrl = baseUrl+"ams/reg";
    public static String authCodeLoginPath="ams/authcodelogin";
    public static String authCodePath="ams/getauthcode";
    public static String refreshSsidPath="ams/refreshssid";
    public static String queryUserPropertyPath = "ams/queryUserProperty";
    public static String appBaseInfoUrl = baseUrl+"ams/getAppBaseInfo";
    public static String vbContactsUrl = baseUrl+"ams/getVbContacts";
    public static String sdkYcbUrl = baseUrl+"rms/sdkycb";

    /**
     * Fixed address that setBaseUrl leaves unchanged.
     */
    public static String crmUrl = "http://203.0.113.10:8780/getCrm";

    /** Points the SDK at another HTTP service (a run sets it): the base URL and the URLs built on it. */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        audioDeviceUrl = baseUrl + "sdk/get_audiodevice";
        dataReportUrl = baseUrl + "sdk/data_report";
        actionReportUrl = baseUrl + "action_report";
        addrUrl = baseUrl + "get_addr";
        regUrl = baseUrl + "ams/reg";
        appBaseInfoUrl = baseUrl + "ams/getAppBaseInfo";
        vbContactsUrl = baseUrl + "ams/getVbContacts";
        sdkYcbUrl = baseUrl + "rms/sdkycb";
    }

    /**
     * One HttpRequestSender per ApiClient; since the class is a singleton, every call shares it.
     */
    HttpRequester httpClient = new HttpRequestSender();

    /**
     * The instance is created by class initialization on the first getInstance call, not when
     * ApiClient itself loads.
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ApiClient() {
    	
    }
    
    /**
     * Bridges the requester's ResultCallback to the caller's ReportCallback, forwarding each
     * outcome unchanged and on whatever thread the requester calls it.
     */
    private class CallbackAdapter implements ResultCallback{
    	
    	private ReportCallback callback;
    	
    	public CallbackAdapter(ReportCallback callback) {
    		this.callback = callback;
    	}

        @Override
		public void onSuccess(Object result) {
            callback.onSuccess(result);
        }

        @Override
        public void onFailure(Object error) {
            callback.onFailure(error);
        }
    }

    /**
     * Issues a signed GET: the common fields and sign are added into optParams itself, so the
     * caller's map is changed, and the map then becomes the query after the "?".
     */
    public  void request(final Context context, String url, Map<String, Object> optParams, ReportCallback optCallback, boolean sync) {

        addCommonParams(context, url, optParams);

        String query = BitmapDownloader.buildQuery(optParams);

        String reportUrl = url + "?" + query;

        CallbackAdapter callback = new CallbackAdapter(optCallback);
        // With sync the callback has already run when this returns; otherwise the request runs on
        // another thread and this returns at once.
        if (sync)
        	httpClient.getSync(context, reportUrl, callback);
        else
        	httpClient.getAsync(context, reportUrl, callback);
    }

    private void addCommonParams(Context context, String url, Map<String, Object> optParams) {
        fillCommonParams(context, url, optParams);
    }

    /* 填充公共参数并签名 */
    private void fillCommonParams(Context context, String url, Map<String, Object> optParams) {

        // Keys put here replace any caller-supplied value of the same name, such as uid.
        UserSession userSession = UserSession.getInstance();
        optParams.put("p", userSession.getAppId(context));
        optParams.put("v", SdkConfig.sdkVersion);
        // pv is "4" only for the action report URL, compared by string equality, so it still
        // matches after setBaseUrl rebuilds actionReportUrl.
        optParams.put("pv",(url.equals(actionReportUrl))?"4":SdkConfig.clientType);
        optParams.put("u", SdkConfig.appId);
        optParams.put("brand",userSession.getAppId(context));
        optParams.put("uid",userSession.getCallerPhoneFromPrefs(context));
        optParams.put("sn", DeviceUtil.generateNonce());
        // If encoding fails, osv is left out and signing goes on without it.
        try{
            optParams.put("osv", java.net.URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
        }catch(Exception e){
            e.printStackTrace();
        }
        optParams.put("appv", SdkConfig.sdkVersion);
        optParams.put("apiv", "1");
        optParams.put("appid", userSession.getAppId(context));

        // Signing comes last so the signature covers every field above; anything added to the map
        // after this point is not covered.
        String sign = SignHelper.sign(optParams, userSession.getAppKey(context));
        optParams.put("sign", sign);
    }

    /**
     * Synchronous lookup: requestAddr is called with sync true, so the GET runs on the calling
     * thread.
     */
    public void getaddr(Context context,ReportCallback callback) {
        if(context == null || callback == null)
            throw new IllegalArgumentException(("callbackk=" + callback + "  context=" + context));

        requestAddr(context, callback ,true);
    }

    /**
     * Posts the action as a form field through send, asynchronously; an empty action, null context
     * or null callback throws before any request.
     */
    public  void reportAction(Context context,String action,ReportCallback optCallback){
        if(context == null || optCallback == null || TextUtils.isEmpty(action))
            throw new IllegalArgumentException(("callbackk=" + optCallback + "  event=" + action + "  context=" + context));

        HashMap<String, Object> optParams = new HashMap<String, Object>();
        String url = ApiClient.actionReportUrl;
        optParams.put("action", action);
        send(context, url, optParams, optCallback, false);
    }
   
    private void requestAddr(Context context,ReportCallback optCallback,boolean sync) {
    	if(context == null || optCallback == null)
            throw new IllegalArgumentException(("callbackk=" + optCallback + "  context=" + context));
    	
        HashMap<String, Object> optParams = new HashMap<String, Object>();
        String url = ApiClient.addrUrl;
        request(context, url, optParams, optCallback,sync);
    }
    
    /**
     * Posts a call-back request asynchronously, with the stored ssid as token and the called
     * number passed through Rc4Cipher.encryptToHex.
     */
    public static void dialBack(Context context,String called,int mt,int tapflag,ReportCallback optCallback)
    {
        if(context == null || optCallback == null)
            Preconditions.fail("context or callback is null");

        HashMap<String, Object> optParams = new HashMap<String, Object>();
        String url = ApiClient.sdkYcbUrl;

        // Any exception in this block, including one from send, is logged and swallowed, so no
        // request goes out and optCallback is not called.
        try {
            optParams.put("token",
                    java.net.URLEncoder.encode(UserSession.getInstance().getSsidFromPrefs(context), "utf-8"));

            String rc = Rc4Cipher.encryptToHex(called, "CALLED_CIPHER_KEY");

            AppLogger.logInfo(TAG, "rc_called=" + rc);
            optParams.put("called", rc);
            optParams.put("mt", mt);
            optParams.put("tapeflag",tapflag);

            getInstance().send(context, url, optParams, optCallback, false);

        } catch (Exception e) {
            AppLogger.logError(TAG, "回拨编码token异常 e=" + e.getLocalizedMessage());
        }

    }

    /**
     * Synchronous POST carrying only the common fields and signature.
     */
    public  static void getAppBaseInfo(Context context,ReportCallback optCallback){
        if(context == null || optCallback == null)
            Preconditions.fail("context or callback is null");
        HashMap<String, Object> optParams = new HashMap<String, Object>();

        String url = ApiClient.appBaseInfoUrl;
        getInstance().send(context, url, optParams, optCallback, true);
    }


    /**
     * Same flow as getAppBaseInfo, against vbContactsUrl.
     */
    public  static void getVbContacts(Context context,ReportCallback optCallback){
        if(context == null || optCallback == null)
            Preconditions.fail("context or callback is null");
        HashMap<String, Object> optParams = new HashMap<String, Object>();

        String url = ApiClient.vbContactsUrl;
        getInstance().send(context, url, optParams, optCallback, true);
    }

    /**
     * Asynchronous GET; the path is joined to baseUrl here, so it follows setBaseUrl.
     */
    public static void queryUserProperty(Context context,int showSide,String callee,String caller,String otherMobile
            , ReportCallback optCallback){

        HashMap<String, Object> optParams = new HashMap<String, Object>();

        String url = ApiClient.baseUrl + ApiClient.queryUserPropertyPath;

        optParams.put("showSide", showSide);
        optParams.put("phone", caller);
        // fillCommonParams later replaces this uid with the caller phone read from prefs.
        optParams.put("uid", otherMobile);
        getInstance().request(context, url, optParams, optCallback, false);
    }

    /**
     * Signed POST: the common fields go into optParams, which the requester sends as the form
     * body.
     */
    private void send(Context context,String url, Map<String, Object> optParams, ReportCallback optCallback,boolean sync) {
    	fillCommonParams(context, url, optParams);
    	
        CallbackAdapter callback = new CallbackAdapter(optCallback);
        if(sync) 
        	httpClient.postSync(context, url, optParams, callback);
        else 
        	httpClient.postAsync(context, url, optParams, callback);
    }
}
