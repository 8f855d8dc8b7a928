/*
 * Drives the 分类 and 系列 tabs by tapping, as a user does. The categories grid opens a category
 * screen whose list pages and refreshes, and the series list opens a series screen whose episodes
 * open the player. Each step taps a shown text, then takes the activity just asked for with
 * startNext and asserts its texts and row counts. A list's row count is its posts plus one footer
 * row, so 11 rows means a first page of ten.
 */
package com.beldetra.momd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.VideoView;

import com.beldetra.momd.app.EmployeeSearchActivity;
import com.beldetra.momd.fragment.ToolsFragment;
import com.beldetra.momd.fragment.TrackFragment;
import com.beldetra.momd.fragment.XiTestActivity;

import org.junit.Test;

import java.util.Arrays;

public class CategoriesAndSeriesTest extends AppTestBase {

	@Test
	public void aCategoryOfTheCategoriesTabOpensItsScreen() throws Exception {
		Activity home = launch();
		tap(home.getWindow().getDecorView(), "分类");
		RecyclerView grid = (RecyclerView) ToolsFragment.toolsFragment.getView().findViewById(R.id.my_list_view_tourst);
		// The grid fills asynchronously, so its names are only read once four are bound.
		waitFor(() -> texts(grid, R.id.names).size() >= 4);
		assertEquals(Arrays.asList("#创新#", "#搞笑#", "#动画#", "#纪录#"), texts(grid, R.id.names).subList(0, 4));
		// A pull reloads the first load alone, which brings the grid back to 7 rows.
		pullToRefresh(grid, 7);

		tap(grid, "#搞笑#");
		// The category screen is started from home itself, so startNext reads home's next started
		// intent.
		EmployeeMainActivity screen = startNext(home, EmployeeMainActivity.class);
		// The header shows the category without the # marks that the grid adds around it.
		assertEquals("搞笑", texts(screen, R.id.lin_name).get(0));
		RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_list_view_tourst);
		waitFor(() -> rows(list) == 11 && texts(list, R.id.names).size() > 2);
		// The duration is 3725 seconds: 3600 give the hour 01, 120 the minutes 02 and 5 the
		// seconds 05.
		assertEquals("搞笑  &  01‘02‘‘05", texts(list, R.id.contents).get(2));
		scrollToFooter(list);
		// scrollToFooter already bounds the growth to ten rows; this wait pins page two at 21
		// rows.
		waitFor(() -> rows(list) == 21);
		pullToRefresh(list, 11);

		screen.findViewById(R.id.jump_search).performClick();
		// The search screen is only asked for here; just the class in its intent is checked.
		assertEquals(EmployeeSearchActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.back_home).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aSeriesOfTheSeriesTabListsItsEpisodesAndPlaysOne() throws Exception {
		Activity home = launch();
		tap(home.getWindow().getDecorView(), "系列");
		RecyclerView list = (RecyclerView) TrackFragment.trackFragment.getView().findViewById(R.id.my_list_view_tourst);
		// Waiting for an update hint as well ensures row 0 is bound before its texts are read.
		waitFor(() -> rows(list) == 11 && !texts(list, R.id.tishi).isEmpty());
		assertEquals("城市日记", texts(list, R.id.names).get(0));
		assertEquals("已更新至5集", texts(list, R.id.tishi).get(0));
		scrollToFooter(list);
		// Page two adds only two rows here, so the series list ends at 13 rows.
		waitFor(() -> rows(list) == 13);
		pullToRefresh(list, 11);

		tap(list, "城市日记");
		XiTestActivity series = startNext(home, XiTestActivity.class);
		assertEquals("城市日记", texts(series, R.id.lin_name).get(0));
		ListView episodes = (ListView) series.findViewById(R.id.my_list_view_tourst);
		// the episodes of both groups of the series, in one list
		waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getCount() == 5);
		waitFor(() -> texts(series, R.id.title).size() >= 2);
		assertEquals(Arrays.asList("第1集  城市日记1", "第2集  城市日记2"), texts(series, R.id.title).subList(0, 2));
		assertEquals("更新时间2016-02-04", texts(series, R.id.time).get(0));
		assertEquals("06‘37", texts(series, R.id.info2).get(0));

		// tap only finds views that are on screen, so the list first scrolls to the fourth
		// episode.
		episodes.setSelection(3);
		tap(series.getWindow().getDecorView(), "第4集  城市日记4");
		// peekNextStartedActivity leaves the intent in place for startNext to take.
		waitFor(() -> shadowOf(series).peekNextStartedActivity() != null);
		MediaPlayDetailsActivity details = startNext(series, MediaPlayDetailsActivity.class);
		// The details title joins the episode number and name with a hyphen, while the list used
		// two spaces.
		assertEquals(Arrays.asList("返回", "第4集-城市日记4", "类型：纪录"), texts(details, 0).subList(0, 3));
		assertEquals("城市日记：每周更新的系列短片。", texts(details, R.id.introduction2).get(0));
		VideoView player = (VideoView) details.findViewById(R.id.videoView);
		assertEquals("http://app.vmoiver.com/video/series/104.mp4", shadowOf(player).getVideoURIString());
	}
}
