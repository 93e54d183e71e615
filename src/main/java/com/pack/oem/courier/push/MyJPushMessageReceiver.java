/*
 * Receives the push SDK's results for alias, tag, tag-check and mobile-number operations. Each of
 * the four callbacks passes the result to the shared TagAliasOperatorHelper, logs it, and then
 * lets the superclass handle it.
 */
package com.pack.oem.courier.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ralsania.mode.util.Logger;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		// The helper sees the result before the superclass handler runs.
		TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
		Logger.d("[MyJPushMessageReceiver] onAliasOperatorResult: " + jPushMessage.toString());
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
		Logger.d("[MyJPushMessageReceiver] onCheckTagOperatorResult: " + jPushMessage.toString());
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		// Mobile-number results take the same path as alias and tag results.
		TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
		Logger.d("[MyJPushMessageReceiver] onMobileNumberOperatorResult: " + jPushMessage.toString());
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
		Logger.d("[MyJPushMessageReceiver] onTagOperatorResult: " + jPushMessage.toString());
		// The superclass call comes last, after logging.
		super.onTagOperatorResult(context, jPushMessage);
	}
}
