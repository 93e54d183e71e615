package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

/**
 * Stand-in for the TakePhoto library (com.jph.takephoto, not served): takes a photo with the camera
 * or picks one from the gallery into a file, shrinks it, and reports the path. The app calls it
 * under both its real and its obfuscated member names; both are here.
 */
public interface TakePhoto {

    /**
     * What the photo came to. The app implements it under the real names (takeSuccess, takeFail,
     * takeCancel) or the obfuscated ones (a, b, p_); each set defaults to the other.
     */
    interface TakeResultListener {
        default void takeSuccess(String path) {
            a(path);
        }

        default void takeFail(String msg) {
            b(msg);
        }

        default void takeCancel() {
            p_();
        }

        default void a(String path) {
            takeSuccess(path);
        }

        default void b(String msg) {
            takeFail(msg);
        }

        default void p_() {
            takeCancel();
        }
    }

    TakePhoto onEnableCompress(CompressConfig config, boolean showProgress);

    TakePhoto a(CompressConfig config, boolean showProgress);

    /** Camera into the file outPut. */
    void onPickFromCaptureWithCrop(Uri outPut, CropOptions options);

    void b(Uri outPut, CropOptions options);

    /** Gallery, copied into the file outPut. */
    void onPickFromGalleryWithCrop(Uri outPut, CropOptions options);

    void a(Uri outPut, CropOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void a(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void a(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void b(Bundle outState);
}
