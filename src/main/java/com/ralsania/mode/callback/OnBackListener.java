package com.ralsania.mode.callback;

/** An activity that its fragments ask to go back. */
public interface OnBackListener {

    void onBack();
}
