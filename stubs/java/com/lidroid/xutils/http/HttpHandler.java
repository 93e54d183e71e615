// Stand-in for xUtils 2's HttpHandler: the handle of a running request, returned by
// HttpUtils.send/download. cancel() drops the connection and stops any further callback.
package com.lidroid.xutils.http;

import java.net.HttpURLConnection;

public class HttpHandler {

    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Used by HttpUtils: the connection the request is currently on. */
    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
        if (cancelled && connection != null) {
            connection.disconnect();
        }
    }
}
