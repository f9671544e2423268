/*
 * Speech callback for the chat screen that signals the start of listening to the screen's handler
 * and has each final result spoken with the matching voice type; interim text and finish are
 * ignored.
 */
package com.apps.read.client.ui;

import com.apps.read.client.database.SpeechListener;
import com.apps.read.client.format.FormattedMessage;
import com.apps.read.client.format.MessageFormatter;
import com.apps.read.client.info.MessageInfo;
import com.apps.read.client.tts.MessageSender;

final class ChatDetailCallback implements SpeechListener {
	final ChatDetailActivity activity;

	ChatDetailCallback(ChatDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBegin() {
		// What 3 makes ChatDetailHandler call showListening on the activity.
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public final void onText(String text) {
	}

	@Override
	public final void onResult(boolean isReceivedMessage, String message) {
		MessageInfo info = new MessageInfo();
		FormattedMessage formatted;
		// Received text is spoken as given; own text first goes through MessageFormatter with the
		// person's name, and only its text part is spoken.
		if (isReceivedMessage) {
			info.ttsType = activity.otherTtsType;
			info.text = message;
		} else {
			info.ttsType = activity.ownTtsType;
			formatted = MessageFormatter.parse(message, activity.personName);
			info.text = formatted.text;
		}
		MessageSender.getInstance().speak(info, activity);
	}

	@Override
	public final void onFinish() {
	}
}
