/*
 * Dialog button handler that acts on a host according to the action type given at construction:
 * type 1 opens the Wi-Fi settings screen through the host and then cancels it, type 2 only cancels
 * it, and any other type does nothing.
 */
package com.ralsania.mode.module;

import android.content.DialogInterface;
import android.provider.Settings;

import com.ralsania.mode.callback.ActivityHost;

public class DialogActionListener implements DialogInterface.OnClickListener {

    private int actionType;
    private ActivityHost task;

    public DialogActionListener(int actionType, ActivityHost task) {
        this.actionType = actionType;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 1:
                task.startAction(Settings.ACTION_WIFI_SETTINGS);
                // falls through: after opening the Wi-Fi settings the host is cancelled as well
            case 2:
                task.cancel();
                break;
        }
    }
}
