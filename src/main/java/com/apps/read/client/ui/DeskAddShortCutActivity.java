/*
 * Shows the add-desktop-shortcut layout when created and does nothing else. No view is bound to
 * the click handler here.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.apps.read.client.R;

/**
 * 在桌面添加快捷键
 */
public class DeskAddShortCutActivity extends Activity implements
		View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desk_add_short_cut);
	}
}
