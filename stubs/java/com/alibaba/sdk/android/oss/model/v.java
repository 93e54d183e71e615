package com.alibaba.sdk.android.oss.model;

/** Stand-in: PutObjectResult under its obfuscated name; a() the ETag, d() the request id. */
public class v extends PutObjectResult {
    public v(int statusCode, String eTag, String requestId) {
        super(statusCode, eTag, requestId);
    }
}
