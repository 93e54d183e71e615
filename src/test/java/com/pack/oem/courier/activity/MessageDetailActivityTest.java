package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.BaseMsgListFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** A message opened from the list: its text, the replies with their photos, its order; a photo full screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {
    private CourierServer server;
    private Store store;
    private String photoUrl;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        store.putFile("/oss/kdwz/sign.jpg", "image/jpeg", jpeg.toByteArray());
        photoUrl = "http://127.0.0.1:" + HomeFlow.port() + "/oss/kdwz/sign.jpg";
        store.addOrder("SF100", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT100", "sendArea", "浙江省-杭州市-西湖区",
                "sendAddr", "文三路1号", "sendName", "李四", "sendPhones", Json.arr("13900000002"), "sendLocation", "",
                "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号", "revName", "王五", "revPhones", Json.arr("13700000003"),
                "revLocation", "", "itemType", "1", "itemName", "文件", "itemWeight", "1", "vweight", "1", "freight", "12",
                "payType", "CASH", "freightType", "1", "monthSettleNo", "", "cod", "0"));
        Store.Message m = store.addMessage(HomeFlow.PHONE, 517, "SF100 收件人电话有误");
        m.fields.put("jumpType", "order");
        m.fields.put("msgData", "{\"orderNo\":\"SF100\"}");
        m.fields.put("comments", true);
        m.fields.put("replies", new java.util.ArrayList<Object>(java.util.Collections.singletonList(Json.obj(
                "messageContent", "已联系收件人", "pictureUrlList", Json.arr(photoUrl), "courierName", "客服",
                "createTime", "2026-01-02 10:00:00", "sendMsgId", "other"))));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home → 我的 → 我的消息 → the message: the detail once the platform answered. */
    private MessageDetailActivity openDetail() throws Exception {
        MsgNotifyFragmentActivity messages = BaseMsgListFragmentTest.openMessages();
        BaseMsgListFragmentTest.tapRow(messages, 0);
        final MessageDetailActivity detail = HomeFlow.follow(messages, MessageDetailActivity.class).setup().get();
        HomeFlow.idleUntil(() -> detail.findViewById(ResourceIds.Id2.btn).getVisibility() == View.VISIBLE
                && replies(detail).getCount() == 1);
        return detail;
    }

    private static ListAdapter replies(MessageDetailActivity detail) {
        ListAdapter a = ((ListView) detail.findViewById(ResourceIds.Id2.listView)).getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The first reply as the list shows it. */
    private static View reply(MessageDetailActivity detail) {
        return replies(detail).getView(0, null, (ListView) detail.findViewById(ResourceIds.Id2.listView));
    }

    @Test
    public void detailShowsTextAndRepliesAndOpensItsOrder() throws Exception {
        MessageDetailActivity detail = openDetail();

        assertTrue(((TextView) detail.findViewById(ResourceIds.Id2.text1)).getText().toString().startsWith("SF100 收件人电话有误\n"));
        assertEquals("已联系收件人", ((TextView) reply(detail).findViewById(ResourceIds.Id2.tv)).getText().toString());

        detail.findViewById(ResourceIds.Id2.text1).performClick();
        WaybillFragmentActivity waybill = HomeFlow.follow(detail, WaybillFragmentActivity.class).get();
        assertEquals("SF100", store.lastCall("/order/info").param("orderNo"));
        assertNotNull(waybill.getIntent().getSerializableExtra("ORDER_INFO"));
    }

    @Test
    public void aReplyPhotoOpensFullScreen() throws Exception {
        MessageDetailActivity detail = openDetail();

        reply(detail).findViewById(ResourceIds.Id2.iv1).performClick();
        final ShowPhotoWithPhotoViewActivity photo = HomeFlow.follow(detail, ShowPhotoWithPhotoViewActivity.class).setup().get();
        final ImageView view = (ImageView) photo.findViewById(ResourceIds.Id2.photo_view);
        HomeFlow.idleUntil(() -> view.getDrawable() != null);

        assertEquals(photoUrl, photo.getIntent().getStringExtra("path"));
        assertNotNull(view.getDrawable());
    }
}
