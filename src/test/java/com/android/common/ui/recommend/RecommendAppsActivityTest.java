/*
 * Exercises the recommend list from end to end: row contents, the download button's intent, a row
 * tap that goes through a chooser, a click with no row data, and the back button.
 */
package com.android.common.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.read.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecommendAppsActivityTest {

	@Test
	public void rowsDownloadMarketAndBack() {
		RecommendAppsActivity activity = Robolectric.buildActivity(RecommendAppsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.xListView);
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("语音闹钟", ((TextView) row.findViewById(R.id.textView_app_name)).getText().toString());
		assertEquals("1200次下载", ((TextView) row.findViewById(R.id.textView_down_times)).getText().toString());

		row.findViewById(R.id.textView_app_down).performClick();
		// getNextStartedActivity pops started intents in order, so each check sees the intent from
		// the click just before it.
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://www.example.com/apk/read_alarm.apk", download.getDataString());
		// Started on the application rather than an activity, so the intent must carry NEW_TASK.
		assertTrue((download.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		list.performItemClick(row, 0, 0);
		// The chooser carries the real intent in EXTRA_INTENT, whose data is the market link for
		// the row's package.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.apps.read.alarm",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

		((View.OnClickListener) list.getAdapter()).onClick(new View(activity));
		// The adapter's onClick, called just above with a bare view that carries no row data, must
		// end in this error toast rather than a crash.
		assertEquals("下载出错请重启软件。", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.textView_sub_view_back_text).performClick();
		assertTrue(activity.isFinishing());
	}
}
