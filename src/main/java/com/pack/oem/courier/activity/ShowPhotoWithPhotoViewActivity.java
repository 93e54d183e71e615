/*
 * Shows one image, taken from the intent's path extra, in a zoomable PhotoView, and the title's
 * right button closes the screen.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.util.ImageUrlUtil;

import uk.co.senab.photoview.PhotoView;

/**
 * 用photoView查看大图
 *
 */
public class ShowPhotoWithPhotoViewActivity extends PackActivity {

    private PhotoView photoView;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.activity_show_photo_with_photo_view);
        photoView = (PhotoView) findViewById(ResourceIds.Id2.photo_view);
        // The path is converted to an image URI by ImageUrlUtil before the shared ImageLoader
        // instance displays it in photoView.
        imagePath = getIntent().getStringExtra("path");
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(ImageUrlUtil.toImageUri(imagePath), photoView);

        findViewById(ResourceIds.Id2.title_id_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
    }
}
