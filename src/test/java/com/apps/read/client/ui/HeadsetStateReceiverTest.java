/*
 * Checks that a headset plug broadcast, first with state 1 and then with state 0, turns the
 * speakerphone off and sets the audio mode back to normal once MainTabActivity is set up. Each
 * pass first forces the speakerphone on and in-call mode, so the assertions can only pass if the
 * broadcast changed them. Idling the main looper delivers the broadcast.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.media.AudioManager;

import com.apps.read.client.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HeadsetStateReceiverTest {

	@Test
	public void plugAndUnplugPutTheRouteBackToNormal() throws Exception {
		TestApp.reset();
		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		AudioManager audio = activity.getSystemService(AudioManager.class);
		for (int state = 1; state >= 0; state--) {
			audio.setSpeakerphoneOn(true);
			audio.setMode(AudioManager.MODE_IN_CALL);
			activity.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", state));
			ShadowLooper.idleMainLooper();
			assertFalse(audio.isSpeakerphoneOn());
			assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
		}
	}
}
