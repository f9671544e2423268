/*
 * Robolectric test that drives the about screen through its views: it checks the shown version
 * name, taps update and reads the toast, then taps back and expects the activity to finish.
 */
package com.android.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.apps.read.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppAboutActivityTest {

	@Test
	public void showsVersionChecksUpdateAndBackCloses() {
		AppAboutActivity about = Robolectric.buildActivity(AppAboutActivity.class).setup().get();
		assertEquals("1.0", ((TextView) about.findViewById(R.id.textView_app_version_name)).getText().toString());

		about.findViewById(R.id.layout_app_update_id).performClick();
		// Drains main-looper work so a toast posted by the tap is shown before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		about.findViewById(R.id.textView_sub_view_back_text).performClick();
		assertTrue(about.isFinishing());
	}
}
