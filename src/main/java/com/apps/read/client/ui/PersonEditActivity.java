/*
 * Edits one stored person record, chosen by the "PersonId" extra. onCreate loads the record once
 * into person, and refreshViews copies its fields into the text views. onClick opens a text
 * editor, a list dialog or an image viewer. onActivityResult writes each returned value into
 * person, saves it through PersonManager and refreshes the views. A new avatar comes from the
 * built-in chooser (31), the camera (33) followed by crop (3), or the gallery (34) followed by
 * crop (3). Leaving returns a bit-flag result code from setResultFlags.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.common.ui.view.dialog.DialogHelper;
import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.R;
import com.apps.read.client.database.PersonManager;
import com.apps.read.client.info.PersonData;
import com.apps.read.client.util.BackgroundLoader;
import com.apps.read.client.util.ImageUtils;

/**用户信息编辑界面
 * <p>
 * 编辑头像、名字、性别、所在地区和个性签名
 * 
 */
public class PersonEditActivity extends Activity implements View.OnClickListener,
    AdapterView.OnItemClickListener {

	private TextView avatarView; // 头像
	private TextView nameView; // 名字
	private TextView sexView; // 性别
	private TextView languageView; // 语言
	private TextView locationView; // 地址
	private TextView signView; // 个性签名
	
	PersonData person;

	/**
	 * The value 1 is also what getLongExtra falls back to when the caller passes no "PersonId".
	 */
	private long personId = 1;
	private boolean backgroundChanged = false;
	/**
	 * Set once a new avatar has been saved, and read only by setResultFlags.
	 */
	private boolean avatarChanged = false;

	/**
	 * This reads only the cached person and never reloads from PersonManager, so every branch must
	 * set a field on person before calling it. A sex value of 0 shows 女, and any other value shows
	 * 男.
	 */
	final void refreshViews() {
		Drawable drawable = BackgroundLoader.loadDrawable(person.getAvatarPath(),
		    ManagerApplaction.getInstance(), person.getAvatarDefault()); // 头像图片
		avatarView.setBackground(drawable);
		nameView.setText(person.getName());
		sexView.setText(person.getSex() == 0 ? "女" : "男");
		languageView.setText(person.getLanguageType());
		locationView.setText(person.getLocationArea());
		signView.setText(person.getNameSign());
	}

	/**
	 * onItemClick compares the tapped text against these exact strings, so renaming an option here
	 * needs the same change there.
	 */
	String[] avatarOptions = new String[] { "从系统中选择", "从相册中选择", "拍一张" };
	/**
	 * Taps on the sex dialog go to a separate PersonEditItemClickListener, not to this activity's
	 * onItemClick.
	 */
	String[] sexOptions = new String[] { "男", "女" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_person_edit);

		personId = getIntent().getLongExtra("PersonId", 1);

		avatarView = (TextView) findViewById(R.id.textView_avatar_icon);
		nameView = (TextView) findViewById(R.id.textView_person_name);
		sexView = (TextView) findViewById(R.id.textView_person_sex);
		languageView = (TextView) findViewById(R.id.textView_person_language);
		locationView = (TextView) findViewById(R.id.textView_person_location);
		signView = (TextView) findViewById(R.id.textView_person_sign);

		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);
		findViewById(R.id.layout_person_name).setOnClickListener(this);
		findViewById(R.id.layout_person_avatar).setOnClickListener(this);
		findViewById(R.id.layout_person_sex).setOnClickListener(this);
		findViewById(R.id.layout_person_language).setOnClickListener(this);
		findViewById(R.id.layout_person_location).setOnClickListener(this);
		findViewById(R.id.layout_person_sign).setOnClickListener(this);
		avatarView.setOnClickListener(this);

		// getPerson must return a record for personId, because refreshViews dereferences person at
		// once.
		person = PersonManager.getInstance().getPerson(personId);
		refreshViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.textView_sub_view_back_text:
				setResultFlags();
				finish();
				break;
			case R.id.textView_avatar_icon:
				// The viewer opens only when a custom image path is stored. After a built-in
				// avatar is picked the path is empty, so tapping the image does nothing.
				if (!TextUtils.isEmpty(person.getAvatarPath())) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse("file://" + person.getAvatarPath()), "image/*");
					startActivity(intent);
				}
				break;
			case R.id.layout_person_name:
				// Name (36), location (38) and sign (37) each open TextEditActivity with the
				// current value. Each request code selects the branch in onActivityResult that
				// stores the returned "INTENT_PARAM_DATA" into the matching field.
				Intent nameIntent = new Intent(this, TextEditActivity.class);
				nameIntent.putExtra("INTENT_PARAM_TITLE", "修改名字");
				nameIntent.putExtra("INTENT_PARAM_DATA", person.getName());
				startActivityForResult(nameIntent, 36);
				break;
			case R.id.layout_person_avatar:
				// This activity is the item listener. onItemClick accepts only clicks from the
				// list dialog's ListView.
				DialogHelper.showListDialog(this, avatarOptions, null, this);
				break;
			case R.id.layout_person_sex:
				DialogHelper.showListDialog(this, sexOptions, null,
				    new PersonEditItemClickListener(this));
				break;
			case R.id.layout_person_location:
				Intent locationIntent = new Intent(this, TextEditActivity.class);
				locationIntent.putExtra("INTENT_PARAM_TITLE", "修改所在地区");
				locationIntent.putExtra("INTENT_PARAM_DATA", person.getLocationArea());
				startActivityForResult(locationIntent, 38);
				break;
			case R.id.layout_person_sign:
				Intent signIntent = new Intent(this, TextEditActivity.class);
				signIntent.putExtra("INTENT_PARAM_TITLE", "修改个性签名");
				signIntent.putExtra("INTENT_PARAM_DATA", person.getNameSign());
				startActivityForResult(signIntent, 37);
				break;
		}
	}

	/**
	 * 剪裁图片
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// A 1:1 aspect with a 200x200 output gives a square bitmap. Because "return-data" is true,
		// the bitmap comes back in the result extras under "data", which the request-code-3 branch
		// reads.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);// 黑边
		intent.putExtra("scaleUpIfNeeded", true);// 黑边
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	private void setResultFlags() {
		// Bit 1 means the avatar changed and bit 2 means the background changed. For example, an
		// avatar-only change gives 1 and both changes give 3. No value equals RESULT_OK (-1), and
		// 0 equals RESULT_CANCELED.
		int resultCode = 0;
		if (avatarChanged) {
			resultCode |= 1;
		}
		if (backgroundChanged) {
			resultCode |= 2;
		}
		setResult(resultCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 31
		    && resultCode == Activity.RESULT_OK) {
			// The chooser reports "mIsAvatarChanged" and the resource id "iconDrawable". Only when
			// the change flag is true does the code clear the custom path and store the id as the
			// default, so refreshViews then loads an empty path together with the new default.
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				boolean changed = bundle.getBoolean("mIsAvatarChanged", false);
				int drawable = bundle.getInt("iconDrawable");
				if (changed) {
					avatarChanged = true;
					person.setAvatarPath("");
					person.setAvatarDefault(drawable);
					PersonManager.getInstance().updatePerson(person);
					refreshViews();
				}
			}
		} else if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
			// 相机获取到的图片
			Bundle extras = intent.getExtras();
			// Without an output URI, the camera returns its picture as a bitmap in "data". It is
			// saved under a fixed file name, so each capture overwrites the last one, and its file
			// URI is then handed to crop.
			Bitmap bitmap = (Bitmap) extras.get("data");
			String path = ImageUtils.saveBitmap(bitmap, "to_edit_camera.jpg");
			Uri uri = Uri.parse("file://" + path);
			startCrop(uri);
		} else if (requestCode == 34 || requestCode == 35) {
			if (resultCode == RESULT_OK && null != intent) {
				Uri selectedImage = intent.getData();
				// The picked content URI is resolved to a file path through the DATA column. Code
				// 34 crops the picked image by its URI rather than the path. The other code
				// returns after the lookup without changing person.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = this.getContentResolver().query(selectedImage,
				    filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
				Log.d("picturePath", "picturePath" + picturePath);
				if (requestCode == 34) {
					startCrop(selectedImage);
				}
				else {
					if (!TextUtils.isEmpty(picturePath)) {
						// 暂不处理
					}
					return;
				}
			} 
		} else if (requestCode == 3) {
			if (intent != null) {
				Bundle extras = intent.getExtras();
				if (extras == null) {
					return;
				}
				Bitmap bitmap = extras.getParcelable("data");
				// The cropped bitmap is saved under a name prefixed with the person id, for
				// example "1camera.jpg" for person 1, so a new crop overwrites that person's file.
				// If an empty path comes back, nothing is stored and avatarChanged keeps its
				// value.
				String path = ImageUtils.saveBitmap(bitmap, personId + "camera.jpg");
				if (!TextUtils.isEmpty(path)) {
					person.setAvatarPath(path);
					PersonManager.getInstance().updatePerson(person);
					avatarChanged = true;
					refreshViews();
				}

			}
		} else if (requestCode == 36
		    && resultCode == Activity.RESULT_OK) {
			// 姓名
			Bundle extras = intent.getExtras();
			// Name, location and sign results follow one pattern: take the edited text, set it on
			// person, save through PersonManager, then refresh.
			String data = extras.getString("INTENT_PARAM_DATA");
			person.setName(data);
			PersonManager.getInstance().updatePerson(person);
			refreshViews();
		} else if (requestCode == 38
		    && resultCode == Activity.RESULT_OK) {
			// 地址
			Bundle extras = intent.getExtras();
			String data = extras.getString("INTENT_PARAM_DATA");
			person.setLocationArea(data);
			PersonManager.getInstance().updatePerson(person);
			refreshViews();
		} else if (requestCode == 37
		    && resultCode == Activity.RESULT_OK) {
			// 签名
			Bundle extras = intent.getExtras();
			String data = extras.getString("INTENT_PARAM_DATA");
			person.setNameSign(data);
			PersonManager.getInstance().updatePerson(person);
			refreshViews();
		}
	}

	@Override
	public void onBackPressed() {
		// setResultFlags runs before super because super finishes the activity, and a result set
		// after finishing would not reach the caller.
		setResultFlags();
		super.onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int parentId = parent.getId();
		if (parentId == DialogHelper.LIST_DIALOG_ID) {
			// parent为choice view
			if (position < avatarOptions.length) {
				String value = avatarOptions[position];
				if (value.equals("从系统中选择")) {
					// 切换到选择头像界面
					Intent avatarIntent = new Intent(this, AvatarChoseActivity.class);
					// The chooser gets the same person id, and its answer comes back as request
					// 31.
					avatarIntent.putExtra("PersonId", personId);
					startActivityForResult(avatarIntent, 31);
				} else if (value.equals("从相册中选择")) {
					Intent galleryIntent = new Intent(Intent.ACTION_PICK,
					    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(galleryIntent, 34);
				} else if (value.equals("拍一张")) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent, 33);
				}
			}
		}
	}
}
