/*
 * Lets XML give explicit pixel sizes to each of the four compound drawables. Parsing stores a
 * width and height for each side, with -1 meaning unset. Every current drawable then gets new
 * bounds from its side's pair, and all four are put back with setCompoundDrawables, which draws
 * them at those bounds. setDrawableLeft swaps the left drawable and runs the same sizing over all
 * four sides.
 */
package com.pack.oem.courier.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

/**
 * Wrapper for default TextView with "left", "right", "top" and "bottom" drawables,
 * can define the size of these drawables if sources size doesn't fit.
 */
public class TextViewPlus extends TextView {

    /**
     * -1 marks a size not given in XML. A side is resized only when both its width and its height
     * differ from -1.
     */
    private int leftHeight = -1;
    private int leftWidth = -1;
    private int rightHeight = -1;
    private int rightWidth = -1;
    private int topHeight = -1;
    private int topWidth = -1;
    private int bottomHeight = -1;
    private int bottomWidth = -1;

    /**
     * No attributes are read here, so every size stays -1 and the drawables keep their own bounds.
     */
    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs, defStyle);
    }

    /**
     * Obtain attributes from XML
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    private void parseAttributes(Context context, AttributeSet attrs,
                                 int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                ResourceIds.Styleable.TextViewPlus, defStyle, 0);
        if (array != null) {
            int indexCount = array.getIndexCount();
            // getIndex visits only the attributes actually present, so any size not given keeps
            // -1.
            for (int i = 0; i < indexCount; i++) {
                int attr = array.getIndex(i);
                if (attr == ResourceIds.Styleable.TextViewPlus_bottom_height) {
                    bottomHeight = array.getDimensionPixelSize(attr, -1);
                } else if (attr == ResourceIds.Styleable.TextViewPlus_bottom_width) {
                    bottomWidth = array.getDimensionPixelSize(attr, -1);
                } else if (attr == ResourceIds.Styleable.TextViewPlus_left_height) {
                    leftHeight = array.getDimensionPixelSize(attr, -1);
                } else if (attr == ResourceIds.Styleable.TextViewPlus_left_width) {
                    leftWidth = array.getDimensionPixelSize(attr, -1);
                } else if (attr == ResourceIds.Styleable.TextViewPlus_right_height) {
                    rightHeight = array.getDimensionPixelSize(attr, -1);
                } else if (attr == ResourceIds.Styleable.TextViewPlus_right_width) {
                    rightWidth = array.getDimensionPixelSize(attr, -1);
                } else if (attr == ResourceIds.Styleable.TextViewPlus_top_height) {
                    topHeight = array.getDimensionPixelSize(attr, -1);
                } else if (attr == ResourceIds.Styleable.TextViewPlus_top_width) {
                    topWidth = array.getDimensionPixelSize(attr, -1);
                }
            }
            // Recycled as soon as reading ends; the array must not be used after this.
            array.recycle();
            //at this point we need to update current drawables
            Drawable[] drawables = getCompoundDrawables();
            int index = 0;
            // getCompoundDrawables returns left, top, right and bottom in that order, so the
            // running index matches the switch cases 0 to 3 in setDrawableBounds.
            for (Drawable drawable : drawables) {
                setDrawableBounds(drawable, index++);
            }
            // Unlike the WithIntrinsicBounds variant, setCompoundDrawables keeps the bounds set
            // above. Example: left_width and left_height of 24 px give the left drawable bounds
            // (0, 0, 24, 24), whatever its source size.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * Set size for drawable
     *
     * @param drawable Drawable for processing
     * @param index    gravity index
     */
    private void setDrawableBounds(Drawable drawable, int index) {
        // Null drawables are skipped. An index outside 0 to 3 leaves both values at -1, so nothing
        // changes.
        int height = -1;
        int width = -1;
        if (drawable != null) {
            switch (index) {
                case 0: {
                    height = leftHeight;
                    width = leftWidth;
                    break;
                }
                case 1: {
                    height = topHeight;
                    width = topWidth;
                    break;
                }
                case 2: {
                    height = rightHeight;
                    width = rightWidth;
                    break;
                }
                case 3: {
                    height = bottomHeight;
                    width = bottomWidth;
                    break;
                }
            }
            // Both dimensions are required: giving only a width leaves the drawable's existing
            // bounds untouched.
            if (width != -1 && height != -1) {
                drawable.setBounds(0, 0, width, height);
            }
        }
    }

    /**
     * Update left drawable
     *
     * @param left new drawable
     */
    public void setDrawableLeft(Drawable left) {
        Drawable[] drawables = getCompoundDrawables();
        // Only slot 0 changes. The other three drawables are passed back as they were and go
        // through the same sizing pass.
        drawables[0] = left;
        int index = 0;
        for (Drawable drawable : drawables) {
            setDrawableBounds(drawable, index++);
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
