/*
 * Shows the courier's evaluation summary: onCreate binds five star views and the label container,
 * then requests label counts with tag 0. The reply sets the star row from "avgStar" and rebuilds
 * the label area from "labelCount". Each label becomes a TextView placed by margins inside a new
 * FrameLayout, and the labels wrap to a new row when the next one would pass the screen width.
 */
package com.pack.oem.courier.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的评价
 */
public class MyEvaluateActivity extends PackActivity {

	/**
	 * 评价标签的容器
	 */
	private RelativeLayout labelContainer;
	/**
	 * Filled in order, star 1 to star 5, by bindTitleViews; showStars relies on that order.
	 */
	private ArrayList<ImageView> starViews = new ArrayList<ImageView>();

	/**
	 * Lights the first avgStar stars: avgStar 3 selects indexes 0 to 2 and leaves 3 and 4 normal,
	 * 5 or more lights all of them, and 0 or less lights none.
	 */
	private void showStars(int avgStar) {
		for (int i = 0; i < starViews.size(); i++) {
			starViews.get(i)
					.setImageResource(
							(avgStar > i) ? ResourceIds.Drawable2.star_selected
									: ResourceIds.Drawable2.star_normal);
		}
	}

	private void showLabels(JSONArray labelCountArray) {
		// 先清除之前的标签
		labelContainer.removeAllViews();
		// 之后添加新的标签
		FrameLayout layout = buildLabelLayout(labelCountArray);
		labelContainer.addView(layout);
	}

	/**
	 * 查询标签的使用数据
	 */
	private void requestLabelCount() {
		RequestParams params = new RequestParams();
		// Stored in the inherited apiClient field; tag 0 routes the reply to the tag check in
		// onResponse.
		apiClient = new CourierRequest(this, this,
				ResourceIds.StringIds.process_wait,
				ResourceIds.StringIds.process_fail, 0);
		String url = getString(ResourceIds.StringIds.server_url)
				+ "/judge/queryLabelCount";
		apiClient.request(url, params);
	}

	@Override
	protected void bindTitleViews() {
		starViews.add((ImageView) findViewById(ResourceIds.Id2.ivStar1));
		starViews.add((ImageView) findViewById(ResourceIds.Id2.ivStar2));
		starViews.add((ImageView) findViewById(ResourceIds.Id2.ivStar3));
		starViews.add((ImageView) findViewById(ResourceIds.Id2.ivStar4));
		starViews.add((ImageView) findViewById(ResourceIds.Id2.ivStar5));
		labelContainer = (RelativeLayout) findViewById(ResourceIds.Id2.viewEvaluateWrap);
	}

	@Override
	public void onResponse(int tag, ResponseBean responseBean, boolean result) {
		if (tag == 0)
			if (result) {
				JSONObject responseJson = responseBean.getData();
				String avgStar = JsonUtils.getStringOrEmpty(responseJson,
						"avgStar");
				try{
					// A missing or non-integer value such as "4.5" throws here, and the catch then
					// shows zero stars.
					showStars(Integer.parseInt(avgStar));
				} catch(Exception e) {
					showStars(0);
					e.printStackTrace();
				}
				JSONArray labelCountArray = JsonUtils.getJsonArray(
						responseJson, "labelCount");
				showLabels(labelCountArray);
			}
	}
	
	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ResourceIds.Id2.title_id_left) {
			// 返回
			exitPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.my_evaluate_layout);
		// Binding comes first so starViews and labelContainer are set before any reply is handled.
		bindTitleViews();
		initData();
		bindClickListeners();
		// 请求标签的数据，并更新UI
		requestLabelCount();

	}

	/*
	 * 一些关于标签的预处理方法====================================================
	 */
	TextPaint textPaint = new TextPaint();

	/**
	 * 计算字符串所需显示的宽度
	 */
	public int measureTextWidth(String text) {
		int width = 0;
		// Uses the same 14sp size as the label TextViews, so measured widths match the rendered
		// text size.
		textPaint.setTextSize(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, getResources()
						.getDisplayMetrics()));
		width += (int) textPaint.measureText(text);
		return width;
	}

	/**
	 * 一次性将所有标签添加进来
	 */
	public FrameLayout buildLabelLayout(JSONArray labelArray) {
		int screenWidth = ViewUtils.getScreenWidth(getContext());

		// Converts dip values to pixels for the current screen density; both results are truncated
		// to int.
		int padding = ((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
						.getDisplayMetrics()));

		int labelHeight = ((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 35, getResources()
						.getDisplayMetrics()));

		FrameLayout layout = new FrameLayout(getContext());
		// 第一个标签与左上角相隔一个padding
		int lastY = padding;
		// lastX and lastY hold the top-left margin for the next label inside the FrameLayout.
		int lastX = padding;
		for (int i = 0; i < labelArray.length(); i++) {
			try {
				JSONObject labelObject = labelArray.getJSONObject(i);
				int resultCount = JsonUtils.getIntOrMinusOne(labelObject,
						"timesa");
				String labelName = JsonUtils.getStringOrEmpty(labelObject,
						"label_name");

				TextView labelItem = new TextView(getContext());
				labelItem.setSingleLine();
				// 未评价的标签不显示数字
				if (resultCount > 0) {
					labelItem.setSelected(true);
					labelItem.setTextColor(Color.WHITE);
					// Appends the count to the text, so name "fast" with count 3 becomes "fast
					// +3"; the width below is measured on this longer text.
					labelName += (" +" + resultCount);
				} else {
					labelItem.setSelected(false);
					labelItem.setTextColor(Color.DKGRAY);
				}
				labelItem
						.setBackgroundResource(ResourceIds.Drawable2.evaluate_bg_selector);

				labelItem.setText(labelName);
				labelItem.setGravity(Gravity.CENTER);
				labelItem.setEllipsize(TextUtils.TruncateAt.END);
				labelItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				labelItem.setPadding(padding, 0, padding, 0);
				String label = labelItem.getText().toString();

				// Reserves room for the label's own left and right padding plus one gap on each
				// side of it.
				int paddingWidth = padding * 4;
				int labelWidth = measureTextWidth(label);
				// A label too wide for one line is clamped so that its box plus margins fits the
				// screen; the END ellipsis then truncates the text.
				if (labelWidth + paddingWidth > screenWidth) {
					labelWidth = screenWidth - paddingWidth;
				}
				// 放不下时换到下一行
				if (lastX > padding && labelWidth + paddingWidth + lastX > screenWidth) {
					lastY = lastY + labelHeight + padding;
					lastX = 0 + padding;
				}
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						padding * 2 + labelWidth, labelHeight);
				params.setMargins(lastX, lastY, 0, 0);
				layout.addView(labelItem, params);
				// Advances past this box (text plus two paddings) and one padding gap.
				lastX = lastX + padding * 2 + labelWidth + padding;
			} catch (JSONException e) {
				// A bad entry is skipped and does not advance the position.
				e.printStackTrace();
			}
		}
		return layout;
	}
	/*
	 * 一些关于标签的预处理方法 END====================================================
	 */

}// end
