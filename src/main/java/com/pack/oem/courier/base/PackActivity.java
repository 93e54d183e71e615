/*
 * Base activity that fixes screens to portrait, registers with MsgReceiver for push messages while
 * it exists, and wires a shared title bar. bindTitleViews must run after the layout is set so its
 * lookups find the views. bindClickListeners then uses the fields it filled, sending the left
 * controls to exitPage and the right ones to onClick.
 */
package com.pack.oem.courier.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.callback.MessageHandler;

public class PackActivity extends CompontUtilActivity implements MessageHandler {

    protected RelativeLayout titleBar;
    protected ImageButton leftButton, rightButton;
    protected TextView titleText, leftText, rightText;

    /**
     * Each id is optional: a field stays null when the layout lacks that view.
     */
    protected void bindTitleViews()
    {
        if (findViewById(ResourceIds.Id2.ibLeft) != null) {
            leftButton = (ImageButton) findViewById(ResourceIds.Id2.ibLeft);
        }
        if (findViewById(ResourceIds.Id2.ibRight) != null)
        {
            rightButton = (ImageButton) findViewById(ResourceIds.Id2.ibRight);
        }
        if (findViewById(ResourceIds.Id2.tvTitle) != null)
        {
            titleText = (TextView) findViewById(ResourceIds.Id2.tvTitle);
        }
        if (findViewById(ResourceIds.Id2.rlTitle) != null)
        {
            titleBar = (RelativeLayout) findViewById(ResourceIds.Id2.rlTitle);
        }
        if (findViewById(ResourceIds.Id2.tvLeft) != null)
        {
            leftText = (TextView) findViewById(ResourceIds.Id2.tvLeft);
        }
        if (findViewById(ResourceIds.Id2.tvRight) != null)
        {
            rightText = (TextView) findViewById(ResourceIds.Id2.tvRight);
        }
        if (findViewById(ResourceIds.Id2.title_id_left) != null) {
            findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        }
    }

    protected void initData() {
    }

    /**
     * Returns false for every message.
     */
    @Override
    public boolean onPushMessage(Message msg) {
        return false;
    }

    protected void setTitleText(final String title)
    {
        if (titleText != null)
        {
            titleText.setText(title);
        }
    }

    protected void bindClickListeners()
    {
        if (leftButton != null)
        {
            leftButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    exitPage();
                }
            });
        }
        if (leftText != null)
        {
            leftText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    exitPage();
                }
            });
        }
        // Right-side clicks reach onClick, which here acts only on title_id_left, so in this class
        // they do nothing.
        if (rightButton != null)
        {
            rightButton.setOnClickListener(PackActivity.this);
        }
        if (rightText != null)
        {
            rightText.setOnClickListener(PackActivity.this);
        }
    }

    /**
     * Needs both rightText and rightButton bound, since it uses them without the null checks found
     * elsewhere.
     */
    protected void setRightText(final String title) {
        rightText.setText(title);
        rightText.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v)
    {
        if (v.getId() == ResourceIds.Id2.title_id_left) {
            exitPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Added in onCreate and removed in onDestroy, so the receiver holds the activity only for
        // its lifetime.
        MsgReceiver.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgReceiver.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
