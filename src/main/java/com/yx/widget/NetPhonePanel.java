package com.yx.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yx.core.NetPhone;
import com.yx.util.ResourceHelper;

/**
 * The network phone screen's panel (layout activity_you_xin_net_phone): starts the SDK, shows who is
 * logged in, and offers login, a VoIP call and a callback call to the number typed in.
 */
public class NetPhonePanel extends LinearLayout {
    private EditText phoneInput;
    private TextView statusView;

    public NetPhonePanel(Context context) {
        super(context);
    }

    public NetPhonePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ResourceHelper help = ResourceHelper.getInstance();
        phoneInput = (EditText) help.findViewByName(getContext(), "yx_phone_input", this);
        statusView = (TextView) help.findViewByName(getContext(), "yx_status", this);
        help.findViewByName(getContext(), "yx_btn_login", this).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(NetPhone.loginIntent(getContext(), phoneInput.getText().toString().trim()));
            }
        });
        help.findViewByName(getContext(), "yx_btn_call", this).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = number();
                if (phone != null) {
                    NetPhone.dial(getContext(), phone);
                }
            }
        });
        help.findViewByName(getContext(), "yx_btn_callback", this).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = number();
                if (phone != null) {
                    getContext().startActivity(NetPhone.callbackIntent(getContext(), phone));
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NetPhone.init(getContext());
        showStatus();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            showStatus();
        }
    }

    private void showStatus() {
        if (NetPhone.isLoggedIn(getContext())) {
            statusView.setText("已登录：" + NetPhone.callerPhone(getContext()));
        } else {
            statusView.setText("未登录，请先用短信验证码登录");
        }
    }

    /** The typed number, or null (with a hint) when empty or not logged in. */
    private String number() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getContext(), "请输入电话号码", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!NetPhone.isLoggedIn(getContext())) {
            getContext().startActivity(NetPhone.loginIntent(getContext(), ""));
            return null;
        }
        return phone;
    }
}
