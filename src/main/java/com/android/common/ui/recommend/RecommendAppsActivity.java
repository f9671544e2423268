/*
 * Screen listing recommended apps. initViews finds the ListView and title bar, initListeners
 * attaches the back, item click, item long-click and title bar listeners, and initData fills the
 * list with RecommendAppsManager's apps through a RecommendAppsAdapter. The static openAppMarket
 * opens an app store details page for a package through a chooser, starting it from the
 * application instance.
 */
package com.android.common.ui.recommend;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.apps.read.client.ManagerApplaction;
import com.android.common.ui.BaseActivity;
import com.android.common.ui.view.CMTitleBar;
import com.apps.read.client.R;

import java.util.List;

/**
 * 推荐应用列表
 */
public class RecommendAppsActivity extends BaseActivity {

	private ListView appList;
	private CMTitleBar titleBar;
	List apps;

	/**
	 * Started from ManagerApplaction rather than an activity, so both the view intent and its chooser
	 * carry FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void openAppMarket(String appPKGName, String appName) {
		Uri uri = Uri
				.parse("market://details?id=" + appPKGName);
		Intent intent = new Intent(
				Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// The chooser is titled "请下载：" followed by appName, and it needs its own NEW_TASK flag
		// because it is the intent actually started.
		Intent chooser = Intent.createChooser(intent, "请下载：" + appName);
		// 跳转到应用商店
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Starting from the application context instead of an activity is why both intents need
		// FLAG_ACTIVITY_NEW_TASK.
		ManagerApplaction.getInstance()
				.startActivity(chooser);
	}

	@Override
	protected final void initListeners() {
		// Clicks here reach BaseActivity.onClick, which finishes the activity. setClickListeners
		// later gives the title bar's back button a new listener, and a view keeps only one, so if
		// this id resolves to that same button the later listener wins.
		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);
		appList.setOnItemClickListener(new AppItemClickListener(this));
		appList.setOnItemLongClickListener(new AppItemLongClickListener(this));
		TitleBarClickListener backListener = new TitleBarClickListener(this);
		// One TitleBarClickListener instance serves both the back and the more buttons.
		titleBar.setClickListeners(backListener, backListener);
	}

	@Override
	protected final void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.textView_sub_view_back_text:

			break;
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_recommend_app;
	}

	@Override
	protected final void initViews() {
		appList = (ListView) findViewById(R.id.xListView);
		titleBar = (CMTitleBar) findViewById(R.id.cm_title_bar_id);
	}

	@Override
	protected final void initData() {
		// The apps field and the adapter refer to the same list; if it is null, the adapter's
		// getCount returns 0 and the list shows empty.
		apps = RecommendAppsManager.getInstance().getApps();
		RecommendAppsAdapter adapter = new RecommendAppsAdapter(apps);
		appList.setAdapter(adapter);
	}
}
