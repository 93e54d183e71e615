package com.pack.oem.courier.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.bean.SubExpress;
import com.ralsania.mode.fragment.PhotoSelectFragment;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.ImageUrlUtil;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.app.PackBaseApplication;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.EmpCard;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.callback.ExpressProvider;
import com.lanmetor.courier.callback.MessageHandler;
import com.lanmetor.courier.view.AddressPickerPopup;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 下单界面
 *
 */
public abstract class BaseWaybillFragment extends PhotoSelectFragment implements CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener,ExpressProvider,MessageHandler {

    public ImageView addPhotoView;
    
    public View headerView,detailView,remarkView;
    
    protected ImageView[] photoViews;
    
	protected AddressPickerPopup loadingDialog;
	
	protected int photoIndex = 0;

	protected SubExpress expressInfo;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public void restoreState(Bundle state) {
		Logger.d("-------->执行了");
		// state is the page's saved state (on recreation) or its arguments. Express data comes
		// from the JSON that onSaveInstanceState saved, or without it from the activity intent's
		// ORDER_INFO; photoIndex comes from the same bundle.
		if(state != null) {
			try {
				Logger.d("express==null " + (expressInfo == null));
				String json = state.getString("velletec_data");
				expressInfo = json != null ? (SubExpress)((PackBaseApplication)PackBaseApplication.getInstance()).getExpressParser().parseExpress(new JSONObject(json), "")
						: (SubExpress)getActivity().getIntent().getSerializableExtra("ORDER_INFO");
			} catch (Exception e) {
				e.printStackTrace();
			}
			photoIndex = state.getInt("currentIndex", 0);
		}
	}

	@Override
	public void onPhotosSelected(ArrayList<Photo> photos) {
		if(expressInfo == null)
			expressInfo = new SubExpress();
		Logger.d("photos.size():" + photos.size());
		int count = photos.size();
		// There are at most three photo slots, and photoIndex is the next free one. Example:
		// photoIndex 1 with two photos fills slots 1 and 2, reaches 3, and hides the add button.
		for (int i = 0; i < 3; i++) {
			if(i < count) {
				//更新photos和imageview
				String path = photos.get(i).path;
				// An existing entry at photoIndex is replaced; otherwise the photo is appended.
				if (expressInfo.photolist.size() > photoIndex) {
					expressInfo.photolist.set(photoIndex, new ExpressPhoto("", path));
				} else {
					expressInfo.photolist.add(new ExpressPhoto("", path));
				}
				imageLoader.displayImage(ImageUrlUtil.toImageUri(path), photoViews[photoIndex]);
				photoViews[photoIndex++].setVisibility(View.VISIBLE);
				if (photoIndex == 3) {
					addPhotoView.setVisibility(View.GONE);
					break;
				}
			}else{
				photoViews[photoIndex].setVisibility(View.GONE);
			}
		}
	}

	/** Back pressed on the host: true consumes it and keeps the page. */
	public boolean onBackPressed() {
		return canExitPage();
	}

	/** True while the page must stay open (an open trade); false lets it be left. */
	public boolean canExitPage() {
		return false;
	}

	/** Taking the order: what the screen shows goes into expressInfo before it is submitted. */
	protected void takeOrder() {
		getExpress();
	}

	/** The order (expressInfo) changed: subclasses refresh what shows it. */
	protected void onExpressUpdated() {
	}

	/** After a taken order was handled (printed or not). */
	protected void onTakeOrderFinished() {
	}

	protected View findChildView(int id){
		return rootView.findViewById(id);
	}

	public void onChildClick(int id, View child) {
		View view = findChildView(id);
		if(view != null)
			onClick(view);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && data != null) {
			Bundle bundle = data.getExtras();
			// velletec_data holds either an address or a card. An address also needs
			// velletec_express_type, and valueOf throws on an unknown name.
			if(bundle != null && bundle.containsKey("velletec_data")) {
				Serializable serializable = bundle.getSerializable("velletec_data");
				if(serializable instanceof EmpAddress &&
						bundle.containsKey("velletec_express_type")) {
					String typeStr = bundle.getString("velletec_express_type");
					ExpressType type = ExpressType.valueOf(typeStr);
					// Any type other than sender sets the receiver address.
					if(type == ExpressType.sender)
						expressInfo.sendAddress = (EmpAddress)serializable;
					else
						expressInfo.receiverAddress = (EmpAddress)serializable;
				}else if(serializable instanceof EmpCard) {
					expressInfo.empCard = (EmpCard) serializable;
				}
			}
		}
	}

	/**
	 * A null view gives an empty string instead of throwing.
	 */
	protected String getTrimmedText(EditText view){
		return view == null ? "" : view.getText().toString().trim();
	}

	protected String getTrimmedText(TextView view){
		return view == null ? "" : view.getText().toString().trim();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		detailView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The express data is saved as JSON under velletec_data, and photoIndex under currentIndex,
		// which restoreState reads back.
		String json = ((PackBaseApplication)PackBaseApplication.getInstance()).getExpressParser().formatExpress(getExpress());
		Logger.d("保存为JSON--" + json);
		outState.putString("velletec_data", json);
		outState.putInt("currentIndex", photoIndex);
		super.onSaveInstanceState(outState);
	}
}
