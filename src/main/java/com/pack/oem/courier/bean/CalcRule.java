/*
 * Fee rule for a collected cash amount: isAvailable checks whether an amount falls in the rule's
 * range, and calcPoundage multiplies the amount by the rate.
 */
package com.pack.oem.courier.bean;

import java.math.BigDecimal;

public class CalcRule {

	public RateType rateType;
	/**
	 * 扣点比例
	 */
	public String rate;


	public int latter;
	/**
	 * 代收货款 扣点需计算的 含Top
	 */
	public int top;

	/**
	 * min_value
	 */
	public int minv;
	/**
	 * max_value
	 */
	public int maxv;

	public CalcRule() {
	}

	public CalcRule(RateType rateType, String rate, int latter, int top, int minv, int maxv) {
		this.rateType=rateType;
		this.rate=rate;
		this.latter=latter;
		this.top=top;
		this.minv=minv;
		this.maxv=maxv;
	}

	/**
	 * Amounts up to latter give 0. For LTR the amount is first capped at top, while LR is not
	 * capped. Example: LTR, rate "0.01", latter 100, top 5000 and amount 8000 give 5000 x 0.01 =
	 * 50.0.
	 */
	public static double calcPoundage(CalcRule calcRule,double cashAmount) {
		double poundage = 0F;
		if (cashAmount <= calcRule.latter) {//大于latter才计算
			return 0;
		}
		if (CalcRule.RateType.LTR==calcRule.rateType&&cashAmount > calcRule.top) {// 大于top 就按top计算
			cashAmount = calcRule.top;
		}
		BigDecimal rateBigDecimal = new BigDecimal(cashAmount)
			.multiply(new BigDecimal(calcRule.rate));
		poundage = rateBigDecimal
			.doubleValue();
		return poundage;
	}


	/**
	 * Half-open range: minv is included and maxv excluded, so 100 passes when minv is 100 but
	 * fails when maxv is 100.
	 */
	public static boolean isAvailable(CalcRule calcRule,double cashAmount){

		return cashAmount >= calcRule.minv
				&&cashAmount<calcRule.maxv;
	}

	@Override
	public String toString() {
		return "CalcRule{" +
				"rateType=" + rateType +
				", rate='" + rate + '\'' +
				", latter=" + latter +
				", top=" + top +
				", minv=" + minv +
				", maxv=" + maxv +
				'}';
	}

	public enum RateType{
		LR,
		LTR
	}
}
