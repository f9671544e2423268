package com.apps.read.client.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.apps.read.client.ui.tabs.MyInformationFragment;
import com.apps.read.client.ui.tabs.ToolsFragment;
import com.apps.read.client.ui.tabs.WeichatFragment;

final class MainTabPagerAdapter extends FragmentPagerAdapter {
	final MainTabActivity activity;

	public MainTabPagerAdapter(MainTabActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		// Positions 0 to 2 map to the chat, tools and my-information fragments, and each call
		// creates a new one. Any other position returns null, and getCount() returns tabTitles.length.
		switch (position) {
		case 0:
			fragment = new WeichatFragment();
			break;
		case 1:
			fragment = new ToolsFragment();
			break;
		case 2:
			fragment = new MyInformationFragment();
			break;
		}
		return fragment;
	}

	@Override
	public final int getCount() {
		return activity.tabTitles.length;
	}
}
