/*
 * Shows a caller-supplied array of strings on one wheel inside a full-width bottom popup. The
 * constructor inflates the layout, styles and fills the wheel, and wires the confirm button. It
 * then sets the window's size, focus, animation and white background. Confirming dismisses the
 * popup and passes the selected string to the callback. Releasing a touch above the pop_layout
 * panel also dismisses it.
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

public class OptionPickerPopup extends PopupWindow{
    private final View contentView;
    private final WheelView wheel;
    private String[] options;
    
    public OptionPickerPopup(final Activity context,String[] options,final StringCallback callback) {
        super(context);
        ActivityUtils.prepare(context);
        LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(AppResources.Layout2.dialog_response, null);
        this.wheel = (WheelView) contentView.findViewById(AppResources.Id2.response_type);
        // Stored before fillWheel(), which reads this field to build the adapter.
        this.options = options;
        styleWheel(wheel);
        fillWheel(context);
        Button sureBt = (Button) contentView.findViewById(AppResources.Id2.response_sel_sure);
        sureBt.setTypeface(BaseApplication.getInstance().getTypeface());
        sureBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The popup is dismissed first, so it closes even when no callback is given.
                dismiss();
                if(callback!=null){
                    // Reads the constructor argument, which is the same array stored in the field,
                    // at the wheel's current position.
                    callback.onResult(options[wheel.getCurrentItem()]);
                }
            }
        });
        
        // The content view is attached after its listeners are wired.
        setContentView(OptionPickerPopup.this.contentView);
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
        // The panel's top is read on each touch. An UP event above it dismisses the popup, and every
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
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context,options));
        
        // Moves to item 1 and then back to 0, so the wheel finishes on the first option.
        wheel.setCurrentItem(1);
        wheel.setCurrentItem(0);
    }
    private void styleWheel(WheelView wheel){
        wheel.setWheelBackground(AppResources.Drawable2.wheel_bg_holo);
        wheel.setWheelForeground(AppResources.Drawable2.wheel_val_holo);
        wheel.setShadowColor(0xFFFFFFFF, 0xAFFFFFFF, 0x55FFFFFF);
        // Shows five rows, with white shadows that fade from opaque to partly transparent.
        wheel.setVisibleItems(5);
    }
}
