/*
 * Shows a dialog that lists couriers. The user can search the list by name or user name, tick one
 * row and confirm. showCouriers inflates and binds the views, builds a fresh adapter and shows the
 * dialog. After that, the search watcher and the row clicks both rewrite selectedIndex, which
 * indexes the adapter's current, possibly filtered, items. On confirm, the chosen Courier is put
 * in the clicked view's tag and passed to the caller's listener. The scan button starts a scanning
 * activity, and its result returns to the hosting Activity, not to this dialog.
 */
package storemanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.ScanCodeActivity;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import storemanager.smbean.Courier;

public class CourierSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until configureWindow runs; showCouriers treats null as the sign that the views have
     * not been built yet.
     */
    Window window;
    private ListView courierList;
    private TextView titleText;
    /**
     * Full, unfiltered list passed to showCouriers; the search filter reads from it and gives the
     * adapter either this list or a new subset.
     */
    private List<Courier> couriers;
    private CourierAdapter adapter;
    private ClearEditText searchField;
    /**
     * Position in the list currently shown, which may be filtered. It starts at 0 and is reset to 0
     * by filtering and by showCouriers.
     */
    public int selectedIndex = 0;
    /**
     * Caller's callback; while it is null, no button handled in onClick does anything, including
     * cancel.
     */
    View.OnClickListener listener;
    private Button sureButton;
    /**
     * Kept to build the adapter and to start the scan activity, which needs an Activity context.
     */
    private Context context;

    public CourierSelectDialog(Context context, int theme, View.OnClickListener dialogBtnClick) {
        super(context, theme);
        this.listener = dialogBtnClick;
        this.context = context;
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated dialog layout; it
     * wires the confirm button to this dialog's onClick and sets up the scan and search listeners.
     */
    private void bindViews() {
        titleText = (TextView) this.findViewById(ResourceIds.Id2.tvTitle);
        this.courierList = (ListView) this.findViewById(ResourceIds.Id2.dialog_select_courier_listview);
        sureButton = (Button) this.findViewById(ResourceIds.Id2.dialog_select_courier_sure);
        sureButton.setOnClickListener(this);
        this.findViewById(ResourceIds.Id2.ibScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity can receive the scan result through onActivityResult, so with
                // any other context the tap is ignored.
                if (context instanceof Activity) {
                    Intent intent = new Intent(context, ScanCodeActivity.class);
                    intent.putExtra("index", -1);
                    // request code under which the scan result comes back
                    ((Activity) context).startActivityForResult(intent, 65670);
                }
            }
        });
        searchField = (ClearEditText) this.findViewById(ResourceIds.Id2.search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Once the filter changes, the old position would point into a different list, so
                // the first row of the new result is selected instead.
                selectedIndex = 0;
                ArrayList<Courier> queryList = new ArrayList<Courier>();
                // A blank query restores the whole list; otherwise each courier whose name or user
                // name contains the text (case-sensitive) is kept, in order. For example, with
                // 1001:Li and 2002:Wang, typing 100 leaves only 1001:Li, at position 0.
                if (StringUtils.isBlank(text)) {
                    adapter.setData((ArrayList<Courier>) couriers);
                } else {
                    for (Courier e : couriers) {
                        String deliveryName = e.getName();
                        String deliveryUserName = e.getUserName();
                        if (deliveryName.contains(text) || deliveryUserName.contains(text)) {
                            queryList.add(e);
                        }
                    }
                    adapter.setData(queryList);
                }
            }

        });
    }

    /**
     * Lets a touch outside the dialog close it and centers the window; the window reference stored
     * here also tells showCouriers that the views exist.
     */
    public void configureWindow() {
        setCanceledOnTouchOutside(true);
        window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Setting the text fires the search watcher, so the list is filtered and the selection reset
     * to 0; searchField exists only after showCouriers has bound the views.
     */
    public void setSearchText(String text) {
        searchField.setText(text);
    }

    public void showCouriers(List<Courier> list, String title) {
        // Views are inflated and bound on the first call, while window is still null, and again
        // whenever the decor view is visible; otherwise the existing views are reused.
        if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(ResourceIds.Layout2.dialog_select_courier, null);
            this.setContentView(view);
            this.configureWindow();
            this.bindViews();
        }
        this.couriers = list;
        selectedIndex = 0;
        // A new adapter on each call, so the check mark starts on row 0 of the new list.
        this.adapter = new CourierAdapter(context, (ArrayList<Courier>) this.couriers);
        this.courierList.setAdapter(adapter);
        // A null title falls back to the fixed default heading.
        String realTitle = title == null ? "请选择出仓指向的快递员" : title;
        this.titleText.setText(realTitle);
        this.show();
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            int id = v.getId();
            if (id == ResourceIds.Id2.dialog_select_courier_sure) {
                List<Courier> items = adapter.getItems();
                // An index outside the shown items ends the click without calling the listener;
                // for example, 0 when the filter matched nothing.
                if (selectedIndex < 0 || selectedIndex >= items.size()) {
                    return;
                }
                // The caller reads the chosen Courier back from the view's tag.
                v.setTag(items.get(selectedIndex));
                this.listener.onClick(v);
            } else if (id == ResourceIds.Id2.dialog_waybill_no_scan) {
                this.listener.onClick(v);
            } else if (id == ResourceIds.Id2.dialog_cancel) {
                dismiss();
            }
        }
    }

    /**
     * Renders each courier as userName:name, with a check icon on the row at selectedIndex, and
     * also serves as the click listener for every row.
     */
    private class CourierAdapter extends BaseListAdapter<Courier> implements View.OnClickListener {

        public CourierAdapter(Context context, ArrayList<Courier> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Rows are recycled: the holder and its row click listener are set up once per
            // inflated view, while the position tag and texts are refreshed on each call.
            if (convertView == null) {
                convertView = this.getInflater().inflate(ResourceIds.Layout2.select_courier_item,
                        null);
                vh = new ViewHolder();
                vh.nameText = (TextView) convertView.findViewById(ResourceIds.Id2.select_courier_item_name);
                vh.checkIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.iv);
                vh.rootView = convertView.findViewById(ResourceIds.Id2.select_courier_rl);
                vh.rootView.setOnClickListener(this);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            Courier courier = this.getItems().get(position);
            // The position is stored on the row so the shared click handler knows which row was
            // tapped.
            vh.rootView.setTag(position);
            vh.nameText.setText(courier.getUserName() + ":" + courier.getName());
            vh.checkIcon.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // The tag set in getView holds the position; parsing it back and calling
            // notifyDataSetChanged makes getView move the check icon to that row.
            int id = Integer.parseInt(v.getTag().toString());
            selectedIndex = id;
            this.notifyDataSetChanged();
        }

        private class ViewHolder {
            TextView nameText;
            View rootView;
            ImageView checkIcon;
        }
    }
}
