/*
 * Adapts a click listener to the dialog's dismiss callback, so the caller hears of every close,
 * whether it came from a button, cancelling or code.
 */
package com.android.common.ui.view.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands every dismissal of the dialog on to the caller's listener, with no view.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {

	private final View.OnClickListener listener;

	DialogDismissListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (listener != null) {
			// The listener receives null as its view, so it must not read the view argument.
			listener.onClick(null);
		}
	}
}
