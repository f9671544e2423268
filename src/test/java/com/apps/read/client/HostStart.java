/*
 * A smoke run rather than a check: it prints instead of asserting, so it fails only if startup or
 * one of the view lookups throws.
 */
package com.apps.read.client;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.apps.read.client.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (see README): Robolectric creates ManagerApplaction from the
 * manifest, MainTabActivity is started, and what its screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {

	@Test
	public void start() {
		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
		// Each tag must exist in the tab host, because the lookups assume a spec is found.
		for (String tag : new String[] { "map", "chat", "friends" }) {
			View indicator = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getIndicatorAsView();
			System.out.println("tab: " + ((TextView) indicator.findViewById(R.id.tab_item)).getText());
		}
		ListView list = (ListView) activity.findViewById(R.id.xListView);
		for (int i = 0; i < list.getCount(); i++) {
			// Builds each row through the adapter instead of reading on-screen children, so rows
			// outside the visible area are printed too.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("chat: " + ((TextView) row.findViewById(R.id.chat_item_name)).getText()
					+ " | " + ((TextView) row.findViewById(R.id.chat_item_message)).getText());
		}
	}
}
