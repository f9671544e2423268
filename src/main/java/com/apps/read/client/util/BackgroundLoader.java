/*
 * Two-step image loading: the one-argument method decodes a file into a BitmapDrawable with the
 * application's resources, and the three-argument one adds a resource fallback.
 */
package com.apps.read.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.apps.read.client.ManagerApplaction;

/**
 * 从文件加载图片
 */
public final class BackgroundLoader {

	/**
	 * The image in the file, or null if it cannot be decoded.
	 */
	public static Drawable loadDrawable(String path) {
		// decodeFile returns null for a missing or undecodable file, and that becomes a null
		// result here instead of an exception.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		return new BitmapDrawable(ManagerApplaction.getInstance().getResources(), bitmap);
	}

	/**
	 * The image in the file if path is set and loads, else the drawable defaultResId.
	 */
	public static Drawable loadDrawable(String path, Context context, int defaultResId) {
		Drawable drawable = TextUtils.isEmpty(path) ? null : loadDrawable(path);
		if (drawable == null) {
			// Reached both for an empty path and for a failed decode, so a broken custom file
			// shows the default drawable.
			drawable = context.getResources().getDrawable(defaultResId);
		}
		return drawable;
	}
}
