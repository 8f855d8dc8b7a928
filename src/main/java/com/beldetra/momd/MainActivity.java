/*
 * Adds three fragments to one container when the activity is created and keeps exactly one of them
 * visible. The first shows at start, and each bottom-bar check shows one and hides the other two.
 */
package com.beldetra.momd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.beldetra.momd.fragment.HallInfoFragment;
import com.beldetra.momd.fragment.ToolsFragment;
import com.beldetra.momd.fragment.TrackFragment;

/**
 * The launcher: the home, categories and series tabs, one shown at a time from the bottom bar.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	private Fragment[] fragments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		fragments = new Fragment[] { HallInfoFragment.getInstance(),
				ToolsFragment.getInstance(defaultErrorListener),
				TrackFragment.getInstance(defaultErrorListener) };
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : fragments) {
			transaction.add(R.id.container, fragment);
		}
		// All three are added up front, so later switches only show and hide them, and their views
		// are not rebuilt.
		transaction.hide(fragments[1]).hide(fragments[2]).commit();

		((RadioGroup) findViewById(R.id.bottom_bar)).setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the two named buttons falls back to fragments[0].
		Fragment shown = checkedId == R.id.search_rbn ? fragments[1]
				: checkedId == R.id.goods_track_rbn ? fragments[2] : fragments[0];
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Every fragment is set in the same transaction, so whichever fragment was showing before
		// ends up hidden, however many checks came first.
		for (Fragment fragment : fragments) {
			if (fragment == shown) {
				transaction.show(fragment);
			} else {
				transaction.hide(fragment);
			}
		}
		transaction.commit();
	}
}
