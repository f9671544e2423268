/*
 * Speech callback for the shortcut action screen: interim text is shown live, a final own result
 * is formatted, shown and spoken with the screen title in front, and the panel is hidden when
 * speech finishes.
 */
package com.apps.read.client.ui;

import android.view.View;

import com.apps.read.client.database.SpeechListener;
import com.apps.read.client.format.FormattedMessage;
import com.apps.read.client.format.MessageFormatter;
import com.apps.read.client.info.MessageInfo;
import com.apps.read.client.tts.MessageSender;

final class ShortcutActionCallback implements SpeechListener {
	final ShortcutActionActivity activity;

	ShortcutActionCallback(ShortcutActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBegin() {
	}

	@Override
	public final void onText(String text) {
		activity.contentView.setText(text);
	}

	@Override
	public final void onResult(boolean isReceivedMessage, String message) {
		// Received results are dropped; only the user's own speech is handled.
		if (isReceivedMessage) {
			return;
		}
		final MessageInfo info = new MessageInfo();
		info.ttsType = 0;
		final FormattedMessage msg = MessageFormatter.parse(message,
				"微读");
		// The title is joined with a full-width comma, so a title T and formatted text X are
		// spoken as "T，X" while only X is displayed.
		info.text = activity.titleView.getText().toString() + "，" + msg.text;
		activity.contentView.setText(msg.text);
		MessageSender.getInstance().speak(info, activity);
	}

	@Override
	public final void onFinish() {
		// INVISIBLE hides the layout but keeps its space in the screen.
		activity.layoutView.setVisibility(View.INVISIBLE);
	}
}
