package com.pack.oem.courier.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.pack.oem.courier.ResourceIds;

/**
 * The storage client for photo uploads (bucket "kdwz"). The storage service is reached at
 * server_url + "/oss", where this machine's stand-in server keeps the uploaded files.
 */
public class OssClientFactory {
    private static OSSClient client;

    public static synchronized OSSClient getClient(Context context) {
        String endpoint = context.getString(ResourceIds.StringIds.server_url) + "/oss";
        if (client == null || !client.getEndpoint().equals(endpoint)) {
            client = new OSSClient(endpoint);
        }
        return client;
    }
}
