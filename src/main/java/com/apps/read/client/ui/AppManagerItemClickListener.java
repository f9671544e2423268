/*
 * Launches the app behind a tapped list row: the row position indexes the activity's apps list,
 * the entry is read as a ResolveInfo and its package name goes to AppLauncher, so the list order
 * must match the adapter's rows.
 */
package com.apps.read.client.ui;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.apps.read.client.helper.AppLauncher;

final class AppManagerItemClickListener implements AdapterView.OnItemClickListener {
	final AppManagerActivity activity;

	AppManagerItemClickListener(AppManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ResolveInfo info = (ResolveInfo) activity.apps.get(position);
		final String pkg = info.activityInfo.packageName;
		AppLauncher.getInstance().launch(pkg);
	}
}
