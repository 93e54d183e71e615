package com.ralsania.mode.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * A screen that requests run on: it gives them a context, shows their progress and messages, and
 * navigates when a request asks for it. The base activities implement it.
 */
public interface ActivityHost {

    boolean isActive();

    Activity getActivity();

    Context getContext();

    String getString(int resId);

    void showToast(String message);

    void showShortToast(String message);

    void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    void dismissProgress();

    void dismissDialogs();

    void hideDialogs();

    void attachHost(ActivityHost host);

    void launch(Intent intent);

    void openActivity(Context context, Class<?> target);

    void exitPage();

    void cancel();

    /** Opens the screen that answers the given action. */
    void startAction(String action);
}
