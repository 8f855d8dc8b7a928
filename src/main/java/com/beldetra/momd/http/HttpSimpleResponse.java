/*
 * Parses a JSON response string only for its result object, wrapped as an HttpResult; other keys
 * are ignored, and non-JSON input or a missing result throws JSONException.
 */
package com.beldetra.momd.http;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSimpleResponse
{
	private HttpResult result;

	public HttpSimpleResponse(String response) throws JSONException
	{
		Log.d("response", response);
		JSONObject obj = new JSONObject(response);
		result = new HttpResult(obj.getJSONObject("result"));
	}

	public HttpResult getResult()
	{
		return result;
	}

	public void setResult(HttpResult result)
	{
		this.result = result;
	}

}
