/*
 * Shows a fixed list of fourteen voice entries and returns the one tapped to the caller. onCreate
 * builds the entries and hands them to the adapter. onItemClick reads the tapped entry back from
 * the adapter by position and returns it in the result intent. Leaving through the back text calls
 * finish without setResult, so the caller receives the default RESULT_CANCELED.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.apps.read.client.R;
import com.apps.read.client.adapter.LanguageAdapter;
import com.apps.read.client.info.LanguageTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**用户语言选择界面
 * <p>
 * 对应语言选择界面
 * 
 */
public class LanguageChoseActivity extends Activity implements
    View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private LanguageAdapter adapter;

	@Override
	public void onClick(View v) {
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

		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.xListView);
		// The adapter is attached while still empty, and setData at the end of onCreate fills it.
		// The list therefore shows nothing until the whole entry list is built.
		adapter = new LanguageAdapter();
		listView.setAdapter(adapter);

		// Each entry takes two strings and two ints. The last int runs from 0 to 13 in the order
		// the entries are added, so it equals the entry's position in the list.
		List<LanguageTypeInfo> infoList = new ArrayList<LanguageTypeInfo>();
		infoList.add(new LanguageTypeInfo("普通话", "1，晓燕", 0, 0));
		infoList.add(new LanguageTypeInfo("普通话", "2，小峰", 1, 1));
		infoList.add(new LanguageTypeInfo("普通话", "3，楠楠", 2, 2));

		// 方言
		infoList.add(new LanguageTypeInfo("东北话", "4，晓倩", 0, 3));
		infoList.add(new LanguageTypeInfo("四川话", "5，晓蓉", 0, 4));

		infoList.add(new LanguageTypeInfo("普通话", "6，John", 1, 5));
		infoList.add(new LanguageTypeInfo("普通话", "7，Cather", 0, 6));

		infoList.add(new LanguageTypeInfo("普通话", "8，晓琳", 0, 7));
		infoList.add(new LanguageTypeInfo("普通话", "9，小强", 1, 8));
		infoList.add(new LanguageTypeInfo("河南话", "10，小坤", 1, 9));
		infoList.add(new LanguageTypeInfo("普通话", "11，许久", 1, 10));
		infoList.add(new LanguageTypeInfo("普通话", "12，许多", 1, 11));

		// 特色
		infoList.add(new LanguageTypeInfo("唐老鸭", "13，唐老鸭", 3, 12));

		// 粤语
		infoList.add(new LanguageTypeInfo("粤语", "14，大龙", 1, 13));

		listView.setOnItemClickListener(this);
		adapter.setData(infoList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LanguageTypeInfo info = adapter.getInfo(position);
		Intent intent = new Intent();
		// The chosen entry travels under the key "result", and the caller must read that same key.
		// The activity finishes right after, so only one entry can be returned per visit.
		intent.putExtra("result", info);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
