/*
 * Creates a launcher shortcut for a stored question and, when opened from that shortcut, sends the
 * question and shows the answer in a small window that closes on an outside touch. createShortcut
 * packs the question and title into the launch intent, and onCreate reads them back under the same
 * keys. onCreate passes the question to ChatConstants along with a callback and a dismiss listener
 * that receive this activity. Of the TTS callbacks, only playback completion acts, closing the
 * window while its layout is visible. onDestroy stops MessageSender.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.database.ChatConstants;
import com.apps.read.client.info.ShortcutInfo;
import com.apps.read.client.tts.MessageSender;
import com.iflytek.business.speech.ITtsListener;

/**桌面快捷方式界面
 * <p>
 * 从桌面快捷方式进入的界面
 * 
 */
public class ShortcutActionActivity extends Activity implements ITtsListener {

	/**
	 * Sends the launcher's INSTALL_SHORTCUT broadcast, labelled with the title and using an icon
	 * resource from the given context. The extra keys "shortCutQuistion" and "shortCutTitle" must
	 * match the ones onCreate reads.
	 */
	public static void createShortcut(Context context, ShortcutInfo info) {
		Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(context,
		    info.iconResId);
		Intent launchIntent = new Intent(context, ShortcutActionActivity.class);
		launchIntent.putExtra("shortCutQuistion", info.question);
		launchIntent.putExtra("shortCutTitle", info.title);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, info.title);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		context.sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_short_cut);
		setFinishOnTouchOutside(true);

		titleView = (TextView) findViewById(R.id.text_view_shortcut_title);
		contentView = (TextView) findViewById(R.id.text_view_shortcut_content);
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		layoutView = findViewById(R.id.all_layout);

		Bundle extras = getIntent().getExtras();
		// When opened without extras, the activity finishes at once and sends nothing.
		if (extras != null) {
			String question = extras.getString("shortCutQuistion", null);
			String shortCutTitle = extras.getString("shortCutTitle", null);
			titleView.setText(shortCutTitle);
			ChatConstants.getInstance().sendQuestion(this, question, 0, new ShortcutActionCallback(this),
			    new ShortcutActionDismissListener(this));
		} else {
			finish();
		}
		findViewById(R.id.text_view_ok_button).setOnClickListener(new ShortcutActionCancelListener(this));
	}

	@Override
	protected void onDestroy() {
		// MessageSender is stopped before the activity goes, however it was closed: by completion,
		// by the button or by an outside touch.
		MessageSender.getInstance().stop();
		super.onDestroy();
	}

	/**
	 * These fields are assigned in onCreate. layoutView's visibility decides whether playback
	 * completion closes the window.
	 */
	TextView titleView;
	TextView contentView;
	View layoutView;

	@Override
	public void onPlayBeginCallBack() {

	}

	@Override
	public void onProgressCallBack(int progress) {

	}

	@Override
	public void onInterruptedCallback() {

	}

	@Override
	public void onPlayCompletedCallBack(int errorCode) {
		// The window closes only while all_layout is visible. If all_layout is hidden, the
		// activity stays open after playback ends.
		if (layoutView.getVisibility() == View.VISIBLE) {
			finish();
		}
	}

	@Override
	public IBinder asBinder() {
		return null;
	}

}
