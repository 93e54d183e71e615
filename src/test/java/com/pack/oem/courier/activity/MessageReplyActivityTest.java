package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.module.BaseApplication;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Call;
import standin.CourierServer;
import standin.Store;

/** The courier answers a message with text and a photo: the photo reaches the storage stand-in and the reply names it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes the photo file
public class MessageReplyActivityTest {
    private CourierServer server;
    private Store store;
    private Store.Message message;

    @Before
    public void setUp() throws Exception {
        server = new CourierServer().start(Uri.parse(RuntimeEnvironment.getApplication()
                .getString(ResourceIds.StringIds.server_url)).getPort());
        store = server.getStore();
        Store.User courier = store.addCourier("13800000003", "123456", "王五");
        Store.Session session = store.openSession(courier, Store.COURIER, "tenant-1");
        BaseApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "sessionNo", session.sessionNo);
        message = store.addMessage(courier.phone, 517, "请上传签收照片");
        message.fields.put("comments", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void replyWithTextAndPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageReplyActivity.class).putExtra("id", message.id);
        final MessageReplyActivity screen = Robolectric.buildActivity(MessageReplyActivity.class, intent).setup().get();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The photo helper reports the taken photo; the screen uploads it.
        screen.a(photo.getPath());
        idleUntil(() -> !store.calls().isEmpty() && uploads().size() == 1 && photoCount(screen) == 1);
        assertEquals(1, uploads().size());

        ((EditText) screen.findViewById(ResourceIds.Id2.et)).setText("已送达");
        ((Button) screen.findViewById(ResourceIds.Id2.btn)).performClick();
        idleUntil(() -> !replies().isEmpty());

        Call reply = store.lastCall("/msg/addComments");
        assertNotNull(reply);
        assertEquals(message.id, reply.param("msgId"));
        assertEquals("已送达", reply.param("messageContent"));
        JSONArray urls = new JSONArray(reply.param("pictureUrlList"));
        assertEquals(1, urls.length());
        String name = urls.getString(0).substring(urls.getString(0).lastIndexOf('/') + 1);
        assertNotNull(store.file("/oss/kdwz/" + name));
        assertTrue(store.file("/oss/kdwz/" + name).bytes.length > 0);
    }

    private List<Call> uploads() {
        List<Call> l = new java.util.ArrayList<>();
        for (Call c : store.calls()) {
            if (c.method.equals("PUT")) l.add(c);
        }
        return l;
    }

    private List<Object> replies() {
        return standinReplies(message);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> standinReplies(Store.Message m) {
        Object l = m.fields.get("replies");
        return l instanceof List ? (List<Object>) l : new java.util.ArrayList<Object>();
    }

    private static int photoCount(MessageReplyActivity screen) {
        android.view.ViewGroup box = (android.view.ViewGroup) screen.findViewById(ResourceIds.Id2.flexboxLayout);
        int n = 0;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i).getId() != ResourceIds.Id2.ivAdd) n++;
        }
        return n;
    }
}
