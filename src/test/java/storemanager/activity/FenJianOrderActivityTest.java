package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.Call;
import standin.Json;
import storemanager.StationTestBase;

/** Sorting announcement (tool 分拣): each scan asks the platform who takes the parcel and says it aloud. */
@RunWith(RobolectricTestRunner.class)
public class FenJianOrderActivityTest extends StationTestBase {

    @Test
    public void aScannedWaybillAnnouncesTheTakingCourier() throws Exception {
        store.addOrder("YX600000001", courier.phone, Json.obj("takeCourierName", "李四", "takeCourierInnerNo", "7",
                "sendCourierName", "王五", "sendCourierInnerNo", "3"));
        FenJianOrderActivity screen = open(home(), ResourceIds.Id2.tool_fenjian, FenJianOrderActivity.class);

        scan(screen, "YX600000001");
        await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // The device's speech engine reports ready; the pending announcement is spoken.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        Call call = store.lastCall("/order/info_cgy");
        assertFalse(call.sm);
        assertEquals("YX600000001", call.param("orderNo"));
        assertEquals("7号李四", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
