/*
 * Tests the rows of MainTabActivity's third tab: rating, sharing, about, recommended apps and the
 * update check. The tab is shown by setting the container pager to item 2 and idling. Started
 * activities are then cleared so each tap reads the intent that tap started. The update check
 * depends on the network: with the default active network it toasts that the app is current, and
 * with none it asks for a network.
 */
package com.apps.read.client.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.android.common.ui.activity.AppAboutActivity;
import com.android.common.ui.recommend.RecommendAppsActivity;
import com.apps.read.client.R;
import com.apps.read.client.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyInformationFragmentTest {

	private Activity tab;

	/**
	 * Idling after the click lets work the row posted to the main looper run before the started
	 * intent is read.
	 */
	private Intent tap(int id) {
		tab.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void rowsStartTheirScreensAndToastUpdateStatus() {
		tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		((ViewPager) tab.findViewById(R.id.container)).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		// Clears what setup started, so the queue holds only intents from the taps below.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		// The rating intent opens the app's market page and carries FLAG_ACTIVITY_NEW_TASK.
		Intent rate = tap(R.id.layout_haoping_id);
		assertEquals("market://details?id=com.apps.read.client", rate.getDataString());
		assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Intent share = tap(R.id.layout_share_id);
		// Share wraps an inner intent in a chooser, and the inner EXTRA_TEXT contains the same
		// market address.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
				.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.apps.read.client"));
		assertEquals(AppAboutActivity.class.getName(),
				tap(R.id.layout_app_about__id).getComponent().getClassName());
		assertEquals(RecommendAppsActivity.class.getName(),
				tap(R.id.layout_author_recommend_id).getComponent().getClassName());

		tap(R.id.layout_check_update_id);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		// With no active network info, the next update check takes the no-network branch.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(R.id.layout_check_update_id);
		assertEquals("请打开网络", ShadowToast.getTextOfLatestToast());
	}
}
