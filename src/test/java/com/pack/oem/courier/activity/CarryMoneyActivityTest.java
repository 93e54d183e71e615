package com.pack.oem.courier.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ToolFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CourierServer;

/** Tools → "赚点钱": the reward dialog opens; closing it reports to /makemoney/makeMoneyInfo. */
@RunWith(RobolectricTestRunner.class)
public class CarryMoneyActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rewardDialogClosesAndReports() throws Exception {
        ToolFlow.open(server, "赚点钱", CarryMoneyActivity.class).setup();

        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        reward.findViewById(ResourceIds.Id2.weixin_cancel).performClick();
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/makemoney/makeMoneyInfo") != null);
        assertFalse(reward.isShowing());
        assertNotNull(server.getStore().lastCall("/makemoney/makeMoneyInfo"));
    }
}
