/*
 * Shows a full-width bottom popup with three linked wheels for province, city and county, filled
 * from the nested name arrays in AreaData. The constructor looks up the starting province and city
 * indexes, inflates the layout, wires the confirm button and the outside-tap dismissal, styles the
 * wheels and then links them. When the province changes, the city wheel is refilled and the county
 * wheel is reset. When the city changes, the county wheel is refilled using the current province.
 * Confirming dismisses the popup and sends the three names, joined by hyphens, to the callback.
 */
package com.lanmetor.courier.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ActivityUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.AppResources;
import com.lanmetor.courier.adapter.ArrayWheelAdapter;
import com.lanmetor.courier.callback.CascadeWheelListener;
import com.lanmetor.courier.callback.CascadeWheelListener.OnLinkedChangeListener;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.data.AreaData;

public class AddressPickerPopup extends PopupWindow implements CascadeWheelListener.OnLinkedChangeListener{
    /**
     * Only the first two entries are read, as the starting province and city positions. The
     * constructor replaces the {0, 0} default with the result of AreaData.findIndexes().
     */
    private int[] selectedIndexes = new int[] { 0, 0 };
    private final View contentView;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    private Context context;
    
    public AddressPickerPopup(final Activity context,final StringCallback callback) {
        super(context);
        this.context = context;
        // Must run before bindWheels(), which applies these indexes to the province and city
        // wheels.
        selectedIndexes = AreaData.findIndexes();
        Logger.d("获取得到的省-->"+selectedIndexes[0]);
        Logger.d("获取得到的市-->"+selectedIndexes[1]);
        ActivityUtils.prepare(context);
        LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(AppResources.Layout2.dialog_address_select, null);
        this.provinceWheel = (WheelView) contentView.findViewById(AppResources.Id2.address_province);
        this.cityWheel = (WheelView) contentView.findViewById(AppResources.Id2.address_city);
        this.countyWheel = (WheelView) contentView.findViewById(AppResources.Id2.address_county);
        
        final Button addressSureBt = (Button) contentView.findViewById(AppResources.Id2.address_sel_sure);
        addressSureBt.setTypeface(BaseApplication.getInstance().getTypeface());
        addressSureBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The popup is dismissed before the callback runs, and it is dismissed even when
                // the callback is null.
                dismiss();
                if(callback!=null){
                    int pro = provinceWheel.getCurrentItem();
                    int ci = cityWheel.getCurrentItem();
                    int cou = countyWheel.getCurrentItem();
                    // The three wheel positions index the nested arrays in turn. For example,
                    // pro=2, ci=1, cou=0 gives provinceNames[2] + "-" + cityNames[2][1] + "-" +
                    // countyNames[2][1][0].
                    callback.onResult(AreaData.provinceNames[pro]+"-"+
                    AreaData.cityNames[pro][ci]+"-"+AreaData.countyNames[pro][ci][cou]);
                }
            }
        });
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击  
        setFocusable(true);
        // 设置弹出窗体动画效果       
        setAnimationStyle(AppResources.Style.Waybill_PopupWindow);
        // 设置白色背景
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置点击窗口外边窗口消失   
        final View popLayout = contentView.findViewById(AppResources.Id2.pop_layout);
        contentView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // An UP event whose y lies above pop_layout's top dismisses the popup. Every
                    // touch on the content view is consumed by returning true.
                    if (event.getY() < popLayout.getTop()) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        styleWheel(provinceWheel);
        styleWheel(cityWheel);
        styleWheel(countyWheel);
        bindWheels();
    }
    // 省、市、区三级联动
    private void bindWheels(){
        // Links city to county with this popup as the handler, so city changes reach
        // onLinkedChanged below.
        new CascadeWheelListener(context,cityWheel,countyWheel,this);
        new CascadeWheelListener(context,provinceWheel,cityWheel,new OnLinkedChangeListener() {
            @Override
            public void onLinkedChanged(final WheelView parent, int selIndex) {
                // The wheel passed as parent gets the city list of the selected province and is
                // reset to its first city. The county wheel is then refilled for city 0.
                parent.setViewAdapter(new ArrayWheelAdapter<String>(context,AreaData.cityNames[selIndex]));
                parent.setCurrentItem(0);
                AddressPickerPopup.this.onLinkedChanged(countyWheel,0);
            }
        });
        // The province list is set before its current item so that the stored index points into a
        // filled list. The city index is applied only after the province position has been set.
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context,AreaData.provinceNames));
        provinceWheel.setCurrentItem(selectedIndexes[0]);
        cityWheel.setCurrentItem(selectedIndexes[1]);
    }
    private void styleWheel(WheelView wheel){
        wheel.setWheelBackground(AppResources.Drawable2.wheel_bg_holo);
        wheel.setWheelForeground(AppResources.Drawable2.wheel_val_holo);
        wheel.setShadowColor(0xFFFFFFFF, 0xAFFFFFFF, 0x55FFFFFF);
        // Each wheel shows five rows at a time.
        wheel.setVisibleItems(5);
    }
    @Override
    public void onLinkedChanged(final WheelView parent, int selIndex) {
        // The county list comes from the current province and the selected city. For example,
        // province 3 and selIndex 2 give countyNames[3][2]. The wheel is then reset to its first
        // county with 14-size text.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context,AreaData.countyNames[provinceWheel.getCurrentItem()][selIndex]);
        adapter.setTextSize(14);
        parent.setViewAdapter(adapter);
        parent.setCurrentItem(0);
    }
}
