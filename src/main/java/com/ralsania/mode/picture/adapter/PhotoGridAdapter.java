/*
 * Builds one grid cell per photo: a thumbnail, a selection checkbox and a cover overlay. Each cell
 * is wired to a PhotoSelectListener. Cells are recycled, and each stores its current position in
 * view tags, so shared listeners can work out which photo they belong to. Checkbox changes are
 * checked with listener.selectItem, and the box is reverted when the change is refused. Tapping
 * the cover opens the photo through listener.onItemClick.
 */
package com.ralsania.mode.picture.adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.picture.selection.PhotoSelectListener;
import com.ralsania.mode.picture.views.PicImageView;

import java.util.ArrayList;

/**
 * 相册 本地图片适配库
 */
public class PhotoGridAdapter extends BaseAdapter {
	/**
	 * Every cell's image measure callback overwrites this with the most recently measured size.
	 */
	private Point imageSize = new Point(0, 0);

	private Context context;
	private ArrayList<Photo> photos;
	PhotoSelectListener listener;
	GridView gridView;

	public PhotoGridAdapter(Context context,GridView gridView,
			ArrayList<Photo> photos,PhotoSelectListener listener) {
		this.context = context;
		this.photos = photos;
		this.listener = listener;
		this.gridView = gridView;
	}

	public Photo getPhoto(int position) {
		return photos.get(position);
	}

	public int getCount() {
		return photos == null ? 0 : photos.size();
	}

	public Object getItem(int pos) {
		return getPhoto(pos);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled cell first gets the default placeholder image, so the previous photo does not
	 * show while the new one loads.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		GridItemView itemView;

		if (view == null) {
			itemView = new GridItemView(context);
			itemView.setLayoutParams(new GridView.LayoutParams(
					GridView.LayoutParams.FILL_PARENT,
					GridView.LayoutParams.FILL_PARENT));
			view = itemView;
		} else {
			itemView = (GridItemView) view;
			itemView.image.setImageResource(AppResourceIds.DrawableIds.default_pic);
		}

		final Photo photo = getPhoto(position);
		// The tags are set before setChecked. setChecked on a recycled cell can fire
		// CheckChangeListener, which reads the tag, so the tag must already hold the new position.
		// That callback passes the photo's own state, which selectItem accepts without changing
		// the count.
		itemView.checkBox.setTag(Integer.valueOf(position));
		itemView.coverView.setTag(Integer.valueOf(position));
		itemView.image.setTag(photo.path);
		itemView.setPhotoSelected(photo.selected);
		itemView.checkBox.setChecked(photo.selected);
		ImageUtils.loadImage(itemView.image, photos.get(position).path);
		return view;
	}

	private final class GridItemView extends RelativeLayout {
		public PicImageView image;
		public CheckBox checkBox;
		public ImageView coverView;
		/**
		 * Mirrors the last value given to setPhotoSelected; the checkbox keeps its own checked
		 * state.
		 */
		boolean selected;

		public GridItemView(Context context) {
			this(context, null, 0);
		}

		public GridItemView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			LayoutInflater.from(context).inflate(
					AppResourceIds.LayoutIds.list_album_gridview_item,this);
			image = (PicImageView) findViewById(AppResourceIds.ViewIds.photo_img_view);
			checkBox = (CheckBox) findViewById(AppResourceIds.ViewIds.photo_select);
			coverView = (ImageView) findViewById(AppResourceIds.ViewIds.photo_cover_view);
			checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
			image.setOnMeasureListener(new PicImageView.OnMeasureListener() {
				public void onMeasured(int width, int height) {
					imageSize.set(width, height);
				}
			});
			coverView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						// The position comes from the tag set in getView, not from the cell,
						// because cells are reused for other positions.
						int index = Integer.parseInt(v.getTag().toString());
						listener.onItemClick(index);
					}				
				}
			});
		}

		/**
		 * Only the selected drawable state of the cover and checkbox changes here; the checked
		 * value is left alone.
		 */
		public void setPhotoSelected(boolean select) {
			selected = select;
			coverView.setSelected(select);
			checkBox.setSelected(select);
		}
	}

	private final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
		private GridItemView itemView;

		public CheckChangeListener(GridItemView itemView) {
			this.itemView = itemView;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			int index = Integer.parseInt(buttonView.getTag().toString());
			// A refused change is undone by setting the opposite value. That fires this method
			// again as a deselection, which is accepted and clears the cover highlight.
			if (listener != null && !listener.selectItem(index, isChecked)) {
				buttonView.setChecked(!isChecked);
			} else {
				itemView.setPhotoSelected(isChecked);
			}
		}
	}

}
