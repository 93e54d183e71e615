package com.ralsania.mode.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear mark at its right end, shown while it has focus and text; a tap on the
 * mark empties the field. The mark is the field's own right drawable when the layout gives one
 * ({@code android:drawableRight}), else the platform's clear icon.
 */
public class ClearEditText extends EditText {
    private Drawable clearDrawable;
    private boolean initialized;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Drawable[] drawables = getCompoundDrawables();
        clearDrawable = drawables[2];
        if (clearDrawable == null) {
            clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null && clearDrawable.getBounds().isEmpty()) {
            int size = Math.round(getTextSize() * 1.2f);
            int w = clearDrawable.getIntrinsicWidth();
            int h = clearDrawable.getIntrinsicHeight();
            if (w <= 0 || h <= 0 || w > size || h > size) {
                w = h = size;
            }
            clearDrawable.setBounds(0, 0, w, h);
        }
        initialized = true;
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (!initialized) {
            return;
        }
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        Drawable wanted = show ? clearDrawable : null;
        if (d[2] != wanted) {
            setCompoundDrawables(d[0], d[1], wanted, d[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable shown = getCompoundDrawables()[2];
        if (shown != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            int right = getWidth() - getPaddingRight();
            int left = right - shown.getBounds().width();
            if (event.getX() >= left - getCompoundDrawablePadding() && event.getX() <= getWidth()) {
                setText("");
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
