package com.alibaba.sdk.android.oss;

/** Stand-in for Aliyun OSS's local (network) failure. */
public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
