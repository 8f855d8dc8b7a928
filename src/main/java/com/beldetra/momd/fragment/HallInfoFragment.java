/*
 * Hosts a three-tab pager whose pages are the shared AFragment, BFragment and CFragment instances,
 * and gives all three one error listener that turns Volley failures into a toast or a
 * network-settings dialog. onCreateView inflates the layout, creates that listener, looks up the
 * views and builds the pager. It then marks the fragment prepared and calls lazyload, which does
 * its work only when both isPrepared and the inherited isVisible are true, and then clears
 * isPrepared.
 */
package com.beldetra.momd.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.beldetra.momd.R;
import com.beldetra.momd.app.BaseLazyFragment;
import com.beldetra.momd.wight.BottomDialog;
import com.beldetra.momd.wight.HeadView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class HallInfoFragment extends BaseLazyFragment {
	protected Response.ErrorListener defaultErrorListener;
	private View layout;
	private HeadView headView;
	private TabPageIndicator indicator;
	private ViewPager hallPager;
	private ArrayList<String> titleList;
	private ArrayList<Fragment> fragments;
	private FragmentViewPagerAdapter fragmentViewPagerAdapter;
	private boolean isPrepared;
	private Dialog progress_dlg;
	/**
	 * Shared instance handed out by getInstance and cleared in onDestroy.
	 */
	public static HallInfoFragment hallInfoFragment;

	public static HallInfoFragment getInstance() {
		if (hallInfoFragment == null) {
			hallInfoFragment = new HallInfoFragment();
		}
		return hallInfoFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.hallinfo_layout, null);
		// Created before initviewpager hands it on to the three tabs' lists.
		defaultErrorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showVolleyError(error);
			}
		};
		findview();
		initviewpager();
		headView.setGobackInVisible();
		headView.setText("极光影音");
		isPrepared = true;
		lazyload();

		return layout;
	}

	/**
	 * Any progress dialog is closed first. A timeout shows a "服务器连接超时" toast, a missing connection
	 * opens the settings dialog, and any other error shows its own message.
	 */
	protected void showVolleyError(VolleyError e) {
		dismissProgressDlg();
		if (e instanceof TimeoutError) {
			Log.d("友情提醒", "服务器打开了吗,地址为：http://app.example");
			showToast("服务器连接超时");
		} else if (e instanceof NoConnectionError) {
			showNetConnectionException();
		} else {
			showToast(e.getMessage());
		} 
	}

	protected void showProgressDlg(String title, String msg) {
		progress_dlg = ProgressDialog.show(getActivity(), title, msg);

	}

	protected void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The confirm button opens the system settings screen; on API 10 and below it targets the
	 * wireless settings screen directly instead.
	 */
	protected void showNetConnectionException() {
		final BottomDialog dialog = new BottomDialog(
				getActivity());
		dialog.setPosText("确认")
				.setContent("亲，好像没有连网哦，去打开好吗？")
				.setPosListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent;
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
							intent = new Intent(
									Settings.ACTION_SETTINGS);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						} else {
							intent = new Intent();
							ComponentName component = new ComponentName(
									"com.android.settings",
									"com.android.settings.WirelessSettings");
							intent.setComponent(component);
							intent.setAction(Intent.ACTION_VIEW);
						}
						getActivity().startActivity(intent);
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	protected void dismissProgressDlg() {
		// Skipped while the activity is finishing, and when no progress dialog was ever shown.
		if (!getActivity().isFinishing() && progress_dlg != null) {
			progress_dlg.dismiss();
		}
	}

	private void findview() {
		headView = (HeadView) layout.findViewById(R.id.hall_info_titlebar);
		indicator = (TabPageIndicator) layout.findViewById(R.id.indicator);
		hallPager = (ViewPager) layout.findViewById(R.id.fragment_viwepager);
	}

	private void initviewpager() {
		titleList = new ArrayList<String>();
		titleList.add("最新");
		titleList.add("搞笑");
		titleList.add("创新");

		fragments = new ArrayList<Fragment>();
		// These getInstance calls may return instances made earlier, in which case the listener
		// created here replaces their old one.
		fragments.add(AFragment.getInstance(defaultErrorListener));
		fragments.add(BFragment.getInstance(defaultErrorListener));
		fragments.add(CFragment.getInstance(defaultErrorListener));

		// The pages are this fragment's own, so its child fragment manager keeps them.
		fragmentViewPagerAdapter = new FragmentViewPagerAdapter(
				getChildFragmentManager(), hallPager, fragments, titleList);
		hallPager.setAdapter(fragmentViewPagerAdapter);
		indicator.setViewPager(hallPager, 0);
		// ViewPager raises any value below 1 to 1, so the pages next to the current one are still
		// created.
		hallPager.setOffscreenPageLimit(0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The next activity gets a new instance, not this one with the old activity's views.
		hallInfoFragment = null;
	}

	@Override
	protected void lazyload() {
		// Returns early until the view is built and the fragment is visible, and after the first
		// run clears isPrepared, so the work happens once per view creation.
		if (!isPrepared || !isVisible) {
			return;
		}
		System.out.println("HallInfo  添加数据");
		isPrepared = false;
	}
}
