/*
 * Checks the launcher's first screen with the newest posts. It also checks that a launch after an
 * earlier MainActivity was destroyed gives its tabs views in the new activity, not in the old one.
 */
package com.beldetra.momd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.beldetra.momd.fragment.TrackFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTestBase {

	@Test
	public void theLauncherShowsTheHomeTabWithTheNewestPosts() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof MainActivity);
		waitFor(() -> !texts(activity, R.id.names).isEmpty());

		// All shown texts in screen order: the app title, the three top tabs, the first row's
		// title and its category with duration, and the three bottom tabs last.
		List<String> texts = texts(activity, 0);
		assertEquals(Arrays.asList("极光影音", "最新", "搞笑", "创新"), texts.subList(0, 4));
		assertEquals("回家", texts.get(4));
		assertEquals("广告  &  22‘29", texts.get(5));
		assertEquals(Arrays.asList("首页", "分类", "系列"), texts.subList(texts.size() - 3, texts.size()));
	}

	@Test
	public void aStartAfterTheLastOneEndedMakesItsOwnTabs() throws Exception {
		// An earlier MainActivity runs its whole life first, leaving its fragments behind in the
		// static fields.
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		Activity activity = launch();
		// The 系列 tab's view must belong to the new activity.
		assertSame(activity, TrackFragment.trackFragment.getView().getContext());
	}
}
