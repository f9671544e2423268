/*
 * Main screen with a bottom bar of three tabs and a paged content area. onCreate builds each tab
 * indicator from three parallel arrays and adds the tabs to the FragmentTabHost. It connects the
 * tab host and the ViewPager to the same support fragment manager, each with a listener that
 * receives this activity. It then makes the SDK calls and registers a headset-plug receiver.
 * onDestroy unregisters that receiver, and onPause and onResume each make one SDK call after
 * super.
 */
package com.apps.read.client.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.ui.tabs.WeichatFragment;
import com.umeng.a.a;
import com.umeng.fb.b_2;

/**主界面
 * <p>
 * 底部标签页与页面切换
 * 
 */
public class MainTabActivity extends FragmentActivity {

	private HeadsetStateReceiver headsetReceiver;

	FragmentTabHost tabHost;
	ViewPager viewPager;
	private MainTabPagerAdapter pagerAdapter;

	/**
	 * tabTags, tabTitles and tabIcons are read with the same index. The loop bound comes from
	 * tabTags alone, so a shorter titles or icons array would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] tabTags = new String[] { "map", "chat", "friends" };

	final String[] tabTitles = new String[] { "智能聊天", "小功能", "我", };

	private int[] tabIcons = { R.drawable.main_tab_first, R.drawable.main_tab_third,
	    R.drawable.main_tab_forth };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tab_main);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// 绑定容器资源
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		// FragmentTabHost needs setup, which binds the container R.id.realtabcontent, before any
		// addTab call.
		for (int i = 0; i < tabTags.length; i++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTags[i]);
			String title = tabTitles[i];
			int icon = tabIcons[i];
			// A fresh indicator view is inflated on each pass with no parent, because one view can
			// serve as the indicator of only one tab.
			View indicator = LayoutInflater.from(this)
			    .inflate(R.layout.view_tab_item, null);
			TextView textView = (TextView) indicator.findViewById(R.id.tab_item);
			textView.setText(title);
			textView.setCompoundDrawablesWithIntrinsicBounds(null,
			    getResources().getDrawable(icon), null, null);

			tabSpec.setIndicator(indicator);

			// Every tab uses the same fragment class with no arguments, so the three tabs differ
			// only by tag, title and icon.
			tabHost.addTab(tabSpec, WeichatFragment.class, null);
		}

		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));

		// 初始化pageviewer
		viewPager = (ViewPager) findViewById(R.id.container);
		pagerAdapter = new MainTabPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainTabPageListener(this));

		// 友盟 SDK
		a.c(this);
		// 反馈
		b_2.a(this, com.umeng.fb.a_2.AlertDialog);

		com.umeng.b.b.a();

		// 监听耳机状态
		headsetReceiver = new HeadsetStateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		// This registration pairs with unregisterReceiver in onDestroy. The receiver gets this
		// activity so it can act on headset plug and unplug broadcasts.
		registerReceiver(headsetReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// 取消事件监听
		unregisterReceiver(headsetReceiver);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		a.a(this);
	}

	@Override
	public void onResume() {

		super.onResume();
		a.b(this);
	}
}
