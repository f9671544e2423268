/*
 * Lists and adds chat shortcuts, which are stored as one flat JSON array of strings under the
 * SHORTCUTS key, each shortcut taking two slots: title, then text.
 */
package com.apps.read.client.data;

import com.android.common.util.PreferenceUtils;
import com.apps.read.client.info.ContactTag;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat shortcuts the user added, kept in the settings store as pairs of title and text.
 */
public final class DataLoader {

	public static List<ContactTag> getAdList() {
		List<ContactTag> list = new ArrayList<ContactTag>();
		try {
			JSONArray array = new JSONArray(PreferenceUtils.getString("SHORTCUTS", "[]"));
			// Reads the array in pairs, so ["a","x","b","y"] yields (a, x) and (b, y); an odd
			// length fails at i + 1, and the JSONException is rethrown unchecked.
			for (int i = 0; i < array.length(); i += 2) {
				list.add(new ContactTag(array.getString(i), array.getString(i + 1)));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

	/**
	 * Returns false, storing nothing, for a shortcut with the same title and text as a stored one.
	 */
	public static boolean addShortcut(ContactTag tag) {
		// Rebuilds the whole array from the stored list and appends the new pair at the end, so
		// shortcuts keep the order they were added in.
		JSONArray array = new JSONArray();
		for (ContactTag stored : getAdList()) {
			if (stored.title.equals(tag.title) && stored.text.equals(tag.text)) {
				return false;
			}
			array.put(stored.title).put(stored.text);
		}
		array.put(tag.title).put(tag.text);
		PreferenceUtils.putString("SHORTCUTS", array.toString());
		return true;
	}
}
