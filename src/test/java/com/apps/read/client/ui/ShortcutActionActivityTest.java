/*
 * Checks ShortcutActionActivity, which a desktop shortcut starts. With a question and a title it
 * shows both, speaks them through TTSManager for MessageSender, and finishes only after playback
 * ends. Without extras it finishes at once and speaks nothing. Only create() is run, so the checks
 * see the state right after onCreate.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.TestApp;
import com.apps.read.client.tts.MessageSender;
import com.iflytek.client.api.TTSManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShortcutActionActivityTest {

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
	}

	@Test
	public void speaksTitleAndTextThenClosesAfterPlayback() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutActionActivity.class)
				.putExtra("shortCutQuistion", "现在时刻").putExtra("shortCutTitle", "报时");
		ShortcutActionActivity activity = Robolectric.buildActivity(ShortcutActionActivity.class,
				intent).create().get();
		assertEquals("报时", ((TextView) activity.findViewById(R.id.text_view_shortcut_title)).getText().toString());
		assertEquals("现在时刻", ((TextView) activity.findViewById(R.id.text_view_shortcut_content)).getText().toString());
		assertTrue(TTSManager.getInstance().isSpeaking(MessageSender.getInstance()));
		// The spoken text is the title, a full-width comma and then the question, with role 0. It
		// is read from the first log entry under the TTSManager tag.
		assertEquals("speak role=0 text=报时，现在时刻", ShadowLog.getLogsForTag("TTSManager").get(0).msg);
		assertFalse(activity.isFinishing());

		// Idling the main looper completes playback, and only then is the activity finishing.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closesAtOnceWithoutExtras() {
		assertTrue(Robolectric.buildActivity(ShortcutActionActivity.class).create().get().isFinishing());
		assertTrue(ShadowLog.getLogsForTag("TTSManager").isEmpty());
	}
}
