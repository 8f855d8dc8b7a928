/*
 * Runs one search each time the keyboard's search action fires. The keyword goes to WebManager's
 * search call with page 1 and size 20, the reply replaces searchData, and the adapter redraws from
 * that list. The tap handler and the adapter read the same searchData, so a tapped row position
 * indexes the post it shows. Only page 1 is ever requested.
 */
package com.beldetra.momd.app;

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

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetra.momd.BaseActivity;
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
 * Search: the keyboard's search action lists the posts whose title holds the keyword, and a tap
 * opens the post's first video. The "myvalue" extra fills the keyword; cancel calls back()
 * through the layout.
 */
public class EmployeeSearchActivity extends BaseActivity {
	/**
	 * Sent as the size of the single page that is requested.
	 */
	private static final int PAGE_SIZE = 20;
	private EditText search;
	private ArrayList<McOthercateList> searchData = new ArrayList<McOthercateList>();
	private SearchAdapter adapter = new SearchAdapter();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		search = (EditText) findViewById(R.id.search);
		// TextView treats a null text as empty, so a missing extra leaves the box blank.
		search.setText(getIntent().getStringExtra("myvalue"));
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning false for other actions lets the editor handle them as it normally
				// would.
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
				// Clears only the box; the listed results stay until the next search replaces
				// them.
				search.setText("");
			}
		});

		ListView list_page = (ListView) findViewById(R.id.list_page);
		list_page.setAdapter(adapter);
		list_page.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position comes from the same searchData the adapter counts, and the list has no
				// header rows.
				PostUtil.play(EmployeeSearchActivity.this, searchData.get(position), defaultErrorListener);
			}
		});
	}

	private void getSearchList() {
		// When the BaseActivity check fails, a toast asks for input and no request is sent.
		if (!editViewValidate(search)) {
			showToast("请输入搜索内容");
			return;
		}
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("kw", search.getText().toString());
			params.put("p", "1");
			params.put("size", PAGE_SIZE + "");
			// The success listener dismisses this dialog first, before it parses anything.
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
								// Each search replaces the list rather than appending, so rows
								// from an earlier keyword do not linger.
								searchData.clear();
								searchData.addAll(data);
								adapter.notifyDataSetChanged();
							} catch (JSONException e) {
								// A reply that is not valid JSON, or has no result code, reaches
								// the same listener as network errors, wrapped as a ParseError.
								defaultErrorListener.onErrorResponse(new ParseError(e));
							}
						}
					}, defaultErrorListener);
		} catch (JSONException e) {
			// Reached only when building the request throws JSONException; in that case only the
			// stack trace is logged.
			e.printStackTrace();
		}
	}

	/**
	 * Item ids are plain positions, which stay consistent because the whole list is replaced and
	 * then the adapter is notified.
	 */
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
			// A recycled row is reused as it is; every shown field is set again below, so no
			// earlier post's text stays on it.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_layout_message_info,
						parent, false);
			}
			McOthercateList post = searchData.get(position);
			((TextView) convertView.findViewById(R.id.names)).setText(post.getTitle());
			((TextView) convertView.findViewById(R.id.contents)).setText(PostUtil.contents(post));
			ImageLoaderUtil.displayImage(post.getImage(),
					(ImageView) convertView.findViewById(R.id.images), R.drawable.goods_default, null);
			return convertView;
		}
	}
}
