/*
 * Checks that CMTitleBar applies its custom attributes both when inflated from the about layout
 * and when built from a hand-made AttributeSet.
 */
package com.android.common.ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.apps.read.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CMTitleBarTest {

	@Test
	public void appliesAttributesFromLayout() {
		View bar = LayoutInflater.from(RuntimeEnvironment.getApplication())
				.inflate(R.layout.cm_activity_app_about, null).findViewById(R.id.cm_title_bar_id);
		// The cast requires the bar's background to be a plain ColorDrawable.
		assertEquals(0xFF6EC6F0, ((ColorDrawable) bar.getBackground()).getColor());
		assertEquals("关于", ((TextView) bar.findViewById(R.id.textView_main_tab_title)).getText().toString());
		assertEquals("返回", ((TextView) bar.findViewById(R.id.textView_sub_view_back_text)).getText().toString());
		// GONE rather than INVISIBLE, so the hidden more button takes no room in the bar.
		assertEquals(View.GONE, bar.findViewById(R.id.textView_icon_more_1).getVisibility());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void opaqueColoursAndPixelSizesApplyAsGiven() {
		CMTitleBar bar = new CMTitleBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.cmTitleColor, "#FF112233").addAttribute(R.attr.cmTitleSize, "21px")
				.addAttribute(R.attr.cmBackColor, "#FF445566").addAttribute(R.attr.cmBackSize, "22px")
				.addAttribute(R.attr.cmMoreColor, "#FF778899").addAttribute(R.attr.cmMoreSize, "23px").build());
		int[] ids = { R.id.textView_main_tab_title, R.id.textView_sub_view_back_text, R.id.textView_icon_more_1 };
		// All three colours are opaque, so the check holds whether or not the bar keeps the alpha
		// byte.
		int[] colours = { 0xFF112233, 0xFF445566, 0xFF778899 };
		for (int i = 0; i < 3; i++) {
			TextView text = (TextView) bar.findViewById(ids[i]);
			assertEquals(colours[i], text.getCurrentTextColor());
			// Expects 21, 22 and 23 px in the order of ids; getTextSize returns pixels, compared
			// with zero tolerance.
			assertEquals(21 + i, text.getTextSize(), 0);
		}
	}
}
