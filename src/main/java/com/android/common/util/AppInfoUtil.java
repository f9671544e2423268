/*
 * Reads this app's own package name and, through the package manager, its version name.
 */
package com.android.common.util;

import android.content.pm.PackageManager;

import com.apps.read.client.ManagerApplaction;

/**
 * 本应用的包信息
 */
public final class AppInfoUtil {

	public static String getPackageName() {
		return ManagerApplaction.getInstance().getPackageName();
	}

	public static String getVersionName() {
		try {
			return ManagerApplaction.getInstance().getPackageManager()
					.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup yields an empty string instead of an exception.
			return "";
		}
	}
}
