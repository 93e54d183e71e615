/*
 * Performs blocking HTTP GET and POST calls with HttpURLConnection and reports each outcome
 * through a ResultCallback. doGet and doPost do the work; the sync variants run them on the
 * caller's thread, the async ones on a new thread per call, which is then also the thread the
 * callback runs on. A 200 response yields its whole body as a string via onSuccess; any other
 * status yields the status code as text via onFailure, and an exception yields its message.
 */
package com.yx.e.h.http;

import android.content.Context;
import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.e.h.net.HttpRequester;
import com.yx.e.h.net.ResultCallback;
import com.yx.util.AppLogger;
import com.yx.util.BitmapDownloader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpRequestSender implements HttpRequester{
	
	
	/*http get 请求*/
	private void doGet(Context context, String url,ResultCallback resultCallback) {
		// Declared outside the try so the catch can disconnect it.
		HttpURLConnection httpURLConnection = null;
		
		try {
			URL target = new URL(url);
			
			AppLogger.logInfo(SdkConfig.usdkTag , "http request target=" + target);
			
			httpURLConnection = (HttpURLConnection) target.openConnection();
			
			// Both timeouts are 5000 ms; exceeding either throws into the catch, which reports the
			// exception's message.
			httpURLConnection.setReadTimeout(5000);
			httpURLConnection.setConnectTimeout(5000);
			
			httpURLConnection.connect();
			
			// Only status 200 counts as success; a 204 or any other 2xx also goes to onFailure.
			if(httpURLConnection.getResponseCode()==200){
				
				InputStream inputStream = httpURLConnection.getInputStream();
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				// Reads in 1024-byte chunks until end of stream, so the whole body is held in
				// memory.
				while ((len=inputStream.read(buffer)) != -1 ) {
					
					baos.write(buffer, 0, len);
				}
				
				inputStream.close();
				baos.close();
				
				// Decodes with the platform default charset.
				String result = new String(baos.toByteArray());
				
				AppLogger.logInfo(SdkConfig.usdkTag , "http result=" + result);
				
				// onSuccess runs inside the try, so an exception it throws is caught below and
				// onFailure then also runs.
				resultCallback.onSuccess(result);

			}else{
				
				String responseCode = String.valueOf(httpURLConnection .getResponseCode());
				
				AppLogger.logInfo(SdkConfig.usdkTag , "http request fail getResponseCode=" + responseCode);
				
				// The failure value is the status code as text, for example "404".
				resultCallback.onFailure(responseCode);
				httpURLConnection.disconnect();
			}
			
		} catch (Exception e) {
			
			String message = e.getMessage();
			
			AppLogger.logInfo(SdkConfig.usdkTag , "http request fail Exception=" + message);
			
			// The message can be null for exceptions that carry none.
			resultCallback.onFailure(message);
			
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		
	}
	
	
	/* http Post请求 */
	private void doPost(final Context context,final String url,
			final Map<String, Object> optParams,ResultCallback resultCallback) {

		// Kept outside the try so finally can close it whatever happens.
		OutputStream outputStream = null;
		HttpURLConnection httpURLConnection = null;
		
		try {

			URL target = new URL(url);
			
			AppLogger.logInfo(SdkConfig.usdkTag , "http request target="+target);

			httpURLConnection = (HttpURLConnection) target
					.openConnection();

			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setReadTimeout(5000);
			httpURLConnection.setConnectTimeout(5000);
			// The form body is built before the headers so Content-Length can be set from it.
			String query = BitmapDownloader.buildQuery(optParams);
			
			// 请求体含会话token，只记录长度
			AppLogger.logInfo(SdkConfig.usdkTag , "http request body length=" + query.length());

			httpURLConnection.setRequestProperty("Connection", "keep-alive");
			// Content-Length counts the bytes of the default-charset encoding, the same bytes
			// written below.
			httpURLConnection.setRequestProperty("Content-Length",String.valueOf(query.getBytes().length));
			httpURLConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			
			UserSession userSession = UserSession.getInstance();
			String ssid = userSession.getSsidFromPrefs(context);
			
			// The stored ssid goes in the thirdac header only when it is non-empty.
			if(!TextUtils.isEmpty(ssid))
				httpURLConnection.addRequestProperty("thirdac", ssid);
			
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);

			// getOutputStream opens the connection, so no explicit connect is needed here.
			outputStream = httpURLConnection.getOutputStream();
			outputStream.write(query.getBytes());
			outputStream.flush();
			
			// Same status handling as doGet: only 200 is success.
			if (httpURLConnection.getResponseCode() == 200) {
				
				InputStream inputStream = httpURLConnection.getInputStream();
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len=inputStream.read(buffer)) != -1 ) {
					
					baos.write(buffer, 0, len);
				}
				
				inputStream.close();
				baos.close();
				
				String result = new String(baos.toByteArray());
				
				AppLogger.logInfo(SdkConfig.usdkTag , "http result=" + result);
				
				resultCallback.onSuccess(result);
				
			}else{
				
				String responseCode = String.valueOf(httpURLConnection .getResponseCode());
				
				AppLogger.logInfo(SdkConfig.usdkTag , "http request fail getResponseCode=" + responseCode);
				
				resultCallback.onFailure(responseCode);
				httpURLConnection.disconnect();
			}

		} catch (Exception e) {
			
			String message = e.getMessage();
			
			AppLogger.logInfo(SdkConfig.usdkTag , "http request fail Exception=" + message);
			
			resultCallback.onFailure(message);
			
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}finally{
			
			if(outputStream != null){
				
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/* http get异步请求 */
	@Override
	public void getAsync(final Context context,final String url,final ResultCallback callback){
		
		// A new unpooled thread per call; callback methods run on it, not on the UI thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				doGet(context, url, callback);
				
			}
		}).start();
	}
	
	
	/* http Post异步请求 */
	@Override
	public void postAsync(final Context context,final String url,final Map<String, Object> optParams,final ResultCallback callback){
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				doPost(context, url, optParams, callback);
			}
		}).start();
	}
	
	/* http get同步请求 */
	@Override
	public void getSync(final Context context,final String url,final ResultCallback callback){
	
		// Blocks the calling thread until the request finishes and the callback has run.
		doGet(context, url, callback);

	}
	
	
	/* http Post同步请求 */ 
	@Override
	public void postSync(final Context context,final String url,final Map<String, Object> optParams,final ResultCallback callback){
		
		// Blocks the calling thread as getSync does.
		doPost(context, url, optParams, callback);

	}



}
