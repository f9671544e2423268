/*
 * Adapter for the chat overview. Each ChatMessage carries its person, and that person's avatar and
 * name fill a row together with the speech-text form of the latest message. setChats swaps in a
 * whole new list and refreshes the view.
 */
package com.apps.read.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.format.MessageFormatter;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.info.PersonData;
import com.apps.read.client.util.BackgroundLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list: one row per person with avatar, name and latest message.
 */
public final class ChatAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list instead of null, so getCount works before setChats is called.
	 */
	private List<ChatMessage> chats = new ArrayList<ChatMessage>();

	public void setChats(List<ChatMessage> chats) {
		this.chats = chats;
		notifyDataSetChanged();
	}

	public ChatMessage getChat(int position) {
		return chats.get(position);
	}

	@Override
	public int getCount() {
		return chats.size();
	}

	@Override
	public Object getItem(int position) {
		return getChat(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat,
					parent, false);
		}
		ChatMessage chat = getChat(position);
		PersonData person = chat.getPerson();
		// A null content shows as an empty line instead of being parsed; other content is parsed
		// against the person's name and then turned into speech text.
		String content = chat.getSpeechContent();
		// The avatar comes from BackgroundLoader, which receives the person's avatar path, the
		// context and the person's default avatar value.
		convertView.findViewById(R.id.chat_item_avatar).setBackground(BackgroundLoader
				.loadDrawable(person.getAvatarPath(), parent.getContext(), person.getAvatarDefault()));
		((TextView) convertView.findViewById(R.id.chat_item_name)).setText(person.getName());
		((TextView) convertView.findViewById(R.id.chat_item_message)).setText(content == null ? ""
				: MessageFormatter.toSpeechText(MessageFormatter.parse(content, person.getName())));
		return convertView;
	}
}
