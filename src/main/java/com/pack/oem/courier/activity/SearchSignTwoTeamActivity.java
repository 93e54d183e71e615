/*
 * Lets the user pick a sign-in record date range, from preset buttons or two date pickers, then
 * validates it and queries the server for the first page of records. Preset buttons fill
 * beginDate/endDate through setDateRange and copy them into the two TextViews, while the pickers
 * write only the TextViews, so the views hold the range that gets submitted. A valid submit calls
 * requestSignList, whose reply returns to onResponse under request code queryType (4). The parsed
 * list, the total count and the range are then handed to SearchSignUpResultTwoTeamActivity.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SignStatus;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.data.CalendarData;
import com.lanmetor.courier.view.DatePickerPopup;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class SearchSignTwoTeamActivity extends PackActivity {

	/**
	 * Holds the records parsed from the latest reply; each reply replaces it rather than
	 * appending, and it is passed whole to the result screen.
	 */
	private ArrayList<SignStatus> signList;
	private TextView beginTimeView;
	private TextView endTimeView;
	private DatePickerPopup beginPicker;
	private DatePickerPopup endPicker;
	/**
	 * Set only by setDateRange as yyyy-MM-dd text; picker choices never touch these fields, so
	 * they can differ from what the views show.
	 */
	private String beginDate;
	private String endDate;

	/**
	 * 签到记录请求序列号
	 */
	private final int queryType = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.search_sign_up_record_two_team);
		signList = new ArrayList<>();

		// The layout must already be set, because bindTitleViews looks up the buttons and date
		// views in it.
		bindTitleViews();
	}

	/**
	 * Builds beginDate and endDate by hand as zero-padded yyyy-MM-dd strings from the current
	 * Calendar fields. Position 1 gives today for both ends, position 2 runs from the same day one
	 * month earlier to today, and position 4 covers the last seven days. Positions outside 1 to 4
	 * leave both fields unchanged.
	 */
	private void setDateRange(int position) {
		Calendar c = Calendar.getInstance();
		String currentYear = String.valueOf(c.get(Calendar.YEAR));
		int beginMonth = c.get(Calendar.MONTH) + 1;
		int beginDay = c.get(Calendar.DAY_OF_MONTH);

		// Padding depends on whether month and day are below 10; for example, 5 March 2024 becomes
		// 2024-03-05 for both ends.
		if (position == 1) {// 当天
			if (beginMonth < 10) {
				if (beginDay < 10) {
					beginDate = currentYear + "-0" + beginMonth + "-0"
							+ beginDay;
				} else {
					beginDate = currentYear + "-0" + beginMonth + "-"
							+ beginDay;
				}
			} else if (beginMonth >= 10) {
				if (beginDay < 10) {
					beginDate = currentYear + "-" + beginMonth + "-0"
							+ beginDay;
				} else {
					beginDate = currentYear + "-" + beginMonth + "-" + beginDay;
				}
			}
			endDate = beginDate;
		} else if (position == 2) {// 近一个月
			// For months 1 to 10 the previous month gets a leading zero, and January rolls back to
			// December of the previous year. For example, 15 January 2024 gives 2023-12-15 to
			// 2024-01-15. Months 11 and 12 take the unpadded else branch.
			if (beginMonth < 11) {
				if (beginMonth == 1) {
					if (beginDay < 10) {
						beginDate = (Integer.parseInt(currentYear) - 1) + "-12-0"
								+ beginDay;
						endDate = currentYear + "-0" + beginMonth + "-0"
								+ beginDay;
					} else {
						beginDate = (Integer.parseInt(currentYear) - 1) + "-12-"
								+ beginDay;
						endDate = currentYear + "-0" + beginMonth + "-"
								+ beginDay;
					}
				} else {
					if (beginDay < 10) {
						beginDate = currentYear + "-0" + (beginMonth - 1)
								+ "-0" + beginDay;
						endDate = currentYear + "-0" + beginMonth + "-0"
								+ beginDay;
						// In October the previous month 9 still needs the zero, but the end month
						// 10 must not have one, so endDate is rebuilt.
						if (beginMonth == 10) {
							endDate = currentYear + "-" + beginMonth + "-0"
									+ beginDay;
						}
					} else {
						// Days that may not exist in the previous month are clamped. A 29th or
						// 30th in March falls back to the end of February, and a 31st becomes 31
						// or 30 depending on CalendarData.isLongMonth for the previous month.
						switch (beginDay) {
						case 29:
						case 30:
							// Example: 30 March gives 02-28 in a year that isLeapYear rejects and
							// 02-29 in one it accepts.
							if (beginMonth == 3) {
								if (CalendarData
										.isLeapYear(Integer
												.parseInt(currentYear))) {
									beginDate = currentYear + "-0"
											+ (beginMonth - 1) + "-29";
								} else {
									beginDate = currentYear + "-0"
											+ (beginMonth - 1) + "-28";
								}
							} else {
								beginDate = currentYear + "-0"
										+ (beginMonth - 1) + "-" + beginDay;
							}
							break;
						case 31:
							if (beginMonth == 3) {
								if (CalendarData
										.isLeapYear(Integer
												.parseInt(currentYear))) {
									beginDate = currentYear + "-0"
											+ (beginMonth - 1) + "-29";
								} else {
									beginDate = currentYear + "-0"
											+ (beginMonth - 1) + "-28";
								}
							} else if (CalendarData
									.isLongMonth(beginMonth - 1)) {
								beginDate = currentYear + "-0"
										+ (beginMonth - 1) + "-31";
							} else {
								beginDate = currentYear + "-0"
										+ (beginMonth - 1) + "-30";
							}
							break;
						default:
							beginDate = currentYear + "-0" + (beginMonth - 1)
									+ "-" + beginDay;
							break;
						}
						endDate = currentYear + "-0" + beginMonth + "-"
								+ beginDay;
						if (beginMonth == 10) {
							endDate = currentYear + "-" + beginMonth + "-"
									+ beginDay;
						}
					}
				}
			} else {
				if (beginDay < 10) {
					beginDate = currentYear + "-" + (beginMonth - 1) + "-0"
							+ beginDay;
					endDate = currentYear + "-" + beginMonth + "-0" + beginDay;
				} else {
					beginDate = currentYear + "-" + (beginMonth - 1) + "-"
							+ beginDay;
					// 31 December has no November counterpart, so the start is clamped to 11-30.
					// November itself never has a 31st, so no other clamp is needed in this
					// branch.
					if (beginMonth == 12 && beginDay == 31) {// 十一月只有30天
						beginDate = currentYear + "-11-30";
					}
					endDate = currentYear + "-" + beginMonth + "-" + beginDay;
				}
			}
		}else if (position == 3) {// 近三个月
			if (beginMonth <= 3) {
				switch (beginMonth) {
				case 1:
					beginDate = (Integer.parseInt(currentYear) - 1) + "-10-";
					break;
				case 2:
					beginDate = (Integer.parseInt(currentYear) - 1) + "-11-";
					break;
				case 3:
					beginDate = (Integer.parseInt(currentYear) - 1) + "-12-";
					break;
				}
				if (beginDay < 10) {
					beginDate = beginDate + "0" + beginDay;
					endDate = currentYear + "-0" + beginMonth + "-0" + beginDay;
				} else {
					if(beginDay == 31){
						if(beginMonth == 2){
							beginDate = beginDate + "30";
						}else {
							beginDate = beginDate + beginDay;
						}
					}else {
						beginDate = beginDate + beginDay;
					}
					endDate = currentYear + "-0" + beginMonth + "-" + beginDay;
				}
			}else{
				if (beginDay < 10) {
					beginDate = currentYear + "-0" + (beginMonth - 3)
							+ "-0" + beginDay;
					if(beginMonth <10){
						endDate = currentYear + "-0" + beginMonth + "-0" + beginDay;
					}else {
						endDate = currentYear + "-" + beginMonth + "-0" + beginDay;
					}
				} else {
					switch (beginDay) {
						case 29:
						case 30:
							if (beginMonth == 5) {
								if (CalendarData
										.isLeapYear(Integer
												.parseInt(currentYear))) {
									beginDate = currentYear + "-0"
											+ (beginMonth - 3) + "-29";
								} else {
									beginDate = currentYear + "-0"
											+ (beginMonth - 3) + "-28";
								}
							} else {
								beginDate = currentYear + "-0"
										+ (beginMonth - 3) + "-" + beginDay;
							}
							break;
						case 31:
							if(beginMonth == 5){
								if (CalendarData
										.isLeapYear(Integer
												.parseInt(currentYear))) {
									beginDate = currentYear + "-0"
											+ (beginMonth - 3) + "-29";
								} else {
									beginDate = currentYear + "-0"
											+ (beginMonth - 3) + "-28";
								}
							}else if (CalendarData
									.isLongMonth(beginMonth - 3)) {
								beginDate = currentYear + "-0"
										+ (beginMonth - 3) + "-31";
							} else {
								beginDate = currentYear + "-0"
										+ (beginMonth - 3) + "-30";
							}
							break;
						default:
							beginDate = currentYear + "-0"
									+ (beginMonth - 3) + "-" + beginDay;
							break;
					}
					if(beginMonth <10){
						endDate = currentYear + "-0" + beginMonth + "-"
								+ beginDay;
					}else {
						endDate = currentYear + "-" + beginMonth + "-"
								+ beginDay;
					}
				}
			}
		}else if(position == 4){// 近七天
			// Subtracts seven days' worth of milliseconds from now and formats both instants, so
			// month and year rollover come from the Date formatting. For example, 5 March 2024
			// yields 2024-02-27 to 2024-03-05.
			long curTime = System.currentTimeMillis();
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd");
			beginDate = sdf.format(new Date(curTime - 1000l * 60 * 60 * 24*7));
			endDate = sdf.format(new Date(curTime));
		}
	}

	/**
	 * Each call builds a fresh CourierRequest tagged with queryType, so the reply reaches
	 * onResponse under that code. It sends the range with pageNo 1 and pageSize 30 to the
	 * /user/signCheck path of the configured server URL.
	 */
	private void requestSignList(String begin, String end) {
		apiClient = new CourierRequest(this, this,
				ResourceIds.StringIds.cost_for_sign_info_wait,
				ResourceIds.StringIds.cost_for_sign_info_fail, queryType);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("beginTime", begin);
		requestParams.addBodyParameter("endTime", end);
		requestParams.addBodyParameter("pageNo", "1");
		requestParams.addBodyParameter("pageSize", "" + 30);
		apiClient.request(getString(ResourceIds.StringIds.server_url)
				+ "/user/signCheck",
				requestParams);
	}

	private void refreshDateViews(){
		beginTimeView.setText(beginDate);
		endTimeView.setText(endDate);
	}
	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		findViewById(ResourceIds.Id2.search_income_month)
				.setOnClickListener(this);
		findViewById(ResourceIds.Id2.search_income_one)
				.setOnClickListener(this);
		findViewById(ResourceIds.Id2.search_income_three)
				.setOnClickListener(this);
		findViewById(ResourceIds.Id2.search_income_summit).setOnClickListener(
				this);
		findViewById(ResourceIds.Id2.search_income_begin_rl)
				.setOnClickListener(this);
		findViewById(ResourceIds.Id2.search_income_end_rl).setOnClickListener(
				this);

		beginTimeView = (TextView) findViewById(ResourceIds.Id2.search_income_begin);
		endTimeView = (TextView) findViewById(ResourceIds.Id2.search_income_end);
	}

	@Override
	public void onResponse(int requestCode, ResponseBean bean, boolean success) {
		switch (requestCode) {
		case queryType:
            Logger.d("签到查询成！！！");
            String signCount = "";
            // If totalCount can't be read, the JSONException is only printed and an empty count
            // string is sent on.
            try {
                signCount = bean.getData().getString("totalCount");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The signList array is extracted as JSON text and deserialized through a TypeToken,
            // because a generic List type can't be expressed as a plain class literal.
            String signInfo = JsonHelper.getInstance().getString(bean.getData().toString(), "signList");
			Type type = new TypeToken<List<SignStatus>>(){}.getType();
			signList = new Gson().fromJson(signInfo, type);

			//签到列表
			Intent intent = new Intent(this,
					SearchSignUpResultTwoTeamActivity.class);
			// The range is read from the views rather than from beginDate/endDate, because picker
			// choices update only the views.
			intent.putExtra("beginTime", beginTimeView.getText().toString()
					.trim());
			intent.putExtra("endTime",
					endTimeView.getText().toString().trim());
			intent.putExtra("count", signCount);
			intent.putParcelableArrayListExtra("check_datas", signList);
			launch(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ResourceIds.Id2.search_income_month) {
			setDateRange(1);
			refreshDateViews();
		} else if (v.getId() == ResourceIds.Id2.search_income_one) {
			setDateRange(4);
			refreshDateViews();
		} else if (v.getId() == ResourceIds.Id2.search_income_three) {
			setDateRange(2);
			refreshDateViews();
		} else if (v.getId() == ResourceIds.Id2.search_income_summit) {
			try {
				String beginTime = beginTimeView
						.getText().toString().trim();
				// Checks run in order, and the first failure shows its toast and stops: empty
				// begin, begin containing the history_search_all text, then the same two checks
				// for end.
				if (beginTime.equals("")) {
					showShortToast(getString(ResourceIds.StringIds.search_select_begin_time));
				} else if (beginTime
						.contains(getString(ResourceIds.StringIds.history_search_all))) {// 全部
					showShortToast(getString(ResourceIds.StringIds.search_income_fail_begin_time));
				} else {
					String endTime = endTimeView.getText()
							.toString().trim();
					if (endTime.equals("")) {
						showShortToast(getString(ResourceIds.StringIds.search_select_end_time));
					} else if (endTime
							.contains(getString(ResourceIds.StringIds.history_search_all))) {// 全部
						showShortToast(getString(ResourceIds.StringIds.search_income_fail_end_time));
					} else {

						// Both dates parse to local midnight, so today passes the
						// not-in-the-future check: 2024-03-05 parses to the start of that day,
						// which is before the current time.
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						long begin_time = sdf.parse(beginTime)
								.getTime();
						long end_time = sdf.parse(endTime)
								.getTime();
						long currentTime = System
								.currentTimeMillis();
						if (begin_time > currentTime) {
							showShortToast(getString(ResourceIds.StringIds.search_income_fail_begin_time));
						} else if (end_time > currentTime) {
							showShortToast(getString(ResourceIds.StringIds.search_income_fail_end_time));
						} else if (end_time < begin_time) {
							showShortToast(getString(ResourceIds.StringIds.search_fail_end_start_time));
						} else {
							requestSignList(
									beginTimeView.getText().toString()
											.trim(),
									endTimeView.getText().toString()
											.trim());
						}
					}
				}
			} catch (ParseException e) {
				// Text that isn't yyyy-MM-dd ends here with only a printed stack trace, so no
				// toast appears and no request is sent.
				e.printStackTrace();
			}
		} else if (v.getId() == ResourceIds.Id2.search_income_begin_rl) {
			// Each picker is created on its first tap and reused afterward; its callback writes
			// the chosen date string straight into its view.
			if (beginPicker == null) {
				beginPicker = new DatePickerPopup(this,
						new StringCallback() {

							@Override
							public void onResult(String date) {
								beginTimeView.setText(date);
							}
						});
			}
			beginPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		} else if (v.getId() == ResourceIds.Id2.search_income_end_rl) {
			if (endPicker == null) {
				endPicker = new DatePickerPopup(this, new StringCallback() {

					@Override
					public void onResult(String date) {
						endTimeView.setText(date);
					}
				});
			}
			endPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		}
	}
}
