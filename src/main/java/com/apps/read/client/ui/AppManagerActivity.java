/*
 * Shows the app list from AppRepository in a ListView. onCreate inflates the layout, attaches an
 * AppListAdapter and asks the repository for the list when the field is still null. It hands the
 * list to the adapter only if it is non-null, and wires row taps to an AppManagerItemClickListener
 * bound to this activity. The click handler matches no view id.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.common.util.LogUtil;
import com.apps.read.client.R;
import com.apps.read.client.adapter.AppListAdapter;
import com.apps.read.client.util.AppRepository;

import java.util.List;

public class AppManagerActivity extends Activity implements View.OnClickListener
{
	private ListView listView;
	private AppListAdapter adapter;
	List apps = null;
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_child1);
		
		listView = (ListView) findViewById(R.id.xListView);
		adapter = new AppListAdapter();
		listView.setAdapter(adapter);
		// A divider height of zero draws the rows with no separator lines between them.
		listView.setDividerHeight(0);
		
		// The field starts null on each new instance, so every onCreate queries the repository.
		if (apps == null)
		{
			AppRepository appRepository = AppRepository.getInstance();
			apps = appRepository.getAppList();
		}
		if (apps != null)
		{
			LogUtil.debug("AppManagerActivity","app size = "+apps.size());
			adapter.setData(apps);
		}
		listView.setOnItemClickListener(new AppManagerItemClickListener(this));
	}


}
