/*
 * Exercises PersonEditActivity for person 0: editing the name through TextEditActivity, choosing
 * sex from a list dialog, picking a built-in avatar in AvatarChoseActivity, and cropping a gallery
 * image. Robolectric does not run a started screen. Each test therefore builds the requested
 * activity itself from the recorded intent and hands its result back with receiveResult, as the
 * platform would. Every outcome ends in PersonManager, which the tests read back. The activity is
 * built in a field initializer, so each test gets a new screen from JUnit's new instance.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.ui.view.dialog.DialogHelper;
import com.apps.read.client.R;
import com.apps.read.client.database.PersonManager;
import com.apps.read.client.info.PersonData;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonEditActivityTest {

	private PersonEditActivity activity = Robolectric.buildActivity(PersonEditActivity.class,
			new Intent().putExtra("PersonId", 0L)).setup().get();
	/**
	 * Records the intents the activity starts and the result it sets when it finishes.
	 */
	private ShadowActivity shadow = shadowOf(activity);

	/** Picks an item of the list dialog opened by the row with the given id. */
	private void pick(int rowId, int position) {
		// Clicks the row, which opens a list dialog, then clicks the given item of the newest
		// dialog.
		activity.findViewById(rowId).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(DialogHelper.LIST_DIALOG_ID))
				.performItemClick(null, position, position);
	}

	private Intent started() {
		// Takes the next intent started for a result off Robolectric's queue. Each call consumes
		// one, so calls must follow the order the screens were started.
		return shadow.getNextStartedActivityForResult().intent;
	}

	/** Runs the started screen's result back into PersonEditActivity. */
	private void giveBack(Activity started) {
		// Passes the child's own intent back as the request, with the child's result code and
		// result intent.
		shadow.receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
				shadowOf(started).getResultIntent());
	}

	@Test
	public void nameAndSexAreSavedAndShown() {
		activity.findViewById(R.id.layout_person_name).performClick();
		TextEditActivity edit = Robolectric.buildActivity(TextEditActivity.class, started())
				.setup().get();
		((EditText) edit.findViewById(R.id.edit_text_input)).setText("小燕子");
		edit.findViewById(R.id.dialog_ok_button).performClick();
		giveBack(edit);
		// List position 0 is stored as sex 1, so the position and the stored value differ by one.
		pick(R.id.layout_person_sex, 0); // 男
		PersonData person = PersonManager.getInstance().getPerson(0);
		assertEquals("小燕子", person.getName());
		assertEquals(1, person.getSex());
		assertEquals("男", ((TextView) activity.findViewById(R.id.textView_person_sex)).getText()
				.toString());
	}

	@Test
	public void builtInAvatarIsSavedAndBackFromChooserKeepsIt() {
		// Position 0 of the avatar dialog opens the built-in chooser.
		pick(R.id.layout_person_avatar, 0); // 从系统中选择
		AvatarChoseActivity chooser = Robolectric.buildActivity(AvatarChoseActivity.class,
				started()).setup().get();
		ViewGroup kt = (ViewGroup) chooser.findViewById(R.id.popup_grid_layout_kt);
		((ViewGroup) kt.getChildAt(0)).getChildAt(0).performClick();
		giveBack(chooser);
		// The chooser is opened a second time and left with its back text. Leaving this way must
		// keep the avatar chosen the first time.
		pick(R.id.layout_person_avatar, 0);
		chooser = Robolectric.buildActivity(AvatarChoseActivity.class, started()).setup().get();
		for (Activity screen : new Activity[] { activity, chooser }) {
			assertEquals(View.GONE, screen.findViewById(R.id.textView_icon_more_1).getVisibility());
		}
		chooser.findViewById(R.id.textView_sub_view_back_text).performClick();
		giveBack(chooser);
		assertEquals(R.drawable.person_avater_duck, PersonManager.getInstance().getPerson(0)
				.getAvatarDefault());
		activity.onBackPressed();
		// Back after the edits finishes with result code 1, not RESULT_OK (-1).
		assertEquals(1, shadow.getResultCode());
	}

	@Test
	public void galleryImageIsCroppedAndSavedAsAvatar() {
		// Makes a query for IMAGE return the one-row cursor set up in PersonInfoActivityTest.
		PersonInfoActivityTest.stubGallery(activity);
		pick(R.id.layout_person_avatar, 1); // 从相册中选择
		// The gallery result leads to a crop request, which carries the same image Uri.
		shadow.receiveResult(started(), Activity.RESULT_OK,
				new Intent().setData(PersonInfoActivityTest.IMAGE));
		Intent crop = started();
		assertEquals(PersonInfoActivityTest.IMAGE, crop.getData());
		// The crop hands back a 20x20 bitmap in the "data" extra. The activity writes it into the
		// files directory, here as 0camera.jpg, and stores that absolute path as the avatar.
		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data",
				Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		File file = new File(activity.getFilesDir(), "0camera.jpg");
		assertTrue(file.length() > 0);
		assertEquals(file.getAbsolutePath(), PersonManager.getInstance().getPerson(0)
				.getAvatarPath());
	}
}
