/*
 * Singleton that starts other apps from the application context: share wraps a plain-text send
 * intent in a chooser, and launch asks the package manager for a package's launcher intent.
 */
package com.apps.read.client.helper;

import android.content.Context;
import android.content.Intent;

import com.apps.read.client.ManagerApplaction;

/**
 * 分享和启动应用；从应用对象启动，所以带NEW_TASK
 */
public final class AppLauncher {

	private static final AppLauncher INSTANCE = new AppLauncher();

	public static AppLauncher getInstance() {
		return INSTANCE;
	}

	/**
	 * Shares the app's market link through a chooser.
	 */
	public void share(String appPackage) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + appPackage);
		Intent chooser = Intent.createChooser(send, "分享");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ManagerApplaction.getInstance().startActivity(chooser);
	}

	/**
	 * Starts the package's launcher activity.
	 */
	public void launch(String appPackage) {
		Context context = ManagerApplaction.getInstance();
		// Requires the package to be installed with a launcher activity; getLaunchIntentForPackage
		// otherwise returns null.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackage);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
