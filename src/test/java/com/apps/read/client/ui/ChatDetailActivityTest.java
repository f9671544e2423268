/*
 * Drives ChatDetailActivity for seeded person 0 through sending, the long-press message menu, the
 * "more" button and the sound icon. Each test checks stored messages in PersonManager, whether the
 * TTSManager singleton is speaking for MessageSender, toasts and stream volume. TestApp.reset()
 * runs first, so seeded data and singletons start the same in every test. setUp opens the chat
 * with the same three extras the chat list puts on its intent. Speech only ends when the main
 * looper is idled, which lets a test check state both during and after playback.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.common.ui.view.dialog.DialogHelper;
import com.apps.read.client.R;
import com.apps.read.client.TestApp;
import com.apps.read.client.database.PersonManager;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.tts.MessageSender;
import com.iflytek.client.api.TTSManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatDetailActivityTest {

	private ChatDetailActivity activity;

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
		// as the chat list opens 晓燕 (see MainTabActivityTest)
		Intent intent = new Intent().putExtra("PersonId", 0L).putExtra("PersonName", "晓燕")
				.putExtra("PersonTTS", 0);
		activity = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
	}

	/**
	 * Reads speaking state from two process-wide singletons, so state left from one test would
	 * leak into the next without the reset in setUp.
	 */
	private boolean speaking() {
		return TTSManager.getInstance().isSpeaking(MessageSender.getInstance());
	}

	/**
	 * Types into the input and clicks send, the same path a user takes. The activity reads the
	 * text at the moment of the click.
	 */
	private void send(String text) {
		((EditText) activity.findViewById(R.id.edit_text_input)).setText(text);
		activity.findViewById(R.id.text_view_send).performClick();
	}

	@Test
	public void sendStoresSpeaksAndAnimatesUntilDone() {
		send("你好");
		List<ChatMessage> messages = PersonManager.getInstance().getMessages(0);
		assertEquals("你好", messages.get(messages.size() - 1).getSpeechContent());
		assertTrue(speaking());
		// Speech stays active until the main looper runs its queued work. Idling here ends
		// playback, so the next assertion flips from true to false.
		ShadowLooper.idleMainLooper();
		assertFalse(speaking());
		// Person 0 starts with one seeded message, as the empty-send test shows. After one send
		// the list holds 2 rows.
		assertEquals(2, ((ListView) activity.findViewById(R.id.xListView)).getCount());
		// Once playback ends, the audio icon no longer holds the AnimationDrawable it shows while
		// speaking.
		assertFalse(((ImageView) activity.findViewById(R.id.text_view_audio_icon))
				.getDrawable() instanceof AnimationDrawable);
	}

	@Test
	public void emptySendToastsAndStoresNothing() {
		// An empty send is refused before anything is stored. The count stays at the single seeded
		// message and nothing is spoken.
		send("");
		assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
		assertEquals(1, PersonManager.getInstance().getMessages(0).size());
		assertFalse(speaking());
	}

	/**
	 * Opens the long-press menu on row 0 by calling the listener directly, with no row view, then
	 * clicks an item in the newest list dialog. The items used below are 0 speak, 1 copy, 2 and 3
	 * send share intents to two packages, and 5 delete.
	 */
	private void menu(int item) {
		ListView list = (ListView) activity.findViewById(R.id.xListView);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(
				DialogHelper.LIST_DIALOG_ID);
		menu.performItemClick(null, item, item);
	}

	@Test
	public void moreOpensThePersonInfo() {
		// Here the more icon is visible, while the other screens in these tests hide
		// textView_icon_more_1.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_icon_more_1).getVisibility());
		activity.findViewById(R.id.textView_icon_more_1).performClick();
		// The info screen is started for a result, carrying PersonId 0 as a long.
		Intent info = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PersonInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(0L, info.getLongExtra("PersonId", -1));
	}

	@Test
	public void messageMenu() {
		menu(0);
		assertTrue(speaking());
		menu(1);
		ClipboardManager clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is the person's name, a full-width colon and then the message body.
		assertEquals("晓燕：大家好，我是小燕子，是个活泼开朗的小女孩。喜欢我的朋友，请马上和我聊天吧。",
				clipboard.getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		menu(2);
		Intent wechat = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, wechat.getAction());
		assertEquals("com.tencent.mm", wechat.getPackage());
		menu(3);
		assertEquals("com.tencent.mobileqq",
				shadowOf(activity.getApplication()).getNextStartedActivity().getPackage());
		// Deleting row 0 removes the one seeded message, so the count drops from 1 to 0.
		menu(5);
		assertEquals(0, PersonManager.getInstance().getMessages(0).size());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundIconStepsVolumeOrStopsSpeech() {
		// Traced with a maximum of 15: the volume starts at 12, and the first tap raises it to 14
		// with the maximum toast. The next tap mutes and switches the icon to
		// chat_detail_audio_icon_0. The third tap toasts an increase and leaves the volume at 2.
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 3, 0);
		activity.findViewById(R.id.text_view_audio_icon).performClick();
		assertEquals("声音最大", ShadowToast.getTextOfLatestToast());
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.findViewById(R.id.text_view_audio_icon).performClick();
		assertEquals("设置无声", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.chat_detail_audio_icon_0, shadowOf(((ImageView) activity
				.findViewById(R.id.text_view_audio_icon)).getDrawable()).getCreatedFromResId());
		activity.findViewById(R.id.text_view_audio_icon).performClick();
		assertEquals("声音增大", ShadowToast.getTextOfLatestToast());
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// While a message is playing, the same tap stops speech instead of changing the volume, so
		// the volume stays at 2.
		activity.playMessage(0);
		activity.findViewById(R.id.text_view_audio_icon).performClick();
		assertFalse(speaking());
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
