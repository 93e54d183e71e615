package com.alibaba.sdk.android.oss.internal;

/** Stand-in for Aliyun OSS's running upload: it can be cancelled. */
public class OSSAsyncTask {
    private volatile boolean canceled;
    public Thread thread;

    public void cancel() {
        canceled = true;
        if (thread != null) thread.interrupt();
    }

    public boolean isCanceled() {
        return canceled;
    }
}
