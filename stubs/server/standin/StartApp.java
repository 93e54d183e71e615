package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the platform stand-in on the port of server_url, then the app
 * as Android starts it (the application of the manifest, then its launcher activity), and follows
 * the screens the app opens by itself. Each screen it reaches is saved as a PNG in target/screens/
 * and what it shows is printed. Accounts come from system properties:
 * -Dtenant=CODE:UID -Dcourier=PHONE:PASSWORD:NAME -Dmanager=PHONE:PASSWORD:NAME.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int urlId = app.getResources().getIdentifier("server_url", "string", app.getPackageName());
        CourierServer server = new CourierServer().start(Uri.parse(app.getString(urlId)).getPort());
        String[] tenant = System.getProperty("tenant", "").split(":");
        if (tenant.length == 2) server.getStore().addTenant(tenant[0], tenant[1]);
        String[] courier = System.getProperty("courier", "").split(":");
        if (courier.length == 3) server.getStore().addCourier(courier[0], courier[1], courier[2]);
        String[] manager = System.getProperty("manager", "").split(":");
        if (manager.length == 3) server.getStore().addManager(manager[0], manager[1], manager[2]);
        System.out.println("platform stand-in: " + server.serverUrl());

        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screens = Integer.getInteger("screens", 8);
        for (int i = 1; i <= screens && next != null; i++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            Intent started = null;
            for (int step = 0; step < 40 && started == null && !activity.isFinishing(); step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                started = shadowOf(activity).getNextStartedActivity();
            }
            show(activity, new File(dir, String.format("%02d-%s.png", i, type.getSimpleName())));
            if (started == null) {
                started = shadowOf(app).getNextStartedActivity();
            }
            next = started;
        }
        server.stop();
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        print(root, "  ");
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
