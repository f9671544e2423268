/*
 * Lists chats from PersonManager in a ListView and keeps the list current by observing
 * ChatDetailActivity.dataObservable. It joins that observable on first inflation and leaves it in
 * onDestroy. Tapping a row opens ChatDetailActivity with that chat's person id, name, background
 * path and TTS type as extras. A long press and every observable notification both reload the list
 * through refreshList.
 */
package com.apps.read.client.ui.tabs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.apps.read.client.R;
import com.apps.read.client.adapter.ChatAdapter;
import com.apps.read.client.database.PersonManager;
import com.apps.read.client.ui.ChatDetailActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WeichatFragment extends Fragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, Observer {	

	private View rootView = null;
	private ListView listView;
	private ChatAdapter adapter;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_weichat, null);
			
			listView = (ListView) rootView
					.findViewById(R.id.xListView);
			listView.setOnItemClickListener(this);
			listView.setOnItemLongClickListener(this);
			adapter = new ChatAdapter();
			listView.setAdapter(adapter);
			// Registered only on first inflation, so the fragment is added once even though
			// onCreateView runs again for a reused view.
			ChatDetailActivity.dataObservable.addObserver(this);
			
			refreshList();
			
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}
	
	private void refreshList() {
		// Reloads the whole chat list each time and hands it to the adapter.
		List chats = PersonManager.getInstance().getChatList();
		adapter.setChats(chats);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),
				ChatDetailActivity.class);
		// Every extra is looked up by position in the adapter's current list.
		intent.putExtra("PersonId", adapter.getChat(position).getPersonId());
		intent.putExtra("PersonName", adapter.getChat(position).getPerson().getName());
		intent.putExtra("ChatBGPath", adapter.getChat(position).getPerson().getChatBgPath());
		intent.putExtra("PersonTTS", adapter.getChat(position).getPerson().getTtsType());
		getActivity().startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		refreshList();
		// Returning false reports the long press as unhandled after the reload.
		return false;
	}

	@Override
	public void update(Observable observable, Object data) {
		refreshList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The observable is static, so without this removal it would keep notifying, and holding
		// on to, a destroyed fragment.
		ChatDetailActivity.dataObservable.deleteObserver(this);
	}
}
