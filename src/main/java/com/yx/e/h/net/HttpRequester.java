/*
 * Contract for GET and POST requests to a URL, each in an asynchronous and a synchronous form,
 * reporting the outcome through a ResultCallback.
 */
package com.yx.e.h.net;

import android.content.Context;

import java.util.Map;

public interface HttpRequester {
    void getAsync(Context context, String url, ResultCallback callback);

    void postAsync(Context context, String url, Map<String, Object> params, ResultCallback callback);

    void getSync(Context context, String url, ResultCallback callback);

    void postSync(Context context, String url, Map<String, Object> params, ResultCallback callback);
}
