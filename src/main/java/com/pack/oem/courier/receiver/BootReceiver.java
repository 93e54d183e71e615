/*
 * Starts the message notification service whenever its broadcast arrives, logging the broadcast's
 * action first.
 */
package com.pack.oem.courier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pack.oem.courier.service.MsgNotifyService;
import com.ralsania.mode.util.Logger;

/**
 * @说明: 开机启动服务
 */
public class BootReceiver extends BroadcastReceiver{

	public BootReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("BootReceiver--onReceive"+intent.getAction());
		Intent i = new Intent(context,MsgNotifyService.class);
        // The bundle is empty, so the service receives no extra data from this path.
        Bundle bundle = new Bundle();
        i.putExtras(bundle);
		context.startService(i);
	}

}
