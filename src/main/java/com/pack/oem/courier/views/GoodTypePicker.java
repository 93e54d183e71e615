/*
 * Bottom-anchored dialog that shows a grid of goods types and reports the tapped position to a
 * TypeSelectListener. build() inflates the layout and creates the dialog; setTitleText, setTypes
 * and the flag setters then fill it in, and present() shows it. Selecting a type or cancelling
 * dismisses the dialog and clears the dialog field, so build() must run again before another
 * present().
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.views.adapter.GoodTypeAdapter;

public class GoodTypePicker {
	private Dialog dialog;
	private TextView titleView;
	private TextView cancelView;
	private String[] types;
	private GridView gridView;

	private View contentView;

	private Context context;

	private TypeSelectListener callback;
	private Display display;

	public GoodTypePicker(Context context, TypeSelectListener callback) {
		this.context = context;
		this.callback = callback;
		WindowManager wm = (WindowManager) context.getSystemService(
				Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
	}

	public GoodTypePicker build() {
		contentView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.select_good_type, null);

		// Stretches the content to at least the full display width, so the sheet spans the screen.
		contentView.setMinimumWidth(display.getWidth());
		titleView = (TextView) contentView
				.findViewById(ResourceIds.Id2.select_good_type_title);
		cancelView = (TextView) contentView
				.findViewById(ResourceIds.Id2.select_good_type_cancel);
		gridView = (GridView) contentView.findViewById(ResourceIds.Id2.select_good_type_container);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Without a callback a tap neither reports anything nor closes the dialog.
				if (callback != null) {
					callback.onTypeSelected(position);
					dialog.dismiss();
					// After this, present(), setCancelableFlag and setTouchOutsideCancel would
					// find a null dialog until build() is called again.
					dialog = null;
				}
			}
		});

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				dialog = null;
			}
		});

		// The sheet style and Gravity.BOTTOM with zero offsets pin the dialog to the bottom edge.
		dialog = new Dialog(context, ResourceIds.StyleResources.ActionSheetDialogStyle);
		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);

		return this;
	}

	public GoodTypePicker setTitleText(String title) {
		titleView.setText(title);
		return this;
	}

	public GoodTypePicker setCancelableFlag(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	/**
	 * gridView is bound only in build(), so this must be called after it; each call replaces the
	 * adapter with one built from the new array.
	 */
	public GoodTypePicker setTypes(String[] types) {
		this.types = types;
		GoodTypeAdapter typeAdapter = new GoodTypeAdapter(this.types, context);
		gridView.setAdapter(typeAdapter);
		return this;
	}

	public GoodTypePicker setTouchOutsideCancel(boolean flag) {
		dialog.setCanceledOnTouchOutside(flag);
		return this;
	}

	public void present() {
		dialog.show();
	}

	public interface TypeSelectListener {
		/**
		 * Gets the grid position of the tapped cell.
		 */
		public void onTypeSelected(int id);
	}
}
