/*
 * Singleton that runs a fresh package-manager query on each call; the raw List holds ResolveInfo
 * entries and is not cached.
 */
package com.apps.read.client.util;

import android.content.Intent;

import com.apps.read.client.ManagerApplaction;

import java.util.List;

/**
 * 已安装的可启动应用
 */
public final class AppRepository {

	private static final AppRepository INSTANCE = new AppRepository();

	public static AppRepository getInstance() {
		return INSTANCE;
	}

	/**
	 * @return ResolveInfo of every MAIN/LAUNCHER activity
	 */
	public List getAppList() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Flags 0 add no filtering, and an app with several launcher activities appears once per
		// activity.
		return ManagerApplaction.getInstance().getPackageManager().queryIntentActivities(intent, 0);
	}
}
