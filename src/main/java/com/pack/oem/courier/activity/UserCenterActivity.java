/*
 * Profile screen for the logged-in courier. It reads the shared CompontApplication.courier to fill
 * name, company, phone, counts, sign-in count, money and avatar. When that object is null,
 * restoreCourier rebuilds it from the session's saved "courier" JSON. Tapping the avatar opens the
 * photo picker; the first chosen photo is uploaded as multipart with request code 2, and the
 * returned image path is cached under "last_user_header" and displayed. Replies with code 1
 * replace the courier from "userInfo" and redraw the screen. The picker's state is passed through
 * instance-state save and restore.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.PhotoListCallback;
import com.ralsania.mode.helper.PhotoPicker;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.circleimageview.CircleImageView;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterActivity extends PackActivity implements PhotoListCallback {

	private RelativeLayout historyLayout;
	private RelativeLayout incomeLayout;
	private RelativeLayout headerLayout;
	private TextView receiveCountText;//收件
	private TextView dispatchCountText;//派件
	private TextView nameText;
	private TextView companyText;
	private TextView phoneText;
	private TextView moneyText;//总金额
	CircleImageView headerImage;
	CustomTitleBar customTitleBar;
	private TextView signText;
	
	/**
	 * Set from the code-1 reply; the count views show the courier's takeTimes and sendTimes
	 * instead.
	 */
	int takeCount, sendCount;
	
	/**
	 * Builds the body by hand: the image as a JPEG file part, plus string parts for reqNo (session
	 * "respNo", default 1), appVersion, the current time and uid. Code 2 is given both to the
	 * request and to requestWithCode, which routes the reply to the avatar branch of onResponse.
	 */
	private void uploadHeader(String imagePath) {
		requestParams = new RequestParams();
		MultipartEntity entity = new MultipartEntity();
		entity.addPart("headImage", new FileBody(new File(imagePath), "image/jpeg"));
		
		try {
			// StringBody can throw UnsupportedEncodingException; if it does, the remaining string
			// parts are skipped but the request is still sent.
			entity.addPart("reqNo", new StringBody(""+getSession().getInt(getContext(), "respNo", 1)));
			entity.addPart("appVersion", new StringBody(getSession().getString(getContext(), "app_version", "android.adt.1.0.1")));
			entity.addPart("reqTime",new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
			entity.addPart("uid",new StringBody(CompontApplication.uid));
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
		
		requestParams.setBodyEntity(entity);
		apiClient = new CourierRequest(this,this, StringIds.dialog_wait_updateHeader,  StringIds.dialog_fail_updateHeader, 2);
		apiClient.requestWithCode(getString(StringIds.server_url)+"/user/head_image", requestParams,2);
	}
	
	private void bindViews() {
		
		headerImage = ((CircleImageView)findViewById(Id2.user_header));
		customTitleBar = (CustomTitleBar)findViewById(Id2.title);
		headerLayout = ((RelativeLayout)findViewById(Id2.user_header_rl));
		incomeLayout = ((RelativeLayout)findViewById(Id2.user_income));
		historyLayout = ((RelativeLayout)findViewById(Id2.user_history));
		receiveCountText = ((TextView)findViewById(Id2.user_shoujian_tv));
		dispatchCountText = ((TextView)findViewById(Id2.user_paijian_tv));
		nameText = ((TextView)findViewById(Id2.user_name));
		companyText = ((TextView)findViewById(Id2.user_commpany_tv));
		phoneText = ((TextView)findViewById(Id2.user_phone));
		moneyText = ((TextView)findViewById(Id2.user_center_money));
		signText = ((TextView)findViewById(Id2.user_sigin_tv));
	}
	
	private void bindListeners() {

		headerImage.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		headerLayout.setOnClickListener(this);
		incomeLayout.setOnClickListener(this);
		findViewById(Id2.user_center_back).setOnClickListener(this);
		findViewById(Id2.user_center_edit).setOnClickListener(this);
		findViewById(Id2.title_id_left).setOnClickListener(this);
		findViewById(Id2.user_center_sign).setOnClickListener(this);
	}
	
	/**
	 * With no saved avatar, falls back to the app's "default_header" drawable, wrapped as a
	 * drawable URI. displayImage is skipped when the view is already loading the same URI, so
	 * repeated calls from onCreate and showUserInfo do not restart the same load.
	 */
	private void loadHeaderImage()
	{
		final String header = getSession().getString(getContext(), "last_user_header", ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(getResources().getIdentifier("default_header", "drawable", getPackageName()))));
		if(!StringUtils.isBlank(header) && !header.equals(com.nostra13.universalimageloader.core.ImageLoader.getInstance().getLoadingUriForView(headerImage)))
		{
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(header, headerImage);
		}
	}
	
	/**
	 * Take and send counts show "0" when null or empty; signTimes is set as given.
	 */
	private void showUserInfo(){
		if(CompontApplication.courier.takeTimes!=null && !CompontApplication.courier.takeTimes.equals(""))
		{
			receiveCountText.setText(CompontApplication.courier.takeTimes);
		}
		else
		{
			receiveCountText.setText("0");
		}
		if(CompontApplication.courier.sendTimes!=null && !CompontApplication.courier.sendTimes.equals(""))
		{
			dispatchCountText.setText(CompontApplication.courier.sendTimes);
		}
		else
		{
			dispatchCountText.setText("0");
		}
		nameText.setText(CompontApplication.courier.getRealName());
		companyText.setText(CompontApplication.courier.getCompanyName());
		phoneText.setText(CompontApplication.courier.getPhone());

		signText.setText(CompontApplication.courier.signTimes);
		
		loadHeaderImage();
	}
	
	@Override
	public void onResponse(int requestCode, ResponseBean response,boolean success) {
		// Failed replies are ignored for every request code.
		if(!success) return;
		JSONObject json = response.getData();
		try {
			switch(requestCode)
			{
			case 3:
				Logger.d(json.toString());
				break;
				case 1:
					// Replaces the shared courier with one parsed from the nested userInfo.
					// takeCount and sendCount must be present, since a missing one throws into the
					// catch before showUserInfo runs.
					json = json.getJSONObject("userInfo");
					CompontApplication.courier = ExpressParser2.parseCourier(json,getString(StringIds.server_url));
					takeCount = json.getInt("takeCount");
					sendCount = json.getInt("sendCount");
					if(!StringUtils.isBlank(CompontApplication.courier.headImage))
					{
						getSession().putString(getContext(), "last_user_header", CompontApplication.courier.headImage);
					}
					showUserInfo();
					break;
				case 2:
					// The reply carries a path that is prefixed with the server URL. The cache is
					// updated first so that loadHeaderImage picks up the new URI.
					CompontApplication.courier.headImage =getString(StringIds.server_url) + json.getString("headImage");
					if(!StringUtils.isBlank(CompontApplication.courier.headImage))
					{
						getSession().putString(getContext(), "last_user_header", CompontApplication.courier.headImage);
						loadHeaderImage();
					}
					
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected PhotoPicker pictureChooser;
	/**
	 * The request code is passed through to the picker, which later receives the result in
	 * onActivityResult.
	 */
	public void pickPhoto(View view,Activity context,int requestCode)
	{
		pictureChooser.showPopup(view, context, requestCode,0L);
	}
	
	@Override
	public void onPhotosSelected(ArrayList<Photo> data) {
		if(data!=null && !data.isEmpty())
		{
			// Only the first selected photo is uploaded.
			uploadHeader(data.get(0).path);
		}
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		// Activity results are forwarded to the picker, which handles the camera or gallery result
		// it started.
		if(pictureChooser!=null) pictureChooser.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Taps on the header row itself do nothing; only the avatar image inside it opens the
		// picker.
		if(id != Id2.user_header_rl)
		{
			if(id == Id2.user_header) pickPhoto(view,this,1);
			else if(id == Id2.user_history) openActivity(getActivity(),  HistoryExpressFragmentActivity.class);
			else if(id == Id2.user_income) openActivity(getActivity(),  IncomeDetailActivity.class);
			else if(id == Id2.user_center_back) exitPage();
			else if(id == Id2.user_center_edit) openActivity(this,  MyAccountActivity.class);
			else if(id == Id2.user_center_sign) openActivity(this,  SignUpActivity.class);
			else if(id == Id2.title_id_left) exitPage();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(Layout2.user_center_second);
		bindViews();
		bindListeners();
		pictureChooser = PhotoPicker.PhotoPickerFactory.create(this, getString(StringIds.action_picture_gallery));
		// Must run before showUserInfo, which reads the shared courier; if the saved JSON cannot
		// be parsed, courier stays null and the info is left unfilled.
		restoreCourier();
		loadHeaderImage();
		if(CompontApplication.courier!=null) showUserInfo();
	}
	
	@Override
	public void onRestoreInstanceState(Bundle bundle)
	{
		super.onRestoreInstanceState(bundle);
		if(pictureChooser!=null) pictureChooser.restoreState(bundle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		restoreCourier();
		// Money is set on each resume rather than in showUserInfo, after the courier is restored
		// if needed.
		if(CompontApplication.courier!=null) moneyText.setText(CompontApplication.courier.sumMoney);
	}

	private void restoreCourier() {
		if(CompontApplication.courier==null){
			try {
				CompontApplication.courier = ExpressParser2.parseCourier(new JSONObject(getSession().getString(this, "courier", "")), getString(StringIds.server_url));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		if(pictureChooser!=null) pictureChooser.saveState(bundle);
		
	}
	
}
