package com.ralsania.mode.view.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose items are texts. Subclasses give the count and the text of each item; this
 * class builds the item views, either from an item layout with a TextView in it or, when no layout
 * is given (0), as a plain centred TextView.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /** Text colour of a plain item when none was set. */
    public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    /** Text size (sp) of a plain item when none was set. */
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected final Context context;
    protected final LayoutInflater inflater;
    /** Item layout, or 0 for a plain TextView. */
    protected final int itemResourceId;
    /** Id of the TextView inside the item layout, or 0 when the layout's root is the TextView. */
    protected final int itemTextResourceId;

    private Integer textColor;
    private Integer textSize;

    /**
     * @param context          context to inflate with
     * @param itemResource     item layout, or 0 for a plain TextView
     * @param itemTextResource id of the TextView in that layout, or 0 when the root is the TextView
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    /** Text colour of the items, as an ARGB value (not a resource id). */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Text size of the items, in sp. */
    public void setTextSize(int size) {
        this.textSize = size;
    }

    /** The text of item {@code index}; null shows as an empty item. */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, int cachedIndex, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView : createItemView(parent);
        TextView text = findTextView(view);
        if (text != null) {
            CharSequence s = getItemText(index);
            text.setText(s == null ? "" : s);
            if (textColor != null) {
                text.setTextColor(textColor);
            }
            if (textSize != null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
        return view;
    }

    private View createItemView(ViewGroup parent) {
        if (itemResourceId != 0) {
            return inflater.inflate(itemResourceId, parent, false);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setMaxLines(1);
        text.setEllipsize(android.text.TextUtils.TruncateAt.END);
        text.setTextColor(DEFAULT_TEXT_COLOR);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    private TextView findTextView(View view) {
        if (itemTextResourceId != 0) {
            View found = view.findViewById(itemTextResourceId);
            if (found instanceof TextView) {
                return (TextView) found;
            }
        }
        return view instanceof TextView ? (TextView) view : null;
    }
}
