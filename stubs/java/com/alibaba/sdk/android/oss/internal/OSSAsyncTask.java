package com.alibaba.sdk.android.oss.internal;

/** Stand-in for Aliyun OSS's running upload: it can be cancelled (a() is cancel under its obfuscated name). */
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

    public void a() {
        cancel();
    }
}
