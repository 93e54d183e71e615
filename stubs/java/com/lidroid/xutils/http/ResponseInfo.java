// Stand-in for xUtils 2's ResponseInfo: the result of a successful request (the body text, or the
// downloaded file) together with the HTTP response whose headers it exposes.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class ResponseInfo<T> {

    private final HttpResponse response;
    public final T result;
    public final boolean resultFormCache;

    public ResponseInfo(HttpResponse response, T result, boolean resultFormCache) {
        this.response = response;
        this.result = result;
        this.resultFormCache = resultFormCache;
    }

    /** The first response header of that name, or null (also when there is no response). */
    public Header getFirstHeader(String name) {
        return response == null ? null : response.getFirstHeader(name);
    }
}
