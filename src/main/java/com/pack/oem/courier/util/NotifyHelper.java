/*
 * Posts status-bar notifications. notifyOrder hands order messages to DownloadNotifier and
 * throttles the sound to one every three seconds. showNotification builds a custom-layout
 * notification and shows it through a NotificationManager that is fetched once and cached in a
 * static field.
 */
package com.pack.oem.courier.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.util.DownloadNotifier;
import com.lanmetor.courier.bean.Message;

public class NotifyHelper {
    static NotificationManager notificationManager;
	/**
	 * The manager is cached after the first call, and later calls ignore the context passed in.
	 */
	public static NotificationManager getNotificationManager(Context context) {
		if (notificationManager == null)
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		return notificationManager;
	}
    private static long lastNotifyTime;
	public static void notifyOrder(Context context, Intent intent, boolean needUnfilterAll, Message pm, int count) {
		long now = System.currentTimeMillis();
		// Sound plays only when needUnfilterAll is false and more than 3000 ms have passed since
		// the last sounded notification; lastNotifyTime moves only then. With a sound at 0 ms, a
		// call at 2000 ms is silent and one at 3500 ms sounds again.
		if (!needUnfilterAll && now > lastNotifyTime + 3000) {
			lastNotifyTime=now;
			DownloadNotifier.notifyMessageWithSound(context, intent, count
					, pm.content, true, true,ResourceIds.MiscIds.order_message);
		} else {
			DownloadNotifier.notifyMessage(context, intent, count, pm.content, true);
		}
	}
	
	public static void showNotification(String message, Context context, Intent intent){
		String app_name = context.getString(ResourceIds.StringIds.app_name);
		Notification notification = new Notification();
		notification.icon = ResourceIds.Drawable2.notify_small_icon;
		notification.tickerText = app_name;
		notification.when = System.currentTimeMillis();
		notification.flags=Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
		
		
		RemoteViews contentView = new RemoteViews(context.getPackageName(), ResourceIds.Layout2.notify);
		contentView.setImageViewResource(ResourceIds.Id2.notify_image,ResourceIds.Drawable2.notify_icon);
		contentView.setTextViewText(ResourceIds.Id2.notify_text, app_name);
		contentView.setTextViewText(ResourceIds.Id2.notify_message, message);
		notification.contentView = contentView;

		notification.contentIntent =PendingIntent.getActivity(context, 0, intent, 0);
		
		// The fixed id 18 means each call replaces this method's previous notification instead of
		// adding another.
		getNotificationManager(context).notify(18, notification);
	}

}
