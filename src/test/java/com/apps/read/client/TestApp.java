/*
 * Called from @Before: it stops speech, drops chat observers and clears PersonManager's cached
 * instance, so state from an earlier test's application does not leak into the next one.
 */
package com.apps.read.client;

import com.apps.read.client.database.PersonManager;
import com.apps.read.client.tts.MessageSender;
import com.apps.read.client.ui.ChatDetailActivity;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application and data folder, but static singletons live on:
 * this puts them back to their first state.
 */
public final class TestApp {

	public static void reset() throws Exception {
		MessageSender.getInstance().stop();
		ChatDetailActivity.dataObservable.deleteObservers();
		// Depends on the private static field being named instance; renaming it breaks every test
		// that calls reset.
		Field field = PersonManager.class.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, null);
	}
}
