/*
 * Tests PersonInfoActivity for person 0. The first test clears chat history after confirming a
 * dialog; the second sets a chat background from a gallery pick. Both check the stored data and
 * the result extras handed back to the caller. IMAGE and stubGallery are package-visible so
 * PersonEditActivityTest resolves a picked image the same way.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.read.client.R;
import com.apps.read.client.database.PersonManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

	/**
	 * The gallery result's data and the stubbed cursor must use this same Uri for the lookup to
	 * match.
	 */
	static final Uri IMAGE = Uri.parse("content://gallery/images/7");

	/** The picked image's row, as the gallery app gives it: DATA /sdcard/bg.jpg. */
	static void stubGallery(Activity activity) {
		// The only source of the stored path is this one-row cursor, with a single _data column
		// that the shadow content resolver returns for IMAGE.
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList("_data"));
		cursor.setResults(new Object[][] { { "/sdcard/bg.jpg" } });
		shadowOf(activity.getContentResolver()).setCursor(IMAGE, cursor);
	}

	/** As ChatDetailActivity's "more" starts it, for person 0. */
	private static PersonInfoActivity open() {
		return Robolectric.buildActivity(PersonInfoActivity.class,
				new Intent().putExtra("PersonId", 0L)).setup().get();
	}

	@Test
	public void clearHistoryDeletesMessagesAndTellsTheChat() {
		PersonInfoActivity activity = open();
		// Person 0 has seeded messages, so an empty list after the clear proves the clear ran.
		assertTrue(PersonManager.getInstance().getMessages(0).size() > 0);
		activity.findViewById(R.id.text_view_person_chat_list_clear).performClick();
		// Nothing is deleted until the confirmation dialog's OK button is pressed.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).performClick();
		assertTrue(PersonManager.getInstance().getMessages(0).isEmpty());
		assertEquals(View.GONE, activity.findViewById(R.id.textView_icon_more_1).getVisibility());
		// Leaving after a clear returns RESULT_OK with the mIsAvatarChanged extra set to true.
		activity.findViewById(R.id.textView_sub_view_back_text).performClick();
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertTrue(shadow.getResultIntent().getBooleanExtra("mIsAvatarChanged", false));
	}

	@Test
	public void galleryImageBecomesChatBackground() {
		PersonInfoActivity activity = open();
		stubGallery(activity);
		ShadowActivity shadow = shadowOf(activity);
		activity.findViewById(R.id.text_view_person_chat_bg).performClick();
		// Replies to the picker request with IMAGE as data, which the activity resolves to
		// /sdcard/bg.jpg through the stub.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(IMAGE));
		assertEquals("设置聊天背景成功", ShadowToast.getTextOfLatestToast());
		assertEquals("/sdcard/bg.jpg", PersonManager.getInstance().getPerson(0).getChatBgPath());
		activity.onBackPressed();
		// The result carries both the mBackgroudChanged flag and the new path under backGroundUrl.
		Intent result = shadow.getResultIntent();
		assertTrue(result.getBooleanExtra("mBackgroudChanged", false));
		assertEquals("/sdcard/bg.jpg", result.getStringExtra("backGroundUrl"));
	}
}
