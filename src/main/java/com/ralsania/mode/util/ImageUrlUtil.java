package com.ralsania.mode.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

/**
 * Turns local paths and server addresses into URIs that Universal Image Loader can load, and sets
 * the loader up.
 */
public class ImageUrlUtil {

    private static DisplayImageOptions displayOptions;

    /**
     * A URI that already has a scheme UIL knows (http, https, file, content, assets, drawable) is
     * returned as it is; a bare path goes through ImageUtils.toImageUri ("file://" when the file
     * exists). Null or empty gives "", which UIL shows as an empty URI.
     */
    public static String toImageUri(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        if (Scheme.ofUri(path) != Scheme.UNKNOWN) {
            return path;
        }
        return ImageUtils.toImageUri(path);
    }

    public static void loadImage(ImageView view, String path) {
        ImageLoader.getInstance().displayImage(toImageUri(path), view, getDisplayOptions());
    }

    public static DisplayImageOptions getDisplayOptions() {
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return displayOptions;
    }

    /**
     * Called once the screen size is known (BaseApplication.onCreate). Sets up the image loader so
     * that decoded images are no larger than the screen.
     */
    public static void setScreenSize(Context context, int width, int height) {
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .memoryCacheExtraOptions(width, height)
                .threadPoolSize(3)
                .defaultDisplayImageOptions(getDisplayOptions())
                .build();
        ImageLoader.getInstance().init(config);
    }
}
