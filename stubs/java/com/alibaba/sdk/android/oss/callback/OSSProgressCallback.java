package com.alibaba.sdk.android.oss.callback;

/** Stand-in for Aliyun OSS's upload progress callback. */
public interface OSSProgressCallback<Req> {
    void onProgress(Req request, long currentSize, long totalSize);
}
