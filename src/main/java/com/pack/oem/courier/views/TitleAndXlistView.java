/*
 * A ListView with pull-down refresh, pull-up load-more and a pinned summary panel drawn over its
 * top. Touch moves stretch the header's visible height or the footer's bottom margin by a damped
 * amount. On release, passing a threshold starts a refresh or a load and notifies the
 * XListViewListener. A Scroller then animates the stretched part back, and computeScroll copies
 * each frame into it. The list is its own registered scroll listener and forwards every callback
 * to the caller's listener. The summary panel is never added as a child, so it is measured, laid
 * out and drawn here by hand.
 */
package com.pack.oem.courier.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.RechardRecordEntity;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListViewFooter;
import com.ralsania.mode.view.xlistview.XListViewHeader;

public class TitleAndXlistView extends ListView implements
        AbsListView.OnScrollListener {
    /**
     * -1 means no baseline is set yet; the next touch event supplies one.
     */
    private float lastY = -1;// save event y

    private Scroller scroller;// used for scroll back

    private OnScrollListener scrollListener;// user's scroll listener

    // the interface to trigger refresh and load more.
    private XListViewListener listener;

    // -- header view
    private XListViewHeader header;
    // header view content, use it to calculate the Header's height. And hide it
    // when disable pull refresh.
    private RelativeLayout headerContent;
    private TextView headerTime;// header time
    /**
     * The height of the header content, read on the first global layout and 0 until then.
     * Releasing past this height starts a refresh.
     */
    private int headerHeight;// header height

    // -- footer view
    private XListViewFooter footer;
    // whether the footer view has been added to the list.
    private boolean footerAdded = false;

    // totalItemCount
    private int totalItems;
    // for mScroller, scroll back from header or footer.
    private int scrollTarget;
    // enable or disable pull down refresh feature.
    private boolean pullRefreshEnabled = true;
    // enable or disable pull up load more feature.
    private boolean pullLoadEnabled;
    // is refreshing.
    private boolean refreshing = false;
    // is loading more.
    private boolean loadingMore;

    /**
     * Inflated in setAdapter and null until then. updateTopView and bindRecord dereference it, so
     * setAdapter must have run first.
     */
    private View topView;

    public TitleAndXlistView(Context context) {
        super(context);
        initView(context);
    }

    public TitleAndXlistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleAndXlistView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void updateHeaderHeight(float delta) {
        header.setVisiableHeight((int) delta + header.getVisiableHeight());

        // While idle, the header gets state 1 once its visible height passes headerHeight, the
        // same point where a release starts a refresh, and state 0 below it. During a refresh the
        // state is left alone.
        if (pullRefreshEnabled && !refreshing) { // 未处于刷新状态，更新箭头
            if (header.getVisiableHeight() > headerHeight) {
                header.setState(1);
            } else {
                header.setState(0);
            }
        }
        setSelection(0); // 设置选择第一项
    }

    /**
     * initWithContext.
     *
     * @param context
     */
    private void initView(Context context) {
        // XListView need the scroll event, and it will dispatch the event to
        // user's listener (as a proxy).
        scroller = new Scroller(context, new DecelerateInterpolator());
        // init header view
        super.setOnScrollListener(this);
        header = new XListViewHeader(context);
        headerContent = (RelativeLayout) header
                .findViewById(ResourceIds.Id2.xlistview_header_content);
        headerTime = (TextView) header
                .findViewById(ResourceIds.Id2.xlistview_header_time);
        addHeaderView(header);
        // init footer view
        footer = new XListViewFooter(context);

        // init header height
        header.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Measured once; the listener then removes itself, so later header resizes
                        // never change headerHeight.
                        headerHeight = headerContent.getHeight();
                        getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });

    }

    private void notifyScrollListener() {
        if (scrollListener instanceof ListScrollListener) {
            ((ListScrollListener) scrollListener).onListScrolled(this);
        }
    }

    private void updateFooterHeight(float delta) {
        int height = footer.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !loadingMore) {
            // 50 px of margin is the same threshold onTouchEvent uses to start a load on release.
            // The state changes only while load-more is enabled and no load is running.
            if (height > 50) { // 上拉高度大于50
                footer.setState(1);
            } else {
                footer.setState(0);
            }
        }
        footer.setBottomMargin(height);
    }

    private void resetHeader() {
        int height = header.getVisiableHeight();
        if (height == 0){ // not visible.
            return;
        }
        // During a refresh, a header at or below headerHeight stays put. Otherwise, for example, a
        // refreshing height of 180 with headerHeight 120 animates by -60 to 120, and a height of
        // 80 with no refresh animates by -80 to 0.
        if (refreshing && height <= headerHeight) { // 刷新 or 隐藏
            return;
        }

        int destination = 0;
        if (refreshing && height > headerHeight) { // 刷新
            destination = headerHeight;
        }
        scrollTarget = 0;
        scroller.startScroll(0, height, 0, destination - height, 300);
        invalidate();
    }

    private void resetFooter() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            // scrollTarget 1 sends computeScroll frames to the footer margin, which always
            // animates back to 0.
            scrollTarget = 1;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 300);
            invalidate();
        }
    }

    private void startLoadMore() {
        // loadingMore blocks load triggers from dragging, and only setPullLoadEnable(true) clears
        // it.
        loadingMore = true;
        footer.setState(2);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * 更新顶部View
     */
    public void updateTopView() {
        View view = getChildAt(0);
        if (view != null) {
            int bottom = view.getBottom();
            int topHeight = topView.getMeasuredHeight();
            int top = 0;
            // Pushes the panel up as the first visible row scrolls away. Example: with a panel
            // height of 100 and a first-child bottom of 60, the panel's top goes to -40; at a
            // bottom of 100 or more it sits at 0.
            if (bottom < topHeight) {
                top = bottom - topHeight;
            }
            topView.layout(0, top, topView.getMeasuredWidth(), top
                    + topView.getMeasuredHeight());
        }
    }

    /**
     * Fills the panel's text views from entity, skipping this when entity is null, then lays the
     * panel out at the top in either case.
     */
    public void bindRecord(RechardRecordEntity entity) {
        // 设置头部显示数据
        if (entity != null) {
            TextView tvDate = (TextView) topView.findViewById(ResourceIds.Id2.search_time);
            TextView tvCashOut = (TextView) topView.findViewById(ResourceIds.Id2.top_cash);
            TextView tvTotalOut = (TextView) topView.findViewById(ResourceIds.Id2.income_detail_total);
            TextView tvMoneyOut = (TextView) topView.findViewById(ResourceIds.Id2.income_detail_total_money);
            Logger.d("entity.getYearMonth()==" + entity.getYearMonth() + "--entity.getCashTOut()==="
                    + entity.getCashTOut() + "--entity.getTotalTOut()===" + entity.getTotalTOut() + "--entity.getMoneysTOut()=="
                    + entity.getMoneysTOut());
            tvDate.setText(entity.getYearMonth());
            String totalTOut = entity.getTotalTOut();
            tvTotalOut.setText(totalTOut);
            tvCashOut.setText("100yuan");
            tvMoneyOut.setText("总计：23" + getContext().getResources().getString(
                    ResourceIds.StringIds.money_unit));
        }
        topView.layout(0, 0, topView.getMeasuredWidth(), topView
                .getMeasuredHeight());
    }

    @Override
    public void computeScroll() {
        // Each frame writes the scroller's current y into the part scrollTarget names.
        // postInvalidate brings the next frame until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (topView != null) {
            // Drawn after the rows so the panel covers them; because it is not a child, this is
            // the only place it is drawn.
            drawChild(canvas, topView, getDrawingTime());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (topView != null) {
            topView.layout(0, 0, topView.getMeasuredWidth(), topView
                    .getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (topView != null) {
            // Measured with the list's own specs, since normal child measuring skips the panel.
            measureChild(topView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Cached for onTouchEvent, which compares the last visible position with totalItems - 1.
        this.totalItems = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float delta = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header branch runs when the top row is showing and the header is already
                // open or the finger moves down. Dividing by 1.8 damps the pull: for example, 90
                // px of finger travel adds 50 px of header.
                if ((getFirstVisiblePosition() == 0)
                        && ((header.getVisiableHeight() > 0) || (delta > 0))) {
                    updateHeaderHeight(delta / 1.8f);
                    notifyScrollListener();
                } else if ((getLastVisiblePosition() == totalItems - 1)
                        && ((footer.getBottomMargin() > 0) || (delta < 0))) {
                    updateFooterHeight(-delta / 1.8f);
                }
                break;
            default:
                lastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (pullRefreshEnabled && !refreshing
                            && (header.getVisiableHeight() > headerHeight)) {
                        // Past headerHeight with no refresh running, the list marks itself
                        // refreshing, sets header state 2 and notifies the listener. resetHeader
                        // then holds the header at headerHeight.
                        refreshing = true;
                        header.setState(2);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    resetHeader();
                }

                if (getLastVisiblePosition() == totalItems - 1) {
                    // invoke load more.
                    if (pullLoadEnabled && footer.getBottomMargin() > 50 && !loadingMore) {
                        startLoadMore();
                    }
                    resetFooter();
                }
                break;
        }
        // Every event still reaches ListView, so normal scrolling and item clicks keep working
        // alongside the pull handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Each call inflates a fresh panel, replacing any earlier one and the data bound to it.
        topView = LayoutInflater.from(getContext()).inflate(
                ResourceIds.Layout2.income_detail_item_top_layout, this, false);
        // Keeps repeated setAdapter calls from adding the footer twice.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    /**
     * enable or disable pull up load more feature.
     *
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // Disabling hides the footer and drops its click handler. Enabling clears loadingMore,
        // resets the footer state and makes a tap on the footer start a load, just as a pull does.
        if (!pullLoadEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            loadingMore = false;
            footer.show();
            footer.setState(0);
            // both "pull up" and "click" will invoke load more.
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * enable or disable pull down refresh feature.
     *
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        // Only the content's visibility changes. Pulling still stretches the header, but with
        // refresh disabled no state change or refresh happens.
        if (!pullRefreshEnabled) { // disable, hide the content
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * stop refresh, reset header view.
     */
    public void stopRefresh() {
        // refreshing is cleared before resetHeader so the header collapses to 0 rather than being
        // held at headerHeight. While no refresh runs, this does nothing.
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
    }

    /**
     * set last refresh time
     *
     * @param time
     */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    /**
     * you can listen ListView.OnScrollListener or
     * this one. it will invoke onListScrolled when header/footer scroll back.
     */
    public interface ListScrollListener extends OnScrollListener {
        public void onListScrolled(View listView);
    }

    /**
     * implements this interface to get refresh/load more event.
     */
    public interface XListViewListener {
        /**
         * onRefresh fires on a release past headerHeight while no refresh is running. onLoadMore
         * fires from startLoadMore, which a pull-up release or a footer tap reaches.
         */
        public void onRefresh();

        public void onLoadMore();
    }

}
