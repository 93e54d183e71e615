/*
 * Builds the outgoing-call screen on the same scheme. initViews inflates a layout by resource
 * name, fetches each child through ResourceHelper by name and stores it, and setters update name,
 * head image, status text and button visibility. Taps are forwarded to the LoginViewCallback given
 * by setCallBack, which must be set before any button is pressed. Mute and speaker keep their
 * state as an Integer tag, 1 or 0, that the click handlers read and flip.
 */
package com.yx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.core2.SdkConfig;
import com.yx.util.ResourceHelper;

@SuppressLint("NewApi")
public class OutCallView extends RelativeLayout {

	private static final String TAG = SdkConfig.usdkTag;
	private ResourceHelper resourceHelper;
	private View contentView = null;
	private Context context;

	private CircleImageView headView = null;
	private LinearLayout muteLayout = null;
	private LinearLayout hangupLayout = null;
	private TextView hangupTextView = null;
	private LinearLayout answerLayout = null;
	private LinearLayout speakerLayout = null;
	private ImageView muteIcon = null;
	private ImageView speakerIcon = null;
	private TextView nameView = null;
	private TextView inCallTimeView = null;
	/**
	 * Stored as Integer tags on muteLayout and speakerLayout; only STATE_ON is tested, so any
	 * other value is handled as off.
	 */
	private static int STATE_ON = 1; // 静音和免提状态
	private static int STATE_OFF = 0;
	private LoginViewCallback callback;
	private View netErrorLayout = null;

	// 是否显示网络正在连接的UI
	private boolean visibleNetState;

	/** crm信息相关 */
	private View crmLayout;
	private TextView crmInfoView;

	/**
	 * initViews fills every view field and attaches the listeners before the constructor returns.
	 */
	public OutCallView(Context context) {
		super(context);
		initViews(context);
	}

	private void setClickListeners() {
		answerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The connecting text is shown before the callback learns of the tap.
				setAnswerState();
				callback.onLoginClick();// 接收电话
			}
		});
		hangupLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onGetCodeClick();
			}
		});

		// 静音
		muteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unboxing relies on the Integer tag set in initViews; a null tag would throw.
				int tag = (Integer) muteLayout.getTag();
				// Example: tag 1 shows the sel icon, stores 0 and calls setCodeEnabled(true); the
				// following click reverses this with the nor icon, tag 1 and
				// setCodeEnabled(false).
				if (STATE_ON == tag) {
					muteIcon.setBackgroundResource(resourceHelper.getDrawableId(
							context, "uxin_call_sdk_incall_btn_mute_sel"));
					muteLayout.setTag(STATE_OFF);// 关闭
					callback.setCodeEnabled(true);
				} else {
					muteIcon.setBackgroundResource(resourceHelper.getDrawableId(
							context, "uxin_call_sdk_incall_btn_mute_nor"));
					muteLayout.setTag(STATE_ON);// 打开
					callback.setCodeEnabled(false);
				}
			}
		});

		// 免提
		speakerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setSpeakerImagePlugIn may store any int; for tag 0 or 2 the else branch runs,
				// showing the nor icon, storing 1 and calling setLoginEnabled(false).
				int tag = (Integer) speakerLayout.getTag();
				if (STATE_ON == tag) {
					speakerIcon.setBackgroundResource(resourceHelper
							.getDrawableId(context,
									"uxin_call_sdk_incall_btn_speaker_sel"));
					speakerLayout.setTag(STATE_OFF);// 关闭
					callback.setLoginEnabled(true);
				} else {
					speakerIcon.setBackgroundResource(resourceHelper
							.getDrawableId(context,
									"uxin_call_sdk_incall_btn_speaker_nor"));
					speakerLayout.setTag(STATE_ON); // 打开
					callback.setLoginEnabled(false);

				}
			}
		});
	}

	/**
	 * 初始化页面控件
	 * 
	 * @param context
	 */
	public void initViews(Context context) {
		this.context = context;
		resourceHelper = ResourceHelper.getInstance();
		// The lookups below search inside this inflated tree, so it must exist first.
		contentView = resourceHelper.inflateLayout(context,"uxin_call_sdk_activity_out_call");
		headView = (CircleImageView) resourceHelper.findViewByName(context,
				"uxin_call_sdk_iv_incall_head", contentView);
		nameView = (TextView) resourceHelper.findViewByName(context,
				"uxin_call_sdk_tv_incall_name", contentView);
		inCallTimeView = (TextView) resourceHelper.findViewByName(context,
				"uxin_call_sdk_tv_incall_time_state", contentView);

		muteLayout = (LinearLayout) resourceHelper.findViewByName(context,
				"uxin_call_sdk_layout_incall_mute", contentView);
		hangupLayout = (LinearLayout) resourceHelper.findViewByName(context,
				"uxin_call_sdk_layout_incall_hangup", contentView);
		answerLayout = (LinearLayout) resourceHelper.findViewByName(context,
				"uxin_call_sdk_layout_incall_answer", contentView);
		speakerLayout = (LinearLayout) resourceHelper.findViewByName(context,
				"uxin_call_sdk_layout_incall_speaker", contentView);

		muteIcon = (ImageView) resourceHelper.findViewByName(context,
				"uxin_call_sdk_iv_incall_mute", contentView);
		speakerIcon = (ImageView) resourceHelper.findViewByName(context,
				"uxin_call_sdk_iv_incall_speaker", contentView);
		crmLayout = resourceHelper.findViewByName(context,"uxin_call_sdk_call_layout_crm", contentView);
		// Looked up inside crmLayout, not contentView.
		crmInfoView = (TextView) resourceHelper.findViewByName(context,"uxin_call_sdk_call_crmInfo", crmLayout);
		crmLayout.setVisibility(GONE);
		netErrorLayout = resourceHelper.findViewByName(context,
				"uxin_call_sdk_layout_net_change_error", contentView);
		hangupTextView = (TextView) resourceHelper.findViewByName(context,
				"uxin_call_sdk_refuse_textview", contentView);

		// The button shows the hangup label from the start.
		String hangup = resourceHelper.getStringResource(context,
				"uxin_call_sdk_btn_text_hangup");
		hangupTextView.setText(hangup);

		// Tags go in before the listeners are attached, so the first tap finds an Integer to
		// unbox.
		speakerLayout.setTag(STATE_ON); // 刚进入页面设置免提为打开状态
		muteLayout.setTag(STATE_ON); // 刚进入页面设置静音为打开状态
		setClickListeners();
	}

	public View getContentView() {
		return (contentView == null ? null : contentView);
	}

	public ImageView getHeadView() {
		return headView;
	}

	public String getInCallTime() {
		return inCallTimeView.getText().toString();
	}

	public TextView getNameView() {
		return nameView;
	}

	/**
	 * 获取位置未知时默认给出的提示语
	 */
	public String getUserDefaultLocation() {
		return resourceHelper.getStringResource(context,
				"uxin_call_sdk_incall_no_unknown");// "位置未知"
	}

	public String getUserName() {
		return nameView.getText().toString();
	}

	public boolean getVisibleNetState() {
		return visibleNetState;
	}

	/**
	 * 显示连接中的提示，点击接听时也会执行
	 */
	public void setAnswerState() {
		// Also makes the line visible again in case setInCallTimeState hid it.
		inCallTimeView.setVisibility(View.VISIBLE);
		inCallTimeView.setText(resourceHelper.getStringResource(context,
				"uxin_call_sdk_incall_connecting")); // 连接中...
	}

	public void setCallBack(LoginViewCallback callback) {
		this.callback = callback;
	}

	public void setCallMessage(String message) {
		inCallTimeView.setVisibility(View.VISIBLE);
		inCallTimeView.setText(message);
	}

	/**
	 * 设置内容区显示的通话时间
	 */
	public void setInCallTime(String time) {
		// Changes the text only; if the line is GONE, the time stays unseen until
		// setInCallTimeState(1).
		inCallTimeView.setText(time);
	}

	/**
	 * 设置通话内容区的通话时间栏是否显示
	 * 
	 * @param type
	 *            (1为显示，其他为隐藏)
	 */
	public void setInCallTimeState(int type) {
		if (type == 1) { // 通话时间栏可显示
			inCallTimeView.setVisibility(View.VISIBLE);
		} else {
			inCallTimeView.setVisibility(View.GONE);
		}
	}

	public void setNetErrorLayout(int type) { // 控制网络出错提示是否显示
		// Reverse sense to setInCallTimeState: 0 shows the error layout and anything else hides
		// it.
		if (type == 0) {
			netErrorLayout.setVisibility(View.VISIBLE);
		} else {
			netErrorLayout.setVisibility(View.GONE);
		}
	}

	public void setRingMode() {// 拨号中模式
		// Hides the answer button only; mute and speaker visibility is unchanged.
		answerLayout.setVisibility(View.GONE);
	}

	public void setSpeakerImagePlugIn(int tag) {
		// Changes the foreground image, whereas the click handlers set the background; the tag
		// decides the next speaker click.
		speakerIcon.setImageResource(resourceHelper.getDrawableId(context,"uxin_call_sdk_incall_btn_speaker_nor"));
		speakerLayout.setTag(tag);
	}

	/**
	 * 设置用户头像
	 * 
	 * @param bitmap
	 */
	public void setUserHead(Bitmap bitmap) {
		headView.setImageBitmap(bitmap);
	}

	public void setUserName(String name) {
		nameView.setText(name);
	}

	/**
	 * 设置内容区域内网络正在连接的UI显不显示
	 */
	public void setVisibleNetState(boolean visibleNetState) {
		// The flag is stored even when false, and false leaves the existing status text untouched.
		this.visibleNetState = visibleNetState;
		if (visibleNetState) {
			String netStatusTip = resourceHelper.getStringResource(context,
					"uxin_call_sdk_incall_connecting");
			inCallTimeView.setText(netStatusTip); // 正在连接中....
		}
	}
}
