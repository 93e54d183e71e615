package com.pack.oem.courier.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.pack.oem.courier.R;

/**
 * The storage client for photo uploads (bucket "kdwz"). Its endpoint is the string resource
 * oss_endpoint, which points at this machine's stand-in server.
 */
public class OssClientFactory {
    private static OSSClient client;

    public static synchronized OSSClient getClient(Context context) {
        if (client == null) {
            client = new OSSClient(context.getString(R.string.oss_endpoint));
        }
        return client;
    }
}
