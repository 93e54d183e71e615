package com.ralsania.mode.picture.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that reports its measured size, so that a grid can load its pictures at the size
 * they are shown.
 */
public class PicImageView extends ImageView {
    private OnMeasureListener onMeasureListener;

    public PicImageView(Context context) {
        super(context);
    }

    public PicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** {@code listener} hears the size after every measure pass. */
    public void setOnMeasureListener(OnMeasureListener listener) {
        this.onMeasureListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onMeasureListener != null) {
            onMeasureListener.onMeasured(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /** Told the view's measured width and height, in pixels. */
    public interface OnMeasureListener {
        void onMeasured(int width, int height);
    }
}
