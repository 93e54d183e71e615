package com.ralsania.mode.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsania.mode.R;

/**
 * The load-more footer of {@link XListView} (and of the app's TitleAndXlistView). Its content
 * (layout {@code xlistview_footer}) shows a hint for {@link #STATE_NORMAL} (tap or pull up for
 * more), {@link #STATE_READY} (release to load) and {@link #STATE_LOADING} (a spinner), and an
 * end-of-list text. Pulling the list up past its end raises the content by a bottom margin
 * ({@link #setBottomMargin(int)}).
 */
public class XListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private View content;
    private ProgressBar progressBar;
    private TextView hint;

    public XListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        View root = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        addView(root);
        content = findViewById(R.id.xlistview_footer_content);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_footer_progressbar);
        hint = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
    }

    /** Shows the hint or spinner of {@code state}. */
    public void setState(int state) {
        hint.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hint.setVisibility(View.VISIBLE);
            hint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
                    : R.string.xlistview_footer_hint_normal);
        }
    }

    /** Shows a fixed text instead of a hint: the list has no more to load. */
    void showEndText(int textRes) {
        progressBar.setVisibility(View.INVISIBLE);
        hint.setVisibility(View.VISIBLE);
        hint.setText(textRes);
    }

    public void setBottomMargin(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.bottomMargin = height;
        content.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    /** Hides the footer: its content takes no room. */
    public void hide() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = 0;
        content.setLayoutParams(lp);
        content.setVisibility(View.GONE);
    }

    /** Shows the footer again after {@link #hide()}. */
    public void show() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
        content.setVisibility(View.VISIBLE);
    }
}
