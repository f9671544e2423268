/*
 * Overrides only the no-argument notifyObservers; notifyObservers(Object) is not overridden and
 * still needs setChanged first.
 */
package com.apps.read.client.util;

import java.util.Observable;

/**
 * Tells the chat list that a chat screen changed its data.
 */
public final class ChatDataObservable extends Observable {

	@Override
	public void notifyObservers() {
		// Observable notifies nobody unless it is marked changed first.
		setChanged();
		super.notifyObservers();
	}
}
