/*
 * Shows one message in full: the body of the Message in the extras and a title taken from a
 * separate status string.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Message;

/**
 * 消息详细内容
 */
public class TextInfoDetailActivity extends PackActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_msg_detail_new);
		CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title);
		mTitleBar.setTitleBackgroundResource(R.color.new_title_background);
		mTitleBar.setTitleClickListener(this);
		// The message body goes in the platform text1 view; without the expected extras it stays
		// empty and the title keeps its layout value.
		TextView mTextView = (TextView) findViewById(android.R.id.text1);
		//获取传入的消息
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// Text and title are set only when the extras hold "velletec_data" (a Message). The
				// title comes from "velletec_status".
				if (bundle.containsKey("velletec_data")) {
					Message data = (Message) bundle
							.getSerializable("velletec_data");
					mTextView.setText(data.content);
					//设置标题为标题名
					mTitleBar.setCenterText(bundle.getString("velletec_status"));
				}
			}
		}
	}

}
