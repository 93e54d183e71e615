package com.ralsania.mode.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.ralsania.mode.callback.SmsCodeListener;

/**
 * 短信监听
 */
public class SmsReceiver {

	private SmsCodeListener listener;
	private SmsBroadcastReceiver receiver = null;

	public SmsReceiver(SmsCodeListener listener) {
		this.listener = listener;
	}

	/**
	 * SmsWatcherFactory,简单工厂,获取SmsReceiver的实例
	 */
	public static final class SmsWatcherFactory {
		private static volatile SmsReceiver instance;

		public static SmsReceiver getInstance(SmsCodeListener listener) {
			if (instance == null)
				instance = new SmsReceiver(listener);
			return instance;
		}

	}

	
	public void unregister(Context context) {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * 注册短信拦截广播
	 */
	public void register(Context context) {
		if (receiver == null) {
			receiver = new SmsBroadcastReceiver();
			IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			filter.setPriority(Integer.MAX_VALUE);
			context.registerReceiver(receiver, filter);
		}
	}

	private final class SmsBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (listener != null) {
				Bundle bundle = intent.getExtras();
				Object[] smses = (Object[]) bundle.get("pdus");
				for (Object pdu : smses) {
					// 每一条短信封装成pdu字节数组,需要用这个方法转换成SmsMessage
					byte[] data = (byte[]) pdu;
					SmsMessage sms = SmsMessage.createFromPdu(data);
					// 获取短信的发送者号码
					String address = sms.getDisplayOriginatingAddress();
					// 获取信息内容
					String body = sms.getDisplayMessageBody();
					listener.onSmsReceived(address, body);
				}
			}
		}
	}

}
