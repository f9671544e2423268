package com.android.common.ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.apps.read.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CMTitleBarTest {

	@Test
	public void appliesAttributesFromLayout() {
		View bar = LayoutInflater.from(RuntimeEnvironment.getApplication())
				.inflate(R.layout.cm_activity_app_about, null).findViewById(R.id.cm_title_bar_id);
		assertEquals(0xFF6EC6F0, ((ColorDrawable) bar.getBackground()).getColor());
		assertEquals("关于", ((TextView) bar.findViewById(R.id.textView_main_tab_title)).getText().toString());
		assertEquals("返回", ((TextView) bar.findViewById(R.id.textView_sub_view_back_text)).getText().toString());
		assertEquals(View.GONE, bar.findViewById(R.id.textView_icon_more_1).getVisibility());
	}
}
