package com.ralsania.mode.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;

/**
 * The base of the app's fragments: the view they inflate (rootView), lookups in it, and the prefs,
 * toasts, loading dialog and navigation of the activity that holds them.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ActivityHost, OnOrderAcceptedListener {
    protected View rootView;

    public View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public Context getContext() {
        return getActivity();
    }

    /** The activity that hosts this fragment's requests. */
    public ActivityHost getActivityHost() {
        return (ActivityHost) getActivity();
    }

    public PrefsStore getSession() {
        return BaseApplication.getInstance().getPreferences();
    }

    public void showToast(String message) {
        getActivityHost().showToast(message);
    }

    public void showShortToast(String message) {
        getActivityHost().showShortToast(message);
    }

    public void showLoading(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        getActivityHost().showProgress(message, cancelable, cancelListener);
    }

    /** A loading dialog whose keys (back) go to keyListener. */
    public void showLoading(String message, DialogInterface.OnKeyListener keyListener) {
        if (getActivity() instanceof CompontUtilActivity) {
            ((CompontUtilActivity) getActivity()).showProgress(message, keyListener);
        } else {
            showLoading(message, true, null);
        }
    }

    public void showLoading(int msgId, DialogInterface.OnKeyListener keyListener) {
        showLoading(getString(msgId), keyListener);
    }

    public void dismissLoading() {
        getActivityHost().dismissProgress();
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Context context, Class<?> target) {
        startActivity(new Intent(context, target));
    }

    /** Closes the screen that holds this fragment. */
    public void exitPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showToastById(int msgId, int length) {
        android.widget.Toast.makeText(getActivity(), msgId, length > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    public void showCancelableLoadingById(int msgId, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        showLoading(getString(msgId), cancelable, cancelListener);
    }

    /** As a request host: active while added to a living activity; the rest goes to the activity. */
    public boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        getActivityHost().showProgress(message, cancelable, cancelListener);
    }

    public void dismissProgress() {
        if (getActivity() != null) getActivityHost().dismissProgress();
    }

    public void dismissDialogs() {
        if (getActivity() != null) getActivityHost().dismissDialogs();
    }

    public void hideDialogs() {
        if (getActivity() != null) getActivityHost().hideDialogs();
    }

    public void attachHost(ActivityHost host) {
        getActivityHost().attachHost(host);
    }

    public void startAction(String action) {
        startActivity(new Intent(action));
    }

    /** Goes back to the fragment shown before this one, or closes the screen if there is none. */
    public void popBack() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            exitPage();
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onClick(View v) {
    }

    /** A key that the holding activity passes on to the page it shows; true when this page used it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Answers of requests this fragment sent; screens that send requests override it. */
    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean success) {
    }

    public void showShortToastById(int msgId) {
        if (getActivity() != null) showShortToast(getString(msgId));
    }

    /** A one-button alert over the host activity. */
    public void showAlert(int title, String message, int positiveId, DialogInterface.OnClickListener positiveListener) {
        if (getActivity() == null) return;
        new android.app.AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(positiveId, positiveListener).show();
    }
}
