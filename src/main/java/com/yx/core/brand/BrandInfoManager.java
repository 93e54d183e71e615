/*
 * Fetches the app's brand information in the background and caches the raw response in UserSession
 * once it parses as a successful BrandInfo. fetchBrandInfo posts the work to ThreadPool, calls
 * ApiClient.getAppBaseInfo, checks the reply and then reports to the caller's ResultCallback.
 * syncBrandInfo makes the same call with a callback that only logs.
 */
package com.yx.core.brand;

import android.content.Context;
import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.core.bean.BrandInfo;
import com.yx.e.h.net.ResultCallback;
import com.yx.core3.ThreadPool;
import com.yx.core3.UserSession;
import com.yx.e.h.api.ApiClient;
import com.yx.e.h.net.ReportCallback;
import com.yx.util.AppLogger;

/**
 * 品牌信息 管理类
 */
public class BrandInfoManager {

	private static final String logTag = SdkConfig.usdkTag;

	/**
	 * 后台同步品牌信息
	 *
	 * @param context
	 *            上下文
	 */
	public static void syncBrandInfo(Context context) {
		fetchBrandInfo(context, new ResultCallback() {
			@Override
			public void onSuccess(Object object) {
				AppLogger.logInfo(logTag, "品牌信息业务处理成功 ");
			}

			@Override
			public void onFailure(Object object) {
				AppLogger.logInfo(logTag, "品牌信息业务处理失败 resule=" + object);
			}
		});
	}

	/**
	 * 同步品牌信息接口
	 *
	 * @param context
	 *            上下文
	 * @param callback
	 *            异步结果回调
	 */
	public static void fetchBrandInfo(final Context context, final ResultCallback callback) {
		// The request starts from a ThreadPool task, so fetchBrandInfo returns before any result
		// arrives; callback may be null, and then the outcome is only logged.
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				AppLogger.logInfo(logTag, "开始品牌信息业务处");
				ApiClient.getAppBaseInfo(context, new ReportCallback() {
					@Override
					public void onSuccess(Object object) {
						try {
							// A reply that is not a String makes this cast throw, and the catch
							// below turns that into onFailure with the same object.
							String result = (String) object;

							// 返回结果不对 直接结束
							if (TextUtils.isEmpty(result)) {
								if (callback != null) {
									callback.onFailure(object);
								}
								return;
							}
							// 解析失败或不成功 直接结束
							BrandInfo bean = BrandInfo.parse(result);
							if (bean == null || !bean.isSuccess()) {
								if (callback != null) {
									callback.onFailure(object);
								}
								return;
							}

							AppLogger.logInfo(logTag, "品牌业务处 bean=" + bean);
							// The raw JSON string is stored, not the parsed bean, and only after
							// both the empty check and isSuccess pass; on success the caller
							// receives that same raw string.
							UserSession.setBrandInfo(context, result);
							if (callback != null) {
								callback.onSuccess(object);
							}

						} catch (Exception e) {
							AppLogger.logError(logTag, "品牌业务处理异常 e=" + e.getLocalizedMessage());
							if (callback != null) {
								callback.onFailure(object);
							}
						}
					}

					@Override
					public void onFailure(Object object) {
						try {
							// The caller is notified whether or not the reply can be read as a
							// String.
							String json = (String) object;
							AppLogger.logError(logTag, "品牌业务处失败 json=" + json);
						} catch (Exception e1) {
							AppLogger.logError(logTag, "品牌业务处理异常 e=" + e1.getLocalizedMessage());
						}
						if (callback != null) {
							callback.onFailure(object);
						}
					}
				});
			}
		});

	}
}
