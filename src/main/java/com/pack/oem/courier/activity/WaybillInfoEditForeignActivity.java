/*
 * Edits the sender and receiver of one waybill, received as a serializable Express in the "data"
 * extra, in a form whose required markers and checks follow a "require" JSON kept in the session.
 * onCreate finds the views, hides the markers marked "N" and fills the form from the express; the
 * area of each side is kept as a dash-joined string in sendArea or revArea and parsed into labels
 * and SubExpress fields by updateSendArea and updateRevArea. Confirming validates the form, copies
 * it into the express, returns it with RESULT_OK and records both parties in the session
 * "savedContacts" JSON. The sender location icon reverse-geocodes the device position into the
 * form, and the receiver location icon asks the Google Directions API for a driving distance and
 * returns it with the express. ContactsActivity results fill one side through onActivityResult.
 */
package com.pack.oem.courier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.AddressPickerDialog;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.lanmetor.courier.bean.Express;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaybillInfoEditForeignActivity extends PackActivity {
	private EditText sendNameEdit;
	private EditText sendIdCardEdit;
	private EditText sendPhoneEdit;
	private EditText sendAddrEdit;
	private TextView sendCityView;
	private TextView sendProvinceView;
	private EditText sendPostCodeEdit;
	private EditText receiverNameEdit;
	private EditText receiverPhoneEdit;
	private EditText receiverAddrEdit;
	private EditText receiverPostCodeEdit;
	private TextView receiverCityView;
	private TextView receiverProvinceView;
	private Button sureButton;
	private TextView sendNameTip;
	private TextView sendIdCardTip;
	private TextView sendAddrTip;
	private TextView sendPhoneTip;
	private TextView sendAddrTextTip;
	private TextView receiverNameTip;
	private TextView receiverAddrTip;
	private TextView receiverPhoneTip;
	private TextView receiverAddressTip;
	private AddressPickerDialog sendAreaPicker;
	private AddressPickerDialog receiverAreaPicker;
	private ImageView sendLocationIcon;
	private ImageView revLocationIcon;
	/**
	 * The waybill being edited; every write below casts it to SubExpress, so the caller has to
	 * pass a SubExpress or the cast throws ClassCastException.
	 */
	private Express express;
	// 0: locating the sender address, 1: requesting the distance for the receiver
	private int locationMode = -1;
	private int state = 0;
	/**
	 * Sum of the leg distance values from the last successful directions response, sent back as
	 * the "distance" extra by returnResult.
	 */
	private float distance;//距离
	/**
	 * Dash-joined area, finest piece first, such as "District-City-Province" as built by the
	 * picker and location code; kept non-null so the contains("-") calls below never see null.
	 */
	private String sendArea="";
	private String revArea="";
    /**
     * Maps a concatenated contact key to a contact object and is written back under the session
     * key "savedContacts"; stays null if the stored text did not parse.
     */
    private JSONObject savedContacts;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.waybill_info_edit_foreign);
		express = (Express) getIntent().getSerializableExtra("data");
		// bindTitleViews must run before bindFormClickListeners and initData, because both use
		// the views it finds.
		bindTitleViews();
		applyRequireConfig();
		bindFormClickListeners();
		initData();
	}

	/**
	 * Each marker is hidden only when its key holds "N"; note that "sendArea" controls sendAddrTip
	 * and "sendAddr" controls sendAddrTextTip, and likewise "revArea" and "revAddr" on the
	 * receiver side. When no "require" value is stored, the empty string fails to parse, json
	 * stays null and every marker stays visible.
	 */
	private void applyRequireConfig() {
		sendNameTip = (TextView) findViewById(ResourceIds.Id2.send_name_tishi);
		sendIdCardTip = (TextView) findViewById(ResourceIds.Id2.send_idcard_tishi);
		sendAddrTip = (TextView) findViewById(ResourceIds.Id2.send_addr_tishi);
		sendPhoneTip = (TextView) findViewById(ResourceIds.Id2.send_phone_tishi);
		sendAddrTextTip = (TextView) findViewById(ResourceIds.Id2.send_addr_tv_tishi);
		receiverNameTip = (TextView) findViewById(ResourceIds.Id2.rece_name_tishi);
		receiverAddrTip = (TextView) findViewById(ResourceIds.Id2.rece_addr_tishi);
		receiverPhoneTip = (TextView) findViewById(ResourceIds.Id2.rece_phone_tishi);
		receiverAddressTip = (TextView) findViewById(ResourceIds.Id2.rece_address_tishi);
		JSONObject json;
		try {
			json = new JSONObject(getSession().getString(this, "require", ""));
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		if (json != null) {
			if (JsonUtils.getStringOrEmpty(json, "sendName").equals("N")) {
				sendNameTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "sendArea").equals("N")) {
				sendAddrTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "sendPhone").equals("N")) {
				sendPhoneTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "sendAddr").equals("N")) {
				sendAddrTextTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "revName").equals("N")) {
				receiverNameTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "revArea").equals("N")) {
				receiverAddrTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "revPhone").equals("N")) {
				receiverPhoneTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "revAddr").equals("N")) {
				receiverAddressTip.setVisibility(View.INVISIBLE);
			}
			if (JsonUtils.getStringOrEmpty(json, "idCard").equals("N")) {
				sendIdCardTip.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		sendNameEdit = (EditText) findViewById(ResourceIds.Id2.send_name);
		sendIdCardEdit = (EditText) findViewById(ResourceIds.Id2.send_idcard);
		sendPhoneEdit = (EditText) findViewById(ResourceIds.Id2.send_phone);
		sendAddrEdit = (EditText) findViewById(ResourceIds.Id2.send_addr);
		sendPostCodeEdit = (EditText) findViewById(ResourceIds.Id2.etPostalCode1);
		receiverNameEdit = (EditText) findViewById(ResourceIds.Id2.receiver_name);
		receiverPhoneEdit = (EditText) findViewById(ResourceIds.Id2.receiver_phone);
		receiverAddrEdit = (EditText) findViewById(ResourceIds.Id2.receiver_addr);
		receiverPostCodeEdit = (EditText) findViewById(ResourceIds.Id2.etPostalCode2);
		sendCityView = (TextView) findViewById(ResourceIds.Id2.send_address_city);
		sendProvinceView = (TextView) findViewById(ResourceIds.Id2.send_address_province);
		receiverCityView = (TextView) findViewById(ResourceIds.Id2.receiver_address_city);
		receiverProvinceView = (TextView) findViewById(ResourceIds.Id2.receiver_address_province);
		sureButton = (Button) findViewById(ResourceIds.Id2.waybill_info_sure);
		// setFilters replaces any filters from the layout, so a 12-character limit is the only
		// input filter on both phone fields.
		sendPhoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
		sendPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		receiverPhoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
		receiverPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		sendLocationIcon = (ImageView) findViewById(ResourceIds.Id2.send_addr_location);
		revLocationIcon = (ImageView) findViewById(ResourceIds.Id2.rev_addr_location);
	}

	/**
	 * Every view here routes to this activity's onClick, which picks the action by view id.
	 */
	private void bindFormClickListeners() {
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		sureButton.setOnClickListener(this);
		findViewById(ResourceIds.Id2.send_address_rl).setOnClickListener(this);
		findViewById(ResourceIds.Id2.receiver_address_rl).setOnClickListener(this);
		sendLocationIcon.setOnClickListener(this);
		revLocationIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// Without an express there is nothing to fill, and the field reads below would throw, so
		// the page closes here.
		if (this.express == null) {
			showShortToast("数据有误!");
			exitPage();
			return;
		}
		sendNameEdit.setText(this.express.sendAddress.empName);
		sendIdCardEdit.setText(((SubExpress) this.express).idCard);
		// Only the first phone number is shown; saveFormToExpress writes back into index 0, so the
		// phone array needs at least one element.
		sendPhoneEdit.setText(firstOrEmpty(this.express.sendAddress.empPhone));
		sendAddrEdit.setText(this.express.sendAddress.empAddress);
		sendPostCodeEdit.setText(this.express.sendAddress.postCode);
		sendArea = "";
		// The sender area comes from the express's empNo when not blank, otherwise from
		// CompontApplication.packagePath when non-null, otherwise it stays "".
		if (!StringUtils.isBlank(this.express.sendAddress.empNo)) {
			sendArea = this.express.sendAddress.empNo;
		} else if (CompontApplication.packagePath != null) {
			sendArea = CompontApplication.packagePath;
		}
		updateSendArea();
		receiverNameEdit.setText(this.express.receiverAddress.empName);
		receiverPhoneEdit.setText(firstOrEmpty(this.express.receiverAddress.empPhone));
		receiverAddrEdit.setText(this.express.receiverAddress.empAddress);
		receiverPostCodeEdit.setText(this.express.receiverAddress.postCode);
		if (!StringUtils.isBlank(this.express.receiverAddress.empNo)) {
			
		}
		// A null receiver area becomes "" so updateRevArea can call contains on it.
		revArea = this.express.receiverAddress.empNo;
		if (revArea == null) {
			revArea = "";
		}
		updateRevArea();
		
		// With nothing saved yet, the empty string throws JSONException and savedContacts stays
		// null; the confirm path creates a fresh object in that case.
		String savedString = getSession().getString(this, "savedContacts", "");
        try {
			savedContacts =  new JSONObject(savedString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Request code 256 marks a sender pick and 257 a receiver pick; onActivityResult uses the
		// code to choose which side to fill.
		findViewById(ResourceIds.Id2.ivSendName).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(WaybillInfoEditForeignActivity.this,ContactsActivity.class);
				WaybillInfoEditForeignActivity.this.startActivityForResult(intent, 256);
			}
		});
		
		findViewById(ResourceIds.Id2.ivRevName).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(WaybillInfoEditForeignActivity.this,ContactsActivity.class);
				WaybillInfoEditForeignActivity.this.startActivityForResult(intent, 257);
			}
		});
	}

	/**
	 * Returns "" when StringUtils.isEmptyArray reports the array empty or when the first element
	 * is null, otherwise the text of the first element.
	 */
	protected String firstOrEmpty(String[] array) {
		if (StringUtils.isEmptyArray(array)) {
			return "";
		}
		if (array[0] != null) {
			return new StringBuffer(array[0]).toString();
		}
		return "";
	}

	/**
	 * The last dash piece always becomes SubExpress.sendArea; two pieces are read as city then
	 * province, three as district, city, province. For "A-B-C" the province label shows "C", the
	 * city label "B" and city is "B". A string without a dash changes nothing, so the labels keep
	 * their previous text, and with four or more pieces only sendArea is set. split drops trailing
	 * empty pieces, so "Sub-Loc-" is read as two pieces: province "Loc", city "Sub".
	 */
	private void updateSendArea() {
		Logger.d("updateSendArea:" + this.sendArea);
		if (sendArea.contains("-")) {
			String[] sp = sendArea.split("-");
			((SubExpress) this.express).sendArea = sp[sp.length - 1];
			if (sp.length == 2) {
				sendProvinceView.setText(sp[1]);
				sendCityView.setText(sp[0]);
				((SubExpress) this.express).city = sp[0];
			} else if (sp.length == 3) {
				sendProvinceView.setText(sp[2]);
				sendCityView.setText(sp[1]);
				((SubExpress) this.express).city = sp[1];
			}
		}
	}

	/**
	 * Receiver mirror of updateSendArea: last piece into revArea, and for two or three pieces the
	 * labels and revCity are filled in the same positions.
	 */
	private void updateRevArea() {
		Logger.d("updateRevArea:" + this.revArea);
		if (revArea.contains("-")) {
			String[] sp = revArea.split("-");
			((SubExpress) this.express).revArea = sp[sp.length - 1];
			if (sp.length == 2) {
				receiverProvinceView.setText(sp[1]);
				receiverCityView.setText(sp[0]);
				((SubExpress) this.express).revCity = sp[0];
			} else if (sp.length == 3) {
				receiverProvinceView.setText(sp[2]);
				receiverCityView.setText(sp[1]);
				((SubExpress) this.express).revCity = sp[1];
			}
		}
	}

	/**
	 * Re-reads the "require" JSON on every call and checks the fields in form order; the first
	 * failure shows a toast and returns false. A field counts as required only when its key holds
	 * exactly "Y".
	 */
	public boolean validateInput() {
		JSONObject json;
		try {
			json = new JSONObject(getSession().getString(this, "require", ""));
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		if ((StringUtils.isEmpty(sendNameEdit)) && JsonUtils.getStringOrEmpty(json, "sendName").equals("Y")) {
			showShortToast("请输入寄件人姓名!");
			ViewUtils.focusAndSelectAll(sendNameEdit);
			return false;
		}
		if (StringUtils.isEmpty(sendIdCardEdit) && JsonUtils.getStringOrEmpty(json, "idCard").equals("Y")) {
			showShortToast("请输入身份证号码!");
			return false;
		}
        if (StringUtils.isEmpty(sendPhoneEdit) && JsonUtils.getStringOrEmpty(json, "sendPhone").equals("Y")) {
        	showShortToast("请输入寄件人电话!");
        	ViewUtils.focusAndSelectAll(sendPhoneEdit);
        	return false;
        }
        // The empty check above runs first, so an empty phone gets the "enter phone" message; a
        // non-empty phone such as "12345", with 5 characters after trimming, fails this length
        // check.
        if (sendPhoneEdit.getText().toString().trim().length() < 6 && JsonUtils.getStringOrEmpty(json, "sendPhone").equals("Y")) {
        	showShortToast("寄件人电话有误!");
        	ViewUtils.focusAndSelectAll(sendPhoneEdit);
        	return false;
        }
        // The area checks test the stored area strings, not the labels, so a label filled earlier
        // does not satisfy them.
        if (StringUtils.isBlank(this.sendArea) && JsonUtils.getStringOrEmpty(json, "sendArea").equals("Y")) {
        	showShortToast("请选择寄件人所在大区");
        	return false;
        }
        if (StringUtils.isEmpty(sendAddrEdit) && JsonUtils.getStringOrEmpty(json, "sendAddr").equals("Y")) {
        	showShortToast("请输入寄件详细地址");
        	ViewUtils.focusAndSelectAll(sendAddrEdit);
        	return false;
        }
        if (StringUtils.isEmpty(receiverNameEdit) && JsonUtils.getStringOrEmpty(json, "revName").equals("Y")) {
        	showShortToast("请输入收件人姓名!");
        	ViewUtils.focusAndSelectAll(receiverNameEdit);
        	return false;
        }
        if (StringUtils.isEmpty(receiverPhoneEdit) && JsonUtils.getStringOrEmpty(json, "revPhone").equals("Y")) {
        	showShortToast("请输入收件人电话!");
        	ViewUtils.focusAndSelectAll(receiverPhoneEdit);
        	return false;
        }
        if (receiverPhoneEdit.getText().toString().trim().length() < 6 && JsonUtils.getStringOrEmpty(json, "revPhone").equals("Y")) {
        	showShortToast("收件人电话有误!");
        	ViewUtils.focusAndSelectAll(receiverPhoneEdit);
        	return false;
        }
        if (StringUtils.isBlank(this.revArea) && JsonUtils.getStringOrEmpty(json, "revArea").equals("Y")) {
        	showShortToast("请选择收件人所在大区!");
        	return false;
        }
        if (StringUtils.isEmpty(receiverAddrEdit) && JsonUtils.getStringOrEmpty(json, "revAddr").equals("Y")) {
        	showShortToast("请输入收件人详细地址!");
        	ViewUtils.focusAndSelectAll(receiverAddrEdit);
        	return false;
        }
        return true;
	}

	/**
	 * Copies the trimmed form text into the express. For each side the full area string goes into
	 * empNo and its last dash piece into the SubExpress area field; the city is set only when
	 * there are more than two pieces, so a two-piece area keeps the city set earlier by
	 * updateSendArea. For "A-B-C" the result is sendArea "C" and city "B"; a string without a dash
	 * is stored whole.
	 */
	private void saveFormToExpress() {
		this.express.sendAddress.empName = this.sendNameEdit.getText().toString().trim();
		this.express.sendAddress.empPhone[0] = this.sendPhoneEdit.getText().toString().trim();
		this.express.sendAddress.empNo = this.sendArea;
		this.express.sendAddress.empAddress = this.sendAddrEdit.getText().toString().trim();
		this.express.sendAddress.postCode = this.sendPostCodeEdit.getText().toString().trim();
		if (sendArea.contains("-")) {
			String[] sp = sendArea.split("-");
			((SubExpress) this.express).sendArea = sp[sp.length - 1];
			if (sp.length > 2) {
				((SubExpress) this.express).city = sp[1];
			}
		} else {
			((SubExpress) this.express).sendArea = sendArea;
		}
		this.express.receiverAddress.empName = this.receiverNameEdit.getText().toString().trim();
		// Like the sender write above, this writes into index 0 of the phone array, so the array
		// must not be empty.
		this.express.receiverAddress.empPhone[0] = this.receiverPhoneEdit.getText().toString().trim();
		this.express.receiverAddress.empNo = this.revArea;
		this.express.receiverAddress.empAddress = this.receiverAddrEdit.getText().toString().trim();
		this.express.receiverAddress.postCode = this.receiverPostCodeEdit.getText().toString().trim();
		((SubExpress) this.express).idCard = this.sendIdCardEdit.getText().toString().trim();
		if (revArea.contains("-")) {
			String[] sp = revArea.split("-");
			((SubExpress) this.express).revArea = sp[sp.length - 1];
			if (sp.length > 2) {
				((SubExpress) this.express).revCity = sp[1];
			}
		} else {
			((SubExpress) this.express).revArea = revArea;
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == ResourceIds.Id2.waybill_info_sure) {
			if (validateInput()) {
				// Records an analytics event before the save.
				HashMap<String, String> temp = new HashMap<>();
				temp.put("eidt", "daishou_save");
				MobclickAgent.onEventValue(getContext(), "_edit", temp, 0);
				// The express is updated before being put into the result, so the caller receives
				// the form contents.
				saveFormToExpress();
				Intent result = new Intent();
				result.putExtra("data", this.express);
				// The caller checks RESULT_OK before reading "data".
				setResult(RESULT_OK, result);
				exitPage();
				if(savedContacts == null){
					savedContacts = new JSONObject();
				}
				
				// The key joins name, phone, area and address without separators; the same party
				// saved again overwrites its entry, and a new postal code alone does not make a
				// new key.
				String keyString =express.sendAddress.empName+express.sendAddress.empPhone[0]+
								express.sendAddress.empNo+express.sendAddress.empAddress;
				
				JSONObject contact = new JSONObject();
				try {
					contact.put("name", express.sendAddress.empName);
					contact.put("phone",express.sendAddress.empPhone[0]);
					contact.put("area", express.sendAddress.empNo);
					contact.put("address",express.sendAddress.empAddress);
					contact.put("postCode", express.sendAddress.postCode);
					
					// JSONObject.put replaces any existing value under the same key, which is how
					// repeated saves stay as one entry.
					savedContacts.put(keyString, contact);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				 keyString =express.receiverAddress.empName+express.receiverAddress.empPhone[0]+
							express.receiverAddress.empNo+express.receiverAddress.empAddress;
				 contact = new JSONObject();
				try {
					contact.put("name", express.receiverAddress.empName);
					contact.put("phone",express.receiverAddress.empPhone[0]);
					contact.put("area", express.receiverAddress.empNo);
					contact.put("address",express.receiverAddress.empAddress);
					contact.put("postCode", express.receiverAddress.postCode);
					
					savedContacts.put(keyString, contact);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The whole map is written as one string, which initData parses again the next
				// time the page opens.
				getSession().putString(this, "savedContacts", savedContacts.toString());

			}
		}else if (id == ResourceIds.Id2.send_address_rl){
			// The picker callback receives a dash-joined string and reverses its first three
			// pieces, so "P-C-D" becomes "D-C-P", the finest-first order updateSendArea reads.
			// Fewer than three pieces throws ArrayIndexOutOfBoundsException, which is caught and
			// leaves sendArea unchanged; pieces after the third are dropped.
			sendAreaPicker = new AddressPickerDialog(this, new AddressPickerDialog.AddressCallback() {
				@Override
				public void onAddressPicked(Object areaString) {
					try {
						String arr[] = ((String) areaString).split("-");
						StringBuilder sb = new StringBuilder(arr[2]);
						sb.append("-").append(arr[1]);
						sb.append("-").append(arr[0]);
						sendArea = sb.toString();
						updateSendArea();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).build().setCancelableFlag(true).setTouchOutsideCancel(true).setTitleText("区域选择");
			sendAreaPicker.present();
		}else if (id == ResourceIds.Id2.receiver_address_rl){
			// Same reversal as the sender picker, stored in revArea instead.
			receiverAreaPicker = new AddressPickerDialog(this, new AddressPickerDialog.AddressCallback() {
				@Override
				public void onAddressPicked(Object areaString) {
					try {
						String arr[] = ((String) areaString).split("-");
						StringBuilder sb = new StringBuilder(arr[2]);
						sb.append("-").append(arr[1]);
						sb.append("-").append(arr[0]);
						revArea = sb.toString();
						updateRevArea();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).build().setCancelableFlag(true).setTouchOutsideCancel(true).setTitleText("区域选择");
			receiverAreaPicker.present();
		}else if (id == ResourceIds.Id2.send_addr_location){
			locationMode = 0;
			Logger.d("开始定位...");
			showLoading("定位中...", (DialogInterface.OnKeyListener) null);
			CompontApplication.fetchLocation(this, new CompontApplication.LocationCallback() {
				@Override
				public void onLocation(Location l) {
					// No fix was obtained: only the loading dialog is closed and the form is left
					// as it was.
					if (l == null) {
						hideDialogs();
						Logger.d("onFinished : location == null");
						return;
					}
					Logger.d("onFinished:" + l.toString());
					Address myAdd = null;					
					Geocoder gc = new Geocoder(getContext());
					try {
						Logger.d("testGeocoder start to test Geocoder!");
						// Reverse lookup asks for up to five matches and uses the first; any
						// exception, such as a failed lookup, is logged and treated as no address.
						List<Address> addlst = gc.getFromLocation(l.getLatitude(), l.getLongitude(), 5);
						Logger.d("testGeocoder list = " + addlst);
						if ((addlst != null) && (0 < addlst.size())) {
							myAdd = addlst.get(0);
						}
					} catch (Exception e) {
						Logger.d("testGeocoder WEI Error : " + e.toString());
					}
					if (myAdd != null) {
					  StringBuilder builder  = new StringBuilder();
						builder.append("addressLines:");
						for (int i = 0; i < myAdd.getMaxAddressLineIndex(); i++) {
							builder.append("\n").append(myAdd.getAddressLine(i));
						}
						builder.append("\nAdminArea").append(myAdd.getAdminArea());
						builder.append("\nCountryCode").append(myAdd.getCountryCode());
						builder.append("\nCountryName").append(myAdd.getCountryName());
						builder.append("\nFeatureName").append(myAdd.getFeatureName());
						builder.append("\nhasLatitude").append(myAdd.hasLatitude());
						builder.append("\nhasLongitude").append(myAdd.hasLongitude());
						builder.append("\nLatitude").append(myAdd.getLatitude());
						builder.append("\nLongitude").append(myAdd.getLongitude());
						builder.append("\nLocale").append(myAdd.getLocale());
						builder.append("\nLocality").append(myAdd.getLocality());
						builder.append("\nPhone").append(myAdd.getPhone());
						builder.append("\nPostalCode").append(myAdd.getPostalCode());
						builder.append("\nPremises").append(myAdd.getPremises());
						builder.append("\nSubAdminArea").append(myAdd.getSubAdminArea());
						builder.append("\nSubLocality").append(myAdd.getSubLocality());
						builder.append("\nSubThoroughfare").append(myAdd.getSubThoroughfare());
						builder.append("\nThoroughfare").append(myAdd.getThoroughfare());
						builder.append("\nUrl").append(myAdd.getUrl());
						
						// Street text is FeatureName, then a space and Thoroughfare, each only if
						// non-empty: "12" and "Main St" give "12 Main St", and a missing
						// FeatureName leaves a leading space.
						StringBuilder addressBuilder = new StringBuilder();
						if (!TextUtils.isEmpty(myAdd.getFeatureName()))
							addressBuilder.append(myAdd.getFeatureName());
						if (!TextUtils.isEmpty(myAdd.getThoroughfare()))
							addressBuilder.append(" ").append(myAdd.getThoroughfare());
						// The mode decides whether the street text, city and postal code go to the
						// sender or the receiver fields; a postal code is written only when the
						// lookup has one.
						if (WaybillInfoEditForeignActivity.this.locationMode == 0) {
							sendAddrEdit.setText(addressBuilder.toString());
							((SubExpress) express).city = myAdd.getLocality();
							if (!TextUtils.isEmpty(myAdd.getPostalCode())) {
								sendPostCodeEdit.setText(myAdd.getPostalCode());
							}
						} else if (locationMode == 1) {
							receiverAddrEdit.setText(addressBuilder.toString());
							((SubExpress) express).revCity = myAdd.getLocality();
							if (!TextUtils.isEmpty(myAdd.getPostalCode())) {
								receiverPostCodeEdit.setText(myAdd.getPostalCode());
							}
						}
						// The area is built as SubLocality-Locality-AdminArea with null parts left
						// empty and is always stored in sendArea, whichever mode is set. A missing
						// SubLocality gives "-Loc-Admin", which splits into three pieces with an
						// empty first piece; a missing AdminArea gives "Sub-Loc-", read as two
						// pieces.
						StringBuilder areaBuilder = new StringBuilder();
						if (myAdd.getSubLocality() != null) {
							areaBuilder.append(myAdd.getSubLocality());
						}
						areaBuilder.append("-");
						if (myAdd.getLocality() != null) {
							areaBuilder.append(myAdd.getLocality());
						}
						areaBuilder.append("-");
						if (myAdd.getAdminArea() != null) {
							areaBuilder.append(myAdd.getAdminArea());
						}
						sendArea = areaBuilder.toString();
						updateSendArea();
					} else {
						Logger.d("address == null");
					}
					// Closes the loading dialog whether or not an address was found.
					hideDialogs();
				}
			});
		}else if (id == ResourceIds.Id2.rev_addr_location){
			locationMode = 1;
			Logger.d("开始获取距离...");
			showLoading("正在获取距离...", (DialogInterface.OnKeyListener) null);
			// Origin and destination are each the address text, a comma and the area string, for
			// example "12 Main St,Sub-Loc-Admin".
			requestDistance(this.sendAddrEdit.getText().toString() + "," + this.sendArea, this.receiverAddrEdit.getText().toString() + "," + this.revArea);
		}
	}
	
	/**
	 * Builds a driving-mode Directions request with URL-encoded endpoints, sends it without
	 * blocking and ends in returnResult only on a usable response. If encoding throws, the URL is
	 * sent without origin or destination.
	 */
	private void requestDistance(String startAddress , String endAddress){
		StringBuilder builder = new StringBuilder("https://maps.googleapis.com/maps/api/directions/json?mode=driving");
		try {
			builder.append("&origin=").append(URLEncoder.encode(startAddress, "utf-8"));
			builder.append("&destination=").append(URLEncoder.encode(endAddress,"utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// logged before the API key is appended
		Logger.d(builder.toString());
		
		builder.append("&key=").append(getResources().getString(ResourceIds.StringIds.google_maps_key));
		
		HttpUtils utils = new HttpUtils();
		// The request runs without blocking; one of the two callbacks below closes the loading
		// dialog.
		utils.send(HttpRequest.HttpMethod.GET, builder.toString(), new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				Logger.d("onFailure:" + error.getMessage() + msg);
				hideDialogs();
				showAlert(ResourceIds.StringIds.dialog_title, "未获取到距离", ResourceIds.StringIds.dialog_sure, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				Logger.d("onSuccess:" + response.result);
				hideDialogs();
				JSONObject object;
				try {
					object = new JSONObject(response.result);
					if(object == null) 
						return;
					JSONArray routes = object.getJSONArray("routes");
					if(routes == null || routes.length() < 1)
						return;
					JSONArray legs = routes.getJSONObject(0).getJSONArray("legs");
					if(legs == null || legs.length() < 1)
						return;
					
					// Reset before summing so a total from an earlier request is not added in;
					// legs of 1200 and 800 give 2000.
					distance = 0;
					
					for(int i = 0 ; i < legs.length() ; i++){
						JSONObject leg = legs.getJSONObject(i);
						int dl = leg.getJSONObject("distance").getInt("value");
						distance += dl;
					}
					
					Logger.d("谷歌api计算里程：" + distance);
					returnResult();
				} catch (Exception e) {
					Logger.d("Exception:" + e.getMessage());
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Sends the express as it stands together with the distance; unlike the confirm path it does
	 * not call saveFormToExpress first, so typed text reaches the result only where other code
	 * already wrote it into the express.
	 */
	private void returnResult(){
		Intent result = new Intent();
		result.putExtra("data", this.express);
		result.putExtra("distance", this.distance);
		setResult(RESULT_OK, result);
		exitPage();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK){
			if(requestCode == 256){
				try {
					JSONObject json = new JSONObject(data.getStringExtra("data"));
				
					sendNameEdit.setText(JsonUtils.getStringOrEmpty(json,"name"));
					sendPhoneEdit.setText(JsonUtils.getStringOrEmpty(json,"phone"));
					sendArea = JsonUtils.getStringOrEmpty(json,"area");
					updateSendArea();
					sendAddrEdit.setText(JsonUtils.getStringOrEmpty(json,"address"));
					sendPostCodeEdit.setText(JsonUtils.getStringOrEmpty(json,"postCode"));
					
					// The chosen contact is copied into the express right away, so a later
					// returnResult carries it without passing through saveFormToExpress.
					this.express.sendAddress.empName = this.sendNameEdit.getText().toString().trim();
					this.express.sendAddress.empPhone[0] = this.sendPhoneEdit.getText().toString().trim();
					this.express.sendAddress.empNo = this.sendArea;
					this.express.sendAddress.empAddress = this.sendAddrEdit.getText().toString().trim();
					this.express.sendAddress.postCode = this.sendPostCodeEdit.getText().toString().trim();
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}else if(requestCode == 257){
				try {
					JSONObject json = new JSONObject(data.getStringExtra("data"));
					
					receiverNameEdit.setText(JsonUtils.getStringOrEmpty(json,"name"));
					receiverPhoneEdit.setText(JsonUtils.getStringOrEmpty(json,"phone"));
					// An area without a dash leaves the receiver labels showing their previous
					// text, because updateRevArea only acts on dash-joined strings.
					revArea = JsonUtils.getStringOrEmpty(json,"area");
					updateRevArea();
					receiverAddrEdit.setText(JsonUtils.getStringOrEmpty(json,"address"));
					receiverPostCodeEdit.setText(JsonUtils.getStringOrEmpty(json,"postCode"));
					this.express.receiverAddress.empName = this.receiverNameEdit.getText().toString().trim();
					this.express.receiverAddress.empPhone[0] = this.receiverPhoneEdit.getText().toString().trim();
					this.express.receiverAddress.empNo = this.revArea;
					this.express.receiverAddress.empAddress = this.receiverAddrEdit.getText().toString().trim();
					this.express.receiverAddress.postCode = this.receiverPostCodeEdit.getText().toString().trim();
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
	}

}
