package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.GridView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.activity.ToolsSearchOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;

/** The shortcut-tools tab: the grid the company configured at login, each label opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentNewTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        server.getStore().tenantByUid(HomeFlow.TENANT).set("shortcutToolList",
                Json.arr(Json.obj("name", "运单查询"), Json.obj("name", "未来的工具")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configuredToolsShowAndOpenTheirScreens() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3));
        HomeFlow.idle(100);
        ToolsFragmentNew tools = (ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment();
        GridView grid = (GridView) tools.findView(ResourceIds.Id2.dragGridView);

        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        assertTrue(HomeFlow.opened(home, ToolsSearchOrderActivity.class));

        grid.performItemClick(null, 1, 1);
        assertEquals("请升级APP版本以开启该功能！", ShadowToast.getTextOfLatestToast());
    }
}
