/*
 * Shows a paged, pull-to-refresh list of videos for one category, whose id and display name arrive
 * as the intent extras "myvalue" and "myname". getList requests page pagerIndex+1 of PAGE_SIZE
 * items through WebManager, parses the JSON array with Gson and appends it to MCOtherListData,
 * which MyAdapter2 renders with a trailing footer row once a full page exists. Scrolling to a
 * fully visible footer, a connectivity broadcast reporting a network and onRefresh each call
 * getList; onRefresh first clears the list and resets the page counters. Tapping a row fetches
 * that post's details and opens MediaPlayDetailsActivity with the first video's URL and title.
 */
package com.beldetra.momd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetra.advert.TestMan;
import com.beldetra.momd.app.EmployeeSearchActivity;
import com.beldetra.momd.db.McOthercateList;
import com.beldetra.momd.db.McPlaycateList;
import com.beldetra.momd.http.HttpListResponse;
import com.beldetra.momd.http.HttpResponse;
import com.beldetra.momd.utils.ImageLoaderUtil;
import com.beldetra.momd.web.WebManager;
import com.beldetra.outban.BaetMan;
import com.beldetra.outban.BanView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class EmployeeMainActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {
	private SwipeRefreshLayout main_refresh_layout_tourst;// 下拉刷新
	private RecyclerView my_list_view_tourst;
	private MyAdapter2 mesageAdapter;
	private LinearLayoutManager mLayoutManager;
	private ImageView back_home, jump_search;
	private TextView linName;
	private LinearLayout list_con2, lin2;
	/**
	 * True from a pull-to-refresh until that page's response or error arrives; while it is set,
	 * the list's touch listener consumes every touch.
	 */
	private boolean mIsRefreshing;
	/**
	 * Holds only the most recently parsed page; the complete list is MCOtherListData.
	 */
	ArrayList<McOthercateList> data;
	int cateid;
	private String strName;
	/**
	 * All loaded rows in display order; the adapter indexes it directly, getList only appends and
	 * only onRefresh clears it.
	 */
	private ArrayList<McOthercateList> MCOtherListData = new ArrayList<McOthercateList>();
	/**
	 * Adapter position where the latest appended page begins; it grows by PAGE_SIZE for each page
	 * after the first, so for page 3 it is 20.
	 */
	private int startInt = 0;
	/**
	 * Number of the last page requested; getList pre-increments it, so the first request sends
	 * p=1, and a failed request steps it back.
	 */
	private int pagerIndex = 0;
	private int PAGE_SIZE = 10;
	/**
	 * Read by the adapter to drop the footer row; nothing in this class assigns it, so it keeps
	 * its default of false.
	 */
	boolean isComplete;
	View loadingView;
	private RelativeLayout mLayout;
	ViewGroup bannerContainer;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_main);



		bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);


		// The caller must supply both extras: an int under "myvalue", sent to the server as
		// cateid, and a string under "myname", shown as the header text.
		cateid = getIntent().getExtras().getInt("myvalue");
		strName = getIntent().getExtras().getString("myname");
		// Takes the same one-in-seven chance as randomToClickAd before calling TestMan's show.
		if (randomToClickAd()){
			TestMan.getInstance(this,"YOUR_AD_APP_KEY","yyb",1).show(this);
		}
		// Initialises BaetMan with the same key and channel string, then a BanView is added into
		// ad_container_layout.
		BaetMan.getInstance(this, "YOUR_AD_APP_KEY", "yyb");
		mLayout = (RelativeLayout) findViewById(R.id.ad_container_layout);
		mLayout.addView(new BanView(this));

		initView();
	}

	protected void onRestart() {

		super.onRestart();
	}

	@Override
	public void finish() {
		super.finish();
	}

	private void unregisterReceiver() {
		// Must pair with registerReceiver in initView; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		this.unregisterReceiver(myReceiver);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy and relies on myReceiver having been registered by initView.
		unregisterReceiver();// 销毁时取消注册广播接收者

	}

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		myReceiver = new ConnectionChangeReceiver();
		// CONNECTIVITY_ACTION is a sticky broadcast, so registering normally delivers the current
		// network state at once; onReceive then calls getList, and this is what loads the first
		// page, since onCreate never calls getList directly.
		this.registerReceiver(myReceiver, filter);// 注册监听网络状态的广播接收者

	}


	private boolean randomToClickAd() {
		// Math.random() is in [0, 1), so random is an int from 0 to 6 and only the value 1 of
		// those seven returns true, about one call in seven.
		int random = (int) (Math.random() * 7);
		if (random == 1) {
			return true;
		} else {
			return false;
		}
	}

	void initView() {
		main_refresh_layout_tourst = (SwipeRefreshLayout) findViewById(R.id.main_refresh_layout_tourst);
		my_list_view_tourst = (RecyclerView) findViewById(R.id.my_list_view_tourst);
		loadingView = findViewById(R.id.loading);
		back_home = (ImageView) findViewById(R.id.back_home);
		jump_search = (ImageView) findViewById(R.id.jump_search);
		mesageAdapter = new MyAdapter2();
		linName = (TextView) findViewById(R.id.lin_name);
		lin2 = (LinearLayout) findViewById(R.id.lin2);

		my_list_view_tourst.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		my_list_view_tourst.setLayoutManager(mLayoutManager);
		my_list_view_tourst.setItemAnimator(new DefaultItemAnimator());


		// 下拉刷新
		main_refresh_layout_tourst.setOnRefreshListener(this);
		main_refresh_layout_tourst.setColorSchemeResources(
				android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);



		linName.setText(strName);
		registerReceiver();// 注册监听网络状态的广播接收者


		// 刷新过程中屏蔽列表的触摸事件
		my_list_view_tourst.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true consumes the event, so during a refresh the list can be neither
				// scrolled nor tapped.
				return mIsRefreshing;
			}
		});
		// 判断是否滚动到了底部
		my_list_view_tourst.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Every scroll event, however small, takes a one-in-seven chance; when it hits,
				// the bottom-of-list check below is skipped for that event.
				if (randomToClickAd()){
					TestMan.getInstance(EmployeeMainActivity.this,"YOUR_AD_APP_KEY","yyb",1).show(EmployeeMainActivity.this);
				}else {
					lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
					totalItemCount = mLayoutManager.getItemCount(); // 获取总的条目个数


					// With a full page of 10 items, the count is 11 because of the footer, and 11
					// % 10 == 1. Once index 10, the footer, is fully visible, the next page loads.
					// A short last page, such as 15 items and a count of 16, never triggers, and
					// neither does a scroll while the last page asked for is still loading.
					if (totalItemCount >= PAGE_SIZE
							&& totalItemCount % PAGE_SIZE == 1
							&& lastVisibleItem == (totalItemCount - 1)
							&& !mesageAdapter.loading) {
						// Set before the request so further scroll events do not start a second
						// load of the same page; getList's response or error handler clears it.
						mesageAdapter.setLoading(true);
						getList();
					}

				}
			}

		});
		my_list_view_tourst.setAdapter(mesageAdapter);

		back_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		jump_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(EmployeeMainActivity.this,
						EmployeeSearchActivity.class);
				// Passes an empty string under "myvalue", the key this screen itself reads as an
				// int.
				i.putExtra("myvalue", "");
				startActivity(i);

			}
		});

	}

	/**
	 * Requests the next page, then on success appends it and notifies the adapter; after a
	 * response, whether parsed or not, and after a failed request it clears the refresh spinner,
	 * mIsRefreshing and the adapter's loading flag.
	 */
	private void getList() {
		// A page that doesn't come is asked for again the next time.
		final Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				pagerIndex--;
				main_refresh_layout_tourst.setRefreshing(false);
				mIsRefreshing = false;
				mesageAdapter.setLoading(false);
				// Then hands the error to BaseActivity, which closes the progress dialog and shows
				// a toast or the network-settings prompt.
				defaultErrorListener.onErrorResponse(error);
			}
		};

		try {

			Map<String, String> params = new HashMap<String, String>();
			// Pre-increment: starting from 0, the first call sends p=1 and the next p=2.
			params.put("p", ++pagerIndex + "");
			params.put("size", PAGE_SIZE + "");
			params.put("cateid", cateid + "");
			// getotherData declares JSONException, which the outer catch only logs; in that case
			// pagerIndex stays advanced and the loading flags are not cleared.
			WebManager.getInstance(getApplicationContext()).getotherData(
					params, new Response.Listener() {
						@Override
						public void onResponse(Object object) {
							Log.d("", "ddddddd=" + object);

							try {

								// HttpListResponse parses the raw text and can throw
								// JSONException; its getData() holds the array that Gson converts
								// into rows.
								HttpListResponse goodResponse = new HttpListResponse(
										object.toString());

								Gson gson = new Gson();

								data = gson
										.fromJson(goodResponse.getData()
														.toString(),
												new TypeToken<ArrayList<McOthercateList>>() {
												}.getType());

								// A null result appends nothing, yet pagerIndex stays advanced, so
								// the next call asks for the following page.
								if (data != null) {

									MCOtherListData.addAll(data);

									// The first page redraws the whole list; later pages only
									// announce the inserted range so existing rows keep their
									// state.
									if (pagerIndex == 1) {
										mesageAdapter.notifyDataSetChanged();
									} else {
										// For page 2 startInt becomes 10, matching the 10 rows
										// already shown, so the new rows are reported at positions
										// 10 to 10+size-1.
										startInt = startInt + PAGE_SIZE;
										mesageAdapter.notifyItemRangeInserted(
												startInt, data.size());
									}


								}
								loadingView.setVisibility(View.GONE);

							} catch (JSONException e) {
								loadingView.setVisibility(View.GONE);
								// Routing the parse failure through errorListener steps pagerIndex
								// back, so the same page is requested again next time; the flags
								// are then cleared once more after the catch.
								errorListener.onErrorResponse(new ParseError(e));
							}
							// Reached after a response even when parsing throws, which ends the
							// refresh spinner, re-enables touch and lets the next page load.
							main_refresh_layout_tourst.setRefreshing(false);
							mIsRefreshing = false;
							mesageAdapter.setLoading(false);

						}

					}, errorListener);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	McPlaycateList playData;

	/**
	 * Fetches the details of one post and opens the detail screen for its first video; type is the
	 * tapped row's category name, passed through unchanged.
	 */
	private void getVideoPath(int pathId, final String type) {

		try {

			Map<String, String> params = new HashMap<String, String>();
			params.put("postid", pathId + "");

			WebManager.getInstance(getApplicationContext()).getPathId(params,
					new Response.Listener() {
						@Override
						public void onResponse(Object object) {
							Log.d("", "ddddddd=" + object);

							try {

								HttpResponse goodResponse = new HttpResponse(
										object.toString());

								Gson gson = new Gson();

								playData = gson.fromJson(
										goodResponse.getData().toString(),
										McPlaycateList.class);

								// Only the first video of the post is used; a post whose video
								// list is empty shows a no-data toast instead.
								if (playData != null
										&& playData.getContent().getVideo().size() > 0) {

									String urls = playData.getContent().getVideo()
											.get(0).getQiniu_url();
									String titles = playData.getContent()
											.getVideo().get(0).getTitle();
									String rating = playData.getRating() + "";
									String intro = playData.getIntro();

									playJump(urls, titles, type, rating, intro);

								} else {

									Toast.makeText(EmployeeMainActivity.this,
											"暂无数据",
											Toast.LENGTH_SHORT).show();

								}
								loadingView.setVisibility(View.GONE);

							} catch (JSONException e) {
								loadingView.setVisibility(View.GONE);
								// Parse errors go to the shared listener, which closes the
								// progress dialog and shows a toast.
								defaultErrorListener.onErrorResponse(new ParseError(e));
							}
						}

					}, defaultErrorListener);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Hands the URL to any installed player as video/mp4; when no activity can handle it,
	 * startActivity throws and the catch shows a toast instead.
	 */
	private void play(String str) { // 调用系统自带的播放器
		try {

			Uri uri = Uri.parse(str);
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setDataAndType(uri, "video/mp4");
			startActivity(it);
		} catch (Exception e) {
			Toast.makeText(this,
					"网络异常", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Passes all five values as string extras under keys matching their parameter names.
	 */
	private void playJump(String url, String titles, String type, String rating,
			String intro) { // 跳转到播放详情页
		try {
			Intent intent = new Intent(EmployeeMainActivity.this,
					MediaPlayDetailsActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("titles", titles);
			intent.putExtra("type", type);
			intent.putExtra("rating", rating);
			intent.putExtra("intro", intro);
			startActivity(intent);

		} catch (Exception e) {
			Toast.makeText(this, "网络异常",
					Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 消息适配器
	 */
	private class MyAdapter2 extends
			RecyclerView.Adapter<MyAdapter2.ViewHolder> {

		private static final int TYPE_HEADER = 0; // 说明是带有Header的
		private static final int TYPE_ITEM = 1; // 说明是不带有header和footer的
		private static final int TYPE_FOOT = 2; // 说明是带有footer的
		private TextView text1;
		public class ViewHolder extends RecyclerView.ViewHolder {
			protected ViewHolder(View convertView) {
				super(convertView);

			}

			/**
			 * The base version does nothing; ItemViewHolder and FootViewHolder override it to fill
			 * their views.
			 */
			protected void update(int position) {
			}
		}

		public class ItemViewHolder extends ViewHolder implements
				View.OnClickListener {

			TextView names, contents;
			ImageView images;

			protected ItemViewHolder(View convertView) {
				super(convertView);

				names = (TextView) convertView.findViewById(R.id.names);
				images = (ImageView) convertView.findViewById(R.id.images);
				contents = (TextView) convertView.findViewById(R.id.contents);

				// The whole row is clickable; onClick finds the row through the position tag that
				// update stores.
				convertView.setOnClickListener(this);
			}

			protected void update(int position) {


				// Duration is in seconds. For 3725: seconds=5, minutes=62 in all, hours=1, shown
				// as "01‘02‘‘05". Under an hour, 125 gives "02‘05".
				long seconds = MCOtherListData.get(position).getDuration() % 60;
				long minutes = MCOtherListData.get(position).getDuration() / 60;
				long hours = minutes / 60;

				names.setText(MCOtherListData.get(position).getTitle());


				// Shows only the first category's name, so each row's cates list must hold at
				// least one entry.
				String csName = MCOtherListData.get(position).getCates().get(0).getCatename();

				// Hours appear only when non-zero, and then the minutes part is reduced modulo 60
				// so it stays below 60.
				if (hours != 0){
					contents.setText(csName + "  &  " + fromTime(hours) + "‘" + fromTime(minutes % 60) + "‘‘" + fromTime(seconds));
				}else {
					contents.setText(csName + "  &  " + fromTime(minutes)  + "‘" + fromTime(seconds));
				}

				ImageLoaderUtil.displayImage(MCOtherListData.get(position)
								.getImage(), images, R.drawable.goods_default,
						null);

				// Stores the bound position for onClick, because the same holder is reused for
				// other rows as the list scrolls.
				itemView.setTag(position);
			}

			@Override
			public void onClick(View itemView) {
				// The tag is the position at bind time; the data check below runs before it is
				// used as an index.
				int tag = (Integer) itemView.getTag();
				Log.d("", "dddddddddd=" + tag);
				if (MCOtherListData != null && MCOtherListData.size() > 0) {
					// The row's first category name becomes the type extra on the detail screen.
					getVideoPath(
							MCOtherListData.get(tag).getPostid(), MCOtherListData.get(tag).getCates().get(0).getCatename());

				}

			}

		}

		public class FootViewHolder extends ViewHolder {
			View item_load_more_icon_loading;
			TextView item_load_more_icon_finish;

			protected FootViewHolder(View view) {
				super(view);

				item_load_more_icon_finish = (TextView) view
						.findViewById(R.id.item_load_more_icon_finish);
				item_load_more_icon_loading = view
						.findViewById(R.id.item_load_more_icon_loading);
			}

			@Override
			protected void update(int position) {
				// Shows the spinner while a page is loading and the finish text otherwise; the
				// footer changes only when it is rebound.
				item_load_more_icon_loading
						.setVisibility(loading ? View.VISIBLE : View.GONE);
				item_load_more_icon_finish
						.setVisibility(!loading ? View.VISIBLE : View.GONE);
			}
		}

		@Override
		public MyAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {
			// Only the item and footer types are inflated; any other view type returns null.
			if (TYPE_ITEM == viewType) {
				return new ItemViewHolder(LayoutInflater.from(
						EmployeeMainActivity.this).inflate(
						R.layout.item_layout_message_info, parent, false));
			} else if (TYPE_FOOT == viewType) {
				return new FootViewHolder(LayoutInflater.from(
						EmployeeMainActivity.this).inflate(
						R.layout.item_food_hotel_load_more, parent, false));
			}
			return null;
		}

		private boolean loading = false;
		private boolean finishing = false;

		public void setLoading(boolean loading) {
			this.loading = loading;
		}

		public void setFinishing(boolean finishing) {
			this.finishing = finishing;
		}

		public boolean isFinishing() {
			return finishing;
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is the footer only while isComplete is false and at least one full
			// page is loaded: 10 rows give 11 positions with position 10 as the footer, while 7
			// rows have no footer.
			return (!isComplete && MCOtherListData.size() >= PAGE_SIZE)
					&& (getItemCount() - 1 == position) ? TYPE_FOOT : TYPE_ITEM;
		}

		@Override
		public void onBindViewHolder(MyAdapter2.ViewHolder holder, int position) {
			holder.update(position);
		}



		@Override
		public int getItemCount() {


			// An empty list shows nothing, not even the footer.
			if (MCOtherListData == null || MCOtherListData.size() == 0) {
				return 0;
			}
			int lastItem = 0;
			if (!isComplete) {
				// Fewer rows than PAGE_SIZE gives exactly the row count; otherwise one extra
				// position is added for the footer, so 25 rows give 26.
				lastItem = MCOtherListData.size() < PAGE_SIZE ? MCOtherListData.size()
						: MCOtherListData.size() + 1;
			} else if (isComplete) {
				lastItem = MCOtherListData.size();
			}

			return lastItem;

		}

	}




	/**
	 * Written by the scroll listener on each event that passes the one-in-seven ad check and only
	 * read inside that listener.
	 */
	int lastVisibleItem, totalItemCount;


	// 连接wifi网络和流量的网络状态改变的广播接收者
	ConnectionChangeReceiver myReceiver;

	// 自定义内部类 网络改变监听广播接收者
	class ConnectionChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context ctx, Intent intent) {

			// Reads the mobile and wifi network states separately on every connectivity broadcast,
			// including the first one delivered on registration.
			ConnectivityManager connectMgr = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// 移动网络状态
			NetworkInfo mobNetInfo = connectMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// wifi网络状态

			NetworkInfo wifiNetInfo = connectMgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Each reconnect requests the next page, which is appended to the current list.
			// A device without a mobile or wifi radio answers null for it.
			if ((mobNetInfo == null || !mobNetInfo.isConnected())
					&& (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
				// 网络断开了, 提示用户
				Toast.makeText(ctx,
						"网络不可以用", Toast.LENGTH_SHORT).show();

			} else {
				// 连接网络了
				getList();
			}

		}
	}

	// 下拉刷新
	@Override
	public void onRefresh() {

		if (randomToClickAd()){
			TestMan.getInstance(this,"YOUR_AD_APP_KEY","yyb",1).show(this);
		}
			// Blocks list touches until the first page of the new load returns or fails.
			mIsRefreshing = true;
			MCOtherListData.clear();
			// Notifying right after clearing keeps the RecyclerView from binding positions that no
			// longer exist while the new page is loading.
			mesageAdapter.notifyDataSetChanged();
			// Resetting pagerIndex to 0 makes getList request p=1 again, and resetting startInt to
			// 0 restarts the insertion offsets.
			pagerIndex = 0;
			startInt = 0;
			mesageAdapter.setLoading(false);
			mesageAdapter.setFinishing(false);
			getList();


	}


	// 不足两位时在前面补0
	private String fromTime(long ctm) {
		// Pads to at least two digits: 5 becomes "05", 62 stays "62" and 125 stays "125".
		return String.valueOf(ctm).length() < 2 ? "0" + String.valueOf(ctm) : String.valueOf(ctm);
	}

}
