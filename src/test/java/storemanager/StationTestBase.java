package storemanager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.helper.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Store;

/**
 * The station manager's screens against the platform stand-in: the server on the port of
 * server_url, a station, a courier and a manager who has logged in (the session LoginActivity
 * keeps after /user/managerLogin, with the waybill rule of the login answer).
 */
public abstract class StationTestBase {
    protected CourierServer server;
    protected Store store;
    protected Store.User manager;
    protected Store.User courier;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = new CourierServer().start(port());
        store = server.getStore();
        store.addTenant("ACME1", "kdwz_courier");
        store.addStation("S01", "一号站");
        courier = store.addCourier("13800000002", "pw1234", "李四");
        manager = store.addManager("13900000001", "pw1234", "张仓管");
        Store.Session session = store.openSession(manager, Store.MANAGER, "kdwz_courier");
        Context app = RuntimeEnvironment.getApplication();
        PrefsStore.getPrefs(app).edit()
                .putString("sessionNo", session.sessionNo)
                .putString("lgcOrderNoList", "{\"MIN_LENGTH\":8,\"MAX_LENGTH\":20,\"CONSTATUTE\":\"NO_OR_EN\"}")
                .putBoolean("autoLogin", true)
                .commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.server_url)).getPort();
    }

    /** Idles the main looper until the condition holds (answers come back on it), at most 5 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The station or courier picker on screen, or null. */
    protected static android.app.Dialog courierDialog() {
        android.app.Dialog found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof storemanager.view.CourierSelectDialog && d.isShowing()) found = d;
        }
        return found;
    }

    /** Waits until the server has seen a call to this path (sm prefix stripped). */
    protected void awaitCall(final String path) throws Exception {
        await(() -> store.lastCall(path) != null);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
