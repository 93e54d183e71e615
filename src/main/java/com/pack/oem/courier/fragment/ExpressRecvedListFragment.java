/*
 * Shows a paged list of orders held in the fragment's own expresses list, and prints order labels
 * over Bluetooth. A successful response to request code 257 fills expressList with orders and
 * stationList with their stations, as two index-aligned lists, and then starts submitPrint.
 * submitPrint reads the saved printer address and name from the session. With no address it opens
 * PrinterMatchActivity. Otherwise it connects on a background thread and reports 101 or 102 to
 * printerHandler. On 101 the handler builds and prints one label per order and offers a reprint.
 * On 102 it retries up to a limit and then shows a failure dialog. printer, printerConnection,
 * printerInstanceAddress and printRetryCount carry state between these calls.
 */
package com.pack.oem.courier.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;
import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.PrinterMatchActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.BaseExpressListFragment;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.OrderFaceLabel;
import com.pack.oem.courier.util.OrderFaceLabelZongTongHRPT;
import com.pack.oem.courier.util.OrderFaceLabelKuaiMaiBase;
import com.pack.oem.courier.util.OrderFaceLabelStandard;
import com.pack.oem.courier.util.ZongTongKuaiMaiLabel;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Express;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tspl.HPRTPrinterHelper;

public class ExpressRecvedListFragment extends BaseExpressListFragment {
    /**
     * Public static flag. When it is true on any resume after the first, page 1 is reloaded and
     * the flag is cleared.
     */
    public static boolean needRefresh = false;
    private final int requestCode3 = 0x100;
    /**
     * Filled only by the 257 response. It must stay the same length as stationList, because
     * printerHandler reads both lists by the same index.
     */
    private ArrayList<Express> expressList = new ArrayList<Express>();
    /**
     * Each entry holds only stationNo and stationName for the order at the same index in
     * expressList.
     */
    private ArrayList<JSONObject> stationList = new ArrayList<JSONObject>();

    /**
     * Built in submitPrint for one address and reused while that address stays the same.
     */
    private PrinterInstance printer;

    /**
     * Left empty. printDoneHandler calls it on message 0.
     */
    @Override
    protected void onSelectionChanged() {
    }

    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean success) {
        // The base handling runs first, for every request code.
        super.onResponse(requestCode, response, success);
        switch (requestCode) {
        case 257:
            if (success) {
                try {
                    final JSONArray array = response.getData().getJSONArray("data");
                    // Both lists are cleared together so that indices line up for the new batch.
                    expressList.clear();
                    stationList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject json = array.getJSONObject(i);
                        final Express express = ExpressParser2.parseExpress(json,
                                getString(R.string.server_url));
                        expressList.add(express);
                        JSONObject object = new JSONObject();
                        object.put("stationNo", JsonUtils.getStringOrEmpty(json, "stationNo"));
                        object.put("stationName", JsonUtils.getStringOrEmpty(json, "stationName"));
                        stationList.add(object);
                    }
                } catch (JSONException e) {
                    // A JSONException stops the loop, but submitPrint below still runs with the
                    // items collected so far.
                    e.printStackTrace();
                }
                // Printing starts right away. The adapter then leaves select mode and the bottom
                // bar is hidden. A failed 257 response does nothing here beyond the base handling.
                submitPrint();
                adapter.selectMode = false;
                adapter.notifyDataSetChanged();
                findView(R.id.viewBottom).setVisibility(View.GONE);

            }
            break;
        default:
            break;
        }
    }

    /**
     * Same as the delivering list's version, except that the index extra is 3.
     */
    @Override
    protected void openWaybill(Express order, String source) {
        if (order != null) {
            final Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
            final Bundle args = new Bundle();
            args.putSerializable("ORDER_INFO", order);
            args.putInt("velletec_express_type", order.status.ordinal());
            args.putString("source", source);
            intent.putExtras(args);
            intent.putExtra("index", 3);
            launch(intent);
        } else {
            showShortToast("订单状态有误,请刷新列表!");
        }
    }

    @Override
    protected void onDataLoaded(JSONObject originData) throws JSONException {
        // A fresh load replaces the list, while paging appends to it.
        if (!loadingMore) {
            expresses.clear();
        }
        expresses.addAll(ExpressParser2.parseSpExpresses(originData.getJSONArray("orderList")));
        adapter.setData(expresses);
        // update titlebar
        Intent intent = new Intent("action.update.title");
        // The title-bar broadcast uses index 0 with the full loaded count.
        intent.putExtra("index", 0);
        intent.putExtra("data", expresses.size());
        getActivity().sendBroadcast(intent);
        if (expresses.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }

        // Pull-to-load stays enabled only while more pages exist. A missing isLastPage throws
        // JSONException out of this method.
        listView.setPullLoadEnable(originData.getBoolean("isLastPage") ? false : true);
        if (originData.has("respTime"))
            listView.setRefreshTime(originData.getString("respTime"));

        if (CompontApplication.isSpecialBuild) {
            // The handler is reattached on every load. Its message 0 reaches the empty
            // onSelectionChanged.
            adapter.handler = printDoneHandler;
        }
    }

    @Override
    protected void enterSelectMode() {
        super.enterSelectMode();
    }

    @Override
    protected void enterRouteSelectMode() {
        super.enterRouteSelectMode();
    }

    @Override
    protected void reloadData() {

    }

    /**
     * Both fields are reread from the session on each submitPrint call and then read by the
     * connect thread.
     */
    String printerAddress;
    String printerName;
    /**
     * The address that printer and printerConnection were built for, compared on the next call to
     * decide whether to reuse them.
     */
    private String printerInstanceAddress;

    /**
     * Also called again for each retry and each "print again" click, so every call must leave the
     * handler able to continue.
     */
    protected void submitPrint() {
        printerAddress = getSession().getString(getActivity(), "printer_address", "");
        printerName = getSession().getString(getActivity(), "printer_name", "");
        Logger.d("frament-addr=" + printerAddress);
        // With no saved address, no connection is tried. The user is sent to PrinterMatchActivity
        // for result code 34945 instead.
        if (printerAddress.equals("")) {
            Log.i("info", "doPrinter address.equals(\"\")");
            startActivityForResult(
                    new Intent(getActivity(), PrinterMatchActivity.class),
                    34945);
        } else {
            // The loading dialog opens before the connect attempt. printerHandler dismisses it on
            // success, on the final failure or on message 103.
            showLoading("处理中", true, null);
            // The connect calls run off the calling thread. Their outcome comes back only as
            // printerHandler messages.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // For names starting with "Q5", a result of 0 from HPRTPrinterHelper.a posts
                    // 101 and any other result posts 102. An exception also posts 102.
                    if (printerName.startsWith("Q5")) {
                        try {
                            if (HPRTPrinterHelper.connect("Bluetooth," + printerAddress) == 0) {
                                printerHandler.obtainMessage(101).sendToTarget();
                            } else {
                                printerHandler.obtainMessage(102).sendToTarget();

                            }
                        } catch (Exception e) {
                            String msg = "Q5连接失败" + e.getMessage();
                            Logger.d(msg);
                            e.printStackTrace();
                            printerHandler.obtainMessage(102).sendToTarget();

                        }
                    } else {
                        // The first call, or a call with a different address, creates both printer
                        // and printerConnection. Later calls for the same address reuse them: they
                        // post 101 directly when printer.a() is true, otherwise they call printer.b().
                        if (printer == null || !printerAddress.equals(printerInstanceAddress)) {
                            Log.e("info", "doPrinter mPrinter == null");
                            printer = new com.android.print.sdk.a.a()
                                    .a(
                                            getActivity(),
                                            printerAddress,
                                            BluetoothAdapter
                                                    .getDefaultAdapter(),
                                            printerHandler);
                            // Built together with printer for the same address, and given the same
                            // printerHandler, so both report into one switch.
                            printerConnection = new com.android.print.sdk.a.a(
                                            getActivity(),
                                            BluetoothAdapter.getDefaultAdapter()
                                                    .getRemoteDevice(printerAddress),
                                            printerHandler);
                            // Recording the address is what lets a later call with the same
                            // address take the reuse branch.
                            printerInstanceAddress = printerAddress;
                        } else {
                            Log.e("info", "doPrinter mPrinter != null");
                            if (printer.a()) {
                                printerHandler
                                        .obtainMessage(101)
                                        .sendToTarget();
                            } else {
                                printer.b();
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Set as the adapter's handler only in special builds. It reacts to message 0 alone.
     */
    public Handler printDoneHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onSelectionChanged();
                    break;
            }
        }
    };

    /**
     * Counts consecutive 102 messages. It is reset on 101 and on each "print again" click.
     */
    public int printRetryCount = 0;
    /**
     * Set true after a full print pass and false once retries are used up.
     */
    public boolean printSuccess = false;

    /**
     * Uses the no-argument Handler constructor, so messages posted from the connect thread run on
     * the looper of the thread that created this fragment.
     */
    protected Handler printerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            // printer connected
            case 101:
                // A success resets the retry count. The label type depends on build and
                // printer-name prefix. Brand builds default to OrderFaceLabelStandard, with "HM"
                // giving ZongTongKuaiMaiLabel and "Q5" giving OrderFaceLabelZongTongHRPT. Other builds
                // default to OrderFaceLabel, with "HM" giving OrderFaceLabelKuaiMaiBase. In those
                // builds only the Q5 label receives the station object; the others get null.
                printRetryCount = 0;
                // Rereads the name from the session. This local hides the printerName field.
                String printerName = getSession()
                        .getString(getActivity(), "printer_name", "");
                for (int i = 0; i < expressList.size(); i++) {
                    Express express = expressList.get(i);
                    // Relies on stationList being index-aligned with expressList. A shorter
                    // stationList would throw here.
                    JSONObject object = stationList.get(i);
                    OrderFaceLabel label;
                    if (CompontApplication.isSpecialBuild) {
                        Logger.d("isBrandBuild");
                        label = new OrderFaceLabelStandard(
                                getContext(), printer, express,
                                printerConnection, object);
                        if (printerName.startsWith("HM")) {
                            label = new ZongTongKuaiMaiLabel(
                                    getContext(), printer, express,
                                    printerConnection, object);
                        } else if (printerName.startsWith("Q5")) {
                            label = new OrderFaceLabelZongTongHRPT(
                                    getContext(), printer, express,
                                    printerConnection, object);
                        }
                    } else {
                        label = new OrderFaceLabel(
                                getContext(), printer, express,
                                printerConnection, null);

                        if (printerName.startsWith("HM")) {
                            label = new OrderFaceLabelKuaiMaiBase(
                                    getContext(), printer, express,
                                    printerConnection, null);
                        } else if (printerName.startsWith("Q5")) {
                            label = new OrderFaceLabelZongTongHRPT(
                                    getContext(), printer, express,
                                    printerConnection, object);
                        }
                    }
                    // Set to 2 when the use_google_locate resource is true, otherwise 1.
                    label.charsPerLine = getResources().getBoolean(R.bool.use_google_locate) ? 2 : 1;
                    label.printAll();
                }
                printerHandler.obtainMessage(2)
                        .sendToTarget();
                // The confirm button dismisses loading and clicks tvCancel. The print-again button
                // reprints the same expressList without a new request.
                dismissLoading();
                ((com.ralsania.mode.activity.DialogActivity) getActivity()).showDialog(getContext(), false, R.string.dialog_title,
                        "打印完成", R.string.dialog_printAgain,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                printRetryCount = 0;
                                submitPrint();
                                showLoading("打印中", true,
                                        new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(
                                                    DialogInterface arg0) {

                                            }
                                        });

                            }
                        }, R.string.dialog_sure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                dismissLoading();
                                findView(R.id.tvCancel).performClick();
                            }
                        });
                printSuccess = true;
                break;
            // printer connection failed
            case 102:
                Log.i("info", "PrinterConstants.Connect.FAILED");

                // With a limit of 3, the first and second failures each retry and the third shows
                // the dialog. That makes at most three connect attempts per print.
                printRetryCount++;
                try {
                    // Blocks the handler's thread for 100 ms before the retry.
                    Thread.sleep(100);
                } catch (Exception e) {

                }
                if (printRetryCount < 3) {
                    submitPrint();
                    break;
                }
                dismissLoading();
                ((com.ralsania.mode.activity.DialogActivity) getActivity()).showDialog(getContext(), false, R.string.dialog_title,
                        "打印失败", R.string.dialog_cannel, null,
                        R.string.dialog_printAgain,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0,
                                    int arg1) {
                                // Resets the count so that the new attempt gets a full set of
                                // retries.
                                printRetryCount = 0;
                                submitPrint();
                                showLoading("打印中", true,
                                        new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(
                                                    DialogInterface arg0) {

                                            }
                                        });
                            }
                        });
                printSuccess = false;

                break;

            // printer connection closed
            case 103:
                // Only closes the loading dialog; the lists and the printer objects are kept.
                dismissLoading();
                Logger.d("蓝牙连接关闭");

                break;

            default:
                break;
            }
        }
    };
    /**
     * Created alongside printer in submitPrint and passed to every label.
     */
    private a_2 printerConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type codes are set before the base view is built, mirroring the delivering list's
        // codes in reverse.
        orderType = "2";
        detailType = "1";
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.express_all_top).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stays true until the first onResume has run, so that resume never reloads.
     */
    private boolean firstResume = true;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped even when needRefresh is set. The flag then stays true for
        // the next resume.
        if (needRefresh && !firstResume) {
            needRefresh = false;
            pageNo = 1;
            loadOrders(1, null, null);
        }
        if (firstResume) {
            firstResume = false;
        }
    }
}
