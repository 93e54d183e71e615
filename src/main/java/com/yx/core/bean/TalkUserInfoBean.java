/*
 * Fetches the other party's avatar URL and display text through ApiClient.queryUserProperty and
 * parses the reply into this bean and TalkUserInfoData. requestUserInfo passes the caller's
 * callback a parsed bean only when the reply succeeded and carried a data block. Every other
 * outcome goes to onFailure with the raw body or the error.
 */
package com.yx.core.bean;

import android.content.Context;

import com.yx.core2.SdkConfig;
import com.yx.e.h.api.ApiClient;
import com.yx.e.h.net.ReportCallback;
import com.yx.util.AppLogger;

import org.json.JSONObject;

/**
 * 获取对方用户的头像及通话标题
 *
 *
 */
public class TalkUserInfoBean {

  public TalkUserInfoData data;
  public String msg;
  /**
   * Has no initializer, so it is 0 until parsed; a bean whose parse stopped before "result"
   * therefore reports isSuccess true, which is why requestUserInfo also checks data.
   */
  public int result;



  public static class TalkUserInfoData {
    public String avatarUrl; // 头像URL
    public String showText; // 联系人姓名

    @Override
    public String toString() {
      return "Data [avatarUrl=" + avatarUrl + ", showText=" + showText + "]";
    }
  }

  /**
   * Returns null only if the JSON text itself fails to parse. A missing key after that returns a
   * bean holding whatever was assigned before the throw, and data is set only when every key was
   * present.
   */
  public static TalkUserInfoBean parse(String json){
    TalkUserInfoBean bean = null;
    try {
      JSONObject jb = new JSONObject(json);
      bean = new TalkUserInfoBean();

      String msg = jb.getString("msg");
      int result = jb.getInt("result");
      bean.msg = msg;
      bean.result = result;

      TalkUserInfoData dataBean = new TalkUserInfoData();
      JSONObject dObject = jb.getJSONObject("data");
      String avatarUrl = dObject.getString("avatarUrl");
      String showText = dObject.getString("showText");

      dataBean.avatarUrl = avatarUrl;
      dataBean.showText = showText;

      bean.data = dataBean;
    } catch (Exception e) {
      AppLogger.logError(SdkConfig.usdkTag, "Exception=" + e.getMessage());
    }
    return bean;
  }

  public boolean isSuccess(){
    return result == 0;
  }

  public interface TalkUserInfoCallback{
    void onSuccess(TalkUserInfoBean bean);
    void onFailure(Object obj);
  }

  public static void requestUserInfo(Context mContext, int type, String departCode, String employeeCode, String empLoginName, final TalkUserInfoCallback callback) {
    ApiClient.queryUserProperty(mContext, type, departCode, employeeCode, empLoginName,
        new ReportCallback() {
      @Override
      public void onSuccess(Object body) {
        try {
          // The body is cast to String; a non-String body throws here and ends in onFailure.
          TalkUserInfoBean bean = TalkUserInfoBean.parse((String)body);
          AppLogger.logInfo(SdkConfig.usdkTag, "bean=" + bean);
          if (bean != null && bean.isSuccess() && bean.data != null) {
            callback.onSuccess(bean);
          }else{
            callback.onFailure(body);
          }
        } catch (Exception e) {
          AppLogger.logError(SdkConfig.usdkTag, "e=" + e.getMessage());
          if (callback != null) {
            callback.onFailure(body);
          }
        }
      }

      @Override
      public void onFailure(Object error) {
        if (callback != null) {
          callback.onFailure(error);
        }
      }
    });
  }

  @Override
  public String toString() {
    return "TalkUserInfoBean [data=" + data + ", msg=" + msg + ", result=" + result + "]";
  }



}
