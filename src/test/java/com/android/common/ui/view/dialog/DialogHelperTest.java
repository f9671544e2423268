/*
 * Tests the static DialogHelper builders through the latest shown dialog: each test taps buttons,
 * types into fields and checks which of two recording listeners ran, and with what view tag.
 */
package com.android.common.ui.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.info.ContactTag;
import com.apps.read.client.route.model.RouteQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

	/**
	 * A bare Activity is enough to host the dialogs.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Rec ok = new Rec();
	private final Rec dismissed = new Rec();
	private Dialog dialog;

	/**
	 * Counts clicks and keeps the tag of the clicked view, so a test can read what a dialog handed
	 * over, such as a keyword string, a ContactTag or a RouteQuery.
	 */
	static final class Rec implements View.OnClickListener {
		int calls;
		Object tag;

		@Override
		public void onClick(View v) {
			calls++;
			// A null view is allowed and gives a null tag, in case a dialog calls the listener
			// without one.
			tag = v == null ? null : v.getTag();
		}
	}

	/**
	 * Writes into the dialog fetched last, so click or an explicit getLatestDialog must run before
	 * it on a new dialog.
	 */
	private void type(int id, String text) {
		((TextView) dialog.findViewById(id)).setText(text);
	}

	private void click(int id) {
		// Fetched again each time because a test may open a new dialog between clicks.
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		// Drains posted work so dismissal and toasts are visible to the asserts that follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void keywordOkHandsKeywordAndCancelOnlyDismisses() {
		DialogHelper.showInputKeywordDialog(activity, "t", "h", ok, dismissed);
		click(R.id.dialog_cancel_button);
		// Cancel must dismiss the dialog, skip ok and still call the dismissed listener once.
		assertFalse(dialog.isShowing());
		assertEquals(0, ok.calls);
		assertEquals(1, dismissed.calls);

		DialogHelper.showInputKeywordDialog(activity, "t", "h", ok, dismissed);
		dialog = ShadowDialog.getLatestDialog();
		// Fetched by hand here because typing comes before any click on this second dialog.
		type(R.id.dialog_question, "天气");
		click(R.id.dialog_ok_button);
		assertEquals("天气", ok.tag);
		// The dismissed listener runs on OK too, making two calls over both dialogs.
		assertEquals(2, dismissed.calls);
	}

	@Test
	public void listTapDismissesAndHandsClickOn() {
		final int[] got = new int[2];
		DialogHelper.showListDialog(activity, new String[] { "a", "b" }, null,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						got[0] = parent.getId();
						got[1] = position;
					}
				});
		dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(DialogHelper.LIST_DIALOG_ID);
		assertEquals(2, list.getCount());
		// A null view is enough as the row; the listener sees the ListView as parent, whose id is
		// LIST_DIALOG_ID.
		list.performItemClick(null, 1, 1);
		assertFalse(dialog.isShowing());
		assertEquals(DialogHelper.LIST_DIALOG_ID, got[0]);
		assertEquals(1, got[1]);
	}

	@Test
	public void addShortcutNeedsTitleAndQuestion() {
		DialogHelper.showAddShortcutDialog(activity, ok);
		click(R.id.dialog_ok_button);
		// An empty title is checked before the question, so the title toast comes first.
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		type(R.id.dialog_title2, "天气");
		click(R.id.dialog_ok_button);
		assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
		// Failed checks keep the dialog open so the input can be corrected.
		assertTrue(dialog.isShowing());
		type(R.id.dialog_question, "今天天气怎么样");
		click(R.id.dialog_ok_button);
		assertFalse(dialog.isShowing());
		// The OK listener gets a ContactTag as view tag, carrying the question text.
		assertEquals("今天天气怎么样", ((ContactTag) ok.tag).text);
	}

	@Test
	public void confirmOkDismissesThenCallsOk() {
		DialogHelper.showConfirmDialog(activity, "清空?", ok);
		click(R.id.dialog_ok_button);
		assertFalse(dialog.isShowing());
		assertEquals(1, ok.calls);
	}

	@Test
	public void navigateNeedsStartAndEnd() {
		DialogHelper.showNavigateDialog(activity, ok, dismissed);
		click(R.id.dialog_ok_button);
		assertEquals("起点不能为空", ShadowToast.getTextOfLatestToast());
		type(R.id.dialog_title2, "家");
		click(R.id.dialog_ok_button);
		assertEquals("终点不能为空", ShadowToast.getTextOfLatestToast());
		// Validation failures do not count as a dismissal.
		assertEquals(0, dismissed.calls);
		type(R.id.dialog_question, "公司");
		// Selecting the car radio button sets type to 开车, while start and end come from the two
		// text fields.
		click(R.id.rb_car);
		click(R.id.dialog_ok_button);
		RouteQuery query = (RouteQuery) ok.tag;
		// Joins the three fields to check them at once: 家 + 公司 + 开车.
		assertEquals("家公司开车", query.start + query.end + query.type);
		assertEquals(1, dismissed.calls);
	}
}
