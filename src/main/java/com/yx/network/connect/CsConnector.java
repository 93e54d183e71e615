/*
 * Fetches server addresses from get_addr on a pool thread, hands the rtpp and stun entries to
 * UGoManager, then loads the returned CS address list into TcpManager and opens the TCP link.
 * connectCs drives the flow. It calls applyServerList on every parsed response before it checks
 * the CS list, so rtpp and stun settings are applied even when the response is not a success. The
 * result of TcpManager.connect is reported through the optional callback.
 */
package com.yx.network.connect;

import android.content.Context;

import com.gl.softphone.CallTypes.OptionalText;
import com.gl.softphone.CallTypes.ResultText;
import com.gl.softphone.UGoManager;
import com.yx.core2.SdkConfig;
import com.yx.core3.ThreadPool;
import com.yx.e.h.net.ResultCallback;
import com.yx.e.h.api.ApiClient;
import com.yx.e.h.cs.result.CsResult;
import com.yx.e.h.net.ReportCallback;
import com.yx.network.tcp.TcpManager;
import com.yx.util.AppLogger;
import com.yx.util.NetworkTypeUtil;
import com.yx.util.NetworkValidator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CS服务器连接处理
 */
public class CsConnector
{

	public static void connectCs(final Context context, final ResultCallback callback)
	{
		// connectCs returns at once, because the request and the blocking TCP connect are started
		// from ThreadPool rather than on the caller's thread.
		ThreadPool.execute(new Runnable()
		{
			@Override
			public void run()
			{
				ApiClient.getInstance().getaddr(context, new ReportCallback()
				{
					@Override
					public void onSuccess(Object body)
					{
						String json = (String) body;
						AppLogger.logInfo(SdkConfig.usdkTag, "getCsAndConnectTcp json=" + json);
						CsResult csResult = CsResult.parse(json);
						if (csResult != null)
						{
							applyServerList(context,csResult);
							if (csResult.isSuccess() && csResult.cs != null && csResult.cs.data != null && csResult.cs.data.addrs.size() > 0)
							{
								// The list is replaced, not merged, so addresses from an earlier
								// response are gone before connect reads it.
								TcpManager.imServerAddresses.clear();
								TcpManager.imServerAddresses.addAll(csResult.cs.data.addrs);
								// connect returns whether the link came up: true leads to
								// onSuccess(null) and false to onFailure(null).
								boolean isConnected = TcpManager.getInstance().connect(context);
								AppLogger.logInfo(SdkConfig.usdkTag, "getCsAndConnectTcp isConnected=" + isConnected);
								if (isConnected)
								{
									if (callback != null)
									{
										callback.onSuccess(null);
									}
								}
								else
								{
									if (callback != null)
									{
										callback.onFailure(null);
									}
								}
							}
						}
					}

					@Override
					public void onFailure(Object error)
					{
						// A request failure passes its error object through unchanged, and a null
						// callback simply gets no report.
						if (callback != null)
						{
							callback.onFailure(error);
						}
					}
				});
			}
		});

	}

	public static void applyServerList(Context context,CsResult csResult)
	{
		if (csResult != null) {

			// Only the first 10 rtpp entries are read. Each must be an IP alone or ip:port with a
			// valid port; anything else, such as text with two colons, is skipped.
			if (csResult.rtpp != null && csResult.rtpp.data != null && csResult.rtpp.data.addrs != null) {
				int max_num = 10;
				try {
					List<String> addresses = csResult.rtpp.data.addrs;
					JSONArray jsonArray = new JSONArray();
					for (int i = 0; i < Math.min(max_num, addresses.size()); i++) {
						JSONObject jsonObject = new JSONObject();
						String address = addresses.get(i);
						String[] split = address.split(":");
						String port = "0";
						if (split.length == 2 && NetworkValidator.isValidIp(split[0]) && NetworkValidator.isValidPort(split[1]) || split.length == 1 && NetworkValidator.isValidIp(split[0])) {
							try {
								if (split.length == 2) {
									// Parsing and printing again drops leading zeros, so port text
									// 05060 becomes 5060. With no port part the default 0 is kept.
									port = String.valueOf(Integer.valueOf(split[1]));
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							jsonObject.put("ip", split[0]);
							jsonObject.put("port", Integer.valueOf(port));
							jsonArray.put(jsonObject);
						}
					}
					// The list is passed with code 3 only when at least one entry survived, as
					// text like [{"ip":...,"port":5060}] with its length set alongside.
					if (jsonArray.length() > 0) {
						ResultText result = new ResultText();
						result.text = jsonArray.toString();
						result.length = result.text.length();
						UGoManager.getInstance().a(3, result, 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// b receives the current network type whether or not stun addresses came back.
			int networkType = NetworkTypeUtil.getNetworkType(context);
			if (csResult.stun != null && csResult.stun.data != null && csResult.stun.data.addrs != null) {
				int max_num = 10;
				try {
					List<String> addresses = csResult.stun.data.addrs;
					for (int i = 0; i < Math.min(max_num, addresses.size()); i++) {
						// Only the first valid IP among the first 10 stun entries is passed,
						// enabled, with code 2, and the loop breaks after it.
						if (!NetworkValidator.isValidIp(addresses.get(i))) {
							continue;
						}
						OptionalText result = new OptionalText();
						result.enabled = true;
						result.text = addresses.get(i);
						UGoManager.getInstance().a(2, result, 0);
						break;
					}
					UGoManager.getInstance().b(networkType);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				UGoManager.getInstance().b(networkType);
			}
		}
	}
}
