package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.CourierServer;
import standin.Store;

/** The waybill-photo tools: a pickup waybill's photo with its scanned number, and a quick pickup with a new number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and compressed before the upload
public class FileUploadActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** The device's media scanner, asked for the camera's output file (it answers with the file's own URI). */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap on the photo opens the camera, which writes its picture where the screen asked. */
    private static void takePhoto(FileUploadActivity screen) throws Exception {
        screen.findViewById(ResourceIds.Id2.file_upload).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream jpeg = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void pickupWaybillPhotoWithScannedNumber() throws Exception {
        store.addOrder("SF700", HomeFlow.PHONE, standin.Json.obj("lgcOrderNo", "YT700"));
        final FileUploadActivity screen = ToolFlow.open(server, "收件面单上传", FileUploadActivity.class).setup().get();

        screen.findViewById(ResourceIds.Id2.file_upload_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("velletec_data", "YT700"));
        takePhoto(screen);
        screen.findViewById(ResourceIds.Id2.file_upload_summit).performClick();
        HomeFlow.idleUntil(screen::isFinishing);

        assertEquals("YT700", store.lastCall("/order/orderUpload").param("lgcNo"));
        assertEquals("1", store.lastCall("/order/orderUpload").param("lgcType"));
        assertTrue(store.file("/sign/YT700-0.jpg").bytes.length > 0);
        assertEquals(1, store.order("SF700").fields.get("signPhotos"));
        assertEquals("上传面单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickPickupTakesANewNumber() throws Exception {
        final FileUploadActivity screen = ToolFlow.open(server, "快捷收件", FileUploadActivity.class).setup().get();
        final EditText number = screen.findViewById(ResourceIds.Id2.file_upload_order);

        screen.findViewById(ResourceIds.Id2.order_huoqu).performClick();
        HomeFlow.idleUntil(() -> number.getText().length() > 0);
        String no = number.getText().toString();
        takePhoto(screen);
        screen.findViewById(ResourceIds.Id2.file_upload_summit).performClick();
        HomeFlow.idleUntil(screen::isFinishing);

        assertNotNull(store.lastCall("/order/nextNo"));
        assertEquals("1", store.order(no).fields.get("lgcType"));
        assertTrue(store.file("/waybill/" + no + ".jpg").bytes.length > 0);
        assertEquals("快捷收件成功", ShadowToast.getTextOfLatestToast());
    }
}
