/*
 * Shows the chat with one person, chosen by the PersonId extra: it lists the stored messages,
 * sends typed text and reads messages aloud. reloadMessages takes messages from PersonManager and
 * pushes them into ChatListAdapter. Sending goes to ChatConstants with a ChatDetailCallback, and
 * speech goes through MessageSender with this activity as the ITtsListener. Speech callbacks post
 * codes to ChatDetailHandler instead of touching views. The activity also runs a swipeable pager,
 * a pop-up menu panel and a volume button and icon, and tracks in dataChanged whether anything was
 * altered, which onDestroy reports to the static observable.
 */
package com.apps.read.client.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.ShareHelper;
import com.android.common.util.ToastUtil;
import com.android.common.ui.view.dialog.DialogHelper;
import com.android.common.ui.view.guide.AdPagerAdapter;
import com.android.common.ui.view.guide.CirclePageIndicator;
import com.apps.read.client.R;
import com.apps.read.client.adapter.ChatListAdapter;
import com.apps.read.client.pager.AdPageBuilder;
import com.apps.read.client.data.DataLoader;
import com.apps.read.client.database.ChatConstants;
import com.apps.read.client.database.PersonManager;
import com.apps.read.client.tts.MessageSender;
import com.apps.read.client.tts.TtsController;
import com.apps.read.client.format.FormattedMessage;
import com.apps.read.client.format.MessageFormatter;
import com.apps.read.client.util.BackgroundLoader;
import com.apps.read.client.util.ChatDataObservable;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.info.MessageInfo;
import com.iflytek.business.speech.ITtsListener;
import com.iflytek.client.api.TTSManager;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailActivity extends Activity implements TextWatcher,
		View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		ITtsListener
{
	/**
	 * This is shared by all instances. Its observers are told once per closed chat screen, and
	 * only when dataChanged is set.
	 */
	public static ChatDataObservable dataObservable = new ChatDataObservable();

	private EditText inputEdit;
	private TextView sendButton;
	private ListView chatList;
	private ChatListAdapter chatAdapter;
	private TextView menuButton;
	private TextView titleText;
	ImageView audioIcon;
	private AudioManager audioManager;
	private ViewPager adPager;
	private AdPagerAdapter adPagerAdapter;
	private CirclePageIndicator pageIndicator;

	View menuLayout;

	/**
	 * Sending, deleting, or an avatar or background change from the settings screen sets this
	 * flag. Only onDestroy reads it.
	 */
	boolean dataChanged = false;// 数据是否发生了改变

	/**
	 * These are the labels for the long-press dialog. onItemClick maps the tapped position back
	 * into this array and compares the label text, so order and wording must match its branches.
	 */
	private String[] menuItems = new String[] { "朗读", "复制", "发给微信好友",
			"发给QQ好友", "收藏", "删除" };
	String personName;
	/**
	 * Besides picking the messages, this decides the voice: a message whose person id equals this
	 * value is read with ownTtsType.
	 */
	private long personId = 1;
	int ownTtsType = 0;
	int otherTtsType = 0;

	/**
	 * The listener for taps on pager pages, bound to this activity. onCreate passes it to
	 * setupAdPager.
	 */
	final View.OnClickListener pagerClickListener = new ChatDetailClickListener(
			this);

	/**
	 * The TTS callbacks post code 2 when speech begins and code 1 when it completes or is
	 * interrupted. What each code does is decided in ChatDetailHandler.
	 */
	Handler handler = new ChatDetailHandler(this);

	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
	}

	/**
	 * 设置广告滑动栏
	 * 
	 * @param listener
	 */
	final void setupAdPager(View.OnClickListener listener, int position)
	{
		List<View> viewList = new ArrayList<View>();
		List adList = DataLoader.getAdList();
		// The empty list goes to AdPageBuilder, and whatever list it returns becomes the pages.
		viewList = AdPageBuilder.buildPages(viewList, adList, listener);
		// A new adapter is built on every call, so a refresh rebuilds the pager as a whole.
		adPagerAdapter = new AdPagerAdapter(this, viewList);

		adPager = (ViewPager) findViewById(R.id.pager_splash_ad);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.viewflowindic);
		adPager.setAdapter(adPagerAdapter);

		Resources resource = getResources();
		int normalColor = resource.getColor(R.color.xiaoma_theme_color);

		pageIndicator.c(normalColor);

		pageIndicator.setViewPager(adPager);
		// A negative position uses integer division, adList.size() / 8; for example, 20 entries
		// give page 2. refreshShortcuts passes -1 and onCreate passes 0.
		if (position < 0)
		{
			position = adList.size() / 8;
		}
		adPager.setCurrentItem(position);
	}

	private void reloadMessages(boolean scrollToBottom)
	{
		// The full list for personId is fetched on every call. Callers pass true after sending,
		// after speech and after an avatar change, and false on first load and after a delete.
		List<ChatMessage> list = PersonManager.getInstance().getMessages(personId);

		Log.d("ChatDetailActivity", "list conut=" + list.size());
		chatAdapter.setData(list, scrollToBottom, personName);
		chatAdapter.notifyDataSetChanged();
	}

	/**
	 * 更新声音图标
	 */
	final void updateVolumeIcon()
	{

		final AudioManager manager = audioManager;
		int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
		int currentVolume = manager
				.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值

		Log.d("ChatDetailActivity", "maxValue=" + maxVolume
				+ "  currentValue=" + currentVolume);

		int total = maxVolume;
		int increment = 3;
		
		// Maps the music volume to one of four icons: per is a third of the maximum, and the
		// current value is raised by 2 before dividing. With a maximum of 15, per is 5: volume 0
		// gives 2/5 = 0, volume 7 gives 9/5 = 1 and volume 15 gives 17/5 = 3. A quotient above 3
		// leaves the icon as it is; for example, maximum 14 at full volume gives 16/4 = 4.
		int step = currentVolume + 2;
		int per = total / increment;
		switch (step / per)
		{
		case 0:
		{
			audioIcon
					.setImageResource(R.drawable.chat_detail_audio_icon_0);
			break;
		}
		case 1:
		{
			audioIcon
					.setImageResource(R.drawable.chat_detail_audio_icon_1);
			break;
		}
		case 2:
		{
			audioIcon
					.setImageResource(R.drawable.chat_detail_audio_icon_2);
			break;
		}
		case 3:
		{
			audioIcon
					.setImageResource(R.drawable.chat_detail_audio_icon_3);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 停止播放动画并恢复声音图标
	 */
	static void stopSoundAnimation(ChatDetailActivity activity)
	{
		// The animation is stopped only when one is showing, but the icon is replaced by the
		// volume icon in every case.
		Drawable drawable = activity.audioIcon.getDrawable();
		if (drawable instanceof AnimationDrawable)
		{
			AnimationDrawable animation = (AnimationDrawable) drawable;
			if (animation != null)
			{
				animation.stop();
			}
		}
		activity.updateVolumeIcon();
	}

	/**
	 * 应用聊天背景
	 * 
	 * @param bgPath
	 */
	private void applyBackground(String bgPath)
	{
		Window window = getWindow();
		// A null or empty path falls back to the default background color.
		if (!TextUtils.isEmpty(bgPath))
		{
			Drawable bgDrawable = BackgroundLoader.loadDrawable(bgPath);
			window.setBackgroundDrawable(bgDrawable);
		} else
		{
			window.setBackgroundDrawableResource(R.color.acitivty_default_bg);
		}
	}

	/**
	 * 在声音图标上播放朗读动画
	 */
	static void startSoundAnimation(ChatDetailActivity activity)
	{
		// Playback starts only if this resource yields an AnimationDrawable; otherwise the icon
		// just shows the drawable.
		activity.audioIcon.setImageResource(R.anim.tts_sound_palying);
		Drawable drawable = activity.audioIcon.getDrawable();
		if (drawable instanceof AnimationDrawable)
		{
			AnimationDrawable animation = (AnimationDrawable) drawable;
			if (animation != null)
			{
				animation.start();
			}
		}
	}

	final void hideShortcutPanel()
	{
		menuLayout.setVisibility(View.GONE);
	}

	/**
	 * Rebuilds the shortcut pages and shows the last one, where a new shortcut lands.
	 */
	final void refreshShortcuts(View.OnClickListener listener)
	{
		setupAdPager(listener, -1);
	}

	/**
	 * Speech ended: the list is reloaded and the sound icon shows the volume again.
	 */
	final void refreshMessageList()
	{
		reloadMessages(true);
		stopSoundAnimation(this);
	}

	/**
	 * Speech began: the list shows its end and the sound icon plays until speech ends.
	 */
	final void scrollToBottom()
	{
		// The adapter's last row is selected; with 10 messages that is index 9.
		chatList.setSelection(chatAdapter.getCount() - 1);
		startSoundAnimation(this);
	}

	/**
	 * A message was sent: it shows at the end of the list.
	 */
	final void showListening()
	{
		reloadMessages(true);
	}

	public final void playMessage(int index)
	{
		ChatMessage message = chatAdapter.getMessage(index);
		// Any current speech is stopped first so the new text replaces it. The stored content
		// becomes speech text through MessageFormatter with the person's name. ownTtsType is used
		// when the message's person id equals personId, and otherTtsType otherwise. This activity
		// receives the playback callbacks.
		MessageSender.getInstance().stop();
		FormattedMessage fm = MessageFormatter.parse(message.getSpeechContent(),
				personName);
		String text = MessageFormatter.toSpeechText(fm);
		MessageInfo info = new MessageInfo();
		if (message.getPersonId() == this.personId)
		{
			info.ttsType = ownTtsType;
		} else
		{
			info.ttsType = otherTtsType;
		}
		info.text = text;
		MessageSender.getInstance().speak(info, this);
	}

	public final void speakText(String text)
	{
		// The text is not spoken here. It goes to ChatConstants.sendMessage for this person, and a
		// ChatDetailCallback bound to this activity handles what follows.
		ChatConstants.getInstance().sendMessage(this, text, personId,
				new ChatDetailCallback(this), null);
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// An empty field shows the menu button and hides send, and any text swaps them. Clearing
		// the field after sending therefore brings the menu button back.
		if (TextUtils.isEmpty(s.toString()))
		{
			menuButton.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.GONE);
		} else
		{
			menuButton.setVisibility(View.GONE);
			sendButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public IBinder asBinder()
	{
		return null;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one used to open PersonInfoActivity from the more-settings button.
		// Other codes and cancelled results are ignored.
		if ((requestCode == 1) && (resultCode == Activity.RESULT_OK))
		{
			// result:是否发生了改变
			Bundle bundle = data.getExtras();
			// An avatar change reloads the list so the new pictures show.
			boolean changed = bundle.getBoolean("mIsAvatarChanged");
			if (changed)
			{
				// 刷新数据
				reloadMessages(true);
				dataChanged = true;
			}

			// A changed background is applied from the returned path; an empty path restores the
			// default color.
			changed = bundle.getBoolean("mBackgroudChanged");
			if (changed)
			{
				String path = bundle.getString("backGroundUrl");
				applyBackground(path);
				dataChanged = true;
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// 判断是否显示菜单
		if (menuLayout != null)
		{
			// Back first closes a visible menu panel, and closes the screen only when the panel is
			// already hidden.
			boolean hide = menuLayout.getVisibility() == View.GONE;
			if (hide)
			{
				super.onBackPressed();
			} else
			{
				menuLayout.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.text_view_audio_icon:// 声音
		{
			// 判断是否适合“阅读”或停止阅读
			MessageSender sender = MessageSender.getInstance();
			// A tap while speech is playing only stops it. Otherwise the tap raises the music
			// volume.
			boolean isSpeaking = TTSManager.getInstance().isSpeaking(sender);
			if (isSpeaking)
			{
				// 停止阅读
				MessageSender.getInstance().stop();
				return;
			}
			AudioManager am = audioManager;
			int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
			int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值

			// 输出信息
			String alertMessage;

			// The volume rises by 2 and wraps to silence once it is at or one below the maximum.
			// With a maximum of 15, 10 becomes 12 ("volume up"), 13 becomes 15 ("volume max"), and
			// 14 or 15 becomes 0 ("silent").
			if (maxVolume == currentVolume || maxVolume == currentVolume + 1)
			{
				alertMessage = "设置无声";
				currentVolume = 0;
			} else
			{
				currentVolume = currentVolume + 2;
				if (maxVolume == currentVolume
						|| maxVolume == currentVolume + 1)
				{
					alertMessage = "声音最大";
				} else
				{
					alertMessage = "声音增大";
				}
			}
			// 输出提示信息
			ToastUtil.show(alertMessage);

			am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
					AudioManager.FLAG_VIBRATE);

			updateVolumeIcon();
			break;
		}
		case R.id.edit_text_input:// 文本输入框
		{
			menuLayout.setVisibility(View.GONE);
			break;
		}
		case R.id.text_view_menu:// 菜单
		{
			// Opening the panel hides the keyboard and drops input focus so the keyboard is not
			// shown alongside it. A second tap closes the panel.
			if (menuLayout.getVisibility() == View.GONE)
			{
				hideKeyboard();
				menuLayout.setVisibility(View.VISIBLE);
				inputEdit.clearFocus();
			} else if (menuLayout.getVisibility() == View.VISIBLE)
			{
				menuLayout.setVisibility(View.GONE);
			}
			break;
		}
		case R.id.text_view_send:// 发送
		{
			// 如果点击了发送
			String text = inputEdit.getText().toString();
			// Empty text only shows a toast. Otherwise the field is cleared first, which swaps the
			// send button back, and the text goes to speakText.
			if (TextUtils.isEmpty(text))
			{
				ToastUtil.show("不能发送空白消息");
			} else
			{
				inputEdit.setText(null);
				dataChanged = true;
				speakText(text);
			}
			// 发送消息
			break;
		}
		case R.id.textView_sub_view_back_text:// 返回键
		{
			finish();
			break;
		}
		case R.id.textView_icon_more_1:// 聊天更多设置
		{
			Intent intent = new Intent(this, PersonInfoActivity.class);
			intent.putExtra("PersonId", personId);
			// Request code 1 ties the returned result to onActivityResult.
			startActivityForResult(intent, 1);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_detail);

		Intent intent = getIntent();
		// PersonId defaults to 1 and PersonTTS to 0. PersonName and ChatBGPath may be null, and a
		// null background path gives the default color.
		personId = intent.getLongExtra("PersonId", 1);
		ownTtsType = intent.getIntExtra("PersonTTS", 0);
		personName = intent.getStringExtra("PersonName");
		String bgPath = intent.getStringExtra("ChatBGPath");

		chatList = (ListView) findViewById(R.id.xListView);
		chatList.setOnItemClickListener(this);
		chatList.setOnItemLongClickListener(this);
		chatAdapter = new ChatListAdapter(this);
		chatList.setAdapter(chatAdapter);
		chatList.setOnTouchListener(this);

		audioIcon = (ImageView) findViewById(R.id.text_view_audio_icon);
		inputEdit = (EditText) findViewById(R.id.edit_text_input);
		menuButton = (TextView) findViewById(R.id.text_view_menu);
		sendButton = (TextView) findViewById(R.id.text_view_send);
		menuLayout = findViewById(R.id.layout_menu);
		titleText = (TextView) findViewById(R.id.textView_main_tab_title);

		titleText.setText(personName);
		applyBackground(bgPath);
		// 监听具体事件
		findViewById(R.id.textView_sub_view_back_text).setOnClickListener(this);
		findViewById(R.id.textView_icon_more_1).setOnClickListener(this);

		inputEdit.addTextChangedListener(this);
		menuButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		inputEdit.setOnClickListener(this);
		audioIcon.setOnClickListener(this);

		inputEdit.setOnFocusChangeListener(new ChatDetailFocusListener(this));

		// 广告栏
		setupAdPager(pagerClickListener, 0);

		// 加载消息
		reloadMessages(false);
		TtsController.getInstance().reset();

		// 初始化volumeIcon
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// updateVolumeIcon and the volume button both read audioManager, so it has to be assigned
		// first, as on the line just above.
		updateVolumeIcon();
	}

	@Override
	protected void onDestroy()
	{
		if (dataChanged)
		{
			// Observers hear of changes once, when the screen closes, not after each edit.
			dataObservable.notifyObservers();
		}
		// Speech is stopped so it does not carry on after the screen is gone.
		MessageSender.getInstance().stop();
		super.onDestroy();
	}

	@Override
	public void onInterruptedCallback()
	{
		// An interruption posts the same code as completion, so the handler treats both alike.
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Log.d("ChatDetailActivity", "onItemClick id=" + parent.getId());

		// Only clicks from the long-press dialog's list are handled. Its tag holds the message,
		// and the position picks the label.
		int itemId = parent.getId();
		if (itemId == DialogHelper.LIST_DIALOG_ID)
		{
			ChatMessage message = (ChatMessage) parent.getTag();
			// position indexes menuItems; positions past its end are ignored.
			if (message != null && position < menuItems.length)
			{
				String menuName = menuItems[position];
				FormattedMessage fm = MessageFormatter.parse(
						message.getSpeechContent(), personName);
				// Reading aloud repeats playMessage's voice choice for a message given directly.
				// Copying and both share options use plain text rather than speech text.
				if (menuName.equals("朗读"))
				{
					MessageSender.getInstance().stop();
					String text = MessageFormatter.toSpeechText(fm);
					MessageInfo info = new MessageInfo();
					if (message.getPersonId() == personId)
					{
						info.ttsType = ownTtsType;
					} else
					{
						info.ttsType = otherTtsType;
					}
					info.text = text;
					MessageSender.getInstance().speak(info, this);
				} else if (menuName.equals("复制"))
				{
					String text = MessageFormatter.toPlainText(fm);

					ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
					clipboard.setText(text);

					ToastUtil.show("复制成功");
				} else if (menuName.equals("删除"))
				{
					// A delete reloads the list without scrolling and marks the change for
					// onDestroy.
					PersonManager.getInstance().deleteMessage(message.getId());
					reloadMessages(false);
					dataChanged = true;
					ToastUtil.show("删除成功");
				} else if (menuName.equals("发给微信好友"))
				{
					String text = MessageFormatter.toPlainText(fm);
					ShareHelper.getInstance().shareToWechat(text);
				} else if (menuName.equals("发给QQ好友"))
				{
					String text = MessageFormatter.toPlainText(fm);
					ShareHelper.getInstance().shareToQQ(text);
				}
			}

		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The dialog opens only for the chat list, and the message is passed along so onItemClick
		// can get it back. Returning true consumes the press, so no normal click follows.
		int itemId = parent.getId();
		if (itemId == R.id.xListView)
		{
			ChatMessage message = chatAdapter.getMessage(position);
			DialogHelper.showListDialog(this, menuItems, message, this);
		}

		return true;
	}

	@Override
	public void onPlayBeginCallBack()
	{
		Log.d("ChatDetailActivity", "onPlayBeginCallBack()");
		Log.d("ChatDetailActivity",
				"theadid=" + Thread.currentThread().getName());
		// Code 2 tells the handler that speech began. The log records which thread delivered the
		// callback.
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onPlayCompletedCallBack(int errorCode)
	{
		Log.d("ChatDetailActivity", "onPlayCompletedCallBack()" + errorCode);
		Log.d("ChatDetailActivity",
				"theadid=" + Thread.currentThread().getName());
		// Code 1 is posted whatever the error code is; the error is only logged.
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onProgressCallBack(int progress)
	{
		Log.d("ChatDetailActivity", "onProgressCallBack()" + progress);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Any touch on the chat list closes the menu panel and the keyboard. Returning false lets
		// the list still scroll and take clicks.
		menuLayout.setVisibility(View.GONE);
		hideKeyboard();
		return false;
	}

}
