/*
 * Handles taps on the chat screen's shortcut items: a tagged item speaks its ContactTag text,
 * while the untagged one opens the add-shortcut dialog, whose confirm listener keeps this listener
 * to reach the activity.
 */
package com.apps.read.client.ui;

import android.view.View;

import com.android.common.ui.view.dialog.DialogHelper;
import com.apps.read.client.info.ContactTag;

final class ChatDetailClickListener implements View.OnClickListener {
	final ChatDetailActivity chatActivity;

	ChatDetailClickListener(ChatDetailActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public final void onClick(View v) {
		ContactTag tag = (ContactTag) v.getTag();
		if (tag != null) {
			// The panel is hidden before the text is spoken.
			chatActivity.hideShortcutPanel();
			chatActivity.speakText(tag.text);
		} else {
			// no tag: this is the "add" item, offer to create a new shortcut
			DialogHelper.showAddShortcutDialog(chatActivity,
					new ShortcutAddClickListener(this));
		}
	}
}
