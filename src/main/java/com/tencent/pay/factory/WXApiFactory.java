/*
 * Creates an IWXAPI through the open SDK's WXAPIFactory, first logging the app ID and whether
 * signature checking was requested; all three arguments pass through unchanged.
 */
package com.tencent.pay.factory;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiFactory
{
	public static IWXAPI createApi(Context context, String appId, boolean checkSignature)
	{
		android.util.Log.d("MicroMsg.PaySdk.WXFactory", "createWXAPI, appId = " + appId + ", checkSignature = " + checkSignature);
		return WXAPIFactory.createWXAPI(context, appId, checkSignature);
	}
}
