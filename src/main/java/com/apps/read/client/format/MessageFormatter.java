/*
 * Static string conversions with no shared state: format normalises typed text, parse wraps stored
 * text with a name, and the two output methods read that holder back.
 */
package com.apps.read.client.format;

/**
 * Turns typed text into the stored form, and the stored form back into text to speak or show.
 */
public final class MessageFormatter {

	/**
	 * The stored form: the text without surrounding blanks and with line breaks as spaces.
	 */
	public static String format(String text) {
		// Trimming comes first: "  你好\n  世界 " becomes "你好\n  世界", then the break and its blanks
		// collapse into one space, giving "你好 世界".
		return text.trim().replaceAll("\\s*[\\r\\n]+\\s*", " ");
	}

	public static FormattedMessage parse(String content, String name) {
		FormattedMessage message = new FormattedMessage();
		message.name = name;
		// A null content gives empty text instead of a null field, so the output methods get ""
		// rather than null for holders built here.
		message.text = content == null ? "" : format(content);
		return message;
	}

	public static String toSpeechText(FormattedMessage message) {
		return message.text;
	}

	/**
	 * The text as copied or shared, e.g. "晓燕：你好".
	 */
	public static String toPlainText(FormattedMessage message) {
		return message.name + "：" + message.text;
	}
}
