/*
 * Side menu showing the courier's name, avatar and unread-message badge, with entries that open
 * user center, messages, feedback and history. Logout and exit both call /user/layout with
 * different request codes. onResponse then either clears auto-login, opens the login screen and
 * exits the page, or detaches the host. The badge is refreshed on every resume and every push.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.HistoryExpressFragmentActivity;
import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.activity.ResponseFragmentActivity;
import com.pack.oem.courier.activity.UserCenterActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.circleimageview.CircleImageView;
import com.lanmetor.courier.bean.Message;

public class LeftFragment extends PackFragment {

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    TextView addressView, msgCountView;
    CircleImageView avatarView;
    private TextView nameView;

    private void updateMsgCount() {
        // Example: a count of 150 shows "99+"; a count of 0 or less hides the badge.
        if (MsgReceiver.msgCount >= 100) {
            msgCountView.setText("99+");
        } else {
            msgCountView.setText("" + MsgReceiver.msgCount);
        }
        msgCountView.setVisibility(MsgReceiver.msgCount <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(int reqCode, ResponseBean result, boolean success) {
        // Acts on the request code whatever the success flag, so both branches run even when the
        // server call fails.
        switch (reqCode) {
            case 1:
                getSession().putBoolean(getContext(), "autoLogin", false);
                attachHost(this);
                openActivity(getActivity(), LoginActivity.class);
                exitPage();
                break;
            case 2 :
                attachHost((ActivityHost) null);
                break;
        }
    }

    @Override
    public boolean onPushMessage(Message message) {
        updateMsgCount();
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.slide_userHead || id == R.id.slide_userCenter) {
            openActivity(getActivity(), UserCenterActivity.class);
        }
        else if (id == R.id.slide_msgNotify) {
            openActivity(getActivity(), MsgNotifyFragmentActivity.class);
        }
        else if (id == R.id.slide_response) {
            openActivity(getActivity(), ResponseFragmentActivity.class);
        }
        else if (id == R.id.slide_history) {
            openActivity(getActivity(), HistoryExpressFragmentActivity.class);
        }
        else if (id == R.id.slide_sigin) {
            // Only shows a toast; nothing is sent.
            showShortToast("click Sigin in");
        }
        else if (id == R.id.slide_logout) {
            // autoLogin is cleared here before the request and again in the code 1 reply.
            getSession().putBoolean(getContext(), "autoLogin", false);
            CourierRequest request = new CourierRequest(this, this, R.string.dialog_wait_loginOut, R.string.dialog_fail_loginOut, 1);
            request.request(getString(R.string.server_url) + "/user/layout", new RequestParams());
        }
        else if (id == R.id.slide_exit) {
            // Same endpoint as logout, but code 2 only detaches the host, with no redirect to the
            // login screen.
            CourierRequest request = new CourierRequest(this, this, R.string.dialog_wait_loginOut, R.string.dialog_fail_loginOut, 2);
            request.request(getString(R.string.server_url) + "/user/layout", new RequestParams());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_slide_left_new, null);
        addressView = (TextView) findView(R.id.slide_address);
        msgCountView = (TextView) findView(R.id.slide_msgNotifyCount);
        findView(R.id.slide_userCenter).setOnClickListener(this);
        findView(R.id.slide_history).setOnClickListener(this);
        findView(R.id.slide_msgNotify).setOnClickListener(this);
        findView(R.id.slide_response).setOnClickListener(this);
        findView(R.id.slide_userHead).setOnClickListener(this);

        findView(R.id.slide_logout).setOnClickListener(this);
        findView(R.id.slide_exit).setOnClickListener(this);

        findView(R.id.slide_sigin).setOnClickListener(this);
        avatarView = (CircleImageView) findView(R.id.slide_userHead);
        // 显示信息
        nameView = (TextView) findView(R.id.main_left_name);
        // The name is set once when the view is created, so a later change to the courier's name
        // shows only after recreation.
        nameView.setText(CompontApplication.courier.realName);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String url = getSession().getString(getContext(), "last_user_header", "");
        // The image is reloaded only when the stored URL differs from the one the loader last
        // started for this view; "" is used when no URL is stored.
        if (!url.equals(imageLoader.getLoadingUriForView(avatarView))) {
            Logger.d("图片的url=" + url);
            imageLoader.displayImage(url, avatarView);
        }
        updateMsgCount();
    }
}
