/*
 * Singleton facade that owns one CrmNotifier, created in the private constructor. It forwards the
 * host's handler and caller or callee notices to that notifier. Each notice method checks the
 * notifier for null and logs instead of forwarding.
 */
package com.yx.crm;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

/**
 * CRM管理
 */
public class CrmManager {

    private String TAG = SdkConfig.usdkTag;

    private static class Holder {
        private static final CrmManager INSTANCE = new CrmManager();
    }
    private CrmManager() {
        notifier = new CrmNotifier();
    }
    public static CrmManager getInstance() {
        return CrmManager.Holder.INSTANCE;
    }

    private CrmNotifier notifier;

    /** The host's handler of CRM notices (caller type 1, callee type 2). */
    public void setNoticeHandler(CrmNoticeHandler handler) {
        // The handler is stored on the notifier, so a later call replaces the previous handler.
        notifier.setHandler(handler);
    }

    /**
     * The CrmMessage is passed through unchanged; the notifier builds the type-1 request around
     * it.
     */
    public void notifyCaller( CrmMessage accept) {
        if (notifier == null) {
            AppLogger.logInfo(TAG, "crm usdkCrmManager=null");
            return;
        }
        notifier.notifyCaller(accept);
    }

    public void notifyCallee(CrmMessage accept) {
        if (notifier == null) {
            AppLogger.logInfo(TAG, "crm usdkCrmManager=null");
            return;
        }
        notifier.notifyCallee(accept);
    }
}
