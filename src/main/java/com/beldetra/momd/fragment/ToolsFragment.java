/*
 * Shows every category in a two-column grid with pull-to-refresh, and opens EmployeeMainActivity
 * for the tapped one. getInstance hands out one shared static instance, sets the listener that
 * load failures go to, and onDestroy clears it. Each time the view is made, initView looks up the
 * widgets, builds a new adapter and registers a connectivity receiver, and onDestroyView
 * unregisters it. A pull-to-refresh, or a broadcast showing mobile or Wi-Fi connected, calls
 * getList. That method replaces MCListData with the server's reply, and the adapter reads that
 * list directly.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.beldetra.momd.EmployeeMainActivity;
import com.beldetra.momd.R;
import com.beldetra.momd.app.BaseLazyFragment;
import com.beldetra.momd.db.MccateList;
import com.beldetra.momd.http.HttpListResponse;
import com.beldetra.momd.utils.ImageLoaderUtil;
import com.beldetra.momd.web.WebManager;
import com.beldetra.momd.wight.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ToolsFragment extends BaseLazyFragment  implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Shared instance returned by getInstance and set back to null in onDestroy.
	 */
	public static ToolsFragment toolsFragment;
	private  View mainView;// 主界面对象
	private RecyclerView my_list_view_tourst;
	private SwipeRefreshLayout main_refresh_layout_tourst;
	/**
	 * The rows the adapter shows. getList clears and refills this same list object, so the adapter
	 * always reads its current contents.
	 */
	private ArrayList<MccateList> MCListData=new ArrayList<MccateList>();
	private  MyAdapter2 mesageAdapter;
	private  int pagerIndex=0;
	/**
	 * While isComplete is false, a list of at least PAGE_SIZE rows gets one extra footer row. For
	 * example, 7 categories give 8 rows, and the last one is the footer; 3 categories give 3 rows
	 * and no footer.
	 */
	private int PAGE_SIZE =5;
	/**
	 * The list parsed from the latest readable reply. It is copied into MCListData only when it is
	 * non-null.
	 */
	ArrayList<MccateList> data;
	View loadingView;
	int lastVisibleItem ;
	int totalItemCount;
	GridLayoutManager mgr;
	boolean isComplete ;
	private boolean mIsRefreshing;
	ConnectionChangeReceiver myReceiver;
	Response.ErrorListener defaultErrorListener;
	private HeadView headView;
	 /**
	  * Creates the instance only if none exists. Every call replaces its error listener, so
	  * getList failures go to the listener from the most recent call.
	  */
	 public static ToolsFragment getInstance(Response.ErrorListener mdefaultErrorListener) {
	        if (toolsFragment == null) {
	        	toolsFragment = new ToolsFragment();
	        }
	        toolsFragment.defaultErrorListener=mdefaultErrorListener;
	        return toolsFragment;
	    }
	 
	 private boolean isPrepared;
	 
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// The layout is inflated once per instance and then reused. initView still runs on
			// every call, so the widgets are looked up again, the adapter is replaced and a new
			// receiver is registered.
			if(mainView==null){
				mainView = inflater.inflate(R.layout.activity_employee_main_fram, container, false);
			}
			isPrepared = true;
	        initView();
	        headView=(HeadView) mainView.findViewById(R.id.hall_info_titlebar);
	   	 	headView.setGobackInVisible();//设置左侧按钮不显示
	   	 	headView.setText("分类");//设置顶部标题栏文字
			return mainView;
		};
		/**
		 * Removes the receiver held in myReceiver, which is the one from the latest
		 * registerReceiver call.
		 */
		private void unregisterReceiver() {
			// 注销广播
			getActivity().unregisterReceiver(myReceiver);
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			// The next activity gets a new instance, not this one with the old activity's views.
			toolsFragment = null;
		}

		// Pairs with registerReceiver in initView, which runs again each time the view is made.
		@Override
		public void onDestroyView() {
			super.onDestroyView();
			unregisterReceiver();
		}
		
		/**
		 * Each call creates a new receiver and keeps it in myReceiver so that unregisterReceiver
		 * can remove that same object.
		 */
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
			 // The new adapter reads MCListData, so rows loaded under an earlier view show again
			 // as soon as it is set.
			 mesageAdapter=new  MyAdapter2();
			 my_list_view_tourst.setHasFixedSize(true);
			 main_refresh_layout_tourst.setOnRefreshListener(this);
			 main_refresh_layout_tourst.setColorSchemeResources(android.R.color.holo_blue_light,
	                 android.R.color.holo_red_light, android.R.color.holo_orange_light,
	                 android.R.color.holo_green_light);
			  registerReceiver();
			 
			 // The grid has two spans. No span size lookup is set, so the footer row fills one
			 // cell like any other item.
			 mgr=new GridLayoutManager(getActivity(), 2);
			  my_list_view_tourst.setLayoutManager(mgr);
			  my_list_view_tourst.setAdapter(mesageAdapter);
		}
		 /**
		  * Loads every category. On success, the refresh spinner stops only when the parsed list
		  * is non-null. A reply that can't be read hides the loading view, and like a failed
		  * request it stops the spinner and is reported.
		  */
		 private void getList(){
				// Shared by a failed request and by a reply that can't be read. It stops the
				// spinner and then passes the error on to defaultErrorListener.
				final Response.ErrorListener errorListener = new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						main_refresh_layout_tourst.setRefreshing(false);
						defaultErrorListener.onErrorResponse(error);
					}
				};
				try {
					// Left empty, so the request carries no paging parameters.
					Map<String,String > params =new HashMap<String,String>();
						// getAllData declares JSONException. If that exception is thrown here, it
						// is only printed and no listener is called.
						WebManager.getInstance(getActivity()).getAllData(params, new Response.Listener<Object>() {
							
							@Override
							public void onResponse(Object response) {
								Log.d("", "ddddddd=" + response);
								try {
									// HttpListResponse wraps the whole reply. Its getData() part
									// is turned back into text and parsed by Gson; the TypeToken
									// keeps the MccateList element type.
									HttpListResponse rsp = new HttpListResponse(response.toString());
								 data=new Gson().fromJson(rsp.getData().toString(), new TypeToken<ArrayList<MccateList>>(){}.getType());
								 if(data!=null){
									 // Clearing before addAll replaces the list instead of
									 // appending to it, so a refresh never duplicates categories.
									 MCListData.clear();
									 MCListData.addAll(data);
									 mesageAdapter.notifyDataSetChanged();
								 main_refresh_layout_tourst.setRefreshing(false);
								 
								 }
							
									// The loading view is hidden after every readable reply,
									// including one whose data parses to null.
									loadingView.setVisibility(View.GONE);}catch (JSONException e) {
									loadingView.setVisibility(View.GONE);
									errorListener.onErrorResponse(new ParseError(e));
								}	
							
							}
						}
						,errorListener);
					
				}
		
				 catch (JSONException e) {
					e.printStackTrace();
				}
		    }
		 
		
			@Override
			public void onRefresh() {
				 pagerIndex=0;
			getList();
			}
			/**
			 * Reloads the categories when mobile or Wi-Fi reports being connected. When neither is
			 * connected, it shows a short toast instead.
			 */
			class ConnectionChangeReceiver extends BroadcastReceiver {

				@Override
				public void onReceive(Context context, Intent intent) {
					ConnectivityManager connectivityManager = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					// getNetworkInfo is asked for each network type separately, and the result is
					// combined below.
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
					 * The footer type goes only to the last position, and only when getItemCount
					 * has added the extra row. For example, 5 rows give 6 rows, and position 5 is
					 * the footer.
					 */
					@Override
					public  int getItemViewType(int position) {
						// 最后一个item设置为footerView
						return !isComplete && MCListData.size()>= PAGE_SIZE && (getItemCount() - 1) == position ? TYPE_FOOT : TYPE_ITEM;
					}
				
					@Override
					public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						// getItemViewType returns only TYPE_ITEM or TYPE_FOOT, so these two
						// layouts cover every row.
						return TYPE_ITEM==viewType ? new ItemViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_message_info2, parent, false))
	                             : TYPE_FOOT == viewType ? new FootViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_food_hotel_load_more3, parent, false))
	                             : null;
					}
					/**
					 * Read by FootViewHolder.update to choose between the loading look and the
					 * finished look.
					 */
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
					public void onBindViewHolder(MyAdapter2.ViewHolder holder, int position) {
						holder.update(position);
					}
					private int ss=0;
					@Override
					public int getItemCount() {
						// An empty list gives 0 rows and so no footer. Otherwise the count adds
						// one footer row when the list is not complete and has at least PAGE_SIZE
						// rows: 4 categories give 4 rows, and 5 give 6.
						if(MCListData == null || MCListData.size() == 0){
	            		return 0;
	            	}
	            	int count = 0;
	            	if (!  isComplete) {
	            		
	            		count = MCListData.size() < PAGE_SIZE ?  MCListData.size() : MCListData.size() + 1; 
	            	} else if(isComplete) {
	            		count = MCListData.size();
	            	}
	            	return count;	
					}
					/**
					 * Base holder whose update does nothing. The subclasses override it to fill
					 * their views from the row at that position.
					 */
					public  class ViewHolder extends RecyclerView.ViewHolder{
					  	protected ViewHolder(View view) {
					  		super(view);
					  	}
					  	
					  	protected void update(int position){}
					  }
					 public class ItemViewHolder extends ViewHolder implements View.OnClickListener {  
						 TextView names;
						 ImageView images;
							protected ItemViewHolder(View convertView) { 
								super(convertView);
							
								names=(TextView) convertView.findViewById(R.id.names);
								images=(ImageView) convertView.findViewById(R.id.images);
								convertView.setOnClickListener(this);
								}


							@Override
							protected void update(int position) {
								// The category name is shown between '#' marks. The icon loads
								// with default_pic as its placeholder.
								names.setText("#"+MCListData.get(position).getCatename()+"#");
								ImageLoaderUtil.displayImage(MCListData.get(position).getIcon(), images, R.drawable.default_pic, null);
						          // The tag holds the position from the latest bind, so onClick
						          // reads the row that is showing now.
						          itemView.setTag(position);
							}

		
						@Override
						public void onClick(View v) {
							int index=(Integer) itemView.getTag();
							 Intent intent = new Intent(getActivity(),EmployeeMainActivity.class);
							 // The category id and name are passed to EmployeeMainActivity under
							 // the extras "myvalue" and "myname".
							 intent.putExtra("myvalue", MCListData.get(index).getCateid());
							 intent.putExtra("myname", MCListData.get(index).getCatename());
							  startActivity(intent);
						}
				}
					
					
					 /**
					  * Holder for the extra last row. It switches between its two child views
					  * according to the adapter's loading flag.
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
