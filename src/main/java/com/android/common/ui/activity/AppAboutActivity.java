/*
 * About screen that shows the app's version name, a scrollable text block and an update row.
 * initViews finds the views and sets the version text, and initListeners wires the update row and
 * the title bar's back button. Tapping the update row makes three calls on com.umeng.b.b, one of
 * which takes a new UpdateResultListener and another this activity.
 */
package com.android.common.ui.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.android.common.ui.BaseActivity;
import com.android.common.ui.view.CMTitleBar;
import com.android.common.util.AppInfoUtil;
import com.apps.read.client.R;

/**
 * 关于界面
 */
public class AppAboutActivity extends BaseActivity {

	private TextView versionNameView;
	private TextView updateHintView;
	private CMTitleBar titleBar;

	@Override
	protected final void initListeners() {
		findViewById(R.id.layout_app_update_id).setOnClickListener(this);
		// The back listener goes to the title bar's left button; passing null for the right button
		// leaves it with whatever listener it had, since setClickListeners skips nulls.
		titleBar.setClickListeners(new AboutBackClickListener(this), null);
	}

	@Override
	protected final void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.layout_app_update_id:
			// A fresh UpdateResultListener is made on each tap, and the three calls keep this
			// order.
			com.umeng.b.b.a();
			com.umeng.b.b.a(new UpdateResultListener(this));
			com.umeng.b.b.a(this);
			break;

		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.cm_activity_app_about;
	}

	@Override
	protected final void initViews() {
		// The hint is hidden with INVISIBLE, not GONE, so it keeps its space in the layout.
		updateHintView = ((TextView) findViewById(R.id.textView_is_has_new_version_app));
		((TextView) findViewById(R.id.app_about_action)).setMovementMethod(new ScrollingMovementMethod());
		// INVISIBLE, so the hidden hint still keeps its space in the layout.
		updateHintView.setVisibility(View.INVISIBLE);

		// The version name is read once, when the views are set up, and is not refreshed later.
		versionNameView = ((TextView) findViewById(R.id.textView_app_version_name));
		versionNameView.setText(AppInfoUtil.getVersionName());

		// titleBar must be set here, because initListeners runs next and calls setClickListeners
		// on it.
		titleBar = (CMTitleBar) findViewById(R.id.cm_title_bar_id);
	}

	/**
	 * Nothing is loaded here; all of the screen's content is set in initViews.
	 */
	@Override
	protected final void initData() {

	}

}
