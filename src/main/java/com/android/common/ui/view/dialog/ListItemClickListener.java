/*
 * Item-click listener for a list dialog that closes the dialog and forwards the clicked position
 * to the caller's listener.
 */
package com.android.common.ui.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击：关闭对话框，点击交给调用者，列表带着调用者的tag
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {

	private final AdapterView.OnItemClickListener listener;
	private final Dialog dialog;
	private final Object tag;

	ListItemClickListener(AdapterView.OnItemClickListener listener, Dialog dialog, Object tag) {
		this.listener = listener;
		this.dialog = dialog;
		this.tag = tag;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		if (listener != null) {
			// The tag goes on the list just before forwarding, so a listener shared by several
			// dialogs can tell through parent.getTag which dialog the click came from; with no
			// listener the tag is left untouched.
			parent.setTag(tag);
			listener.onItemClick(parent, view, position, id);
		}
	}
}
