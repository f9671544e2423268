/*
 * Confirm listener for a keyword dialog: it copies the edit text into the clicked view's tag,
 * dismisses the dialog and calls the caller's listener with that view.
 */
package com.android.common.ui.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * 关键字确认：关键字放在被点击控件的tag上
 */
final class KeywordConfirmListener implements View.OnClickListener {

	private final EditText editText;
	private final Dialog dialog;
	private final View.OnClickListener listener;

	KeywordConfirmListener(EditText editText, Dialog dialog, View.OnClickListener listener) {
		this.editText = editText;
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		// The text is stored before dismissing, so the listener reads it with getTag after the
		// dialog is gone; an empty entry is passed on as an empty string.
		view.setTag(editText.getText().toString());
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(view);
		}
	}
}
