/*
 * Robolectric tests that drive a CheckSwitchButton with hand-made touch events and check where it
 * ends up. setUp builds a live activity, puts the button in it and counts listener calls in told.
 * Each test sends DOWN, then MOVE and UP, straight to onTouchEvent. It then runs the main looper
 * so the button's animation can finish. Only after that does it check isChecked, position and the
 * call count.
 */
package com.apps.read.client.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CheckSwitchButtonTest {

	private CheckSwitchButton button;
	/**
	 * JUnit makes a new test instance per test, so this count starts at zero each time.
	 */
	private int told;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		button = new CheckSwitchButton(activity);
		activity.setContentView(button);
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				told++;
			}
		});
	}

	private void touch(int action, float x, long time) {
		// The down time is 0 and y is fixed at 20, so only x and the event time vary between
		// calls.
		button.onTouchEvent(MotionEvent.obtain(0, time, action, x, 20, 0));
	}

	@Test
	public void tapAnimatesToTheOtherSideThenTellsOnce() {
		touch(MotionEvent.ACTION_DOWN, 10, 0);
		touch(MotionEvent.ACTION_UP, 10, 50);
		// idle() runs only tasks that are already due, so the animation has started but not ended,
		// and the checked state has not changed yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(button.animating);
		assertFalse(button.isChecked());

		// Moving the clock two seconds lets the animation end; only then does the button switch
		// and tell the listener.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(button.isChecked());
		assertEquals(button.onPosition, button.position, 0);
		assertEquals(1, told);
	}

	@Test
	public void dragPastTheMiddleSettlesOnThatSide() {
		float off = button.offPosition;
		float on = button.onPosition;
		touch(MotionEvent.ACTION_DOWN, off, 0);
		// This is a quarter of the way from on toward off, so it lies on the on side of the
		// middle; with off=100 and on=20 it is x=40.
		touch(MotionEvent.ACTION_MOVE, on + (off - on) / 4, 300);
		touch(MotionEvent.ACTION_UP, on + (off - on) / 4, 400);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(button.isChecked());

		touch(MotionEvent.ACTION_DOWN, on, 0);
		touch(MotionEvent.ACTION_MOVE, on + (off - on) * 3 / 4, 300);
		touch(MotionEvent.ACTION_UP, on + (off - on) * 3 / 4, 400);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(button.isChecked());
		assertEquals(button.offPosition, button.position, 0);
		// Two changes give two calls in all, so each drag told the listener exactly once.
		assertEquals(2, told);
	}
}
