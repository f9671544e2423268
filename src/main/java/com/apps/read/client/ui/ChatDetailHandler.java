/*
 * Runs chat screen updates on the handler's thread, keyed by message what: 1 refreshes the message
 * list, 2 scrolls to the bottom, 3 shows the listening state.
 */
package com.apps.read.client.ui;

import android.os.Handler;
import android.os.Message;

final class ChatDetailHandler extends Handler {
	final ChatDetailActivity activity;

	ChatDetailHandler(ChatDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		// The normal dispatch runs first, so any callback or handleMessage handling comes before
		// the switch; unknown codes do nothing more.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 1:
			activity.refreshMessageList();
			break;
		case 2:
			activity.scrollToBottom();
			break;
		case 3:
			activity.showListening();
			break;
		default:
			break;
		}
	}
}
