package com.alibaba.sdk.android.oss.internal;

/** Stand-in: OSSAsyncTask under its obfuscated name. */
public class e extends OSSAsyncTask {
}
