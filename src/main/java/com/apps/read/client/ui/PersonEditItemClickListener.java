/*
 * Applies a choice from the sex list dialog to the edited person, saves it through PersonManager
 * and redraws the activity's views; clicks from any other list are ignored.
 */
package com.apps.read.client.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.common.ui.view.dialog.DialogHelper;
import com.apps.read.client.R;
import com.apps.read.client.database.PersonManager;

final class PersonEditItemClickListener implements
		AdapterView.OnItemClickListener {
	final PersonEditActivity activity;

	PersonEditItemClickListener(PersonEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch (parent.getId()) {
		case DialogHelper.LIST_DIALOG_ID: {
			if (position < activity.avatarOptions.length) {
				final String selectedItem = activity.sexOptions[position];
				
				// The male option stores sex 1 and the female option 0; any other text leaves sex
				// unchanged, though the person is still saved and the views refreshed.
				if ("男".equals(selectedItem)) {
					activity.person.setSex(1);
				} else if ("女".equals(selectedItem)) {
					activity.person.setSex(0);
				}
				PersonManager.getInstance().updatePerson(activity.person);
				activity.refreshViews();
			}
		}
			break;
		default:
			break;
		}
	}
}
