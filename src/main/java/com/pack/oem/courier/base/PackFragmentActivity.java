/*
 * Base activity that locks the screen to portrait and offers the same title-bar wiring as the
 * fragment base. initViews looks up the optional title views by id, and setListeners then attaches
 * their clicks.
 */
package com.pack.oem.courier.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.fragment.CompontUtilFragmentActivity;

/**
 * 自定义的ActivityActivity  实现自己的Title 及Title 上的按钮
 *
 */
public class PackFragmentActivity extends CompontUtilFragmentActivity {
    /**
     * Each stays null when the layout lacks its id.
     */
    protected ImageButton leftButton;
    protected ImageButton rightButton;
    protected TextView leftText;
    protected TextView rightText;
    protected TextView titleText;
    protected RelativeLayout titleLayout;

    protected void onPreInit() {
    }

    /**
     * Call after initViews. The left image and left text leave through exitPage, while the right
     * controls send their clicks to this activity's onClick.
     */
    protected void setListeners() {
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitPage();
                }
            });
        }
        if (leftText != null) {
            leftText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitPage();
                }
            });
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(this);
        }
        if (rightText != null) {
            rightText.setOnClickListener(this);
        }
    }

    /**
     * Fields are set only for ids found in the current content view, so setContentView has to run
     * first. The left title area is routed to onClick.
     */
    protected void initViews() {
        if (findViewById(ResourceIds.Id2.ibLeft) != null) {
            leftButton = (ImageButton) findViewById(ResourceIds.Id2.ibLeft);
        }
        if (findViewById(ResourceIds.Id2.ibRight) != null) {
            rightButton = (ImageButton) findViewById(ResourceIds.Id2.ibRight);
        }
        if (findViewById(ResourceIds.Id2.tvTitle) != null) {
            titleText = (TextView) findViewById(ResourceIds.Id2.tvTitle);
        }
        if (findViewById(ResourceIds.Id2.rlTitle) != null) {
            titleLayout = (RelativeLayout) findViewById(ResourceIds.Id2.rlTitle);
        }
        if (findViewById(ResourceIds.Id2.tvLeft) != null) {
            leftText = (TextView) findViewById(ResourceIds.Id2.tvLeft);
        }
        if (findViewById(ResourceIds.Id2.tvRight) != null) {
            rightText = (TextView) findViewById(ResourceIds.Id2.tvRight);
        }
        if (findViewById(ResourceIds.Id2.title_id_left) != null) {
            findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested right after the superclass onCreate, each time the activity is
        // created.
        super.onCreate(savedInstanceState);
        // 竖屏
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
