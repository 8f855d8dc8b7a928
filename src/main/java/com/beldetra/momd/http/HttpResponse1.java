/*
 * Parses a JSON response envelope into an HttpResult taken from the result object. The envelope is
 * kept as data only on success; the two-argument constructor also keeps the data value as a
 * string.
 */
package com.beldetra.momd.http;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse1
{
	private HttpResult result;
	private JSONObject data;
	private String	data1;
	/**
	 * On success, data holds the entire parsed object, not its data field. It is set only when the
	 * result code is 1 and a data key exists; otherwise getData returns null.
	 */
	public HttpResponse1(String response) throws JSONException
	{
		Log.d("response", response);
		JSONObject obj = new JSONObject(response);
		result = new HttpResult(obj.getJSONObject("result"));
		if (result != null && result.getCode() == 1 && obj.has("data"))
			data = obj;
	}

	public HttpResponse1(String response,int mode) throws JSONException
	{
		Log.d("response", response);
		JSONObject obj = new JSONObject(response);
		result = new HttpResult(obj.getJSONObject("result"));
		// get throws JSONException when data is missing, so this mode requires the key regardless
		// of the result code.
		data1=obj.get("data").toString();
		if (result != null && result.getCode() == 1 && obj.has("data"))
			data = obj;
	}
	public String getData1()
	{
		return data1;
	}

	public void setData1(String data1)
	{
		this.data1 = data1;
	}

	
	public HttpResult getResult()
	{
		return result;
	}

	public void setResult(HttpResult result)
	{
		this.result = result;
	}

	public JSONObject getData()
	{
		return data;
	}

	public void setData(JSONObject data)
	{
		this.data = data;
	}
}
