/*
 * Shows the pay types from a string-array resource on one wheel inside a full-width bottom popup.
 * The constructor loads the array, inflates the layout, styles and fills the wheel, and wires the
 * confirm button. It then sets the window's size, focus, animation and background. Confirming
 * dismisses the popup and passes the selected pay type to the callback. Releasing a touch above
 * the pop_layout panel also dismisses it.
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
import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.AppResources;
import com.lanmetor.courier.adapter.ArrayWheelAdapter;
import com.lanmetor.courier.callback.StringCallback;

public class PayTypePopup extends PopupWindow{
    private final View contentView;
    private final WheelView typeWheel;
    /**
     * Filled from the payType array resource in the constructor. It is read both by fillWheel()
     * and by the confirm handler.
     */
    String[] payTypes;
    public PayTypePopup(final Activity context,final StringCallback callback) {
        super(context);
        ActivityUtils.prepare(context);
        LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(AppResources.Layout2.dialog_response, null);
        typeWheel = (WheelView) contentView.findViewById(AppResources.Id2.response_type);
        // Must be loaded before fillWheel() builds the adapter from this array.
        payTypes = context.getResources().getStringArray(AppResources.Array2.payType);
        styleWheel(typeWheel);
        fillWheel(context);
        Button sureBt = (Button) contentView.findViewById(AppResources.Id2.response_sel_sure);
        sureBt.setTypeface(BaseApplication.getInstance().getTypeface());
        sureBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismissal happens before the callback and also happens when the callback is
                // null.
                dismiss();
                if(callback!=null){
                    // The wheel's current position indexes into the same array the adapter shows,
                    // so both stay aligned.
                    callback.onResult(payTypes[typeWheel.getCurrentItem()]);
                }
            }
        });
        
        setContentView(PayTypePopup.this.contentView);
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
        // top is read on each touch, after layout. An UP event above it dismisses the popup, and every
        // touch on the content view is consumed.
        contentView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getY() < popLayout.getTop()) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
    private void fillWheel(Context context){
        typeWheel.setViewAdapter(new ArrayWheelAdapter<String>(context,payTypes));
        
        // Passes through item 1 and ends on item 0, so the first pay type is preselected.
        typeWheel.setCurrentItem(1);
        typeWheel.setCurrentItem(0);
    }
    private void styleWheel(WheelView wheel){
        wheel.setWheelBackground(AppResources.Drawable2.wheel_bg_holo);
        wheel.setWheelForeground(AppResources.Drawable2.wheel_val_holo);
        wheel.setShadowColor(0xFFFFFFFF, 0xAFFFFFFF, 0x55FFFFFF);
        // Five rows are visible, the same as in the other wheel popups.
        wheel.setVisibleItems(5);
    }
}
