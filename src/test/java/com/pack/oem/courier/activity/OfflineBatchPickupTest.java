package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.R;
import com.pack.oem.courier.bean.BatchGetOrderEntity;
import com.pack.oem.courier.db.OrderNetOffLineDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;

/**
 * The older batch pickup pair (nothing in the home opens it, so the test starts at the
 * keyboard screen after the login): without a connection the typed waybills wait in the offline table;
 * on reconnect they go up together by /other/offBatchTake, a waybill taken before is marked failed; the
 * camera screen of the pair takes the next waybill by /other/batchTake and leads back to typing.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineBatchPickupTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        server.getStore().addOrder("B0", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT30000002", "batch", "take"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void network(boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, true, state));
        shadowOf(cm).setActiveNetworkInfo(up ? wifi : null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private static void type(BatchGetOrderDeviceActivity screen, String waybill) {
        ((EditText) screen.findViewById(R.id.device_et)).setText(waybill);
        screen.findViewById(R.id.commit).performClick();
    }

    private static String row(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.scan_code_item_del)).getText().toString();
    }

    @Test
    public void waybillsWaitOfflineAndGoUpOnReconnect() throws Exception {
        HomeFlow.login();
        BatchGetOrderEntity terms = new BatchGetOrderEntity();
        terms.setPayWho("1");
        terms.setPayType("CASH");
        terms.setExpressCost("10");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchGetOrderDeviceActivity.class)
                .putExtra("entity", terms).putExtra("type", 2);
        BatchGetOrderDeviceActivity screen = Robolectric.buildActivity(BatchGetOrderDeviceActivity.class, intent).setup().get();
        network(false);
        HomeFlow.idle(100);

        type(screen, "YT30000001");
        type(screen, "YT30000002");
        type(screen, "YT30000001");
        assertEquals(screen.getString(R.string.order_rep), ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) screen.findViewById(R.id.batch_capture_listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("等待上传", row(list, 0));
        assertEquals(2, new OrderNetOffLineDao(screen).getAll().size());
        assertEquals(null, server.getStore().lastCall("/other/offBatchTake"));

        network(true);
        HomeFlow.idleUntil(() -> new OrderNetOffLineDao(screen).getAll().isEmpty());
        String sent = server.getStore().lastCall("/other/offBatchTake").param("orderMap");
        assertTrue(sent, sent.contains("YT30000001") && sent.contains("\"freight\":\"10\""));
        assertEquals("收件成功", row(list, 0));
        assertEquals("上传失败", row(list, 1));

        // the pair: to the camera screen, scan one, and back to typing
        screen.findViewById(R.id.camera_right_qiehuan).performClick();
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        modes.getContentView().findViewById(R.id.right_camera).performClick();
        BatchGetOrderCameraActivity camera = CameraFeed.open(
                HomeFlow.follow(screen, BatchGetOrderCameraActivity.class).setup().get());
        CameraFeed.show(camera, "YT30000003");
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/other/batchTake") != null);
        assertEquals("CASH", server.getStore().lastCall("/other/batchTake").param("payType"));
        camera.findViewById(R.id.camera_right_qiehuan).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.right_handle).performClick();
        assertTrue(HomeFlow.opened(camera, BatchGetOrderDeviceActivity.class));
    }

    /** A second scan before the first reply waits its turn; both are taken and listed. */
    @Test
    public void aSecondScanBeforeTheFirstReplyIsNotLost() throws Exception {
        HomeFlow.login();
        BatchGetOrderEntity terms = new BatchGetOrderEntity();
        terms.setPayWho("1");
        terms.setPayType("CASH");
        terms.setExpressCost("10");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchGetOrderDeviceActivity.class).putExtra("entity", terms);
        BatchGetOrderDeviceActivity screen = Robolectric.buildActivity(BatchGetOrderDeviceActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.device_et)).setText("YT30000011\n");
        ((EditText) screen.findViewById(R.id.device_et)).setText("YT30000012\n");
        ListView list = (ListView) screen.findViewById(R.id.batch_capture_listview);
        HomeFlow.idleUntil(() -> server.getStore().records("batchTake").size() == 2 && new OrderNetOffLineDao(screen).getAll().isEmpty());
        HomeFlow.idle(100);
        String taken = "", shown = "";
        for (standin.Store.Record r : server.getStore().records("batchTake")) taken += r.fields.get("lgcOrderNo") + " ";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.scan_code_item_order)).getText() + " " + row(list, i) + ";";
        }
        assertTrue(taken, taken.contains("YT30000011") && taken.contains("YT30000012"));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(shown, shown.contains("YT30000011 收件成功") && shown.contains("YT30000012 收件成功"));
    }

    /** Camera screen: two waybills scanned before the first reply; each reply marks its own row. */
    @Test
    public void cameraRepliesMarkTheirOwnWaybills() throws Exception {
        HomeFlow.login();
        BatchGetOrderEntity terms = new BatchGetOrderEntity();
        terms.setPayWho("1");
        terms.setPayType("CASH");
        terms.setExpressCost("10");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchGetOrderCameraActivity.class)
                .putExtra("data", 3).putExtra("entity", terms);
        BatchGetOrderCameraActivity camera = CameraFeed.open(Robolectric.buildActivity(BatchGetOrderCameraActivity.class, intent).setup().get());
        camera.handleDecodeResult(new Result("YT30000021", null, null, BarcodeFormat.CODE_128), null);
        camera.handleDecodeResult(new Result("YT30000022", null, null, BarcodeFormat.CODE_128), null);
        HomeFlow.idleUntil(() -> server.getStore().records("batchTake").size() == 2);
        HomeFlow.idle(200);
        ListView list = (ListView) camera.findViewById(R.id.batch_capture_listview);
        String shown = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.scan_code_item_order)).getText() + " " + row(list, i) + ";";
        }
        assertTrue(shown, shown.contains("YT30000021 收件成功") && shown.contains("YT30000022 收件成功"));
    }
}
