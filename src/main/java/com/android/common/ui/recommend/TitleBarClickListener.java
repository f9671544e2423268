/*
 * Title-bar click listener for the recommended apps screen: only a click on the back-text view
 * finishes the activity, and clicks on any other view are ignored.
 */
package com.android.common.ui.recommend;

import android.view.View;

import com.apps.read.client.R;

/**
 * 标题栏按钮：返回关闭界面
 */
final class TitleBarClickListener implements View.OnClickListener {

	final RecommendAppsActivity activity;

	TitleBarClickListener(RecommendAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.textView_sub_view_back_text) {
			activity.finish();
		}
	}
}
