/*
 * Supplies one full-screen image page per photo for a ViewPager, loading the image from the photo
 * path. Each page is a new PicImageView that is removed in destroyItem, and the view itself is the
 * key object the pager tracks.
 */
package com.ralsania.mode.picture.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.picture.views.PicImageView;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
	private Context context;
	private ArrayList<Photo> photos;
	private final ViewGroup.LayoutParams layoutParams;

	public PhotoPagerAdapter(Context context, ArrayList<Photo> photos) {
		this.context = context;
		this.photos = photos;
		layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return photos != null ? photos.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// The base implementation reports every page as unchanged, so the pager does not rebuild
		// pages after a data change.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PicImageView imageView = new PicImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ImageUtils.loadImage(imageView, photos.get(position).path);
		container.addView(imageView, layoutParams);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == (View) object;
	}
}
