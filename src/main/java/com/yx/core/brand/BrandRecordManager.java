/*
 * Copies brand contacts from the server into the device address book, at most once per interval
 * when started through start. start checks isSyncDue and then calls syncBrandRecordLogged, which
 * wraps syncBrandRecord with a logging callback. syncBrandRecord runs on ThreadPool, downloads
 * contacts through ApiClient.getVbContacts, replaces the entries inserted last time and caches the
 * raw reply in UserSession. The static lastRunTime is shared by every caller of start, while a
 * direct call to syncBrandRecord bypasses the interval.
 */
package com.yx.core.brand;

import android.content.Context;

import com.yx.core2.SdkConfig;
import com.yx.core.bean.BrandContacts;
import com.yx.e.h.net.ResultCallback;
import com.yx.core3.ThreadPool;
import com.yx.core3.UserSession;
import com.yx.e.h.api.ApiClient;
import com.yx.e.h.net.ReportCallback;
import com.yx.util.AppLogger;

/**
 * 品牌通讯录处理
 */
public class BrandRecordManager {

	private static final String logTag = SdkConfig.usdkTag;

	/** 间隔时长，单位毫秒 */
	private static long minIntervalMs = 4 * 60 * 60 * 1000L;
	/**
	 * Zero means no sync has been allowed yet in this process; isSyncDue sets it to the time of
	 * each allowed run.
	 */
	private static long lastRunTime = 0L;

	/**
	 * 启动同步品牌通讯录
	 *
	 * @param context
	 */
	public static void start(Context context) {
		// 4小时的间隔
		if (!isSyncDue()) {
			AppLogger.logInfo(logTag, "条件不足，不能启动品牌通讯录业务处理");
			return;
		}

		syncBrandRecordLogged(context);
	}

	/**
	 * 启动同步品牌通讯录，并返回结果给调用者
	 *
	 * @param callback
	 *            异步结果回调
	 * @param context
	 *            上下文
	 */
	public static void syncBrandRecord(final Context context, final ResultCallback callback) {
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {

				AppLogger.logInfo(logTag, "开始品牌通讯录业务处理");
				UserSession.isBrandPermitted(context);

				ApiClient.getVbContacts(context, new ReportCallback() {
					@Override
					public void onSuccess(Object object) {
						try {
							// 解析商家电话本信息
							String result = (String) object;
							BrandContacts bean = BrandContacts.parse(result);

							if (bean == null) {
								notifyFailure(callback, "品牌通讯录业务处理解析数据失败 json=" + result);
								return;
							}

							// 检查是否解析成功
							if (!bean.isSuccess()) {
								notifyFailure(callback, "品牌通讯录业务处理解析数据失败 isSuccess=false");
								return;
							}
							// 清除上一次成功插入电话本的数据
							BrandContacts.removeLastInserted(context);
							// 删除相同的数据
							boolean deleted = BrandContacts.deleteContacts(context, bean);

							// The result of deleting matching entries is only logged; insertion
							// goes ahead whether or not anything was deleted.
							AppLogger.logInfo(logTag, "删除要插入的相同数据 = " + deleted);
							AppLogger.logInfo(logTag, "品牌通讯录业务处理  bean=" + bean);

							// 插入联系人到通讯录
							boolean isOk = BrandContacts.insertContacts(context, bean);
							AppLogger.logInfo(logTag, "插入商家号到通讯录 isOk=" + isOk);

							// The cached copy in UserSession is updated only when insertion
							// succeeds, so a failed insert leaves the previous cache in place.
							if (!isOk) {
								// 通讯录插入失败
								notifyFailure(callback, "数据插入通讯录失败");
							} else {
								// 成功插入到通讯录 更新本地缓存
								UserSession.setBrandContacts(context, result);
								notifySuccess(callback, "品牌通讯录业务处理插入成功");
							}
						} catch (Exception e) {
							// Any exception from parsing, deleting or inserting ends up here,
							// including a reply that is not a String, and the caller gets a fixed
							// message instead of the exception text.
							notifyFailure(callback, "品牌通讯录业务处理插入失败");
						}
					}

					@Override
					public void onFailure(Object object) {
						notifyFailure(callback, "品牌通讯录业务处理 获取数据失败");
					}
				});
			}
		});
	}

	/**
	 * 启动同步品牌通讯录
	 */
	public static void syncBrandRecordLogged(final Context context) {
		syncBrandRecord(context, new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				AppLogger.logInfo(logTag, "品牌通讯录业务处理成功 ");
			}

			@Override
			public void onFailure(Object result) {
				AppLogger.logInfo(logTag, "品牌通讯录业务处理失败 resule=" + result);
			}
		});
	}

	/**
	 * 判断是否到时间同步了
	 * 
	 * @return true表示可以发起同步了，false表示不能同步
	 */
	private static boolean isSyncDue()  {
		// The first call in a process always passes. Later calls pass once at least minIntervalMs
		// (4 h = 14,400,000 ms) has elapsed: a last run at 1,000,000 and a current time of
		// 15,400,000 give a difference of 14,400,000, so the call passes and lastRunTime moves to
		// 15,400,000. Math.abs also lets a clock that was set back by four hours or more pass. The
		// timestamp is updated before the sync runs, so a failed sync is not retried until the
		// next interval.
		long currentTime = 0L;
		long timeDinstance = 0L;

		// 第一次运行给个起始时间
		if (lastRunTime == 0L) {
			AppLogger.logInfo(logTag, "lastTime=" + lastRunTime);
			lastRunTime = System.currentTimeMillis();
			return true;
		}

		// 已经运行过，检查时间间隔
		currentTime = System.currentTimeMillis();
		timeDinstance = currentTime - lastRunTime;

		AppLogger.logInfo(logTag, "timeDinstance=" + timeDinstance + "  lastTime=" + lastRunTime + "  currentTime="
				+ currentTime);
		if (Math.abs(timeDinstance) >= minIntervalMs) {
			lastRunTime = currentTime;
			return true;
		}

		return false;
	}

	/**
	 * 返回成功回调给调用者
	 *
	 * @param callback
	 *            异步结果回调
	 * @param object
	 *            结果内容
	 */
	private static void notifySuccess(ResultCallback callback, Object object) {
		if (callback != null) {
			callback.onSuccess(object);
		}
	}

	/**
	 * 返回失败回调给调用者
	 *
	 * @param callback
	 *            异步结果回调
	 * @param object
	 *            结果内容
	 */
	private static void notifyFailure(ResultCallback callback, Object object) {
		if (callback != null) {
			callback.onFailure(object);
		}
	}

}
