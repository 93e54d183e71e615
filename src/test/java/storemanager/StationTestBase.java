package storemanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanmetor.courier.base.BaseScanCodeActivity;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.db.ConfigurationDao;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Store;
import storemanager.activity.SmToolsActivity;

/**
 * The station manager's jobs from the app's start: the platform stand-in (HomeFlow) with the tenant
 * kdwz_courier activated on this device (its tools include sorting and the hidden load test), a
 * station besides HomeFlow's courier; {@link #home()} logs the manager in through the launcher and the login
 * screen and returns the home the login opened (SmToolsActivity).
 */
public abstract class StationTestBase {
    protected CourierServer server;
    protected Store store;
    protected Store.User manager;
    protected Store.User courier;

    @Before
    public void startServer() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        store.addTenant("KDWZ1", "kdwz_courier");
        Configuration activation = new Configuration();
        activation.setUid("kdwz_courier");
        ConfigurationDao dao = new ConfigurationDao(RuntimeEnvironment.getApplication());
        dao.clear();
        dao.save(activation);
        ((CompontApplication) RuntimeEnvironment.getApplication()).initUid();
        store.addStation("S01", "一号站");
        courier = store.user(HomeFlow.PHONE);
        manager = store.user(HomeFlow.MANAGER_PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the manager from the launcher; the manager's home. */
    protected static SmToolsActivity home() throws Exception {
        return HomeFlow.managerHome().get();
    }

    /** Clicks the view (a tool, a tab's row, a button) and sets up the screen it starts. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> target) throws Exception {
        from.findViewById(viewId).performClick();
        return HomeFlow.follow(from, target).setup().get();
    }

    /** Presses a key on the screen (digit keys, F1/F2 of the home). */
    protected static void press(Activity screen, int keyCode) throws Exception {
        screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        HomeFlow.idle(100);
    }

    /** Presses a key on the screen and sets up the screen it starts. */
    protected static <T extends Activity> T press(Activity screen, int keyCode, Class<T> target) throws Exception {
        screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return HomeFlow.follow(screen, target).setup().get();
    }

    /** The camera decodes a barcode on a scan screen. */
    protected static void scan(BaseScanCodeActivity screen, String number) {
        screen.handleDecodeResult(new Result(number, null, null, BarcodeFormat.CODE_128), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an icon (right_camera, right_handle, right_device) of the scan-mode popup on screen. */
    protected static void popupIcon(int iconId) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View icon = popup.getContentView().findViewById(iconId);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a number into the manual-entry dialog on screen and confirms it. */
    protected static void typeInDialog(String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.pack.oem.courier.ResourceIds.Id2.dialog_waybill_no_text)).setText(number);
        dialog.findViewById(com.pack.oem.courier.ResourceIds.Id2.dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (answers come back on it), at most 10 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        HomeFlow.idleUntil(() -> {
            try {
                return Boolean.TRUE.equals(condition.call());
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The station or courier picker on screen, or null. */
    protected static Dialog courierDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof storemanager.view.CourierSelectDialog && d.isShowing()) found = d;
        }
        return found;
    }
}
