/*
 * Reduces a server reply to its integer "result" and reports success only when it is 0; empty
 * input, malformed JSON or a missing key leave result at -1, so isSuccess is false.
 */
package com.yx.core.bean;

import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallbackBean {

  private static final String LOG_TAG = SdkConfig.usdkTag;

  private int result = -1;

  public static RequestCallbackBean parse(String json) {
    return new RequestCallbackBean(json);
  }

  public boolean isSuccess() {
    return result == 0;
  }

  public RequestCallbackBean(String json) {
    if (!TextUtils.isEmpty(json)) {
      try {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("result")) {
          result = jsonObject.getInt("result");
        }
      } catch (JSONException e) {
        AppLogger.logError(LOG_TAG, "解析USDKRequestCallbackBean异常 e=" + e.getLocalizedMessage());
      }
    }
  }
}
