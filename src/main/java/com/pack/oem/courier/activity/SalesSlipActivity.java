/*
 * Shows a card-payment sales slip built from a SignOrderInfoEntity, an amount and a signature
 * image path passed in the Intent, and lets the user send it to a phone number or email address.
 * On the first window focus change, a background thread renders the slip layout to a timestamped
 * JPEG under the app root's "bills" folder, and submitSlip joins that thread before attaching the
 * file. The title's right button opens a send-option dialog, whose phone or email choice opens an
 * input dialog. Both dialogs are built with this activity as listener, and their button ids are
 * handled in onClick, where inputType records which kind of address was chosen. The back-to-sign
 * button sets a pending-sign flag on WaybillReadFragment and tears down the application's tasks.
 */
package com.pack.oem.courier.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.ResourceIds.StyleResources;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.fragment.WaybillReadFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.views.EditInputDialog;
import com.pack.oem.courier.views.SendOptionDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.Logger;

import java.io.File;

import qpos.SignOrderInfoEntity;

public class SalesSlipActivity extends PackActivity {

	TextView merchantNameText;
	TextView merchantNoText;
	TextView terminalNoText;
	TextView issuerText;
	TextView cardNoText;
	TextView voucherNoText;
	TextView dateTimeText;
	TextView amountText;
	ImageView signImage;
	Button backButton;
	private SignOrderInfoEntity signOrder;
	private String amount;
	private String path;
	private SendOptionDialog loadingDialog;
	private EditInputDialog inputDialog;
	/**
	 * Used as the request id; onResponse acts only on id 0.
	 */
	private final int defaultType = 0;
	/**
	 * 0 means phone and 1 means email. It is set when a send option is chosen and is passed to
	 * both getInputText and submitSlip.
	 */
	private int inputType;
	/**
	 * The last four characters of the card number, sent with the slip.
	 */
	private String cardNoTail;
	private String transTime;
	/**
	 * Written by saveThread and read in submitSlip after join. It stays null until the thread
	 * finishes.
	 */
	private String filePath;
	/**
	 * Set once saveThread is started. A Thread can be started only once, and a second start throws
	 * IllegalThreadStateException, so this guard keeps later focus changes from starting it again.
	 */
	private boolean saved = false;
	
	// Saves the rendered slip view as a JPEG so it can be sent along with the request
	private Thread saveThread = new Thread(){

		@Override
		public void run() {
			 // This local path is separate from the field path, which holds the signature image.
			 String path = application.getRootDirPath() +"/bills";
			 // The name is a timestamp down to the second, so slips saved in different seconds get
			 // different files.
			 String name = DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";
			 Logger.d("开始保存了"+path + "/" + name);
			 // Runs only after the first window focus change, by which point the slip layout has
			 // been drawn and can be rendered.
			 ImageCompressor.compress(findViewById(Id2.sign_relative), path,name, Bitmap.CompressFormat.JPEG);
			 filePath = path + File.separator +name; 
		}
		
	};
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Starts the save only on the first focus change, whether focus was gained or lost.
		if (!saved) {
			saveThread.start();
			saved = true;
		}
	}


	private void fillSlip() {
		// Keeps the last four characters; a 16-character card number gives substring(12, 16).
		cardNoTail = signOrder.getCardNo().substring(signOrder.getCardNo().length() - 4, signOrder.getCardNo().length());
		transTime = signOrder.getTransTime();
		
		merchantNameText.setText(signOrder.getMerchantName());
		merchantNoText.setText(signOrder.getMerchantNo());
		terminalNoText.setText(signOrder.getTerminalNo());
		issuerText.setText(signOrder.getIssuer());
		cardNoText.setText(signOrder.getCardNo());
		voucherNoText.setText(signOrder.getVoucherNo());
		dateTimeText.setText(signOrder.getTransTime());
		amountText.setText(amount);
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		findViewById(Id2.title_id_left).setOnClickListener(this);
		findViewById(Id2.title_id_right).setOnClickListener(this);
		merchantNameText = (TextView) findViewById(Id2.buisness_name);
		merchantNoText = (TextView) findViewById(Id2.buisness_no);
		terminalNoText = (TextView) findViewById(Id2.devices_no);
		issuerText = (TextView) findViewById(Id2.card_bank);
		cardNoText = (TextView) findViewById(Id2.card_no);
		voucherNoText = (TextView) findViewById(Id2.stream_no);
		dateTimeText = (TextView) findViewById(Id2.date_time);
		amountText = (TextView) findViewById(Id2.amount_sales_slip);
		signImage = (ImageView) findViewById(Id2.sign_pic);
		backButton = (Button) findViewById(Id2.back_sign);
		backButton.setOnClickListener(this);
		// path must already hold the Intent value, which is why onCreate reads it before calling
		// this method.
		signImage.setImageBitmap(ImageCompressor.loadBitmap(path));
	}

	@Override
	public void onResponse(int id, ResponseBean b, boolean state) {
		switch (id) {
		case 0:
			if (state) {
				showShortToast("发送成功");
				inputDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
	


	public void submitSlip(int sentType, String inputContent) {
		// Builds a new client on each submit, with request id 0 routed to onResponse.
		apiClient = new CourierRequest(this, this, StringIds.add_member_wait, StringIds.add_member_fail, defaultType);
		RequestParams params = new RequestParams();
		// sentType chooses the body key. Any value other than 0 or 1 sends neither a phone nor an
		// email.
		switch (sentType) {
		case 0:
			params.addBodyParameter("mobile", inputContent);
			break;
		case 1:
			params.addBodyParameter("mail", inputContent);
			break;
		default:
			break;
		}
		params.addBodyParameter("cardNoTail", cardNoTail);
		params.addBodyParameter("transTime", transTime);
		// Waits until the JPEG is written so filePath is final. If interrupted, the interrupt flag
		// is restored and sending continues, possibly without the file.
		if (saved) {
			try {
				saveThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// The image is attached only when a file path was produced.
		if(filePath != null && !filePath.equals("")){
			Logger.d("localFilePath===="+ filePath);
			params.addBodyParameter("salesSlip", new File(filePath));
		}
		params.addBodyParameter("amount", amount);
		params.addBodyParameter("msgSign", "示例物流");
		apiClient.request(getString(StringIds.server_url) + ApiUrls.posSendSalesSlip, params);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == Id2.title_id_right) {
			// The dialog's option rows report back here as msg_rl, outlook_rl and no_send_rl.
			loadingDialog = new SendOptionDialog(getContext(), StyleResources.loadingDialog, this);
			loadingDialog.present();
		} else if (id == Id2.title_id_left) {
			finish();
		} else if (id == Id2.msg_rl) {
			inputType = 0;
			loadingDialog.dismiss();
			inputDialog = new EditInputDialog(getContext(), StyleResources.loadingDialog, this);
			inputDialog.showWithHint("输入手机号");
		} else if (id == Id2.outlook_rl) {
			inputType = 1;
			loadingDialog.dismiss();
			inputDialog = new EditInputDialog(getContext(), StyleResources.loadingDialog, this);
			inputDialog.showWithHint("输入邮箱号");
		} else if (id == Id2.no_send_rl) {
			loadingDialog.dismiss();
		} else if (id == Id2.edit_cancel) {
			inputDialog.dismiss();
		} else if (id == Id2.edit_sure) {
			// Reads the input for the kind chosen earlier; empty or null input is rejected with a
			// toast.
			String inputContent = inputDialog.getInputText(inputType);
			if (inputContent != null && !inputContent.equals("")) {
				submitSlip(inputType, inputContent);
			} else {
				showShortToast("手机号或邮箱号不可为空");
			}
		} else if(id == Id2.back_sign) {
			// The flag is set before the tasks are destroyed, so the signing screen can see that a
			// sign-off is still pending.
			WaybillReadFragment.isSignPending = true;
			BaseApplication.destroyAllTasks();
 			exitPage();
 		} 
		// The base class handles the click only after this class's own branches have run.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.activity_sales_slip);
		showShortToast("你已刷卡成功，请务必返回签收！");
		// signOrder may be missing, in which case the slip fields stay unfilled.
		signOrder = (SignOrderInfoEntity) getIntent().getParcelableExtra("signOrder");
		amount = getIntent().getStringExtra("amount");
		path = getIntent().getStringExtra("path");
		// Must run after path is read, because it loads the signature image from that path.
		bindTitleViews();
		if (signOrder != null)
			fillSlip();
	}

}
