/*
 * Lets the user pick an avatar from four grids of buttons and returns the choice to the caller.
 * onCreate gives every button a numeric tag offset per grid, with this activity as the click
 * listener. A tap turns the tag into a drawable id through AvatarManager. Every way out (the back
 * key, the back text or any button) first sets a RESULT_OK result with the changed flag and the
 * chosen id, then closes the screen.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;

import com.apps.read.client.R;
import com.apps.read.client.data.AvatarManager;

public class AvatarChoseActivity extends Activity implements View.OnClickListener
{
	private boolean avatarChanged = false;
	private int selectedIcon = 0;

	/**
	 * The flag stays false and the id stays 0 unless a button with an Integer tag was tapped.
	 */
	private void saveResult()
	{
		Intent intent = new Intent();
		intent.putExtra("mIsAvatarChanged", avatarChanged);
		intent.putExtra("iconDrawable", selectedIcon);
		setResult(Activity.RESULT_OK, intent);
	}

	/**
	 * Tags each Button inside each TableRow child as row index × 5 + column + 1 + extraTag. For
	 * example, extraTag 100, row 1 and column 2 give 108. The row index counts every child of the
	 * layout, and tags in a grid stay distinct only while a row holds at most 5 buttons.
	 */
	private static void bindAvatarButtons(ViewGroup layout,
			View.OnClickListener listener, int extraTag)
	{
		final int childCount = layout.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			View v = layout.getChildAt(i);
			if (v instanceof TableRow)
			{
				TableRow row = (TableRow) v;
				final int colCount = row.getChildCount();
				for (int j = 0; j < colCount; j++)
				{
					v = row.getChildAt(j);
					if (v instanceof Button)
					{
						v.setTag(i * 5 + j + 1 + extraTag);
						v.setOnClickListener(listener);
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		saveResult();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.textView_sub_view_back_text:
		{
			saveResult();
			finish();
			break;
		}
		default: {
			// A view without an Integer tag still closes the screen and returns the result
			// unchanged.
			final Object tagObj = v.getTag();
			if (tagObj instanceof Integer)
			{
				final int index = (Integer) tagObj;
				selectedIcon = AvatarManager.getInstance().getAvatarResId(index);
				avatarChanged = true;
			}
			saveResult();
			finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avatar_chose);

		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);

		// 头像等待更换
		ViewGroup layout1 = (ViewGroup) findViewById(R.id.popup_grid_layout);
		ViewGroup layoutBoy = (ViewGroup) findViewById(R.id.popup_grid_layout_boy);
		ViewGroup layoutKT = (ViewGroup) findViewById(R.id.popup_grid_layout_kt);
		ViewGroup layoutFJ = (ViewGroup) findViewById(R.id.popup_grid_layout_fj);

		final View.OnClickListener listener = this;
		// The offsets 0, 100, 300 and 200 keep each grid's tags apart as long as a grid yields
		// fewer than 100 tags.
		bindAvatarButtons(layout1, listener, 0);
		bindAvatarButtons(layoutBoy, listener, 100);
		bindAvatarButtons(layoutKT, listener, 300);
		bindAvatarButtons(layoutFJ, listener, 200);
	}

}
