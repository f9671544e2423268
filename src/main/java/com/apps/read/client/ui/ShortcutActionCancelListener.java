/*
 * Closes the shortcut action screen when the cancel view is clicked, with no other action taken.
 */
package com.apps.read.client.ui;

import android.view.View;

final class ShortcutActionCancelListener implements View.OnClickListener {
	final ShortcutActionActivity activity;

	ShortcutActionCancelListener(ShortcutActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
