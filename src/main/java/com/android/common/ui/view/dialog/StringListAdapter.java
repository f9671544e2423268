/*
 * List-dialog adapter that shows one string per row, where each row's id equals its position.
 */
package com.android.common.ui.view.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 列表对话框的适配器：每行一个字符串
 */
final class StringListAdapter extends BaseAdapter {

	private final String[] items;

	StringListAdapter(String[] items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		// The array is read directly on each call, and a null array fails here with a
		// NullPointerException.
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is and keeps the black text colour it got when inflated,
		// so only new rows need the colour set.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = (TextView) LayoutInflater.from(parent.getContext())
					.inflate(android.R.layout.simple_list_item_1, parent, false);
			// The list is white under the dark dialog theme.
			row.setTextColor(Color.BLACK);
		}
		row.setText(items[position]);
		return row;
	}
}
