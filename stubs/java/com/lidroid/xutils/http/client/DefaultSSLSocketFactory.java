// Stand-in for xUtils 2's DefaultSSLSocketFactory: the TLS setup HttpUtils.configSSLSocketFactory
// takes, which accepts any server certificate and host name (as the app's self-signed servers need).
// The TLS context is made on the first https request.
package com.lidroid.xutils.http.client;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class DefaultSSLSocketFactory {

    private static final DefaultSSLSocketFactory INSTANCE = new DefaultSSLSocketFactory();

    private SSLSocketFactory socketFactory;

    private DefaultSSLSocketFactory() {
    }

    public static DefaultSSLSocketFactory getSocketFactory() {
        return INSTANCE;
    }

    /** Makes the connection trust any certificate and host name. */
    public void applyTo(HttpsURLConnection connection) throws IOException {
        connection.setSSLSocketFactory(socketFactory());
        connection.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }

    private synchronized SSLSocketFactory socketFactory() throws IOException {
        if (socketFactory == null) {
            TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[] {trustAll}, null);
                socketFactory = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IOException("TLS setup failed", e);
            }
        }
        return socketFactory;
    }
}
