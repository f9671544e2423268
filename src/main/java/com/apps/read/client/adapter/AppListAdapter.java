/*
 * Adapter that shows each ResolveInfo from a caller-supplied list as a row with the app's label
 * and icon, both loaded through the package manager every time a row is bound.
 */
package com.apps.read.client.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.read.client.R;

import java.util.List;

/**
 * 应用列表：图标和名称
 */
public final class AppListAdapter extends BaseAdapter {

	private List apps;

	/**
	 * Replacing the list notifies the view, and a null list is allowed and counts as empty.
	 */
	public void setData(List apps) {
		this.apps = apps;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return apps == null ? 0 : apps.size();
	}

	@Override
	public final Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list,
					parent, false);
		}
		// The raw list must hold ResolveInfo objects, or this cast throws a ClassCastException.
		ResolveInfo info = (ResolveInfo) apps.get(position);
		PackageManager pm = parent.getContext().getPackageManager();
		((TextView) convertView.findViewById(R.id.textView_app_label)).setText(info.loadLabel(pm));
		((ImageView) convertView.findViewById(R.id.imageView_app_icon)).setImageDrawable(info.loadIcon(pm));
		return convertView;
	}
}
