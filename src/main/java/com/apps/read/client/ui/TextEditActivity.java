/*
 * Screen that edits one line of text for a caller: it takes a title and starting text from the
 * INTENT_PARAM_TITLE and INTENT_PARAM_DATA extras and returns the edited text under
 * INTENT_PARAM_DATA. A result is set only when the OK button sees non-empty text that differs from
 * the starting text; every other exit closes without one.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.util.ToastUtil;
import com.apps.read.client.R;

public class TextEditActivity extends Activity implements View.OnClickListener {
	private TextView titleView;
	private EditText editText;
	private String initialText;
	private String title;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_ok_button:
			final String text = editText.getText().toString();
			// Empty input shows a toast but still falls through to finish, so the caller gets no
			// result.
			if (TextUtils.isEmpty(text)) {
				ToastUtil.show("输入不能为空");
			} else {
				// Unchanged text also closes without a result, so RESULT_OK always carries a
				// changed value.
				if (!text.equals(initialText)) {
					Intent intent = new Intent();
					intent.putExtra("INTENT_PARAM_DATA", text);
					setResult(RESULT_OK, intent);
				}
			}
			finish();
			break;

		case R.id.textView_sub_view_back_text:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_edit);
		Bundle extras = getIntent().getExtras();
		// Without extras, both title and initialText stay null.
		if (extras != null) {
			title = extras.getString("INTENT_PARAM_TITLE", "");
			initialText = extras.getString("INTENT_PARAM_DATA", "");
		}
		editText = (EditText) findViewById(R.id.edit_text_input);
		titleView = (TextView) findViewById(R.id.textView_main_tab_title);
		findViewById(R.id.dialog_ok_button).setOnClickListener(this);
		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);

		editText.setText(initialText);
		titleView.setText(title);
		// The cursor goes after the last character; for a 5-character text it lands at position 5.
		if (!TextUtils.isEmpty(initialText)) {
			editText.setSelection(initialText.length());
		}
	}
}
