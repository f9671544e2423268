/*
 * Tests the tools tab of MainTabActivity: its switches, the voice choices for the clock and for
 * incoming calls, and adding a desktop shortcut. Choices are made in separate screens, and pick
 * plays the full round trip. It taps the row, builds the chooser from the recorded intent, taps a
 * list row, and hands the chooser's result back. Settings persist through PreferenceUtils, and
 * TestApp.reset() clears them before each test, so a newly built activity shows stored values
 * again.
 */
package com.apps.read.client.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.PreferenceUtils;
import com.apps.read.client.R;
import com.apps.read.client.TestApp;
import com.apps.read.client.ui.LanguageChoseActivity;
import com.apps.read.client.ui.MainTabActivity;
import com.apps.read.client.ui.ShortcutActionActivity;
import com.apps.read.client.ui.ShortcutChoseActivity;
import com.apps.read.client.view.CheckSwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

	private MainTabActivity activity;

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
		activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
	}

	/** Taps a row of the tools tab, picks row `position` in the screen it opens, hands the result back. */
	private void pick(int rowId, Class<? extends Activity> chooser, int position) {
		activity.findViewById(rowId).performClick();
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(chooser.getName(), request.getComponent().getClassName());
		Activity chose = Robolectric.buildActivity(chooser, request).setup().get();
		assertEquals(View.GONE, chose.findViewById(R.id.textView_icon_more_1).getVisibility());
		ListView list = (ListView) chose.findViewById(R.id.xListView);
		list.performItemClick(null, position, position);
		assertTrue(chose.isFinishing());
		shadowOf(activity).receiveResult(request, shadowOf(chose).getResultCode(),
				shadowOf(chose).getResultIntent());
	}

	@Test
	public void switchesStartOnAndAreShownAgainAfterAToggle() {
		CheckSwitchButton clock = (CheckSwitchButton) activity.findViewById(R.id.checkBox_clock);
		// With reset preferences the switches start checked. A toggle writes SWITCH_CLOCK as false
		// at once.
		assertTrue(clock.isChecked());
		clock.toggle();
		assertFalse(PreferenceUtils.getBoolean("SWITCH_CLOCK", true));

		// A newly built activity reads the stored values: the clock switch stays off while the SMS
		// switch is still on, so each switch has its own key.
		activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		assertFalse(((CheckSwitchButton) activity.findViewById(R.id.checkBox_clock)).isChecked());
		assertTrue(((CheckSwitchButton) activity.findViewById(R.id.checkBox_id_in_sms)).isChecked());
	}

	@Test
	public void voicePickIsStoredAsIntAndShown() {
		// unpicked, calls are spoken in type 1 (CallStateListener's default)
		assertEquals("普通话（2，小峰)", ((TextView) activity
				.findViewById(R.id.textView_comming_call_type)).getText().toString());
		// List position 2 is stored as the int 2, and the label shows 3. The shown number is the
		// stored type plus one, as the unpicked call type 1 shows 2.
		pick(R.id.layout_clock, LanguageChoseActivity.class, 2);
		assertEquals(2, PreferenceUtils.getInt("LANGUAGE_CLOCK_TYPE", -1));
		assertEquals("普通话（3，楠楠)",
				((TextView) activity.findViewById(R.id.textView_comming_clock_type)).getText().toString());

		// The call voice is kept under its own key, and position 0 is stored as 0.
		pick(R.id.layout_comming_call, LanguageChoseActivity.class, 0);
		assertEquals(0, PreferenceUtils.getInt("LANGUAGE_CALL_TYPE", -1));
	}

	@Test
	public void shortcutPickInstallsItOnTheDesktop() {
		// Row 1 of ShortcutChoseActivity gives the title and question checked below. The tab then
		// sends the launcher's install-shortcut broadcast and toasts.
		pick(R.id.layout_add_shortcut, ShortcutChoseActivity.class, 1);
		Intent broadcast = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcast.getAction());
		assertEquals("报时", broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The icon is compared by its full resource name, which is what ShortcutIconResource
		// carries.
		assertEquals(activity.getResources().getResourceName(R.drawable.activity_short_cut_time),
				icon.resourceName);
		Intent target = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		// The shortcut's target intent carries the two extras that ShortcutActionActivity reads.
		assertEquals(ShortcutActionActivity.class.getName(), target.getComponent().getClassName());
		assertEquals("现在时刻", target.getStringExtra("shortCutQuistion"));
		assertEquals("报时", target.getStringExtra("shortCutTitle"));
		assertEquals("已添加到桌面", ShadowToast.getTextOfLatestToast());
	}
}
