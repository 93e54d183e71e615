package com.lanmetor.courier.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.lanmetor.courier.AppResources;
import com.lanmetor.courier.zxing.camera.CameraManager;
import com.ralsania.mode.bean.ResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The scanner base: the camera (Robolectric's camera device) shows a Code 128 label in the scan
 * box, the frame is decoded by ZXing core, and the screen gets the number.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScanCodeActivityTest {

    /** A scanner screen that keeps what it reads. */
    public static class ScanHost extends BaseScanCodeActivity {
        final List<Result> results = new ArrayList<Result>();

        @Override
        public void handleDecodeResult(Result result, Bundle bundle) {
            super.handleDecodeResult(result, bundle);
            results.add(result);
        }

        @Override
        public void onResponse(int requestCode, ResponseBean response, boolean success) {
        }
    }

    @Test
    public void aLabelInTheScanBoxIsRead() throws Exception {
        ScanHost host = CameraFeed.open(Robolectric.buildActivity(ScanHost.class, new Intent()).setup().get());
        CameraManager cm = host.getCameraManager();
        assertTrue(cm.isOpen());

        byte[] frame = CameraFeed.frameShowing("YT9876543210", cm.getCameraResolution(), host.getCropRect());
        shadowOf(CameraFeed.camera(cm)).invokePreviewCallback(frame);
        for (int i = 0; i < 200 && host.results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, host.results.size());
        assertEquals("YT9876543210", host.results.get(0).getText());
        assertEquals(BarcodeFormat.CODE_128, host.results.get(0).getBarcodeFormat());
    }

    @Test
    public void anEmptyFrameReadsNothingAndTheCameraAsksAgain() throws Exception {
        ScanHost host = CameraFeed.open(Robolectric.buildActivity(ScanHost.class, new Intent()).setup().get());
        CameraManager cm = host.getCameraManager();
        Point res = cm.getCameraResolution();
        byte[] blank = new byte[res.x * res.y * 3 / 2];
        java.util.Arrays.fill(blank, (byte) 200);
        shadowOf(CameraFeed.camera(cm)).invokePreviewCallback(blank);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.results.isEmpty());
        // a later frame with a label is still read
        shadowOf(CameraFeed.camera(cm)).invokePreviewCallback(CameraFeed.frameShowing("1234567", res, host.getCropRect()));
        for (int i = 0; i < 200 && host.results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1234567", host.results.get(0).getText());
    }

}
