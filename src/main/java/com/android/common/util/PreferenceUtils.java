/*
 * Static getters and setters over the private preference file named settings, which is fetched
 * from the application again on every call.
 */
package com.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.read.client.ManagerApplaction;

/**
 * The app's one settings store: switches, voice types and their labels.
 */
public final class PreferenceUtils {

	/**
	 * Needs ManagerApplaction.getInstance() to be set, so it works only after the application's
	 * onCreate has run.
	 */
	private static SharedPreferences prefs() {
		return ManagerApplaction.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		// commit writes synchronously on the calling thread, and its success flag is ignored.
		prefs().edit().putString(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}
}
