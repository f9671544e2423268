/*
 * Long-press listener for the recommended apps list that takes no action for any row.
 */
package com.android.common.ui.recommend;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press has no action of its own: it is left unconsumed, so it acts as a tap.
 */
final class AppItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final RecommendAppsActivity activity;

	AppItemLongClickListener(RecommendAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false reports the long press as not consumed; the stored activity and the
		// arguments are never read.
		return false;
	}
}
