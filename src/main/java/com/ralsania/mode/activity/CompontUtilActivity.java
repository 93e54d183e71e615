package com.ralsania.mode.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.callback.ProgressHost;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.network.NetworkRequest;

import java.util.LinkedList;

/**
 * The base of the app's screens: it hosts their requests (ActivityHost), receives the answers
 * (OnOrderAcceptedListener), and gives them the prefs, toasts, dialogs and navigation they share.
 */
public abstract class CompontUtilActivity extends DialogActivity
        implements ActivityHost, OnOrderAcceptedListener, ProgressHost, View.OnClickListener {
    protected RequestParams requestParams;
    protected NetworkRequest apiClient;
    protected AlertDialog updateDialog;
    protected BaseApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = BaseApplication.getInstance();
        if (BaseApplication.cancelableTasks == null) {
            BaseApplication.cancelableTasks = new LinkedList<ActivityHost>();
            BaseApplication.destroyableTasks = new LinkedList<ActivityHost>();
        }
        BaseApplication.cancelableTasks.add(this);
        BaseApplication.destroyableTasks.add(this);
    }

    @Override
    protected void onDestroy() {
        if (BaseApplication.cancelableTasks != null) {
            BaseApplication.cancelableTasks.remove(this);
            BaseApplication.destroyableTasks.remove(this);
        }
        super.onDestroy();
    }

    /** Puts the fragment of the given class into the container, with the arguments given. */
    public Fragment showFragment(int containerId, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (getSupportFragmentManager().findFragmentById(containerId) != null) {
            // A fragment shown over another one goes back to it.
            transaction.addToBackStack(null);
        }
        transaction.commit();
        return fragment;
    }

    /** Without arguments the fragment gets the screen's extras (the waybill pages read their order from them). */
    public Fragment showFragment(int containerId, Class<? extends Fragment> fragmentClass) {
        return showFragment(containerId, fragmentClass, getIntent().getExtras());
    }

    public PrefsStore getSession() {
        return BaseApplication.getInstance().getPreferences();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    @Override
    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        showLoading(message, cancelable, cancelListener);
    }

    @Override
    public void showProgress(String message, DialogInterface.OnKeyListener keyListener) {
        showLoading(message, keyListener);
    }

    @Override
    public void dismissProgress() {
        dismissDialogs();
    }

    @Override
    public void attachHost(ActivityHost host) {
        BaseApplication.getInstance().cancelOthers(host);
    }

    @Override
    public void launch(Intent intent) {
        startActivity(intent);
    }

    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void openActivity(Context context, Class<?> target) {
        startActivity(new Intent(context, target));
    }

    @Override
    public void exitPage() {
        finish();
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void startAction(String action) {
        startActivity(new Intent(action));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean success) {
    }
}
