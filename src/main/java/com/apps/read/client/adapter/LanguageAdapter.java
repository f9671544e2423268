/*
 * Adapter for the voice list. Each LanguageTypeInfo fills a two-line platform row, with the title
 * on the first line and the subtitle on the second. setData replaces the list and refreshes the
 * view, and getInfo gives callers the entry behind a clicked position.
 */
package com.apps.read.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apps.read.client.info.LanguageTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The voices to choose from, each row showing the title over the subtitle.
 */
public final class LanguageAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list, so getCount returns 0 before setData is called.
	 */
	private List<LanguageTypeInfo> infos = new ArrayList<LanguageTypeInfo>();

	public void setData(List<LanguageTypeInfo> infos) {
		this.infos = infos;
		notifyDataSetChanged();
	}

	public LanguageTypeInfo getInfo(int position) {
		return infos.get(position);
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return getInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and only their two texts are rewritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					android.R.layout.simple_list_item_2, parent, false);
		}
		LanguageTypeInfo info = getInfo(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(info.title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(info.subtitle);
		return convertView;
	}
}
