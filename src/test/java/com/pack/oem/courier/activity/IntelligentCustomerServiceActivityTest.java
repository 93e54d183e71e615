package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;

/** 我的 → 智能客服: the service's chat page in the app, a phone link calls, the right button opens the browser. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentCustomerServiceActivityTest {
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
    public void chatPageOpensAndItsPhoneLinkCalls() throws Exception {
        IntelligentCustomerServiceActivity chat = MeFlow.open(ResourceIds.Id2.user_zhineng_kefu,
                IntelligentCustomerServiceActivity.class).setup().get();
        WebView page = chat.findViewById(ResourceIds.Id2.reg_linkWebView);
        String url = chat.getIntent().getStringExtra("url");

        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals("智能客服", ((TextView) chat.findViewById(ResourceIds.Id2.title_id_center)).getText().toString());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:95311");
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:95311", call.getDataString());

        chat.findViewById(ResourceIds.Id2.title_id_right).performClick();
        Intent browser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }
}
