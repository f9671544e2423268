/*
 * Broadcast receiver for the main tab screen that switches audio routing on an integer state
 * extra.
 */
package com.apps.read.client.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.helper.CallSoundHelper;

final class HeadsetStateReceiver extends BroadcastReceiver {
	final MainTabActivity activity;

	HeadsetStateReceiver(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Intents without the state extra are ignored, so the default 0 given to getIntExtra never
		// turns a missing value into a reset; values other than 0 and 1 do nothing.
		if (intent.hasExtra("state")) {
			// State 0 hands routing back to CallSoundHelper.resetAudioRoute.
			if (intent.getIntExtra("state", 0) == 0) {
				CallSoundHelper.resetAudioRoute();
			} else if (intent.getIntExtra("state", 0) == 1) {
				// State 1 turns speakerphone off and sets the normal audio mode.
				AudioManager audioManager = (AudioManager) ManagerApplaction.getInstance().getSystemService(Context.AUDIO_SERVICE);
				audioManager.setSpeakerphoneOn(false);
				audioManager.setMode(AudioManager.MODE_NORMAL);
			}
		}
	}
}
