/*
 * Parcelable so a voice choice can travel in an intent or bundle; writeToParcel and CREATOR must
 * keep one field order.
 */
package com.apps.read.client.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voice in the chooser: its title, its subtitle, the speaker's sex and the engine's voice type.
 */
public final class LanguageTypeInfo implements Parcelable {
	public String title;
	public String subtitle;
	public int sex;
	public int type;

	public LanguageTypeInfo(String title, String subtitle, int sex, int type) {
		this.title = title;
		this.subtitle = subtitle;
		this.sex = sex;
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes title, subtitle, sex and type in this order; createFromParcel reads back in the
		// same order, so adding a field means changing both.
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeInt(sex);
		dest.writeInt(type);
	}

	public static final Parcelable.Creator<LanguageTypeInfo> CREATOR = new Parcelable.Creator<LanguageTypeInfo>() {
		@Override
		public LanguageTypeInfo createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so these four reads match the write order
			// exactly.
			return new LanguageTypeInfo(in.readString(), in.readString(), in.readInt(), in.readInt());
		}

		@Override
		public LanguageTypeInfo[] newArray(int size) {
			return new LanguageTypeInfo[size];
		}
	};
}
