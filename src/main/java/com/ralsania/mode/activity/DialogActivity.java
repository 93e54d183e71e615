package com.ralsania.mode.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.views.LoadingDialog;

/**
 * 扩展父类Activity, 增加了对话框功能.
 */
public abstract class DialogActivity extends SwipeBackActivity {

    private Dialog onceDialog;

    @Override
    public void dismissDialogs() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (loadingView != null && loadingView.isShowing())
            loadingView.dismiss();
        dialog = null;
        loadingView = null;
    }

    @Override
    public void hideDialogs() {
        if (loadingView != null && loadingView.isShowing())
            loadingView.hide();
        if (dialog != null && dialog.isShowing())
            dialog.hide();
    }

    @Override
    public void showAlert(int title, String message, int positiveId, DialogInterface.OnClickListener positiveLister) {
        if (isActive()) {
            hideDialogs();
            dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(positiveId, positiveLister).create();
            dialog.show();
        }
    }

    /** cancelable:true 表示可以点其他区域触发返回键； cancel:cancel 回调 */
    public void showCancelableLoadingById(int msgId, boolean cancelable, DialogInterface.OnCancelListener cancel) {
        showLoading(getString(msgId), cancelable, cancel);
    }

    public void showDialog(Context context, boolean cancelable, int titleId, String message, int positiveTextId,
            DialogInterface.OnClickListener positiveListener, int negativeTextId, DialogInterface.OnClickListener negativeListener) {
        if (isActive()) {
            hideDialogs();
            dialog = new AlertDialog.Builder(context).setTitle(titleId).setMessage(message)
                    .setPositiveButton(positiveTextId, positiveListener).setNegativeButton(negativeTextId, negativeListener).create();
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
        }
    }

    public void showToast(String body, int length) {
        if (body != null && body.trim().length() > 0)
            Toast.makeText(this, body, length).show();
    }

    public void showToastById(int id, int length) {
        try {
            showToast(this.getStringOrEmpty(id), length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String message, DialogInterface.OnKeyListener listener) {
        if (isActive()) {
            hideDialogs();
            if (loadingView == null)
                loadingView = new LoadingDialog(this, AppResourceIds.StyleIds.loadingDialog);
            hideDialogs();
            loadingView.showWithKeyListener(message, true, listener);
        }
    }

    @Override
    public void showLoading(String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        if (isActive()) {
            hideDialogs();
            if (loadingView == null)
                loadingView = new LoadingDialog(this, AppResourceIds.StyleIds.loadingDialog);
            hideDialogs();
            loadingView.showWithCancelListener(message, cancelable, listener);
        }
    }

    public void showLoadingById(int msgId, DialogInterface.OnKeyListener listener) {
        showLoading(getString(msgId), listener);
    }

    @Override
    public void showShortToast(String message) {
        if (message != null && message.trim().length() > 0)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToastById(int msgId) {
        try {
            showShortToast(getStringOrEmpty(msgId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialogByIds(boolean cancelable, int title, int message, int positive, DialogInterface.OnClickListener positiveListener, int negative, DialogInterface.OnClickListener negativeListener) {
        if (isActive()) {
            hideDialogs();
            dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(positive, positiveListener)
                    .setNegativeButton(negative, negativeListener).create();
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
        }
    }

    public void showDialogOnce(boolean cancelable, int titleId, String message, int positiveId, DialogInterface.OnClickListener positiveListener, int negativeId, DialogInterface.OnClickListener negativeListener) {
        if (isActive()) {
            hideDialogs();
            if (dialog == null || dialog != onceDialog) {
                dialog = new AlertDialog.Builder(this).setTitle(titleId).setMessage(message).setPositiveButton(positiveId, positiveListener).setNegativeButton(negativeId, negativeListener).create();
                dialog.setCanceledOnTouchOutside(cancelable);
                onceDialog = dialog;
            } else {
                dialog.setMessage(message);
            }
            dialog.show();
        }
    }

}
