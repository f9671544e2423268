/*
 * Declares four callbacks with no return values, so an implementer can react to each step of a
 * send but cannot steer it.
 */
package com.apps.read.client.database;

/**
 * Reports the course of one sent message: begin, its text, the result to speak, and the end.
 */
public interface SpeechListener {
	void onBegin();

	void onText(String text);

	void onResult(boolean isReceivedMessage, String message);

	void onFinish();
}
