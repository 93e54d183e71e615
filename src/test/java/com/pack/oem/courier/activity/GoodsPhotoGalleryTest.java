package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.lanmetor.courier.bean.Express;
import com.ralsania.mode.picture.bean.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** Goods photos picked in the gallery (the picker's sheet → 从相册选择) come back to the waybill and to the goods screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPhotoGalleryTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WaybillFragmentActivity pickup(String orderNo) throws Exception {
        WaybillFlow.order(store, orderNo, "", "waitReceive");
        return WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_rev, orderNo);
    }

    /** The sheet's gallery button opens the gallery; the user ticks these photos, as many as it lets him (max_Select),
     *  and its answer (result_list) is handed back to the screen. */
    private static void pickFromGallery(Activity screen, String... paths) throws InterruptedException {
        WaybillFlow.latestPopup().getContentView().findViewById(com.pack.oem.courier.R.id.btn_getFrom_gallery).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.pack.oem.courier.action.PICTURE_GALLERY", gallery.getAction());
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < paths.length && i < gallery.getIntExtra("max_Select", 1); i++) photos.add(new Photo(paths[i], 1));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_list", photos));
        HomeFlow.idle(100);
    }

    /** The waybill's add-photo button takes a gallery photo; on the goods screen it is deleted in the preview, and the
     *  emptied slot takes another from the gallery, which the saved goods carry back. */
    @Test
    public void galleryPhotosReachTheWaybillAndTheGoodsScreen() throws Exception {
        WaybillFragmentActivity screen = pickup("G300");
        screen.findViewById(ResourceIds.Id2.goods_photo_add).performClick();
        pickFromGallery(screen, "/sdcard/a.jpg");
        assertEquals(0, screen.findViewById(ResourceIds.Id2.goods_im1).getTag());

        screen.findViewById(ResourceIds.Id2.waybill_all_page_good_rl).performClick();
        GoodDetailActivity goods = HomeFlow.follow(screen, GoodDetailActivity.class).setup().get();
        View slot = goods.findViewById(ResourceIds.Id2.goods_im1);
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.pack.oem.courier.R.id.dialog_pic_delete).performClick();
        assertEquals(null, slot.getTag());

        slot.performClick();
        pickFromGallery(goods, "/sdcard/b.jpg");
        goods.findViewById(ResourceIds.Id2.goods_save).performClick();
        Express saved = (Express) shadowOf(goods).getResultIntent().getSerializableExtra("express");
        assertEquals("/sdcard/b.jpg", saved.photolist.get(0).photoUrl);
        assertEquals(1, saved.photolist.size());
    }

    /** An order that has two photos: the gallery offers the one slot left, and the photo picked fills the third view. */
    @Test
    public void galleryFillsTheFreeSlotsOfAnOrderWithPhotos() throws Exception {
        WaybillFlow.order(store, "G301", "", "waitReceive", "imagesList",
                Json.arr(Json.obj("id", "p1", "filePath", "/p1.jpg"), Json.obj("id", "p2", "filePath", "/p2.jpg")));
        WaybillFragmentActivity screen = WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_rev, "G301");
        assertEquals(1, screen.findViewById(ResourceIds.Id2.goods_im2).getTag());
        screen.findViewById(ResourceIds.Id2.goods_photo_add).performClick();
        pickFromGallery(screen, "/sdcard/c.jpg", "/sdcard/d.jpg");
        assertEquals(2, screen.findViewById(ResourceIds.Id2.goods_im3).getTag());
    }

    /** An order that has three photos: the goods screen's camera area takes no tap, so no fourth photo is shot. */
    @Test
    public void goodsScreenWithThreePhotosOpensNoCamera() throws Exception {
        Robolectric.setupContentProvider(FileUploadActivityTest.MediaScanner.class, MediaStore.AUTHORITY);
        WaybillFlow.order(store, "G302", "", "waitReceive", "imagesList", Json.arr(Json.obj("id", "p1", "filePath", "/p1.jpg"),
                Json.obj("id", "p2", "filePath", "/p2.jpg"), Json.obj("id", "p3", "filePath", "/p3.jpg")));
        WaybillFragmentActivity screen = WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_rev, "G302");
        screen.findViewById(ResourceIds.Id2.waybill_all_page_good_rl).performClick();
        GoodDetailActivity goods = HomeFlow.follow(screen, GoodDetailActivity.class).setup().get();
        assertEquals(2, goods.findViewById(ResourceIds.Id2.goods_im3).getTag());
        View camera = goods.findViewById(ResourceIds.Id2.goods_photo_rl);
        camera.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        camera.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        HomeFlow.idle(100);
        assertNull(shadowOf(goods).getNextStartedActivity());
    }
}
