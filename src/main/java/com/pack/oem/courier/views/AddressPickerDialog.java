/*
 * Shows a bottom-anchored dialog with three linked wheels (province, city, county) read from
 * AddressData.addressList, preset to the position of the courier's company address. build()
 * inflates the layout, wires the buttons and fills the wheels, so it must run before the setters
 * and present(). Turning a higher wheel reloads the wheels below it through CascadeWheelListener.
 * Confirming reads the three current items and hands the callback either a list of names or one
 * hyphen-joined string, depending on returnList.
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
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.AddressData;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.adapter.AddressWheelAdapter;
import com.lanmetor.courier.callback.CascadeWheelListener;

import java.util.ArrayList;
import java.util.Arrays;

public class AddressPickerDialog implements CascadeWheelListener.OnLinkedChangeListener {

	/**
	 * Receives an ArrayList<String> of names when returnList is true, otherwise a single String.
	 */
	public interface AddressCallback {
		public void onAddressPicked(Object value);
	}

	private Dialog dialog;
	private TextView titleView;
	private TextView cancelView;
	private TextView sureView;
	private View contentView;

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView countyWheel;

	private Context context;

	private AddressCallback callback;
	private Display display;

	/**
	 * Read only at confirm time, so it can be set any time before the user taps the confirm
	 * button.
	 */
	public boolean returnList = false;

	/**
	 * Holds the province, city and county positions, in that order, that initWheels() selects
	 * first; the constructor replaces it with the result of AddressData.findIndexes.
	 */
	private int[] defaultIndexes = new int[] {0, 0, 0};

	public AddressPickerDialog(Context context, AddressCallback callback) {
		this.context = context;
		this.callback = callback;
		// The indexes come from the courier's company address, so the picker opens on that area
		// rather than on the first entry.
		defaultIndexes = AddressData.findIndexes(CompontApplication.courier.companyAddr);
		Logger.d("默认区域索引：" + Arrays.toString(defaultIndexes));

		WindowManager wm = (WindowManager) context.getSystemService(
				Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
	}

	/**
	 * Gives every wheel the same background, foreground, three-step white shadow and five visible
	 * rows.
	 */
	private void styleWheel(WheelView wheel) {
		wheel.setWheelBackground(ResourceIds.Drawable2.wheel_bg_holo);
		wheel.setWheelForeground(ResourceIds.Drawable2.wheel_val_holo);
		wheel.setShadowColor(0xffffffff, 0xafffffff,
				0x55ffffff);
		wheel.setVisibleItems(5);
	}

	private void initWheels() {
		// Links city to county: a change on the city wheel calls this class's onLinkedChanged,
		// which looks up the province from provinceWheel's current item.
		new CascadeWheelListener(context, cityWheel, countyWheel, this);
		// Links province to city: the city wheel gets the children of province n at position 0,
		// and the county wheel is then reloaded for that first city, so all three levels stay
		// consistent.
		new CascadeWheelListener(context, provinceWheel, cityWheel, new CascadeWheelListener.OnLinkedChangeListener() {
			@Override
			public void onLinkedChanged(WheelView wheel, int n) {
				Logger.d("updateCities, index:" + n);

				AddressWheelAdapter adapter = new AddressWheelAdapter(context, AddressData.addressList.get(n).childs);
				wheel.setViewAdapter(adapter);
				wheel.setCurrentItem(0);
				AddressPickerDialog.this.onLinkedChanged(countyWheel, 0);
			}
		});

		// Seeds the three wheels from defaultIndexes. For {2, 1, 0}, the city wheel lists the
		// children of province 2 and selects entry 1, and the county wheel lists the children of
		// that city and selects entry 0.
		provinceWheel.setViewAdapter(new AddressWheelAdapter(context, AddressData.addressList));
		provinceWheel.setCurrentItem(defaultIndexes[0]);

		cityWheel.setViewAdapter(new AddressWheelAdapter(context, AddressData.addressList.get(defaultIndexes[0]).childs));
		cityWheel.setCurrentItem(defaultIndexes[1]);

		countyWheel.setViewAdapter(new AddressWheelAdapter(context, AddressData.addressList.get(defaultIndexes[0]).childs.get(defaultIndexes[1]).childs));
		countyWheel.setCurrentItem(defaultIndexes[2]);
	}

	/**
	 * Views and the dialog exist only after this call; setTitleText, setCancelableFlag,
	 * setTouchOutsideCancel and present all dereference fields assigned here.
	 */
	public AddressPickerDialog build() {
		contentView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.select_address_view, null);
		contentView.setMinimumWidth(display.getWidth());
		titleView = (TextView) contentView
				.findViewById(ResourceIds.Id2.select_address_title);
		cancelView = (TextView) contentView
				.findViewById(ResourceIds.Id2.select_address_cancel);
		sureView = (TextView) contentView
				.findViewById(ResourceIds.Id2.select_address_sure);
		// The wheels are looked up later in build(), but this handler runs only on a tap, after
		// they are bound.
		sureView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no callback the tap does nothing, and the dialog stays open.
				if (callback != null) {
					dialog.dismiss();
					int p = provinceWheel.getCurrentItem();
					int c = cityWheel.getCurrentItem();
					int o = countyWheel.getCurrentItem();
					String provinceName = AddressData.addressList.get(p).name;
					String cityName = "";
					// The city and county names stay empty when the current index is outside the
					// child list, for example for a province with no cities.
					if (c >= 0 && c < AddressData.addressList.get(p).childs.size()) {
						cityName = AddressData.addressList.get(p).childs.get(c).name;
					}
					String countyName = "";
					if (c >= 0 && c < AddressData.addressList.get(p).childs.size()
							&& o >= 0 && o < AddressData.addressList.get(p).childs.get(c).childs.size()) {
						countyName = AddressData.addressList.get(p).childs.get(c).childs.get(o).name;
					}

					// List mode leaves out empty names, so it holds one to three entries.
					if (returnList) {
						ArrayList<String> items = new ArrayList<String>();
						items.add(provinceName);
						if (cityName.length() > 0) {
							items.add(cityName);
						}
						if (countyName.length() > 0) {
							items.add(countyName);
						}
						callback.onAddressPicked(items);
					} else {
						// String mode always writes both hyphens. Province "P" with city "C" and
						// no county gives "P-C-"; with no city at all it gives "P--".
						StringBuilder sb = new StringBuilder(provinceName).append("-");
						if (cityName.length() > 0) {
							sb.append(cityName);
						}
						sb.append("-");
						if (countyName.length() > 0) {
							sb.append(countyName);
						}

						callback.onAddressPicked(sb.toString());
					}
				}
			}
		});

		provinceWheel = (WheelView) contentView.findViewById(ResourceIds.Id2.address_province);
		cityWheel = (WheelView) contentView.findViewById(ResourceIds.Id2.address_city);
		countyWheel = (WheelView) contentView.findViewById(ResourceIds.Id2.address_county);

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog = new Dialog(context, ResourceIds.StyleResources.ActionSheetDialogStyle);
		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;

		dialogWindow.setAttributes(lp);

		// Styling and initWheels() need the wheel views found above, so they must stay after the
		// findViewById calls.
		styleWheel(provinceWheel);
		styleWheel(cityWheel);
		styleWheel(countyWheel);
		initWheels();
		return this;
	}

	public AddressPickerDialog setTitleText(String title) {
		titleView.setText(title);
		return this;
	}

	public AddressPickerDialog setCancelableFlag(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	@Override
	public void onLinkedChanged(WheelView wheel, int n) {
		AddressWheelAdapter adapter = new AddressWheelAdapter(context, AddressData.addressList.get(provinceWheel.getCurrentItem()).childs.get(n).childs);
		adapter.setTextSize(14);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(0);
	}

	public AddressPickerDialog setTouchOutsideCancel(boolean flag) {
		dialog.setCanceledOnTouchOutside(flag);
		return this;
	}

	public void present() {
		dialog.show();
	}
}
