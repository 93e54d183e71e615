package com.jph.takephoto.app;

import android.app.Activity;

/** Stand-in: TakePhoto's implementation under its real name. */
public class TakePhotoImpl extends b {

    public TakePhotoImpl(Activity activity, TakePhoto.TakeResultListener listener) {
        super(activity, listener);
    }
}
