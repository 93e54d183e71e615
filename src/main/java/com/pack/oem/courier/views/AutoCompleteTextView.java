/*
 * Uses the same wrapper pattern as its sibling: a RelativeLayout that builds one full-size
 * platform AutoCompleteTextView after inflation and forwards the adapter and threshold to it. Here
 * the text keeps the default gravity and uses the black text color.
 */
package com.pack.oem.courier.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.AddressMatchAdapter;

/**
 * 类描述：下方有匹配的文本显示框
 */

public class AutoCompleteTextView extends RelativeLayout {
    private android.widget.AutoCompleteTextView textView;
    private Context context;

    /**
     * Only the context is kept here. The inner field exists only after onFinishInflate, so
     * getAutoCompleteTextView returns null, and setAdapter or setThreshold throw, if called
     * earlier or on an instance created only in code.
     */
    public AutoCompleteTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void initView() {
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView = new android.widget.AutoCompleteTextView(context);
        textView.setLayoutParams(editParams);
        // Ten pixels of padding on every side, given in raw pixels rather than dp.
        textView.setPadding(10, 10, 10, 10);
        textView.setSingleLine(true);
        textView.setBackgroundColor(0x00000000);
        textView.setTextSize(14.0F);
        textView.setTextColor(context.getResources().getColor(
                ResourceIds.Color2.text_black));
        final RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        btnParams.rightMargin = 10;
        addView(textView);
    }

    public android.widget.AutoCompleteTextView getAutoCompleteTextView() {
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setAdapter(AddressMatchAdapter adapter) {
        // The adapter supplies the suggestion rows shown under the field.
        textView.setAdapter(adapter);
    }

    /**
     * 设置阀域值，几个字符启用下拉匹配
     *
     * @param num
     */
    public void setThreshold(int num) {
        textView.setThreshold(num);
    }
}
