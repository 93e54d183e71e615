/*
 * Keeps one static MqReceiveThread that connects with MqClient, subscribes to a queue and exchange
 * with the user id, and broadcasts every non-blank message it receives. The queue and exchange
 * names are kept in preferences. onStartCommand updates them from intent extras and replaces the
 * thread when either name changes. onStatusChanged stops the thread when there is no network and
 * starts or resumes it otherwise. Stopping only clears flags; the loop ends after its current
 * receive call returns.
 */
package com.pack.oem.courier.service;

import android.content.Intent;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.network.ConnectStatus;
import com.ralsania.mode.service.BaseService;
import com.ralsania.mode.util.NetworkUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.velletec.push.util.MqClient;
import com.velletec.push.util.MqData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * mq 推送 使用
 * 
 */
public class MsgNotifyService extends BaseService {

	/**
	 * Built in onCreate, and rebuilt in onStartCommand if null; the thread reads it when run
	 * begins.
	 */
	private MqData mqData;

	public class MqReceiveThread extends Thread {
		/**
		 * started means start() has been called and run has not finished; receiving keeps the loop
		 * going. startReceiving sets both, stopReceiving clears both, and the end of run clears
		 * started.
		 */
		AtomicBoolean started = new AtomicBoolean(false);
		AtomicBoolean receiving = new AtomicBoolean(false);
		String queueName;
		String exchange;
		private MqClient mqClient;

		/**
		 * Runs on the receive thread, so that thread waits 30 seconds before clearing its flags
		 * and stopping the service.
		 */
		private void shutdownService() {
			sleepSeconds(30);
			stopReceiving();
			stopSelf();
		}

		/**
		 * Does not interrupt the thread; the loop sees the change after its current receiveMessage
		 * call returns.
		 */
		public synchronized void stopReceiving() {
			started.compareAndSet(true, false);
			receiving.compareAndSet(true, false);
		}

		/**
		 * If the thread is already started with the same names, nothing happens. If the names
		 * differ, only the fields change; a running thread keeps its old subscription, which is
		 * why onStartCommand replaces the thread instead.
		 */
		public synchronized void startReceiving(String queueName, String exchange) {
			if (isStarted()) {
				if (queueName.equals(this.queueName)
						&& exchange.equals(this.exchange)) {
					return;
				}
			}

			this.queueName = queueName;
			this.exchange = exchange;
			Logger.d("startReceive()开始启动queueName=" + queueName + ",exchange="
					+ exchange);
			try {
				if (!isStarted()) {
					receiving.set(true);
					started.set(true);
					// A Thread can be started only once; a second start() throws
					// IllegalThreadStateException, which the catch below handles.
					start();
				}
			} catch (IllegalThreadStateException e) {
				Logger.d("已经启动过了" + e.getMessage());
				started.compareAndSet(false, true);
				e.printStackTrace();
			}
		}

		public boolean isStarted() {
			return started.get();
		}

		@Override
		public void run() {
			Logger.d("重新启动了MsgRecvThread()--" + queueName + ",exchange="
					+ exchange);
			try {
				// A failure to connect or subscribe goes to the outer catch, which skips the loop
				// and then clears started.
				mqClient = new MqClient(mqData);
				mqClient.connect();
				Logger.d("------>initConnection end");
				mqClient.subscribe(queueName, exchange,
						CompontApplication.uid);
				Logger.d("==========>" + queueName);
				while (receiving.get()) {
					try {
						if (mqClient != null) {
							// receiveMessage is given 3000; a null or blank result is not
							// broadcast.
							String msg = mqClient.receiveMessage(3 * 1000);
							if (!StringUtils.isBlank(msg)) {
								Logger.d(queueName + "-MsgRecv-msg=" + msg);
								// 发送消息
								Intent intent = new Intent(msgReceiverAction);
								intent.putExtra(ApiUrls.msgKeyPrefix, msg);
								sendBroadcast(intent);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any error while receiving ends the loop after shutdownService.
						shutdownService();
						break;
					}
					if (!receiving.get()) {
						break;
					}
				}
				// Channel first, then connection, each only if still open.
				if (mqClient.channel.isOpen()) {
					mqClient.channel.close();
				}
				if (mqClient.connection.isOpen()) {
					mqClient.connection.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			started.compareAndSet(true, false);
		}
	}

	/**
	 * Static, so the thread outlives a single service instance; onStatusChanged changes it under
	 * the class lock.
	 */
	private static MqReceiveThread receiveThread;

	@Override
	public void onStatusChanged(ConnectStatus connectStatus) {
		synchronized (MsgNotifyService.class) {
			switch (connectStatus) {
			case none:
				if (receiveThread != null) {
					receiveThread.stopReceiving();
					receiveThread = null;
				}
				break;

			default:
				// A terminated Thread cannot be restarted, so a new one is created.
				if (receiveThread == null
						|| receiveThread.getState() == Thread.State.TERMINATED) {
					receiveThread = new MqReceiveThread();
				}
				PrefsStore pref = BaseApplication.getInstance().getPreferences();
				String queueName = pref.getString(this,
						"extra_queueName", "");
				String exchange = pref.getString(this,
						"extra_exchange", "");

				receiveThread.startReceiving(queueName, exchange);
				break;
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// These actions are read before any thread starts, since the receive loop uses
		// msgReceiverAction for every broadcast.
		destroyAction = getString(ResourceIds.StringIds.action_service_delete);
		msgReceiverAction = getString(ResourceIds.StringIds.action_pushmsg_notify);
		mqData = new MqData(getString(ResourceIds.StringIds.host_ip), 5672, "/",
				getString(ResourceIds.StringIds.app_mq_account),
				getString(ResourceIds.StringIds.app_mq_account));
	}

	@Override
	public void onDestroy() {
		Logger.d("MsgNotifyService == onDestroy");
		if (receiveThread != null) {
			receiveThread.stopReceiving();
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		boolean needRestart = false;
		Logger.d("RubbitMQService is star");
		if (mqData == null) {
			mqData = new MqData(getString(ResourceIds.StringIds.host_ip), 5672,
					"/", getString(ResourceIds.StringIds.app_mq_account),
					getString(ResourceIds.StringIds.app_mq_account));
		}
		PrefsStore pref = BaseApplication.getInstance().getPreferences();
		String queueName = pref.getString(this,
				"extra_queueName", "");
		String exchange = pref.getString(this,
				"extra_exchange", "");

		// A sticky restart may deliver a null intent; the names stored in preferences are then
		// used.
		if (intent != null) {
			if (intent.hasExtra("extra_queueName")) {
				String q = intent.getStringExtra("extra_queueName");
				// Only a non-null value that differs from the stored one is saved and forces a
				// restart. For example, stored "q1" and extra "q2" save "q2" and set needRestart.
				if (q != null && !queueName.equals(q)) {
					pref.putString(
							this,
							"extra_queueName",
							q);
					queueName = q;
					needRestart = true;
				}
			}

			if (intent.hasExtra("extra_exchange")) {
				String q = intent.getStringExtra("extra_exchange");
				if (q != null && !exchange.equals(q)) {
					pref.putString(
							this,
							"extra_exchange",
							q);
					exchange = q;
					needRestart = true;
				}
			}
		}

		// Stopping and dropping the old thread makes the block below create a new one with the new
		// names.
		if (needRestart) {
			if (receiveThread != null) {
				receiveThread.stopReceiving();
				receiveThread = null;
			}
		}

		Logger.d("onStartCommand()---" + needRestart + "<重启="
				+ (needRestart || null == receiveThread
						|| !receiveThread.isStarted()) + "\n" + queueName);

		// The thread starts only when there is a network connection; otherwise starting is left to
		// onStatusChanged.
		if (null == receiveThread || !receiveThread.isStarted()) {
			ConnectStatus status = NetworkUtils.getConnectStatus(this);
			if (status != ConnectStatus.none) {
				if (receiveThread == null
						|| receiveThread.getState() == Thread.State.TERMINATED) {
					receiveThread = new MqReceiveThread();
				}
				receiveThread.startReceiving(queueName, exchange);
			}
		}
		return super.onStartCommand(intent, START_STICKY, startId);
	}
}
