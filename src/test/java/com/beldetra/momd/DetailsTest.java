/*
 * Opens the details screen from a row of the 搞笑 tab and checks what it shows and plays, and that a
 * post without video opens nothing. funnyTab returns the list only once a known row is bound, so
 * later taps find it.
 */
package com.beldetra.momd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.beldetra.momd.fragment.BFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class DetailsTest extends AppTestBase {

	private RecyclerView funnyTab(Activity home) throws Exception {
		tap(home.getWindow().getDecorView(), "搞笑");
		RecyclerView list = (RecyclerView) BFragment.bFragment.getView().findViewById(R.id.my_list_view_tourst);
		waitFor(() -> texts(list, R.id.names).contains("办公室的午后"));
		return list;
	}

	@Test
	public void aTappedRowOpensTheDetailsAndPlaysItsFirstVideo() throws Exception {
		Activity home = launch();
		tap(funnyTab(home), "办公室的午后");
		// The details screen is asked for only after a further reply, so the test waits for the
		// intent first.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

		MediaPlayDetailsActivity details = startNext(home, MediaPlayDetailsActivity.class);
		// The texts in screen order: the back label, the title, the type, the rating and the
		// intro.
		assertEquals(Arrays.asList("返回", "办公室的午后", "类型：搞笑", "评分：6.7", "办公室的午后：一部关于办公室的午后的短片。"),
				texts(details, 0));
		VideoView player = (VideoView) details.findViewById(R.id.videoView);
		assertEquals("http://app.vmoiver.com/video/1.mp4", shadowOf(player).getVideoURIString());
		details.findViewById(R.id.back_btn).performClick();
		assertTrue(details.isFinishing());
	}

	@Test
	public void aPostWithoutVideoShowsNoData() throws Exception {
		Activity home = launch();
		RecyclerView list = funnyTab(home);
		// The row sits lower in the list; tap ignores views that are not on screen.
		list.scrollToPosition(4);
		waitFor(() -> texts(list, R.id.names).contains("广场舞大赛"));
		tap(list, "广场舞大赛");
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		// The toast comes instead of a details screen: no activity is asked for.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
