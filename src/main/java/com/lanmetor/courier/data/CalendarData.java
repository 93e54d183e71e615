/*
 * Fills label tables of years, month numbers and day numbers for the current year and the three
 * before it, built once on first use. ensureInitialized treats a null years[0] as not yet built,
 * and initTables sizes each month from its number and, for February, from isLeapYear.
 */
package com.lanmetor.courier.data;

import android.content.Context;

import java.util.Calendar;

public class CalendarData {
	public static String[] years = new String[4];

	// 定义12个月份数据
	public static String[][] months = new String[4][12];

	// 定义每个月份拥有的天数
	public static String[][][] days = new String[4][12][];

	public static void ensureInitialized(Context context) {
		// 判断是否已经初始化
		if (null == years[0]) {
			initTables(context);
		}
	}

	/** 判断当前年份是不是闰年 **/
	public static boolean isLeapYear(int year) {
		// A year divisible by 100 counts only if also divisible by 400, so 2000 is leap and 1900
		// is not.
		return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0);
	}

	private static void initTables(Context context) {
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);

		//定义当前年份以及以前的三个年份
		for (int i = 0; i < 4; i++, currentYear--) {
			// years[0] holds the current year and each later slot one year earlier.
			years[i] = String.valueOf(currentYear);
			for (int j = 0; j < months[i].length; j++) {
				months[i][j] = String.valueOf(j + 1);
			}
		}
		for (int i = 0; i < days.length; i++) {
			for (int j = 0; j < days[i].length; j++) {
				// The day count follows the month label parsed back here, not the index j.
				int month = Integer.parseInt(months[i][j]);
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					days[i][j] = new String[31];
				} else if (month == 4 || month == 6 || month == 9 || month == 11) {
					days[i][j] = new String[30];
				} else if (month == 2) {
					if (isLeapYear(Integer.parseInt(years[i]))) {
						days[i][j] = new String[29];
					} else {
						days[i][j] = new String[28];
					}
				}
				for (int k = 0; k < days[i][j].length; k++) {
					days[i][j][k] = String.valueOf(k + 1);
				}
			}
		}
	}

	/** 判断当前月份是不是长月 **/
	public static boolean isLongMonth(int month) {
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
				|| month == 10 || month == 12) {
			return true;
		} else {
			return false;
		}
	}
}
