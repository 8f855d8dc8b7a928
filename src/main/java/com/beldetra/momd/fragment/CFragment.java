/*
 * Shows a paged, pull-to-refresh list of items from category 6, fetched ten at a time through
 * WebManager.getotherData, and opens MediaPlayDetailsActivity for a tapped item after a second
 * request to WebManager.getPathId. onCreateView wires the refresh layout, the scroll listener and
 * MyAdapter2, which reads MCOtherListData directly. The refresh, the scroll and the connectivity
 * receiver each call getList, which fetches the next page and appends it to that list. The
 * counters pagerIndex and startInt are reset together on refresh, and the adapter's loading flag
 * holds back scroll-driven page requests until a response or error clears it. The connectivity
 * receiver is registered each time the view is made and unregistered when it is destroyed.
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

public class CFragment extends Fragment {
	private SwipeRefreshLayout main_refresh_layout_tourst;
	/**
	 * Shared instance handed out by getInstance and cleared in onDestroy.
	 */
	public static CFragment cFragment;
	public View loadingView;
	/**
	 * Number of the last page asked for; 0 means none since the last refresh, so the next getList
	 * sends p=1.
	 */
	private int pagerIndex = 0;
	Response.ErrorListener defaultErrorListener;
	private int PAGE_SIZE = 10;
	/**
	 * Backing list for the adapter; pages accumulate here in order and a refresh empties it.
	 */
	private ArrayList<McOthercateList> MCOtherListData = new ArrayList<McOthercateList>();
	
	private ArrayList<McOthercateList> data;
	McPlaycateList playData;
	/**
	 * Start offset for notifyItemRangeInserted; 0 after a refresh and raised by PAGE_SIZE for each
	 * page after the first.
	 */
	private int startInt = 0;
	private MyAdapter2 mesageAdapter;
	private RecyclerView my_list_view_tourst;
	
    /**
     * True from a pull-to-refresh until its response or error arrives; while true the touch
     * listener below swallows touches.
     */
    private boolean mIsRefreshing;
    private LinearLayoutManager mLayoutManager;
    public int lastVisibleItem;
	public int totalItemCount;
	/**
	 * While false, the adapter keeps a footer row after a full page of items.
	 */
	boolean isComplete;
	/**
     * 定义状态（是否可见）的全局变量
     */
    public boolean isVisible;
    
	/**
	 * Creates the instance on the first call only, but replaces its error listener on every call,
	 * so failures go to whichever listener was passed last.
	 */
	public static CFragment getInstance(Response.ErrorListener defaultErrorListener1) {
		if (cFragment == null) {
			cFragment = new CFragment();
		}
		cFragment.defaultErrorListener=defaultErrorListener1;
		return cFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View  layout = inflater.inflate(R.layout.afragment_layout, null);
		main_refresh_layout_tourst = (SwipeRefreshLayout)layout.findViewById(R.id.main_refresh_layout_tourst);
		loadingView = layout.findViewById(R.id.loading);
		// Registered on each view creation; onDestroyView undoes it, so the two calls stay paired.
		registerReceiver();
		mesageAdapter = new MyAdapter2();
		main_refresh_layout_tourst.setColorSchemeResources(android.R.color.holo_blue_light, 
				android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
		main_refresh_layout_tourst.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mIsRefreshing=true;
			    // In about one call in nine the TestMan view is shown first; the refresh goes on
			    // either way.
			    if(randomToClickAd()){
			    	TestMan.getInstance(getActivity(), "YOUR_AD_APP_KEY", "yyb", 1).show(getActivity());
		        }
        		// The list is emptied and both counters go to 0 so getList asks for page 1 and
        		// page 2 later inserts from offset 10.
        		MCOtherListData.clear();
        		mesageAdapter.notifyDataSetChanged();
        		pagerIndex=0;
        		startInt=0;
        		mesageAdapter.setLoading(false);
        		mesageAdapter.setFinishing(false);
        		getList();
			}
		});
		
		my_list_view_tourst = (RecyclerView)layout.findViewById(R.id.my_list_view_tourst);
		my_list_view_tourst.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(getActivity());
		my_list_view_tourst.setLayoutManager(mLayoutManager);
		my_list_view_tourst.setItemAnimator(new DefaultItemAnimator());
		// Returning true consumes every touch, so the list cannot be scrolled or tapped while a
		// refresh is running.
		my_list_view_tourst.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mIsRefreshing;
			}
		});
		my_list_view_tourst.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When this returns true, the page check is skipped for this scroll event, so a
                // load waits for a later scroll.
                if(randomToClickAd()){
			    	TestMan.getInstance(getActivity(), "YOUR_AD_APP_KEY", "yyb", 1).show(getActivity());
		        }else{
		        	lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                	totalItemCount = mLayoutManager.getItemCount();
                    // The footer adds one row once there are at least PAGE_SIZE items, so a full
                    // last page gives a count of 10n+1. For example, 20 items give 21 rows, and
                    // seeing row 20 loads page 3. A short page breaks the % rule and stops further
                    // loads, and no page is asked for while the last one asked for is still loading.
                    if(totalItemCount >= PAGE_SIZE&&totalItemCount%PAGE_SIZE == 1 && lastVisibleItem == totalItemCount-1 && !mesageAdapter.loading) {
                    	mesageAdapter.setLoading(true);
                    	getList();
                    }
                }
            }
		});
		my_list_view_tourst.setAdapter(mesageAdapter);
		return layout;
	}

	/**
	 * Asks for the post's details, parses the data into McPlaycateList and opens the player with
	 * the first video's URL and title plus the rating and intro. With no video it shows a "暂无数据"
	 * toast instead; a parse failure goes to defaultErrorListener as a ParseError. The loading
	 * view is hidden on both paths.
	 */
	private void getVideoPath(int pathId, final String cateName){
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("postid", pathId+"");
			WebManager.getInstance(getActivity()).getPathId(
					params, new Response.Listener() {
						@Override
						public void onResponse(Object response) {
							Log.d("", "ddddddd=" + response);
							try {
								HttpResponse result = new HttpResponse(
										response.toString());
								playData = new Gson().fromJson(result.getData().toString(),
										McPlaycateList.class);
								String url = "";
								String titles = ""; 
								String rating = "";
								String intro = "";
								if (playData != null&&playData.getContent().getVideo().size()>0) {
									url = playData.getContent().getVideo().get(0).getQiniu_url();
									titles = playData.getContent().getVideo().get(0).getTitle();
									rating = playData.getRating()+"";
									intro = playData.getIntro();
									playJump(url,titles,cateName,rating,intro);
								}else{
									Toast.makeText(getActivity(), "暂无数据",Toast.LENGTH_SHORT).show();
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
	 * Passes the five strings as intent extras under fixed keys; if starting the activity throws,
	 * a toast is shown instead.
	 */
	private void playJump(String url, String titles,String type,String rating,String intro){
		try {
			Intent intent = new Intent(getActivity(), MediaPlayDetailsActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("titles", titles);
			intent.putExtra("type", type);
			intent.putExtra("rating", rating);
			intent.putExtra("intro", intro);
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(getActivity(), "网络异常",Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Sends page ++pagerIndex with size PAGE_SIZE and cateid 6. On success the page is appended
	 * and the adapter notified: the whole list for page 1, and only the new range for later pages.
	 * After the response, the refresh spinner, mIsRefreshing and the adapter's loading flag are
	 * cleared whether the parse worked or not.
	 */
	private void getList() {
		// A page that doesn't come is asked for again the next time.
		final Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// For example, if page 3 fails, pagerIndex drops back to 2, so the next call sends
				// p=3 again.
				pagerIndex--;
				main_refresh_layout_tourst.setRefreshing(false);
				mIsRefreshing=false;
				mesageAdapter.setLoading(false);
				defaultErrorListener.onErrorResponse(error);
			}
		};
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Pre-increment: after a refresh pagerIndex is 0, so this sends p=1.
			params.put("p", (++pagerIndex) + "");
			params.put("size",PAGE_SIZE+"");
			params.put("cateid", "6");
			WebManager.getInstance(getActivity()).getotherData(
					params, new Response.Listener() {
						@Override
						public void onResponse(Object response) {
							Log.d("", "ddddddd=" + response);
							try {
								HttpListResponse result = new HttpListResponse(
										response.toString());
								Gson gson = new Gson();
								data = gson.fromJson(result.getData().toString(),
										 new TypeToken<ArrayList<McOthercateList>>() {
								         }.getType());
								// When the data is null, nothing is appended.
								if (data != null) {
									MCOtherListData.addAll(data);
									// Page 1 means the list was just refreshed, so the whole list
									// is redrawn instead of inserting a range.
									if (pagerIndex == 1) {
										//用户想执行刷新操作。我们应该拉取最新的数据并刷新列表.可以通过调用notifyDataSetChanged()来刷新列表.
										mesageAdapter.notifyDataSetChanged();
									} else {
										// The offset moves PAGE_SIZE per later page, so page 2
										// inserts from 10 and page 3 from 20.
										startInt=startInt+PAGE_SIZE;
										mesageAdapter.notifyItemRangeInserted(startInt, data.size());
										//用户需要加载更多数据
									}
								}
								loadingView.setVisibility(View.GONE);
							} catch (JSONException e) {
								loadingView.setVisibility(View.GONE);
								// Routing the parse failure through errorListener rolls pagerIndex
								// back as for a network failure; the flags below are then cleared
								// a second time.
								errorListener.onErrorResponse(new ParseError(e));
							}
							main_refresh_layout_tourst.setRefreshing(false);
							//设置当前是否有刷新操作正在执行，可能会决定是否某些UI事件响应
							mIsRefreshing=false;
							mesageAdapter.setLoading(false);
						}
					}, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// 自定义 MyAdapter2
		private class MyAdapter2 extends
				RecyclerView.Adapter<MyAdapter2.ViewHolder> {

			private static final int TYPE_HEADER = 0;
			private static final int TYPE_ITEM = 1;
			private static final int TYPE_FOOT = 2; 
			/**
			 * Set true by the scroll listener before a page request and false after its response,
			 * its error or a refresh; the footer shows its spinner while true and its finish text
			 * otherwise.
			 */
			private boolean loading = false;
			private boolean finishing = false;
			private TextView text1;
			@Override
			public int getItemViewType(int position) {
				// The footer is the extra last row that getItemCount adds; for 15 items the count
				// is 16 and row 15 is the footer.
				if (PAGE_SIZE <= MCOtherListData.size() && position == getItemCount() - 1&&!isComplete) {
					return TYPE_FOOT;
				}
				return TYPE_ITEM;
			}
			
			@Override
			public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				if (TYPE_ITEM == viewType) {
					return new ItemViewHolder(LayoutInflater.from(getActivity())
							.inflate(R.layout.item_layout_message_info, parent, false));
				} else if (TYPE_FOOT == viewType) {
					return new FootViewHolder(LayoutInflater.from(getActivity())
							.inflate(R.layout.item_food_hotel_load_more, parent, false));
				}
				// getItemViewType only returns TYPE_ITEM or TYPE_FOOT, so this line is not
				// reached.
				return null;
			}
			public void setLoading(boolean loading) {
				this.loading = loading;
			}
			public void setFinishing(boolean finished) {
				this.finishing = finished;
			} 
			public boolean isFinishing() {
				return finishing;
			}
			@Override
			public void onBindViewHolder(ViewHolder holder, int position) {
				holder.update(position);
			}
			
			@Override
			public int getItemCount() {
				
				// For example, 0 items give 0 rows, 7 items give 7, and 10 items give 11 because
				// of the footer row.
				if (MCOtherListData == null || MCOtherListData.size() == 0) {
					return 0;
				} else if (!isComplete) {
					return MCOtherListData.size() < PAGE_SIZE ? MCOtherListData.size()
							: MCOtherListData.size()+1;
				} else if (isComplete) {
					return MCOtherListData.size();
				}
				return 0;
			}

			public class ViewHolder extends RecyclerView.ViewHolder {
				/**
				 * The base holder binds nothing; ItemViewHolder and FootViewHolder override this.
				 */
				protected void update(int position) {
					
				}

				protected ViewHolder(View view) {
					super(view);
				}
			}

			public class ItemViewHolder extends ViewHolder implements View.OnClickListener {
				TextView names;
				ImageView images;
				TextView contents;

				protected ItemViewHolder(View convertView) {
					super(convertView);
					names = (TextView)convertView.findViewById(R.id.names);
					images= (ImageView)convertView.findViewById(R.id.images);
					contents= (TextView)convertView.findViewById(R.id.contents);
					convertView.setOnClickListener(this);
				}

				@Override
				protected void update(int position) {
					// Duration is split into parts; for 3725 this gives 5 seconds, 62 minutes and
					// 1 hour, shown as 01‘02‘‘05.
					long seconds = MCOtherListData.get(position).getDuration() % 60;
					long minutes = MCOtherListData.get(position).getDuration() / 60;
					long hours = minutes / 60;
					names.setText(MCOtherListData.get(position).getTitle());
					// Only the first category of the item is shown.
					String catename = MCOtherListData.get(position).getCates().get(0).getCatename(); 
					if (hours != 0) {
						contents.setText(catename+"  &  "+fromTime(hours)+"‘"+fromTime(minutes % 60)+"‘‘"+fromTime(seconds));
					}else{
						contents.setText(catename+"  &  "+fromTime(minutes)+"‘"+fromTime(seconds));
					}
					ImageLoaderUtil.displayImage(MCOtherListData.get(position).getImage(), images,
							R.drawable.goods_default, null);
					
					// The bound position is kept on the row so onClick opens the item shown there.
					itemView.setTag(position);
				}

				@Override
				public void onClick(View v) {
					// Tapping a row opens its post through getVideoPath, passing the first
					// category's name as the type.
					int p = (Integer)itemView.getTag();
					if (MCOtherListData != null&&MCOtherListData.size()>0) {
						Log.d("","dddddddddd="+p);
						getVideoPath(MCOtherListData.get(p).getPostid(),MCOtherListData.get(p).getCates().get(0).getCatename());
					}
				}

			}

			public class FootViewHolder extends ViewHolder{
				View item_load_more_icon_loading;
				TextView item_load_more_icon_finish;
				protected FootViewHolder(View view) {
					super(view);
					item_load_more_icon_finish= (TextView)view.findViewById(R.id.item_load_more_icon_finish);
					item_load_more_icon_loading = view.findViewById(R.id.item_load_more_icon_loading);
					 
				}

				@Override
				protected void update(int position) {
					// Exactly one of the spinner and the finish text is visible at a time.
					item_load_more_icon_loading.setVisibility(loading ? View.VISIBLE : View.GONE);
					item_load_more_icon_finish.setVisibility(loading ? View.GONE : View.VISIBLE);
				}
			}
		}
		
		@Override
		public void onDestroy () {
			super.onDestroy();
			// The next activity gets a new instance, not this one with the old activity's views.
			cFragment = null;
		}

		@Override
		public void onDestroyView () {
			super.onDestroyView();
			// Pairs with the registration made in onCreateView, which runs again each time the
			// view is made.
			unregisterReceiver();
		}
		
		private void registerReceiver(){
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			// A new receiver is made on each registration; the field keeps the latest so
			// unregisterReceiver removes that one.
			myReceiver = new ConnectionChangeReceiver();
			getActivity().registerReceiver(myReceiver, filter);
		}
		
		private  void unregisterReceiver(){
			getActivity().unregisterReceiver(myReceiver);
		}
		
		ConnectionChangeReceiver myReceiver;
		
		/**
		 * CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
		 * once; with a network up that call to getList loads the first page when the view is made.
		 */
		class ConnectionChangeReceiver extends BroadcastReceiver{
		
			@Override
			public void onReceive(Context context, Intent intent) {
				ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mobNetInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				//移动网络和wifi都未连接时提示，否则重新加载列表
				if((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())){
					Toast.makeText(context, "网络不可以用", Toast.LENGTH_SHORT).show();
				}else{
					getList();
				}
			}
			
		}
		
		// 不足两位时前面补0
	    private String fromTime(long time) {
	        // For example, 7 gives "07" and 62 stays "62".
	        if (String.valueOf(time).length() < 2) {
	            return "0" + String.valueOf(time);
	        } else {
	            return String.valueOf(time);

	        }

	    } 

	    private boolean randomToClickAd() {
	        // The cast gives 0 to 8, each with chance 1/9, and only 1 returns true.
	        int i = (int) (Math.random() * 9);
	        if (i == 1) {
	            return true;
	        } else {
	            return false;
	        }
	    }
	    
	    @Override
	    public void onResume() {
	        super.onResume();
	    }
	
}
