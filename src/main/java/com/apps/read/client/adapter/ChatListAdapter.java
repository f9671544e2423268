/*
 * Adapter for the messages of one chat. Each row is a simple list item, and its text is the
 * message parsed against the person's name and rendered as plain text. The owning
 * ChatDetailActivity supplies the inflater context and the list view to scroll.
 */
package com.apps.read.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.format.MessageFormatter;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.ui.ChatDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, each shown as "name：text".
 */
public final class ChatListAdapter extends BaseAdapter {

	private final ChatDetailActivity activity;
	private List<ChatMessage> messages = new ArrayList<ChatMessage>();
	private String personName;

	public ChatListAdapter(ChatDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Stores the list and the name, and when scrollToBottom is set it moves the list view with id
	 * xListView to the last row.
	 */
	public void setData(List<ChatMessage> messages, boolean scrollToBottom, String personName) {
		this.messages = messages;
		this.personName = personName;
		if (scrollToBottom) {
			((ListView) activity.findViewById(R.id.xListView)).setSelection(messages.size() - 1);
		}
	}

	public ChatMessage getMessage(int index) {
		return messages.get(index);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the messages' database ids, not their positions.
		return getMessage(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(MessageFormatter.toPlainText(MessageFormatter.parse(
				getMessage(position).getSpeechContent(), personName)));
		return convertView;
	}
}
