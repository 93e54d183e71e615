package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for TakePhoto's implementation: starts the camera or the gallery, and on the result
 * writes the picture to the chosen file, shrunk to the compress settings, and reports its path.
 */
public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_CAPTURE = 0x3001, REQUEST_GALLERY = 0x3002;
    private final Activity activity;
    private final TakePhoto.TakeResultListener listener;
    private CompressConfig compress;
    private Uri outPut;

    public TakePhotoImpl(Activity activity, TakePhoto.TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public TakePhoto onEnableCompress(CompressConfig config, boolean showProgress) {
        compress = config;
        return this;
    }

    public void onPickFromCaptureWithCrop(Uri outPut, CropOptions options) {
        this.outPut = outPut;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPut);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public void onPickFromGalleryWithCrop(Uri outPut, CropOptions options) {
        this.outPut = outPut;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            File file = new File(outPut.getPath());
            if (requestCode == REQUEST_GALLERY) {
                if (data == null || data.getData() == null) {
                    listener.takeFail("no picture");
                    return;
                }
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
            }
            if (compress != null) {
                shrink(file);
            }
            listener.takeSuccess(file.getPath());
        } catch (Exception e) {
            listener.takeFail(String.valueOf(e.getMessage()));
        }
    }

    /** Scales the picture so its longer side is at most maxPixel, then lowers the JPEG quality to fit maxSize. */
    private void shrink(File file) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (compress.getMaxPixel() > 0 && longer > compress.getMaxPixel()) {
            float scale = compress.getMaxPixel() / (float) longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compress.getMaxSize() > 0 && bytes.size() > compress.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes.toByteArray());
        out.close();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getParcelable("takephoto_out") != null) {
            outPut = savedInstanceState.getParcelable("takephoto_out");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outPut != null) {
            outState.putParcelable("takephoto_out", outPut);
        }
    }
}
