/*
 * Shows the shared photo list one page at a time, starting at the index passed as lockIndex, with
 * a checkbox that mirrors the current page's selected flag. Checkbox changes go through
 * host.selectItem, like in the grid. Page changes set the checkbox from the new photo's flag and
 * use ignoreCheckEvent so that programmatic change is not treated as a user pick. The title shows
 * the page number, such as "3/40", and the selection count.
 */
package com.ralsania.mode.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.picture.selection.PhotoSelectionHost;
import com.ralsania.mode.picture.adapter.PhotoPagerAdapter;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;

public class PhotoViewPageFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener {
	CheckBox selectBox;
	protected CustomTitleBar titleBar;
	PhotoSelectionHost host;
	private ArrayList<Photo> photos;

	protected void updateTitle() {
		// position is zero-based, so 1 is added for display.
		titleBar.setCenterText("" + (position + 1) + "/" + photos.size());
		titleBar.setRightText(getString(AppResourceIds.StringIds.pic_selected,
				"" + PhotoFragmentActivity.selectedCount + "/"
						+ PhotoFragmentActivity.maxSelect));
		titleBar.setRightBackgroundResource(PhotoFragmentActivity.selectedCount == 0 ? AppResourceIds.DrawableIds.title_over_shap_nor
				: AppResourceIds.DrawableIds.title_over_shap_sel);
	}
	/**
	 * Set just before a programmatic setChecked so that onCheckedChanged skips exactly one
	 * callback and then clears the flag.
	 */
	boolean ignoreCheckEvent;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(!ignoreCheckEvent){
			// When the host refuses because the limit is reached, the box is unchecked again. That
			// fires this method with false, and deselecting an unselected photo is accepted, so
			// the title is refreshed on that second pass.
			if(host != null && !host.selectItem(position,isChecked)){
				selectBox.setChecked(false);				
			}else{
				updateTitle();
			}
		}else{
			ignoreCheckEvent = false;
		}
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
		rootView = inflater.inflate(AppResourceIds.LayoutIds.photo_viewpage, null);
		ViewPager vPager = (ViewPager) rootView
				.findViewById(AppResourceIds.ViewIds.photo_view_pager);
		titleBar = (CustomTitleBar) findView(AppResourceIds.ViewIds.title);
		titleBar.setTitleClickListener(this);
		selectBox = (CheckBox) rootView.findViewById(AppResourceIds.ViewIds.photo_select);
		photos = new ArrayList<Photo>();
		if (getActivity() instanceof PhotoSelectionHost) {
			host = (PhotoSelectionHost) getActivity();
			if (host != null) {
				photos = host.getPhotos();
			}
		}
		// position is set from lockIndex, which the activity fills from the grid tap, before the
		// pager and checkbox are set up.
		Bundle bundle = getArguments();
		if (bundle != null && bundle.containsKey("lockIndex")) {
			position = bundle.getInt("lockIndex", 0);
		}
		vPager.setAdapter(new PhotoPagerAdapter(getActivity(), photos));
		vPager.setCurrentItem(position);
		vPager.setOnPageChangeListener(this);
		// The initial state is applied before the listener is attached, so opening the page does
		// not count as a selection change.
		selectBox.setChecked(photos.get(position).selected);
		selectBox.setOnCheckedChangeListener(this);
		updateTitle();
		return rootView;
	}

	int position = 0;

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		this.position = position;
		// The flag is set only when the state really changes. setChecked with an unchanged value
		// fires no callback, so a flag left set would swallow the user's next real tap.
		if(selectBox.isChecked() != photos.get(this.position).selected){
			ignoreCheckEvent = true;
			selectBox.setChecked(photos.get(this.position).selected);
		}
		updateTitle();
	}
}
