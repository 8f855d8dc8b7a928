package com.beldetra.momd.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "result" object of a reply: code 1 is success.
 */
public class HttpResult
{
	private int code;

	public HttpResult(JSONObject result) throws JSONException
	{
		code = result.getInt("code");
	}

	public int getCode()
	{
		return code;
	}
}
