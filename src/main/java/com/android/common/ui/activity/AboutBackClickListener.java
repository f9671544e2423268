/*
 * Click listener that closes the about screen it was built with, by calling finish on the stored
 * activity.
 */
package com.android.common.ui.activity;

import android.view.View;

/**
 * 关于界面的返回按钮：关闭界面
 */
final class AboutBackClickListener implements View.OnClickListener {

	final AppAboutActivity activity;

	AboutBackClickListener(AppAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
