/*
 * Captures the target state at construction, so the later run applies that value whatever the
 * button did meanwhile; run simply calls setChecked.
 */
package com.apps.read.client.view;

/**
 * Sets the switch's state once its animation has reached a side.
 */
final class SetCheckedRunnable implements Runnable {
	private final CheckSwitchButton button;
	private final boolean checked;

	SetCheckedRunnable(CheckSwitchButton button, boolean checked) {
		this.button = button;
		this.checked = checked;
	}

	@Override
	public void run() {
		button.setChecked(checked);
	}
}
