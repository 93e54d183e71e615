package com.jph.takephoto.app;

import android.app.Activity;

/** Stand-in: TakePhoto's implementation under its real name, reporting to a TakeResultListener. */
public class TakePhotoImpl extends b {

    public TakePhotoImpl(Activity activity, final TakePhoto.TakeResultListener listener) {
        super(activity, new a.a_2() {
            public void a(String path) {
                listener.takeSuccess(path);
            }

            public void b(String msg) {
                listener.takeFail(msg);
            }

            public void p_() {
                listener.takeCancel();
            }
        });
    }
}
