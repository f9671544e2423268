/*
 * Draws one circle per page of an attached ViewPager and redraws whenever the selected page
 * changes; the current page is filled and the others are outlined, all in the colour set through
 * c.
 */
package com.android.common.ui.view.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager; the current page's dot is filled in the page colour.
 */
public final class CirclePageIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageColor;
	private ViewPager viewPager;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the page colour.
	 */
	public void c(int color) {
		pageColor = color;
		invalidate();
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				invalidate();
			}
		});
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until a pager with an adapter is attached.
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		// The radius is a third of the height, and centres sit 3 radii apart, leaving a gap of one
		// radius between circles.
		float radius = getHeight() / 3f;
		// Centres a row (3·count − 1) radii wide; for example, width 200, height 30 and three
		// pages give radius 10, a row of 80, and centres at 70, 100 and 130.
		float left = (getWidth() - (count * 3 - 1) * radius) / 2 + radius;
		for (int i = 0; i < count; i++) {
			paint.setColor(pageColor);
			paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + i * 3 * radius, getHeight() / 2f, radius, paint);
		}
	}
}
