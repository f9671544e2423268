/*
 * Covers MainTabActivity's three tabs, the seeded chat list on the first page, the two-way link
 * between tabHost and viewPager, and how the chat list refreshes after a ChatDetailActivity
 * changes data. TestApp.reset() runs before each test, so the list always holds the same 15 seeded
 * rows. The last test also covers ChatDetailActivity.dataObservable, a static shared by both
 * screens. The list registers on it, and destroying the main activity must leave it with no
 * observers.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	private ActivityController<MainTabActivity> controller;
	private MainTabActivity activity;
	private ListView chats;

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
		controller = Robolectric.buildActivity(MainTabActivity.class).setup();
		activity = controller.get();
		// The chat list lives on a pager page, so it is looked up under viewPager.
		chats = (ListView) activity.viewPager.findViewById(R.id.xListView);
	}

	/**
	 * Builds a fresh row through the adapter with no recycled view. Each call therefore shows what
	 * the adapter holds at that moment.
	 */
	private String row(int position, int id) {
		View row = chats.getAdapter().getView(position, null, chats);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void startsWithThreeTabsAndSeededChats() {
		String[] titles = { "智能聊天", "小功能", "我" };
		for (int i = 0; i < 3; i++) {
			View indicator = shadowOf(shadowOf(activity.tabHost).getSpecByTag(activity.tabTags[i]))
					.getIndicatorAsView();
			assertEquals(titles[i], ((TextView) indicator.findViewById(R.id.tab_item)).getText());
		}
		assertEquals(15, chats.getCount());
		assertEquals("大城小爱", row(0, R.id.chat_item_name));
		// Row 0 shows an empty message, while row 2 shows its seeded message text.
		assertEquals("", row(0, R.id.chat_item_message));
		assertEquals("晓燕", row(1, R.id.chat_item_name));
		assertEquals("我是超帅无敌，个性十足的小峰。", row(2, R.id.chat_item_message));
	}

	@Test
	public void tabsAndPagerFollowEachOther() {
		// The order 1, 2, 0 changes the tab at every step. executePendingTransactions lets the
		// fragment change settle before the pager is checked.
		int[] order = { 1, 2, 0 };
		for (int tab : order) {
			activity.tabHost.setCurrentTab(tab);
			activity.getSupportFragmentManager().executePendingTransactions();
			assertEquals(tab, activity.viewPager.getCurrentItem());
		}
		// This is the reverse direction: moving the pager moves the selected tab.
		activity.viewPager.setCurrentItem(2);
		assertEquals(2, activity.tabHost.getCurrentTab());
		activity.viewPager.setCurrentItem(0);
		assertEquals(0, activity.tabHost.getCurrentTab());
	}

	@Test
	public void chatRowOpensThatPersonAndReloadsAfterAChange() {
		// List row 1 opens PersonId 0, so the list position and the person id differ by one here.
		chats.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0L, intent.getLongExtra("PersonId", -1));
		assertEquals("晓燕", intent.getStringExtra("PersonName"));
		assertEquals(0, intent.getIntExtra("PersonTTS", -1));
		assertNull(intent.getStringExtra("ChatBGPath"));

		ActivityController<ChatDetailActivity> chat = Robolectric.buildActivity(
				ChatDetailActivity.class, intent).setup();
		((EditText) chat.get().findViewById(R.id.edit_text_input)).setText("在吗");
		chat.get().findViewById(R.id.text_view_send).performClick();
		// While the chat screen is open, the row still shows the old seeded message. Only after
		// the chat screen is destroyed does the row show the sent text.
		assertEquals("大家好，我是小燕子，是个活泼开朗的小女孩。喜欢我的朋友，请马上和我聊天吧。",
				row(1, R.id.chat_item_message));
		chat.destroy();
		assertEquals("在吗", row(1, R.id.chat_item_message));

		controller.destroy();
		// Destroying the main activity must unregister its observer from the static observable.
		assertEquals(0, ChatDetailActivity.dataObservable.countObservers());
	}
}
