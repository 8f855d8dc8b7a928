/*
 * Stand-in for the maker's ad SDK (banner view), which can't be had here: an empty view that
 * shows no ad and takes no room.
 */
package com.beldetra.outban;

import android.content.Context;
import android.view.View;

public class BanView extends View {

	public BanView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
