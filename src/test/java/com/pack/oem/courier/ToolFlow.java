package com.pack.oem.courier;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.GridView;

import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.fragment.ToolsFragmentNew;

import org.robolectric.android.controller.ActivityController;

import standin.CourierServer;
import standin.Json;

/**
 * The way to a shortcut tool from the app's start: the company's tool list holds the tool, the
 * courier logs in, opens the tools tab and taps the tool; returns the screen it opened (not set up).
 */
public final class ToolFlow {
    private ToolFlow() {
    }

    public static <T extends Activity> ActivityController<T> open(CourierServer server, String label, Class<T> screen)
            throws InterruptedException {
        server.getStore().tenantByUid(HomeFlow.TENANT).set("shortcutToolList", Json.arr(Json.obj("name", label)));
        SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3));
        HomeFlow.idle(100);
        ToolsFragmentNew tools = (ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment();
        ((GridView) tools.findView(ResourceIds.Id2.dragGridView)).performItemClick(null, 0, 0);
        return HomeFlow.follow(home, screen);
    }
}
