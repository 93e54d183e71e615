/*
 * Parses a server reply describing a business's settings and exposes its feature switches. The
 * constructor fills result, msg and BrandInfoData. isSuccess requires result 0 plus a cleanly
 * parsed data block, and isVbContacts and isCrm return false unless it holds. Each switch is an
 * integer flag that counts as enabled only when it equals 1.
 */
package com.yx.core.bean;

import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import org.json.JSONObject;

public class BrandInfo {

    private final String LOG_TAG = SdkConfig.usdkTag;
    
    /**
     * Stays -1 if "result" is missing, so a reply without it never counts as a success.
     */
    public int result = -1;
    public String msg;
    public BrandInfoData data;

    public BrandInfo(String json) {

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }

                if (jsonObject.has("result")) {
                    result = jsonObject.getInt("result");
                }
                // Data is parsed whenever "result" exists; a missing "data" key throws, is logged,
                // and leaves data null.
                if (jsonObject.has("result")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    data = new BrandInfoData(dataObject);
                }

            } catch (Exception e) {
                AppLogger.logError(LOG_TAG, "e=" + e.getLocalizedMessage());

            }

        }

    }

    public static BrandInfo parse(String json) {
        return new BrandInfo(json);
    }

    /**
     * Once isSuccess is true, data is non-null, so the value comes from data.isVbContacts; for
     * example, vbcontacts 1 gives true, while 0 or an absent key gives false.
     */
    public boolean isVbContacts(){
        boolean result = false;
        boolean isSuccess = isSuccess();
        if(!isSuccess){
            AppLogger.logInfo(LOG_TAG, "isSuccess=" + isSuccess);
            return result;
        }
        result =  data==null?false:data.isVbContacts();
        if(data==null){
            AppLogger.logInfo(LOG_TAG, "data=" + data);
            return result;
        }

        return result;

    }

    /**
     * Uses the same gating as isVbContacts, reading the crm flag instead.
     */
    public boolean isCrm(){
        boolean result = false;
        boolean isSuccess = isSuccess();
        if(!isSuccess){
            AppLogger.logInfo(LOG_TAG, "isSuccess=" + isSuccess);
            return result;
        }

        result =  data==null?false:data.isCrm();

        if(data==null){
            AppLogger.logInfo(LOG_TAG, "data=" + data);
            return result;
        }

        return result;

    }

    /**
     *
     * @return appName
     */
    public String getAppName() {
        String result = null;
        try {
            result = data.appName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public class BrandInfoData {

        public boolean success = false;

        /**
         * Absent keys keep their defaults: null for appName and 0 for the flags, which reads as
         * disabled. A non-integer flag value makes getInt throw, leaving success false while the
         * fields parsed earlier stay set.
         */
        public BrandInfoData(JSONObject dataObject) {

            if (dataObject != null) {
                try {
                    if (dataObject.has("appname")) {
                        appName = dataObject.getString("appname");
                    }
                    if (dataObject.has("realcallqueryflag")) {
                        realCallQueryFlag = dataObject.getInt("realcallqueryflag");
                    }

                    if (dataObject.has("vbcontacts")) {
                        vbContacts = dataObject.getInt("vbcontacts");
                    }

                    if (dataObject.has("tapeflag")) {
                        tapeFlag = dataObject.getInt("tapeflag");
                    }

                    if (dataObject.has("cbflag")) {
                        cbFlag = dataObject.getInt("cbflag");
                    }

                    if (dataObject.has("crm")) {
                        crm = dataObject.getInt("crm");
                    }

                    success = true;
                } catch (Exception e) {
                    AppLogger.logError(LOG_TAG, "e=" + e.getLocalizedMessage());

                }

            }
        }

        public String appName;

        public int realCallQueryFlag;
        public int vbContacts;
        public int tapeFlag;
        public int cbFlag;
        public int crm;

        @Override
        public String toString() {
            return "Data [appname=" + appName + ", realcallqueryflag=" + realCallQueryFlag + ", vbcontacts=" + vbContacts + ", tapeflag=" + tapeFlag + ", cbflag="
                    + cbFlag + ", crm=" + crm + ", isSuccess="+success+"]";
        }

        /**
         * 是否支持联系人信息接口
         * 
         * @return
         */
        public boolean isVbContacts() {
            return vbContacts == 1;
        }

        public boolean isSuccess()
        {
            return success;
        }

      /**
       * 是否支持CRM功能
       * @return
       */
      public boolean isCrm()
      {
        return crm == 1;
      }
    }

    @Override
    public String toString() {
        return "USDKBrandInfoBean [data=" + data + ", msg=" + msg + ", result=" + result + "]";
    }

    public boolean isSuccess() {
        return result == 0 && data != null ? data.isSuccess() : false;
    }
}
