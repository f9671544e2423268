/*
 * Supplies a new transparent ColorDrawable to use as a dialog's window background.
 */
package com.android.common.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtil {

	/**
	 * A transparent window background, so only the dialog's own layout shows.
	 */
	public static Drawable getDialogBackground() {
		return new ColorDrawable(Color.TRANSPARENT);
	}
}
