package com.ralsania.mode.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ralsania.mode.views.LoadingDialog;

/**
 * The root of the app's screens: it keeps the screen's alert and loading dialogs and knows whether
 * the screen is still alive, so that late answers are not shown on a closed screen.
 */
public abstract class SwipeBackActivity extends FragmentActivity {
    protected AlertDialog dialog;
    protected LoadingDialog loadingView;
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
    }

    @Override
    protected void onDestroy() {
        active = false;
        dismissDialogs();
        super.onDestroy();
    }

    public boolean isActive() {
        return active && !isFinishing();
    }

    public String getStringOrEmpty(int resId) {
        return resId == 0 ? "" : getString(resId);
    }

    public abstract void dismissDialogs();

    public abstract void hideDialogs();

    public abstract void showAlert(int title, String message, int positiveId, DialogInterface.OnClickListener positiveListener);

    public abstract void showLoading(String message, DialogInterface.OnKeyListener listener);

    public abstract void showLoading(String message, boolean cancelable, DialogInterface.OnCancelListener listener);

    public abstract void showShortToast(String message);
}
