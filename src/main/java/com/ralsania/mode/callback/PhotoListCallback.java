package com.ralsania.mode.callback;

import android.content.Context;

import com.ralsania.mode.picture.bean.Photo;

import java.util.ArrayList;

/** Receives the photos that a PhotoPicker took or picked. */
public interface PhotoListCallback {

    Context getContext();

    void onPhotosSelected(ArrayList<Photo> photos);
}
