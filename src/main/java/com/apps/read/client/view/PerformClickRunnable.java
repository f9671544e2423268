/*
 * Posting this runnable calls performClick on the held button when it runs, which fires the
 * button's click listener.
 */
package com.apps.read.client.view;

/**
 * Clicks the switch after a tap.
 */
final class PerformClickRunnable implements Runnable {
	private final CheckSwitchButton button;

	PerformClickRunnable(CheckSwitchButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.performClick();
	}
}
