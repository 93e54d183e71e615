/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each page's key object is the view
 * itself, so instantiateItem returns that view and isViewFromObject is an identity check. No state
 * is saved or restored.
 */
package com.pack.oem.courier.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> pages;

	public ViewPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// A null page list counts as zero pages.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This only works because instantiateItem returns the page view itself as the key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager has no adapter state to save, which matches the empty
		// restoreState.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
}
