// Stand-in for xUtils 2's HttpUtils: sends HTTP requests over HttpURLConnection on a shared pool
// of background threads and reports to a RequestCallBack on the Android main thread (onStart, then
// onLoading while the response body arrives, then onSuccess or onFailure). send() delivers the
// response body as text; download() writes it to a file. A status of 300 or more is a failure.
// A refused connection fails with an HttpException caused by HttpHostConnectException, a connect
// timeout by ConnectTimeoutException, a read timeout by SocketTimeoutException.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.DefaultSSLSocketFactory;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.message.BasicHttpResponse;

public class HttpUtils {

    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private static final long PROGRESS_INTERVAL_MS = 200;

    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "HttpUtils #" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });

    static {
        POOL.allowCoreThreadTimeOut(true);
    }

    private int connectTimeout;
    private int readTimeout;
    private int retryCount;
    private DefaultSSLSocketFactory sslSocketFactory;
    private Charset responseTextCharset = Charset.forName("UTF-8");

    public HttpUtils() {
        this(DEFAULT_TIMEOUT);
    }

    /** Connect and read timeout, in milliseconds. */
    public HttpUtils(int connTimeout) {
        connectTimeout = connTimeout;
        readTimeout = connTimeout;
    }

    /** Connect timeout, in milliseconds. */
    public HttpUtils configTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    /** Read (socket) timeout, in milliseconds. */
    public HttpUtils configSoTimeout(int timeout) {
        readTimeout = timeout;
        return this;
    }

    /** How often a request that failed with an I/O error is sent again. */
    public HttpUtils configRequestRetryCount(int count) {
        retryCount = Math.max(0, count);
        return this;
    }

    /** Number of requests that run at the same time (shared by all HttpUtils). */
    public HttpUtils configRequestThreadPoolSize(int size) {
        synchronized (POOL) {
            if (size > POOL.getMaximumPoolSize()) {
                POOL.setMaximumPoolSize(size);
                POOL.setCorePoolSize(size);
            } else if (size > 0) {
                POOL.setCorePoolSize(size);
                POOL.setMaximumPoolSize(size);
            }
        }
        return this;
    }

    /** TLS setup used for https URLs. */
    public HttpUtils configSSLSocketFactory(DefaultSSLSocketFactory factory) {
        sslSocketFactory = factory;
        return this;
    }

    /** Charset in which send() decodes response bodies. */
    public HttpUtils configResponseTextCharset(String charsetName) {
        responseTextCharset = Charset.forName(charsetName);
        return this;
    }

    public HttpHandler send(HttpMethod method, String url, RequestCallBack<String> callBack) {
        return send(method, url, null, callBack);
    }

    public HttpHandler send(HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
        return start(new Call<String>(method, url, params, null, callBack));
    }

    /**
     * Fetches url into the file target. autoResume and autoRename are not supported (the app passes
     * false): an existing file is overwritten, and a failed download leaves no file behind.
     */
    public HttpHandler download(HttpMethod method, String url, String target, RequestParams params,
                                boolean autoResume, boolean autoRename, RequestCallBack<File> callBack) {
        return start(new Call<File>(method, url, params, new File(target), callBack));
    }

    private HttpHandler start(final Call<?> call) {
        call.post(new Runnable() {
            @Override
            public void run() {
                call.callBack.onStart();
            }
        });
        POOL.execute(call);
        return call.handler;
    }

    /** One request: runs on a pool thread, posts its callbacks to the main thread. */
    private final class Call<T> implements Runnable {
        final HttpHandler handler = new HttpHandler();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        final HttpMethod method;
        final String url;
        final RequestParams params;
        final File target;
        final RequestCallBack<T> callBack;
        // settings as they were when the request was made
        final int connectTimeout = HttpUtils.this.connectTimeout;
        final int readTimeout = HttpUtils.this.readTimeout;
        final int retryCount = HttpUtils.this.retryCount;
        final DefaultSSLSocketFactory sslSocketFactory = HttpUtils.this.sslSocketFactory;
        final Charset charset = responseTextCharset;

        Call(HttpMethod method, String url, RequestParams params, File target, RequestCallBack<T> callBack) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.target = target;
            this.callBack = callBack;
        }

        /** Runs r on the main thread unless the request has been cancelled by then. */
        void post(final Runnable r) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (!handler.isCancelled()) {
                        r.run();
                    }
                }
            });
        }

        @Override
        public void run() {
            for (int attempt = 0; ; attempt++) {
                try {
                    execute();
                    return;
                } catch (IOException e) {
                    if (handler.isCancelled()) {
                        return;
                    }
                    if (attempt >= retryCount) {
                        fail(new HttpException(e), e.getMessage());
                        return;
                    }
                } catch (RuntimeException e) {
                    fail(new HttpException(e), e.getMessage());
                    return;
                }
            }
        }

        @SuppressWarnings("unchecked")
        private void execute() throws IOException {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            handler.setConnection(conn);
            try {
                if (conn instanceof HttpsURLConnection && sslSocketFactory != null) {
                    sslSocketFactory.applyTo((HttpsURLConnection) conn);
                }
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                conn.setUseCaches(false);
                conn.setRequestMethod(method.name());
                if (params != null) {
                    for (RequestParams.HeaderItem h : params.getHeaders()) {
                        conn.addRequestProperty(h.header.getName(), h.header.getValue());
                    }
                }
                HttpEntity body = null;
                if (method == HttpMethod.POST) {
                    body = params == null ? null : params.getEntity();
                    conn.setDoOutput(true);
                    if (body == null) {
                        conn.setFixedLengthStreamingMode(0);
                    } else {
                        if (body.getContentType() != null) {
                            conn.setRequestProperty("Content-Type", body.getContentType().getValue());
                        }
                        long length = body.getContentLength();
                        if (length >= 0) {
                            conn.setFixedLengthStreamingMode(length);
                        } else {
                            conn.setChunkedStreamingMode(0);
                        }
                    }
                }
                connect(conn, u);
                if (conn.getDoOutput()) {
                    OutputStream out = conn.getOutputStream();
                    if (body != null) {
                        body.writeTo(out);
                    }
                    out.close();
                }
                int status = conn.getResponseCode();
                String reason = conn.getResponseMessage();
                if (status >= 300) {
                    String message = reason != null ? reason : "HTTP " + status;
                    fail(new HttpException(status + " " + message), message);
                    return;
                }
                BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, reason);
                for (int i = 0; conn.getHeaderField(i) != null; i++) {
                    String name = conn.getHeaderFieldKey(i);
                    if (name != null) {
                        response.addHeader(name, conn.getHeaderField(i));
                    }
                }
                long total = conn.getContentLengthLong();
                InputStream in = conn.getInputStream();
                final T result;
                try {
                    result = target == null ? (T) readText(in, total) : (T) readToFile(in, total);
                } finally {
                    in.close();
                }
                final ResponseInfo<T> info = new ResponseInfo<T>(response, result, false);
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(info);
                    }
                });
            } finally {
                conn.disconnect();
            }
        }

        private String readText(InputStream in, long total) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes, total);
            return new String(bytes.toByteArray(), charset);
        }

        private File readToFile(InputStream in, long total) throws IOException {
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create directory " + parent);
            }
            boolean done = false;
            OutputStream out = new FileOutputStream(target);
            try {
                copy(in, out, total);
                done = true;
            } finally {
                out.close();
                if (!done) {
                    target.delete();
                }
            }
            return target;
        }

        /** Copies in to out, posting onLoading now and then and once at the end. */
        private void copy(InputStream in, OutputStream out, final long total) throws IOException {
            byte[] buf = new byte[8192];
            long current = 0;
            long lastReport = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    loading(total, current);
                }
            }
            loading(total, current);
        }

        private void loading(final long total, final long current) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onLoading(total, current, false);
                }
            });
        }

        private void fail(final HttpException error, final String message) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(error, message);
                }
            });
        }
    }

    /** Connects, giving connect failures the exception types callers tell apart. */
    private static void connect(HttpURLConnection conn, URL u) throws IOException {
        try {
            conn.connect();
        } catch (SocketTimeoutException e) {
            ConnectTimeoutException timeout = new ConnectTimeoutException("Connect to " + u.getHost() + ":"
                    + port(u) + " timed out");
            timeout.initCause(e);
            throw timeout;
        } catch (ConnectException e) {
            throw new HttpHostConnectException(e, new HttpHost(u.getHost(), port(u), u.getProtocol()));
        }
    }

    private static int port(URL u) {
        return u.getPort() != -1 ? u.getPort() : u.getDefaultPort();
    }
}
