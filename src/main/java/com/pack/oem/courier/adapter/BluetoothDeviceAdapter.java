/*
 * Lists Bluetooth devices by name through BaseListAdapter. reset trims the list down to bonded
 * devices, so a new discovery can add fresh results without losing the paired ones.
 */
package com.pack.oem.courier.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.adapter.BaseListAdapter;

import java.util.ArrayList;

public class BluetoothDeviceAdapter extends BaseListAdapter<BluetoothDevice> {

    public BluetoothDeviceAdapter(Context context, ArrayList<BluetoothDevice> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BluetoothDeviceHolder holder = null;
        if (view == null) {
            view = getInflater().inflate(ResourceIds.Layout2.item_blue_dev, null);
            holder = new BluetoothDeviceHolder();
            // The name view is found under the platform id android.R.id.text2 inside the inflated
            // item layout.
            holder.nameText = (TextView) view.findViewById(android.R.id.text2);
            view.setTag(holder);
        }else {
            holder = (BluetoothDeviceHolder) view.getTag();
        }
        // The displayed text is whatever the device object reports as its name at bind time.
        holder.nameText.setText(getItem(position).getName());
        return view;
    }

    /** Drops the devices found by a search and keeps the bonded ones, before a new search. */
    public void reset() {
        // Goes through an explicit iterator so that removing entries during the pass does not
        // raise ConcurrentModificationException. It edits the list that getItems returns in place.
        java.util.Iterator<BluetoothDevice> it = getItems().iterator();
        while (it.hasNext()) {
            if (it.next().getBondState() != android.bluetooth.BluetoothDevice.BOND_BONDED) {
                it.remove();
            }
        }
        // The notify call must follow the removals so the list view redraws without the dropped
        // devices.
        notifyDataSetChanged();
    }

    private final class BluetoothDeviceHolder{
        TextView nameText;
    }

}
