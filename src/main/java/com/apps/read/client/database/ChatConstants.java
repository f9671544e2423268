/*
 * Shared entry point for sending text to a person: empty text only finishes the listener and
 * closes the dialog, while other text is stored through PersonManager and then reported to the
 * listener.
 */
package com.apps.read.client.database;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.apps.read.client.format.MessageFormatter;

/**
 * Sends a message or a question: it is stored for the person, then reported to the listener as
 * begun, its text, and the result to speak. Nothing to send ends the listener and dismisses.
 */
public final class ChatConstants {

	private static final ChatConstants INSTANCE = new ChatConstants();

	public static ChatConstants getInstance() {
		return INSTANCE;
	}

	public void sendMessage(Context context, String text, long personId,
			SpeechListener listener, View.OnClickListener dismissListener) {
		// Null or empty text stores nothing, and dismissListener, if given, receives a null view.
		if (TextUtils.isEmpty(text)) {
			listener.onFinish();
			if (dismissListener != null) {
				dismissListener.onClick(null);
			}
			return;
		}
		PersonManager.getInstance().addMessage(personId, MessageFormatter.format(text));
		// The callbacks run after the insert, in this fixed order and on the calling thread;
		// onResult gets the raw text, while storage gets the output of MessageFormatter.format.
		listener.onBegin();
		listener.onText(text);
		listener.onResult(false, text);
	}

	public void sendQuestion(Context context, String question, long personId,
			SpeechListener listener, View.OnClickListener dismissListener) {
		// Questions take exactly the same path as messages.
		sendMessage(context, question, personId, listener, dismissListener);
	}
}
