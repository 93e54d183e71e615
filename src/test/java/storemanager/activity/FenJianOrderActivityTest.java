package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pack.oem.courier.R;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import standin.Call;
import standin.Json;
import standin.TtsServer;
import storemanager.StationTestBase;

/** Sorting announcement (tool 分拣): each scan asks the platform who takes the parcel and says it aloud. */
@RunWith(RobolectricTestRunner.class)
public class FenJianOrderActivityTest extends StationTestBase {
    private TtsServer tts;

    @After
    public void stopTts() {
        if (tts != null) tts.stop();
    }

    @Test
    public void aScannedWaybillAnnouncesTheTakingCourier() throws Exception {
        // The speech service's stand-in, with the account of the app's settings; the run maps its host here.
        tts = new TtsServer(RuntimeEnvironment.getApplication().getString(R.string.tts_secret_key)).start();
        HttpsURLConnection.setDefaultSSLSocketFactory(tts.clientSsl().getSocketFactory());
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        store.addOrder("YX600000001", courier.phone, Json.obj("takeCourierName", "李四", "takeCourierInnerNo", "7",
                "sendCourierName", "王五", "sendCourierInnerNo", "3"));
        FenJianOrderActivity screen = open(home(), ResourceIds.Id2.tool_fenjian, FenJianOrderActivity.class);

        scan(screen, "YX600000001");
        // 4 characters of 120 ms, 16 kHz 16-bit: the whole announcement reaches the audio track.
        await(() -> played.get() == 4 * 1920 * 2);

        Call call = store.lastCall("/order/info_cgy");
        assertFalse(call.sm);
        assertEquals("YX600000001", call.param("orderNo"));
        assertEquals("[7号李四]", tts.texts.toString());
    }
}
