/*
 * Shows the gallery photos as a grid and passes item taps and checkbox changes to the hosting
 * activity when that activity implements PhotoSelectionHost. The title reads the activity's static
 * counters to show "selected/max". Its right button calls host.clearSelection, which completes the
 * pick.
 */
package com.ralsania.mode.picture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.picture.selection.PhotoSelectListener;
import com.ralsania.mode.picture.selection.PhotoSelectionHost;
import com.ralsania.mode.picture.adapter.PhotoGridAdapter;
import com.ralsania.mode.view.title.CustomTitleBar;

public class PhotoGridFragment extends BaseFragment  implements
		PhotoSelectListener {
	CustomTitleBar titleBar;
	PhotoSelectionHost host;

	/**
	 * Shows the count as, for example, "2/9". The right button background switches to the selected
	 * drawable as soon as the count is above 0.
	 */
	protected void updateTitle() {
		titleBar.setRightText(getString(AppResourceIds.StringIds.pic_selected,
				"" + PhotoFragmentActivity.selectedCount + "/"
						+ PhotoFragmentActivity.maxSelect));
		titleBar.setRightBackgroundResource(PhotoFragmentActivity.selectedCount == 0 ? AppResourceIds.DrawableIds.title_over_shap_nor
				: AppResourceIds.DrawableIds.title_over_shap_sel);
	}

	@Override
	public void onItemClick(int position) {
		if (host != null) {
			host.onItemClick(position);
		}
	}

	/**
	 * The title is refreshed only when the host accepts the change. Returning false tells the
	 * adapter to revert the checkbox.
	 */
	@Override
	public boolean selectItem(int position, boolean select) {
		if (host != null && host.selectItem(position, select)) {
			updateTitle();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == AppResourceIds.ViewIds.title_id_left) {
			popBack();
		} else if (id == AppResourceIds.ViewIds.title_id_right && host != null) {
			host.clearSelection();
		}
	}

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(
        		AppResourceIds.LayoutIds.list_album_gridview, null);

        GridView gridView = (GridView)findView(AppResourceIds.ViewIds.photo_gridview);
        titleBar = (CustomTitleBar) findView(AppResourceIds.ViewIds.title);
		titleBar.setTitleClickListener(this);
        // Without a PhotoSelectionHost activity the grid gets no adapter and stays empty, but the
        // title is still drawn.
        if (getActivity() instanceof PhotoSelectionHost) {
            host = (PhotoSelectionHost)getActivity();
            if (host != null) {
            	gridView.setAdapter(new PhotoGridAdapter(getActivity(), gridView, host.getPhotos(),this));
            }
        }
        updateTitle();
        return rootView;
    }

}
