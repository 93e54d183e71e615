package com.ralsania.mode.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsania.mode.R;

/**
 * The pull-down header of {@link XListView} (and of the app's TitleAndXlistView). It is as tall
 * as the list has been pulled ({@link #setVisiableHeight(int)}); its content (layout
 * {@code xlistview_header}) sits at its bottom and shows an arrow and a hint for the states
 * {@link #STATE_NORMAL} (pull to refresh), {@link #STATE_READY} (release to refresh) and
 * {@link #STATE_REFRESHING} (a spinner).
 */
public class XListViewHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    private View container;
    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView hint;
    private int state = STATE_NORMAL;

    public XListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        container = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        // the header starts hidden: no height at all
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
        hint = (TextView) findViewById(R.id.xlistview_header_hint_textview);
    }

    /** Shows the arrow, spinner and hint of {@code newState}. */
    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        if (newState == STATE_REFRESHING) {
            arrow.clearAnimation();
            arrow.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            hint.setText(R.string.xlistview_header_hint_refreshing);
        } else {
            arrow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            if (newState == STATE_READY) {
                arrow.animate().rotation(180f).setDuration(180).start();
                hint.setText(R.string.xlistview_header_hint_ready);
            } else {
                arrow.animate().rotation(0f).setDuration(180).start();
                hint.setText(R.string.xlistview_header_hint_normal);
            }
        }
        state = newState;
    }

    /** Sets how much of the header shows, in pixels (negative counts as 0). */
    public void setVisiableHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            container.setLayoutParams(lp);
        }
    }

    public int getVisiableHeight() {
        return container.getLayoutParams().height;
    }
}
