/*
 * Custom title bar that inflates a layout with a back button, a title and a more button, then
 * styles them from XML attributes. Both constructors go through applyAttributes, which reads
 * indexes 0 to 13 of the CM_TITLE_BAR attribute set (the background, then the title, back and more
 * groups). It applies only the values present and recycles the TypedArray in finally. After
 * inflation, setClickListeners lets an activity attach listeners to the back and more buttons.
 */
package com.android.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.Styleables;

/**
 * 导航条控件
 */
public class CMTitleBar extends LinearLayout {

	private View rootView;
	private TextView titleText;
	private TextView backButton;
	private TextView moreButton;

	public CMTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public CMTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyAttributes(context, attrs);
	}

	/**
	 * 按xml配置指定的属性设置控件属性
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		// With this bar as the root, the layout is attached to the bar and inflate returns the bar
		// itself, so the background set later applies to the whole bar.
		rootView = View.inflate(context, R.layout.cm_title_bar, this);

		backButton = (TextView) findViewById(R.id.textView_sub_view_back_text);
		titleText = (TextView) findViewById(R.id.textView_main_tab_title);
		moreButton = (TextView) findViewById(R.id.textView_icon_more_1);

		// The numeric indexes read below are positions in Styleables.CM_TITLE_BAR and must follow
		// its order.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				Styleables.CM_TITLE_BAR, 0, 0);

		try {
			// 属性读取

			Drawable mainBg = a.getDrawable(0);

			String mainText = a.getString(1);
			// The -1 fallback is also a real color (opaque white, 0xFFFFFFFF), so colors are
			// applied through hasValue checks instead of comparing against -1.
			int mainTextColor = a.getColor(2, -1);
			// -1 means the size was not set; the check below accepts 0 and larger.
			float mainTextSize = a.getDimension(3, -1);

			// Visibility codes 0, 1 and 2 map to VISIBLE, INVISIBLE and GONE; -1 or any other
			// value leaves the layout's own visibility.
			int backVisibility = a.getInteger(4, -1);
			String backText = a.getString(5);
			int backTextColor = a.getColor(6, -1);
			float backTextSize = a.getDimension(7, -1);
			Drawable backDrawableLeft = a.getDrawable(8);

			int moreVisibility = a.getInteger(9, -1);
			String moreText = a.getString(10);
			int moreTextColor = a.getColor(11, -1);
			float moreTextSize = a.getDimension(12, -1);
			Drawable moreDrawableLeft = a.getDrawable(13);

			// 属性设置

			if (mainBg != null) {
				rootView.setBackground(mainBg);
			}

			if (!TextUtils.isEmpty(mainText)) {
				titleText.setText(mainText);
			}
			if (a.hasValue(2)) {
				titleText.setTextColor(mainTextColor);
			}
			if (mainTextSize > -1) {
				// getDimension has already converted the value to pixels, so it is set in PX units
				// to avoid scaling it twice; for example, 18sp at a scaled density of 2.0 reads as
				// 36 and is set as 36px.
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
			}

			if (backVisibility >= 0) {
				switch (backVisibility) {
				case 0:
					backButton.setVisibility(View.VISIBLE);
					break;
				case 1:
					backButton.setVisibility(View.INVISIBLE);
					break;
				case 2:
					backButton.setVisibility(View.GONE);
					break;
				}
			}

			// Unlike the title and more texts, the back text is set even when the attribute is
			// missing, so a null value clears the layout's back text.
			backButton.setText(backText);
			if (a.hasValue(6)) {
				backButton.setTextColor(backTextColor);
			}
			if (backTextSize > -1) {
				backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, backTextSize);
			}

			if (backDrawableLeft != null) {
				// setCompoundDrawables draws only a drawable with bounds, so the bounds are set
				// here to the drawable's minimum size.
				backDrawableLeft
						.setBounds(0, 0, backDrawableLeft.getMinimumWidth(),
								backDrawableLeft.getMinimumHeight());
				backButton.setCompoundDrawables(backDrawableLeft, null, null,
						null);
			}

			if (moreVisibility >= 0) {
				switch (moreVisibility) {
				case 0:
					moreButton.setVisibility(View.VISIBLE);
					break;
				case 1:
					moreButton.setVisibility(View.INVISIBLE);
					break;
				case 2:
					moreButton.setVisibility(View.GONE);
					break;
				}
			}
			if (!TextUtils.isEmpty(moreText)) {
				moreButton.setText(moreText);
			}

			if (a.hasValue(11)) {
				moreButton.setTextColor(moreTextColor);
			}
			if (moreTextSize > -1) {
				moreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, moreTextSize);
			}

			if (moreDrawableLeft != null) {
				moreDrawableLeft
						.setBounds(0, 0, moreDrawableLeft.getMinimumWidth(),
								moreDrawableLeft.getMinimumHeight());
				moreButton.setCompoundDrawables(moreDrawableLeft, null, null,
						null);
			}

		} finally {

			// Recycling in finally returns the TypedArray even if reading or applying an attribute
			// throws.
			a.recycle();
		}

	}

	/**
	 * 设置按钮的事件
	 * 
	 * @param leftListener 返回按钮的监听器
	 * @param rightListener 更多按钮的监听器
	 */
	public final void setClickListeners(OnClickListener leftListener,
			OnClickListener rightListener) {
		// A null listener or a missing button is skipped, so an existing listener is kept, not
		// cleared.
		if (backButton != null && leftListener != null)
			backButton.setOnClickListener(leftListener);
		if (moreButton != null && rightListener != null)
			moreButton.setOnClickListener(rightListener);
	}
}
