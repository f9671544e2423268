/*
 * Parcelable so shortcut data can be put into an intent or bundle; the parcel holds title,
 * question and iconResId in that order.
 */
package com.apps.read.client.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A desktop shortcut: its title, the question it asks and its icon.
 */
public final class ShortcutInfo implements Parcelable {
	public String title;
	public String question;
	public int iconResId;

	public ShortcutInfo(String title, String question, int iconResId) {
		this.title = title;
		this.question = question;
		this.iconResId = iconResId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(question);
		dest.writeInt(iconResId);
	}

	public static final Parcelable.Creator<ShortcutInfo> CREATOR = new Parcelable.Creator<ShortcutInfo>() {
		@Override
		public ShortcutInfo createFromParcel(Parcel in) {
			// Reads must follow writeToParcel's order; since both strings share a type, swapping
			// them would silently exchange title and question.
			return new ShortcutInfo(in.readString(), in.readString(), in.readInt());
		}

		@Override
		public ShortcutInfo[] newArray(int size) {
			return new ShortcutInfo[size];
		}
	};
}
