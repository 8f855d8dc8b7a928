/*
 * The back arrow of a head bar, inflated with an activity as its context and never attached to its
 * window, must finish that activity.
 */
package com.beldetra.momd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HeadViewTest extends AppTestBase {

	@Test
	public void theBackButtonFinishesItsActivity() {
		Activity activity = Robolectric.buildActivity(com.beldetra.momd.app.EmployeeSearchActivity.class).setup().get();
		View bar = LayoutInflater.from(activity).inflate(R.layout.activity_employee_main_fram, null);
		bar.findViewById(R.id.iv_headview_goback).performClick();
		assertTrue(activity.isFinishing());
	}
}
