/*
 * Mutable holder filled by MessageFormatter.parse, pairing a speaker name with already-formatted
 * text.
 */
package com.apps.read.client.format;

/**
 * A stored message read back for one speaker.
 */
public final class FormattedMessage {
	public String name;
	public String text;
}
