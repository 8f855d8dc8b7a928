package com.beldetra.momd.http;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply whose "data" is an array. getData is non-null only for result code 1 with a "data"
 * key.
 */
public class HttpListResponse
{
	private JSONArray data;

	public HttpListResponse(String response) throws JSONException
	{
		Log.d("response", response);
		JSONObject obj = new JSONObject(response);
		HttpResult result = new HttpResult(obj.getJSONObject("result"));
		if (result.getCode() == 1 && obj.has("data"))
			data = obj.getJSONArray("data");
	}

	public JSONArray getData()
	{
		return data;
	}
}
