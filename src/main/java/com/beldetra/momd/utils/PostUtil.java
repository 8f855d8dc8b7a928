/*
 * Two helpers for a post row. contents builds a row's subtitle from its first category name and
 * its duration in seconds. play fetches the post's details through WebManager, then starts
 * MediaPlayDetailsActivity with the first video's URL and title, the row's category, and the
 * reply's rating and intro as extras.
 */
package com.beldetra.momd.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.beldetra.momd.MediaPlayDetailsActivity;
import com.beldetra.momd.db.McOthercateList;
import com.beldetra.momd.db.McPlaycateList;
import com.beldetra.momd.db.mVideo;
import com.beldetra.momd.http.HttpResponse;
import com.beldetra.momd.web.WebManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * What the newest posts and the search results do with a post row.
 */
public class PostUtil {

	/**
	 * The first category and the duration: 3725 seconds show as 01‘02‘‘05, 125 as 02‘05.
	 */
	public static String contents(McOthercateList post) {
		// Example: 600 gives minutes 10 and seconds 0, so the under-an-hour branch returns the
		// category followed by 10‘00.
		long seconds = post.getDuration() % 60;
		long minutes = post.getDuration() / 60;
		// Needs at least one category; its name is followed by two spaces, an ampersand and two
		// spaces.
		String type = post.getCates().get(0).getCatename() + "  &  ";
		if (minutes >= 60) {
			return type + fromTime(minutes / 60) + "‘" + fromTime(minutes % 60) + "‘‘" + fromTime(seconds);
		}
		return type + fromTime(minutes) + "‘" + fromTime(seconds);
	}

	// 不足两位时前面补0
	private static String fromTime(long time) {
		// Pads only values under 10, so hours of 100 or more print with three digits.
		return time < 10 ? "0" + time : String.valueOf(time);
	}

	/**
	 * Opens the details screen with the post's first video; a post without one shows a toast.
	 */
	public static void play(final Context context, McOthercateList row,
			Response.ErrorListener errorListener) {
		// Read before the request so the response listener has the category once the reply comes.
		final String catename = row.getCates().get(0).getCatename();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("postid", row.getPostid() + "");
			WebManager.getInstance(context).getPathId(params, new Response.Listener<Object>() {
				@Override
				public void onResponse(Object object) {
					try {
						HttpResponse response = new HttpResponse(object.toString());
						McPlaycateList post = new Gson().fromJson(response.getData().toString(),
								McPlaycateList.class);
						// Only the first video is played; an empty video list gives the toast
						// instead.
						if (post.getContent().getVideo().size() > 0) {
							mVideo video = post.getContent().getVideo().get(0);
							Intent intent = new Intent(context, MediaPlayDetailsActivity.class);
							intent.putExtra("url", video.getQiniu_url());
							intent.putExtra("titles", video.getTitle());
							intent.putExtra("type", catename);
							// The rating is a double, so a rating of 8 is sent as the text 8.0.
							intent.putExtra("rating", post.getRating() + "");
							intent.putExtra("intro", post.getIntro());
							context.startActivity(intent);
						} else {
							Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						// A reply with bad JSON reaches the caller's listener as a ParseError, the
						// same way network errors do.
						errorListener.onErrorResponse(new ParseError(e));
					}
				}
			}, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
