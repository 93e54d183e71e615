package com.lanmetor.courier.base;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.lanmetor.courier.AppResources;
import com.lanmetor.courier.zxing.camera.CameraManager;

import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The camera side of a scanner screen in tests: the preview surface appears, and the camera
 * (Robolectric's camera device) shows a Code 128 label in the scan box.
 */
public final class CameraFeed {
    private CameraFeed() {
    }

    /** The preview surface of a resumed scanner screen appears: the camera opens on it. */
    public static <T extends BaseScanCodeActivity> T open(T host) {
        SurfaceView preview = (SurfaceView) host.findViewById(AppResources.Id2.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
            cb.surfaceCreated(holder);
        }
        return host;
    }

    /** The camera shows {@code code}; waits until the decode has reached the screen. */
    public static void show(BaseScanCodeActivity host, String code) throws Exception {
        CameraManager cm = host.getCameraManager();
        shadowOf(camera(cm)).invokePreviewCallback(frameShowing(code, cm.getCameraResolution(), host.getCropRect()));
        idle(400);
    }

    /** Lets background work (decode thread, HTTP) finish and runs what it posted. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Camera camera(CameraManager cm) throws Exception {
        Field f = CameraManager.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(cm);
        assertNotNull(camera);
        return camera;
    }

    /**
     * An NV21 landscape frame (as the sensor gives it) of an upright scene in which a Code 128
     * label fills the middle of the scan box.
     */
    public static byte[] frameShowing(String code, Point res, Rect box) throws Exception {
        int width = res.x, height = res.y;       // landscape frame
        int pw = height, ph = width;             // upright scene
        if (box == null || box.width() <= 0 || box.right > pw || box.bottom > ph || box.left < 0 || box.top < 0) {
            box = new Rect(0, 0, pw, ph);
        }
        byte[] scene = new byte[pw * ph];
        Arrays.fill(scene, (byte) 255);
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, box.width() * 8 / 10, 1);
        int left = box.left + (box.width() - bars.getWidth()) / 2;
        for (int y = box.top + box.height() / 4; y < box.bottom - box.height() / 4; y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, 0)) {
                    scene[y * pw + left + x] = 0;
                }
            }
        }
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int py = 0; py < ph; py++) {
            for (int px = 0; px < pw; px++) {
                frame[py + (height - 1 - px) * width] = scene[py * pw + px];
            }
        }
        return frame;
    }
}
