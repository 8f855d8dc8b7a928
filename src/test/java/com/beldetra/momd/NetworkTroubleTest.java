/*
 * Covers failing network and server. A load that fails shows a dialog offering the network
 * settings. A connectivity broadcast with no connected network only shows a toast. A phone without
 * a mobile radio still loads, and a failed page or refresh can be asked for again. Stopping the
 * server makes requests fail while the phone stays connected.
 */
package com.beldetra.momd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.beldetra.momd.fragment.BFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;

public class NetworkTroubleTest extends AppTestBase {
	private static final String NO_NETWORK = "亲，好像没有连网哦，去打开好吗？";

	/**
	 * Builds the category screen straight from an intent with category 8 and its name, without
	 * going through home.
	 */
	private static EmployeeMainActivity categoryScreen() {
		Intent intent = new Intent(app(), EmployeeMainActivity.class).putExtra("myvalue", 8).putExtra("myname", "搞笑");
		return Robolectric.buildActivity(EmployeeMainActivity.class, intent).setup().get();
	}

	/** Each dialog asks to open the network settings; its 确认 opens them. */
	private static void confirmEach(List<Dialog> dialogs) {
		for (Dialog dialog : dialogs) {
			assertEquals(NO_NETWORK, texts(dialog.getWindow().getDecorView(), R.id.dialog_content_tv).get(0));
			// Confirming closes the dialog and starts the settings from the application, so the
			// app's shadow holds that intent.
			dialog.findViewById(R.id.submit_btn).performClick();
			assertFalse(dialog.isShowing());
			// getNextStartedActivity consumes the intent, so each dialog must add its own settings
			// request.
			assertEquals(Settings.ACTION_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void theCategoryScreenOffersTheSettingsWhenItCantConnect() throws Exception {
		server.stop();
		// Clearing the field keeps tearDownPhone from stopping the server a second time.
		server = null;
		categoryScreen();
		// Only the category list loads on this screen, so exactly one dialog is expected.
		waitFor(() -> ShadowDialog.getShownDialogs().size() == 1);
		confirmEach(ShadowDialog.getShownDialogs());
	}

	@Test
	public void theHomeTabOffersTheSettingsWhenItCantConnect() throws Exception {
		server.stop();
		server = null;
		launch();
		// 最新 and 搞笑 of the home tab, and the 分类 and 系列 tabs behind it
		waitFor(() -> ShadowDialog.getShownDialogs().size() == 4);
		confirmEach(ShadowDialog.getShownDialogs());
	}

	@Test
	public void aConnectivityChangeWithoutNetworkIsToasted() throws Exception {
		EmployeeMainActivity screen = categoryScreen();
		RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_list_view_tourst);
		// The first page loads before the network drops, so the count after the broadcast shows it
		// loaded nothing.
		waitFor(() -> rows(list) == 11);
		ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile and Wi-Fi are marked disconnected, leaving no network at all.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> "网络不可以用".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(11, rows(list));
	}

	@Test
	public void aPhoneWithoutMobileRadioLoadsTheCategoryScreen() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo for mobile, as on a phone without that radio, must not keep the first
		// page from loading.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		RecyclerView list = (RecyclerView) categoryScreen().findViewById(R.id.my_list_view_tourst);
		waitFor(() -> rows(list) == 11);
	}

	@Test
	public void aPageOrRefreshThatFailsCanBeAskedForAgain() throws Exception {
		Activity home = launch();
		tap(home.getWindow().getDecorView(), "搞笑");
		RecyclerView list = (RecyclerView) BFragment.bFragment.getView().findViewById(R.id.my_list_view_tourst);
		waitFor(() -> rows(list) == 11);
		server.stop();
		// Flinging with the server down makes the page-two request fail and show one dialog.
		flingToFooter(list);
		waitFor(() -> ShadowDialog.getShownDialogs().size() == 1);
		server = ApiServer.start();
		// page 2, not page 3
		scrollToFooter(list);
		// 21 rows means the failed request did not move the paging on to page three.
		assertEquals(21, rows(list));

		server.stop();
		pull(list);
		// The failed refresh adds the second dialog.
		waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
		// the spinner stops, so the list can be pulled again
		assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
	}
}
