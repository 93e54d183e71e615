package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.CourierServer;
import standin.Store;

/**
 * Feedback goes to the fixed address of the maker's feedback service: the run's hosts file
 * (stubs/server/hosts) names this machine for its host, the stand-in answers on its port (80) too,
 * and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer().alsoListen(80);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void fill(FeedBackActivity screen, String text, String phone) {
        ((EditText) screen.findViewById(ResourceIds.Id2.et)).setText(text);
        ((EditText) screen.findViewById(ResourceIds.Id2.etPhone)).setText(phone);
        ((EditText) screen.findViewById(ResourceIds.Id2.etEmail)).setText("a@b.cn");
        screen.findViewById(ResourceIds.Id2.btn).performClick();
    }

    @Test
    public void feedbackReachesTheFeedbackService() throws Exception {
        FeedBackActivity screen = MeFlow.open(ResourceIds.Id2.user_my_feedback, FeedBackActivity.class).setup().get();
        fill(screen, "扫描很慢", "13800000005");
        HomeFlow.idleUntil(() -> !server.getStore().records("feedback").isEmpty());

        List<Store.Record> kept = server.getStore().records("feedback");
        assertEquals(1, kept.size());
        assertEquals("扫描很慢", kept.get(0).fields.get("problems"));
        assertEquals("a@b.cn", kept.get(0).fields.get("mailBox"));
    }

    @Test
    public void feedbackCarriesTheContactPhone() throws Exception {
        FeedBackActivity screen = MeFlow.open(ResourceIds.Id2.user_my_feedback, FeedBackActivity.class).setup().get();
        fill(screen, "打印不清", "13800000005");
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/feedback/saveFeedback") != null);
        assertEquals("13800000005", server.getStore().lastCall("/feedback/saveFeedback").param("phone"));
    }

    @Test
    public void emptyFeedbackIsRefusedOnTheScreen() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        fill(screen, "  ", "13800000005");

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.getStore().lastCall("/feedback/saveFeedback"));
    }
}
