/*
 * Cancel-button listener that dismisses the given dialog and passes the click on to nothing else.
 */
package com.android.common.ui.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 取消按钮：只关闭对话框
 */
final class DialogCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	DialogCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
