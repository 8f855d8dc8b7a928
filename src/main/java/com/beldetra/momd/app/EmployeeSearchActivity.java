package com.beldetra.momd.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetra.momd.BaseActivity;
import com.beldetra.momd.MediaPlayDetailsActivity;
import com.beldetra.momd.R;
import com.beldetra.momd.db.McOthercateList;
import com.beldetra.momd.db.McPlaycateList;
import com.beldetra.momd.db.mVideo;
import com.beldetra.momd.http.HttpListResponse;
import com.beldetra.momd.http.HttpResponse;
import com.beldetra.momd.utils.ImageLoaderUtil;
import com.beldetra.momd.web.WebManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Search: the keyboard's search action lists the posts whose title holds the keyword, and a tap
 * opens the post's first video. The "myvalue" extra fills the keyword; cancel calls back()
 * through the layout.
 */
public class EmployeeSearchActivity extends BaseActivity {
	private static final int PAGE_SIZE = 20;
	private EditText search;
	private ArrayList<McOthercateList> searchData = new ArrayList<McOthercateList>();
	private SearchAdapter adapter = new SearchAdapter();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		search = (EditText) findViewById(R.id.search);
		search.setText(getIntent().getStringExtra("myvalue"));
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					getSearchList();
					return true;
				}
				return false;
			}
		});
		findViewById(R.id.searchDel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search.setText("");
			}
		});

		ListView list_page = (ListView) findViewById(R.id.list_page);
		list_page.setAdapter(adapter);
		list_page.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				McOthercateList post = searchData.get(position);
				getVideoPath(post.getPostid(), post.getCates().get(0).getCatename());
			}
		});
	}

	private void getSearchList() {
		if (!editViewValidate(search)) {
			showToast("请输入搜索内容");
			return;
		}
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("kw", search.getText().toString());
			params.put("p", "1");
			params.put("size", PAGE_SIZE + "");
			showProgressDlg();
			WebManager.getInstance(getApplicationContext()).getSearchData(params,
					new Response.Listener<Object>() {
						@Override
						public void onResponse(Object object) {
							dismissProgressDlg();
							try {
								HttpListResponse response = new HttpListResponse(object.toString());
								ArrayList<McOthercateList> data = new Gson().fromJson(
										response.getData().toString(),
										new TypeToken<ArrayList<McOthercateList>>() {
										}.getType());
								searchData.clear();
								searchData.addAll(data);
								adapter.notifyDataSetChanged();
							} catch (JSONException e) {
							}
						}
					}, defaultErrorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the post's first video; a post without one shows a toast.
	 */
	private void getVideoPath(int postid, final String catename) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("postid", postid + "");
			WebManager.getInstance(getApplicationContext()).getPathId(params,
					new Response.Listener<Object>() {
						@Override
						public void onResponse(Object object) {
							try {
								HttpResponse response = new HttpResponse(object.toString());
								McPlaycateList post = new Gson().fromJson(
										response.getData().toString(), McPlaycateList.class);
								if (post.getContent().getVideo().size() > 0) {
									mVideo video = post.getContent().getVideo().get(0);
									Intent intent = new Intent(EmployeeSearchActivity.this,
											MediaPlayDetailsActivity.class);
									intent.putExtra("url", video.getQiniu_url());
									intent.putExtra("titles", video.getTitle());
									intent.putExtra("type", catename);
									intent.putExtra("rating", post.getRating() + "");
									intent.putExtra("intro", post.getIntro());
									startActivity(intent);
								} else {
									showToast("暂无数据");
								}
							} catch (JSONException e) {
							}
						}
					}, defaultErrorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 不足两位时前面补0
	private String fromTime(long time) {
		return time < 10 ? "0" + time : String.valueOf(time);
	}

	private class SearchAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return searchData.size();
		}

		@Override
		public Object getItem(int position) {
			return searchData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_layout_message_info,
						parent, false);
			}
			McOthercateList post = searchData.get(position);
			// Duration is in seconds: 3725 shows 01‘02‘‘05, 125 shows 02‘05.
			long seconds = post.getDuration() % 60;
			long minutes = post.getDuration() / 60;
			String type = post.getCates().get(0).getCatename();
			((TextView) convertView.findViewById(R.id.names)).setText(post.getTitle());
			TextView contents = (TextView) convertView.findViewById(R.id.contents);
			if (minutes >= 60) {
				contents.setText(type + "  &  " + fromTime(minutes / 60) + "‘"
						+ fromTime(minutes % 60) + "‘‘" + fromTime(seconds));
			} else {
				contents.setText(type + "  &  " + fromTime(minutes) + "‘" + fromTime(seconds));
			}
			ImageLoaderUtil.displayImage(post.getImage(),
					(ImageView) convertView.findViewById(R.id.images), R.drawable.goods_default, null);
			return convertView;
		}
	}
}
