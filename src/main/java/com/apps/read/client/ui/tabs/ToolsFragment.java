/*
 * Settings tab with three language-type pickers, three on/off switches and a shortcut creator.
 * Each picker row starts LanguageChoseActivity with request code 1, 2 or 3, and the shortcut row
 * starts ShortcutChoseActivity with code 4. onActivityResult stores the chosen type and a display
 * label in preferences and shows the label. Switch states are kept under the SWITCH_* keys:
 * onCreateView reads them with default true, and onCheckedChanged writes them back. The label keys
 * written in onActivityResult are the same ones onCreateView reads on the next inflation.
 */
package com.apps.read.client.ui.tabs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.common.util.PreferenceUtils;
import com.android.common.util.ToastUtil;
import com.apps.read.client.R;
import com.apps.read.client.info.LanguageTypeInfo;
import com.apps.read.client.info.ShortcutInfo;
import com.apps.read.client.ui.LanguageChoseActivity;
import com.apps.read.client.ui.ShortcutActionActivity;
import com.apps.read.client.ui.ShortcutChoseActivity;

public final class ToolsFragment extends Fragment implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private View rootView = null;

	/**
	 * Held as fields so onActivityResult can update the labels after a picker returns; they are
	 * assigned only in the first onCreateView.
	 */
	private TextView callTypeText;
	private TextView smsTypeText;
	private TextView clockTypeText;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_tools, null);

			rootView.findViewById(R.id.layout_comming_call)
					.setOnClickListener(this);
			rootView.findViewById(R.id.layout_in_sms).setOnClickListener(this);
			rootView.findViewById(R.id.layout_clock).setOnClickListener(this);
			rootView.findViewById(R.id.layout_add_shortcut).setOnClickListener(
					this);

			CheckBox commingCallBox = (CheckBox) rootView
					.findViewById(R.id.checkBox_id_comming_call);
			CheckBox inSmsBox = (CheckBox) rootView
					.findViewById(R.id.checkBox_id_in_sms);
			CheckBox clockBox = (CheckBox) rootView
					.findViewById(R.id.checkBox_clock);

			callTypeText = (TextView) rootView
					.findViewById(R.id.textView_comming_call_type);
			smsTypeText = (TextView) rootView
					.findViewById(R.id.textView_comming_sms_type);
			
			clockTypeText = (TextView) rootView.findViewById(R.id.textView_comming_clock_type);

			// A stored label replaces the layout's default text only when it is non-empty; null or
			// empty keeps the default.
			String callLabel = PreferenceUtils.getString("textView_comming_call_type", null);
			String smsLabel = PreferenceUtils.getString("textView_comming_sms_type", null);
			String clockLabel = PreferenceUtils.getString("textView_comming_clock_type", null);
			
			if (!TextUtils.isEmpty(callLabel)) {
				callTypeText.setText(callLabel);
			}
			if (!TextUtils.isEmpty(smsLabel)) {
				smsTypeText.setText(smsLabel);
			}
			
			if (!TextUtils.isEmpty(clockLabel)) {
				clockTypeText.setText(clockLabel);
			}

			// A switch that has never been toggled reads as on.
			boolean commingCallState = PreferenceUtils.getBoolean("SWITCH_COMMING_CALL", true);
			boolean inSMSState = PreferenceUtils.getBoolean("SWITCH_IN_SMS", true);
			boolean clockState = PreferenceUtils.getBoolean("SWITCH_CLOCK", true);
			
			commingCallBox.setChecked(commingCallState);
			inSmsBox.setChecked(inSMSState);
			clockBox.setChecked(clockState);

			// Listeners are attached after setChecked, so restoring the saved state does not fire
			// onCheckedChanged and write the same values back.
			commingCallBox.setOnCheckedChangeListener(this);
			inSmsBox.setOnCheckedChangeListener(this);
			clockBox.setOnCheckedChangeListener(this);

		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed result changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			
			// Code 4 carries a ShortcutInfo, not a LanguageTypeInfo, so it is handled first and
			// returns before the cast below.
			if (requestCode == 4) {
				ShortcutInfo shortcutInfo = (ShortcutInfo) data.getParcelableExtra("result");
				ShortcutActionActivity.createShortcut(getActivity(), shortcutInfo);
				ToastUtil.show("\u5df2\u6dfb\u52a0\u5230\u684c\u9762");
				return;
			}
			
			// Codes 1 to 3 all return a LanguageTypeInfo under the same "result" key; data must be
			// non-null and carry that extra.
			LanguageTypeInfo typeInfo = (LanguageTypeInfo) data.getParcelableExtra("result");
			StringBuffer sb = new StringBuffer();
			// The label is the title, then the escaped opening character, the subtitle and ")",
			// appended in that order.
			sb.append(typeInfo.title);
			sb.append("\uff08" + typeInfo.subtitle + ")");

			// Each branch stores the numeric type and the label under keys specific to that
			// picker, then reads the label back and shows it if non-empty. Any other request code
			// builds the label but stores nothing.
			if (requestCode == 1) {
				PreferenceUtils.putInt(
						"LANGUAGE_CALL_TYPE",
						typeInfo.type);
				PreferenceUtils.putString(
						"textView_comming_call_type",
						sb.toString());
				String callLabel = PreferenceUtils.getString("textView_comming_call_type", null);

				if (!TextUtils.isEmpty(callLabel)) {
					callTypeText.setText(callLabel);
				}
			} else if (requestCode == 2) {
				PreferenceUtils.putInt(
						"LANGUAGE_SMS_TYPE",
						typeInfo.type);
				PreferenceUtils.putString(
						"textView_comming_sms_type",
						sb.toString());
				
				String smsLabel = PreferenceUtils.getString("textView_comming_sms_type", null);
				if (!TextUtils.isEmpty(smsLabel)) {
					smsTypeText.setText(smsLabel);
				}
			} else if (requestCode == 3) {
				PreferenceUtils.putInt(
						"LANGUAGE_CLOCK_TYPE",
						typeInfo.type);
				PreferenceUtils.putString(
						"textView_comming_clock_type",
						sb.toString());
				String clockLabel = PreferenceUtils.getString("textView_comming_clock_type", null);
				if (!TextUtils.isEmpty(clockLabel)) {
					clockTypeText.setText(clockLabel);
				}
			}
		}
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// Each box writes the same key onCreateView reads, so the state survives recreation of the
		// view.
		switch (buttonView.getId()) {
		case R.id.checkBox_id_comming_call :
			PreferenceUtils.putBoolean("SWITCH_COMMING_CALL", isChecked);
			break;

		case R.id.checkBox_id_in_sms :
			PreferenceUtils.putBoolean("SWITCH_IN_SMS", isChecked);
			break;

		case R.id.checkBox_clock :
			PreferenceUtils.putBoolean("SWITCH_CLOCK", isChecked);
			break;
		default :
			break;
		}

	}

	@Override
	public final void onClick(View v) {

		// The request code decides which keys and label onActivityResult updates: 1 for the call
		// row, 2 for SMS, 3 for clock, and 4 for the shortcut row.
		switch (v.getId()) {
		case R.id.layout_comming_call :
			Intent callTypeIntent = new Intent(getActivity(),
					LanguageChoseActivity.class);
			startActivityForResult(callTypeIntent, 1);
			break;
		case R.id.layout_in_sms :
			Intent smsTypeIntent = new Intent(getActivity(),
					LanguageChoseActivity.class);
			startActivityForResult(smsTypeIntent, 2);
			break;
		case R.id.layout_clock :
			Intent clockTypeIntent = new Intent(getActivity(),
					LanguageChoseActivity.class);
			startActivityForResult(clockTypeIntent, 3);
			
			break;
			
		case R.id.layout_add_shortcut:
			Intent shortcutChoseIntent = new Intent(getActivity(), ShortcutChoseActivity.class);
			startActivityForResult(shortcutChoseIntent, 4);
			
			break;
		default :
			break;
		}
	}
}
