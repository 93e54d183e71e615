package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.RefuseSignFragment;
import com.pack.oem.courier.fragment.SecondDeliveryCauseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Delivering an order: the courier logs in, opens the order from my tasks (已取件 or 待派件) and
 * dispatches, signs (by the receiver, with the pickup code, paying by month account, member card
 * or WeChat), fails it with a reason or fetches a parcel locker's open code, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillDeliverTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        CompontApplication.signedIn = false;
        server = HomeFlow.startServer();
        store = server.getStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WaybillFragmentActivity picked(String orderNo, String waybillNo, Object... more) throws Exception {
        WaybillFlow.order(store, orderNo, waybillNo, "took", more);
        return WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_all, orderNo);
    }

    private WaybillFragmentActivity toDeliver(String orderNo, String waybillNo, Object... more) throws Exception {
        WaybillFlow.order(store, orderNo, waybillNo, "send", more);
        return WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_send, orderNo);
    }

    private static TextView dialogText(int id) {
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * 已取件 → the order (one with no volume weight, month account or pay type: /order/info still
     * sends those fields) → 更多 → 直接派件 → confirm: the check and the dispatch reach the platform.
     */
    @Test
    public void dispatchSendsTheOrder() throws Exception {
        Store.Order order = WaybillFlow.order(store, "P100", "880001", "took");
        order.fields.keySet().removeAll(java.util.Arrays.asList("vweight", "monthSettleNo", "payType"));
        WaybillFragmentActivity screen = WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_all, "P100");
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_pai).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_show_sure).performClick();

        HomeFlow.idleUntil(() -> "派件成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("send", store.order("P100").fields.get("status"));
        assertEquals("880001", store.lastCall("/order/sendEx").param("orderNo"));
        assertEquals("880001", store.lastCall("/order/send").param("orderNo"));
        assertEquals("派件成功", ShadowToast.getTextOfLatestToast());
    }

    /** An order another courier holds now: the platform asks first (9050); nothing is sent until confirmed. */
    @Test
    public void dispatchOfAnotherCouriersOrderAsksFirst() throws Exception {
        WaybillFragmentActivity screen = picked("P101", "880002");
        store.order("P101").courierPhone = "13811111111";
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_pai).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_show_sure).performClick();

        HomeFlow.idleUntil(() -> store.lastCall("/order/sendEx") != null && dialogText(ResourceIds.Id2.second_title) != null
                && "该运单不属于您，是否继续派件".equals(dialogText(ResourceIds.Id2.second_title).getText().toString()));
        assertNull(store.lastCall("/order/send"));

        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_show_sure).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/order/send") != null);
        assertEquals(HomeFlow.PHONE, store.order("P101").courierPhone);
    }

    /** 待派件 → the order → 签收 → 本人签收: /order/sign carries signStatus 1 and the signer; the page closes. */
    @Test
    public void signByTheReceiver() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P102", "880003");
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        WaybillFlow.choose("本人签收");

        HomeFlow.idleUntil(() -> "over".equals(store.order("P102").fields.get("status")));

        assertEquals("1", store.lastCall("/order/sign").param("signStatus"));
        assertEquals("本人签收", store.lastCall("/order/sign").param("signType"));
        HomeFlow.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** 签收 → 手动输入 → the signer's name (2 to 8 characters) → /order/sign signType carries it. */
    @Test
    public void signWithTheSignersName() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P112", "880012");
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        WaybillFlow.choose("手动输入");
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(ResourceIds.Id2.input)).setText("王");
        name.findViewById(ResourceIds.Id2.sure).performClick();
        assertEquals("签收人信息为2~8个字符长度", ShadowToast.getTextOfLatestToast());

        ((EditText) name.findViewById(ResourceIds.Id2.input)).setText("王五的邻居");
        name.findViewById(ResourceIds.Id2.sure).performClick();
        HomeFlow.idleUntil(() -> "over".equals(store.order("P112").fields.get("status")));
        assertEquals("王五的邻居", store.lastCall("/order/sign").param("signType"));
    }

    /** 签收 → 拍照签收: the photo of the signed waybill is uploaded (/order/orderUpload), then the order is signed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and compressed before the upload
    public void signByPhoto() throws Exception {
        // The device's media scanner, which the camera intent's output file goes through.
        org.robolectric.Robolectric.setupContentProvider(FileUploadActivityTest.MediaScanner.class, android.provider.MediaStore.AUTHORITY);
        WaybillFragmentActivity screen = toDeliver("P114", "880014");
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        WaybillFlow.choose("拍照签收");
        SignOrderActivity photo = HomeFlow.follow(screen, SignOrderActivity.class).setup().get();
        ((android.view.ViewGroup) photo.findViewById(ResourceIds.Id2.flexboxLayout)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(photo).getNextStartedActivityForResult();
        android.net.Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream jpeg = new java.io.FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, null);
        photo.findViewById(ResourceIds.Id2.file_upload_summit).performClick();
        HomeFlow.idleUntil(photo::isFinishing);

        assertEquals("880014", store.lastCall("/order/orderUpload").param("lgcNo"));
        assertEquals("2", store.lastCall("/order/orderUpload").param("lgcType"));
        assertEquals(1, store.order("P114").fields.get("signPhotos"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        HomeFlow.idleUntil(() -> "over".equals(store.order("P114").fields.get("status")));
        assertEquals("拍照签收", store.lastCall("/order/sign").param("signType"));
    }

    /**
     * The handwritten signature (HandleWriteActivity, opened with these extras by the sign page that no
     * screen hosts): too short a signature is refused; a drawn one goes to /order/sign as its picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature is drawn and saved as a PNG
    public void handwrittenSignature() throws Exception {
        WaybillFlow.order(store, "P116", "880016", "send");
        HomeFlow.home();
        java.io.File root = new java.io.File(CompontApplication.getInstance().getRootDirPath());
        root.mkdirs();
        org.robolectric.shadows.ShadowStatFs.registerStats(root, 100000, 100000, 100000);
        HandleWriteActivity pad = org.robolectric.Robolectric.buildActivity(HandleWriteActivity.class,
                new android.content.Intent().putExtra("lgcNo", "P116").putExtra("recevable", "0").putExtra("payType", "CASH"))
                .setup().get();
        ListView types = (ListView) pad.findViewById(ResourceIds.Id2.handle_sign_by_list);
        types.getAdapter().getView(3, null, types).findViewById(android.R.id.message).performClick();
        pad.findViewById(android.R.id.button1).performClick();
        assertEquals("签名太短,请重新签名", ShadowToast.getTextOfLatestToast());

        android.view.View board = ((android.view.ViewGroup) pad.findViewById(ResourceIds.Id2.tablet_view)).getChildAt(0);
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int x = 30; x <= 300; x += 10)
            board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, x, android.view.MotionEvent.ACTION_MOVE, x, 40 + x / 5, 0));
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 400, android.view.MotionEvent.ACTION_UP, 300, 100, 0));
        pad.findViewById(android.R.id.button1).performClick();

        HomeFlow.idleUntil(() -> "over".equals(store.order("P116").fields.get("status")));
        assertEquals("手写签名", store.lastCall("/order/sign").param("signType"));
        assertNotNull(store.file("/sign/P116.png"));
    }

    /** Tapping the receiver's block dials the receiver's first phone. */
    @Test
    public void callTheReceiver() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P113", "880013");
        screen.findViewById(ResourceIds.Id2.viewShouFang).performClick();

        android.content.Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000003", dial.getDataString());
    }

    /** With validateSignCode=1 the receiver's code is asked: empty is refused, the typed code is sent. */
    @Test
    public void pickupCodeIsRequiredWhenTheLoginAsksForIt() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("validateSignCode", 1);
        WaybillFragmentActivity screen = toDeliver("P103", "880004", "validateCode", "4321");
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        WaybillFlow.choose("本人签收");
        Dialog code = ShadowDialog.getLatestDialog();

        code.findViewById(ResourceIds.Id2.dialog_sure).performClick();
        assertEquals("请输入签收码", ShadowToast.getTextOfLatestToast());
        assertNull(store.lastCall("/order/sign"));

        ((EditText) code.findViewById(ResourceIds.Id2.et)).setText("4321");
        code.findViewById(ResourceIds.Id2.dialog_sure).performClick();
        HomeFlow.idleUntil(() -> "over".equals(store.order("P103").fields.get("status")));
        assertEquals("4321", store.lastCall("/order/sign").param("orderValidateCode"));
    }

    /** 更多 → 派件失败 → a reason from /user/error → submit: the order is refused with that reason. */
    @Test
    public void failWithAReason() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P104", "880005");
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_cancel).performClick();
        ExperssFailActivity fail = HomeFlow.follow(screen, ExperssFailActivity.class).setup().get();
        ListView reasons = (ListView) fail.findViewById(ResourceIds.Id2.express_fail_listview);
        HomeFlow.idleUntil(() -> reasons.getAdapter().getCount() == 3);

        reasons.getAdapter().getView(1, null, reasons).findViewById(ResourceIds.Id2.select_courier_rl).performClick();
        HomeFlow.idle(50);
        assertEquals("2", ((EditText) fail.findViewById(ResourceIds.Id2.express_fail_code)).getText().toString());
        fail.findViewById(ResourceIds.Id2.express_fail_sure).performClick();

        HomeFlow.idleUntil(fail::isFinishing);
        assertEquals("0", store.lastCall("/order/sign").param("signStatus"));
        assertEquals("2", store.lastCall("/order/sign").param("reasonNo"));
        assertEquals("refuseSign", store.order("P104").fields.get("status"));
    }

    /** A locker order: signing waits for the open code; 获取开箱码 → a box size → the code shows. */
    @Test
    public void lockerOpenCodeBeforeSigning() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P105", "880006", "source", "shenke", "isType", "send", "cmOrderNo", "P105",
                "opencode", "246810");
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        WaybillFlow.choose("本人签收");
        assertEquals("请获取开箱码", ShadowToast.getTextOfLatestToast());
        assertNull(store.lastCall("/order/sign"));

        screen.findViewById(ResourceIds.Id2.get_code).performClick();
        GetBoxCodeActivity box = HomeFlow.follow(screen, GetBoxCodeActivity.class).setup().get();
        box.findViewById(ResourceIds.Id2.box_small).performClick();
        box.findViewById(ResourceIds.Id2.get_code).performClick();
        HomeFlow.idleUntil(box::isFinishing);

        assertEquals("small", store.lastCall("/platform/boxApplyBook").param("boxType"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        assertEquals("开箱码：246810", ((TextView) screen.findViewById(ResourceIds.Id2.get_code)).getText().toString());
    }

    /** A cash-on-delivery order shows the goods payment and the receivable, and asks for the payment before signing. */
    @Test
    public void codOrderAsksForTheGoodsPaymentFirst() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P115", "880015", "cod", "1", "goodPrice", "300", "codName", "6222000011",
                "codSname", "杭州某商行", "codCardCnapsNo", "", "codBank", "", "freightType", "2", "npay", "312");
        assertEquals("300.0元", ((TextView) screen.findViewById(ResourceIds.Id2.collection)).getText().toString());
        assertEquals("312元", ((TextView) screen.findViewById(ResourceIds.Id2.receiver)).getText().toString());
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        assertEquals("该件有代收货款请注意收取", dialogText(ResourceIds.Id2.title_tv).getText().toString());
        assertNull(WaybillFlow.latestPopup());

        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.ok_button).performClick();
        WaybillFlow.choose("本人签收");
        HomeFlow.idleUntil(() -> "over".equals(store.order("P115").fields.get("status")));
        assertEquals("312", store.lastCall("/order/sign").param("npay"));
    }

    /** The goods-payment prompt offers 现金 and 刷卡; 现金 closes it and offers the freight's pay types. */
    @Test
    public void codPromptOffersCashOrCard() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P116", "880016", "cod", "1", "goodPrice", "300", "freightType", "2", "npay", "312");
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView cash = (TextView) prompt.findViewById(ResourceIds.Id2.cod_cash);
        assertTrue(cash.isShown() && "现金".equals(cash.getText().toString()));
        assertTrue(prompt.findViewById(ResourceIds.Id2.swiping_card).isShown());

        cash.performClick();
        assertFalse(prompt.isShowing());
        assertTrue(WaybillFlow.latestPopup().isShowing());
    }

    /** Pay type → 月结 → the account number → 本人签收: the sign carries MONTH and the number. */
    @Test
    public void payOnDeliveryByMonthAccount() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("payTypes", Json.arr(Json.obj("payCode", "CASH", "payName", "现金"),
                Json.obj("payCode", "MONTH", "payName", "月结")));
        WaybillFragmentActivity screen = toDeliver("P106", "880007", "freightType", "2", "npay", "12");
        choosePayType(screen, 1);
        Dialog month = ShadowDialog.getLatestDialog();
        ((EditText) month.findViewById(ResourceIds.Id2.input_month_info_edit)).setText("M2001");
        month.findViewById(ResourceIds.Id2.input_month_info_sure).performClick();
        WaybillFlow.choose("本人签收");

        HomeFlow.idleUntil(() -> "over".equals(store.order("P106").fields.get("status")));
        assertEquals("MONTH", store.lastCall("/order/sign").param("payType"));
        assertEquals("M2001", store.lastCall("/order/sign").param("monthSettleNo"));
        assertEquals("12", store.lastCall("/order/sign").param("npay"));
    }

    /** Pay type → 会员卡: the card is checked (receivable, paid, balance shown), then the sign carries it. */
    @Test
    public void payOnDeliveryByMemberCard() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("payTypes", Json.arr(Json.obj("payCode", "CASH", "payName", "现金"),
                Json.obj("payCode", "HUIYUAN", "payName", "会员卡")));
        store.members.put("13700000009", Json.obj("vipNo", "13700000009", "passWord", "666666", "balance", "100"));
        WaybillFragmentActivity screen = toDeliver("P107", "880008", "freightType", "2", "npay", "15", "freight", "12", "vpay", "3");
        choosePayType(screen, 1);
        Dialog card = ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(ResourceIds.Id2.input_member_info_order)).setText("13700000009");
        ((EditText) card.findViewById(ResourceIds.Id2.input_month_info_pwd)).setText("666666");
        card.findViewById(ResourceIds.Id2.input_month_info_sure).performClick();
        HomeFlow.idleUntil(() -> card.findViewById(ResourceIds.Id2.input_member_more).getVisibility() == android.view.View.VISIBLE);

        assertEquals("15.0 元", ((TextView) card.findViewById(ResourceIds.Id2.input_month_info_receviable)).getText().toString());
        assertEquals("85.0 元", ((TextView) card.findViewById(ResourceIds.Id2.input_month_info_yue)).getText().toString());
        card.findViewById(ResourceIds.Id2.input_month_info_sure).performClick();
        WaybillFlow.choose("本人签收");

        HomeFlow.idleUntil(() -> "over".equals(store.order("P107").fields.get("status")));
        assertEquals("HUIYUAN", store.lastCall("/order/sign").param("payType"));
        assertEquals("13700000009", store.lastCall("/order/sign").param("vipNo"));
    }

    /** Pay type → 微信: the pay QR code is asked for (the payment itself is the payments issue's). */
    @Test
    public void payOnDeliveryByWeChatReachesThePayStep() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("payTypes", Json.arr(Json.obj("payCode", "CASH", "payName", "现金"),
                Json.obj("payCode", "WEIXIN", "payName", "微信")));
        WaybillFragmentActivity screen = toDeliver("P108", "880009", "freightType", "2", "npay", "12");
        choosePayType(screen, 1);

        HomeFlow.idleUntil(() -> store.lastCall("/weChatAppPay/unifiedorder") != null);
        assertEquals("P108", store.lastCall("/weChatAppPay/unifiedorder").param("orderNo"));
        assertNull(store.lastCall("/order/sign"));
    }

    /** 重新打印 of a sender-pays WeChat order not yet paid: refused, no print screen. */
    @Test
    public void printIsBlockedWhileTheSenderHasNotPaid() throws Exception {
        WaybillFragmentActivity screen = toDeliver("P109", "880010", "payType", "WEIXIN", "fpayStatus", "NOTPAY");
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_shou).performClick();

        assertEquals("该运单为寄方付，当前为未支付状态所以不能打印",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(HomeFlow.opened(screen, SuccessActivity.class));
    }

    /**
     * The sign page (WaybillSignFragment) that opens the refuse and second-delivery pages is hosted by no
     * screen: they are opened over the order's waybill screen the way that page opens them.
     */
    private WaybillFragmentActivity pageOfTheSignPage(Class<? extends android.support.v4.app.Fragment> page, String orderNo)
            throws Exception {
        WaybillFragmentActivity host = toDeliver(orderNo, "88" + orderNo);
        Bundle args = new Bundle();
        args.putString("lgcNo", orderNo);
        host.showFragment(ResourceIds.Id2.waybill_center, page, args);
        HomeFlow.idle(50);
        return host;
    }

    /** 拒绝签收: the first reason is ticked, the courier ticks another → /order/sign signStatus 0 with both. */
    @Test
    public void refuseSignWithReasons() throws Exception {
        WaybillFragmentActivity host = pageOfTheSignPage(RefuseSignFragment.class, "P110");
        ListView reasons = (ListView) host.findViewById(android.R.id.list);
        reasons.getAdapter().getView(1, null, reasons).findViewById(android.R.id.message).performClick();
        host.findViewById(android.R.id.button1).performClick();

        HomeFlow.idleUntil(() -> "refuseSign".equals(store.order("P110").fields.get("status")));
        assertEquals("0", store.lastCall("/order/sign").param("signStatus"));
        assertEquals("收件人拒收,物品破损", store.lastCall("/order/sign").param("reason"));
    }

    /** 二次配送: one cause chosen → /order/sign signStatus 2 with that cause. */
    @Test
    public void secondDeliveryWithACause() throws Exception {
        WaybillFragmentActivity host = pageOfTheSignPage(SecondDeliveryCauseFragment.class, "P111");
        ListView causes = (ListView) host.findViewById(ResourceIds.Id2.second_delivery_cause);
        causes.getAdapter().getView(2, null, causes).findViewById(android.R.id.message).performClick();
        host.findViewById(android.R.id.button1).performClick();

        HomeFlow.idleUntil(() -> "second".equals(store.order("P111").fields.get("status")));
        assertEquals("2", store.lastCall("/order/sign").param("signStatus"));
        assertEquals("地址错误", store.lastCall("/order/sign").param("reason"));
    }

    /** The pay type row opens the pay types; picks the one at this position. */
    private static void choosePayType(WaybillFragmentActivity screen, int position) {
        screen.findViewById(ResourceIds.Id2.waybill_pay_type_rl).performClick();
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_pay_type_sel);
        types.performItemClick(null, position, position);
    }
}
