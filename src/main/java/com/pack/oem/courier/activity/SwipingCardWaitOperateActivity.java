/*
 * Runs a card payment on a card reader for the amount passed in the launching intent, then hands
 * the collected data to HandlerSignActivity. The user picks a reader from a saved row or from a
 * Bluetooth scan. A tap builds a QPOSService, and messageHandler steps through codes 1001 and 1002
 * to start the connection. Reader events arrive in QposCallback: the id result switches to the
 * swipe layout and starts detection, amount and time requests are answered from activity fields,
 * and a swipe or ICC flow fills tradeEntity. posAddress, posType, busy and tradeEntity are shared
 * by the click, message and callback paths.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardazo.xpos.QPOSService;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.module.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import qpos.TRACE;
import qpos.TradeEntity;

/**
 * <pre>
 *      desc	:刷卡之后操作界面
 * </pre>
 */
public class SwipingCardWaitOperateActivity extends PackActivity {

    /**
     * 刷卡器是否繁忙
     */
    private boolean busy;

    /**
     * Receives reader events for the current posService; initPosService replaces both together
     * each time it runs.
     */
    private QposCallback posCallback;
    /**
     * Null until a device row is tapped; the trade button, stopPosCommunication and onDestroy
     * check it before use.
     */
    private QPOSService posService;
    /**
     * Fetched lazily from the default adapter; stopDiscovery sets it back to null, so the next
     * scan or pairing check fetches it again.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Single status line for the user; ClickHandler clears it on every click before doing anything
     * else.
     */
    private EditText statusEdit;
    private EditText amountEdit;
    private Button tradeButton,btnBluetooth,disconnectButton;

    /**
     * Devices found by the current scan, kept unique by address; cleared when each scan starts and
     * turned into list rows by buildDeviceItems.
     */
    private List<BluetoothDevice> scannedDevices;

    /**
     * Handles only the scan timeout code (10000+24), which startBluetoothScan queues 20 seconds
     * ahead when discovery starts.
     */
    private Handler timeoutHandler;
    /**
     * Non-null while registered; startBluetoothScan and onDestroy check it before unregistering.
     */
    private BroadcastReceiver scanReceiver = null;

    /**
     * Both get the cents string last sent in onRequestSetAmount, so both hold the same value.
     */
    private String lastAmount = "";
    private String lastAmountRaw = "";
    /**
     * True when both saved session keys were non-empty at start; connectDevice then checks pairing
     * before connecting.
     */
    private boolean hasSavedDevice;
    /**
     * Reader address in use: restored from the session, overwritten by each tapped row, and
     * written back as pos_address once the reader returns its id.
     */
    private String posAddress = "";
    private String posName = "";

    /**
     * Read from the collection extra and multiplied by 100 into amountText.
     */
    private float amount;

    private TextView titleView;
    private RelativeLayout connectLayout;
    private LinearLayout swipeLayout;

    /**
     * Amount in cents as a decimal string, e.g. 12.5 gives "1250"; sent to the reader unchanged.
     */
    private String amountText;
    private String transactionTime="";
    private long lastIdleTime;
    private long lastOperateTime = 0L;
    /**
     * dismissProgress closes it and resets it to null, so repeated calls from several callbacks
     * have no further effect.
     */
    private Dialog progressDialog;

    /**
     * Travels to HandlerSignActivity: the amount is set in onCreate, the ksn comes from the id
     * result, track and pin fields from a swipe, and IC data from the online request.
     */
    private TradeEntity tradeEntity;
    /**连接设备的方式*/
    private POS_TYPE posType=POS_TYPE.BLUETOOTH;

    /**
     * Selects which stop call stopPosCommunication makes for the current link.
     */
    private enum POS_TYPE{
        /**蓝牙*/
        BLUETOOTH,
        /**音频*/
        AUDIO,
        /**串口*/
        UART
    }

    /**
     * Chooses the reply in onRequestOnlineProcess; the trade button resets it to false before each
     * trade.
     */
    private boolean tradeFailed=false;
    /**
     * When set, onQposIdResult also posts message 1003 after starting detection.
     */
    private boolean pendingSwipe=false;
    /**
     * The portrait lock in onCreate only applies when this is false; it starts as true.
     */
    private boolean allowRotation=true;

    private ListView deviceListView;
    /**
     * Rebuilt on every list refresh; clearItems leaves the old adapter without a list, so it is
     * dropped in the same step.
     */
    private DeviceAdapter deviceAdapter=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the application-wide destroyableTasks list; the contains check keeps a
        // second entry out.
        if(!BaseApplication.destroyableTasks.contains(this)) {
            BaseApplication.destroyableTasks.add(this);
        }

        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(!allowRotation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_swiping_card_wait_operate);

        titleView= (TextView) findViewById(R.id.title_id_center);
        connectLayout= (RelativeLayout) findViewById(R.id.connect_linear);
        swipeLayout= (LinearLayout) findViewById(R.id.swiping_card_linear);

        // A missing extra gives 0, so amountText becomes "0" and formatAmount produces an empty
        // amount.
        amount = this.getIntent().getFloatExtra("collection",0.00f);
        // 金额转换为分
        amountText = "" + Math.round(amount * 100);

        tradeEntity = new TradeEntity();
        // tradeEntity stores the decimal form, e.g. "1250" becomes "12.50", while the reader is
        // given the cents string.
        tradeEntity.setAmount(formatAmount(amountText));

        deviceListView= (ListView) findViewById(R.id.lv_indicator_BTPOS);

        //刷卡布局
        ClickHandler clickHandler = new ClickHandler();
        tradeButton = (Button)findViewById(R.id.doTradeButton);
        amountEdit = (EditText)findViewById(R.id.amountEditText);
        statusEdit = (EditText)findViewById(R.id.statusEditText);
        btnBluetooth=(Button)findViewById(R.id.btnBT);
        disconnectButton = (Button)findViewById(R.id.disconnect);
        tradeButton.setOnClickListener(clickHandler);

        // Must run after deviceListView is found, because it may install the saved device as the
        // only row of the list.
        restoreSavedDevice();

        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLoading("正在连接",false,null);
                // Passes the current hasSavedDevice, so connectDevice knows whether to check
                // pairing first.
                connectDevice(SwipingCardWaitOperateActivity.this,view,position,hasSavedDevice);
            }
        });

        // Created in onCreate on the UI thread; its single code stops discovery when a scan runs
        // past 20 seconds.
        timeoutHandler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	if ( msg.what == 10000+24) {
                    stopDiscovery();
            	}
            }
        };
        
        // Every click goes through one ClickHandler, which ignores clicks while busy is set.
        btnBluetooth.setOnClickListener(clickHandler);

        disconnectButton.setOnClickListener(clickHandler);
        findViewById(R.id.title_id_left).setOnClickListener(clickHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TRACE.d("onDestroy");

        /**Stops an inquiry immediately.*/
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }

        // A receiver can still be registered if the activity closes in the middle of a scan; it is
        // unregistered and cleared here.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }

        // Ends communication through the branch that matches posType, before posService.q() runs.
        stopPosCommunication();

        if (posService != null)
            posService.q();

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        TRACE.d("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        TRACE.d("onResume");
    }




    /**
     * With a saved device, it connects only if posAddress, as it stands before this tap, is among
     * the bonded devices; otherwise it connects at once. Both paths read ADDRESS and TITLE from
     * the tapped row, store TITLE as pos_name_address and post 1001.
     */
    private void connectDevice(Activity activity,View view,int position,boolean hasSavedDevice){
        if(hasSavedDevice){
            if(isSavedDevicePaired()){
                hideDialogs();
                stopDiscovery();
                initPosService(QPOSService.CommunicationMode.BLUETOOTH_2Mode);
                posType=POS_TYPE.BLUETOOTH;
                // position indexes the adapter currently shown, so the row read here is the row
                // that was tapped.
                Map<String, ?> item=(Map<String, ?>)deviceAdapter.getItem(position);
                this.posAddress=(String)item.get("ADDRESS");
                posName =(String)item.get("TITLE");
                // Only pos_name_address is written now; pos_address is written in onQposIdResult,
                // so restoreSavedDevice finds a saved device only after the reader has answered.
                getSession().putString(this,"pos_name_address",posName);
                Logger.d("blueTootchNameAndAddress   hasAddress---==="+ posName);
                // Posted rather than run inline, so the connect steps run from messageHandler
                // after this click returns.
                postMessage(1001);
            }
            else{
                hideDialogs();
                showShortToast("连接失败");

            }
        }
        else {
            initPosService(QPOSService.CommunicationMode.BLUETOOTH_2Mode);
            posType=POS_TYPE.BLUETOOTH;
            Map<String, ?> item=(Map<String, ?>)deviceAdapter.getItem(position);
            this.posAddress=(String)item.get("ADDRESS");
            posName =(String)item.get("TITLE");
            getSession().putString(this,"pos_name_address",posName);
            Logger.d("blueTootchNameAndAddress==="+ posName);
            postMessage(1001);//连接蓝牙
        }
    }


    /**
     * Each row is a map: TITLE is shown as the label and ADDRESS is read when the row is tapped.
     */
    private class DeviceAdapter extends BaseAdapter {
        private List<Map<String, ?>> items;

        private LayoutInflater inflater;
        public DeviceAdapter(Context context, List<Map<String, ?>> items) {
            this.items=items;
            inflater = LayoutInflater.from(context);
        }
        /**
         * Empties the shared list and drops it; after this the adapter has no list, which is why
         * refreshDeviceList replaces it in the same step.
         */
        public void clearItems() {
            items.clear();
            items=null;
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,ViewGroup parent) {
            // Reuses a recycled row view when one is passed in, and inflates a new one only when
            // none is given.
            if(convertView==null) {
                convertView=inflater.inflate(R.layout.bt_qpos_item,null);
            }
            ImageView itemIcon= ((ImageView)convertView.findViewById(R.id.item_iv_icon));
            TextView textView= (TextView) convertView.findViewById(R.id.item_tv_lable);

            textView.setText((String)items.get(position).get("TITLE"));
            return convertView;
        }

    }

    /**
     * 初始化QPOSService对象，通信方式，串口、蓝牙等
     *
     * @param mode
     */
    private void initPosService(QPOSService.CommunicationMode mode) {

        posCallback = new QposCallback();
        // If no service exists for the mode, posService stays null and only a status message is
        // shown; posCallback has already been replaced.
        posService = QPOSService.b(mode);
        if (posService == null) {
            statusEdit.setText("CommunicationMode unknow");
            return;
        } else {

            // 对QPOSService上下文初始化
            posService.a(getApplicationContext());
            // Looper.myLooper() is the calling thread's looper; connectDevice runs from a list
            // click, so this is the main looper.
            Handler handler;
            // 处理接收消息的Handler，将的Handler传递
            handler = new Handler( Looper.myLooper());
            posService.a(handler, posCallback);
        }
    }

    /**
     * Starts a fresh scan: it empties the list, stops reader communication, then either asks the
     * user to enable Bluetooth and returns without scanning, or registers a receiver and starts
     * discovery with a 20 second cut-off. With Bluetooth off, the user has to press the scan
     * button again after enabling it.
     */
    private void startBluetoothScan(){
        showLoading("正在搜索", null);
        if(scannedDevices==null) {
            scannedDevices = new ArrayList<BluetoothDevice>();
        }
        scannedDevices.clear();

        stopPosCommunication();

        try {
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // Shows the emptied list at once, so rows from an earlier scan disappear before any new
        // device is found.
        refreshDeviceList();
        if(bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        if (!bluetoothAdapter.isEnabled()) {
            hideDialogs();
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        }
        else {
            // Removes a receiver left from an earlier scan, so two receivers do not feed the same
            // list.
            if(scanReceiver != null) {
                unregisterReceiver(scanReceiver);
            }

            scanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action =intent.getAction();
                    if(BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice d= intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        Logger.d("recvBTScan"+d.getAddress());
                        // Discovery can report the same device more than once; matching on address
                        // keeps one entry per device.
                        boolean found=false;
                        for(BluetoothDevice dd:scannedDevices) {
                            if(dd.getAddress().equals(d.getAddress())) {
                                found=true;
                                break;
                            }
                        }
                        if(!found) {
                            scannedDevices.add(d);
                        }

                        // The list is rebuilt on every found event, including a repeated device.
                        refreshDeviceList();
                    }
                    else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
                    {
                        // Discovery finishing, on its own or after cancelDiscovery, is what closes
                        // the loading dialog and unregisters this receiver.
                        hideDialogs();
                        unregisterScanReceiver();
                    }
                }
            };

	        IntentFilter discoverFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            discoverFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            this.registerReceiver(scanReceiver, discoverFilter);

            deviceListView.setVisibility(View.VISIBLE);

            // 20秒后关闭
            timeoutHandler.sendEmptyMessageDelayed( 10000+24, 20*1000);
            // The timeout is queued before discovery starts; when it fires, stopDiscovery cancels
            // the scan, which leads into the finished branch above.
            bluetoothAdapter.startDiscovery();
        }
    }

    /**
     * Nulls the adapter after cancelling, so the next user fetches the default adapter again; the
     * disconnect button cancels without nulling it.
     */
    private void stopDiscovery() {
        if (bluetoothAdapter != null)
        {
            bluetoothAdapter.cancelDiscovery();
            bluetoothAdapter=null;
        }
    }
    /**
     * 注销扫描广播并刷新设备列表
     */
    private void unregisterScanReceiver() {
        // Called only from the scan receiver itself, so scanReceiver is non-null here.
        unregisterReceiver(scanReceiver);
        refreshDeviceList();
        scanReceiver = null;
    }

    /**
     * Builds a new adapter from scannedDevices and installs it, replacing whatever was shown,
     * including the saved-device row from restoreSavedDevice.
     */
    private void refreshDeviceList()
    {
        if(deviceAdapter!=null) {
            deviceAdapter.clearItems();
            deviceAdapter=null;
        }
        List<Map<String,?>> list=buildDeviceItems();
        deviceAdapter=new DeviceAdapter(SwipingCardWaitOperateActivity.this,list);
        deviceListView.setAdapter(deviceAdapter);
    }

    /**
     * Does nothing without a service. Every assignment of posType in this class sets BLUETOOTH, so
     * the BLUETOOTH branch is the one taken.
     */
    private void stopPosCommunication()
    {
        if(posService!=null) {
            if(posType==POS_TYPE.AUDIO) {
                posService.g();
            } else if(posType==POS_TYPE.BLUETOOTH) {
                posService.h();
            } else if(posType==POS_TYPE.UART) {
                posService.D();
            }
        }
    }

    /**
     * 判断保存的设备是否已配对
     */
    public boolean isSavedDevicePaired() {
        // Returns true only when posAddress equals the address of a bonded device. If Bluetooth is
        // off, it starts the enable request but does not wait for it and reads the bonded set
        // straight away.
        if(bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        // If there are paired devices
        if (pairedDevices.size() > 0) {
            // Loop through paired devices
            for (BluetoothDevice device : pairedDevices) {
                if (device.getAddress().equals(posAddress)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 生成扫描到的设备列表数据
     */
    protected List<Map<String,?>> buildDeviceItems() {
        // One row per scanned device, in the order the devices were found. TITLE is the name
        // followed by the address in brackets; a device with no name gives a title that starts
        // with "null" through string concatenation.
        List<Map<String,?>> list = new ArrayList<Map<String,?>>();
        /* 生成动态数组，加入数据 */
        for (BluetoothDevice staffInfo : scannedDevices) {
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("TITLE",staffInfo.getName()+"("+staffInfo.getAddress()+")");
            map.put("ADDRESS", staffInfo.getAddress());
            list.add(map);
        }
        return list;
    }

    /**
     * 从数据中恢复绑定的设备 其中设备详情是“title,address”
     */
    public void restoreSavedDevice() {
        // A saved device needs both pos_address and pos_name_address to be non-empty; the stored
        // title is then shown as the only row, so one tap reconnects.
        if (getSession().getString(this, "pos_address", "").equals("")
                || getSession().getString(this, "pos_name_address", "").equals("")) {
            hasSavedDevice=false;
        } else {
            hasSavedDevice=true;
            posAddress=getSession().getString(this, "pos_address", "");
            List<Map<String,?>> list=new ArrayList<Map<String,?>>();
            Map<String,Object> map = new HashMap<String,Object>();
            // 查询绑定的设备名和地址
            map.put("TITLE", getSession().getString(this, "pos_name_address", ""));
            map.put("ADDRESS", getSession().getString(this, "pos_address", ""));
            list.add(map);
            deviceListView.setVisibility(View.VISIBLE);
            deviceAdapter=new DeviceAdapter(SwipingCardWaitOperateActivity.this,list);
            deviceListView.setAdapter(deviceAdapter);
        }
    }

    /**
     * 关闭进度对话框
     */
    public void dismissProgress() {
        // Safe to call from any callback whether or not a dialog was ever opened, because of the
        // null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 打开刷卡过程
     */
    public void startSwipeDetection() {
        // 蓝牙
        if(posType==POS_TYPE.BLUETOOTH){
            // For Bluetooth, an empty posAddress stops here with an error, and posService is not
            // touched.
            if(posAddress==null||"".equals(posAddress)){
                statusEdit.setText(R.string.scan_bt_pos_error);
                return;
            }
        }
        // Also reached from onQposIdResult, so detection starts right after the reader reports its
        // id, without the trade button.
        transactionTime= DateUtils.formatTime(System.currentTimeMillis(),"yyyyMMddHHmmss");
        posService.b(30);
    }

    /**
     * Clears the status line first, then ignores every click while busy is set, which lasts from
     * message 1001 to message 1002.
     */
    class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v){
            int id= v.getId();
            statusEdit.setText("");

            if(busy) {
                return;
            }

            // Repeats the startSwipeDetection steps, and also resets tradeFailed and the amount
            // field before starting.
            if (v == tradeButton) {
                if (posService == null)
                    statusEdit.setText(R.string.scan_bt_pos_error);
                else {
                    if(posType==POS_TYPE.BLUETOOTH){
                        if(posAddress==null||"".equals(posAddress)){
                            statusEdit.setText(R.string.scan_bt_pos_error);
                            return;
                        }
                    }
                    tradeFailed = false;
                    amountEdit.setText("");
                    statusEdit.setText(R.string.starting);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date curDate = Calendar.getInstance().getTime();
                    transactionTime = formatter.format(curDate);
                    posService.b(30);
                }
            }
            else if(v==btnBluetooth) {
                // Communication is stopped before scanning; startBluetoothScan also stops it
                // itself.
                stopPosCommunication();
                startBluetoothScan();
            }
            else if (v == disconnectButton) {
                // Cancels discovery but keeps bluetoothAdapter, unlike stopDiscovery.
                if (bluetoothAdapter != null)
                    bluetoothAdapter.cancelDiscovery();
                stopPosCommunication();
            }
            else if(id==R.id.title_id_left){
                Logger.d("SwipingCardWaitOperateActivity 返回点击");
                finish();
            }
        }
    }


    /**
     * Runs the connect sequence as separate queued steps on the looper that built the activity:
     * 1001 locks the UI and posts 1002, 1002 calls posService.a with 20 and posAddress, and 1003
     * is posted only when pendingSwipe is set.
     */
    private Handler messageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1001:
                    btnBluetooth.setEnabled(false);
                    tradeButton.setEnabled(false);
                    // busy blocks ClickHandler until 1002 runs. That step re-enables only the scan
                    // button; the trade button waits for onRequestQposConnected.
                    busy=true;
                    statusEdit.setText(R.string.connecting_bt_pos);
                    postMessage(1002);
                    break;
                case 1002://连接设备
                    posService.a(20, posAddress);
                    btnBluetooth.setEnabled(true);
                    busy=false;
                    break;
                case 1003:
                    posService.i();
                    posService.m();
                    break;
                case 1005:
                    showShortToast("未查找到该设备");
                    break;
            }
        }
    };

    /**
     * Each code goes through messageHandler, so it runs after the current handler or callback has
     * returned.
     */
    private void postMessage(int what){
        Message msg=new Message();
        msg.what=what;
        messageHandler.sendMessage(msg);
    }

    /**
     * Reader events drive the rest of the flow: several handlers close the progress dialog, and
     * the request handlers reply through posService so the reader can continue.
     */
    class QposCallback implements QPOSService.c {

        /**
         * The empty handlers change no state in this activity.
         */
        @Override
        public void onReturnReversalData(String tlv) {
        }

        @Override
        public void onBluetoothBondFailed() {
        }
        

        @Override
        public void onError(QPOSService.Error arg0) {
            // Only logs and closes the progress dialog; the status line and buttons stay as they
            // were.
            Logger.d("onError===="+arg0);
            dismissProgress();
        }

        @Override
        public void onGetCardNoResult(String arg0) {
        }

        @Override
        public void onLcdShowCustomDisplay(boolean arg0) {
        }

        @Override
        public void onRequestDisplay(QPOSService.Display arg0) {
            SwipingCardWaitOperateActivity.this.dismissProgress();
    
        }

        @Override
        public void onRequestNoQposDetected() {
            dismissProgress();
            statusEdit.setText(getString(R.string.no_device_detected));
        }

        @Override
        public void onRequestQposConnected() {
            // Enables trade and disconnect, then calls posService.n(); the switch to the swipe
            // layout happens later, in onQposIdResult.
            dismissProgress();
            tradeButton.setEnabled(true);
            disconnectButton.setEnabled(true);
            posService.n();
        }

        @Override
        public void onRequestQposDisconnected() {
            // Disables trade and disconnect, so no trade can start without a reader;
            // onRequestQposConnected enables them again.
            dismissProgress();
            statusEdit.setText(getString(R.string.device_unplugged));
            disconnectButton.setEnabled(false);
            tradeButton.setEnabled(false);
       }

        @Override
        public void onQposInfoResult(Hashtable<String, String> posInfoData) {
    
        }


        @Override
        public void onQposIdResult(Hashtable<String, String> posIdTable) {
            hideDialogs();
            // A missing posId or csn falls back to an empty string; posId becomes the ksn in
            // tradeEntity, while csn is only held locally.
            String posId="";
            if(posIdTable.get("posId")==null){
                posId="";
            }
            else{
                posId=posIdTable.get("posId");
            }
            String csn="";
            if (posIdTable.get("csn") == null) {
                csn="";
            }else {
                csn= posIdTable.get("csn");
            }
            Logger.d("onQposIdResult----posId--====="+posId);

            tradeEntity.setKsn(posId);
            // Switches from the connect view to the swipe view, then stores posAddress as
            // pos_address, which makes this reader the saved device next time.
            deviceListView.setVisibility(View.GONE);
            connectLayout.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            titleView.setText("刷卡");

            getSession().putString(SwipingCardWaitOperateActivity.this, "pos_address",posAddress);

            startSwipeDetection();

            // Message 1003 is queued after detection has started, so it runs after this callback
            // returns.
            if(pendingSwipe) {
                postMessage(1003);
            }
        }

        @Override
        public void onRequestSetAmount() {

            TRACE.d("输入金额 -- S");

            // Sends amountText in cents for both amount arguments, with "156" and the GOODS type;
            // a 12.50 collection sends "1250".
            QPOSService.TransactionType transactionType=QPOSService.TransactionType.GOODS;

            String amount=amountText;

            posService.a(amountText, amountText, "156", transactionType);
            lastAmount=amountText;
            lastAmountRaw=amount;

            TRACE.d("输入金额  -- 结束");
        }

        /**
         * Choose app.
         *
         * @param appNameList the app name list
         */
        @Override
        public void onRequestSelectEmvApp(ArrayList<String> appNameList) {
            TRACE.d("请选择App -- S");

            // Only closes the dialog; no app choice is sent back from here.
            dismissProgress();
        }

        /**
         * Waiting for the user to swipe or insert a card.
         */
        @Override
        public void onRequestWaitingUser() {
            dismissProgress();
            statusEdit.setText(getString(R.string.waiting_for_card));

        }

        @Override
        public void onRequestTransactionResult(QPOSService.TransactionResult transactionResult) {
            TRACE.d("onRequestTransactionResult");
            dismissProgress();
        }

        /**
         * 刷卡结果
         *
         * @param decodeData the decode data
         */
        @Override
        public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {
    
            // Only the MCR result launches HandlerSignActivity from this method; ICC passes to the
            // EMV flow, which ends in onRequestBatchData.
            dismissProgress();
    
            if (result == QPOSService.DoTradeResult.NONE) {
                statusEdit.setText(getString(R.string.no_card_detected));
            } else if (result == QPOSService.DoTradeResult.ICC) {
                statusEdit.setText(getString(R.string.icc_card_inserted));
                TRACE.d("EMV ICC Start");
                // Starts the EMV steps; the time, online-process and batch-data callbacks carry
                // the ICC trade on from here.
                posService.b(QPOSService.EmvOption.START);

            } else if (result == QPOSService.DoTradeResult.NOT_ICC) {
                statusEdit.setText(getString(R.string.card_inserted));
            } else if (result == QPOSService.DoTradeResult.BAD_SWIPE) {
                statusEdit.setText(getString(R.string.bad_swipe));
            } else if (result == QPOSService.DoTradeResult.MCR) {// 刷银行卡
                TRACE.d("decodeData formatID: " + decodeData.get("formatID"));
                Logger.d("decodeData formatID: " + decodeData.get("formatID"));
                String encTracks = "";
                String encTrack1 = "";
                String encTrack2 = "";
                String encTrack3 = "";
                String partialTrack = "";
                String cardholderName = "";
                String serviceCode = "";
                String encUN = "";
                String maskedPAN = "";
                String pinKsn = "";
                String pin = "";
                String trackKsn = "";
                String expiryDate = "";
                String ksn = "";
                String posId = "";
                String psamId="";
                String activateCode = "";
                String trackblock = "";
                String mac = "";
                String track1Length = "";
                String track2Length = "";
                String track3Length = "";
                String trackRandomNumber = "";
                String pinRandomNumber = "";

                // An MCR result needs formatID in decodeData, because equals is called on it
                // directly.
                String formatID = decodeData.get("formatID");

                String tip = getString(R.string.card_swiped);
                // For these format ids the fields are only read into locals and the tip text;
                // tradeEntity keeps just the amount and ksn it already had.
                if (formatID.equals("31") || formatID.equals("40") || formatID.equals("37") || formatID.equals("17") || formatID.equals("11") || formatID.equals("10")) {
                    maskedPAN = decodeData.get("maskedPAN");
                    expiryDate = decodeData.get("expiryDate");
                    cardholderName = decodeData.get("cardholderName");
                    serviceCode = decodeData.get("serviceCode");
                    trackblock = decodeData.get("trackblock");
                    psamId = decodeData.get("psamId");
                    posId = decodeData.get("posId");
                    pin = decodeData.get("pinblock");
                    mac = decodeData.get("macblock");
                    activateCode = decodeData.get("activateCode");
                    trackRandomNumber = decodeData.get("trackRandomNumber");

                    Logger.d("formatID.equals(31)---- posId====="+posId);

                    tip += getString(R.string.format_id) + " " + formatID + "\n";
                    tip += getString(R.string.masked_pan) + " " + maskedPAN
                            + "\n";
                    tip += getString(R.string.expiry_date) + " " + expiryDate + "\n";
                    tip += getString(R.string.cardholder_name) + " " + cardholderName
                            + "\n";
                    tip += getString(R.string.service_code) + " " + serviceCode + "\n";
                    tip += "trackblock: " + trackblock + "\n";
                    tip += "psamId: " + psamId + "\n";
                    tip += "posId: " + posId + "\n";
                    tip += getString(R.string.pinBlock) + " " + pin + "\n";
                    tip += "macblock: " + mac + "\n";
                    tip += "activateCode: " + activateCode + "\n";
                    tip += "trackRandomNumber: " + trackRandomNumber + "\n";
                } else {
                    // Other formats copy the pin and track fields into tradeEntity; encTrack1,
                    // partialTrack, encPAN and the random numbers are read but not stored.
                    maskedPAN = decodeData.get("maskedPAN");
                    expiryDate = decodeData.get("expiryDate");
                    cardholderName = decodeData.get("cardholderName");
                    ksn = decodeData.get("ksn");
                    serviceCode = decodeData.get("serviceCode");
                    track1Length = decodeData.get("track1Length");
                    track2Length = decodeData.get("track2Length");
                    track3Length = decodeData.get("track3Length");
                    encTracks = decodeData.get("encTracks");
                    encTrack1 = decodeData.get("encTrack1");
                    encTrack2 = decodeData.get("encTrack2");
                    encTrack3 = decodeData.get("encTrack3");
                    partialTrack = decodeData.get("partialTrack");
                    pinKsn = decodeData.get("pinKsn");
                    trackKsn = decodeData.get("trackksn");
                    pin = decodeData.get("pinBlock");
                    encUN = decodeData.get("encPAN");
                    trackRandomNumber = decodeData.get("trackRandomNumber");
                    pinRandomNumber = decodeData.get("pinRandomNumber");
                    tradeEntity.setPinKsn(pinKsn);
                    tradeEntity.setTrackKsn(trackKsn);
                    tradeEntity.setEncTracks(encTracks);
                    tradeEntity.setTrack2(encTrack2);
                    tradeEntity.setTrack3(encTrack3);
                    tradeEntity.setEncryptPin(pin);
                }

                // Both MCR branches hand over the same tradeEntity.
                Intent intent=new Intent(SwipingCardWaitOperateActivity.this,HandlerSignActivity.class);
                intent.putExtra("entity",tradeEntity);
                launch(intent);

            } else if (result == QPOSService.DoTradeResult.NO_RESPONSE) {
            }

        }

        @Override
        public void onRequestSetPin() {
            dismissProgress();
        }

        /**
         * 请求在线
         */
        @Override
        public void onRequestIsServerConnected() {
            TRACE.d("在线过程请求");
            // Replies true without checking any connection.
            posService.c(true);
        }

        /**
         * 请求联机处理
         *
         * @param tlv           密文数据
         */
        @Override
        public void onRequestOnlineProcess(String tlv) {
            TRACE.d("向服务器请求数据");
            TRACE.d("tlv:" + tlv);
            // Stores the reader's tlv as IC data before replying, so HandlerSignActivity receives
            // it when onRequestBatchData launches it.
            tradeEntity.setIcData(tlv);
            if (tradeFailed) {
                setRightText(getString(R.string.replied_failed));
            } else {
                setRightText(getString(R.string.replied_success));
            }

            // tradeFailed chooses the reply: null when it is set, otherwise the fixed string
            // below.
            if (tradeFailed) {
                posService.c(null);
            } else {
                posService.c("8A023030");
            }

            Logger.d("onRequestOnlineProcess==="+tlv);
        }

        @Override
        public void onRequestTime() {
            TRACE.d("要求终端时间。已回覆");
            dismissProgress();

            // Replies with the phone's current time as yyyyMMddHHmmss, fourteen digits.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = Calendar.getInstance().getTime();
            String terminalTime = formatter.format(curDate);
            posService.d(terminalTime);

        }

        /**
         * 要求传签名
         *
         * @param signa 签名文件
         */
        @Override
        public void onRequestSignatureResult(byte[] signa) {
        }

        @Override
        public void onReturnApduResult(boolean arg0, String arg1, int arg2) {
        }

        @Override
        public void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> batchAPDUResult){
        }

        @Override
        public void onRequestBatchData(String tlv) {
            TRACE.d("ICC交易结束");

            // Second hand-over point, used by the ICC path; the entity carries the amount, ksn and
            // IC data.
            Intent intent=new Intent(SwipingCardWaitOperateActivity.this,HandlerSignActivity.class);
            intent.putExtra("entity",tradeEntity);
            launch(intent);
        }


        @Override
        public void onReturnPowerOffIccResult(boolean arg0) {
        }

        @Override
        public void onReturnPowerOnIccResult(boolean arg0, String arg1, String arg2, int arg3) {
        }

        @Override
        public void onReturnSetMasterKeyResult(boolean arg0) {
        }

        @Override
        public void onReturnSetSleepTimeResult(boolean arg0) {

        }

        @Override
        public void onBluetoothBonded() {

        }

        @Override
        public void onBluetoothBonding() {

        }

        @Override
        public void onBluetoothBondTimeout() {

        }

        @Override
        public void onReturnCustomConfigResult(boolean isSuccess, String result) {
        }

        @Override
        public void onReturnGetPinResult(Hashtable<String, String> result) {
        }

        @Override
        public void onUpdatePosFirmwareResult(QPOSService.UpdateInformationResult arg0) {
        }

        @Override
        public void onRequestCalculateMac(String arg0) {
        }



        @Override
        public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult arg0) {

        }

        @Override
        public void onReturniccCashBack(Hashtable<String, String> resultHashtable) {

        }
    }



    /**
     * Turns a cents string into a decimal amount with two places by inserting a point: "5" gives
     * "0.05", "50" gives "0.50" and "1250" gives "12.50". Empty or non-integer input, or any value
     * starting with 0 such as "0", returns an empty string.
     */
    private String formatAmount(String amount) {
        String strAmount = "";
        if (amount == null || "".equals(amount)) {
            return strAmount;
        }

        try {
            // The parse only validates; a value beyond int range also returns empty.
            Integer.parseInt(amount);
        } catch (NumberFormatException ex) {
            return strAmount;
        }

        TRACE.d("---------------:" + amount);

        if (!amount.startsWith("0")) {
            int len = amount.length();
            if (amount.length() == 1) {
                strAmount = "0.0" + amount;
            } else if (amount.length() == 2) {
                strAmount = "0." + amount;
            } else if (amount.length() > 2) {
                // For "1250", len is 4, so "12" + "." + "50" gives "12.50".
                strAmount = amount.substring(0, len - 2) + "." + amount.substring(len - 2, len);
            }
        }

        return strAmount;
    }
}
