/*
 * Confirm handler of the add-shortcut dialog: it stores the ContactTag carried by the clicked view
 * and, on success, rebuilds the chat screen's shortcuts through the parent listener's activity.
 */
package com.apps.read.client.ui;

import android.view.View;

import com.android.common.util.ToastUtil;
import com.apps.read.client.data.DataLoader;
import com.apps.read.client.info.ContactTag;

final class ShortcutAddClickListener implements View.OnClickListener {
	final ChatDetailClickListener parent;

	ShortcutAddClickListener(ChatDetailClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		ContactTag tag = (ContactTag) v.getTag();
		// A false return shows a toast that the shortcut already exists, and nothing is refreshed.
		if (!DataLoader.addShortcut(tag)) {
			ToastUtil.show("已有此快捷," + "添加失败");
		} else {
			parent.chatActivity.refreshShortcuts(
					parent.chatActivity.pagerClickListener);
		}
	}
}
