/*
 * Sends plain text through an ACTION_SEND intent to one of two fixed messaging packages; a single
 * shared instance serves both targets.
 */
package com.android.common.util;

import android.content.Intent;

import com.apps.read.client.ManagerApplaction;

/**
 * 把文字发给微信或QQ好友
 */
public final class ShareHelper {

	private static final ShareHelper INSTANCE = new ShareHelper();

	public static ShareHelper getInstance() {
		return INSTANCE;
	}

	public void shareToWechat(String text) {
		share(text, "com.tencent.mm");
	}

	public void shareToQQ(String text) {
		share(text, "com.tencent.mobileqq");
	}

	private void share(String text, String appPackage) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// Naming the package limits the intent to that app, so no chooser appears, and
		// startActivity throws ActivityNotFoundException if the app is missing.
		intent.setPackage(appPackage);
		// NEW_TASK is required because the start comes from the application context and not from
		// an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ManagerApplaction.getInstance().startActivity(intent);
	}
}
