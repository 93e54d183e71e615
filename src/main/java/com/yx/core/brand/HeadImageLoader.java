/*
 * Asks the server for a call peer's display information and shows the returned name and avatar in
 * the given views. loadHeadImage starts TalkUserInfoBean.requestUserInfo with the session's app
 * id. On success it stores the bean in talkUserInfo and moves the view updates onto the Activity's
 * UI thread; on failure it only logs and leaves the views untouched.
 */
package com.yx.core.brand;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.core2.SdkConfig;
import com.yx.core.bean.TalkUserInfoBean;
import com.yx.core3.UserSession;
import com.yx.e.image.ImageManager;
import com.yx.util.AppLogger;
import com.yx.util.ResourceHelper;

/**
 * 品牌相关，加载头像
 */
public class HeadImageLoader {

    /**
     * Holds the last bean returned on success; it is written in the request callback before the UI
     * update runs, and a failure does not clear it.
     */
    public TalkUserInfoBean talkUserInfo;

    /**
     * 加载头像和显示名
     * 
     * @param activity
     *            Activity
     * @param fromAppId
     *            fromAppId
     * @param fromUid
     *            fromUid
     * @param phone
     *            phone
     * @param headImage
     *            头像ImageView
     * @param nameView
     *            昵称TextView
     */
    public void loadHeadImage(final Activity activity, int fromAppId, String fromUid, String phone,
            final ImageView headImage, final TextView nameView) {

        // The arguments go in as fromAppId, the session's app id, phone and then fromUid, an order
        // that differs from this method's own parameters.
        TalkUserInfoBean.requestUserInfo(activity, fromAppId, UserSession.getInstance().getAppId(activity), phone,
                fromUid, new TalkUserInfoBean.TalkUserInfoCallback() {
                    @Override
                    public void onSuccess(final TalkUserInfoBean talkUserInfoBean) {
                        talkUserInfo = talkUserInfoBean;
                        // Android views may only be changed on the UI thread, so the update is
                        // posted to the Activity instead of being done in the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // 打印服务器返回的用户信息
                                    AppLogger.logInfo(SdkConfig.usdkTag, "show headimage talkUserInfoBean=" + talkUserInfoBean);

                                    // 设置显示名
                                    String displayName = talkUserInfoBean.data.showText;
                                    if (!TextUtils.isEmpty(displayName)) {
                                        // The name is parsed as HTML so that markup in showText is
                                        // rendered; an empty name leaves the view's current text.
                                        nameView.setText(Html.fromHtml(displayName));
                                    }

                                    // 设置头像
                                    String avatarUrl = talkUserInfoBean.data.avatarUrl;
                                    if (!TextUtils.isEmpty(avatarUrl)) {
                                        try {
                                            // The placeholder drawable is looked up by resource
                                            // name at run time; if that lookup or the display call
                                            // throws, only the avatar is skipped and the name set
                                            // above stays.
                                            int defaultDrawableId = ResourceHelper.getInstance().getDrawableId(
                                                    UserSession.getInstance().getContext(),
                                                    "uxin_call_sdk_in_call_iv_head_default");
                                            ImageManager.display(avatarUrl, headImage, defaultDrawableId);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } catch (Exception e) {
                                    // A null data field on the bean lands here and is only logged.
                                    AppLogger.logError(SdkConfig.usdkTag, "Exception=" + e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Object object) {
                        AppLogger.logInfo(SdkConfig.usdkTag, "object=" + object);
                    }
                });
    }

}
