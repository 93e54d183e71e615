package com.alibaba.sdk.android.oss.callback;

/** Stand-in for Aliyun OSS's upload progress callback (obfuscated name a.b). */
public interface OSSProgressCallback<Req> {
    void onProgress(Req request, long currentSize, long totalSize);
}
