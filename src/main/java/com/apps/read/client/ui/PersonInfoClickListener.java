/*
 * Click handler on the person info screen that resets the activity's person and then stores it
 * through PersonManager.
 */
package com.apps.read.client.ui;

import android.view.View;

import com.apps.read.client.database.PersonManager;

final class PersonInfoClickListener implements View.OnClickListener {
	final PersonInfoActivity activity;

	PersonInfoClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The person is reset first, then saved with updatePerson.
		activity.resetPerson();
		PersonManager.getInstance().updatePerson(activity.person);
	}
}
