package com.apps.read.client.ui;

import android.support.v4.view.bt;

final class MainTabPageListener implements bt {
	final MainTabActivity activity;

	MainTabPageListener(MainTabActivity activity) {
		this.activity = activity;
	}

	/**
	 * Selects the tab at the given index. The other two callbacks do nothing.
	 */
	@Override
	public final void a(int index) {
		activity.tabHost.setCurrentTab(index);
	}

	@Override
	public final void a(int index, float f,int i) {
	}

	@Override
	public final void b(int index) {
	}
}
