/*
 * Shows a paged list of McOthercateList rows in a RecyclerView inside a swipe-to-refresh layout.
 * getList fetches pages of PAGE_SIZE for category id 8 through WebManager.getotherData, and
 * Gson-parsed rows are appended to MCOtherListData, which the inner adapter reads directly. Pull
 * to refresh clears the list and resets the counters before calling getList; scrolling until the
 * footer row is fully visible asks for the next page; a connectivity broadcast received while a
 * network is up also calls getList. Tapping a row calls getVideoPath, which fetches play details
 * and opens MediaPlayDetailsActivity. pagerIndex, startInt, mIsRefreshing and the adapter's
 * loading flag are set before each request and cleared in its callbacks.
 */
package com.beldetra.momd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetra.advert.TestMan;
import com.beldetra.momd.MediaPlayDetailsActivity;
import com.beldetra.momd.R;
import com.beldetra.momd.db.McOthercateList;
import com.beldetra.momd.db.McPlaycateList;
import com.beldetra.momd.http.HttpListResponse;
import com.beldetra.momd.http.HttpResponse;
import com.beldetra.momd.utils.ImageLoaderUtil;
import com.beldetra.momd.web.WebManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BFragment extends Fragment {
	/**
	 * Number of the last page asked for; 0 means none yet, so the next getList sends p=1.
	 */
	private int pagerIndex = 0;
	/**
	 * Sent as the page size, and also the footer threshold, the paging step in onScrolled and the
	 * step of startInt.
	 */
	private int PAGE_SIZE = 10;
	public int totalItemCount;
	/**
	 * Every row loaded so far, in page order; cleared on refresh and grown by each page.
	 */
	private ArrayList<McOthercateList> MCOtherListData = new ArrayList<McOthercateList>();
	/**
	 * Rows of the most recent page only.
	 */
	private ArrayList<McOthercateList> data;
	public int lastVisibleItem;

	private SwipeRefreshLayout main_refresh_layout_tourst;

	private RecyclerView my_list_view_tourst;
	private MyAdapter2 mesageAdapter;
	Response.ErrorListener defaultErrorListener;
	/**
	 * While true, getItemCount and isFooterPosition leave out the footer row.
	 */
	boolean isComplete;
	private LinearLayoutManager mLayoutManager;
	private boolean mIsRefreshing;
	public View loadingView;
	public boolean isVisible;
	/**
	 * Shared instance handed out by getInstance.
	 */
	public static BFragment bFragment;
	/**
	 * Adapter position where the most recent appended page starts; reset to 0 on refresh.
	 */
	private int startInt = 0;

	/**
	 * Reuses the shared instance while it exists and overwrites its error listener on every call,
	 * so errors go to whichever caller came last.
	 */
	public static BFragment getInstance(
			Response.ErrorListener defaultErrorListener1) {
		if (bFragment == null)
			bFragment = new BFragment();
		bFragment.defaultErrorListener = defaultErrorListener1;
		return bFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.afragment_layout, null);
		main_refresh_layout_tourst = (SwipeRefreshLayout) view
				.findViewById(R.id.main_refresh_layout_tourst);
		loadingView = view.findViewById(R.id.loading);
		registerReceiver();
		mesageAdapter = new MyAdapter2();

		main_refresh_layout_tourst.setColorSchemeResources(
				android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		main_refresh_layout_tourst
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// Set before the request and cleared when its answer or error comes; while
						// true, the touch listener consumes every touch on the list.
						mIsRefreshing = true;
						// On a random hit, TestMan's instance is shown first, and the refresh
						// still goes ahead.
						if (randomToClickAd()) {
							TestMan.getInstance(getActivity(),
									"YOUR_AD_APP_ID", "yyb", 1).show(getActivity());

						}
						// The list is emptied and redrawn before the counters reset, so it shows
						// nothing while page 1 loads; getList then sends p=1 because pagerIndex is
						// 0.
						MCOtherListData.clear();
						mesageAdapter.notifyDataSetChanged();
						pagerIndex = 0;
						startInt = 0;
						// Clearing loading lets a later scroll request page 2 after the refresh.
						mesageAdapter.setLoading(false);
						mesageAdapter.setFinishing(false);
						getList();
					}
				});

		my_list_view_tourst = (RecyclerView) view
				.findViewById(R.id.my_list_view_tourst);
		my_list_view_tourst.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(getActivity());
		my_list_view_tourst.setLayoutManager(mLayoutManager);
		my_list_view_tourst.setItemAnimator(new DefaultItemAnimator());

		// Swallow touches while a refresh is running
		my_list_view_tourst.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return mIsRefreshing;
			}
		});
		my_list_view_tourst.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// On a random hit, the paging check is skipped for this scroll event.
				if (randomToClickAd()) {
					TestMan.getInstance(getActivity(),
							"YOUR_AD_APP_ID", "yyb", 1).show(getActivity());

				} else {
					lastVisibleItem = mLayoutManager
							.findLastCompletelyVisibleItemPosition();
					// With 10 rows the count is 11 because of the footer, 11 % 10 == 1, and a last
					// visible position of 10 triggers page 2. After a full page 2 the count is 21
					// and page 3 follows. If page 2 brought only 5 rows, the count is 16 and 16 %
					// 10 == 6, so no further page is asked for.
					totalItemCount = mLayoutManager.getItemCount();

					// Load the next page once the footer row of a full page is fully visible and
					// the page asked for last has come
					if ((totalItemCount >= PAGE_SIZE
							&& totalItemCount % PAGE_SIZE == 1)
							&& (lastVisibleItem == totalItemCount - 1)
							&& !mesageAdapter.loading) {
						// Set before the request so that the scroll events arriving before the
						// answer don't ask for the same page again.
						mesageAdapter.setLoading(true);
						getList();
					}

				}
			}
		});

		my_list_view_tourst.setAdapter(mesageAdapter);
		return view;
	}

	/**
	 * On each connectivity broadcast, checks whether mobile or wifi is connected: if neither, it
	 * shows a toast; otherwise it calls getList for the next page. The broadcast is sticky, so
	 * registering in onCreateView delivers the current state at once.
	 */
	class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// getNetworkInfo returns null when the device has no network of that type, hence the
			// null checks.
			boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
			boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
			if (!mobConnected && !wifiConnected) {
				Toast.makeText(context, "网络不可以用", Toast.LENGTH_SHORT).show();
			} else {
				getList();
			}
		}
	}

	/**
	 * Sends the row's postid and parses the answer into playData. If there is at least one video,
	 * it opens the player with the first video's URL and title, the tapped row's category name,
	 * and the play data's rating and intro; otherwise it shows a toast. A JSON failure reaches
	 * defaultErrorListener as a ParseError.
	 */
	private void getVideoPath(int postid, final String catename) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("postid", postid + "");
			WebManager.getInstance(getActivity()).getPathId(params,
					new Response.Listener<Object>() {
						@Override
						public void onResponse(Object object) {
							Log.d("", "ddddddd=" + object);
							try {
								final HttpResponse response = new HttpResponse(
										object.toString());
								Gson gson = new Gson();
								playData = gson
										.fromJson(
												response.getData().toString(),
												McPlaycateList.class);

								if (playData != null
										&& playData.getContent().getVideo().size() > 0) {
									String url = playData.getContent().getVideo()
											.get(0).getQiniu_url();
									String titles = playData.getContent()
											.getVideo().get(0).getTitle();
									String rating = playData.getRating() + "";
									String intro = playData.getIntro();
									playJump(url, titles, catename, rating,
											intro);
								} else {
									Toast.makeText(getActivity(), "暂无数据",
											Toast.LENGTH_SHORT).show();
								}
								loadingView.setVisibility(View.GONE);
							} catch (JSONException e) {
								loadingView.setVisibility(View.GONE);
								defaultErrorListener.onErrorResponse(new ParseError(e));
							}

						}
					}, defaultErrorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes every value as a string extra; catename goes under the key "type". If starting the
	 * activity throws, a toast is shown instead.
	 */
	private void playJump(String url, String titles, String catename,
			String rating, String intro) {

		try {
			Intent intent = new Intent(getActivity(),
					MediaPlayDetailsActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("titles", titles);
			intent.putExtra("type", catename);
			intent.putExtra("rating", rating);
			intent.putExtra("intro", intro);
			startActivity(intent);
		} catch (Exception ex) {
			Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * The page number advances when the request is sent, before any response, and goes back when
	 * the page doesn't come, so that it is asked for again the next time.
	 */
	private void getList() {
		// Undoes the page increment so that a retry asks for the same page, and clears both
		// refresh flags so that touches and paging work again.
		final Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				pagerIndex--;
				mIsRefreshing = false;
				main_refresh_layout_tourst.setRefreshing(false);
				mesageAdapter.setLoading(false);
				defaultErrorListener.onErrorResponse(error);
			}
		};
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Pre-increment, so the first call after a reset sends p=1, and each later call sends
			// the next page number.
			params.put("p", ++pagerIndex + "");
			params.put("size", PAGE_SIZE + "");
			params.put("cateid", "8");
			WebManager.getInstance(getActivity()).getotherData(params,
					new Response.Listener<Object>() {
						@Override
						public void onResponse(Object object) {
							Log.d("", "ddddddd=" + object);
							try {
								final HttpListResponse response = new HttpListResponse(
										object.toString());

								Gson gson = new Gson();
								data = gson
										.fromJson(
												response.getData().toString(),
												new TypeToken<ArrayList<McOthercateList>>() {
												}.getType());
								// A null page leaves the list as it was; the flags are still
								// cleared below.
								if (data != null) {

									MCOtherListData.addAll(data);

									// Page 1 follows a reset that emptied the list, so the whole
									// list is redrawn.
									if (pagerIndex == 1) {
										mesageAdapter.notifyDataSetChanged();
									} else {

										// The step is PAGE_SIZE: page 2 sets startInt to 10 and
										// inserts its rows from row 10 on; page 3 from row 20.
										startInt = startInt + PAGE_SIZE;
										mesageAdapter.notifyItemRangeInserted(
												startInt, data.size());
									}
								}
								loadingView.setVisibility(View.GONE);
							} catch (JSONException e) {
								loadingView.setVisibility(View.GONE);
								// The wrapped listener also decrements pagerIndex; the lines after
								// the catch then clear the flags again.
								errorListener.onErrorResponse(new ParseError(e));
							}
							// Reached both after success and after a parse failure.
							mIsRefreshing = false;
							main_refresh_layout_tourst.setRefreshing(false);
							mesageAdapter.setLoading(false);
						}
					}, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The next activity gets a new instance, not this one with the old activity's views.
		bFragment = null;
	}

	// Pairs with registerReceiver in onCreateView, which runs again each time the view is made.
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterReceiver();
	}

	/**
	 * Kept so that unregisterReceiver passes the same object that was registered; replaced on each
	 * registration.
	 */
	ConnectionChangeReceiver myReceiver;

	private void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		myReceiver = new ConnectionChangeReceiver();
		getActivity().registerReceiver(myReceiver, intentFilter);
	}

	private void unregisterReceiver() {
		getActivity().unregisterReceiver(myReceiver);
	}



	/**
	 * Play details from the most recent getVideoPath answer.
	 */
	McPlaycateList playData;

	/**
	 * Binds MCOtherListData rows as items, followed by one footer row when the list holds at least
	 * PAGE_SIZE rows and isComplete is false.
	 */
	private class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.ViewHolder> {
		private static final int TYPE_HEADER = 0;
		private static final int TYPE_ITEM = 1;
		private static final int TYPE_FOOT = 2;
		private TextView text1;
		private boolean loading = false;
		private boolean finishing = false;

		public MyAdapter2() {
		}

		@Override
		public int getItemViewType(int position) {
			// Only the footer or an item is ever returned, so onCreateViewHolder never reaches its
			// null return from here.
			return isFooterPosition(position) ? TYPE_FOOT : TYPE_ITEM;
		}

		// True for the trailing load-more row
		private boolean isFooterPosition(int position) {
			// With 10 rows the count is 11 and position 10 is the footer; with 9 rows there is no
			// footer.
			return (!isComplete && MCOtherListData.size() >= PAGE_SIZE)
					&& (getItemCount() - 1 == position);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (TYPE_ITEM == viewType) {
				View view = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_layout_message_info, parent, false);
				return new ItemViewHolder(view);
			} else if (TYPE_FOOT == viewType) {
				return new FootViewHolder(LayoutInflater.from(getActivity())
						.inflate(R.layout.item_food_hotel_load_more, parent,
								false));
			}
			return null;
		}

		/**
		 * Read by onScrolled and FootViewHolder.update; nothing is notified here, so the footer
		 * changes only when it is next bound.
		 */
		public void setLoading(boolean loading) {
			this.loading = loading;
		}

		public void setFinishing(boolean finishing) {
			this.finishing = finishing;
		}

		public boolean isFinishing() {
			return this.finishing;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			holder.update(position);
		}

		@Override
		public int getItemCount() {
			// Examples: 0 rows give 0; 7 rows give 7; 10 rows give 11 while isComplete is false
			// and 10 once it is true.
			int count;
			if (MCOtherListData == null || MCOtherListData.size() == 0) {
				count = 0;
			} else if (!isComplete) {
				count = MCOtherListData.size() >= PAGE_SIZE ? MCOtherListData
						.size() + 1 : MCOtherListData.size();
			} else {
				count = MCOtherListData.size();
			}

			return count;

		}

		public class ViewHolder extends RecyclerView.ViewHolder {

			protected ViewHolder(View view) {
				super(view);
			}

			/**
			 * Does nothing here; the item and footer holders override it.
			 */
			protected void update(int position) {
			}
		}

		public class ItemViewHolder extends ViewHolder implements
				View.OnClickListener {
			ImageView images;
			TextView names;
			TextView contents;

			protected ItemViewHolder(View itemView) {
				super(itemView);
				names = (TextView) itemView.findViewById(R.id.names);
				images = (ImageView) itemView.findViewById(R.id.images);
				contents = (TextView) itemView.findViewById(R.id.contents);

				// The holder is its own click listener and finds its row through the tag that
				// update sets.
				itemView.setOnClickListener(this);
			}

			@Override
			protected void update(int position) {
				// Duration is in seconds; minutes is the whole of it in minutes. 125 gives "02‘05".
				long seconds = MCOtherListData.get(position).getDuration() % 60;
				long minutes = MCOtherListData.get(position).getDuration() / 60;
				long hours = minutes / 60;
				names.setText(MCOtherListData.get(position).getTitle());
				// Only the first category is shown, so every row needs at least one entry in
				// cates.
				String type = MCOtherListData.get(position).getCates().get(0)
						.getCatename();
				// 3725 seconds gives hours 1, minutes 62 and seconds 5, so the text is "01‘02‘‘05"
				// after the category name.
				if (hours != 0) {
					contents.setText(type + "  &  " + fromTime(hours) + "‘"
							+ fromTime(minutes % 60) + "‘‘" + fromTime(seconds));
				} else {
					contents.setText(type + "  &  " + fromTime(minutes) + "‘"
							+ fromTime(seconds));

				}
				ImageLoaderUtil
						.displayImage(MCOtherListData.get(position).getImage(),
								images, R.drawable.goods_default, null);
				// Records the bound position so that onClick can look up the same row.
				itemView.setTag(position);
			}

			@Override
			public void onClick(View v) {
				// The position comes from the last bind, not from the adapter at click time.
				int position = (Integer) itemView.getTag();
				if (MCOtherListData != null && MCOtherListData.size() > 0) {
					Log.d("", "dddddddddd=" + position);
					String type = MCOtherListData.get(position).getCates()
							.get(0).getCatename();
					int postid = MCOtherListData.get(position).getPostid();
					getVideoPath(postid, type);
				}
			}
		}

		public class FootViewHolder extends ViewHolder {
			TextView item_load_more_icon_finish;
			View item_load_more_icon_loading;

			protected FootViewHolder(View itemView) {
				super(itemView);
				item_load_more_icon_finish = (TextView) itemView
						.findViewById(R.id.item_load_more_icon_finish);
				item_load_more_icon_loading = itemView
						.findViewById(R.id.item_load_more_icon_loading);
			}

			@Override
			protected void update(int position) {
				// Shows the spinner while a page is loading and the finish text otherwise.
				item_load_more_icon_loading
						.setVisibility(loading ? View.VISIBLE : View.GONE);
				item_load_more_icon_finish
						.setVisibility(!loading ? View.VISIBLE : View.GONE);
			}
		}
	}

	// Pads a single digit with a leading zero
	private String fromTime(long ts) {
		// 5 gives "05" and 42 gives "42"; values of three digits or more pass through unchanged.
		String time = "";

		if (String.valueOf(ts).length() < 2) {
			time = "0" + String.valueOf(ts);
		} else {
			time = String.valueOf(ts);
		}
		return time;

	}

	// Roughly one chance in nine
	private boolean randomToClickAd() {
		boolean isClick = false;
		// Math.random() * 9 truncates to one of 0 through 8, and only 1 counts as a hit.
		int random = (int) (Math.random() * 9);
		if (random == 1) {
			isClick = true;
		}
		return isClick;
	}

	@Override
	public void onResume() {
		// Adds nothing to the base behaviour.
		super.onResume();

	}

}
