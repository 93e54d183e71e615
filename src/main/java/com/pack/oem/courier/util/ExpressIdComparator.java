/*
 * Sorts SpExpress items by expressId, trimmed and parsed as a long, largest first; an id that is
 * not a valid long makes the comparison throw.
 */
package com.pack.oem.courier.util;

import com.pack.oem.courier.bean.SpExpress;

import java.util.Comparator;

public class ExpressIdComparator implements Comparator<SpExpress> {
	// 按单号从大到小排序
	public int compareExpressIds(SpExpress o1, SpExpress o2) {
		return Long.compare(Long.parseLong(o2.expressId.trim()), Long.parseLong(o1.expressId.trim()));
	}
	@Override
	public int compare(SpExpress lhs, SpExpress rhs) {
		return compareExpressIds(lhs,rhs);
	}
}
