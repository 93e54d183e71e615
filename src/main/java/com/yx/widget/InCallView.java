/*
 * Builds the incoming-call screen. initViews inflates a layout by resource name through
 * ResourceHelper, fetches each child view by name and keeps it in a field. The caller then drives
 * the screen through setters for name, head image, status text, hint and button visibility. Button
 * taps go to a LoginViewCallback, which must be set with setCallBack before any tap because every
 * listener calls it. Mute and speaker each keep their on/off state as an Integer tag, 1 or 0, that
 * the click handlers read and flip.
 */
package com.yx.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.core2.SdkConfig;
import com.yx.util.ResourceHelper;

@SuppressLint("NewApi")
public class InCallView extends RelativeLayout {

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
	 * Stored as the Integer tags of muteLayout and speakerLayout; the handlers test only for
	 * STATE_ON, so any other tag value counts as off.
	 */
	private static int STATE_ON = 1; // 静音和免提状态
	private static int STATE_OFF = 0;
	private LoginViewCallback callback;
	private View netErrorLayout = null;
	private TextView headHintText;
	//是否显示网络正在连接的UI
	private boolean visibleNetState;

	//crm信息相关
	private View crmLayout;
	private TextView crmInfoView;
	
	/**
	 * All view lookups and listeners are set up here, so every view field is filled when the
	 * constructor returns.
	 */
	public InCallView(Context context) {
		super(context);
		initViews(context);
	}

	private void setClickListeners() {
		answerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The status line switches to the connecting text before the callback hears about
				// the answer tap.
				setAnswerState();
				callback.onLoginClick();
			}
		});
		hangupLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onGetCodeClick();
			}
		});
		
		//静音
		muteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unboxing needs an Integer tag, which initViews sets and setControlTags may
				// replace; a null tag would throw here.
				int tag = (Integer) muteLayout.getTag();
				// Example: the first click sees tag 1, shows the sel icon, stores 0 and calls
				// setCodeEnabled(true); the next click sees 0, shows the nor icon, stores 1 and
				// calls setCodeEnabled(false).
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

		//免提
		speakerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same toggle as mute, but setSpeakerImagePlugIn can store any int; a tag of 2
				// counts as off, so the next click shows the nor icon, stores 1 and calls
				// setLoginEnabled(false).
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
	 * 根据通话结束的原因，返回对应的提示语
	 * 
	 * @param reason
	 *            结束原因，0-4以外的值按网络问题处理
	 */
	public String getHangupReason(int reason) {
		String tip = "";
		// Example: reason 3 gives the callee-hangup text, while 5 or -1 fall through to the
		// default network text.
		switch (reason) {
		case 0:
			tip =resourceHelper.getStringResource(context, "uxin_call_sdk_incall_caller_cancel"); // 主叫方取消；
			break;
		case 1:
			tip = resourceHelper.getStringResource(context, "uxin_call_sdk_incall_caller_hangup"); // 主叫方主动挂断
			break;
		case 2:
			tip = resourceHelper.getStringResource(context, "uxin_call_sdk_incall_callee_cancel");// 被叫方拒绝
			break;
		case 3:
			tip = resourceHelper.getStringResource(context, "uxin_call_sdk_incall_callee_hangup");// 被叫方主动挂断
			break;
		case 4:
			tip = resourceHelper.getStringResource(context, "uxin_call_sdk_incall_hangup_other");// 其它
			break;
		default:
			tip = resourceHelper.getStringResource(context, "uxin_call_sdk_incall_net_error_hangup");// 网络问题
			break;
		}
		return tip;
	}

	public void showInCallControls(){
		// Turns the ringing layout into the in-call layout; the VISIBLE set here undoes the GONE
		// applied by setControlTags.
		answerLayout.setVisibility(View.GONE);
		muteLayout.setVisibility(View.VISIBLE);
		speakerLayout.setVisibility(View.VISIBLE);
		hangupLayout.setGravity(Gravity.CENTER);	
	}
	
	public void setControlTags(int muteTag, int speakerTag){
		
		// Both buttons stay hidden until showInCallControls. The tags chosen here decide the first
		// click: for example, muteTag 0 makes the first mute tap pick the nor icon and call
		// setCodeEnabled(false).
		this.muteLayout.setVisibility(View.GONE);
		this.speakerLayout.setVisibility(View.GONE);
		muteLayout.setTag(muteTag);//静音按钮
		speakerLayout.setTag(speakerTag);//免提按钮
	}
	
	/**
	 * 初始化页面控件
	 * 
	 * @param context
	 */
	public void initViews(Context context) {
		this.context = context;
		resourceHelper = ResourceHelper.getInstance();
		// Every lookup below searches inside contentView, so inflation has to come first.
		contentView = resourceHelper.inflateLayout(context,"uxin_call_sdk_activity_in_call");
		headHintText = (TextView) resourceHelper.findViewByName(context,"uxin_call_sdk_tv_incall_tips", contentView);
		headView = (CircleImageView) resourceHelper.findViewByName(context,"uxin_call_sdk_iv_incall_head", contentView);
		nameView = (TextView) resourceHelper.findViewByName(context,"uxin_call_sdk_tv_incall_name", contentView);
		inCallTimeView = (TextView) resourceHelper.findViewByName(context,"uxin_call_sdk_tv_incall_time_state", contentView);

		muteLayout = (LinearLayout) resourceHelper.findViewByName(context, "uxin_call_sdk_layout_incall_mute", contentView);
		hangupLayout = (LinearLayout) resourceHelper.findViewByName(context, "uxin_call_sdk_layout_incall_hangup", contentView);
		answerLayout = (LinearLayout) resourceHelper.findViewByName(context, "uxin_call_sdk_layout_incall_answer", contentView);
		speakerLayout = (LinearLayout) resourceHelper.findViewByName(context, "uxin_call_sdk_layout_incall_speaker", contentView);

		muteIcon = (ImageView) resourceHelper.findViewByName(context,"uxin_call_sdk_iv_incall_mute", contentView);
		speakerIcon = (ImageView) resourceHelper.findViewByName(context,"uxin_call_sdk_iv_incall_speaker", contentView);
		netErrorLayout = resourceHelper.findViewByName(context,"uxin_call_sdk_layout_net_change_error", contentView);
		hangupTextView = (TextView) resourceHelper.findViewByName(context,"uxin_call_sdk_refuse_textview", contentView);
		// The button starts with the refuse label; setHangupTextViewInfo later swaps it for the
		// hangup label.
		String hangup =resourceHelper.getStringResource(context,"uxin_call_sdk_btn_text_refuse");
		hangupTextView.setText(hangup);

		crmLayout = resourceHelper.findViewByName(context,"uxin_call_sdk_call_layout_crm", contentView);
		// Searched within crmLayout rather than contentView.
		crmInfoView = (TextView) resourceHelper.findViewByName(context,"uxin_call_sdk_call_crmInfo", crmLayout);
		crmLayout.setVisibility(GONE);
		// Tags are set before the listeners are attached, so the first tap finds an Integer to
		// unbox.
		speakerLayout.setTag(STATE_ON); // 刚进入页面设置免提为打开状态
		muteLayout.setTag(STATE_ON); // 刚进入页面设置静音为打开状态
		setClickListeners();
	}

	/**
	 * 降低接听和挂断按钮的透明度
	 */
	public void dimAnswerAndHangup() {
		AnimatorSet animatorSet = new AnimatorSet();
		// Duration 0 makes alpha jump straight from 1.0 to 0.3, and with() starts both fades
		// together.
		ObjectAnimator answerFade = ObjectAnimator.ofFloat(answerLayout, "alpha",
				new float[] { 1.0F, 0.3F });
		answerFade.setDuration(0);
		ObjectAnimator hangupFade = ObjectAnimator.ofFloat(hangupLayout, "alpha",
				new float[] { 1.0F, 0.3F });
		hangupFade.setDuration(0);
		animatorSet.play(hangupFade).with(answerFade);
		animatorSet.start();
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
		return resourceHelper.getStringResource(context, "uxin_call_sdk_incall_no_unknown");// 位置未知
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
		// Also forces the line visible, since setInCallTimeState may have hidden it.
		inCallTimeView.setVisibility(View.VISIBLE);
		inCallTimeView.setText(resourceHelper.getStringResource(context,"uxin_call_sdk_incall_connecting")); // 连接中...
	}

	public void setCallBack(LoginViewCallback callback) {
		this.callback = callback;
	}

	public void setCallMessage(String message){
		inCallTimeView.setVisibility(View.VISIBLE);
		inCallTimeView.setText(message);
	}
	
	/**
	 * 将挂断的提示语显示在屏幕上
	 * 
	 * @param tip
	 *            ,提示语
	 * @param showTip
	 *            ，为true时才显示
	 */
	public void setHangUpTip(String tip, boolean showTip) {
		// Visibility is left alone, so a tip set while the line is GONE stays unseen until
		// setInCallTimeState(1).
		if (showTip) {
			inCallTimeView.setText(tip); // 显示对方挂断的理由
		}
	}

	public void setHangupTextViewInfo() {// 按钮文字设为挂断
		String hangup = resourceHelper.getStringResource(context,"uxin_call_sdk_btn_text_hangup");
		hangupTextView.setText(hangup);
	}
	
	public void setHeadHintMessage(String headHintTip){
		headHintText.setText(headHintTip);
	}
	
	/**
	 * 设置内容区显示的通话时间
	 */
	public void setInCallTime(String time) {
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
		// This is the opposite sense of setInCallTimeState: 0 shows the error layout and any other
		// value hides it.
		if (type == 0) {
			netErrorLayout.setVisibility(View.VISIBLE);
		} else {
			netErrorLayout.setVisibility(View.GONE);
		}
	}

	public void setRingMode() {// 拨号中模式
		// Only the answer button is hidden; mute and speaker keep their current visibility.
		answerLayout.setVisibility(View.GONE);
	}

	public void setSpeakerImagePlugIn(int tag) {
		// Sets the foreground image, while the click handlers change the background; the tag given
		// here decides which branch the next speaker click takes.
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
		// The flag is kept for getVisibleNetState even when false, and false leaves the current
		// status text as it is.
		this.visibleNetState = visibleNetState;
		if (visibleNetState) {
			String netStatusTip = resourceHelper.getStringResource(context,
					"uxin_call_sdk_incall_connecting");
			inCallTimeView.setText(netStatusTip); // 正在连接中....
		}
	}
}
