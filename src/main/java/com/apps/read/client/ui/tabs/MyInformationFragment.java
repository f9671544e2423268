/*
 * Shows a tab of six clickable rows. onCreateView inflates the layout once and registers the
 * fragment as click listener on each row, and onClick dispatches on the clicked view's id.
 * Depending on the row it opens a market page for this app, shares the app's package name, opens
 * the about or recommended-apps screen, or calls into the imported helpers. The update-check row
 * passes a new UpdateCheckListener, which receives the resulting status.
 */
package com.apps.read.client.ui.tabs;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.ui.activity.AppAboutActivity;
import com.android.common.ui.recommend.RecommendAppsActivity;
import com.android.common.util.AppInfoUtil;
import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.R;
import com.apps.read.client.helper.AppLauncher;
import com.umeng.b.b;
import com.umeng.fb.b_2;

public final class MyInformationFragment extends Fragment implements View.OnClickListener {

	private View rootView = null;

	/**
	 * The view is inflated only once and then reused. On later calls it is first detached from its
	 * old parent, if it still has one, because a view that still has a parent cannot be added to
	 * another container.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			// With a null root, the layout params of the layout's top-level element are not
			// applied.
			rootView = inflater.inflate(R.layout.fragment_my_information, null);

			// Listeners are set only on first inflation; the reused view keeps them, so later
			// calls need not bind them again.
			rootView.findViewById(R.id.layout_feedback_id).setOnClickListener(this);
			rootView.findViewById(R.id.layout_haoping_id).setOnClickListener(this);
			rootView.findViewById(R.id.layout_share_id).setOnClickListener(this);
			rootView.findViewById(R.id.layout_check_update_id).setOnClickListener(this);
			rootView.findViewById(R.id.layout_app_about__id).setOnClickListener(this);
			rootView.findViewById(R.id.layout_author_recommend_id).setOnClickListener(this);

		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_feedback_id :
			b_2.a(getActivity());
			break;

		case R.id.layout_check_update_id :
			// These three calls run in this order, and the listener passed last receives the
			// status code of the check.
			b.a();
			b.a(getActivity());
			b.a(new UpdateCheckListener(this));
			break;

		case R.id.layout_haoping_id :
			String appPackage = AppInfoUtil.getPackageName();
			Uri uri = Uri.parse("market://details?id=" + appPackage);
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK is needed because the intent is started from the application context rather
			// than from an Activity.
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ManagerApplaction.getInstance().startActivity(marketIntent);
			break;

		case R.id.layout_share_id :
			String sharePackage = AppInfoUtil.getPackageName();
			AppLauncher.getInstance().share(sharePackage);
			break;

		case R.id.layout_author_recommend_id :
			ManagerApplaction.openActivity(RecommendAppsActivity.class);
			break;
			
		case R.id.layout_app_about__id :
			ManagerApplaction.openActivity(AppAboutActivity.class);
			break;
		default :
			break;
		}
	}
}
