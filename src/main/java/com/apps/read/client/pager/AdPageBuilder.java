/*
 * Builds plain LinearLayout pages in code, adds each to the caller's list and returns that same
 * list. Every cell, the add cell included, gets the one listener, which tells them apart by view
 * tag: a ContactTag, or null for the add cell.
 */
package com.apps.read.client.pager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.info.ContactTag;

import java.util.List;

/**
 * Lays the shortcuts out in pages of 8 cells, two rows of four, followed by one "add" cell.
 */
public final class AdPageBuilder {

	public static List<View> buildPages(List<View> pages, List adList,
			View.OnClickListener listener) {
		Context context = ManagerApplaction.getInstance();
		LinearLayout page = null;
		LinearLayout row = null;
		// Runs one step past the end so index size becomes the add cell; an empty list still gives
		// one page holding only that cell.
		for (int i = 0; i <= adList.size(); i++) {
			// Example: 9 tags give 10 cells; i=0 starts page one, and i=8 starts page two, which
			// holds tag 9 and the add cell.
			if (i % 8 == 0) {
				page = new LinearLayout(context);
				page.setOrientation(LinearLayout.VERTICAL);
				pages.add(page);
			}
			// Rows start at 0 and 4 within each page because 8 is a multiple of 4; page is set
			// before use since i=0 passes both tests.
			if (i % 4 == 0) {
				row = new LinearLayout(context);
				page.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			}
			TextView cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setOnClickListener(listener);
			if (i < adList.size()) {
				ContactTag tag = (ContactTag) adList.get(i);
				cell.setText(tag.title);
				cell.setTag(tag);
			} else {
				cell.setText("+ 添加");
			}
			// Equal weights share the row's width, so a short last row has fewer cells splitting
			// it and they come out wider.
			row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		return pages;
	}
}
