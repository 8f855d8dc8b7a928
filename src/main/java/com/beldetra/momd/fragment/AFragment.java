/*
 * Pages through the newest posts in a RecyclerView that ends in a footer row. getList requests
 * page ++pagerIndex and appends the reply to MCOtherListData, which the adapter reads directly.
 * pagerIndex and loading are the state shared by the scroll listener, the refresh listener, the
 * connectivity receiver and the request callbacks. Volley callbacks and broadcasts both arrive on
 * the main thread, so this state needs no locking.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.beldetra.momd.R;
import com.beldetra.momd.db.McOthercateList;
import com.beldetra.momd.http.HttpListResponse;
import com.beldetra.momd.utils.ImageLoaderUtil;
import com.beldetra.momd.utils.PostUtil;
import com.beldetra.momd.web.WebManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Tab 最新: the newest posts, ten per page. The next page loads when the footer row shows, pull
 * to refresh starts again at page 1, and a tap opens the post's first video.
 */
public class AFragment extends Fragment {
	/**
	 * Static so that getInstance can return the same fragment on every call; onDestroy clears it.
	 */
	public static AFragment aFragment;
	private static final int PAGE_SIZE = 10;
	/**
	 * The last page number requested, where 0 means none yet. getList increments it before each
	 * request and the error path decrements it.
	 */
	private int pagerIndex = 0;
	// A page has been asked for and hasn't come yet.
	private boolean loading;
	/**
	 * Rows in load order. It changes only on the main thread and is followed by a notify, because
	 * the adapter reads it directly.
	 */
	private ArrayList<McOthercateList> MCOtherListData = new ArrayList<McOthercateList>();
	private SwipeRefreshLayout main_refresh_layout_tourst;
	private LinearLayoutManager mLayoutManager;
	private MyAdapter2 mesageAdapter;
	private View loadingView;
	private ConnectionChangeReceiver myReceiver;
	/**
	 * Set by getInstance, and used both for paging errors (after rollback) and for errors from
	 * play.
	 */
	Response.ErrorListener defaultErrorListener;

	/**
	 * One shared instance; each call replaces its error listener.
	 */
	public static AFragment getInstance(Response.ErrorListener defaultErrorListener1) {
		if (aFragment == null) {
			aFragment = new AFragment();
		}
		aFragment.defaultErrorListener = defaultErrorListener1;
		return aFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.afragment_layout, null);
		main_refresh_layout_tourst = (SwipeRefreshLayout) view
				.findViewById(R.id.main_refresh_layout_tourst);
		loadingView = view.findViewById(R.id.loading);
		mesageAdapter = new MyAdapter2();
		main_refresh_layout_tourst.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The list is emptied and the adapter told before pagerIndex returns to 0, so the
				// getList below requests page 1 and appends it to an empty list.
				MCOtherListData.clear();
				mesageAdapter.notifyDataSetChanged();
				pagerIndex = 0;
				// Cleared so the footer can start paging again after the refresh.
				loading = false;
				getList();
			}
		});

		RecyclerView my_list_view_tourst = (RecyclerView) view.findViewById(R.id.my_list_view_tourst);
		mLayoutManager = new LinearLayoutManager(getActivity());
		my_list_view_tourst.setLayoutManager(mLayoutManager);
		my_list_view_tourst.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Example: 20 posts give 21 rows with the footer, and 21 % 10 == 1, so once row 20
				// is fully visible, page 3 is requested. 15 posts give 16 rows, which never match.
				int totalItemCount = mLayoutManager.getItemCount();
				// A full last page leaves 10n+1 rows with the footer; a short page ends the paging.
				if (totalItemCount >= PAGE_SIZE && totalItemCount % PAGE_SIZE == 1
						&& mLayoutManager.findLastCompletelyVisibleItemPosition() == totalItemCount - 1
						&& !loading) {
					// Set before the request, so scroll events that arrive while it is in flight
					// do not request the same page again.
					loading = true;
					getList();
				}
			}
		});
		my_list_view_tourst.setAdapter(mesageAdapter);
		// The sticky CONNECTIVITY_ACTION delivers the network state at once and loads page 1.
		myReceiver = new ConnectionChangeReceiver();
		getActivity().registerReceiver(myReceiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The next activity gets a new instance, not this one with the old activity's views.
		aFragment = null;
	}

	// The receiver is registered again each time the view is made.
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(myReceiver);
	}

	/**
	 * Each broadcast that finds a network calls getList, which advances to the next page.
	 */
	class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// The device counts as offline only when neither mobile nor Wi-Fi reports connected; a
			// missing NetworkInfo counts as not connected.
			if ((mobNetInfo == null || !mobNetInfo.isConnected())
					&& (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
				Toast.makeText(context, "网络不可以用", Toast.LENGTH_SHORT).show();
			} else {
				getList();
			}
		}
	}

	private void getList() {
		// A page that doesn't come is asked for again the next time.
		final Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Example: a failed page 3 takes pagerIndex back to 2, so the next call sends p=3
				// again.
				pagerIndex--;
				loading = false;
				// Stops the pull spinner whether or not a pull started this request.
				main_refresh_layout_tourst.setRefreshing(false);
				defaultErrorListener.onErrorResponse(error);
			}
		};
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Pre-increment, so the first call after creation or a refresh sends p=1.
			params.put("p", ++pagerIndex + "");
			params.put("size", PAGE_SIZE + "");
			WebManager.getInstance(getActivity()).gethotData(params,
					new Response.Listener<Object>() {
						@Override
						public void onResponse(Object object) {
							try {
								HttpListResponse response = new HttpListResponse(object.toString());
								ArrayList<McOthercateList> data = new Gson().fromJson(
										response.getData().toString(),
										new TypeToken<ArrayList<McOthercateList>>() {
										}.getType());
								// Appended, never replaced; the refresh listener is the only place
								// that empties this list.
								MCOtherListData.addAll(data);
								mesageAdapter.notifyDataSetChanged();
								loadingView.setVisibility(View.GONE);
							} catch (JSONException e) {
								// On a parse error the loading view is hidden as well, and the
								// page number is rolled back through errorListener.
								loadingView.setVisibility(View.GONE);
								errorListener.onErrorResponse(new ParseError(e));
							}
							// Runs on both branches; on a parse error errorListener has already
							// cleared both of these.
							loading = false;
							main_refresh_layout_tourst.setRefreshing(false);
						}
					}, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The posts, followed by one footer row at index MCOtherListData.size() once there are at
	 * least ten posts.
	 */
	private class MyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private static final int TYPE_ITEM = 1;
		private static final int TYPE_FOOT = 2;

		@Override
		public int getItemCount() {
			// One footer row follows a list of at least a page.
			return MCOtherListData.size() < PAGE_SIZE ? MCOtherListData.size()
					: MCOtherListData.size() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			// Example: with 10 posts the count is 11 and position 10 is the footer. With 9 posts
			// the count is 9 and position 9 is never requested.
			return position == MCOtherListData.size() ? TYPE_FOOT : TYPE_ITEM;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOT) {
				// The footer is a bare holder; onBindViewHolder binds nothing to it.
				return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity())
						.inflate(R.layout.item_food_hotel_load_more, parent, false)) {
				};
			}
			return new ItemViewHolder(LayoutInflater.from(getActivity())
					.inflate(R.layout.item_layout_message_info, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The instanceof check keeps the footer position from indexing past the end of the
			// list.
			if (holder instanceof ItemViewHolder) {
				((ItemViewHolder) holder).update(MCOtherListData.get(position));
			}
		}

		class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			TextView names, contents;
			ImageView images;
			/**
			 * The post currently bound, kept so that a tap plays the post this recycled holder
			 * shows now.
			 */
			McOthercateList post;

			ItemViewHolder(View itemView) {
				super(itemView);
				names = (TextView) itemView.findViewById(R.id.names);
				contents = (TextView) itemView.findViewById(R.id.contents);
				images = (ImageView) itemView.findViewById(R.id.images);
				itemView.setOnClickListener(this);
			}

			void update(McOthercateList post) {
				this.post = post;
				names.setText(post.getTitle());
				contents.setText(PostUtil.contents(post));
				ImageLoaderUtil.displayImage(post.getImage(), images, R.drawable.goods_default, null);
			}

			@Override
			public void onClick(View v) {
				// Uses whatever defaultErrorListener the last getInstance call set.
				PostUtil.play(getActivity(), post, defaultErrorListener);
			}
		}
	}
}
