/*
 * Shows series in a vertical list, loaded from the server ten rows per page, with pull-to-refresh
 * and load-more on scroll, and opens XiTestActivity for the tapped one. getInstance shares one
 * static instance, which onDestroy clears, and sets the listener that failures go to. getList
 * increments pagerIndex before sending it, appends each page to MCMcxilieModeData, and steps the
 * number back on failure. onRefresh resets the list and the counters, while mIsRefreshing blocks
 * touches. About one refresh or scroll callback in ten calls TestMan's show.
 */
package com.beldetra.momd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetra.advert.TestMan;
import com.beldetra.momd.R;
import com.beldetra.momd.app.BaseLazyFragment;
import com.beldetra.momd.db.McPlaycateList;
import com.beldetra.momd.db.McxilieMode;
import com.beldetra.momd.http.HttpListResponse;
import com.beldetra.momd.utils.ImageLoaderUtil;
import com.beldetra.momd.web.WebManager;
import com.beldetra.momd.wight.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TrackFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Shared instance returned by getInstance and set back to null in onDestroy.
	 */
	public static TrackFragment trackFragment;
	private  View mainView;// 主界面对象
	private RecyclerView my_list_view_tourst;
	private SwipeRefreshLayout main_refresh_layout_tourst;
	/**
	 * Holds the rows from every page loaded so far. Only onRefresh clears it.
	 */
	private ArrayList<McxilieMode> MCMcxilieModeData=new ArrayList<McxilieMode>();
	private  MyAdapter2 mesageAdapter;
	private LinearLayoutManager mLayoutManager; 
	/**
	 * The insert position reported for the latest page. It grows by PAGE_SIZE for each page after
	 * the first, and onRefresh resets it to 0.
	 */
	private int startInt=0;
	/**
	 * The last page number requested. getList increments it before sending, so the first request
	 * after a reset asks for page 1.
	 */
	private  int pagerIndex=0;
	/**
	 * Sent to the server as "size". It is also the step in the load-more and footer arithmetic.
	 */
	private int PAGE_SIZE =10;
	ArrayList<McxilieMode> data;
	McPlaycateList playData;
	View loadingView;
	int lastVisibleItem ;
	int totalItemCount;
	boolean isComplete ;
	int intData;
	/**
	 * True from onRefresh until a response or error arrives. While it is true, the touch listener
	 * consumes every touch on the list.
	 */
	private boolean mIsRefreshing;
	ConnectionChangeReceiver myReceiver;
	Response.ErrorListener defaultErrorListener;
	private HeadView headView;
	 /**
	  * Creates the instance only if none exists. Every call replaces the error listener that
	  * getList failures go to.
	  */
	 public static TrackFragment getInstance(Response.ErrorListener mdefaultErrorListener) {
	        if (trackFragment == null) {
	        	trackFragment = new TrackFragment();
	        }
	        trackFragment.defaultErrorListener=mdefaultErrorListener;
	        return trackFragment;
	    }
	 
	 private boolean isPrepared;
	 
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// The layout is inflated once and then reused. initView still runs on every call, so
			// it registers a new receiver each time.
			if(mainView==null){
				mainView = inflater.inflate(R.layout.activity_employee_main_fram, container, false);
			}
			initView();
			isPrepared = true;
			 headView=(HeadView) mainView.findViewById(R.id.hall_info_titlebar);
		   	 	headView.setGobackInVisible();//设置左侧按钮不显示
		   	 	headView.setText("系列");//设置顶部标题栏文字
			return mainView;
		};
		private void unregisterReceiver() {
			// 注销广播
			getActivity().unregisterReceiver(myReceiver);
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			// The next activity gets a new instance, not this one with the old activity's views.
			trackFragment = null;
		}

		// Pairs with registerReceiver in initView, which runs again each time the view is made.
		@Override
		public void onDestroyView() {
			super.onDestroyView();
			unregisterReceiver();
		}
		
		private void registerReceiver() {
			IntentFilter mFilter = new IntentFilter();
			mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			myReceiver = new ConnectionChangeReceiver();
			// 注册广播接收
			getActivity().registerReceiver(myReceiver, mFilter);
		}
		
		 void initView() {
			 main_refresh_layout_tourst = (SwipeRefreshLayout)  mainView.findViewById(R.id.main_refresh_layout_tourst);
			 my_list_view_tourst=(RecyclerView)  mainView.findViewById(R.id.my_list_view_tourst);
				loadingView = mainView.findViewById(R.id.loading);
			 mesageAdapter=new  MyAdapter2();
			 my_list_view_tourst.setHasFixedSize(true);
			 // A vertical one-column list. The scroll listener below asks this manager for
			 // positions and counts.
			 mLayoutManager = new LinearLayoutManager(getActivity());  
			  my_list_view_tourst.setLayoutManager(mLayoutManager);
			  // Animates the inserts that getList reports for later pages.
			  my_list_view_tourst.setItemAnimator(new DefaultItemAnimator());
			 main_refresh_layout_tourst.setOnRefreshListener(this);
			 main_refresh_layout_tourst.setColorSchemeResources(android.R.color.holo_blue_light,
	                 android.R.color.holo_red_light, android.R.color.holo_orange_light,
	                 android.R.color.holo_green_light);
			  registerReceiver();
			  my_list_view_tourst.setOnTouchListener(new View.OnTouchListener() {
		            @Override
		            public boolean onTouch(View view, MotionEvent motionEvent) {
		                // Returning true consumes the event, so the list can't be scrolled or
		                // tapped while a refresh is running.
		                return mIsRefreshing;
		            }
		        });
			  
			  my_list_view_tourst.setOnScrollListener(new RecyclerView.OnScrollListener() {
				  
				  @Override
					public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);
	        		// In about one callback in ten, TestMan's show runs, and the load-more check
	        		// is skipped for that scroll callback.
	        		if(randomToClickAd()){
	        			// 随机展示一次广告
	        	           TestMan.getInstance(getActivity(), "YOUR_APP_KEY", "yyb", 1)
	        	           .show(getActivity());
	        		}else{
	        	// This is -1 when no item is fully visible, which never matches the last position.
	        	lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition(); //显示最后一个ITEM 
				totalItemCount = mLayoutManager.getItemCount();
				// The item count includes the footer, so after n full pages it is 10n+1. For
				// example, 20 items plus the footer gives 21, and 21 % 10 == 1, so the next page
				// loads once position 20 is fully visible. A short page, such as 25 items (count
				// 26), stops further loads, and so does a page still loading.
				if(totalItemCount >= PAGE_SIZE && totalItemCount % PAGE_SIZE == 1 && lastVisibleItem == (totalItemCount - 1) && !mesageAdapter.loading){//若载入一页后下一页为空则置为正在加载,并加载下一页
                   //正在加载
                   //一次加载的数量是10  所有也要十的倍数+1
					mesageAdapter.setLoading(true);
					// loading was set to true just above, so later scroll callbacks fail the
					// !loading test until the response or errorListener clears it.
					getList();
               } 
				
				
	        		}
            }
				  
			  });
			  
			  my_list_view_tourst.setAdapter(mesageAdapter);
		}
		 /**
		  * Requests the page after pagerIndex and appends its rows to the list. Both the success
		  * path and the error path clear the refresh flag, the spinner and the footer's loading
		  * state.
		  */
		 private void getList(){
				// A page that doesn't come is asked for again the next time.
				final Response.ErrorListener errorListener = new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pagerIndex--;
						// Clears the busy flags, so touch and load-more work again after a
						// failure.
						mIsRefreshing = false;
						main_refresh_layout_tourst.setRefreshing(false);
						mesageAdapter.setLoading(false);
						defaultErrorListener.onErrorResponse(error);
					}
				};
				try {
					Map<String,String > params =new HashMap<String,String>();
						// The pre-increment means that after onRefresh has set 0, the request
						// sends p=1.
						params.put("p",(++pagerIndex) +  "");
						params.put("size",PAGE_SIZE + ""); 
						// getXiLieData declares JSONException. If that exception is thrown here,
						// it is only printed, and pagerIndex stays incremented.
						WebManager.getInstance(getActivity()).getXiLieData(params, new Response.Listener<Object>() {
							
							@Override
							public void onResponse(Object response) {
								Log.d("", "ddddddd=" + response);
							
								try {
									HttpListResponse rsp = new HttpListResponse(response.toString());
								// The data part of the reply is parsed by Gson into McxilieMode
								// rows; the TypeToken keeps the element type.
								data=new Gson().fromJson(rsp.getData().toString(),  new TypeToken<ArrayList<McxilieMode>>(){}.getType());
								
								if(data!=null){
									// Rows are appended, never replaced, so the list grows page by
									// page until a refresh.
									MCMcxilieModeData.addAll(data);
									// Page 1 redraws the whole list. Each later page advances
									// startInt by PAGE_SIZE and inserts its rows there.
									if(pagerIndex==1){
										 mesageAdapter.notifyDataSetChanged();
									}else{
										// For example, the second page moves startInt from 0 to
										// 10, so its rows are reported as inserted starting at
										// position 10.
										startInt+=PAGE_SIZE;
										mesageAdapter.notifyItemRangeInserted(startInt, data.size());
									}
									
										 
								 }
							
									// The loading view is hidden after every readable reply, even
									// when the data parses to null.
									loadingView.setVisibility(View.GONE);}catch (JSONException e) {
									loadingView.setVisibility(View.GONE);
									errorListener.onErrorResponse(new ParseError(e));
								}	
								// Cleared after any response, including a parse failure, so touch
								// is re-enabled and the next page can load; so does errorListener.
								mIsRefreshing = false;
								main_refresh_layout_tourst.setRefreshing(false);
								mesageAdapter.setLoading(false);
							}
						}
						,errorListener);
					
				}
		
				 catch (JSONException e) {
					e.printStackTrace();
				}
		    }
		 /**
		  * Math.random()*10 cast to int gives a whole number from 0 to 9. Only 1 returns true, so
		  * the chance is one in ten.
		  */
		 private boolean randomToClickAd(){
				int s = (int)(Math.random()*10);
			   if(s == 1){
				   return true;
			   }else{
				   return false;
			   }
	      }
		 public void onResume() {
				super.onResume();
				}
			@Override
			public void onRefresh() {
        		// The same one-in-ten draw as on scroll. Here the refresh goes on either way.
        		if(randomToClickAd()){
        			// 随机展示一次广告
        	           TestMan.getInstance(getActivity(), "YOUR_APP_KEY", "yyb", 1)
        	           .show(getActivity());
        		}
				mIsRefreshing = true;
				// The data is cleared and the adapter told at once. Touch is blocked by
				// mIsRefreshing until the response redraws the list.
				MCMcxilieModeData.clear();
				mesageAdapter.notifyDataSetChanged();
				 // Starting from 0 makes the next request ask for page 1. Setting startInt to 0
				 // means later inserts are counted from the start again.
				 pagerIndex=0;
				 startInt=0;
				 // Resets the footer state so that the load-more check can run again once the
				 // first page arrives.
				 mesageAdapter.setLoading(false);
				 mesageAdapter.setFinishing(false);
			getList();
			}
			/**
			 * 用于补零
			 * @param time
			 * @return
			 */
			private String fromTime(long time){
				return String.valueOf(time).length()<2?"0"+String.valueOf(time):String.valueOf(time);
			}
			/**
			 * Calls getList when mobile or Wi-Fi reports being connected. That loads the next page
			 * after pagerIndex and appends it; it does not reload the list.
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
					// 设备可能没有移动网络或WIFI，此时对应的NetworkInfo为null
					if ((mobNetInfo == null || !mobNetInfo.isConnected())
							&& (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
						Toast.makeText(context, "网络不可以用", Toast.LENGTH_SHORT).show();
					} else {
						getList();
					}

				}
			}
			 @Override
			    protected void lazyload() {

			    }
			 private class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.ViewHolder> {
				 private static final int TYPE_HEADER = 0; // 说明是带有Header的
				    private static final int TYPE_ITEM = 1; // 说明是不带有header和footer的
				    private static final int TYPE_FOOT = 2;
				    private TextView text1; 
					/**
					 * The footer goes only to the last position, and only when getItemCount has
					 * added the extra row. For example, 10 rows give 11 rows, and position 10 is
					 * the footer.
					 */
					@Override
					public  int getItemViewType(int position) {
						// 最后一个item设置为footerView
						return !isComplete && MCMcxilieModeData.size()>=PAGE_SIZE  && (getItemCount() - 1) == position ? TYPE_FOOT : TYPE_ITEM;
					}
				
					@Override
					public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						// getItemViewType returns only TYPE_ITEM or TYPE_FOOT, so these two
						// layouts cover every row.
						return TYPE_ITEM == viewType ? new ItemViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_message_info_xilie, parent, false))
	                             : TYPE_FOOT == viewType ? new FootViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_food_hotel_load_more, parent, false))
	                             : null;
					}
					/**
					 * Set to true by the scroll load-more check and back to false by responses,
					 * errors and onRefresh. FootViewHolder reads it on bind.
					 */
					private boolean loading = false;
					/**
					 * onRefresh resets this to false. It can be read through isFinishing.
					 */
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
					public void onBindViewHolder(MyAdapter2.ViewHolder holder, int position) {
						holder.update(position);
					}
					@Override
					public int getItemCount() {
						// An empty list gives 0 rows. Otherwise one footer row is added when the
						// list is not complete and has at least PAGE_SIZE rows: 20 rows give 21,
						// 25 give 26, and 7 give 7.
						if(MCMcxilieModeData == null || MCMcxilieModeData.size() == 0){
	            		return 0;
	            	}
	            	int count = 0;
	            	if (!  isComplete) {
	            		
	            		count = MCMcxilieModeData.size() < PAGE_SIZE ?  MCMcxilieModeData.size() : MCMcxilieModeData.size() + 1; 
	            	} else if(isComplete) {
	            		count = MCMcxilieModeData.size();
	            	}
	            	return count;	
					}
					public  class ViewHolder extends RecyclerView.ViewHolder{
					  	protected ViewHolder(View view) {
					  		super(view);
					  	}
					  	
					  	protected void update(int position){}
					  }
					 public class ItemViewHolder extends ViewHolder implements View.OnClickListener {  
						 TextView names;
						 ImageView images;
						 TextView tishi;
						 TextView contents;
							protected ItemViewHolder(View convertView) { 
								super(convertView);
							
								names=(TextView) convertView.findViewById(R.id.names);
								images=(ImageView) convertView.findViewById(R.id.images);
								tishi=(TextView) convertView.findViewById(R.id.tishi);
								contents=(TextView) convertView.findViewById(R.id.contents);
								convertView.setOnClickListener(this);
								}


							@Override
							protected void update(int position) {
								// Fills the title, the content and the update count, then loads
								// the image with goods_default as its placeholder. The tag keeps
								// the bound position for onClick.
								names.setText(MCMcxilieModeData.get(position).getTitle());
								contents.setText(MCMcxilieModeData.get(position).getContent());
								tishi.setText("已更新至"+MCMcxilieModeData.get(position).getUpdate_to()+"集");
								ImageLoaderUtil.displayImage(MCMcxilieModeData.get(position).getImage(), images, R.drawable.goods_default, null);
						          itemView.setTag(position);
							}

		
						@Override
						public void onClick(View v) {
							int index=(Integer) itemView.getTag();
							Intent intent = new Intent(getActivity(),XiTestActivity.class);
							 // The series id and title are passed to XiTestActivity under the
							 // extras "myvalue" and "myname".
							 intent.putExtra("myvalue", MCMcxilieModeData.get(index).getSeriesid());
							 intent.putExtra("myname", MCMcxilieModeData.get(index).getTitle());
							  startActivity(intent);
						}
				}
					
					
					 /**
					  * Holder for the extra last row. It shows the loading view while loading is
					  * true and the finished text otherwise.
					  */
					 public class FootViewHolder extends ViewHolder {  
						 TextView item_load_more_icon_finish;
						 View item_load_more_icon_loading;
						 protected FootViewHolder(View view) {
								super(view);
								item_load_more_icon_finish=(TextView) view.findViewById(R.id.item_load_more_icon_finish);
								item_load_more_icon_loading=view.findViewById(R.id.item_load_more_icon_loading);
						 }
						 @Override
							protected void update(int position) {
							   // 正在加载时显示加载布局，否则显示加载完成布局
							   item_load_more_icon_loading.setVisibility( loading ? View.VISIBLE : View.GONE);
							   item_load_more_icon_finish.setVisibility(!loading ? View.VISIBLE : View.GONE);
							}
						 }
					
		 }
}
