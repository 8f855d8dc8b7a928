/*
 * Searches from the search screen that the category screen's search button opens. A keyword lists
 * the matching posts, and a tap plays one. A keyword with no match empties the list, and an empty
 * keyword is refused with a toast and no dialog. search sets the text and then fires the
 * keyboard's search action.
 */
package com.beldetra.momd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.beldetra.momd.app.EmployeeSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SearchTest extends AppTestBase {

	/** The search screen as the category screen's search button opens it. */
	private EmployeeSearchActivity openSearch() {
		Intent category = new Intent(app(), EmployeeMainActivity.class).putExtra("myvalue", 8).putExtra("myname", "搞笑");
		EmployeeMainActivity screen = Robolectric.buildActivity(EmployeeMainActivity.class, category).setup().get();
		screen.findViewById(R.id.jump_search).performClick();
		return startNext(screen, EmployeeSearchActivity.class);
	}

	private static void search(EmployeeSearchActivity screen, String keyword) {
		EditText field = (EditText) screen.findViewById(R.id.search);
		field.setText(keyword);
		// This delivers the search key press to the field's editor action listener, as the
		// keyboard does.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void aKeywordListsTheMatchingPostsAndATapPlaysOne() throws Exception {
		EmployeeSearchActivity screen = openSearch();
		search(screen, "旅行");
		waitFor(() -> texts(screen, R.id.names).size() == 4);
		assertEquals(Arrays.asList("旅行者的地图", "旅行箱不见了", "旅行的纸飞机", "旅行中的误会"), texts(screen, R.id.names));
		// Rows show the post's first category and its duration, as on the home lists.
		assertEquals("动画  &  08‘47", texts(screen, R.id.contents).get(2));

		tap(screen.getWindow().getDecorView(), "旅行箱不见了");
		// The details screen is asked for only after a further reply, hence the wait.
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		MediaPlayDetailsActivity details = startNext(screen, MediaPlayDetailsActivity.class);
		assertEquals("旅行箱不见了", texts(details, R.id.title).get(0));
	}

	@Test
	public void noMatchEmptiesTheListAndAnEmptyKeywordIsRefused() throws Exception {
		EmployeeSearchActivity screen = openSearch();
		ListView list = (ListView) screen.findViewById(R.id.list_page);
		search(screen, "旅行");
		waitFor(() -> list.getAdapter().getCount() == 4);
		search(screen, "没有这个词");
		// Waiting also until the latest dialog has closed ensures the empty reply has been fully
		// handled.
		waitFor(() -> list.getAdapter().getCount() == 0 && !ShadowDialog.getLatestDialog().isShowing());

		// The delete button clears the search field.
		screen.findViewById(R.id.searchDel).performClick();
		assertEquals("", ((EditText) screen.findViewById(R.id.search)).getText().toString());
		// Counting dialogs first shows that the empty keyword opens none, so no search is sent.
		int dialogs = ShadowDialog.getShownDialogs().size();
		search(screen, "");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

		// The 取消 text finishes the search screen.
		tap(screen.getWindow().getDecorView(), "取消");
		assertTrue(screen.isFinishing());
	}
}
