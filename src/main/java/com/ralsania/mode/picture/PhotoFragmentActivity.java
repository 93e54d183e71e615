/*
 * Lets the user pick local photos from the device gallery and returns the chosen ones to the
 * calling screen. A grid fragment and a full-screen pager fragment both get the same lazily loaded
 * photo list through getPhotos, and both report taps and checkbox changes back through onItemClick
 * and selectItem. The static counters selectedCount and maxSelect are the shared selection state,
 * and both fragments read them for their titles. clearSelection shows a wait dialog, optionally
 * compresses each selected file on a worker thread, and then the handler sends the list back as
 * the activity result.
 */
package com.ralsania.mode.picture;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.FileUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.fragment.BaseFragmentActivity;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.picture.selection.PhotoSelectionHost;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.views.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

public class PhotoFragmentActivity extends BaseFragmentActivity implements
        PhotoSelectionHost {
    /**
     * Count of photos currently marked selected. It is static so the fragments can read it
     * directly, and onCreate sets it back to 0 because a static value outlives earlier instances.
     */
    public static int selectedCount;

    /**
     * Upper limit enforced by selectItem. It defaults to 1 and can be overridden by the max_Select
     * extra.
     */
    public static int maxSelect;
    private ArrayList<Photo> photos;
    /**
     * getPhotos reads these columns by index, so the order matters: index 0 is the row id and
     * index 1 is the file path.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA};

    /**
     * The gallery is queried only on the first call, newest first by datetaken. Later calls return
     * the same list object, so selection flags set from the grid are also seen by the pager.
     */
    @Override
    public ArrayList<Photo> getPhotos() {
        if (photos == null) {
            photos =new ArrayList<Photo> ();
            Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    null, null, "datetaken desc");
            int number = 0;
            while (cursor.moveToNext()) {
                // The _ID column is read as a string and parsed to an int before it is stored with
                // the path.
                number = Integer.parseInt(cursor.getString(0));
                photos.add(new Photo(cursor.getString(1),number));
            }
            cursor.close();
        }
        return photos;
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("lockIndex", position);
        showFragment(AppResourceIds.ViewIds.fragment_center,
                PhotoViewPageFragment.class, bundle);
    }

    /**
     * Keeps selectedCount in step with the photo flags. Setting a flag to the value it already has
     * changes nothing and returns true. Deselecting always decrements the count. Selecting returns
     * false once the limit is reached: with maxSelect 1 and selectedCount 1, a second pick is
     * refused and its flag stays false.
     */
    @Override
    public boolean selectItem(int position, boolean select) {
        Photo photo = photos.get(position);
        if (select != photo.selected) {
            if (photo.selected) {
                selectedCount--;
            } else {
                if (maxSelect <= selectedCount) {
                    return false;
                } else {
                    selectedCount++;
                }
            }
            photo.selected = select;
        }
        return true;
    }

    /**
     * When true, each selected file is compressed into the cache directory before being returned.
     * The need_compress extra can turn this off.
     */
    public boolean needCompress = true;

    /**
     * 512000 equals 500 * 1024, the same value onCreate would produce from a size_compress extra
     * of 500.
     */
    public long compressSize = 512000;

    /**
     * Nothing happens while no photo is selected. Otherwise message 1 opens the wait dialog and
     * the work moves to a thread, so compression stays off the main thread.
     */
    @Override
    public void clearSelection() {
        if (selectedCount == 0) {
            return;
        }
        handler.sendEmptyMessage(1);
        new Thread() {
            public void run() {
                ImageLoader.getInstance().clearMemoryCache();
                ArrayList<Photo> results = new ArrayList<Photo>();
                for (int i = 0; i < photos.size(); i++) {
                    Photo photo = photos.get(i);
                    if (photo.selected) {
                        if (needCompress) {
                            String source = photo.path;
                            // The target name is the current time in milliseconds plus the source
                            // file's extension, placed under the application cache directory.
                            String desc = BaseApplication.getInstance().getCacheDirPath()
                                    + "/" + System.currentTimeMillis() + FileUtils.getExtension(source);
                            Logger.d("是否需要压缩--" + needCompress + "," + source
                                    + ",另存为" + desc);
                            // photo.path is replaced by the compressor's result, so the returned
                            // Photo points at the compressed copy, not the gallery file.
                            photo.path = ImageCompressor.compress(source,
                                    new File(desc), compressSize);
                        }
                        results.add(photo);
                    }
                }
                // Message 2 carries the filtered list back to the handler, which finishes the
                // activity on the thread the handler belongs to.
                Message msg = new Message();
                msg.obj = results;
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }.start();
    }
	LoadingDialog loadingDialog;

    /**
     * The handler is created during construction on the main thread, so dialog and result handling
     * run there even when posted from the worker thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // Any dialog already showing is dismissed before the wait dialog opens; its cancel
            // listener does nothing.
            case 1:
                dismissDialogs();
            	loadingDialog = new LoadingDialog(PhotoFragmentActivity.this.getContext(), AppResourceIds.StyleIds.loadingDialog);
            	loadingDialog.showWithCancelListener(getString(AppResourceIds.StringIds.dialog_wait_operate_photo), false, new DialogInterface.OnCancelListener() { 
            		@Override
            		public void onCancel(DialogInterface dialog) {
            		}
            	});
                break;
            // Puts the selected photos under the result_list key with RESULT_OK, then leaves the
            // page.
            case 2:
            	if(loadingDialog != null){
            		loadingDialog.cancel();
            	}
                Intent result = new Intent();
                result.putParcelableArrayListExtra("result_list",
                        (ArrayList<Photo>) msg.obj);
                setResult(RESULT_OK, result);
                exitPage();
                break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResourceIds.ViewIds.title_id_left) {
            exitPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutIds.fragment_activity);
        // The statics are reset before the extras are read, so values from an earlier launch never
        // carry over.
        selectedCount = 0;
        maxSelect = 1;
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("max_Select")) {
                    maxSelect = bundle.getInt("max_Select", 1);
                }
                if (bundle.containsKey("need_compress")) {
                    needCompress = bundle.getBoolean("need_compress");
                }
                if(bundle.containsKey("size_compress")){
                	// size_compress is multiplied by 1024, so an extra of 200 gives a compressSize
                	// of 204800.
                	compressSize = bundle.getLong("size_compress") * 1024;
                }
            }
        }
        showFragment(AppResourceIds.ViewIds.fragment_center,
                PhotoGridFragment.class);
    }
}
