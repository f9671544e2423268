/*
 * Confirm-button listener that dismisses the dialog first and then hands the same clicked view to
 * the caller's listener, which may be null.
 */
package com.android.common.ui.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 确认：关闭对话框后调用确认监听器
 */
final class ConfirmOkListener implements View.OnClickListener {

	private final Dialog dialog;
	private final View.OnClickListener ok;

	ConfirmOkListener(Dialog dialog, View.OnClickListener ok) {
		this.dialog = dialog;
		this.ok = ok;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		if (ok != null) {
			ok.onClick(v);
		}
	}
}
