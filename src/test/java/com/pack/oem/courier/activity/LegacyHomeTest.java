package com.pack.oem.courier.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.fragment.WaybillReadFragment;
import com.ralsania.mode.picture.PhotoFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.file.Files;

import standin.CourierServer;
import standin.Json;

/**
 * The legacy slide-menu home (MainActivity, which only ExpressMapFragmentActivity opens, itself
 * opened only from MainActivity): its left menu leads to the order history, filtered through
 * SearchIncomeActivity, and to the user centre, whose avatar is picked in the app's gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity legacyHome() throws InterruptedException {
        HomeFlow.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFlow.idle(200);
        return main;
    }

    private static int row(ListView rows, String orderNo) {
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof SpExpress && orderNo.equals(((SpExpress) item).expressId)) return i;
        }
        return -1;
    }

    @Test
    public void historyFilteredByDatesOpensARefusedOrderReadOnly() throws Exception {
        server.getStore().addOrder("P900", HomeFlow.PHONE, Json.obj("name", "赵六", "phone", "13900000009",
                "addr", "文一路 9 号", "orderTime", "2026-12-15 10:00:00", "status", "refuseSign",
                "lgcOrderNo", "W900", "sendArea", "浙江省-杭州市-西湖区", "sendAddr", "文一路 9 号", "sendName", "赵六",
                "sendPhones", Json.arr("13900000009"), "sendLocation", "", "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路 2 号",
                "revName", "王五", "revPhones", Json.arr("13700000003"), "revLocation", "", "itemType", "1", "itemName", "文件",
                "itemWeight", "1", "vweight", "1", "freight", "12", "payType", "CASH", "freightType", "1", "monthSettleNo", "",
                "cod", "0", "orderType", "1"));
        MainActivity main = legacyHome();

        main.findViewById(ResourceIds.Id2.slide_history).performClick();
        HistoryExpressFragmentActivity history = HomeFlow.follow(main, HistoryExpressFragmentActivity.class).setup().get();
        HomeFlow.idle(200);
        assertEquals(history.getString(ResourceIds.StringIds.slide_history),
                ((TextView) history.findViewById(ResourceIds.Id2.title_id_center)).getText().toString());

        // 搜索 → the filter screen; the courier takes the last seven days and confirms.
        history.findViewById(ResourceIds.Id2.title_id_right).performClick();
        ActivityController<SearchIncomeActivity> filterScreen = HomeFlow.follow(history, SearchIncomeActivity.class);
        SearchIncomeActivity filter = filterScreen.setup().get();
        filter.findViewById(ResourceIds.Id2.search_income_one).performClick();
        String begin = ((TextView) filter.findViewById(ResourceIds.Id2.search_income_begin)).getText().toString();
        filter.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(history).receiveResult(filterScreen.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        final ListView rows = (ListView) history.findViewById(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> row(rows, "P900") > 0);
        assertEquals(begin, server.getStore().lastCall("/order/list").param("beginTime"));
        assertEquals("3", server.getStore().lastCall("/order/list").param("orderType"));

        // A refused order has no detail tab of its own: the waybill still shows, read-only.
        rows.performItemClick(null, row(rows, "P900"), 0);
        WaybillFragmentActivity waybill = HomeFlow.follow(history, WaybillFragmentActivity.class).setup().get();
        HomeFlow.idle(200);
        assertTrue(waybill.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.waybill_center) instanceof WaybillReadFragment);
    }

    /** The device's photo library as MediaStore gives it: _ID and DATA of each image. */
    public static class Photos extends ContentProvider {
        static File[] files;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA});
            for (int i = 0; i < files.length; i++) c.addRow(new Object[] {String.valueOf(i + 1), files[i].getAbsolutePath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void avatarPickedInTheGalleryIsUploaded() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        Photos.files = new File[] {new File(dir, "a.jpg"), new File(dir, "b.jpg")};
        Files.write(Photos.files[0].toPath(), "photo-a".getBytes());
        Files.write(Photos.files[1].toPath(), "photo-b".getBytes());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Photos());
        MainActivity main = legacyHome();

        main.findViewById(ResourceIds.Id2.slide_userHead).performClick();
        UserCenterActivity center = HomeFlow.follow(main, UserCenterActivity.class).setup().get();
        center.findViewById(ResourceIds.Id2.user_header).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(ResourceIds.Id2.btn_getFrom_gallery).performClick();

        // The gallery is reached by its action; the courier ticks the second photo and confirms.
        Intent pick = shadowOf(center).getNextStartedActivity();
        assertEquals(center.getString(ResourceIds.StringIds.action_picture_gallery), pick.getAction());
        PhotoFragmentActivity gallery = Robolectric.buildActivity(PhotoFragmentActivity.class, pick).setup().get();
        GridView grid = (GridView) gallery.findViewById(ResourceIds.Id2.photo_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // The second photo's cover shows it full screen (photo_viewpage), where it is ticked; back to the grid to confirm.
        grid.getAdapter().getView(1, null, grid).findViewById(ResourceIds.Id2.photo_cover_view).performClick();
        HomeFlow.idle(100);
        assertEquals("2/2", ((TextView) gallery.findViewById(ResourceIds.Id2.title_id_center)).getText().toString());
        ((CheckBox) gallery.findViewById(ResourceIds.Id2.photo_select)).setChecked(true);
        gallery.findViewById(ResourceIds.Id2.title_id_left).performClick();
        HomeFlow.idle(100);
        gallery.findViewById(ResourceIds.Id2.title_id_right).performClick();
        HomeFlow.idleUntil(() -> gallery.isFinishing());
        Intent picked = shadowOf(gallery).getResultIntent();
        assertNotNull(picked.getParcelableArrayListExtra("result_list"));

        center.onActivityResult(3021, Activity.RESULT_OK, picked);
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/user/head_image") != null);
        assertArrayEquals("photo-b".getBytes(), server.getStore().lastCall("/user/head_image").file("headImage").bytes);
        HomeFlow.idleUntil(() -> CompontApplication.courier.headImage.endsWith(".jpg"));
        assertTrue(CompontApplication.courier.headImage.endsWith("/upload/head/" + HomeFlow.PHONE + ".jpg"));
    }
}
