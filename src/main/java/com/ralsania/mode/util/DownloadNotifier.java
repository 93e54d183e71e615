package com.ralsania.mode.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import com.ralsania.mode.AppResourceIds;

/**
 * Status bar notifications for file downloads and push messages.
 */
public class DownloadNotifier {

    private static final String DOWNLOAD_CHANNEL = "download";
    private static final String MESSAGE_CHANNEL = "message";
    /** One notification slot for messages; each new message replaces the last. */
    private static final int MESSAGE_ID = 1;

    /**
     * Download progress under id. size is appended to the downloaded amount, e.g. "/12.3MB". Once
     * current reaches total the notification says the download is done and opens intent.
     */
    public static void showProgress(Context context, long current, long total, String size, int id, Intent intent) {
        Notification.Builder builder = builder(context, DOWNLOAD_CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW);
        if (total > 0 && current >= total) {
            builder.setContentText("下载完成" + (size == null ? "" : size))
                    .setAutoCancel(true);
            if (intent != null) {
                builder.setContentIntent(pendingIntent(context, id, intent));
            }
        } else {
            int percent = total > 0 ? (int) (current * 100 / total) : 0;
            builder.setContentText("正在下载 " + StringUtils.formatFileSize(current) + (size == null ? "" : size))
                    .setProgress(100, percent, total <= 0)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true);
        }
        manager(context).notify(id, builder.build());
    }

    /** Replaces the progress notification under id with a failure notice. */
    public static void showFailure(Context context, int id) {
        Notification.Builder builder = builder(context, DOWNLOAD_CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW)
                .setContentText("下载失败")
                .setAutoCancel(true);
        manager(context).notify(id, builder.build());
    }

    /** Shows content as the latest message; count is the number of unread messages. */
    public static void notifyMessage(Context context, Intent intent, int count, String content, boolean autoCancel) {
        Notification.Builder builder = builder(context, MESSAGE_CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH)
                .setContentText(content)
                .setTicker(content)
                .setNumber(count)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(autoCancel);
        if (intent != null) {
            builder.setContentIntent(pendingIntent(context, MESSAGE_ID, intent));
        }
        manager(context).notify(MESSAGE_ID, builder.build());
    }

    /** As notifyMessage, and plays the raw resource soundRes when playSound is set. */
    public static void notifyMessageWithSound(Context context, Intent intent, int count, String content,
            boolean autoCancel, boolean playSound, int soundRes) {
        notifyMessage(context, intent, count, content, autoCancel);
        if (playSound) {
            MediaPlayer player = MediaPlayer.create(context, soundRes);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }
        }
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context, int requestCode, Intent intent) {
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A builder with the app's icon and name. From Android 8 the channel is created first; it has
     * no sound of its own, as message sounds are played by notifyMessageWithSound.
     */
    @SuppressWarnings("deprecation")
    private static Notification.Builder builder(Context context, String channelId, String channelName, int importance) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setSound(null, null);
            manager(context).createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(AppResourceIds.DrawableIds.notify_small_icon)
                .setContentTitle(context.getString(AppResourceIds.StringIds.app_name));
    }
}
