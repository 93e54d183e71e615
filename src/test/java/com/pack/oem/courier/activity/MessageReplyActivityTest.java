package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.BaseMsgListFragmentTest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.Call;
import standin.CourierServer;
import standin.Store;

/** From his messages the courier answers one with text and a photo: the photo reaches the storage stand-in and the reply names it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes the photo file
public class MessageReplyActivityTest {
    private CourierServer server;
    private Store store;
    private Store.Message message;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        message = store.addMessage(HomeFlow.PHONE, 517, "请上传签收照片");
        message.fields.put("jumpType", "order");
        message.fields.put("comments", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void replyWithTextAndPhoto() throws Exception {
        // Home → 我的 → 我的消息, then the row's reply button.
        MsgNotifyFragmentActivity messages = BaseMsgListFragmentTest.openMessages();
        BaseMsgListFragmentTest.row(messages, 0).findViewById(ResourceIds.Id2.btn).performClick();
        final MessageReplyActivity screen = HomeFlow.follow(messages, MessageReplyActivity.class).setup().get();
        assertEquals(message.id, screen.getIntent().getStringExtra("id"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The photo helper reports the taken photo; the screen uploads it.
        screen.takeSuccess(photo.getPath());
        HomeFlow.idleUntil(() -> !store.calls().isEmpty() && uploads().size() == 1 && photoCount(screen) == 1);
        assertEquals(1, uploads().size());

        ((EditText) screen.findViewById(ResourceIds.Id2.et)).setText("已送达");
        ((Button) screen.findViewById(ResourceIds.Id2.btn)).performClick();
        HomeFlow.idleUntil(() -> !replies().isEmpty());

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
