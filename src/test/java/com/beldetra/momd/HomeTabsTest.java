package com.beldetra.momd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.beldetra.momd.fragment.AFragment;
import com.beldetra.momd.fragment.BFragment;
import com.beldetra.momd.fragment.CFragment;

import org.junit.Test;

import host.Phone;

/**
 * Each tab of the home screen: page 1 on start, page 2 when the footer row shows, and a pull to
 * refresh back to page 1 alone. Rows hold the title and the first category with the duration.
 */
public class HomeTabsTest extends AppTestBase {

	private static RecyclerView list(Fragment tab) {
		return (RecyclerView) tab.getView().findViewById(R.id.my_list_view_tourst);
	}

	@Test
	public void newestTabPagesThroughAllPostsNewestFirst() throws Exception {
		Activity home = launch();
		RecyclerView list = list(AFragment.aFragment);
		waitFor(() -> rows(list) == 11);
		assertEquals("回家", texts(list, R.id.names).get(0));
		scrollToFooter(list);
		waitFor(() -> rows(list) == 21);
		pullToRefresh(list, 11);

		// 创新 is two tabs away: the tab's view is made again on the way back, and a connectivity
		// change then loads one page, not one for each view made
		tap(home.getWindow().getDecorView(), "创新");
		waitFor(() -> AFragment.aFragment.getView() == null);
		tap(home.getWindow().getDecorView(), "最新");
		waitFor(() -> AFragment.aFragment.getView() != null);
		RecyclerView again = list(AFragment.aFragment);
		Phone.runUntil(() -> false, 500);
		int before = rows(again);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> rows(again) != before);
		Phone.runUntil(() -> false, 500);
		assertEquals(before + 10, rows(again));
	}

	@Test
	public void funnyTabPagesThroughCategoryEight() throws Exception {
		Activity home = launch();
		tap(home.getWindow().getDecorView(), "搞笑");
		RecyclerView list = list(BFragment.bFragment);
		waitFor(() -> rows(list) == 11 && texts(list, R.id.names).contains("失败的魔术"));
		// 3725 seconds: the minutes past the hour
		assertEquals("搞笑  &  01‘02‘‘05", texts(list, R.id.contents).get(2));
		assertEquals("搞笑  &  03‘52", texts(list, R.id.contents).get(0));
		scrollToFooter(list);
		waitFor(() -> rows(list) == 21);
		scrollToFooter(list);
		// 23 posts: the short third page ends the paging
		waitFor(() -> rows(list) == 24);
		pullToRefresh(list, 11);
	}

	@Test
	public void creativeTabPagesThroughCategorySix() throws Exception {
		Activity home = launch();
		tap(home.getWindow().getDecorView(), "创新");
		RecyclerView list = list(CFragment.cFragment);
		waitFor(() -> rows(list) == 11 && texts(list, R.id.names).contains("纸做的房子"));
		assertEquals("创新  &  01‘02‘‘05", texts(list, R.id.contents).get(1));
		scrollToFooter(list);
		waitFor(() -> rows(list) == 13);
		pullToRefresh(list, 11);
	}
}
