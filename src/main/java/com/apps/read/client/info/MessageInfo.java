/*
 * Filled by callers and read by MessageSender.speak, which drops it when text is empty.
 */
package com.apps.read.client.info;

/**
 * One text to speak and the voice to speak it in.
 */
public final class MessageInfo {
	public int ttsType;
	public String text;
}
