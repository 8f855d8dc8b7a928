package com.beldetra.momd.app;

import android.app.Activity;

/**
 * Closes activities for the views that have no activity of their own at hand, such as HeadView.
 */
public class AppManager {

	private static AppManager instance;

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
		}
	}
}
