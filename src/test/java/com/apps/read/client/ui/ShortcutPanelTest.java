/*
 * Tests the shortcut panel in ChatDetailActivity, which opens from the menu button. It covers
 * adding shortcuts through the add cell's dialog, refusing a duplicate or an empty field, moving
 * to a second page once the list grows, and sending a shortcut's question when it is tapped.
 * Shortcuts are kept in DataLoader, and TestApp.reset() empties it before each test. The activity
 * is built with no extras, and a tapped shortcut's message lands under person id 1 in
 * PersonManager.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.apps.read.client.R;
import com.apps.read.client.TestApp;
import com.apps.read.client.data.DataLoader;
import com.apps.read.client.database.PersonManager;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.info.ContactTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPanelTest {

	private ChatDetailActivity activity;
	private ViewPager pager;

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
		activity = Robolectric.buildActivity(ChatDetailActivity.class).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.pager_splash_ad);
		activity.findViewById(R.id.text_view_menu).performClick();
	}

	/**
	 * Idles the main looper first so any pending rebuild of the pager pages has run. It then
	 * returns the first view whose text contains the given string, a case-insensitive match, and
	 * throws if there is none.
	 */
	private View cell(String text) {
		ShadowLooper.idleMainLooper();
		ArrayList<View> found = new ArrayList<View>();
		pager.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/**
	 * Clicks the add cell, fills in title and question, and presses OK. The dialog is returned so
	 * the caller can check whether it closed.
	 */
	private Dialog add(String title, String question) {
		cell("+ 添加").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_title2)).setText(title);
		((EditText) dialog.findViewById(R.id.dialog_question)).setText(question);
		dialog.findViewById(R.id.dialog_ok_button).performClick();
		return dialog;
	}

	@Test
	public void addsShortcutsRefusesDuplicateAndRebuildsOnLastPage() {
		assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
		// The add cell carries no tag, while a shortcut cell's tag is its ContactTag.
		assertNull(cell("+ 添加").getTag());
		// A valid add closes the dialog.
		assertFalse(add("笑话", "讲个笑话").isShowing());
		add("天气", "天气预报");
		add("笑话", "讲个笑话");
		// Adding the same shortcut again shows the refusal toast and leaves 2 stored.
		assertEquals("已有此快捷,添加失败", ShadowToast.getTextOfLatestToast());
		assertEquals(2, DataLoader.getAdList().size());
		// Fills the store directly to 7 entries. Adding an eighth through the dialog leaves the
		// pager with 2 pages and shows page 1, the last one.
		for (int i = 2; i < 7; i++) {
			DataLoader.addShortcut(new ContactTag("t" + i, "q" + i));
		}
		add("报时", "现在时刻");
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// After the rebuild, the weather cell still carries its ContactTag with the question text.
		assertEquals("天气预报", ((ContactTag) cell("天气").getTag()).text);
	}

	@Test
	public void emptyFieldToastsAndKeepsDialog() {
		// An empty question keeps the dialog open, and nothing is stored.
		assertTrue(add("笑话", "").isShowing());
		assertEquals(0, DataLoader.getAdList().size());
	}

	@Test
	public void tappingShortcutSendsItsText() {
		add("笑话", "讲个笑话");
		cell("笑话").performClick();
		// Tapping a shortcut hides the menu layout and sends the shortcut's question, not its
		// title.
		assertEquals(View.GONE, activity.menuLayout.getVisibility());
		List<ChatMessage> messages = PersonManager.getInstance().getMessages(1);
		assertEquals("讲个笑话", messages.get(messages.size() - 1).getSpeechContent());
	}
}
