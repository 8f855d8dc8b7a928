/*
 * buildUrl trims the path, puts the base before it and adds each parameter after a slash.
 */
package com.beldetra.momd;

import static org.junit.Assert.assertEquals;

import com.beldetra.momd.utils.MSiteUtil;

import org.junit.Test;

public class MSiteUtilTest {

	@Test
	public void buildUrlJoinsTheBaseThePathAndEachParam() {
		assertEquals(MSiteUtil.BASE_URL + "Product", MSiteUtil.buildUrl(" Product "));
		// ORDER_TRACKING yields the carOrderList path; "7" and "paid" follow it in order.
		assertEquals(MSiteUtil.BASE_URL + "carOrderList/7/paid",
				MSiteUtil.buildUrl(MSiteUtil.ORDER_TRACKING, "7", "paid"));
		// An empty path gets no base.
		assertEquals("/7", MSiteUtil.buildUrl("", "7"));
	}
}
