/*
 * Stand-in for the maker's ad SDK (interstitial ads), which can't be had here: it keeps the calls
 * that the app makes and shows no ad.
 */
package com.beldetra.advert;

import android.app.Activity;
import android.content.Context;

public class TestMan {

	private static TestMan instance;

	public static TestMan getInstance(Context context, String appKey, String channel, int type) {
		if (instance == null) {
			instance = new TestMan();
		}
		return instance;
	}

	public void show(Activity activity) {
	}
}
