package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.BaseMsgListFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import standin.Store;

/** A web message on the other-messages tab opens its page in the app's web screen, under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebUrlActivityTest {
    private CourierServer server;
    private String page;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        Store store = server.getStore();
        store.addMessage(HomeFlow.PHONE, 502, "您有新的取件任务").fields.put("jumpType", "order");
        page = "http://127.0.0.1:" + HomeFlow.port() + "/notice/2026.html";
        Store.Message web = store.addMessage(HomeFlow.PHONE, 516, "春节放假通知");
        web.fields.put("jumpType", "url");
        web.fields.put("msgData", "{\"url\":\"" + page + "\",\"title\":\"放假通知\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void webMessageOpensItsPage() throws Exception {
        MsgNotifyFragmentActivity messages = BaseMsgListFragmentTest.openMessages();
        messages.findViewById(ResourceIds.Id2.btn2).performClick();
        BaseMsgListFragmentTest.awaitRows(messages);
        BaseMsgListFragmentTest.tapRow(messages, 0);
        WebUrlActivity web = HomeFlow.follow(messages, WebUrlActivity.class).setup().get();

        assertEquals(page, shadowOf((WebView) web.findViewById(ResourceIds.Id2.reg_linkWebView)).getLastLoadedUrl());
        assertEquals("放假通知", ((android.widget.TextView) web.findViewById(ResourceIds.Id2.title_id_center)).getText().toString());
    }
}
