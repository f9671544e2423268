package com.apps.read.client;

/**
 * Attribute arrays for obtainStyledAttributes. Each must be ascending; aapt numbers attrs in
 * their order in res/values/attrs.xml.
 */
public final class Styleables {

	/**
	 * CMTitleBar's attributes, indices 0 to 13.
	 */
	public static final int[] CM_TITLE_BAR = { R.attr.cmBackground, R.attr.cmTitleText,
			R.attr.cmTitleColor, R.attr.cmTitleSize, R.attr.cmBackVisibility, R.attr.cmBackText,
			R.attr.cmBackColor, R.attr.cmBackSize, R.attr.cmBackDrawableLeft,
			R.attr.cmMoreVisibility, R.attr.cmMoreText, R.attr.cmMoreColor, R.attr.cmMoreSize,
			R.attr.cmMoreDrawableLeft };
}
