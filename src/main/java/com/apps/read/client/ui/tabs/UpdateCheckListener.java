/*
 * Turns the integer status passed to a() into a toast: statuses 1 and 3 each show a fixed message,
 * and any other status shows nothing.
 */
package com.apps.read.client.ui.tabs;

import com.android.common.util.ToastUtil;
import com.umeng.b.e;

final class UpdateCheckListener implements e {

	final MyInformationFragment fragment;

	UpdateCheckListener(MyInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(int updateStatus) {

		switch (updateStatus) {
		case 1 :
			ToastUtil.show("\u5df2\u662f\u6700\u65b0\u7248\u672c");
			break;
		case 3 :
			ToastUtil.show("\u8bf7\u6253\u5f00\u7f51\u7edc");
			break;
		default :
			break;
		}
	}

}
