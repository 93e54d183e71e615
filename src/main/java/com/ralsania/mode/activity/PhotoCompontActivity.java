package com.ralsania.mode.activity;

import android.content.Intent;
import android.view.View;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.callback.PhotoListCallback;
import com.ralsania.mode.helper.PhotoPicker;
import com.ralsania.mode.picture.bean.Photo;

import java.util.ArrayList;

/** A screen that takes or picks photos through PhotoPicker and hands them to a callback. */
public abstract class PhotoCompontActivity extends CompontUtilActivity implements PhotoListCallback {
    private PhotoPicker photoPicker;

    /** Shows the camera / gallery sheet over the anchor; at most maxSelect photos are picked. */
    public void pickPhoto(View anchor, PhotoListCallback callback, int maxSelect) {
        photoPicker = PhotoPicker.PhotoPickerFactory.create(callback, getString(AppResourceIds.StringIds.action_picture_gallery));
        photoPicker.showPopup(anchor, this, maxSelect, 0L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPhotosSelected(ArrayList<Photo> photos) {
    }
}
