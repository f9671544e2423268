/*
 * Adapter for the shortcut choices. Each ShortcutInfo fills a one-line platform row, with its
 * title as the text and its icon resource drawn on the left. setData replaces the list and
 * refreshes the view, and getShortcut returns the entry at a position.
 */
package com.apps.read.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apps.read.client.info.ShortcutInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop shortcuts to choose from, each row showing the icon beside the title.
 */
public final class ShortcutInfoAdapter extends BaseAdapter {

	private List<ShortcutInfo> shortcuts = new ArrayList<ShortcutInfo>();

	public void setData(List<ShortcutInfo> shortcuts) {
		this.shortcuts = shortcuts;
		notifyDataSetChanged();
	}

	public ShortcutInfo getShortcut(int position) {
		return shortcuts.get(position);
	}

	@Override
	public int getCount() {
		return shortcuts.size();
	}

	@Override
	public Object getItem(int position) {
		return getShortcut(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					android.R.layout.simple_list_item_1, parent, false);
		}
		ShortcutInfo info = getShortcut(position);
		TextView textView = (TextView) convertView;
		textView.setText(info.title);
		// Setting all four drawables on every bind clears any icon left on a recycled row, and an
		// id of 0 leaves the left side empty.
		textView.setCompoundDrawablesWithIntrinsicBounds(info.iconResId, 0, 0, 0);
		return convertView;
	}
}
