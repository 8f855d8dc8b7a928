/*
 * Holds page paths for the mobile site and joins them onto BASE_URL, adding any extra arguments as
 * slash-separated path segments.
 */
package com.beldetra.momd.utils;

public class MSiteUtil {

	public static final String BASE_URL = "http://m.carshop.example/";

	public static final String PRODUCT = "Product";
	public static final String SCHEME = "/page/myBuyCar.html";

	public static final String HELP_CENTER = "page/helpIndex.html";

	public static final String CLAUSE = "helpcenter_detail/1220";

	public static final String ACTIVITY_CAR = "Activity/More";

	public static final String ORDER_TRACKING = "carOrderList";

	public static final String ACCOUNT = "customerinfo";

	/**
	 * A non-empty url is trimmed and put after BASE_URL, and an empty one is left without the
	 * prefix. Each param is then added after a "/", so buildUrl(PRODUCT, "42") gives BASE_URL +
	 * "Product/42".
	 */
	public static String buildUrl(String url, String... param) {
		if (!StringUtil.isEmpty(url)) {
			url = BASE_URL + url.trim();
		}

		if (param != null && param.length > 0) {
			StringBuffer sb = new StringBuffer();
			sb.append(url);

			for (String p : param) {
				sb.append("/").append(p);
			}

			url = sb.toString();
		}

		return url;
	}
}
