package com.ralsania.mode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes, scales and re-encodes images into files.
 */
public class ImageCompressor {

    /** Longest side, in pixels, of an image compressed down to a byte size. */
    private static final int MAX_SIDE = 1600;

    /**
     * Scales the image at src so that its longer side is at most maxSide pixels and writes it to
     * dst as JPEG at quality 80. False when src cannot be decoded or dst cannot be written.
     */
    public static boolean compress(String src, String dst, float maxSide) {
        return compress(src, dst, (int) maxSide, Bitmap.CompressFormat.JPEG, 80);
    }

    public static boolean compress(String src, String dst, int maxSide,
            Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap = decode(src, maxSide);
        if (bitmap == null) {
            return false;
        }
        try {
            return write(bitmap, new File(dst), format, quality);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Writes src to dst as JPEG, lowering the quality until the file is at most maxBytes. Returns
     * the path to use: dst's, or src itself when it is already small enough or cannot be read.
     */
    public static String compress(String src, File dst, long maxBytes) {
        if (src == null || new File(src).length() <= maxBytes) {
            return src;
        }
        Bitmap bitmap = decode(src, MAX_SIDE);
        if (bitmap == null) {
            return src;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > maxBytes && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            FileOutputStream out = new FileOutputStream(dst);
            try {
                bytes.writeTo(out);
            } finally {
                out.close();
            }
            return dst.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Draws the view, at its laid-out size and on white, into dir/name. False when the view has no
     * size yet or the file cannot be written.
     */
    public static boolean compress(View view, String dir, String name, Bitmap.CompressFormat format) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            return saveBitmap(bitmap, dir, name, format);
        } finally {
            bitmap.recycle();
        }
    }

    /** Writes bitmap at full quality to dir/name, creating dir if needed. */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        return write(bitmap, new File(dir, name), format, 100);
    }

    /** The image at path, or null when it cannot be decoded. */
    public static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes path, sampling it down first to save memory, then scales it so that the longer side
     * is at most maxSide (no limit when maxSide is 0 or less).
     */
    private static Bitmap decode(String path, int maxSide) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        if (maxSide <= 0) {
            maxSide = Integer.MAX_VALUE;
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSide) {
            float scale = maxSide / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
