/*
 * Parses a server JSON reply into a result code plus optional cs, rtpp and stun sections, each
 * holding an address list. parse turns the string into a JSONObject and runs the constructor,
 * which fills a section only when its key is present, so absent sections stay null. Each level
 * catches its own parse errors, logs them and sets its own result to -1 where it has one. A bad
 * nested section can therefore leave the outer object partly filled instead of throwing. The
 * sections are inner, non-static classes, so each needs an enclosing instance to be created.
 */
package com.yx.e.h.cs.result;

import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * cs 返回数据
 */
public class CsResult {

    /**
     * This is a public, non-final static, and every parse log in this class and its inner classes
     * uses it.
     */
    public static String LOG_TAG = SdkConfig.usdkTag;

    /**
     * It defaults to -1, so a reply without a result key never counts as success; isSuccess
     * requires exactly 0.
     */
    public int result = -1;

    public CsData cs;
    public RtppResult rtpp;
    public StunResult stun;

    /**
     * Returns null for a null or empty string and for text that is not a JSON object; otherwise it
     * returns an instance even if its fields failed to parse.
     */
    public static CsResult parse(String csResult) {
        CsResult usdk = null;
        if (!TextUtils.isEmpty(csResult)) {
            try {
                JSONObject jsonObject = new JSONObject(csResult);
                usdk = new CsResult(jsonObject);
            } catch (Exception e) {
                AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
            }
        }
        return usdk;
    }

    public CsResult(JSONObject jsonObject) {
        // Null input gives a result of -1 and no sections.
        if (jsonObject == null) {
            result = -1;
        } else {
            try {

                if (jsonObject.has("result")) {
                    // getInt also accepts numeric strings such as "0"; a non-numeric value throws
                    // and lands in the catch below.
                    result = jsonObject.getInt("result");
                }

                if (jsonObject.has("cs_result")) {
                    // getJSONObject throws if cs_result is not an object, which skips the rtpp and
                    // stun keys.
                    JSONObject csObj = jsonObject.getJSONObject("cs_result");
                    cs = new CsData(csObj);
                }

                if (jsonObject.has("rtpp_result")) {
                    JSONObject rtppObj = jsonObject.getJSONObject("rtpp_result");
                    rtpp = new RtppResult(rtppObj);
                }

                if (jsonObject.has("stun_result")) {
                    JSONObject stunObj = jsonObject.getJSONObject("stun_result");
                    stun = new StunResult(stunObj);
                }

            } catch (Exception e) {
                // Example: {"result":0,"cs_result":[]} first sets result to 0, then fails on
                // cs_result, so result becomes -1 and isSuccess returns false.
                result = -1;
                AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
                // The toString call is guarded separately, so a failure while logging the object
                // cannot escape the constructor.
                try {
                    AppLogger.logError(LOG_TAG, "cs json 解析出错 jsonObject=" + jsonObject.toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

    }

    /**
     * Only the top-level result counts; the section results are not checked.
     */
    public boolean isSuccess() {
        return result == 0;
    }

    /**
     * CS 实体类
     */
    public class CsData {

        /**
         * It stays 0 when the key is absent, unlike RtppResult, which defaults to -1.
         */
        public int result;
        public String resultTxt;
        public CsAddrs data;

        /**
         * There is no null check here: a null argument throws NullPointerException on has, which
         * the catch turns into a result of -1.
         */
        public CsData(JSONObject jsonObject) {
            try {
                if (jsonObject.has("result")) {
                    result = jsonObject.getInt("result");
                }

                if (jsonObject.has("data")) {
                    // A data value that is not an object throws here and leaves resultTxt null,
                    // because result_txt is read afterwards.
                    JSONObject datObj = jsonObject.getJSONObject("data");
                    data = new CsAddrs(datObj);
                }

                if (jsonObject.has("result_txt")) {
                    resultTxt = jsonObject.getString("result_txt");
                }

            } catch (Exception e) {
                result = -1;
                AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
            }
        }

        public class CsAddrs {

            public ArrayList<String> addrs;

            public CsAddrs(JSONObject datObj) {
                if (datObj != null) {
                    try {
                        // addrs stays null when csaddr is absent and becomes an empty list for an
                        // empty array. If reading an element throws, the list keeps the entries
                        // read before it.
                        if (datObj.has("csaddr")) {
                            JSONArray jsonArray = datObj.getJSONArray("csaddr");
                            addrs = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String callServer = jsonArray.getString(i);
                                addrs.add(callServer);
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    /**
     * Rtpp 实体类
     */
    public class RtppResult {

        /**
         * It defaults to -1, so a missing result key reads as failure here, unlike CsData and
         * StunResult.
         */
        public int result = -1;

        public String resultTxt;
        public RtppData data;

        public RtppResult (JSONObject rtppObj) {
            if (rtppObj != null) {
                try {
                    if (rtppObj.has("result")) {
                        result = rtppObj.getInt("result");
                    }

                    if (rtppObj.has("data")) {
                        JSONObject datObj = rtppObj.getJSONObject("data");
                        data = new RtppData(datObj);
                    }

                    if (rtppObj.has("result_txt")) {
                        resultTxt = rtppObj.getString("result_txt");
                    }

                } catch (Exception e) {
                    result = -1;
                    AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
                }
            }
        }

        public class RtppData {

            public String ip;
            public ArrayList<String> addrs;

            /**
             * ip and addrs are read independently, so either one may be left null.
             */
            public RtppData (JSONObject datObj) {
                if (datObj != null){
                    try {
                        if (datObj.has("ip")) {
                            ip = datObj.getString("ip");
                        }
                        if (datObj.has("addrs")) {
                            JSONArray addrsArr = datObj.getJSONArray("addrs");
                            addrs = new ArrayList<String>();
                            for (int i = 0; i < addrsArr.length(); i++) {
                                String addr = addrsArr.getString(i);
                                addrs.add(addr);
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    /**
     * stun 实体类
     */
    public class StunResult {

        public String resultTxt;
        /**
         * It defaults to 0, so a stun section with no result key looks the same as one with a
         * result of 0.
         */
        public int result;
        public StunData data;

        public StunResult (JSONObject stunObj) {
            if (stunObj != null) {
                try {
                    if (stunObj.has("result")) {
                        result = stunObj.getInt("result");
                    }

                    if (stunObj.has("data")) {
                        JSONObject datObj = stunObj.getJSONObject("data");
                        data = new StunData(datObj);
                    }

                    if (stunObj.has("result_txt")) {
                        resultTxt = stunObj.getString("result_txt");
                    }
                } catch (Exception e) {
                    result = -1;
                    AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
                }
            }
        }

        public class StunData {
            public ArrayList<String> addrs;
            /**
             * Follows the same rules as CsAddrs, but reads the addrs key.
             */
            public StunData (JSONObject datObj) {
                if (datObj  != null) {
                    try {
                        if (datObj.has("addrs")) {
                            JSONArray addrsArr = datObj.getJSONArray("addrs");
                            addrs =  new ArrayList<String>();
                            for (int i = 0;i < addrsArr.length(); i++) {
                                String addr = addrsArr.getString(i);
                                addrs.add(addr);
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logError(LOG_TAG, "cs json 解析出错 e=" + e.getLocalizedMessage());
                    }
                }
            }
        }
    }


}
