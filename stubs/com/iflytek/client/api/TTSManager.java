// Stand-in for the iFlytek speech engine (a device-side service, not available here).
// It logs what it is asked to say and in which voice, reports begin and then completion
// on the main looper (never inside the call), and knows whether it is speaking.
package com.iflytek.client.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.iflytek.business.speech.ITtsListener;

public final class TTSManager {

	private static final TTSManager INSTANCE = new TTSManager();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ITtsListener speakingClient;

	public static TTSManager getInstance() {
		return INSTANCE;
	}

	public void speak(final ITtsListener client, String text, int role) {
		stop(client);
		Log.i("TTSManager", "speak role=" + role + " text=" + text);
		speakingClient = client;
		handler.post(new Runnable() {
			@Override
			public void run() {
				client.onPlayBeginCallBack();
				handler.post(new Runnable() {
					@Override
					public void run() {
						speakingClient = null;
						client.onPlayCompletedCallBack(0);
					}
				});
			}
		});
	}

	public boolean isSpeaking(ITtsListener client) {
		return client != null && speakingClient == client;
	}

	public void stop(ITtsListener client) {
		if (!isSpeaking(client)) {
			return;
		}
		handler.removeCallbacksAndMessages(null);
		speakingClient = null;
		client.onInterruptedCallback();
	}
}
