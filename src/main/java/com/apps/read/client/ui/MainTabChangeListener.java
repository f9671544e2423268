/*
 * Keeps the pager in step with the tab host by turning a tab tag into its index in tabTags;
 * MainTabPageListener does the reverse.
 */
package com.apps.read.client.ui;

import android.widget.TabHost;

final class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainTabActivity activity;

	MainTabChangeListener(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		// The loop does not stop at a match, so with duplicate tags the last one wins; an unknown
		// tag changes nothing.
		for (int i = 0; i < activity.tabTags.length; i++) {
			if (tabId.equals(activity.tabTags[i])) {
				activity.viewPager.setCurrentItem(i);
			}
		}
	}
}
