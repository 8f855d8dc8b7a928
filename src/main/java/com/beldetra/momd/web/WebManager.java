/*
 * Sends form-encoded requests to one API host through the shared Volley queue in
 * AppContext.mQueue. Each public getter pairs one endpoint constant with the caller's params and
 * listeners, then hands them to addMyRequest (GET, params in the query) or addMyPostRequest (POST,
 * params in the body). Both build a StringRequest, serialize the params with encodeParameters and
 * enqueue it, so the response string or the error reaches the caller's listeners asynchronously.
 * getInstance keeps a single lazily created instance in a static field.
 */
package com.beldetra.momd.web;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.beldetra.momd.app.AppContext;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class WebManager {

    // 主页
    public static final String URL_MIAN = "http://app.vmoiver.com";
    // 首页第一层列表
    public static final String URL_GET_FIRST_LIST = URL_MIAN
            + "/apiv3/cate/getList";
    // 首页列表
    public static final String URL_GET_PATH_LIST = URL_MIAN
            + "/apiv3/post/view";
    // 首页第三层列表
    public static final String URL_GET_PATH_XILIE_LIST = URL_MIAN
            + "/apiv3/series/getList";
    // 获取系列列表
    public static final String URL_GET_SERIER_LIST = URL_MIAN
            + "/apiv3/series/view";
    // 获取视频列表
    public static final String URL_GET_DETAILS_LIST = URL_MIAN
            + "/apiv3/series/getVideo";
    // 首页其他分类
    public static final String URL_GET_OTHER_LIST = URL_MIAN
            + "/apiv3/post/getPostInCate";
    // 搜索列表
    public static final String URL_GET_SEARCH_LIST = URL_MIAN
            + "/apiv3/search/index";
    // 首页热门推荐
    public static final String URL_GET_HOT_LIST = URL_MIAN
            + "/apiv3/post/getPostByTab";

    /**
     * Assigned only in the constructor, so it holds the Context passed to the first getInstance
     * call.
     */
    private static Context context;

    private static WebManager manager;

    private WebManager(Context context) {
        WebManager.context = context;
    }

    /**
     * The instance is built on the first call only; later calls return it and ignore their context
     * argument.
     */
    public static WebManager getInstance(Context context) {
        if (manager == null) {
            manager = new WebManager(context);
            return manager;
        } else {
            return manager;
        }
    }

    public void getDetailsData(final Map<String, String> params,
                               Listener listener, ErrorListener errorListener)
            throws JSONException {
        addMyPostRequest(URL_GET_DETAILS_LIST, params, listener, errorListener);
    }

    public void getSerierData(final Map<String, String> params,
                              Listener listener, ErrorListener errorListener) throws JSONException {
        addMyPostRequest(URL_GET_SERIER_LIST, params, listener, errorListener);
    }

    public void getXiLieData(final Map<String, String> params,
                             Listener listener, ErrorListener errorListener) throws JSONException {
        addMyPostRequest(URL_GET_PATH_XILIE_LIST, params, listener,
                errorListener);
    }

    /**
     * The only endpoint sent with GET, its params in the URL; every other getter goes through
     * addMyPostRequest.
     */
    public void getAllData(final Map<String, String> params, Listener listener,
                           ErrorListener errorListener) throws JSONException {
        addMyRequest(URL_GET_FIRST_LIST, params, listener, errorListener);
    }

    public void getotherData(final Map<String, String> params,
                             Listener listener, ErrorListener errorListener) throws JSONException {
        addMyPostRequest(URL_GET_OTHER_LIST, params, listener, errorListener);
    }

    public void getSearchData(final Map<String, String> params,
                              Listener listener, ErrorListener errorListener) throws JSONException {
        addMyPostRequest(URL_GET_SEARCH_LIST, params, listener, errorListener);
    }

    public void gethotData(final Map<String, String> params, Listener listener,
                           ErrorListener errorListener) throws JSONException {
        addMyPostRequest(URL_GET_HOT_LIST, params, listener, errorListener);
    }

    public void getPathId(final Map<String, String> params, Listener listener,
                          ErrorListener errorListener) throws JSONException {
        addMyPostRequest(URL_GET_PATH_LIST, params, listener, errorListener);
    }

    /**
     * params must not be null, because isEmpty is called on it. With {page=1} the request URL
     * becomes url + "?page=1&", including the trailing '&' that encodeParameters leaves.
     */
    private void addMyRequest(String url, final Map<String, String> params,
                              Listener listener, ErrorListener errorListener) {
        // Volley sends no body with GET, so the params go in the URL's query.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                params.isEmpty() ? url : url + "?" + new String(encodeParameters(params, "UTF-8")),
                listener, errorListener) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return WebManager.this.encodeParameters(params, getParamsEncoding());
            }
        };
        // AppContext.mQueue has to be set up before any getter runs; add only queues the request,
        // and the listener fires later.
        AppContext.mQueue.add(stringRequest);
    }

    /**
     * getBody runs when Volley sends the request, not here, so the params map is read then and any
     * change the caller makes after enqueueing still ends up in the body.
     */
    private void addMyPostRequest(String url, final Map<String, String> params,
                                  Listener listener, ErrorListener errorListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, listener, errorListener) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // getParamsEncoding is UTF-8 unless overridden, which matches the form-urlencoded
                // content type Volley declares for this body.
                return WebManager.this.encodeParameters(params, getParamsEncoding());
            }
        };
        AppContext.mQueue.add(stringRequest);
    }

    /**
     * Only fields declared on the object's own class are read, not inherited ones, and fields
     * whose value is null are skipped. An object with id=5 and name=null gives {id="5"}. Other
     * values are stored through their toString.
     */
    private HashMap<String, String> object2Map(Object obj) {
        HashMap<String, String> map = new HashMap<String, String>();
        Field[] fields = obj.getClass().getDeclaredFields();

        for (Field f : fields) {
            f.setAccessible(true);
            try {
                if (f.get(obj) != null) {
                    map.put(f.getName(), f.get(obj).toString());
                }
                // Access is reset only when the read above succeeds; if it throws, the catch runs
                // instead and access stays on.
                f.setAccessible(false);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Each key and value is URL-encoded in the map's iteration order and written as "key=value&".
     * For example {q="a b", p="2"} gives "q=a+b&p=2&", and an empty map gives an empty array.
     */
    private byte[] encodeParameters(Map<String, String> params,
                                    String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(),
                        paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(),
                        paramsEncoding));
                encodedParams.append('&');
            }
            // The bytes use the same charset that encoded the params, so the length the body
            // declares and its bytes agree.
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // The checked exception becomes unchecked, so callers such as getBody and addMyRequest
            // need no try block.
            throw new RuntimeException("Encoding not supported: "
                    + paramsEncoding, uee);
        }
    }

}
