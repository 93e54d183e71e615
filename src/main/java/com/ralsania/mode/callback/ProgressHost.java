package com.ralsania.mode.callback;

import android.content.DialogInterface;

/** A screen that shows a loading dialog with a message. */
public interface ProgressHost {

    void showProgress(String message, DialogInterface.OnKeyListener keyListener);
}
