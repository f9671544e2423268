/*
 * Mutable record of one recommended app, which RecommendAppsManager fills field by field from the
 * XML entries.
 */
package com.android.common.ui.recommend;

/**
 * 推荐的应用
 */
public final class RecommendApp {
	public int iconResId;
	public String name;
	public int downloadCount;
	public String size;
	public String description;
	public String packageName;
	public String url;
}
