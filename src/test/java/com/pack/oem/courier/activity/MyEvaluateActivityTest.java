package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.fragment.UserCentetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** My page → my evaluation: the average stars and each label with how often it was given. */
@RunWith(RobolectricTestRunner.class)
public class MyEvaluateActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer();
        Store store = server.getStore();
        store.addRecord("judge", HomeFlow.PHONE, Json.obj("star", "5", "label_name", "准时"));
        store.addRecord("judge", HomeFlow.PHONE, Json.obj("star", "3", "label_name", "准时"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void starsAndLabelsShow() throws Exception {
        MyEvaluateActivity evaluate = MeFlow.open(ResourceIds.Id2.user_my_evaluate, MyEvaluateActivity.class).setup().get();
        ViewGroup labels = (ViewGroup) evaluate.findViewById(ResourceIds.Id2.viewEvaluateWrap);
        HomeFlow.idleUntil(() -> labels.getChildCount() > 0);

        assertEquals(ResourceIds.Drawable2.star_selected,
                shadowOf(((ImageView) evaluate.findViewById(ResourceIds.Id2.ivStar4)).getDrawable()).getCreatedFromResId());
        assertEquals(ResourceIds.Drawable2.star_normal,
                shadowOf(((ImageView) evaluate.findViewById(ResourceIds.Id2.ivStar5)).getDrawable()).getCreatedFromResId());
        TextView label = (TextView) ((ViewGroup) labels.getChildAt(0)).getChildAt(0);
        assertEquals("准时 +2", label.getText().toString());
    }
}
