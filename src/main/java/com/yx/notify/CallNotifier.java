/*
 * Posts and removes two status-bar notifications for an active call, each under its own id.
 * showInCallNotificationWithTips, which showCallingNotification also reaches with fixed text,
 * posts id 12289. It keeps its small layout, and from API 16 up an expanded layout, in fields
 * between calls. showInCallNotification builds a fresh small layout on every call and posts id
 * 12290 with a caller-supplied time. The NotificationManager is looked up once from the SdkConfig
 * context, and each cancel method drops the cached layouts and cancels one id.
 */
package com.yx.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.yx.receiver.USDKCommonNotificationReceiver;
import com.yx.core2.SdkConfig;
import com.yx.util.ResourceHelper;

import java.util.Date;

public class CallNotifier {

    private static CallNotifier instance = null;                        // 单例
    private static NotificationManager notificationManager = null;      // 通知栏
    private RemoteViews smallView;                                      // 小模式布局
    private RemoteViews bigView;                                        // 大模式布局

    private CallNotifier() {
        // The manager is fetched only if the static is still null and SdkConfig already holds a
        // context. Every later call shares it.
        if (notificationManager == null && null != SdkConfig.instance().getContext()) {
            notificationManager = (NotificationManager) SdkConfig.instance().getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    public static CallNotifier getInstance() {
        if (instance == null) {
            instance = new CallNotifier();
        }

        return instance;
    }

    /**
     * 通话中通知，提示文案为固定文案
     * @param ctx
     * @param name
     * @param icon
     * @param clsname
     */
    public void showCallingNotification(Context ctx, String name, Bitmap icon, String clsname) {
        if (ctx == null) {
            return;
        }

        // Supplies fixed tip text, so the delegate's string-resource fallback for empty tips is
        // never used from here.
        showInCallNotificationWithTips(ctx, name, "正在通过有信进行免费通话", icon, clsname);
    }


    /**
     * Builds a new small layout on each call, so nothing from earlier posts carries over. The time
     * is shown exactly as given.
     */
    public void showInCallNotification(Context ctx, String name, Bitmap icon, String time, String clsname){
        ResourceHelper help = ResourceHelper.getInstance();
        if (ctx == null) {
            return;
        }

        RemoteViews smallView = new RemoteViews(ctx.getPackageName(),
                help.getLayoutId(ctx, "uxin_call_sdk_notify_call_small"));
        if (!TextUtils.isEmpty(name)) {
            smallView.setTextViewText(
                    help.getIdentifier(ctx, "uxin_call_sdk_notify_small_tv_name", "id"), name);
        }
        if (icon != null) {
            smallView.setImageViewBitmap(
                    help.getIdentifier(ctx, "uxin_call_sdk_in_call_iv_head_default", "id"), icon);
        }
        smallView.setTextViewText(
                help.getIdentifier(ctx, "uxin_call_sdk_notify_small_tv_tips", "id"), help.getStringResource(ctx, "uxin_call_sdk_incall_calling_tips"));
        smallView.setTextViewText(
                help.getIdentifier(ctx, "uxin_call_sdk_notify_small_tv_time", "id"), time);
        // The top container and the notification body both open clsname with CLEAR_TOP. Their
        // request codes differ (10105 and 0), so the top intent with its extra and the plain body
        // intent are kept as separate PendingIntents.
        Intent mydintentTopContainer = new Intent();
        mydintentTopContainer.setClassName(ctx.getPackageName(), clsname);
        mydintentTopContainer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mydintentTopContainer.putExtra("FROM_NOTIFICATION", false);
        PendingIntent pendintentTop = PendingIntent
                .getActivity(ctx, 10105, mydintentTopContainer, PendingIntent.FLAG_UPDATE_CURRENT);
        smallView.setOnClickPendingIntent(
                help.getIdentifier(ctx, "uxin_call_sdk_small_top_container", "id"),
                pendintentTop);

        Intent mydintent = new Intent();
        mydintent.setClassName(ctx.getPackageName(), clsname);
        mydintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0,
                mydintent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        builder.setTicker("有信电话").setAutoCancel(true)
                .setSmallIcon(
                        help.getDrawableId(ctx,
                                "uxin_call_sdk_in_call_iv_head_default"))
                .setContentIntent(contentIntent);

        Notification notification = builder.getNotification();
        // Assigning flags leaves FLAG_NO_CLEAR as the only flag, so the builder's auto-cancel no
        // longer applies. The notification stays until it is cancelled by id.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notification.contentView = smallView;

        // Id 12290 is separate from 12289, so this notification can show alongside the other one.
        // cancelCallNotification removes it.
        notificationManager
                .notify(12290, notification);
    }

    /**
     * Reuses the layouts cached in smallView and bigView, so the name and icon are overwritten
     * only when given. For example, a call with an empty name keeps the previous post's name until
     * clearNotification drops the cache.
     */
    @SuppressLint("NewApi")
    public void showInCallNotificationWithTips(Context ctx, String name, String tips, Bitmap icon, String clsname) {
        if (ctx == null) {
            return;
        }

        ResourceHelper help = ResourceHelper.getInstance();

        // 通知展示布局
        if (smallView == null) {
            smallView = new RemoteViews(ctx.getPackageName(),help.getLayoutId(ctx, "uxin_call_sdk_notify_call_small"));
        }
        if (!TextUtils.isEmpty(name)) {
            smallView.setTextViewText(help.getIdentifier(ctx, "uxin_call_sdk_notify_small_tv_name", "id"), name);
        }
        if (icon != null) {
            smallView.setImageViewBitmap(help.getIdentifier(ctx, "uxin_call_sdk_in_call_iv_head_default", "id"), icon);
        }

        // An empty or null tip falls back to the incall tips string resource.
        if (TextUtils.isEmpty(tips)) {
            smallView.setTextViewText(help.getIdentifier(ctx, "uxin_call_sdk_notify_small_tv_tips", "id"), help.getStringResource(ctx, "uxin_call_sdk_incall_tips"));
        }
        else{
            smallView.setTextViewText(help.getIdentifier(ctx, "uxin_call_sdk_notify_small_tv_tips", "id"), tips);
        }

        Date now = new Date();
        CharSequence date;
        // The time of posting follows the device's 24-hour setting. For example, at 14:05 the
        // 12-hour pattern gives 02:05, with no AM/PM marker.
        if (DateFormat.is24HourFormat(ctx)){
            date = DateFormat.format("kk:mm", now.getTime());
        }else{
            date = DateFormat.format("hh:mm", now.getTime());
        }
        smallView.setTextViewText(help.getIdentifier(ctx, "uxin_call_sdk_notify_small_tv_time", "id"), date);

        Intent mydintent = new Intent();
        mydintent.setClassName(ctx.getPackageName(), clsname);
        mydintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, mydintent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent mydintentTopContainer = new Intent();
        mydintentTopContainer.setClassName(ctx.getPackageName(),
                clsname);
        mydintentTopContainer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mydintentTopContainer.putExtra("FROM_NOTIFICATION", false);
        // Request code 10105 with the same component matches the expanded layout's top-container
        // intent below. With FLAG_UPDATE_CURRENT both resolve to one PendingIntent whose
        // FROM_NOTIFICATION extra is false.
        PendingIntent pendintentTop = PendingIntent.getActivity(ctx, 10105,
                mydintentTopContainer, PendingIntent.FLAG_UPDATE_CURRENT);
        smallView.setOnClickPendingIntent(
                help.getIdentifier(ctx, "uxin_call_sdk_small_top_container", "id"),
                pendintentTop);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        builder.setTicker("有信电话")
                .setAutoCancel(true)
                .setSmallIcon(help.getDrawableId(ctx, "uxin_call_sdk_in_call_iv_head_default"))
                .setContentIntent(contentIntent);

        Notification notification = builder.getNotification();
        // As in showInCallNotification, FLAG_NO_CLEAR becomes the only flag, so only
        // clearNotification cancelling id 12289 removes this notification.
        notification.flags = Notification.FLAG_NO_CLEAR;
        // The expanded layout, with its answer and hang-up buttons, is attached only from API 16
        // up. Older devices get the small layout alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (bigView == null) {
                bigView = new RemoteViews(ctx.getPackageName(), help.getLayoutId(ctx, "uxin_call_sdk_notify_call_big"));
            }
            if (!TextUtils.isEmpty(name)) {
                bigView.setTextViewText(help.getIdentifier(ctx, "uxin_call_sdk_notify_big_tv_name", "id"), name);
            }
            if (icon != null) {
                bigView.setImageViewBitmap(help.getIdentifier(ctx, "uxin_call_sdk_notify_big_iv_head", "id"), icon);
            }
            bigView.setTextViewText(help.getIdentifier(ctx, "uxin_call_sdk_notify_big_tv_time", "id"), date);

            Intent mydintentBigTopContainer = new Intent();
            mydintentBigTopContainer.setClassName(ctx.getPackageName(), clsname);
            mydintentBigTopContainer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mydintentBigTopContainer.putExtra("FROM_NOTIFICATION", false);
            PendingIntent pendintentBigTop = PendingIntent.getActivity(ctx, 10105, mydintentBigTopContainer, PendingIntent.FLAG_UPDATE_CURRENT);
            bigView.setOnClickPendingIntent(help.getIdentifier(ctx, "uxin_call_sdk_big_top_container", "id"), pendintentBigTop);

            // 接听
            Intent answerIntent = new Intent();
            answerIntent.setClassName(ctx.getPackageName(), clsname);
            answerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            answerIntent.putExtra("FROM_NOTIFICATION", true);
            // The distinct request code 10106 keeps this FROM_NOTIFICATION true extra from being
            // overwritten by the false extra that shares 10105.
            PendingIntent answerActPendIntent = PendingIntent.getActivity(ctx, 10106, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            bigView.setOnClickPendingIntent(help.getIdentifier(ctx, "uxin_call_sdk_notify_big_layout_answer", "id"), answerActPendIntent);

            // 挂断
            try {
                // Hang-up goes to a broadcast receiver instead of an activity, under request code
                // 10107. Any exception while wiring it is printed, and the notification is still
                // posted without that action.
                Intent hangupIntent = new Intent();
                hangupIntent.setClassName(ctx.getPackageName(), USDKCommonNotificationReceiver.class.getName());
                hangupIntent.setAction(USDKCommonNotificationReceiver.hangupCallAction);
                PendingIntent hangupPendIntent = PendingIntent.getBroadcast(ctx, 10107, hangupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                bigView.setOnClickPendingIntent(help.getIdentifier(ctx, "uxin_call_sdk_notify_big_layout_hangup", "id"), hangupPendIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notification.bigContentView = bigView;
        }
        notification.contentView = smallView;

        notificationManager.notify(12289, notification);
    }

    /**
     * Dropping both cached layouts makes the next showInCallNotificationWithTips inflate fresh
     * ones, so an old name and icon don't carry over. Only id 12289 is cancelled.
     */
    public void clearNotification() {
        if (bigView != null) {
            bigView = null;
        }
        if (smallView != null) {
            smallView = null;
        }
        if (notificationManager != null) {
            notificationManager.cancel(12289);
        }
    }

    /**
     * Also drops the cached layouts used for id 12289, but cancels only id 12290, so a posted
     * 12289 notification stays up.
     */
    public void cancelCallNotification() {
        if (bigView != null) {
            bigView = null;
        }
        if (smallView != null) {
            smallView = null;
        }
        if (notificationManager != null) {
            notificationManager.cancel(12290);
        }
    }
}
