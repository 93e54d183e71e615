/*
 * Extends ListView with a title view drawn over the top of the list. The header is inflated when
 * an adapter is set, then measured and laid out at the top-left corner along with the list. It is
 * drawn after the rows so it covers them. It is never added as a child, so it stays fixed while
 * rows scroll beneath it.
 */
package storemanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pack.oem.courier.ResourceIds;

public class TitledListView extends ListView {

    private View headerView;

    public TitledListView(Context context) {
        super(context);
    }

    public TitledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitledListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super so the header paints on top of the row views.
        if (headerView != null) {
            drawChild(canvas, headerView, getDrawingTime());
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Placed at the list's top-left at its measured size, so onMeasure must have run
            // first.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView
                    .getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);

        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Each call inflates a new header that replaces any earlier one; before the first call
        // nothing extra is drawn.
        headerView = LayoutInflater.from(getContext()).inflate(
                ResourceIds.Layout2.list_top_head_title, this, false);

    }
}
