/*
 * Stand-in for the maker's ad SDK (banner set-up), which can't be had here: it keeps the call
 * that the app makes and sets up nothing.
 */
package com.beldetra.outban;

import android.content.Context;

public class BaetMan {

	private static BaetMan instance;

	public static BaetMan getInstance(Context context, String appKey, String channel) {
		if (instance == null) {
			instance = new BaetMan();
		}
		return instance;
	}
}
