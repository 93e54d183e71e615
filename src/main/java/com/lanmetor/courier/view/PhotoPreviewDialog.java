/*
 * Shows one ExpressPhoto at a time in a centred dialog, with previous and next buttons that wrap
 * around the list. A delete button passes the current index to a listener, and a back button
 * closes the dialog. showPhotos() sets the content view, checks the list and index, binds the
 * views, loads the image and shows the dialog. The click handler relies on the views, list and
 * count that showPhotos() stored.
 */
package com.lanmetor.courier.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsania.mode.util.ActivityUtils;
import com.ralsania.mode.util.ImageUrlUtil;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.AppResources;
import com.lanmetor.courier.bean.ExpressPhoto;

import java.util.ArrayList;

public class PhotoPreviewDialog extends Dialog implements View.OnClickListener{
    private TextView backView;
    private ImageView showImageView;
    private ImageView previousView;
    private TextView deleteView;
    private ImageView nextView;
    private OnPhotoDeleteListener listener;
    ArrayList<ExpressPhoto> photos;
    /**
     * picIndex is the position currently shown. photoCount stays 0 until showPhotos() accepts a
     * non-empty list and a valid index.
     */
    int picIndex,photoCount;
    ImageLoader imageLoader = ImageLoader.getInstance();
    public PhotoPreviewDialog(Context context, int theme) {
        super(context, theme);
    }
    public interface OnPhotoDeleteListener{
        void onDelete(int index);
    }
    private void bindViews(){
        previousView = (ImageView) findViewById(AppResources.Id2.dialog_pic_last);
        showImageView = (ImageView) findViewById(AppResources.Id2.dialog_pic_showImg);
        backView = (TextView) findViewById(AppResources.Id2.dialog_pic_back);
        deleteView = (TextView) findViewById(AppResources.Id2.dialog_pic_delete);
        nextView = (ImageView) findViewById(AppResources.Id2.dialog_pic_next);
        deleteView.setOnClickListener(this);
        previousView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
    }
    /**
     * Changes the window's attributes so that the dialog sits in the centre of the screen.
     */
    public void setCenterGravity() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }
    public void showPhotos(Activity activity,
        ArrayList<ExpressPhoto> paths,int index,OnPhotoDeleteListener listener){
        // The layout must be set before bindViews() looks up the views in it.
        setContentView(AppResources.Layout2.dialog_pic_show);
        setCenterGravity();
        setCanceledOnTouchOutside(true);
        ActivityUtils.prepare(activity);
        this.listener = listener;
        this.photos = paths;
        Logger.d("photos.size="+photos.size());
        this.picIndex = index;
        Logger.d("picIndex="+this.picIndex);
        photoCount = 0;
        // For an empty list, or an index at or past the end (for example size 3 and index 3), the
        // method returns without binding views or showing the dialog.
        if(paths==null||paths.size()<=0){
            return;
        }else{
            if(paths.size()<=this.picIndex) return;
        }
        String file = paths.get(this.picIndex).photoUrl;
        // The count is set only after the checks pass, so navigation wraps over the list size as
        // it was when showPhotos() ran.
        photoCount = paths.size();
        bindViews();
        Logger.d("订单图片地址："+ImageUrlUtil.toImageUri(file));
        imageLoader.displayImage(ImageUrlUtil.toImageUri(file), showImageView, ImageUrlUtil.getDisplayOptions());
        show();
    }
    @Override
    public void onClick(View v) {
        // Without a listener, the previous, next and delete buttons do nothing. Back works either
        // way because it has its own handler.
        if (listener != null) {
            int id = v.getId();
            if (id == AppResources.Id2.dialog_pic_last) {
                if (photoCount == 1) {
                    return;
                }
                // Wraps backwards. For example, with picIndex 0 and photoCount 4, the result is 3.
                picIndex = picIndex > 0 ? picIndex - 1 : photoCount - 1;
            } else if (id == AppResources.Id2.dialog_pic_next) {
                if (photoCount == 1) {
                    return;
                }
                // Wraps forwards. For example, with picIndex 3 and photoCount 4, the result is 0.
                picIndex = picIndex < (photoCount - 1) ? picIndex + 1 : 0;
            } else if (id ==AppResources.Id2.dialog_pic_delete) {
                // Deletion is left entirely to the listener. This dialog's index, list and image
                // stay as they are.
                listener.onDelete(picIndex);
                return;
            }
            if (photoCount == 0) {
                dismiss();
            } else {
                // Loads the newly selected photo without the display options used for the first
                // image.
                String last = photos.get(picIndex).photoUrl;
                imageLoader.displayImage(ImageUrlUtil.toImageUri(last), showImageView);
            }
        }
    }
}
