/*
 * Writes a bitmap into the app's private files directory and reports where it went; failures come
 * back as null, not as exceptions.
 */
package com.apps.read.client.util;

import android.graphics.Bitmap;

import com.android.common.util.LogUtil;
import com.apps.read.client.ManagerApplaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {

	/**
	 * Saves the bitmap as a JPEG in the app's files dir.
	 * 
	 * @return the file's absolute path, or null on failure
	 */
	public static String saveBitmap(Bitmap bitmap, String fileName) {
		if (bitmap == null) {
			return null;
		}
		// A file of the same name is overwritten, because FileOutputStream truncates it.
		File file = new File(ManagerApplaction.getInstance().getFilesDir(), fileName);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 90 of 100; compress returns false when encoding fails, and that also gives
			// null.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file.getAbsolutePath()
					: null;
		} catch (IOException e) {
			LogUtil.debug("ImageUtils", "saveBitmap failed: " + e);
			return null;
		}
	}
}
