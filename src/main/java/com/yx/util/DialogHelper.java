/*
 * Wraps an AlertDialog.Builder: the setters configure title, message and buttons, and show() then
 * builds and displays the dialog. Each call catches and prints its own exceptions, so if the
 * builder failed to construct, every later call just prints an error.
 */
package com.yx.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {

    /**
     * 对话框构建器
     */
    private AlertDialog.Builder builder = null;

    /**
     * 对话框对象
     */
    private AlertDialog dialog = null;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public DialogHelper(Context context) {
        try {
            this.builder = new AlertDialog.Builder(context);
            // Non-cancelable: back presses and outside taps do not dismiss it, so without a button
            // the user has no way to close it.
            this.builder.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        try {
            // A new dialog is created on each call, so setters used after show() only affect the
            // next show(); the previous dialog reference is replaced, not dismissed.
            this.dialog = this.builder.create();
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置取消按钮
     *
     * @param listener 回调方法
     */
    public void setCancelButton(DialogInterface.OnClickListener listener) {
        try {
            // The negative button always uses the fixed label "取消"; only the listener varies.
            this.builder.setNegativeButton("取消", listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置文本信息
     *
     * @param message 文本信息
     */
    public void setMessage(String message) {
        try {
            this.builder.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置确定按钮
     *
     * @param title    标题
     * @param listener 回调方法
     */
    public void setPositiveButton(String title, DialogInterface.OnClickListener listener) {
        try {
            this.builder.setPositiveButton(title, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置对话框标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        try {
            this.builder.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
