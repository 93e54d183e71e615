package com.pack.oem.courier;

import android.app.Activity;

import com.pack.oem.courier.activity.SecondMainActivity;

import org.robolectric.android.controller.ActivityController;

/**
 * The way to a screen of the courier's own page from the app's start: the courier logs in, opens
 * the 我的 tab and taps the row; returns the screen it opened (not set up).
 */
public final class MeFlow {
    private MeFlow() {
    }

    public static <T extends Activity> ActivityController<T> open(int row, Class<T> screen) throws InterruptedException {
        SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idle(100);
        home.findViewById(row).performClick();
        return HomeFlow.follow(home, screen);
    }
}
