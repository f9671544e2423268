package com.apps.read.client.dao;

public final class SpeechHistorySeeder {

	private static final SpeechHistorySeeder INSTANCE = new SpeechHistorySeeder();

	public static SpeechHistorySeeder getInstance() {
		return INSTANCE;
	}
}
