package com.alibaba.sdk.android.oss.a;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/** Stand-in: OSSCompletedCallback under its obfuscated name; a(req, result) is success, a(req, ce, se) failure. */
public interface a<Req, Res> {
    void a(Req request, Res result);

    void a(Req request, ClientException clientException, ServiceException serviceException);
}
