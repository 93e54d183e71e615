package com.ralsania.mode.picture.selection;

import com.ralsania.mode.picture.bean.Photo;

import java.util.ArrayList;

/** The activity that owns the photo list shared by the picker's fragments. */
public interface PhotoSelectionHost extends PhotoSelectListener {

    ArrayList<Photo> getPhotos();

    /** Ends the selection and hands the selected photos back. */
    void clearSelection();
}
