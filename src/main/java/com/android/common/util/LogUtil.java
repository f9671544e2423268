/*
 * Thin wrapper that sends debug messages to the platform log under the given tag.
 */
package com.android.common.util;

import android.util.Log;

public final class LogUtil {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
