/*
 * A worker thread that takes push messages from a SynchronousQueue and handles each one according
 * to its code. Depending on the code it plays a sound, forwards the message to the active entries
 * of MsgReceiver.listeners on the main thread, builds an activity intent, or shows a
 * version-update notification. The loop in run keeps taking messages while the running flag is
 * true. handleExpressMessage is synchronized, so a direct caller and the loop never handle two
 * messages at once. The new-order and new-task sounds share CompontApplication.soundTimestamp,
 * which limits them to one every 5 seconds.
 */
package com.pack.oem.courier.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.activity.TextInfoDetailActivity;
import com.pack.oem.courier.activity.WebUrlActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.callback.ExpressOperations;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NotifyHelper;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.util.DeviceUtils;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.callback.MessageHandler;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * msg中分发消息的工作者
 * 
 */
public class MessageDispatcher extends Thread {

	/**
	 * Holds the activity intent built for codes 508 and 510; each such message replaces the
	 * previous one.
	 */
	private Intent launchIntent;

	/**
	 * Set to true when run starts, read by the loop on each pass, and set back to false once the
	 * loop exits.
	 */
	private AtomicBoolean running;

	private Context context;

	private ExpressManager cacheHolder;

	/**
	 * A SynchronousQueue has no capacity: take blocks until a producer hands over a message, and a
	 * producer's put waits for this thread.
	 */
	private SynchronousQueue<Message> messageQueue;

	public MessageDispatcher(Context context, SynchronousQueue<Message> queue) {
		this.messageQueue = queue;
		this.context = context;
		this.cacheHolder = new ExpressManager();
		// The handler is bound to the main looper, so listener callbacks and delayed sounds run on
		// the UI thread whichever thread posts them.
		mainHandler = new Handler(context.getMainLooper());
		running = new AtomicBoolean(false);
	}

	/**
	 * Reads the listener list and calls each active listener on the main thread, where listeners
	 * are also removed. A null listener list does nothing.
	 */
	private void dispatchToListeners(final Message mess) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				if (MsgReceiver.listeners != null) {
					MessageHandler h1;

					// The list size is read when the runnable runs, not when it is posted, so it
					// sees listeners added or removed in between.
					int len = MsgReceiver.listeners.size();
					for (int i = 0; i < len; i++) {
						h1 = MsgReceiver.listeners.get(i);
						if (h1.isActive()) {
							h1.onPushMessage(mess);
						}
					}

				}
			}
		});
	}

	public boolean isRunning() {
		return running.get();
	}

	/**
	 * 按消息类型播报提示音并分发给监听者
	 * 
	 * @param context
	 * @param msg
	 */
	public synchronized boolean handleExpressMessage(Context context, Message msg) {

		// A message with null content skips all handling and returns true. Codes 513, 502, 530,
		// 517 and 510 also return true; every other code returns false.
		if (msg.content != null) {
			Bundle bundle = new Bundle();
			Logger.d("onNewExpressMsg:" + msg.type);
			// Stays false if the content is not valid JSON or the priority lookup throws, so a bad
			// payload falls back to the ordinary sound.
			boolean forbidePickShow = false;
			try {
				JSONObject jo = new JSONObject(msg.content);
				String timeType = JsonUtils.getStringOrEmpty(jo, "timeType");
				forbidePickShow = PayTypeHelper
						.isPriority(
								CompontApplication.getInstance()
										.getPreferences(), context, timeType);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			switch (msg.code) {
			case 513:
				Logger.d("新的可接单");
				dispatchToListeners(msg);
				// Throttle: the sound plays only if more than 5000 ms have passed since the last
				// played sound. For example, a sound at t=0 and a message at t=3000 give 3000,
				// which is silent; a message at t=6000 plays and moves the timestamp to 6000.
				// Listeners get the message either way.
				if (System.currentTimeMillis()
						- CompontApplication.soundTimestamp > 5000) {
					if (forbidePickShow) {
						CompontApplication.playSound(15);
					} else {
						CompontApplication.playSound(1);
					}
					CompontApplication.soundTimestamp = System
							.currentTimeMillis();
				} else {
					Logger.d("④秒内，不再次播报");
				}
				break;
			case 514:
				Logger.d("取消订单");
				// Unlike dispatchToListeners, this checks which listeners are active on the
				// dispatcher thread, and the cancel sound is not throttled.
				postToListeners(msg);
				CompontApplication.playSound(3);
				return false;

			case 502:
				Logger.d("新的任务");
				dispatchToListeners(msg);
				if (System.currentTimeMillis()
						- CompontApplication.soundTimestamp > 5000) {
					if (forbidePickShow) {
						CompontApplication.playSound(15);
					} else {
						CompontApplication.playSound(2);
						Logger.d("播放新的待取件任务");
						if (mainHandler != null) {
							Logger.d("notifyForgroundHandler != null");
							// Repeats the same sound 3000 ms later on the main thread; the repeat
							// does not update soundTimestamp.
							mainHandler.postDelayed(new Runnable() {

								@Override
								public void run() {
									Logger.d("定时任务 播放新的待取件任务");
									CompontApplication.playSound(2);
								}
							}, 3000);
						}
					}
					CompontApplication.soundTimestamp = System
							.currentTimeMillis();
				} else {
					Logger.d("④秒内，不再次播报");
				}
				break;

			// Code 530 plays its sound with no throttle and is not forwarded to listeners.
			case 530:
				CompontApplication.playSound(17);
				Logger.d("任务即将超时，请尽快接单");
				break;
			case 517:
				Logger.d("问题件");
				dispatchToListeners(msg);
				CompontApplication.playSound(8);
				break;
			case 518:
				Logger.d("消息回复");
				dispatchToListeners(msg);
				CompontApplication.playSound(9);
				return false;
			case 511:
				postToListeners(msg);
				return false;
			// Code 509 compares the payload's "version" with the installed version name. A missing
			// key throws and is caught, and a null local version returns early; in both cases no
			// notification is shown.
			case 509:
				try {
					JSONObject jo = new JSONObject(msg.content);
					String version = jo.getString("version");
					String localVersion = DeviceUtils.getVersionName(context);
					if (localVersion == null) {
						return false;
					}
					boolean update = DeviceUtils.isOlderVersion(localVersion,
							version);
					if (update) {
						String content = "当前版本为" + localVersion
								+ " ,是否更新为最新版本为" + version;
						Intent intent = new Intent(
								context
										.getString(ResourceIds.StringIds.action_downloader));
						// The context may not be an Activity, and starting an activity from such a
						// context requires FLAG_ACTIVITY_NEW_TASK.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("velletec_status", 509);
						intent.putExtra("velletec_data", msg.content);
						NotifyHelper.showNotification(content, context, intent);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			// Code 508 only stores a detail intent carrying the whole message; it plays no sound
			// and notifies no listener.
			case 508:
				bundle.putSerializable("velletec_data", msg);
				bundle.putString("velletec_status", "广告消息");
				launchIntent = new Intent(context, TextInfoDetailActivity.class);
				launchIntent.putExtras(bundle);
				return false;
			case 515:
				postToListeners(msg);
				return false;
			case 510:
				launchIntent = new Intent(context, MsgNotifyFragmentActivity.class);
				launchIntent.putExtra("velletec_data", msg);
				dispatchToListeners(msg);
				break;
			// Any other code goes to the active listeners through postToListeners; msg.type
			// ("order", "url" or "text") selects which activity intent is built.
			default:
				Intent intent = null;
				if ("order".equals(msg.type)) {
					intent = new Intent(context, SecondMainActivity.class);
				} else if ("url".equals(msg.type)) {
					intent = new Intent(context, WebUrlActivity.class);
					intent.putExtra("url", msg.content);
					intent.putExtra("title_id", msg.title);
				} else if ("text".equals(msg.type)) {
					bundle.putSerializable("velletec_data", msg);
					bundle.putString("velletec_status", "广告消息");
					intent = new Intent(context,
							TextInfoDetailActivity.class);
					intent.putExtras(bundle);
				}
				postToListeners(msg);
				return false;
			}

		}
		return true;
	}

	private Handler mainHandler;

	/**
	 * 在主线程中通知处于活动状态的监听者
	 * 
	 * @param msg
	 */
	public boolean postToListeners(final Message msg) {
		// The list and each isActive check are read on the calling thread, and each onPushMessage
		// call runs later on the main thread. Returns true if at least one listener was active,
		// and false when the list is null or empty.
		boolean handled = false;
		if (MsgReceiver.listeners != null) {
			final int len = MsgReceiver.listeners.size();
			for (int i = 0; i < len; i++) {
				final MessageHandler h1 = MsgReceiver.listeners.get(i);
				if (h1.isActive()) {
					// h1 is final per iteration, so each posted runnable calls its own listener.
					mainHandler.post(new Runnable() {

						@Override
						public void run() {
							if (h1.onPushMessage(msg)) {

							}
						}
					});
					handled = true;
				}
			}

		}
		return handled;
	}

	public ExpressOperations getCacheHolder() {
		return cacheHolder;
	}

	@Override
	public void run() {

		running.compareAndSet(false, true);
		while (running.get()) {
			try {
				// take blocks until a message arrives. An interrupt or an exception from handling
				// is printed and the loop continues while running is true.
				Message msg = messageQueue.take();
				if (msg != null)
					handleExpressMessage(context, msg);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		running.compareAndSet(true, false);
	}

}
