package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

/**
 * Stand-in for the TakePhoto library (com.jph.takephoto, not served): takes a photo with the camera
 * or picks one from the gallery into a file, shrinks it, and reports the path.
 */
public interface TakePhoto {

    /** What the photo came to. */
    interface TakeResultListener {
        void takeSuccess(String path);

        void takeFail(String msg);

        void takeCancel();
    }

    TakePhoto onEnableCompress(CompressConfig config, boolean showProgress);

    /** Camera into the file outPut. */
    void onPickFromCaptureWithCrop(Uri outPut, CropOptions options);

    /** Gallery, copied into the file outPut. */
    void onPickFromGalleryWithCrop(Uri outPut, CropOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);
}
