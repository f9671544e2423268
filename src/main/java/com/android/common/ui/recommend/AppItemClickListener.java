/*
 * Item-click listener for the recommended apps list that maps the clicked row to the activity's
 * app list and opens that app's store page.
 */
package com.android.common.ui.recommend;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击一行：打开该应用在应用商店的页面
 */
final class AppItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendAppsActivity activity;

	AppItemClickListener(RecommendAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Looks up the activity's apps list by row position, so that list must stay in the
		// adapter's order, and the cast needs it to hold RecommendApp entries.
		RecommendApp app = (RecommendApp) activity.apps.get(position);
		RecommendAppsActivity.openAppMarket(app.packageName, app.name);
	}
}
