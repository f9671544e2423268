/*
 * Static helpers over the system AudioManager, fetched from the application on every call:
 * onIncomingCall turns the speakerphone on and resetAudioRoute turns it off.
 */
package com.apps.read.client.helper;

import android.content.Context;
import android.media.AudioManager;

import com.apps.read.client.ManagerApplaction;

/**
 * Routes the audio for a call announcement to the speaker, and puts the route back.
 */
public final class CallSoundHelper {

	private static AudioManager audioManager() {
		return (AudioManager) ManagerApplaction.getInstance().getSystemService(
				Context.AUDIO_SERVICE);
	}

	public static void onIncomingCall() {
		audioManager().setSpeakerphoneOn(true);
	}

	public static void resetAudioRoute() {
		AudioManager audioManager = audioManager();
		audioManager.setSpeakerphoneOn(false);
		// Always forces MODE_NORMAL, and no earlier mode is saved, so whatever mode was set before
		// the call is not brought back.
		audioManager.setMode(AudioManager.MODE_NORMAL);
	}
}
