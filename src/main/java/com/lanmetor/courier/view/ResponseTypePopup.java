/*
 * Shows a fixed list of response types from a string-array resource on one wheel inside a
 * full-width bottom popup, with a custom item layout. All options are visible at once. Confirming
 * passes the selected type to the callback, but only when its index is inside the array, and then
 * dismisses. Releasing a touch above the pop_layout panel also dismisses the popup.
 */
package com.lanmetor.courier.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.AppResources;
import com.lanmetor.courier.adapter.ArrayWheelAdapter;
import com.lanmetor.courier.callback.StringCallback;

public class ResponseTypePopup extends PopupWindow{
    final View contentView;
    final String[] responseTypes;
    
    public ResponseTypePopup(Context context,final StringCallback callback) {
        super(context);
        LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(AppResources.Layout2.dialog_response, null);
        responseTypes = context.getResources().getStringArray(AppResources.Array2.response_type);
        final Button sureBt = (Button) contentView.findViewById(AppResources.Id2.response_sel_sure);
        sureBt.setTypeface(BaseApplication.getInstance().getTypeface());
        final WheelView wheelView = (WheelView) contentView.findViewById(AppResources.Id2.response_type);
        // The visible row count equals the array length, so the whole list fits without scrolling.
        wheelView.setVisibleItems(responseTypes.length);
        wheelView.setWheelBackground(AppResources.Drawable2.wheel_bg_holo);
        wheelView.setWheelForeground(AppResources.Drawable2.wheel_val_holo);
        // Uses lighter shadow alphas than the other wheel popups.
        wheelView.setShadowColor(0xFFFFFFFF, 0x9FFFFFFF, 0x33FFFFFF);
        // Each row is inflated from city_holo_layout, and the text goes into its city_name view.
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(context,responseTypes,
            AppResources.Layout2.city_holo_layout,AppResources.Id2.city_name));
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The callback receives a value only when the current index is below the array
                // length. The popup then dismisses in every case, after the callback.
                if (callback != null && responseTypes != null) {
                    int current = wheelView.getCurrentItem();
                    if (responseTypes.length > current) {
                        callback.onResult(responseTypes[current]);
                    }
                }
                dismiss();
            }
        });
       
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(AppResources.Style.Waybill_PopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // top is read on each touch, after layout has placed pop_layout.
        final View popLayout = contentView.findViewById(AppResources.Id2.pop_layout);
        contentView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Every touch on the content view is consumed. Only an UP event above
                    // pop_layout's top closes the popup.
                    if (event.getY() < popLayout.getTop()) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
}
