/*
 * Picker screen that lists a fixed set of six shortcut entries and returns the one tapped to its
 * caller. onCreate sets the title, wires the back text, builds the ShortcutInfo list and hands it
 * to the adapter; onItemClick reads the entry at the tapped position from that adapter and returns
 * it as the "result" extra with RESULT_OK. Leaving by back or the OK button finishes without a
 * result.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.read.client.R;
import com.apps.read.client.adapter.ShortcutInfoAdapter;
import com.apps.read.client.info.ShortcutInfo;

import java.util.ArrayList;
import java.util.List;

public class ShortcutChoseActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ShortcutInfoAdapter adapter;
	private ListView listView;

	@Override
	public void onClick(View v) {
		// Both ids only close the screen, so the caller gets no result set here.
		switch (v.getId()) {

		case R.id.dialog_ok_button:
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
		setContentView(R.layout.activity_languge_chose);
		final TextView textView = (TextView) findViewById(R.id.textView_main_tab_title);
		textView.setText("桌面添加快捷方式 ");
		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.xListView);
		adapter = new ShortcutInfoAdapter();
		listView.setAdapter(adapter);
		// Each entry has a title, the phrase behind it and an icon resource; list order sets the
		// positions that onItemClick reads.
		List<ShortcutInfo> data = new ArrayList<ShortcutInfo>();
		data.add(new ShortcutInfo("讲笑话", "讲个笑话",
				R.drawable.activity_short_cut_joke));
		data.add(new ShortcutInfo("报时", "现在时刻",
				R.drawable.activity_short_cut_time));
		data.add(new ShortcutInfo("天气预报", "天气预报",
				R.drawable.activity_short_cut_weather));
		data.add(new ShortcutInfo("最近短信", "最近短信",
				R.drawable.activity_short_cut_recent_sms));
		data.add(new ShortcutInfo("我的位置", "现在位置",
				R.drawable.activity_short_cut_my_position));
		data.add(new ShortcutInfo("地图搜索", "地图搜索",
				R.drawable.activity_short_cut_map));
		listView.setOnItemClickListener(this);
		adapter.setData(data);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position comes straight from the list, so it indexes the data built in onCreate;
		// position 1, for example, returns the "报时" entry.
		ShortcutInfo info = adapter.getShortcut(position);
		Intent intent = new Intent();
		intent.putExtra("result", info);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
