package android.support.percent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands for the support library's percent layout helper (com.android.support:percent, an AAR that
 * needs the support-compat AARs). Only the members PercentLinearLayout calls. It reads the
 * layout_*Percent attributes that the app declares in values/attrs.xml (looked up by name in the
 * app's package) and, before each measure pass, turns them into pixel sizes and margins of the
 * children, as the library does.
 */
public class PercentLayoutHelper {

    private static final String[] ATTRS = {
            "layout_widthPercent", "layout_heightPercent", "layout_marginPercent",
            "layout_marginLeftPercent", "layout_marginTopPercent", "layout_marginRightPercent",
            "layout_marginBottomPercent", "layout_marginStartPercent", "layout_marginEndPercent"};

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Layout params that carry percentage information. */
    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /** Reads layout_width and layout_height, letting either be left out (0) when percentages are used. */
    public static void fetchWidthAndHeight(ViewGroup.LayoutParams params, TypedArray array,
            int widthAttr, int heightAttr) {
        params.width = array.getLayoutDimension(widthAttr, 0);
        params.height = array.getLayoutDimension(heightAttr, 0);
    }

    /** Reads the percentage attributes of a child; null when it sets none. */
    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        float[] values = new float[ATTRS.length];
        boolean any = false;
        for (int i = 0; i < ATTRS.length; i++) {
            values[i] = -1f;
            if (ids[i] == 0) {
                continue;
            }
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{ids[i]});
            if (array.hasValue(0)) {
                values[i] = array.getFraction(0, 1, 1, -1f);
                any = true;
            }
            array.recycle();
        }
        if (!any) {
            return null;
        }
        PercentLayoutInfo info = new PercentLayoutInfo();
        info.widthPercent = values[0];
        info.heightPercent = values[1];
        if (values[2] != -1f) {
            info.leftMarginPercent = values[2];
            info.topMarginPercent = values[2];
            info.rightMarginPercent = values[2];
            info.bottomMarginPercent = values[2];
        }
        if (values[3] != -1f) {
            info.leftMarginPercent = values[3];
        }
        if (values[4] != -1f) {
            info.topMarginPercent = values[4];
        }
        if (values[5] != -1f) {
            info.rightMarginPercent = values[5];
        }
        if (values[6] != -1f) {
            info.bottomMarginPercent = values[6];
        }
        if (values[7] != -1f) {
            info.startMarginPercent = values[7];
        }
        if (values[8] != -1f) {
            info.endMarginPercent = values[8];
        }
        return info;
    }

    /** Sets each child's size and margins from its percentages of the parent's measure specs. */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthHint = View.MeasureSpec.getSize(widthMeasureSpec)
                - host.getPaddingLeft() - host.getPaddingRight();
        int heightHint = View.MeasureSpec.getSize(heightMeasureSpec)
                - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            PercentLayoutInfo info = infoOf(params);
            if (info != null) {
                info.fillLayoutParams(params, widthHint, heightHint);
            }
        }
    }

    /** Puts back the sizes and margins the children declared. */
    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            PercentLayoutInfo info = infoOf(params);
            if (info != null) {
                info.restoreLayoutParams(params);
            }
        }
    }

    /**
     * A child that declared wrap_content and a percentage, and came out too small for its content,
     * goes back to wrap_content; true when the parent must measure again.
     */
    public boolean handleMeasuredStateTooSmall() {
        boolean measureAgain = false;
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            PercentLayoutInfo info = infoOf(params);
            if (info == null) {
                continue;
            }
            if ((child.getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) != 0
                    && info.widthPercent >= 0 && info.preserved.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                measureAgain = true;
            }
            if ((child.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0
                    && info.heightPercent >= 0 && info.preserved.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                measureAgain = true;
            }
        }
        return measureAgain;
    }

    private static PercentLayoutInfo infoOf(ViewGroup.LayoutParams params) {
        return params instanceof PercentLayoutParams
                ? ((PercentLayoutParams) params).getPercentLayoutInfo() : null;
    }

    /** The percentages of one child (-1 = not set) and the values it declared. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;
        final ViewGroup.MarginLayoutParams preserved = new ViewGroup.MarginLayoutParams(0, 0);
        private boolean filled;

        void fillLayoutParams(ViewGroup.LayoutParams params, int widthHint, int heightHint) {
            preserved.width = params.width;
            preserved.height = params.height;
            filled = true;
            if (widthPercent >= 0) {
                params.width = Math.round(widthHint * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(heightHint * heightPercent);
            }
            if (!(params instanceof ViewGroup.MarginLayoutParams)) {
                return;
            }
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            preserved.leftMargin = margins.leftMargin;
            preserved.topMargin = margins.topMargin;
            preserved.rightMargin = margins.rightMargin;
            preserved.bottomMargin = margins.bottomMargin;
            preserved.setMarginStart(margins.getMarginStart());
            preserved.setMarginEnd(margins.getMarginEnd());
            if (leftMarginPercent >= 0) {
                margins.leftMargin = Math.round(widthHint * leftMarginPercent);
            }
            if (topMarginPercent >= 0) {
                margins.topMargin = Math.round(heightHint * topMarginPercent);
            }
            if (rightMarginPercent >= 0) {
                margins.rightMargin = Math.round(widthHint * rightMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                margins.bottomMargin = Math.round(heightHint * bottomMarginPercent);
            }
            if (startMarginPercent >= 0) {
                margins.setMarginStart(Math.round(widthHint * startMarginPercent));
            }
            if (endMarginPercent >= 0) {
                margins.setMarginEnd(Math.round(widthHint * endMarginPercent));
            }
        }

        void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (!filled) {
                return;
            }
            params.width = preserved.width;
            params.height = preserved.height;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = preserved.leftMargin;
                margins.topMargin = preserved.topMargin;
                margins.rightMargin = preserved.rightMargin;
                margins.bottomMargin = preserved.bottomMargin;
                margins.setMarginStart(preserved.getMarginStart());
                margins.setMarginEnd(preserved.getMarginEnd());
            }
        }
    }
}
