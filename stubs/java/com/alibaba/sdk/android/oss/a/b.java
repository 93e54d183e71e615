package com.alibaba.sdk.android.oss.a;

/** Stand-in: OSSProgressCallback under its obfuscated name (the app gives it no body). */
public interface b<Req> {
}
