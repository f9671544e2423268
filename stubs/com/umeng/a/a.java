// Stand-in for the Umeng analytics SDK (its server is not here): logs the session events only.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a {

	public static void c(Context context) {
		Log.i("Analytics", "start " + context.getClass().getSimpleName());
	}

	public static void a(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getSimpleName());
	}

	public static void b(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getSimpleName());
	}
}
