// Stand-in for the Umeng feedback SDK (its server is not here): logs only.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public final class b_2 {

	public static void a(Context context, a_2 notice) {
		Log.i("Feedback", "sync replies, notice " + notice);
	}

	public static void a(Context context) {
		Log.i("Feedback", "open feedback from " + context.getClass().getSimpleName());
	}
}
