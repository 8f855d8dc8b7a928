/*
 * Feeds sample replies to each reply class. Data is kept only for code 1 with a "data" key. A
 * reply without "result", or one that is not JSON, makes every constructor throw JSONException.
 * The checks also cover both forms of HttpResponse1 and the result code of HttpSimpleResponse.
 */
package com.beldetra.momd.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRepliesTest {
	private static final String OBJECT = "{\"result\":{\"code\":1,\"msg\":\"ok\"},\"data\":{\"postid\":3}}";
	private static final String ARRAY = "{\"result\":{\"code\":1,\"msg\":\"ok\"},\"data\":[{\"cateid\":6},{\"cateid\":8}]}";
	private static final String FAILED = "{\"result\":{\"code\":0,\"msg\":\"not found\"},\"data\":{\"postid\":3}}";
	private static final String NO_DATA = "{\"result\":{\"code\":1,\"msg\":\"ok\"}}";

	@Test
	public void dataComesOnlyWithCodeOneAndData() throws JSONException {
		assertEquals(3, new HttpResponse(OBJECT).getData().getInt("postid"));
		assertEquals(8, new HttpListResponse(ARRAY).getData().getJSONObject(1).getInt("cateid"));
		assertNull(new HttpResponse(FAILED).getData());
		// Code 2 counts as a failure as well, even with a "data" array present.
		assertNull(new HttpListResponse("{\"result\":{\"code\":2},\"data\":[]}").getData());
		// A success without "data" gives null data rather than an exception.
		assertNull(new HttpResponse(NO_DATA).getData());
		assertNull(new HttpListResponse(NO_DATA).getData());

		// HttpResponse1 keeps the whole reply; its second form keeps "data" as text whatever the code.
		assertEquals(3, new HttpResponse1(OBJECT).getData().getJSONObject("data").getInt("postid"));
		assertNull(new HttpResponse1(FAILED).getData());
		assertEquals("{\"postid\":3}", new HttpResponse1(FAILED, 0).getData1());
		// HttpSimpleResponse keeps the result code whatever it is, here 0.
		assertEquals(0, new HttpSimpleResponse(FAILED).getResult().getCode());
	}

	@Test
	public void aReplyWithoutResultOrNotJsonIsRefused() {
		// The first reply lacks "result", so reading it throws; the second fails already in the
		// JSONObject parse.
		String[] refused = { "{\"data\":{}}", "<html>502</html>" };
		for (String reply : refused) {
			try {
				new HttpResponse(reply);
				fail(reply);
			} catch (JSONException expected) {
			}
			try {
				new HttpListResponse(reply);
				fail(reply);
			} catch (JSONException expected) {
			}
			try {
				new HttpResponse1(reply);
				fail(reply);
			} catch (JSONException expected) {
			}
			try {
				new HttpSimpleResponse(reply);
				fail(reply);
			} catch (JSONException expected) {
			}
		}
		try {
			// Unlike the one-argument forms, the two-argument HttpResponse1 throws when "data" is
			// missing.
			new HttpResponse1(NO_DATA, 0);
			fail("no data");
		} catch (JSONException expected) {
		}
	}
}
