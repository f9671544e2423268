/*
 * Singleton adapter that hands itself to TTSManager as the callback and relays each callback to
 * whatever listener the latest speak supplied. The listener field is the only shared state: each
 * speak stops the current utterance and then replaces it.
 */
package com.apps.read.client.tts;

import android.os.IBinder;
import android.text.TextUtils;

import com.apps.read.client.info.MessageInfo;
import com.iflytek.business.speech.ITtsListener;
import com.iflytek.client.api.TTSManager;

/**
 * Speaks messages through the engine. This object is the engine's client and hands each callback
 * on to the listener of the current speak, which may be null.
 */
public final class MessageSender implements ITtsListener {

	private static final MessageSender INSTANCE = new MessageSender();

	/**
	 * Not cleared on completion or by stop, so a callback arriving after stop still goes to the
	 * last speak's listener.
	 */
	private ITtsListener listener;

	public static MessageSender getInstance() {
		return INSTANCE;
	}

	/**
	 * An empty text is not spoken.
	 */
	public void speak(MessageInfo info, ITtsListener listener) {
		// Returns before stop, so an empty text leaves any speech in progress running.
		if (TextUtils.isEmpty(info.text)) {
			return;
		}
		// Stops first, so the listener is swapped only after the old speech has been asked to end.
		stop();
		this.listener = listener;
		TTSManager.getInstance().speak(this, info.text, info.ttsType);
	}

	public void stop() {
		TTSManager.getInstance().stop(this);
	}

	@Override
	public void onPlayBeginCallBack() {
		if (listener != null) {
			listener.onPlayBeginCallBack();
		}
	}

	@Override
	public void onProgressCallBack(int percent) {
		if (listener != null) {
			listener.onProgressCallBack(percent);
		}
	}

	@Override
	public void onInterruptedCallback() {
		if (listener != null) {
			listener.onInterruptedCallback();
		}
	}

	@Override
	public void onPlayCompletedCallBack(int errorCode) {
		if (listener != null) {
			listener.onPlayCompletedCallBack(errorCode);
		}
	}

	@Override
	public IBinder asBinder() {
		return null;
	}
}
