/*
 * Wraps a platform AutoCompleteTextView in a RelativeLayout so it can be placed from XML and
 * styled in one place. The inner field is built only when inflation finishes. The getter returns
 * null before onFinishInflate runs, and setAdapter and setThreshold throw until then. Text is
 * right-aligned and gray on a transparent background.
 */
package com.pack.oem.courier.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.AddressMatchAdapter;

/**
 * 类描述：自带下方匹配选择的文本框
 */

public class AdvancedAutoCompleteTextView extends RelativeLayout {
    private android.widget.AutoCompleteTextView textView;
    private Context context;

    /**
     * The constructors only keep the context and build nothing. onFinishInflate runs only for
     * views inflated from XML, so an instance created in code never gets its inner field.
     */
    public AdvancedAutoCompleteTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AdvancedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void initView() {
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView = new android.widget.AutoCompleteTextView(context);
        textView.setLayoutParams(editParams);
        textView.setPadding(10, 10, 10, 10);
        textView.setSingleLine(true);
        // A fully transparent background lets the enclosing layout's background show through.
        textView.setBackgroundColor(0x00000000);
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        textView.setTextSize(14.0F);
        textView.setTextColor(context.getResources().getColor(
                ResourceIds.Color2.word_gray));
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
        textView.setAdapter(adapter);
    }

    /**
     * 设置阀域值，几个字符启用下拉匹配
     *
     * @param num
     */
    public void setThreshold(int num) {
        // The number of characters the user must type before the match dropdown opens; the value
        // goes straight to the inner field.
        textView.setThreshold(num);
    }
}
