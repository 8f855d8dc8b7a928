package com.beldetra.momd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beldetra.momd.app.AppContext;
import com.beldetra.momd.fragment.AFragment;
import com.beldetra.momd.fragment.BFragment;
import com.beldetra.momd.fragment.CFragment;
import com.beldetra.momd.fragment.HallInfoFragment;
import com.beldetra.momd.fragment.ToolsFragment;
import com.beldetra.momd.fragment.TrackFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.Phone;
import server.ApiServer;

/**
 * Each test runs the app as a phone does: the server stand-in up, a network connected, a fresh
 * set of the app's single instances.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ApiServer server;

	@Before
	public void setUpPhone() throws IOException {
		HallInfoFragment.hallInfoFragment = null;
		AFragment.aFragment = null;
		BFragment.bFragment = null;
		CFragment.cFragment = null;
		ToolsFragment.toolsFragment = null;
		TrackFragment.trackFragment = null;
		server = ApiServer.start();
		Phone.connectNetwork();
	}

	@After
	public void tearDownPhone() {
		AppContext.mQueue.stop();
		if (server != null) {
			server.stop();
		}
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the manifest's launcher activity. */
	protected Activity launch() throws Exception {
		return Phone.startLauncher();
	}

	/** Starts the activity that from has just asked for, which must be of the given class. */
	protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		assertTrue(Phone.runUntil(condition, 20000));
	}

	protected static List<String> texts(View root, int id) {
		return Phone.shownTexts(root, id);
	}

	protected static List<String> texts(Activity activity, int id) {
		return texts(activity.getWindow().getDecorView(), id);
	}

	/** Taps the view that shows the text, once it shows, as a user does. */
	protected static void tap(View root, String text) throws InterruptedException {
		waitFor(() -> find(root, text) != null);
		View view = find(root, text);
		while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (view.isClickable()) {
			view.performClick();
		} else {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		}
	}

	private static View find(View root, String text) {
		if (root instanceof TextView && Phone.onScreen(root)
				&& ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected static int rows(RecyclerView list) {
		return list.getAdapter().getItemCount();
	}

	/**
	 * Flings the list down to its last row ten times before the looper delivers any answer, as a
	 * user's scrolling gives many scroll events while the next page loads. The lists may show an
	 * ad instead of checking one scroll event.
	 */
	protected static void flingToFooter(RecyclerView list) {
		for (int fling = 0; fling < 10; fling++) {
			list.scrollBy(0, -100000);
			list.scrollBy(0, 100000);
		}
	}

	/** Flings to the last row and waits for the list to grow by one page, and no more. */
	protected static void scrollToFooter(RecyclerView list) throws InterruptedException {
		int before = rows(list);
		flingToFooter(list);
		waitFor(() -> rows(list) != before);
		Phone.runUntil(() -> false, 500);
		assertTrue(rows(list) - before <= 10);
	}

	/**
	 * Scrolls the list to its top and pulls it down: its refresh layout shows its spinner as the
	 * pull ends, then calls the app's listener.
	 */
	protected static void pull(RecyclerView list) throws Exception {
		list.scrollToPosition(0);
		Phone.runUntil(() -> false, 50);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
		refresh.setRefreshing(true);
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
	}

	/** Pulls the list; it still moves a little as the first page loads again. */
	protected static void pullToRefresh(RecyclerView list, int rowsAfter) throws Exception {
		pull(list);
		list.scrollBy(0, 100);
		waitFor(() -> rows(list) == rowsAfter);
	}
}
