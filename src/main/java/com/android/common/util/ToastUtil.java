/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.android.common.util;

import android.widget.Toast;

import com.apps.read.client.ManagerApplaction;

public final class ToastUtil {

	public static void show(String text) {
		Toast.makeText(ManagerApplaction.getInstance(), text, Toast.LENGTH_SHORT).show();
	}
}
