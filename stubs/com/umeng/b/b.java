// Stand-in for the Umeng update SDK, whose server is not here. No newer version is known:
// a(Context) reports 1, or 3 without an active network, later on the main looper.
package com.umeng.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class b {

	private static e listener;

	public static void a() {
		listener = null;
	}

	public static void a(e l) {
		listener = l;
	}

	public static void a(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final int status = info != null && info.isConnected() ? 1 : 3;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a(status);
				}
			}
		});
	}
}
