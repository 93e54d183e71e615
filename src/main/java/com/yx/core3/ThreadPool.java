/*
 * Runs background work on one shared single-thread executor, created lazily with the singleton.
 * Tasks passed to execute run one at a time, in the order they were submitted. A rejected
 * submission is logged rather than thrown to the caller.
 */
package com.yx.core3;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
	ExecutorService singleExecutor;
	ExecutorService cachedExecutor;
	private static final String logTag = SdkConfig.usdkTag;

	private ThreadPool() {
		singleExecutor = Executors.newSingleThreadExecutor();
		cachedExecutor = Executors.newCachedThreadPool();
	}

	private static class ThreadPoolHolder {
		private static final ThreadPool instance = new ThreadPool();
	}

	public static ThreadPool getInstance() {
		return ThreadPoolHolder.instance;
	}
	
	public static void execute(Runnable run) {
		try {
			getInstance().getSingleExecutor().execute(run);
		} catch (Exception e) {
			AppLogger.logError(logTag, "线程池单线程运行异常 e="+e.getMessage());
		}
	}

	private ExecutorService getSingleExecutor() {
		return this.singleExecutor;
	}
}
