/*
 * Mirrors the pager onto the tab host: when a page is selected, the tab at the same index becomes
 * current, pairing with MainTabChangeListener's tag-to-page step. Scroll events are ignored.
 */
package com.apps.read.client.ui;

import android.support.v4.view.ViewPager;

final class MainTabPageListener implements ViewPager.OnPageChangeListener {
	final MainTabActivity activity;

	MainTabPageListener(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int index) {
		activity.tabHost.setCurrentTab(index);
	}

	@Override
	public final void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int index) {
	}
}
