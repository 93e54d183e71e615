package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import storemanager.activity.MsgActivity;
import storemanager.activity.SmToolsActivity;

/** A station manager opens a text message from 我的 → 消息: the text screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class TextInfoDetailActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        server.getStore().addMessage(HomeFlow.MANAGER_PHONE, 500, "明早八点盘点").fields.put("jumpType", "text");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void textMessageIsShown() throws Exception {
        SmToolsActivity home = HomeFlow.managerHome().get();
        home.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idle(100);
        home.findViewById(ResourceIds.Id2.user_msg).performClick();
        MsgActivity messages = HomeFlow.follow(home, MsgActivity.class).setup().get();
        final ListView list = messages.findViewById(ResourceIds.Id2.fragment_xlistView);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        TextInfoDetailActivity text = HomeFlow.follow(messages, TextInfoDetailActivity.class).setup().get();

        assertEquals("明早八点盘点", ((TextView) text.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("消息详情", ((TextView) text.findViewById(ResourceIds.Id2.title_id_center)).getText().toString());
    }
}
