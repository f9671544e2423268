/*
 * Thin singleton wrapper; reset only stops MessageSender's current speech and leaves its listener
 * as it was.
 */
package com.apps.read.client.tts;

/**
 * Puts speech back to silence when a chat screen opens.
 */
public final class TtsController {

	private static final TtsController INSTANCE = new TtsController();

	public static TtsController getInstance() {
		return INSTANCE;
	}

	public void reset() {
		MessageSender.getInstance().stop();
	}
}
