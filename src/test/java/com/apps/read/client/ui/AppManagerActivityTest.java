/*
 * Checks that tapping a row in AppManagerActivity launches the app that row shows. The test
 * registers a launcher activity with the shadow package manager before the activity is built, so
 * the app list read during setup can include it. It then finds that entry's row index in
 * activity.apps and clicks the row.
 */
package com.apps.read.client.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.apps.read.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

	@Test
	public void tapLaunchesThatApp() {
		ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// The component needs both its registration and a MAIN/LAUNCHER filter. The activity is
		// only built afterwards, so the entry must already exist when the list is filled.
		pm.addActivityIfNotPresent(notes);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(notes, filter);

		AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
		int row = 0;
		// The entry's position in the list is not fixed, so the loop scans rows until the package
		// name matches.
		while (!"com.example.notes".equals(((ResolveInfo) activity.apps.get(row)).activityInfo.packageName)) {
			row++;
		}
		ListView list = (ListView) activity.findViewById(R.id.xListView);
		// The position and id passed are both the found row. The next started intent must name
		// exactly the registered component.
		list.performItemClick(null, row, row);
		assertEquals(notes, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
	}
}
