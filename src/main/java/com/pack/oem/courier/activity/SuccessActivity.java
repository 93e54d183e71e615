/*
 * Shows the result screen after an order and prints its waybill label on a Bluetooth printer. The
 * order arrives as a serialized Express extra, and in the special build a station-info request
 * runs up front so its JSON can go into the label. A print button stores printType and opens
 * ExpressPrintPopup with this activity as listener; its confirm click reaches onClick and then
 * doPrinter. doPrinter connects on a worker thread and reports only through handler messages: 101
 * builds a label object and prints, 102 retries up to a limit, 103 clears progress. The printer
 * objects are kept between prints and closed in onDestroy.
 */
package com.pack.oem.courier.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.print.sdk.PrinterInstance;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.OrderFaceLabel;
import com.pack.oem.courier.util.OrderFaceLabelZongTongHRPT;
import com.pack.oem.courier.util.OrderFaceLabelKuaiMaiBase;
import com.pack.oem.courier.util.OrderFaceLabelStandard;
import com.pack.oem.courier.util.ZongTongKuaiMaiLabel;
import com.pack.oem.courier.views.ExpressPrintPopup;
import com.ralsania.mode.activity.DialogActivity;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Express;

import org.json.JSONObject;

import tspl.HPRTPrinterHelper;

/**
 * 打印成功页面
 */
public class SuccessActivity extends PackActivity {

    /**
     * Read from the "from" extra, defaulting to 0; values 1 and 2 switch the layout into reprint
     * mode.
     */
    private int from;
    private Express express;
    protected ExpressPrintPopup printPopup;
    /**
     * Built on the first non-Q5 doPrinter call and reused after that; passed with
     * printerConnection to every label class in case 101.
     */
    private PrinterInstance printer;
    private com.android.print.sdk.a_2 printerConnection;
    String printerAddress;
    String printerName;
    /**
     * Stays null until the station request succeeds, so a label or popup made before the reply
     * gets null.
     */
    private JSONObject stationInfo;
    /**
     * 0 prints every copy and 1 to 3 print one copy; set by the print buttons before the popup
     * opens and read in handler case 101.
     */
    private int printType;

    /**
     * Request code 0 (the last constructor argument) sends the reply to onResponse case 0; the
     * receiver's area and address are the only parameters.
     */
    private void requestStationInfo() {
        CourierRequest stationRequest = new CourierRequest(this, this, R.string.wait, R.string.dialog_fail, 0);
        RequestParams params = new RequestParams();
        params.addBodyParameter("revArea", express.receiverAddress.empNo);
        params.addBodyParameter("revAddr", express.receiverAddress.empAddress);
        stationRequest.request(getString(R.string.server_url) + "/order/getStationInfo", params);
    }

    /**
     * show_print_sure is not bound here; clicks on it arrive from the popup, which is given this
     * activity.
     */
    private void bindPrintAndBackListeners(){
        findViewById(R.id.title_id_left).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.print).setOnClickListener(this);
        findViewById(R.id.print_1).setOnClickListener(this);
        findViewById(R.id.print_2).setOnClickListener(this);
        findViewById(R.id.print_3).setOnClickListener(this);
    }

    private void initReprintView(){
        ((TextView)findViewById(R.id.title_id_center)).setText("重新打印");
        findViewById(R.id.get_success_re).setVisibility(View.GONE);
        findViewById(R.id.back).setVisibility(View.GONE);
        findViewById(R.id.botton_tip_tv).setVisibility(View.GONE);
    }

    /**
     * Only request code 0 is handled; a failed reply leaves stationInfo unchanged, null on first
     * load.
     */
    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean isSuccess) {
        switch (requestCode) {
            case 0:
                if (isSuccess) {
                    stationInfo = response.getData();
                    Logger.d("站点信息：" + stationInfo.toString());
                }
                break;
            default:{
            }break;
        }
    }

    /**
     * Counts consecutive 102 failures; it is reset only on a 101 success and by the two "print
     * again" dialog buttons.
     */
    public int retryCount = 0;
    public boolean printSuccess = false;

    /**
     * An empty saved address means no printer is paired: PrinterMatchActivity opens with request
     * code 34945 and no connection is tried. Otherwise a loading dialog shows and the connection
     * runs on a new thread, whose outcomes reach the UI only as handler messages.
     */
    protected void doPrinter() {
        //从本地读取打印机地址
        printerAddress = getSession().getString(getContext(),"printer_address","");
        printerName = getSession().getString(getContext(),"printer_name","");
        Logger.d("frament-addr=" + printerAddress);
        if (printerAddress.equals("")) {
            Log.i("info", "doPrinter address.equals(\"\")");
            Intent i = new Intent(getContext(),PrinterMatchActivity.class);
            startActivityForResult(i, 34945);
            return;
        } else {
            ((DialogActivity) this).showLoading("处理中", true, null);
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Q5-prefixed printers connect through HPRTPrinterHelper: a return of 0 posts 101
                // and any other value or an exception posts 102.
                if (printerName.startsWith("Q5")) {
                    try {
                        int contype = HPRTPrinterHelper.connect("Bluetooth,"+printerAddress);
                        if (0==contype) {
                            handler.obtainMessage(101).sendToTarget();
                        } else {
                            handler.obtainMessage(102).sendToTarget();
                        }
                    } catch (Exception e) {
                        Logger.d("Q5连接失败"+e.getMessage());
                        e.printStackTrace();
                        handler.obtainMessage(102).sendToTarget();
                    }
                } else {
                    // First use creates both printer objects with the handler; this branch posts
                    // no message itself.
                    if (printer == null) {
                        Log.e("info", "doPrinter mPrinter == null");
                        //尝试连接一下
                        //打印机对象
                        printer = new com.android.print.sdk.a.a().a(getContext(), printerAddress, BluetoothAdapter.getDefaultAdapter(), handler);
                        //打印机连接
                        printerConnection = new com.android.print.sdk.a.a(getContext(), BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printerAddress), handler);
                    } else {
                        Log.e("info", "doPrinter mPrinter != null");
                        // With an existing printer object, a() returning true posts 101 at once;
                        // otherwise b() is called and nothing is posted here.
                        if (printer.a()) {
                            handler.obtainMessage(101).sendToTarget();
                        } else {
                            printer.b();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Created with the no-arg constructor while the activity is built on the main thread, so
     * messages from the worker thread are handled on the main thread, where views may be touched.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SuccessActivity.this.showProgress("打印中", true, null);
                    break;
                // The label class is picked by build flag and name prefix, and a prefix match
                // replaces the default. For example, a special build with printer "HM…" prints
                // with ZongTongKuaiMaiLabel, and a normal build with "Q5…" prints with
                // OrderFaceLabelZongTongHRPT, the one normal-build label that gets stationInfo.
                case 101: {
                    retryCount = 0;
                    dismissProgress();
                    String printerName = getSession().getString(getContext(),"printer_name","");
                    // create OrderFaceLabel instance
                    OrderFaceLabel labelPrinter = null;
                    if (CompontApplication.isSpecialBuild) {
                        Logger.d("isPartnerBuild");
                        labelPrinter = new OrderFaceLabelStandard(SuccessActivity.this, printer, express, printerConnection, stationInfo);
                        if (printerName.startsWith("HM")) {
                            labelPrinter = new ZongTongKuaiMaiLabel(SuccessActivity.this, printer, express, printerConnection, stationInfo);
                        } else if (printerName.startsWith("Q5")) {
                            labelPrinter = new OrderFaceLabelZongTongHRPT(SuccessActivity.this, printer, express, printerConnection, stationInfo);
                        }
                    } else {
                        labelPrinter = new OrderFaceLabel(SuccessActivity.this, printer, express, printerConnection, null);
                        if (printerName.startsWith("HM")) {
                            labelPrinter = new OrderFaceLabelKuaiMaiBase(SuccessActivity.this, printer, express, printerConnection, null);
                        } else if (printerName.startsWith("Q5")) {
                            labelPrinter = new OrderFaceLabelZongTongHRPT(SuccessActivity.this, printer, express, printerConnection, stationInfo);
                        }
                    }
                    // Set to 2 when the use_google_locate resource is true and to 1 otherwise.
                    labelPrinter.charsPerLine = getResources().getBoolean(R.bool.use_google_locate)?2:1;
                    // A printType outside 0 to 3 prints nothing, but the done dialog still shows
                    // and printSuccess is still set.
                    switch (printType) {
                        case 0:
                            labelPrinter.printAll();
                            break;
                        case 1:
                            labelPrinter.printFirstCopy();
                            break;
                        case 2:
                            labelPrinter.printSecondCopy();
                            break;
                        case 3:
                            labelPrinter.printThirdCopy();
                            break;
                    }

                    handler.obtainMessage(2).sendToTarget();

                    // "Print again" resets the retry count and runs doPrinter with the same
                    // printType; cancel only dismisses progress.
                    showDialog(getContext(), false, R.string.dialog_title, "打印完成", R.string.dialog_printAgain, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            retryCount = 0;
                            SuccessActivity.this.doPrinter();
                            ((DialogActivity) SuccessActivity.this).showLoading("打印中", true, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                }
                            });
                        }
                    }, R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissProgress();
                        }
                    });
                    printSuccess = true;
                }
                break;
                case 102:
                    //连接失败
                    Log.i("info", "PrinterConstants.Connect.FAILED");
                    // Trace: the first failure makes 1 and the second makes 2, both retry; the
                    // third makes 3 and shows the failure dialog, so three attempts are made from
                    // a reset count.
                    retryCount++;
                    try {
                        // Runs on the main thread, so the UI pauses 100 ms before the retry.
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    if (retryCount<3) {
                        SuccessActivity.this.doPrinter();
                    } else {
                        dismissProgress();
                        showDialog(SuccessActivity.this.getContext(), false, R.string.dialog_title, "打印失败", R.string.dialog_cannel, null, R.string.dialog_printAgain, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //再试一次
                                retryCount = 0;
                                SuccessActivity.this.doPrinter();
                                ((DialogActivity) SuccessActivity.this).showLoading("打印中", true, new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                    }
                                });
                            }
                        });
                        printSuccess = false;
                    }
                    break;
                case 103:// 蓝牙连接关闭
                    dismissProgress();
                    Logger.d("蓝牙连接关闭");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both the title-bar back view and the bottom back button close the screen.
        if (id == R.id.title_id_left || id == R.id.back) {
            finish();
        } else if (id == R.id.print) {
            printType = 0;
            printPopup = new ExpressPrintPopup(getActivity(), express, SuccessActivity.this, 0, stationInfo);
            printPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.show_print_sure) {
            // The print runs only if Bluetooth is already on; otherwise enable() is called and the
            // user has to confirm again once it is on.
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (btAdapter.isEnabled())
            {
                doPrinter();
            }else{
                btAdapter.enable();
            }
        } else if (id == R.id.print_1) {
            printType = 1;
            printPopup = new ExpressPrintPopup(getActivity(), express, SuccessActivity.this, 1, stationInfo);
            printPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.print_2) {
            printType = 2;
            printPopup = new ExpressPrintPopup(getActivity(), express, SuccessActivity.this, 2, stationInfo);
            printPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.print_3) {
            printType = 3;
            printPopup = new ExpressPrintPopup(getActivity(), express, SuccessActivity.this, 3, stationInfo);
            printPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Bluetooth link doPrinter opened does not outlive this screen.
        if (printer != null && printer.a()) {
            printer.c();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_fragment);

        // express must be present: requestStationInfo and every label read it.
        Intent intent = getIntent();
        this.from = intent.getIntExtra("from", 0);
        this.express = (Express) intent.getSerializableExtra("express");

        bindPrintAndBackListeners();

        if (this.from == 1 || this.from == 2) {
            initReprintView();
        }

        // The special build shows a single "print waybill" button (printType 0) and asks for
        // station info first so the label can include it.
        if (CompontApplication.isSpecialBuild) {
            requestStationInfo();
            ((Button) findViewById(R.id.print)).setText("打印面单");
            findViewById(R.id.print_1).setVisibility(View.GONE);
            findViewById(R.id.print_2).setVisibility(View.GONE);
            findViewById(R.id.print_3).setVisibility(View.GONE);
        }
    }
}
