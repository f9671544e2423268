/*
 * Holds the six text views of one row of the recommended apps list, plus the adapter that created
 * the row.
 */
package com.android.common.ui.recommend;

import android.widget.TextView;

/**
 * 推荐应用列表的一行
 */
final class RecommendAppViewHolder {

	final RecommendAppsAdapter adapter;
	TextView iconView;
	TextView nameView;
	TextView downloadTimesView;
	TextView sizeView;
	TextView aboutView;
	TextView downloadView;

	RecommendAppViewHolder(RecommendAppsAdapter adapter) {
		this.adapter = adapter;
	}
}
