/*
 * Hands out a lazily created shared database helper and HTTP client, builds extra HTTP clients
 * with caller-chosen timeouts, and loads images through the image loader. toImageUri turns bare
 * paths into scheme URIs before loadImage passes them on. The shared instances live in static
 * fields, so the settings and the Context of the first call stay for the whole process.
 */
package com.ralsania.mode.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.DefaultSSLSocketFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.module.BaseApplication;

import java.io.File;

public class ImageUtils {

    private static DbUtils dbUtils;

    /**
     * The helper is created on the first call, and later calls ignore their context. The database
     * name comes from a string resource, and debug logging follows BaseApplication.debugMode.
     */
    public static DbUtils getDbUtils(Context context) {
        if (dbUtils == null) {
            dbUtils = DbUtils.create(context, context.getString(AppResourceIds.StringIds.dbName));
            dbUtils.configDebug(BaseApplication.debugMode);
        }
        return dbUtils;
    }

    private static HttpUtils httpUtils;

    public static HttpUtils getHttpUtils() {
        if (httpUtils == null) {
            // The shared client has fixed settings: 10 s to the constructor, a 5 s timeout, a 30 s
            // socket timeout, no retries (so a failure is reported at once), three request threads
            // and UTF-8 response text.
            httpUtils = new HttpUtils(10 * 1000);
            httpUtils.configTimeout(5 * 1000);
            httpUtils.configSoTimeout(30 * 1000);
            httpUtils.configRequestRetryCount(0);
            httpUtils.configRequestThreadPoolSize(3);
            httpUtils.configSSLSocketFactory(DefaultSSLSocketFactory.getSocketFactory());
            httpUtils.configResponseTextCharset("utf-8");
        }
        return httpUtils;
    }

    /**
     * Returns a new, uncached client on every call. The overall timeout is the sum of both
     * arguments, e.g. (5000, 20000) gives a timeout of 25000 and a socket timeout of 20000.
     */
    public static HttpUtils createHttpUtils(int connTime, int requestTime) {
        HttpUtils httpUtils = new HttpUtils(connTime);
        httpUtils.configTimeout(connTime + requestTime);
        httpUtils.configSoTimeout(requestTime);
        httpUtils.configRequestRetryCount(0);
        httpUtils.configRequestThreadPoolSize(3);
        httpUtils.configSSLSocketFactory(DefaultSSLSocketFactory.getSocketFactory());
        httpUtils.configResponseTextCharset("utf-8");
        return httpUtils;
    }

    public static String toImageUri(String uri) {
        String result = "";
        // Prefixes are matched as plain text, so anything beginning with "assets" or "file" passes
        // through unchanged even without "://".
        if (uri.startsWith("assets")) {
            result = uri;
        } else if (uri.startsWith("file")) {
            result = uri;
        } else if (uri.startsWith("drawable://")) {
            result = uri;
        } else if (uri.startsWith("content://")) {
            result = uri;
        } else if (uri.startsWith("https")) {
            result = uri;
        } else if (uri.startsWith("http")) {
            result = uri;
        } else {
            // Text with no recognized prefix is treated as a path. An existing file gets the file
            // scheme, and anything else is taken as a path inside the app's assets.
            File file = new File(uri);
            if (file.exists()) {
                result = Scheme.FILE.wrap(uri);
            } else {
                result = Scheme.ASSETS.wrap(uri);
            }
        }
        return result;
    }

    public static void loadImage(final View view, String uri) {
        // An ImageView gets the image displayed directly. Any other view has the bitmap loaded
        // asynchronously and set as its background on completion, which is why view is final.
        if (view instanceof ImageView) {
            ImageLoader.getInstance().displayImage(toImageUri(uri), (ImageView) view);
        } else {
            ImageLoader.getInstance().loadImage(toImageUri(uri), new SimpleImageLoadingListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
                    view.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }

            });
        }
    }

}
