package com.alibaba.sdk.android.oss.model;

/** Stand-in: PutObjectRequest under its obfuscated name; a(callback) sets the progress callback. */
public class u extends PutObjectRequest {
    public u(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }

    public void a(com.alibaba.sdk.android.oss.a.b<u> callback) {
    }
}
