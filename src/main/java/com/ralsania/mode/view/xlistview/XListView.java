package com.ralsania.mode.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.ralsania.mode.R;

/**
 * A ListView with pull-down-to-refresh and pull-up (or tap) to load more.
 * <p>
 * Pulling the first row down opens an {@link XListViewHeader}; released past the header's full
 * height it starts a refresh ({@link XListViewListener#onRefresh()}) that lasts until
 * {@link #stopRefresh()}. Pulling past the last row, or tapping the {@link XListViewFooter},
 * starts a load-more ({@link XListViewListener#onLoadMore()}) that lasts until
 * {@link #stopLoadMore()}. Load-more is off until {@link #setPullLoadEnable(boolean)} turns it on;
 * refresh is on until {@link #setPullRefreshEnable(boolean)} turns it off.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** Finger travel is divided by this, so the header opens slower than the finger moves. */
    private static final float DRAG_RATE = 1.8f;
    /** Pull-up distance (px of footer margin) past which releasing loads more. */
    private static final int PULL_LOAD_DISTANCE = 50;
    private static final int SCROLL_BACK_DURATION = 300;
    private static final int TARGET_HEADER = 0;
    private static final int TARGET_FOOTER = 1;

    private float lastY = -1;
    private Scroller scroller;
    private int scrollTarget;
    private OnScrollListener userScrollListener;
    private XListViewListener listener;

    private XListViewHeader header;
    private View headerContent;
    private TextView headerTime;
    private int headerHeight;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;

    private XListViewFooter footer;
    private boolean footerAdded;
    private boolean pullLoadEnabled;
    private boolean loadingMore;

    private int totalItemCount;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);

        header = new XListViewHeader(context);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);

        footer = new XListViewFooter(context);
        footer.hide();

        header.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (headerContent.getHeight() > 0) {
                            headerHeight = headerContent.getHeight();
                            header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /** Height of the header's content; measured at once when no layout pass has told it yet. */
    private int headerHeight() {
        if (headerHeight <= 0) {
            int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            headerContent.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerHeight = headerContent.getMeasuredHeight();
        }
        return headerHeight;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, after the rows
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    // ------------------------------------------------------------------ switches

    /** Turns pull-up/tap load-more on or off; turning it on ends a load-more in progress. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!enable) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            loadingMore = false;
            footer.show();
            footer.setState(XListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /** Turns pull-down refresh on or off. */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /** The time shown under the refresh hint ("last updated"). */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    // ------------------------------------------------------------------ refresh

    /** Opens the header in its refreshing state at once and calls onRefresh. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (pullRefreshEnabled) {
            header.setState(XListViewHeader.STATE_REFRESHING);
            header.setVisiableHeight(headerHeight());
            setSelection(0);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * Like {@link #startRefresh()}, but after the next layout pass and with the header sliding
     * open, as a user's pull would leave it.
     */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    return;
                }
                refreshing = true;
                if (pullRefreshEnabled) {
                    header.setState(XListViewHeader.STATE_REFRESHING);
                    setSelection(0);
                    int from = header.getVisiableHeight();
                    scrollTarget = TARGET_HEADER;
                    scroller.startScroll(0, from, 0, headerHeight() - from, SCROLL_BACK_DURATION);
                    startScrollBack();
                }
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /** Ends a refresh: the header closes. */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    // ------------------------------------------------------------------ load more

    private void startLoadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /** Ends a load-more: the footer shows its hint again. */
    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /** Ends a load-more and tells the user that there is no more to load. */
    public void stopLoadMoreAtEnd() {
        loadingMore = false;
        pullLoadEnabled = false;
        showLoadFinished();
    }

    /**
     * Shows the footer with the end-of-list text ("no data" when the list is empty), not
     * clickable. A later setPullLoadEnable(true) brings back the load-more hint.
     */
    public void showLoadFinished() {
        footer.setOnClickListener(null);
        footer.show();
        ListAdapter adapter = getAdapter();
        int rows = adapter == null ? 0 : adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount();
        footer.showEndText(rows > 0 ? R.string.xlistview_footer_hint_info_over
                : R.string.xlistview_footer_hint_info_null);
    }

    // ------------------------------------------------------------------ pulling

    private void updateHeaderHeight(float delta) {
        header.setVisiableHeight((int) delta + header.getVisiableHeight());
        if (!refreshing) {
            header.setState(header.getVisiableHeight() > headerHeight()
                    ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
        }
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = header.getVisiableHeight();
        if (height == 0) {
            if (!refreshing) {
                header.setState(XListViewHeader.STATE_NORMAL);
            }
            return;
        }
        int full = headerHeight();
        // while refreshing the header rests fully open; a header not yet fully open stays as it is
        if (refreshing && height <= full) {
            return;
        }
        int to = refreshing ? full : 0;
        scrollTarget = TARGET_HEADER;
        scroller.startScroll(0, height, 0, to - height, SCROLL_BACK_DURATION);
        startScrollBack();
    }

    private void updateFooterHeight(float delta) {
        int margin = footer.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !loadingMore) {
            footer.setState(margin > PULL_LOAD_DISTANCE
                    ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
        }
        footer.setBottomMargin(margin);
    }

    private void resetFooterHeight() {
        int margin = footer.getBottomMargin();
        if (margin > 0) {
            scrollTarget = TARGET_FOOTER;
            scroller.startScroll(0, margin, 0, -margin, SCROLL_BACK_DURATION);
            startScrollBack();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                // a new touch takes over from a header/footer still sliding back
                scroller.forceFinished(true);
                removeCallbacks(scrollBackStep);
                break;
            case MotionEvent.ACTION_MOVE: {
                float delta = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0
                        && (header.getVisiableHeight() > 0 || delta > 0)) {
                    updateHeaderHeight(delta / DRAG_RATE);
                } else if (pullLoadEnabled && getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getBottomMargin() > 0 || delta < 0)) {
                    updateFooterHeight(-delta / DRAG_RATE);
                }
                break;
            }
            default: {
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnabled && !refreshing
                            && header.getVisiableHeight() > headerHeight()) {
                        refreshing = true;
                        header.setState(XListViewHeader.STATE_REFRESHING);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (pullLoadEnabled && footer.getBottomMargin() > PULL_LOAD_DISTANCE) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void startScrollBack() {
        removeCallbacks(scrollBackStep);
        postOnAnimation(scrollBackStep);
    }

    /** One frame of the header or footer sliding back; it posts itself again until done. */
    private final Runnable scrollBackStep = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) {
                return;
            }
            if (scrollTarget == TARGET_HEADER) {
                header.setVisiableHeight(scroller.getCurrY());
                if (scroller.isFinished() && !refreshing && scroller.getCurrY() == 0) {
                    header.setState(XListViewHeader.STATE_NORMAL);
                }
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            }
        }
    };

    // ------------------------------------------------------------------ scroll listener proxy

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /** Told when the user asks for a refresh or for more rows. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
