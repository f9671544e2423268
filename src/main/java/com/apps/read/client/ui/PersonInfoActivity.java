/*
 * Shows one person's profile and offers editing, choosing a chat background and clearing the chat
 * history. refreshViews re-reads the record from PersonManager on every call, so changes saved by
 * PersonEditActivity show up after a refresh. Changes are tracked in two flags. Every exit goes
 * through returnResult, which always answers RESULT_OK with both flags and the current background
 * path.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.common.ui.view.dialog.DialogHelper;
import com.android.common.util.ToastUtil;
import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.R;
import com.apps.read.client.database.PersonManager;
import com.apps.read.client.info.PersonData;
import com.apps.read.client.util.BackgroundLoader;

/**个人信息界面
 * <p>
 * 查看或者编辑个人信息
 * 
 */
public class PersonInfoActivity extends Activity implements View.OnClickListener {

	private TextView avatarView; // 头像
	private TextView nameView; // 名字
	private TextView sexView; // 性别
	private TextView languageView; // 语言
	private TextView locationView; // 地址
	private TextView signView; // 个性签名
	private TextView recommendView; // 推荐

	/**
	 * Falls back to 1 when the caller passes no "PersonId", the same default the edit screen uses.
	 */
	long personId = 1;
	PersonData person;
	/**
	 * Set when the edit screen reports an avatar change, or by resetPerson after the messages are
	 * deleted.
	 */
	boolean avatarChanged = false;
	private boolean backgroundChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_person_info);

		personId = getIntent().getLongExtra("PersonId", 1);

		avatarView = (TextView) findViewById(R.id.text_view_person_icon);
		nameView = (TextView) findViewById(R.id.text_view_person_name);
		signView = (TextView) findViewById(R.id.text_view_person_sign);
		locationView = (TextView) findViewById(R.id.text_view_person_location_info);
		languageView = (TextView) findViewById(R.id.text_view_person_language_info);
		recommendView = (TextView) findViewById(R.id.text_view_person_recommend_info);
		sexView = (TextView) findViewById(R.id.text_view_person_sex);

		findViewById(R.id.dialog_ok_button).setOnClickListener(this);
		findViewById(R.id.layout_person_info_title).setOnClickListener(this);
		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);
		findViewById(R.id.text_view_person_chat_bg).setOnClickListener(this);
		findViewById(R.id.text_view_person_chat_list_clear).setOnClickListener(
		    this);
		refreshViews();
	}

	private void refreshViews() {
		// Reloading here, rather than keeping the loaded copy, is what makes edits made on the
		// edit screen visible after it returns.
		person = PersonManager.getInstance().getPerson(personId);
		Drawable drawable = BackgroundLoader.loadDrawable(person.getAvatarPath(),
		    ManagerApplaction.getInstance(), person.getAvatarDefault()); // 头像图片
		avatarView.setBackground(drawable);
		Drawable sexDrawable = getResources().getDrawable(
		    person.getSex() == 0 ? R.drawable.person_female : R.drawable.person_male);
		sexView.setBackground(sexDrawable);
		nameView.setText(person.getName());
		signView.setText(person.getNameSign());
		locationView.setText(person.getLocationArea());
		recommendView.setText(person.getIntroduce());
		languageView.setText(person.getLanguageType());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dialog_ok_button:
			case R.id.textView_sub_view_back_text:
				// returnResult must run before finish so the caller receives the flags.
				returnResult();
				finish();
				break;
			case R.id.text_view_person_chat_bg:
				Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(galleryIntent, 34);
				break;
			case R.id.text_view_person_chat_list_clear:
				// 清空聊天记录
				DialogHelper.showConfirmDialog(this,
				    String.format("确定删除和%s的聊天记录吗？", person.getName()),
				    new PersonInfoClickListener(this));
				break;
			case R.id.layout_person_info_title:
				// 编辑资料
				Intent intent = new Intent(this,
				    PersonEditActivity.class);
				intent.putExtra("PersonId", personId);
				// The edit screen answers request 1 with the bit-flag code built by its
				// setResultFlags.
				startActivityForResult(intent, 1);
				break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("PersonInfoActivity", "requestCode=" + requestCode
		    + "  resultCode=" + resultCode);
		if (requestCode == 1) {
			// The edit screen's code is 0 to 3 and never RESULT_OK (-1), so this branch runs on
			// each return from it. Codes 1 and 3 have bit 0 set, so both mark the avatar as
			// changed.
			if (resultCode != RESULT_OK) {
				refreshViews();
				// 是否更新了头像
				if ((resultCode & 0x01) == 1) {
					avatarChanged = true;
				}
			}
		}else if (resultCode == Activity.RESULT_OK && requestCode == 34) {
			// The picked image's resolved file path becomes the chat background and is saved right
			// away. backgroundChanged and "backGroundUrl" pass it back to the caller.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = this.getContentResolver().query(selectedImage,
			    filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			cursor.close();
			person.setChatBgPath(picturePath);
			PersonManager.getInstance().updatePerson(person);
			backgroundChanged = true;
			ToastUtil.show("设置聊天背景成功");
		}
	}

	/**
	 * 清空聊天记录. The avatar flag is what makes the chat screen reload its list.
	 */
	void resetPerson() {
		// Only this person's messages are deleted, and the person record itself stays.
		PersonManager.getInstance().deleteMessages(personId);
		avatarChanged = true;
	}

	@Override
	public void onBackPressed() {
		returnResult();
		super.onBackPressed();
	}

	private void returnResult() {
		Intent intent = new Intent();
		// These three keys, spelled as they stand, are what the caller must read from the
		// RESULT_OK intent.
		intent.putExtra("mBackgroudChanged", backgroundChanged);
		intent.putExtra("mIsAvatarChanged", avatarChanged);
		intent.putExtra("backGroundUrl", person.getChatBgPath());
		setResult(RESULT_OK, intent);
	}
}
