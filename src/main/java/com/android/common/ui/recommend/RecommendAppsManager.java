/*
 * Builds the list of recommended apps by walking the bundled XML resource and turning each app
 * element into a RecommendApp. One shared instance serves all callers, and nothing is cached, so
 * every getApps call parses the resource again.
 */
package com.android.common.ui.recommend;

import android.content.res.XmlResourceParser;

import com.android.common.util.LogUtil;
import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐应用，读自res/xml/recommend_apps.xml
 */
public final class RecommendAppsManager {

	private static final RecommendAppsManager INSTANCE = new RecommendAppsManager();

	public static RecommendAppsManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns a fresh raw list of RecommendApp; only start tags named app produce entries, at any
	 * nesting depth.
	 */
	public List getApps() {
		List apps = new ArrayList();
		XmlResourceParser parser = ManagerApplaction.getInstance().getResources()
				.getXml(R.xml.recommend_apps);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "app".equals(parser.getName())) {
					RecommendApp app = new RecommendApp();
					// A missing attribute gives 0 for the icon and the download count, and null
					// for the string fields.
					app.iconResId = parser.getAttributeResourceValue(null, "icon", 0);
					app.name = parser.getAttributeValue(null, "name");
					app.downloadCount = parser.getAttributeIntValue(null, "downloadCount", 0);
					app.size = parser.getAttributeValue(null, "size");
					app.description = parser.getAttributeValue(null, "description");
					app.packageName = parser.getAttributeValue(null, "package");
					app.url = parser.getAttributeValue(null, "url");
					apps.add(app);
				}
			}
		} catch (Exception e) {
			// A parse failure is only logged, and the apps read before it are still returned, so a
			// bad file yields a partial or empty list instead of an error.
			LogUtil.debug("RecommendAppsManager", "bad recommend_apps.xml: " + e);
		} finally {
			// The parser is closed on every path, including after an exception.
			parser.close();
		}
		return apps;
	}
}
