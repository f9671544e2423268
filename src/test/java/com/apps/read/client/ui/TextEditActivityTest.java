/*
 * Checks TextEditActivity's OK button with a starting text passed in INTENT_PARAM_DATA. Each
 * submit builds a new screen with that text, types the given input and presses OK. The screen
 * always finishes, but it sets a result only when the input is non-empty and differs from the
 * starting text. Only a changed input comes back as RESULT_OK under the same extra key.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.apps.read.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextEditActivityTest {

	/**
	 * Returns the finished screen's shadow so the caller can read its result code and intent.
	 */
	private static ShadowActivity submit(String text) {
		TextEditActivity activity = Robolectric.buildActivity(TextEditActivity.class,
				new Intent().putExtra("INTENT_PARAM_DATA", "晓燕")).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.textView_icon_more_1).getVisibility());
		((EditText) activity.findViewById(R.id.edit_text_input)).setText(text);
		activity.findViewById(R.id.dialog_ok_button).performClick();
		assertTrue(activity.isFinishing());
		return shadowOf(activity);
	}

	@Test
	public void onlyNewTextIsReturned() {
		// Empty input toasts and finishes with no result intent. Unchanged input also finishes
		// without one.
		assertNull(submit("").getResultIntent());
		assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(submit("晓燕").getResultIntent());
		ShadowActivity changed = submit("小燕");
		assertEquals(Activity.RESULT_OK, changed.getResultCode());
		assertEquals("小燕", changed.getResultIntent().getStringExtra("INTENT_PARAM_DATA"));
	}
}
