/*
 * Screen that prints one waybill label for the Express passed in the intent, on a printer driven
 * through printerJob. onCreate reads the intent and restores the last printer saved in the
 * session. If one is restored and printerJob.a accepts it, onCreate shows a connecting message.
 * Printer reports arrive on printerCallback, which posts each one to the main-thread handler so
 * the on... methods can update the dialog, toasts and printer button; a connected report also
 * saves the printer back to the session. The user can pick another device from a dialog list, and
 * the print button builds and commits one label job.
 */
package com.pack.oem.courier.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovia.printer.IDzPrinter;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.barcode.BarcodeUtil;
import com.pack.oem.courier.util.CourierPrefs;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Express;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning for the null-parent inflate in PrinterListAdapter.getView.
 */
@SuppressLint("InflateParams")
public class LAPrintActivity extends PackActivity {

    /**
     * Set from the "express" intent extra in onCreate; printWaybill reads its fields, so the
     * caller must supply that extra before printing.
     */
    private Express express;
    private int fromSource;
    /**
     * Printer job object
     */
    private com.syrovia.e.b printerJob;

    /**
     * Receives printer reports through four overloads of a; only the state and print-progress
     * overloads act. handler is read when a report arrives rather than when this object is built,
     * so its later declaration does not matter.
     */
    private final com.syrovia.e.b.a printerCallback = new com.syrovia.e.b.a() {

        @Override
        public void a(final IDzPrinter.e printer, IDzPrinter.PrinterState printerState) {
            // Both Connected and Connected2 count as a connection; Disconnected is treated as a
            // failed connection; every other state is ignored.
            switch (printerState) {
                case Connected:
                case Connected2: {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            onPrinterConnected(printer);
                        }
                    });
                    break;
                }
                case Disconnected: {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            onConnectFailed();
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }

        // Status reports are ignored.
        @Override
        public void a(IDzPrinter.e printer, IDzPrinter.f status) {
        }

        @Override
        public void a(final IDzPrinter.e printer, Object bitmapObject, IDzPrinter.PrintProgress printProgress, Object userData) {
            // Only the final Success and Failed outcomes update the UI; intermediate progress
            // values fall through to default.
            switch (printProgress) {
                case Success: {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            onPrintSucceeded();
                        }
                    });
                    break;
                }
                case Failed: {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            onPrintFailed();
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void a(IDzPrinter.ProgressInfo progressInfo, Object bitmapObject) {
        }
    };

    /**
     * Created with the activity, so it is bound to the main thread's looper; callbacks post here
     * to touch views.
     */
    private final Handler handler = new Handler();

    // Controls in the layout file

    // Show print machine button selection
    private Button printerButton = null;

    private Button printButton = null;

    // List of bonded printers
    private List<IDzPrinter.e> discoveredPrinters = new ArrayList<IDzPrinter.e>();

    // The currently connected printer
    private IDzPrinter.e connectedPrinter = null;

    private AlertDialog statusDialog = null;

    /**
     * The boolean returned by printWaybill is discarded; the outcome is shown later by
     * onPrintSucceeded or onPrintFailed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id2.title_id_left) {
            exitPage();
        } else if (id == ResourceIds.Id2.btn_printer) {
            selectPrinterOnClick();
        } else if (id == ResourceIds.Id2.btn) {
            printWaybill();
        }
    }

    /**
     * Show status dialogs
     */
    private void showDialog(String message) {
        // Reuses a dialog that is still showing by changing its title, so repeated messages never
        // stack dialogs.
        if ((statusDialog != null) && statusDialog.isShowing()) {
            statusDialog.setTitle(message);
        } else {
            // Not cancelable, so it stays until a callback path calls dismissDialog.
            statusDialog = new AlertDialog.Builder(getContext()).setCancelable(false).setTitle(message).show();
        }
    }

    /**
     * Close the status dialog
     */
    private void dismissDialog() {
        if ((statusDialog != null) && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showDialog always builds a
        // fresh one.
        statusDialog = null;
    }

    /**
     * Builds one label: a barcode and three text lines in the right-hand area, then a rotated side
     * column with charge, station, waybill id and a barcode bitmap. It returns commitJob's result.
     */
    private boolean printWaybill() {
        String stationId = CourierPrefs.getStationNo(getContext());
        String consigneeName = express.receiverAddress.getEmpName();
        String consigneeAddress = express.receiverAddress.getFullAddress();
        String[] postalCodes = express.receiverAddress.getPostalCodes();
        // Uses the first postal code, or an empty string when the array is null or empty.
        String postalCode = postalCodes != null && postalCodes.length > 0 ? postalCodes[0] : "";

        String time = DateUtils.formatNow("MM/dd");
        String freight = express.payAmount + getContext().getResources().getString(ResourceIds.StringIds.money_unit) + "　" + time;
        String itemFreight = freight;
        // For a SubExpress, the side column shows postage instead of payAmount, again followed by
        // the unit and the MM/dd date.
        if (express instanceof SubExpress) {
            String goodWeight = ((SubExpress) express).postage + getContext().getResources().getString(ResourceIds.StringIds.money_unit) + " " + time;
            itemFreight = goodWeight;
        }

        // Every item drawn before commitJob belongs to this job.
        printerJob.startJob(50.0, 20.0, 0);

        printerJob.draw1DBarcode(express.wayBillId, 28, 22, 1, 25, 6.5, 2.5);
        // y is an int, so y += 6.5 narrows the result: y goes 1 → 7 → 10 → 13, which places the
        // name, postal-code and address lines under the barcode.
        int y = 1;
        y += 6.5;
        printerJob.drawTextRegular(consigneeName + "　" + stationId, 22, y, 25, 3.0, 2.5, 0);
        y += 3;
        printerJob.drawTextRegular(postalCode, 22, y, 25, 3.0, 2.5, 0);
        y += 3;
        printerJob.drawTextRegular(consigneeAddress, 22, y, 25, 7.0, 2.5, 0);

        // Rotated side column
        printerJob.setItemOrientation(90);
        // From here on, items use the rotated orientation. Each x offset is the previous offset
        // plus the previous width argument: 0+3=3, 3+5=8, 8+3=11.
        printerJob.setItemHorizontalAlignment(1);
        printerJob.drawTextRegular(itemFreight, 0, 0, 3.0, 20, 2.5, 0);
        printerJob.drawTextRegular(stationId, 3, 0, 5.0, 20, 4.4, 1);
        // itemFreight is reused to hold the waybill id, which is drawn as text and also encoded as
        // the barcode below.
        itemFreight = express.wayBillId;
        printerJob.drawTextRegular(itemFreight, 8, 0, 3.0, 20, 2.5, 0);
        // Renders the waybill id as a CODE_128 bitmap, which is then placed as the last side item
        // at offset 11.
        Bitmap barcode = BarcodeUtil.createBarcode(getContext(), itemFreight, 24, 60, false, BarcodeUtil.CODE_128);
        printerJob.a(barcode, 11, 0.0, 5.0, 20);

        // A true result only means the job was submitted; success or failure is reported later
        // through printerCallback.
        return printerJob.commitJob();
    }

    /**
     * Besides restoring the printer, this wires the title-bar back button and both buttons. It
     * must run before showConnecting, which writes to printerButton.
     */
    private void restoreLastPrinter() {
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        titleBar.findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);

        printerButton = (Button) findViewById(ResourceIds.Id2.btn_printer);
        printerButton.setOnClickListener(this);
        printButton = (Button) findViewById(ResourceIds.Id2.btn);
        printButton.setOnClickListener(this);

        // Restore the last connected printer: MAC address, printer name, Bluetooth address type
        String macAddr = getSession().getString(getContext(), "LastPrinterMac", null);
        String printerName = getSession().getString(getContext(), "LastPrinterName", null);
        String addressType = getSession().getString(getContext(), "LastPrinterType", null);

        // A missing or empty stored type gives null. A non-empty value must be the name of an
        // AddressType constant, or Enum.valueOf throws.
        IDzPrinter.AddressType addrType = TextUtils.isEmpty(addressType) ? null : Enum.valueOf(IDzPrinter.AddressType.class, addressType);
        // Restore the printer object, may restore to null
        connectedPrinter = (macAddr == null) || (printerName == null) || (addrType == null) ? null : new IDzPrinter.e(printerName, macAddr, addrType);

    }

    private void onConnectFailed() {
        dismissDialog();

        Toast.makeText(getContext(), getResources().getString(ResourceIds.StringIds.connectprinterfailed), Toast.LENGTH_SHORT).show();
        // Clears any "connecting" text left on the printer button.
        printerButton.setText(""); // Empty message
    }

    private void onPrinterConnected(IDzPrinter.e printer) {
        dismissDialog();

        Toast.makeText(getContext(), getResources().getString(ResourceIds.StringIds.connectprintersuccess), Toast.LENGTH_SHORT).show();

        // Set the currently connected printer object
        connectedPrinter = printer;

        String printer1 = getResources().getString(ResourceIds.StringIds.printer) + getResources().getString(ResourceIds.StringIds.chinesecolon);
        // The button shows the printer label and colon, then two fields of printerJob.a() on
        // separate lines.
        printer1 += printerJob.a().b + "\n";
        printer1 += printerJob.a().e;
        printerButton.setText(printer1);

        if (connectedPrinter != null) {
            // Save current printer information, facilitate the restoration of the printer connection next time
            String macAddr = connectedPrinter.a;
            String printerName = connectedPrinter.c;
            // The type is saved as a string and read back with Enum.valueOf in restoreLastPrinter,
            // so the stored text must match a constant name.
            String addressType = connectedPrinter.b.toString();
            getSession().putString(LAPrintActivity.this.getContext(), "LastPrinterMac", macAddr);
            getSession().putString(LAPrintActivity.this.getContext(), "LastPrinterName", printerName);
            getSession().putString(LAPrintActivity.this.getContext(), "LastPrinterType", addressType);

        }
    }

    private void onPrintSucceeded() {
        // Printing succeeded
        dismissDialog();

        Toast.makeText(getContext(), getResources().getString(ResourceIds.StringIds.printsuccess), Toast.LENGTH_SHORT).show();

    }

    private void onPrintFailed() {
        // Printing failed
        dismissDialog();

        Toast.makeText(getContext(), getResources().getString(ResourceIds.StringIds.printfailed), Toast.LENGTH_SHORT).show();

    }

    /**
     * The name falls back to the address when empty. bShowDialog is false on startup reconnects,
     * so only the button text changes, and true when the user picks a device.
     */
    private void showConnecting(IDzPrinter.e printer, boolean bShowDialog) {
        String printerName = printer.c;
        // Fall back to the MAC address when the printer has no name
        if (TextUtils.isEmpty(printerName))
            printerName = printer.a;

        // Display the name of the printer you are trying to connect
        String message = getResources().getString(ResourceIds.StringIds.nowisconnectingprinter) + "[" + printerName + "]";
        message += getResources().getString(ResourceIds.StringIds.printer);
        if (bShowDialog)
            showDialog(message);
        printerButton.setText(message);
    }

    /**
     * Shows a toast and stops when the device has no Bluetooth adapter or it is disabled;
     * otherwise it refreshes the device list and opens the picker.
     */
    private void selectPrinterOnClick() {
        final BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba == null) {
            Toast.makeText(getContext(), getResources().getString(ResourceIds.StringIds.unsupportedbluetooth), Toast.LENGTH_SHORT).show();
        } else if (!ba.isEnabled()) {
            Toast.makeText(getContext(), getResources().getString(ResourceIds.StringIds.unenablebluetooth), Toast.LENGTH_SHORT).show();
        } else {
            // Replaces the shared list that PrinterListAdapter and PrinterSelectListener both
            // index, so the positions the user sees match which.
            discoveredPrinters = printerJob.a((String) null);
            new AlertDialog.Builder(getContext()).setTitle(ResourceIds.StringIds.selectbondeddevice).setAdapter(new PrinterListAdapter(), new PrinterSelectListener())
                    .show();
        }
    }

    /**
     * Adapter for print stand display list
     */
    private class PrinterListAdapter extends BaseAdapter {

        /**
         * Reassigned on every getView call, so they only hold the views of the row most recently
         * bound.
         */
        private TextView nameView = null;
        private TextView addressView = null;

        @Override
        public int getCount() {
            return discoveredPrinters.size();
        }

        @Override
        public Object getItem(int position) {
            return discoveredPrinters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.printer_item, null);
            }

            nameView = (TextView) convertView.findViewById(ResourceIds.Id2.tv_device_name);
            addressView = (TextView) convertView.findViewById(ResourceIds.Id2.tv_macaddress);

            // Leaves the row text unchanged when the list is null or shorter than position.
            if ((discoveredPrinters != null) && (discoveredPrinters.size() > position)) {
                IDzPrinter.e printer = discoveredPrinters.get(position);
                nameView.setText(printer.c);
                addressView.setText(printer.a);
            }

            return convertView;
        }
    }

    /**
     * Print stand selection listener
     */
    private class PrinterSelectListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the clicked row's position in discoveredPrinters.
            IDzPrinter.e p = discoveredPrinters.get(which);
            // A null entry or a false return takes the failure path immediately; otherwise the
            // connecting dialog stays up until printerCallback reports Connected or Disconnected.
            if ((p == null) || !printerJob.a(p)) {
                onConnectFailed();
            } else {
                // Display prompt box, connection printer
                showConnecting(p, true);
            }
        }
    }

    /**
     * Order matters here: restoreLastPrinter binds the views and rebuilds connectedPrinter, and
     * printerJob must exist before it is handed the restored printer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.Layout2.la_print_layout);

        // 从上个Activity中取得需要的数据对象
        fromSource = getIntent().getIntExtra("from", 0);
        // Cast from the serializable extra; it is null when the extra is absent.
        express = (Express) getIntent().getSerializableExtra("express");

        // 取得需要连接的打印机对象
        restoreLastPrinter();

        // Create a printer connection job object
        printerJob = com.syrovia.e.b.b_2.a(printerCallback);

        // If this printer exists, attempt to re-establish the connection
        if ((connectedPrinter != null) && printerJob.a(connectedPrinter)) {

            // Please wait, trying to connect to printer ...
            showConnecting(connectedPrinter, false);
        }
    }

    /**
     * printerJob.quit runs before super.onDestroy, so it happens while the activity is still
     * alive.
     */
    @Override
    protected void onDestroy() {
        // Be sure to exit the printer connection job
        printerJob.quit();

        super.onDestroy();
    }
}
