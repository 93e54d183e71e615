package com.tencent.pay.factory;

import android.content.Context;

import com.tencent.pay.util.WXLogger;

public class WXApiFactory
{
	public static WXApi createApi(Context context, String appId, boolean checkSignature)
	{
		WXLogger.log("MicroMsg.PaySdk.WXFactory", (new StringBuilder()).append("createWXAPI, appId = ").append(appId).append(", checkSignature = ").append(checkSignature).toString());
		// Every call builds a new WXApiImpl and nothing is cached, so callers keep the instance
		// they get.
		return new WXApiImpl(context, appId, checkSignature);
	}
}
