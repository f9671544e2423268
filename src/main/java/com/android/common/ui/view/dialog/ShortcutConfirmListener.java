/*
 * Confirm listener for the add-shortcut dialog: it checks the title field and then the question
 * field, and only when both hold text does it close the dialog and pass a ContactTag to the
 * caller.
 */
package com.android.common.ui.view.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.common.util.ToastUtil;
import com.apps.read.client.info.ContactTag;

/**
 * 添加快捷：标题和问题都不为空时，ContactTag放在被点击控件的tag上
 */
final class ShortcutConfirmListener implements View.OnClickListener {

	private final EditText titleText;
	private final EditText questionText;
	private final Dialog dialog;
	private final View.OnClickListener listener;

	ShortcutConfirmListener(EditText titleText, EditText questionText, Dialog dialog,
			View.OnClickListener listener) {
		this.titleText = titleText;
		this.questionText = questionText;
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		String title = titleText.getText().toString();
		String question = questionText.getText().toString();
		// An empty field toasts and keeps the dialog open.
		if (TextUtils.isEmpty(title)) {
			// The title is checked first, so when both fields are empty only the title message is
			// shown.
			ToastUtil.show("标题不能为空");
		} else if (TextUtils.isEmpty(question)) {
			ToastUtil.show("问题不能为空");
		} else {
			dialog.dismiss();
			if (listener != null) {
				// The tag is set only when a listener exists, and that listener reads the title
				// and question from view.getTag.
				view.setTag(new ContactTag(title, question));
				listener.onClick(view);
			}
		}
	}
}
