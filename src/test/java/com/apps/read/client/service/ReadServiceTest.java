/*
 * Drives ReadService through broadcasts and call-state changes, and reads what the engine was
 * asked to speak from the TTSManager log tag. Time is faked by shifting the default time zone so
 * that the current instant reads as the wanted clock time; the original zone is put back after
 * each test.
 */
package com.apps.read.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.android.common.util.PreferenceUtils;
import com.apps.read.client.TestApp;
import com.apps.read.client.tts.MessageSender;
import com.iflytek.client.api.TTSManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReadServiceTest {

	/**
	 * Saved at construction so tearDown can undo the zones that tick installs.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private Application app;
	private ServiceController<ReadService> service;

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
		app = RuntimeEnvironment.getApplication();
		// The service as the application starts it.
		Intent started = shadowOf(app).getNextStartedService();
		// The intent popped just above must be the ReadService start issued by the application, so
		// the service is built exactly as it was started.
		assertEquals(ReadService.class.getName(), started.getComponent().getClassName());
		// create then startCommand runs the service's start lifecycle, with flags 0 and start id
		// 1.
		service = Robolectric.buildService(ReadService.class, started).create().startCommand(0, 1);
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	/** A minute tick at hour:minute (a time zone in which now reads so); returns what is spoken. */
	private String tick(int hour, int minute) {
		long now = Calendar.getInstance().getTimeInMillis();
		// Offset equals the wanted time since midnight plus 30 s, minus now's time since UTC
		// midnight. Example: now at 01:00 UTC and a wanted 14:30 give 52,230,000 − 3,600,000 =
		// 48,630,000 ms, so local time reads 14:30:30; the extra 30 s keeps the reading away from
		// a minute edge.
		int offset = (int) ((hour * 60 + minute) * 60000L + 30000 - now % 86400000L);
		TimeZone.setDefault(new SimpleTimeZone(offset, "test"));
		ShadowLog.clear();
		// A minute tick is what the service reacts to; Robolectric delivers it to the registered
		// receivers.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Runs the receiver and any posted speech work before the log is read.
		ShadowLooper.idleMainLooper();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TTSManager");
		// Only the first entry is returned, e.g. "speak role=2 text=现在时刻，14点半"; null means nothing
		// was spoken.
		return logs.isEmpty() ? null : logs.get(0).msg;
	}

	@Test
	public void clockSpeaksOnTheHalfHourWhileSwitchedOn() {
		PreferenceUtils.putInt("LANGUAGE_CLOCK_TYPE", 2);
		// Voice type 2 from the preference appears as role=2 in the log.
		assertEquals("speak role=2 text=现在时刻，14点半", tick(14, 30));
		// One minute past the half hour speaks nothing.
		assertNull(tick(14, 31));
		// With the clock switch off, even 14:30 stays silent.
		PreferenceUtils.putBoolean("SWITCH_CLOCK", false);
		assertNull(tick(14, 30));
	}

	@Test
	public void ringingCallIsAnnouncedAndIdleRestores() {
		PreferenceUtils.putInt("LANGUAGE_CALL_TYPE", 5);
		AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE);
		// Vibrate is set first so the test can see the ringer silenced while ringing and then
		// restored exactly.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		// The speakerphone must be on while the announcement plays.
		assertTrue(audio.isSpeakerphoneOn());
		assertTrue(TTSManager.getInstance().isSpeaking(MessageSender.getInstance()));
		// The announcement uses voice 5 from LANGUAGE_CALL_TYPE and begins with 来电话了.
		assertTrue(ShadowLog.getLogsForTag("TTSManager").get(0).msg.startsWith("speak role=5 text=来电话了"));

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		// Going idle brings back the saved ringer mode and stops the speech.
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertFalse(TTSManager.getInstance().isSpeaking(MessageSender.getInstance()));

		// A destroyed service's listener no longer answers calls.
		service.destroy();
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
		// The ringer stays at vibrate, showing that no announcement ran after destroy.
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
	}
}
