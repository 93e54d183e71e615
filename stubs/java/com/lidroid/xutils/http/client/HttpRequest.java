// Stand-in for xUtils 2's HttpRequest: only its HttpMethod enum, which callers pass to HttpUtils.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST
    }
}
