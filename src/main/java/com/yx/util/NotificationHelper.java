/*
 * Lazily creates one shared instance that holds the system NotificationManager and can take down a
 * floating window view. The NotificationManager is static and fetched once from SdkConfig's
 * context, so that context must be available before the first getInstance call.
 */
package com.yx.util;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.yx.core2.SdkConfig;

/**
 * 系统通知相关助手类
 */
public class NotificationHelper {
    /**
     * 实例对象
     */
    private static NotificationHelper instance = null;
    /**
     * 通知管理器
     */
    private static NotificationManager notificationManager = null;

    /**
     * 悬浮窗口管理器
     **/
    private WindowManager windowManager = null;

    /**
     * 悬浮窗口View
     **/
    private View floatingView = null;

    /**
     * 构造方法
     */
    private NotificationHelper() {
        // The manager is looked up only if no earlier construction already set it.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SdkConfig
                    .instance()
                    .getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * 获得实例对象
     *
     * @return 实例对象
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * 移除悬浮框
     */
    public void removeFloatingView() {
        if (windowManager != null && floatingView != null) {
            // Removes the view synchronously and drops both references, so a second call finds
            // them null and does nothing.
            windowManager.removeViewImmediate(floatingView);
            floatingView = null;
            windowManager = null;
        }
    }

}
