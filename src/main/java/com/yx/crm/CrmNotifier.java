/*
 * Turns caller and callee notices into CrmRequest objects and hands them to the single registered
 * CrmNoticeHandler. notifyCaller tags the request with type 1 and notifyCallee with type 2. Both
 * take the user id from UserSession's caller phone and then go through dispatch. With no handler
 * set, every entry point logs and returns, so notices sent before setHandler are dropped rather
 * than queued.
 */
package com.yx.crm;

import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.util.AppLogger;

/**
 * CRM 通知管理类
 */
public class CrmNotifier {

    private static final String TAG = SdkConfig.usdkTag;

    /**
     * This is null until setHandler is called, and each later setHandler replaces it.
     */
    private CrmNoticeHandler handler;

    public void setHandler(CrmNoticeHandler handler) {
        this.handler = handler;
    }

    public void notifyCaller(CrmMessage accept ) {
        if (handler == null) {
            AppLogger.logInfo(TAG, "CRM 主叫CRM通知 null");
            return;
        }

        AppLogger.logInfo(TAG, "CRM 主叫CRM通知");

        CrmRequest noticeRequest = new CrmRequest();
        noticeRequest.setType(1);
        String userId = UserSession.getInstance().getCallerPhone();
        noticeRequest.setUserId(userId);

        dispatch(noticeRequest, accept);
    }

    /**
     * Public, so a prepared request of any type can be sent directly; it repeats the null-handler
     * check for that reason.
     */
    public void dispatch(CrmRequest request, CrmMessage accept) {
        if (handler == null) {
            AppLogger.logInfo(TAG, "CRM  CRM通知 usdkICrmNotice=null");
            return;
        }
        handler.onNotice(request, accept);
    }

    /**
     * 被叫CRM通知
     */
    public void notifyCallee(CrmMessage accept) {
        if (handler == null) {
            AppLogger.logInfo(TAG, "CRM  被叫CRM通知 null");
            return;
        }

        AppLogger.logInfo(TAG, "CRM 被叫CRM通知");

        CrmRequest request = new CrmRequest();
        request.setType(2);
        // The user id is the session's caller phone, the same source notifyCaller uses.
        String userId = UserSession.getInstance().getCallerPhone();
        request.setUserId(userId);

        dispatch(request, accept);
    }

}
