package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.CourierServer;

/**
 * A complaint: type picked in the popup, text, name and phone reach the platform. The form's entry
 * is in the side menu, which no screen of this build shows; the courier logs in at the app's start
 * and the form is opened as the menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseFragmentActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        HomeFlow.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void complaintReachesThePlatform() throws Exception {
        ResponseFragmentActivity form = Robolectric.buildActivity(ResponseFragmentActivity.class).setup().get();
        form.findViewById(ResourceIds.Id2.resp_respType).performClick();
        form.typePopup.getContentView().findViewById(ResourceIds.Id2.response_sel_sure).performClick();
        ((EditText) form.findViewById(ResourceIds.Id2.resp_response)).setText("快递员未按时上门");
        ((EditText) form.findViewById(ResourceIds.Id2.resp_input_userName)).setText("周九");
        ((EditText) form.findViewById(ResourceIds.Id2.resp_input_phone)).setText("13900000009");
        form.findViewById(ResourceIds.Id2.resp_commit).performClick();
        HomeFlow.idleUntil(() -> form.isFinishing());

        Map<String, Object> kept = server.getStore().records("complaint").get(0).fields;
        assertEquals("服务态度", kept.get("type"));
        assertEquals("快递员未按时上门", kept.get("info"));
        assertEquals("周九", kept.get("name"));
        assertEquals("13900000009", kept.get("phone"));
        assertEquals(form.getString(ResourceIds.StringIds.dialog_success_commitResponse), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void noTypeNoComplaint() {
        ResponseFragmentActivity form = Robolectric.buildActivity(ResponseFragmentActivity.class).setup().get();
        ((EditText) form.findViewById(ResourceIds.Id2.resp_response)).setText("快递员未按时上门");
        form.findViewById(ResourceIds.Id2.resp_commit).performClick();

        assertEquals(form.getString(ResourceIds.StringIds.dialog_toast_respTypeSelNotNull), ShadowToast.getTextOfLatestToast());
        assertTrue(form.typePopup.isShowing());
        assertNull(server.getStore().lastCall("/feedback/add"));
    }
}
