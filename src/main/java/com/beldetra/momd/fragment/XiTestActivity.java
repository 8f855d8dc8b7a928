/*
 * Shows one series' episode list and opens playback for a tapped episode. onCreate reads the
 * series id and name from the launching intent and binds the views. getList then fetches the
 * series, flattens every post's list into MyListData and hands it to MyAdapter. Tapping a row
 * calls getDetails, which fetches that episode and passes its URL, a composed title and the series
 * tag and content to playJump, which starts MediaPlayDetailsActivity. A connectivity receiver,
 * registered in onCreate and removed in onDestroy, reruns getList when mobile or wifi is connected
 * and shows a toast otherwise.
 */
package com.beldetra.momd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.beldetra.advert.TestMan;
import com.beldetra.momd.BaseActivity;
import com.beldetra.momd.MediaPlayDetailsActivity;
import com.beldetra.momd.R;
import com.beldetra.momd.app.EmployeeSearchActivity;
import com.beldetra.momd.db.McBigData;
import com.beldetra.momd.db.McDetails;
import com.beldetra.momd.db.mList;
import com.beldetra.momd.http.HttpResponse;
import com.beldetra.momd.utils.ImageLoaderUtil;
import com.beldetra.momd.web.WebManager;
import com.beldetra.outban.BaetMan;
import com.beldetra.outban.BanView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

public class XiTestActivity extends BaseActivity {

	private ImageView back_home,jump_search;
	private View loadingView;
	/**
	 * Set in the same callback that installs the adapter, so by the time a row can be tapped and
	 * getDetails runs, it holds the series whose tag name and content getDetails reads.
	 */
	private McBigData mBigData;
	private McDetails mDetails;
	private ListView my_list_view_tourst;
	private MyAdapter adapter;
    private   String strName;
	private TextView linName;
	private RelativeLayout mLayout;
	ConnectionChangeReceiver myReceiver;
	private int seriesid;//传过来请求的id
	ViewGroup bannerContainer;
	/**
	 * Shared by three users: getList clears and refills it, MyAdapter holds this same list object
	 * rather than a copy, and getDetails indexes it by the tapped row's position.
	 */
	private ArrayList<mList> MyListData = new ArrayList<mList>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_xilie_test);
		bannerContainer = (ViewGroup) findViewById(R.id.bannerContainer);
		registerReceiver();//注册广播
		// Requires extras on the launching intent; getInt yields 0 when myvalue is absent, and
		// that value becomes the seriesid request parameter.
		seriesid=getIntent().getExtras().getInt("myvalue");
		strName=getIntent().getExtras().getString("myname");
		// Must follow the two reads above, since initView displays strName and its getList call
		// sends seriesid.
		initView();
		
		if(randomToClickAd()){
			TestMan.getInstance(this,"YOUR_APP_ID", "yyb",1).show(this);

		}
		
		BaetMan.getInstance(this, "YOUR_APP_ID", "yyb");
		 mLayout =(RelativeLayout)this.findViewById(R.id.ad_container_layout);
	    	mLayout.addView(new BanView(this));
	    	
	}
	@Override
	protected void onRestart() {
super.onRestart();
	
	}
	@Override
	public void finish() {
		super.finish();
	}
	private void unregisterReceiver() {
		unregisterReceiver(myReceiver);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException, so this relies on onCreate having reached
		// that call.
		unregisterReceiver();// 销毁时注销广播
	}

	private void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		myReceiver = new ConnectionChangeReceiver();
		// Broadcasts for a receiver registered this way arrive on the main thread after onCreate
		// returns, so onReceive can touch views and finds the fields set by initView.
		registerReceiver(myReceiver, intentFilter);
	}

	// true with a chance of about one in six
	private boolean randomToClickAd(){
		return (int)(Math.random() * 6) == 1;
	}
	private void initView(){
		linName = (TextView) findViewById(R.id.lin_name);
		back_home = (ImageView) findViewById(R.id.back_home);
		jump_search = (ImageView) findViewById(R.id.jump_search);
	    loadingView=findViewById(R.id.loading);
		my_list_view_tourst=(ListView) findViewById(R.id.my_list_view_tourst);
		linName.setText(strName);
		// getList and Event both rely on the views looked up above.
		getList();
		Event();
	}
	private void Event(){
		back_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 finish();
				
			}
		});
		jump_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent1 = new Intent(XiTestActivity.this,EmployeeSearchActivity.class);
				  // The search screen receives an empty string as myvalue.
				  intent1.putExtra("myvalue", "");
				  startActivity(intent1);
				 
				
			}
		});
	}
	
	/**
	 * Requests the series by seriesid and rebuilds the adapter from scratch. On a null data
	 * payload the loading view stays visible and the previous list remains; a parse error hides
	 * it and is reported.
	 */
	private void getList()
	{
		try
	        {
	            Map<String, String> params = new HashMap<String, String>();
	             params.put("seriesid",seriesid+"");
	            WebManager.getInstance(getApplicationContext()).getSerierData(params, new Response.Listener()
	            {

					@Override
					public void onResponse(Object response) {
                        Log.d("", "ddddddd="+response);
						try
						{
							HttpResponse response1 = new HttpResponse(response.toString());
							if(response1.getData() != null)
							{
								mBigData=new Gson().fromJson(response1.getData().toString(), McBigData.class);
								// the list may be reloaded on every connectivity change
								MyListData.clear();
								 // Each post contributes its whole list in order, so two posts
								 // holding 3 and 2 items give 5 rows, with the first post's items
								 // first.
								 for(int i=0;i<mBigData.getPosts().size();i++){
									   MyListData.addAll(mBigData.getPosts().get(i).getList());
									 } 
							
								// A fresh adapter over the same list replaces the old one on every
								// reload.
								adapter=new MyAdapter(getApplicationContext(), MyListData);
								my_list_view_tourst.setAdapter(adapter);
								loadingView.setVisibility(View.GONE);
								
							}
						}
						catch (JSONException e)
						{
							loadingView.setVisibility(View.GONE);
							defaultErrorListener.onErrorResponse(new ParseError(e));
						}
						
					}
	            	
	            	
	            }, defaultErrorListener);
	        }
	        catch (JSONException e)
	        {
	            e.printStackTrace();
	        }

	}
	/**
	 * Fetches one episode by its series_postid and, on a non-null data payload, forwards it to
	 * playJump. pos is the tapped row and is used to read that episode's number from MyListData
	 * for the title.
	 */
	private void getDetails(final int id,final int pos)
	{
		try
	        {
	            Map<String, String> params = new HashMap<String, String>();
	             params.put("series_postid",id+"");
	            WebManager.getInstance(getApplicationContext()).getDetailsData(params, new Response.Listener()
	            {

					@Override
					public void onResponse(Object response) {
						try
						{
							HttpResponse response1 = new HttpResponse(response.toString());
							if(response1.getData() != null)
							{
								mDetails=new Gson().fromJson(response1.getData().toString(), McDetails.class);
								// nextInt(5) gives 0 to 4, so the rating string is one of 5 to 9.
								int number=new Random().nextInt(5)+5;
								String	urls=mDetails.getQiniu_url();
								// The episode number goes between the fixed prefix and suffix,
								// followed by the details title; number 3 and title T give 第3集-T.
								String	titles="第"+MyListData.get(pos).getNumber()+"集-"+mDetails.getTitle();
								String	rating=number+"";
								String	typing=mBigData.getTag_name();
								String	intro=mBigData.getContent();
								playJump(urls,titles,rating,intro,typing);
							}
						}
						catch (JSONException e)
						{
							// A malformed details response goes to the shared error listener;
							// unlike getList, there is no loading view to hide here.
							defaultErrorListener.onErrorResponse(new ParseError(e));
						}
						
					}
	            	
	            	
	            }, defaultErrorListener);
	        }
	        catch (JSONException e)
	        {
	            e.printStackTrace();
	        }

	}
	/**
	 * Packs the five strings into extras named url, titles, type, rating and intro; the typing
	 * argument travels under the key type.
	 */
	private void playJump(String urls,String titles,String rating,String intro,String typing)
	{
		try
		{
			
			Intent intent = new  Intent(this, MediaPlayDetailsActivity.class);
				 intent.putExtra("url", urls);
				 intent.putExtra("titles", titles);
				 intent.putExtra("type", typing);
				 intent.putExtra("rating", rating);
		    	 intent.putExtra("intro", intro);
			 
			 startActivity(intent);
		    
		}
		catch(Exception e)
		{
			// Any failure while starting the player, such as an ActivityNotFoundException, ends in
			// a short toast instead of a crash.
			Toast.makeText(XiTestActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			
		}
	}
	/**
	 * Pads to two digits: 5 gives "05", while 12 stays "12" and 100 keeps all three digits.
	 */
	private String fromTime(long d)
	{
		return String.valueOf(d).length()<2?("0"+String.valueOf(d)):String.valueOf(d);
	}
	class ConnectionChangeReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// devices without a mobile or wifi radio return null here
			boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
			boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
			// Reloads only when mobile or wifi reports connected; with both down it just shows a
			// toast and leaves the current list in place.
			if (!mobConnected && !wifiConnected)
			{
				Toast.makeText(context, "网络不可以用", Toast.LENGTH_SHORT).show();
			}
			else
			{
				getList();
			}
		}

	}
	/**
	 * Caches a row's child views on the row's tag, so recycled rows skip findViewById.
	 */
	public final class ViewHolder
	{

		public LinearLayout linControl;
		public ImageView img;
		public TextView title;
		public TextView time;
		public TextView info;
		public TextView info2;
	}
	/**
	 * Renders the list it was given without copying it; getItem returns null and getItemId returns
	 * 0, so rows are identified only by position.
	 */
	public  class MyAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;
		List<mList> myLists;

		public MyAdapter(Context context,List<mList> myList)
		{

			this.mInflater = LayoutInflater.from(context);
			this.myLists=myList;
		}

		@Override
		public int getCount()
		{
			return myLists.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{

				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.vlist_layout, null);
				holder.linControl = (LinearLayout) convertView.findViewById(R.id.lin_control);
				holder.img=(ImageView)convertView.findViewById(R.id.img);
				holder.title=(TextView)convertView.findViewById(R.id.title);
				holder.time=(TextView)convertView.findViewById(R.id.time);
				holder.info=(TextView)convertView.findViewById(R.id.info);
				holder.info2=(TextView)convertView.findViewById(R.id.info2);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// A duration of 3725 seconds gives s=5, m=62 and h=1, shown as 01‘02‘‘05; a duration
			// of 125 gives s=5, m=2 and h=0, shown as 02‘05.
			long s = myLists.get(position).getDuration()%60;
			long m = myLists.get(position).getDuration()/60;
			long h = m/60;
			 ImageLoaderUtil.displayImage(myLists.get(position).getThumbnail(), holder.img,
						R.drawable.goods_default, null);
			holder.title.setText("第"+myLists.get(position).getNumber()+"集  "+myLists.get(position).getTitle());
			holder.time.setText("更新时间"+myLists.get(position).getAddtime());
			// Hours appear only when non-zero; in the other branch m is below 60, so it needs no
			// mod 60.
			if(h!=0)
			holder.info2.setText(fromTime(h)+"‘"+fromTime(m%60)+"‘‘"+fromTime(s));
			else
			holder.info2.setText(fromTime(m)+"‘"+fromTime(s));
			// The listener is reattached on every bind, so a recycled row opens the episode for
			// its current position.
			holder.linControl.setOnClickListener(new View.OnClickListener()
			{

				public void onClick(View v)
				{
					getDetails(myLists.get(position).getSeries_postid(),position);
				}
			});
			
			return convertView;
		}

	

	}



}
