package com.alibaba.sdk.android.oss.model;

/** Stand-in for Aliyun OSS's answer to an upload: the object's ETag and the request id. */
public class PutObjectResult {
    private final String eTag, requestId;
    private final int statusCode;

    public PutObjectResult(int statusCode, String eTag, String requestId) {
        this.statusCode = statusCode;
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public String getETag() { return eTag; }
    public String getRequestId() { return requestId; }
    public int getStatusCode() { return statusCode; }

    @Override
    public String toString() {
        return "PutObjectResult{status=" + statusCode + ", eTag=" + eTag + "}";
    }
}
