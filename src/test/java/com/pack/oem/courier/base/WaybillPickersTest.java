package com.pack.oem.courier.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.lanmetor.courier.view.AddressPickerPopup;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.fragment.WaybillRecvFragment;
import com.ralsania.mode.view.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import standin.CourierServer;
import standin.Json;

/**
 * The taking screen of an order to pick up (my tasks → 待取件 → the row → WaybillRecvFragment):
 * the order's photos in the preview dialog, and the province/city/county wheel picker.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillPickersTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        server.getStore().addOrder("P300", HomeFlow.PHONE, Json.obj("name", "李四", "phone", "13900000002",
                "addr", "文三路 1 号", "orderTime", "2026-12-16 09:00:00", "status", "waitReceive",
                "lgcOrderNo", "", "sendArea", "浙江省-杭州市-西湖区", "sendAddr", "文三路 1 号", "sendName", "李四",
                "sendPhones", Json.arr("13900000002"), "sendLocation", "", "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路 2 号",
                "revName", "王五", "revPhones", Json.arr("13700000003"), "revLocation", "", "itemType", "1", "itemName", "文件",
                "itemWeight", "1", "vweight", "1", "freight", "12", "payType", "CASH", "freightType", "1", "monthSettleNo", "",
                "cod", "0", "orderType", "1",
                "imagesList", Json.arr(Json.obj("id", "1", "filePath", "/upload/a.jpg"), Json.obj("id", "2", "filePath", "/upload/b.jpg"))));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home → my tasks (待取件) → clock in → the order's row → the taking screen. */
    private WaybillRecvFragment takingScreen() throws InterruptedException {
        SecondMainActivity home = HomeFlow.home().get();
        BaseExpressListFragment list = (BaseExpressListFragment) home.getSupportFragmentManager()
                .findFragmentById(ResourceIds.Id2.my_task_content);
        list.findView(ResourceIds.Id2.express_all_sign).performClick();
        final ListView rows = (ListView) list.findView(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> rows.getAdapter().getCount() > 2);
        rows.performItemClick(null, 1, 0);
        WaybillFragmentActivity waybill = HomeFlow.follow(home, WaybillFragmentActivity.class).setup().get();
        HomeFlow.idle(200);
        return (WaybillRecvFragment) waybill.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.waybill_center);
    }

    @Test
    public void previewPagesThroughThePhotosAndDeletesTheShownOne() throws Exception {
        WaybillRecvFragment recv = takingScreen();
        assertEquals(2, recv.expressInfo.photolist.size());

        recv.findView(ResourceIds.Id2.goods_im1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(ResourceIds.Id2.dialog_pic_next).performClick();  // b
        preview.findViewById(ResourceIds.Id2.dialog_pic_next).performClick();  // round to a
        preview.findViewById(ResourceIds.Id2.dialog_pic_last).performClick();  // back round to b
        preview.findViewById(ResourceIds.Id2.dialog_pic_delete).performClick();

        assertFalse(preview.isShowing());
        assertEquals(1, recv.expressInfo.photolist.size());
        assertTrue(recv.expressInfo.photolist.get(0).photoUrl.endsWith("/upload/a.jpg"));
        assertEquals(0, recv.findView(ResourceIds.Id2.goods_im1).getTag());
        assertNull(recv.findView(ResourceIds.Id2.goods_im2).getTag());
    }

    @Test
    public void addressWheelsCascadeAndReturnProvinceCityCounty() throws Exception {
        WaybillRecvFragment recv = takingScreen();

        // The screen's handler of its address button opens the picker at the default place.
        View button = new View(recv.getActivity());
        button.setId(ResourceIds.Id2.addresses_sender_selParticular);
        recv.onClick(button);
        assertTrue(recv.loadingDialog.isShowing());
        View shown = recv.loadingDialog.getContentView();
        assertEquals(18, ((WheelView) shown.findViewById(ResourceIds.Id2.address_province)).getCurrentItem());
        assertEquals(12, ((WheelView) shown.findViewById(ResourceIds.Id2.address_city)).getCurrentItem());

        // What the picker hands back: the names under the wheels; a new province resets city and county.
        final AtomicReference<String> picked = new AtomicReference<>();
        AddressPickerPopup picker = new AddressPickerPopup(recv.getActivity(), picked::set);
        View content = picker.getContentView();
        content.findViewById(com.lanmetor.courier.AppResources.Id2.address_sel_sure).performClick();
        assertEquals("广东省-汕尾市-城区", picked.get());
        ((WheelView) content.findViewById(ResourceIds.Id2.address_county)).setCurrentItem(1);
        ((WheelView) content.findViewById(ResourceIds.Id2.address_province)).setCurrentItem(10);
        content.findViewById(com.lanmetor.courier.AppResources.Id2.address_sel_sure).performClick();
        assertEquals("浙江省-杭州市-上城区", picked.get());
    }
}
