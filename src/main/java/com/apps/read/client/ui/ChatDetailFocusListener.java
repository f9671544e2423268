/*
 * Hides the chat screen's menu layout whenever the watched view gains focus; losing focus leaves
 * it as it is.
 */
package com.apps.read.client.ui;

import android.view.View;

final class ChatDetailFocusListener implements View.OnFocusChangeListener {
	final ChatDetailActivity activity;

	ChatDetailFocusListener(ChatDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.menuLayout.setVisibility(View.GONE);
		}
	}
}
