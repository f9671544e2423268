/*
 * Self-rescheduling loop driven by the button's animating field: each run advances one step and
 * reposts itself, and clearing the field ends the loop at the next run without another step.
 */
package com.apps.read.client.view;

/**
 * Steps the switch's animation one frame, and again every 16 ms while it is animating.
 */
final class SwitchAnimationRunnable implements Runnable {
	private final CheckSwitchButton button;

	SwitchAnimationRunnable(CheckSwitchButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		if (button.animating) {
			CheckSwitchButton.advanceAnimation(button);
			button.postDelayed(this, 16);
		}
	}
}
