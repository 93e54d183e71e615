/*
 * Scans or accepts a typed waybill number and acts on it according to the "index" extra it was
 * launched with (default 1). For indexes other than 3, 4 and 6, a successful read is returned to
 * the caller through setResult and the page closes. Index 3 posts /order/sendEx, index 4 posts
 * /other/quick, and index 6 asks for confirmation and then posts /other/prepro followed by
 * /other/pro. Every server reply comes back through onResponse, keyed by the request ids below; it
 * may chain another request, open the waybill detail page, or show a MessageDialog whose buttons
 * call back into onClick. The session flag "isInput" switches between camera mode and manual-entry
 * mode and is checked before each preview restart.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.ExpressRecvListFragment;
import com.pack.oem.courier.fragment.ExpressRecvedListFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.views.MessageDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.base.BaseScanCodeActivity;
import com.lanmetor.courier.bean.Express;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description: 扫码页面，扫描或手动输入运单号</p>
 */
public class ScanCodeActivity extends BaseScanCodeActivity implements TextWatcher, View.OnClickListener
{
	/**
	 * Parsed from the session key "lgcOrderNoList" in onCreate and left null if parsing fails;
	 * when it is non-null, scanned and confirmed numbers must pass
	 * ExpressParser2.validateWaybillNo against it.
	 */
	private JSONObject orderNoList;
    /**
     * Current waybill number, set by a scan, by the Enter key in the text watcher or by the sure
     * button; every dispatch, send and info request posts this value.
     */
    private String orderNo;
	/**
	 * Stays -1 until onCreate replaces it with the launch extra; handleDecodeResult,
	 * dispatchByIndex, queryOrderInfo, openWaybillDetail and onClick all branch on it.
	 */
	private int index = -1;
	
	private LinearLayout inputContainer;
	private EditText inputEdit;
	private CustomTitleBar titleBar;
    
    /**
     * Only the most recently built dialog is kept, so onClick dismisses that one.
     */
    private MessageDialog messageDialog;
	
    // 接口标识
    private final int requestPrepro = 110;       // 预处理是否需要标为问题件
    private final int requestRefuseSign = 111;         // 提交问题件
    
    private final int requestSendExpress = 0;		// /order/sendEx
    private final int requestSend = 1;			// /order/send
    private final int requestOrderInfo = 2;		// 运单基本信息查询
    private final int requestQuick = 3;			// /other/quick
    
    /**
     * Set to 0 when the server reports the item as already received; the sure path clears it at
     * once, and the cancel path clears it later in openWaybillDetail.
     */
    private int pendingAction = -1;		// 弹框之后需要执行的操作
    
    /**
     * Set on each camera read; typed input leaves the last value, which then picks the lgcOrder
     * and type parameters.
     */
    private boolean isQrCode = false;
    /**
     * Number captured by an index 6 scan and posted to both /other/prepro and /other/pro.
     */
    String lgcOrderNo;
	
	public ScanCodeActivity()
	{

	}

    /**
     * Entry point for all request results. Each case either chains the next request, reopens the
     * input and camera, or shows a dialog.
     */
    @Override
    public void onResponse(int requestId, ResponseBean result, boolean isSuccess) {
        switch (requestId) {
            case requestPrepro:// 预处理是否标为问题件
                // Preprocessing must succeed before the problem-item submission is sent; on
                // failure the scanner paused in handleDecodeResult is resumed.
                if (isSuccess) {
                   submitRefuseSign();
                } else {
                    resumeScanning();
                }
                break;
            case requestRefuseSign:// 提交问题件
               // The scanner resumes whatever the outcome, so a failed submission does not leave
               // the camera paused.
               resumeScanning();
                if (isSuccess) {
                    showShortToast("标为问题件成功");
                }
                break;
            case requestSendExpress:// /order/sendEx 结果
                // A successful sendEx is followed by /order/send with the same orderNo, whose
                // reply then triggers the info query.
                if (isSuccess) {
                    postSend();
                    inputEdit.setText("");
                    focusInput();
                    return;
                }
                // Failure details are read from the data JSON as a string; the respCode chosen
                // below decides which dialog, if any, appears.
                String respMsg = JsonHelper.getInstance().getString(result.getData().toString(), "respMsg");
                String respCode = JsonHelper.getInstance().getString(result.getData().toString(), "respCode");
                if (respCode.equals("9050")) {
                    // 不在待派列表
                    messageDialog = new MessageDialog(getContext(), ResourceIds.StyleResources.loadingDialog, ScanCodeActivity.this);
                    // Back on the dialog clears the input and restarts the preview in camera mode;
                    // returning false lets the dialog still close. The same listener is repeated
                    // for the next two dialogs.
                    messageDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Only the first, non-repeated Back press resets the input. Returning
                            // false lets the dialog still handle Back itself.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)) {
                                    restartPreviewAfter(0L);
                                }
                                inputEdit.setText("");
                                focusInput();
                            }
                            return false;
                        }
                    });
                    messageDialog.showTitleAndMiddle("该件不在待派列表", "请确认是否坚持派发该件");
                } else if (respCode.equals("9051")) {
					// For 9051 no dialog is shown; the info query opens the detail page directly.
					queryOrderInfo();
                } else if (respCode.equals("9052")) {
                    // 该件是您的已收件
                    pendingAction = 0;
                    // Sure ("依然派发") reaches onClick and posts /order/send; cancel ("查看该件") posts
                    // an info query with type 1, and the reply opens the detail page with index 3.
                    messageDialog = new MessageDialog(getContext(), ResourceIds.StyleResources.loadingDialog, ScanCodeActivity.this);
                    messageDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)) {
                                    restartPreviewAfter(0L);
                                }
                                inputEdit.setText("");
                                focusInput();
                            }
                            return false;
                        }
                    });
                    messageDialog.showWithAllTexts("该件是您的已收件", "请确认是否直接进行派件", "依然派发", "查看该件");
                } else {
                    // Any other code simply shows the server's respMsg in a dialog.
                    messageDialog = new MessageDialog(getContext(), ResourceIds.StyleResources.loadingDialog, ScanCodeActivity.this);
                    messageDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)) {
                                    restartPreviewAfter(0L);
                                }
                                inputEdit.setText("");
                                focusInput();
                            }
                            return false;
                        }
                    });
                    messageDialog.showMessage(respMsg);
                }
                break;
            case requestSend:// /order/send 结果
                if (isSuccess) {
                    // Both list fragments are flagged to reload, then the info query fetches the
                    // waybill so its detail page can open.
                    ExpressRecvListFragment.needRefresh = true;
                    ExpressRecvedListFragment.needRefresh = true;
                    queryOrderInfo();
                } else if ("9048".equals(result.getCode())) {
                    CompontApplication.playSound(100);
                }
                break;
            case requestOrderInfo://查询运单基本信息
                // The Express object and orderInfo.source feed openWaybillDetail. A JSONException
                // is printed and skipped, but the input is still cleared.
                if (isSuccess) {
                    JSONObject jsonObj = result.getData();
					try {
						Express orderRecv = ExpressParser2.parseExpress(jsonObj, getString(ResourceIds.StringIds.server_url));
						if (orderRecv != null) {
							JSONObject object = jsonObj.getJSONObject("orderInfo");
							openWaybillDetail(orderRecv, object.getString("source"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
                    inputEdit.setText("");
                    focusInput();
                }
                break;
            case requestQuick:// /other/quick 结果
                if (isSuccess) {
                    // The preview restarts after 500 ms only in camera mode, because in manual
                    // mode the camera stays paused.
                    if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)){
                         restartPreviewAfter(500L);
                    }
                    inputEdit.setText("");
                    focusInput();
                    queryOrderInfo();
                } else {
                    // Cleared on failure and set back to true in dispatchByIndex before the next
                    // quick query.
                    ViewUtils.enabled = false;
                    try {
                        // For 9013 the sure button, with index 4, opens
                        // WaybillOnekeyFragmentActivity for this number in onClick; any other code
                        // shows a single-button dialog closed by ok_button.
                        if (result.getCode().equals("9013")) {
                            // 没有该单号的运单
                            messageDialog = new MessageDialog(ScanCodeActivity.this, ResourceIds.StyleResources.loadingDialog,ScanCodeActivity.this);
                            messageDialog.showWithSureText("查无该单号信息", "是否新建一个收件订单", "新建收件");
                        } else {
                            messageDialog = new MessageDialog(ScanCodeActivity.this, ResourceIds.StyleResources.loadingDialog, ScanCodeActivity.this);
                            messageDialog.showSingleButton("该单号不是待收件",
                                    "如您需要进行派件请返回'扫描派件'入口");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }
	/**
	 * Called with each decoded barcode. The index decides whether the text is returned to the
	 * caller, confirmed as a problem item, or sent on to the server.
	 */
	@Override
    public void handleDecodeResult(Result result, Bundle bundle) {
        super.handleDecodeResult(result, bundle);
        Logger.d("index=" + index);
        // 根据传入的index处理扫描结果
        if (index == -1) {
            // With index -1 the text and the barcode format name go back to the caller
            // unvalidated.
            Intent intent = new Intent();
            intent.putExtra("velletec_data", result.getText());
            intent.putExtra("velletec_status", result.getBarcodeFormat().toString());
            setResult(RESULT_OK, intent);
            exitPage();
            CompontApplication.playSound(4);
        } else if (index == 1 || index == 2) {
            // Indexes 1 and 2 return the number only if orderNoList is null or accepts it;
            // otherwise the preview restarts after 500 ms.
            if (orderNoList != null && !ExpressParser2.validateWaybillNo(orderNoList, result.getText(), this)) {
                // 运单输入有误
                restartPreviewAfter(500L);
            } else {
                showLoadingById(ResourceIds.StringIds.scanCode_parsing,null);
                Intent intent = new Intent();
                intent.putExtra("velletec_data", result.getText());
                intent.putExtra("velletec_status", result.getBarcodeFormat().toString());
                setResult(RESULT_OK, intent);
                exitPage();
                CompontApplication.playSound(4);
                CompontApplication.soundPool.play(CompontApplication.soundIds.get(4), 1, 1, 0, 0, 1);
            }
        } else if (index == 6) { // 问题件录入
            CompontApplication.playSound(4);
            CompontApplication.soundPool.play(CompontApplication.soundIds.get(4), 1, 1, 0, 0, 1);
            // The scanner is paused while the non-cancelable dialog is open, so one of its two
            // buttons must resume it, either directly or through the request chain.
            pauseScanning();
            lgcOrderNo = result.getText();
            new AlertDialog.Builder(getContext()).setTitle("提示")
            .setMessage("确定将以下运单号标为问题件？\n" +  result.getText())
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    preprocessOrder();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    resumeScanning();
                }
            }).setCancelable(false).show();
        } else {
            // All other indexes keep the number for dispatchByIndex, which acts only for 3 and 4.
            orderNo = result.getText();
            // 校验运单号
            if (orderNoList != null && !ExpressParser2.validateWaybillNo(orderNoList, orderNo, this)) {
                // 运单输入有误
                restartPreviewAfter(500L);
            } else {
                // 记录是否为二维码，用于决定请求参数
                if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                    isQrCode = true;
                } else {
                    isQrCode = false;
                }
              Logger.d("是否为二维码=" + isQrCode);
              // QR codes later send lgcOrder "" and type "order", other formats lgcOrder "1" and
              // type "lgc".
              dispatchByIndex();
            }
        }
    }
	/**
	 * 实现输入框文字的改变事件
	 */
	public void afterTextChanged(Editable s) 
	{
		// Acts only when the text holds a CR or LF, so typing alone does nothing until Enter.
		// Clearing the box with setText("") also fires this watcher, but the blank check ignores
		// it.
		if(!s.toString().trim().equals("") && 
				(s.toString().contains("\n") || s.toString().contains("\r")))
        {
			// Trim, then strip any inner line breaks, for example " AB\n12 \n" becomes "AB\n12"
			// and then "AB12".
			orderNo=s.toString().trim();
			orderNo=orderNo.replace("\r", "");
			orderNo=orderNo.replace("\n", "");

			// Only indexes 3 and 4 send the number to the server; any other index returns it to
			// the caller and closes.
			if(index == 3 || index == 4)
	        {
				dispatchByIndex();
	        }
	        else
	        {
				Intent intent = new Intent();
	    		intent.putExtra("velletec_data", orderNo);
	            setResult(RESULT_OK, intent);
	            exitPage();
	        }
        }
	}
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
	
	/**
	 * 派件(/order/sendEx)
	 */
	public void postSendEx()
	{
        // The reply arrives as requestSendExpress; success chains postSend, and failures are split
        // by respCode.
        CourierRequest request = new CourierRequest(this, this,
                ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, requestSendExpress);
        RequestParams params = new RequestParams();
    	
    	params.addBodyParameter("orderNo", orderNo);
				
		request.request(getString(ResourceIds.StringIds.server_url)+"/order/sendEx",params);
	}

	/**
	 * 派件(/order/send)
	 */
	public void postSend()
	{
        // The reply arrives as requestSend; success refreshes the lists and queries the waybill
        // info.
        CourierRequest request = new CourierRequest(this, this,
                ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, requestSend);
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", orderNo);
		request.request(getString(ResourceIds.StringIds.server_url)+"/order/send",params);
	}
	
	/**
	 * 运单基本信息查询
	 */
	public void queryOrderInfo()
	{
        // The reply arrives as requestOrderInfo and, on success, opens the detail page.
        CourierRequest request = new CourierRequest(this, this,
                ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, requestOrderInfo);
        RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", orderNo);
		
		// lgcOrder is "" for a QR read and "1" otherwise; type is "2" for index 3, "0" for index 4
		// and omitted otherwise.
		if(isQrCode)
		{
			 params.addBodyParameter("lgcOrder", "");
		}
        else
		{
			 params.addBodyParameter("lgcOrder", "1");
		}
		
		if(index==3){
			params.addBodyParameter("type", "2");
		}else if(index==4){
			params.addBodyParameter("type", "0");
		}
				
		request.request(getString(ResourceIds.StringIds.server_url)+"/order/info",params);
	}
	
	/**
	 * Makes the EditText focusable in both touch and non-touch mode before requesting focus, so
	 * the next typed or Enter-terminated input lands there.
	 */
	private void focusInput() {
		inputEdit.setFocusable(true);
		inputEdit.setFocusableInTouchMode(true);
		inputEdit.requestFocus();
		inputEdit.findFocus();
	}
	
	/**
	 * 预处理运单（预处理是否标为问题件）
	 */
	private void preprocessOrder() {
        // Stored in the inherited apiClient field; the reply with requestPrepro leads to
        // submitRefuseSign.
        apiClient = new CourierRequest(this, this,
                ResourceIds.StringIds.network_default_wait, ResourceIds.StringIds.network_default_fail, requestPrepro);
        RequestParams params = new RequestParams();
        params.addBodyParameter("lgcOrderNo", lgcOrderNo);
        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/other/prepro", params);
    }

    private void submitRefuseSign() {
        apiClient = new CourierRequest(this, this,
                ResourceIds.StringIds.dialog_wait_submitRefuseSign, ResourceIds.StringIds.dialog_fail_submitRefuseSign, requestRefuseSign);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("lgcOrderNo", lgcOrderNo);// 运单号
        // The problem reason comes from the "id" extra of the launching intent, not from the scan.
        requestParams.addBodyParameter("reasonNo", getIntent().getStringExtra("id"));// 问题件原因
        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/other/pro", requestParams);
    }
	
	/**
	 * 请求 /other/quick
	 */
	private void quickQuery() {
        // The type parameter follows isQrCode ("order" or "lgc"), and the reply is handled under
        // requestQuick.
        apiClient = new CourierRequest(this, this,
                ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, requestQuick);
        requestParams = new RequestParams();
        if (isQrCode) {
            requestParams.addBodyParameter("type", "order");
        } else {
            requestParams.addBodyParameter("type", "lgc");
        }
        requestParams.addBodyParameter("no", orderNo);

        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/other/quick",requestParams);
    }

    /**
     * The detail page gets an "index" extra: 3 for the already-received view (pendingAction is
     * cleared here), 0 for index 3, 1 for index 4, and none otherwise.
     */
    private void openWaybillDetail(Express orderRecv, String source) {
        if (orderRecv != null) {
			Intent intent = new Intent(getContext(), WaybillFragmentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ORDER_INFO", orderRecv);
			// The status is sent as its enum ordinal, so the receiving page relies on the same
			// enum order.
			bundle.putInt("velletec_express_type", orderRecv.status.ordinal());
			bundle.putString("source", source);
			intent.putExtras(bundle);
            if (pendingAction == 0) {// 已收件，点击查看该件
                pendingAction = -1;
                intent.putExtra("index", 3);
            } else if (index == 3) {
                intent.putExtra("index", 0);
            } else if (index == 4) {
                intent.putExtra("index", 1);
            }
            launch(intent);
		} else {
            showShortToast("订单状态有误,请刷新列表!");
		}
	}

    /**
     * 按index分发运单号的处理
     */
    private void dispatchByIndex() {
        // Indexes 3 and 4 start the server flows; any other index does nothing here.
        switch (index) {
            case 3:
                postSendEx();
                break;
            case 4:
                ViewUtils.enabled = true;
                quickQuery();
                break;
            default:
                break;
        }
    }

    /**
     * Needs the base onCreate to have set the layout first, because every view is looked up by id
     * here.
     */
    public void initViews()
    {
    	findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        titleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        inputContainer = (LinearLayout) findViewById(ResourceIds.Id2.input_order_contanier);
        inputEdit = (EditText) findViewById(ResourceIds.Id2.input_order_et);
        inputEdit.addTextChangedListener(this);
        
        // 切换扫描模式与手动输入模式
        findViewById(ResourceIds.Id2.title_id_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session flag decides the direction of the switch. Manual mode pauses the
                // camera and shows the input box, and camera mode resumes scanning, resets the
                // flash button and hides the box.
                if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)) {
                    pauseScanning();
                    inputContainer.setVisibility(View.VISIBLE);
                    titleBar.setCenterText("扫描手动模式");
                    focusInput();
                    getSession().putBoolean(ScanCodeActivity.this, "isInput", true);
                    titleBar.setRightBackgroundResource(ResourceIds.Drawable2.input_order_right);
                } else {
                    resumeScanning();// 恢复相机功能
                    flashButton.setSelected(false);
                    inputContainer.setVisibility(View.GONE);
                    titleBar.setCenterText(getString(ResourceIds.StringIds.title_scanCode));
                    getSession().putBoolean(ScanCodeActivity.this, "isInput", false);
                    titleBar.setRightBackgroundResource(ResourceIds.Drawable2.camera_right_input);
                }
            }
        });
        
        findViewById(ResourceIds.Id2.input_order_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry shows a toast; a number that fails validation does nothing further
                // here.
                String str = inputEdit.getText().toString().trim();
                if (StringUtils.isBlank(str)) {
                    showShortToast("请输入运单号!");
                } else if (orderNoList == null || ExpressParser2.validateWaybillNo(orderNoList, str, ScanCodeActivity.this)) {
                    orderNo = str;
                    if (index == 3 || index == 4) {
                        dispatchByIndex();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("velletec_data", orderNo);
                        setResult(RESULT_OK, intent);
                        exitPage();
                    }
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, index becomes 1, so a read is validated and returned to the caller.
        index = getIntent().getIntExtra("index", 1);
        try {
            // An empty or malformed stored string throws JSONException, which leaves orderNoList
            // null and turns off validation.
            orderNoList = new JSONObject(getSession().getString(ScanCodeActivity.this,"lgcOrderNoList", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initViews();// 初始化控件及点击事件
    }
    /**
     * Created only in manual mode, to defer pauseScanning by 800 ms.
     */
    Handler handler;
	@Override
	protected void onResume()
	{
		super.onResume();
		// The saved mode is reapplied on every resume, so manual mode survives leaving and
		// returning to the page.
		if(getSession().getBoolean(ScanCodeActivity.this, "isInput", false)){
			// 手动输入模式
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pauseScanning();
                        }
                    }, 800L);
            inputContainer.setVisibility(View.VISIBLE);
            titleBar.setCenterText("扫描手动模式");
            focusInput();
            titleBar.setRightBackgroundResource(ResourceIds.Drawable2.input_order_right);
        } else {
            titleBar.setCenterText(getString(ResourceIds.StringIds.title_scanCode));
            titleBar.setRightBackgroundResource(ResourceIds.Drawable2.camera_right_input);
        }
    }
    /**
     * 按钮点击事件
     */
    public void onClick(View v) {
        // MessageDialog buttons land here because each dialog is built with this activity as its
        // listener.
        if (v.getId() == ResourceIds.Id2.dialog_show_cancel) {// 弹框的取消按钮
            if (null != messageDialog) {
                messageDialog.dismiss();
            }
            if (pendingAction == 0) {// 已收件，点击查看该件
                // Info query for an already-received item, with lgcOrder "1" and type "1"; its
                // reply opens the detail page, and pendingAction is cleared there.
                CourierRequest apiClient = new CourierRequest(this, this,
                        ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, requestOrderInfo);
                RequestParams params = new RequestParams();
                params.addBodyParameter("orderNo", orderNo);
                params.addBodyParameter("lgcOrder", "1");
                params.addBodyParameter("type", "1");
                apiClient.request(getString(ResourceIds.StringIds.server_url) + "/order/info",params);
            }
            if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)) {
                restartPreviewAfter(0L);
            }
            inputEdit.setText("");
            focusInput();
        } else if (v.getId() == ResourceIds.Id2.dialog_show_sure) {// Dialog的确定按钮
            // Acts only if a dialog exists and orderNo is non-empty: it sends for the
            // already-received case or index 3, or opens the one-key page for index 4.
            if (messageDialog != null) {
                messageDialog.dismiss();
                if (!orderNo.equals("")) {
                    if (pendingAction == 0) {// 已收件，点击依然派发
                        pendingAction = -1;
                        postSend();
                    } else if (index == 3) {
                        postSend();
                    } else if (index == 4) {
                        Intent intent = new Intent(ScanCodeActivity.this,
                                WaybillOnekeyFragmentActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        launch(intent);
                    }
                }
            }
            if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)) {
                restartPreviewAfter(0L);
            }
            inputEdit.setText("");
            focusInput();
        } else if (v.getId() == ResourceIds.Id2.ok_button) {// 关闭弹框，恢复扫描和输入
            if (messageDialog != null) {
                messageDialog.dismiss();
            }
            if (!getSession().getBoolean(ScanCodeActivity.this, "isInput",false)) {
                restartPreviewAfter(0L);
            }
            inputEdit.setText("");
            focusInput();
        } else if (v.getId() == ResourceIds.Id2.title_id_left) {
            exitPage();
        } else {
            // Any other view id goes to the base scanner activity.
            super.onClick(v);
        }
    }

}
