/*
 * Creates and seeds a local SQLite database with two tables: speech_history for chat messages and
 * person_info for profile rows of the chat characters. SQLiteOpenHelper calls onCreate when the
 * database file is first created and onUpgrade when the stored version is below 2. onUpgrade ends
 * by calling onCreate, so both paths run the same table creation and seeding. Seeding first writes
 * one greeting message for each PERSON_ID from 0 to 13, then fifteen profile rows: one for
 * PERSON_ID 100 and one for each of 0 to 13. The two tables are linked only by equal PERSON_ID
 * values; no foreign key is declared.
 */
package com.apps.read.client.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.apps.read.client.R;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.info.PersonData;
import com.apps.read.client.format.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * SQLiteOpenHelper类子类
 * 
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * 上下文
	 * */
	private Context context;
	/**
	 * 构造函数
	 * 
	 * @param context 上下文句柄
	 */
	public DatabaseHelper(Context context) {
		// The database file is named sh.db and opened at schema version 2, with a null cursor
		// factory so the default cursor is used. Raising this number is what makes
		// SQLiteOpenHelper call onUpgrade on existing installs.
		super(context, "sh.db", null, 2);
		this.context = context;
	}

	/**
	 * SQLiteOpenHelper calls this inside a transaction it opened, so an exception from any CREATE
	 * or insert leaves no partial tables behind. Both tables are created before seeding because
	 * both insert methods write into them. Messages are seeded before profiles, but neither insert
	 * reads the other table's rows.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 消息记录表
		db.execSQL("CREATE TABLE speech_history(_ID INTEGER primary key autoincrement,PERSON_ID INTEGER,SPEECH_CONTENT TEXT,TIMESTAMP INTEGER,CAN_DELETE INTEGER,HISTORYFLAG INTEGER,ISSENDING INTEGER)");
		// 人物资料表
		db.execSQL("CREATE TABLE person_info(P_ID INTEGER primary key autoincrement,PERSON_ID INTEGER,NAME TEXT,NAME_SIGN TEXT,SEX INTEGER,AVATAR_DEFAULT INTEGER,AVATER_PATH TEXT,CHAT_BG_PATH TEXT,LOCATION_AREA TEXT,INTRODUCE TEXT,LANGUAGE_TYPE TEXT,TTS_TYPE INTEGER)");
		// 写入默认消息
		insertDefaultSpeechHistory(db);
		// 写入所有人物信息数据
		insertPersonsInfo(db);
	}

	/**
	 * Called when the stored version is lower than the helper's version 2. An install at version 1
	 * loses its speech_history table and every message in it, while person_info is not dropped
	 * here. onCreate then runs on the same database, so the CREATE statements and both seed
	 * methods run against whatever tables remain.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drop happens only for an upgrade that crosses from below 2 to 2 or later. For
		// example, oldVersion 1 with newVersion 2 passes the check, while any oldVersion of 2 or
		// more skips it.
		if (oldVersion < 2 && newVersion >= 2) {
			db.execSQL("drop table if exists speech_history");
		}
		// Runs whether or not the drop happened, rebuilding and reseeding through the same path as
		// a fresh install.
		onCreate(db);
	}

	/**
	 * 写入默认消息
	 * */
	private void insertDefaultSpeechHistory(SQLiteDatabase db) {
		// All seed messages are collected first and written in one loop afterwards. The insertion
		// order, and therefore the autoincrement _ID order, follows the order of the add calls
		// below rather than PERSON_ID order.
		List<ChatMessage> data = new ArrayList<ChatMessage>();
		// person 1
		ChatMessage chatMessageA = new ChatMessage();
		// Each message's PERSON_ID equals a PERSON_ID written by insertPersonsInfo, which is the
		// only tie between a seeded message and its character.
		chatMessageA.setPersonId(0L);
		// The text passes through MessageFormatter.format before storage, so SPEECH_CONTENT holds
		// the formatted result. The INTRODUCE values in insertPersonsInfo are stored without this
		// step.
		chatMessageA
				.setSpeechContent(MessageFormatter
						.format("大家好，我是小燕子，是个活泼开朗的小女孩。喜欢我的朋友，请马上和我聊天吧。"));
		chatMessageA.markAsHistory();
		// Each message reads the clock separately, so the fourteen TIMESTAMP values can differ by
		// a few milliseconds. They record when the database was built, not any real send time.
		chatMessageA.setTimestamp(System.currentTimeMillis());
		// CAN_DELETE is 1 for every seeded message.
		chatMessageA.setCanDelete(1);
		data.add(chatMessageA);
		// person 2
		ChatMessage chatMessageB = new ChatMessage();
		chatMessageB.setPersonId(1L);
		chatMessageB.setSpeechContent(MessageFormatter.format("我是超帅无敌，个性十足的小峰。"));
		chatMessageB.markAsHistory();
		chatMessageB.setTimestamp(System.currentTimeMillis());
		chatMessageB.setCanDelete(1);
		data.add(chatMessageB);
		// person 3
		ChatMessage chatMessageC = new ChatMessage();
		chatMessageC.setPersonId(2L);
		chatMessageC.setSpeechContent(MessageFormatter.format("大家好，我是淘气可爱的小美女楠楠。我的爱好可多啦，做游戏，下棋，跳舞，画画…"));
		chatMessageC.markAsHistory();
		chatMessageC.setTimestamp(System.currentTimeMillis());
		chatMessageC.setCanDelete(1);
		data.add(chatMessageC);
		// person 4
		ChatMessage chatMessageD = new ChatMessage();
		chatMessageD.setPersonId(3L);
		chatMessageD.setSpeechContent(MessageFormatter.format("我是东北妞晓倩，我想要一场不散场的友谊"));
		chatMessageD.markAsHistory();
		chatMessageD.setTimestamp(System.currentTimeMillis());
		chatMessageD.setCanDelete(1);
		data.add(chatMessageD);
		// person 5
		ChatMessage chatMessageE = new ChatMessage();
		chatMessageE.setPersonId(4L);
		chatMessageE.setSpeechContent(MessageFormatter
				.format("hi,大家好，我是蓉蓉，美丽,文静，善良的女生，现在在北京电影学院上学。"));
		chatMessageE.markAsHistory();
		chatMessageE.setTimestamp(System.currentTimeMillis());
		chatMessageE.setCanDelete(1);
		data.add(chatMessageE);
		// person 6
		ChatMessage chatMessageF = new ChatMessage();
		chatMessageF.setPersonId(5L);
		chatMessageF
				.setSpeechContent(MessageFormatter
						.format("Hello,大家好，我是John，来自美国，现在就读于北京体育大学，喜欢我的人快点和我交朋友吧。"));
		chatMessageF.markAsHistory();
		chatMessageF.setTimestamp(System.currentTimeMillis());
		chatMessageF.setCanDelete(1);
		data.add(chatMessageF);
		// person 7
		ChatMessage chatMessageG = new ChatMessage();
		chatMessageG.setPersonId(6L);
		chatMessageG
				.setSpeechContent(MessageFormatter
						.format("Hi,大家好，我是Catherine，来自浪漫的法国。现在在北京留学学习舞蹈。你喜欢我吗？"));
		chatMessageG.markAsHistory();
		chatMessageG.setTimestamp(System.currentTimeMillis());
		chatMessageG.setCanDelete(1);
		data.add(chatMessageG);
		// person 8
		ChatMessage chatMessageH = new ChatMessage();
		chatMessageH.setPersonId(7L);
		chatMessageH.setSpeechContent(MessageFormatter.format("我是晓琳，美丽可爱的我，爱旅游，爱交朋友，赶快和我一起聊天吧！"));
		chatMessageH.markAsHistory();
		chatMessageH.setTimestamp(System.currentTimeMillis());
		chatMessageH.setCanDelete(1);
		data.add(chatMessageH);
		// person 9
		ChatMessage chatMessageI = new ChatMessage();
		chatMessageI.setPersonId(8L);
		chatMessageI.setSpeechContent(MessageFormatter.format("大家好，我是小强，爱交朋友，赶快和我一起聊天吧！"));
		chatMessageI.markAsHistory();
		chatMessageI.setTimestamp(System.currentTimeMillis());
		chatMessageI.setCanDelete(1);
		data.add(chatMessageI);
		// person 10
		ChatMessage chatMessageJ = new ChatMessage();
		chatMessageJ.setPersonId(9L);
		chatMessageJ.setSpeechContent(MessageFormatter.format("我是小坤，爱交朋友的小帅哥。赶快和我一起聊起来吧！"));
		chatMessageJ.markAsHistory();
		chatMessageJ.setTimestamp(System.currentTimeMillis());
		chatMessageJ.setCanDelete(1);
		data.add(chatMessageJ);
		// person 11
		ChatMessage chatMessageK = new ChatMessage();
		// The eleventh message uses PERSON_ID 11 and the twelfth uses 10, so _ID order and
		// PERSON_ID order diverge here. A lookup by PERSON_ID is unaffected, but ordering by _ID
		// puts 11 before 10.
		chatMessageK.setPersonId(11L);
		chatMessageK
				.setSpeechContent(MessageFormatter
						.format("大家好，我是许多。我非常喜欢跳舞，有喜欢跳舞的女生，可以和我做舞伴哟。"));
		chatMessageK.markAsHistory();
		chatMessageK.setTimestamp(System.currentTimeMillis());
		chatMessageK.setCanDelete(1);
		data.add(chatMessageK);
		// person 12
		ChatMessage chatMessageL = new ChatMessage();
		chatMessageL.setPersonId(10L);
		chatMessageL.setSpeechContent(MessageFormatter.format("大家好，我是许久，许久的许，许久的许久！我希望我们可以做长久的朋友"));
		chatMessageL.markAsHistory();
		chatMessageL.setTimestamp(System.currentTimeMillis());
		chatMessageL.setCanDelete(1);
		data.add(chatMessageL);
		// person 13
		ChatMessage chatMessageM = new ChatMessage();
		chatMessageM.setPersonId(12L);
		chatMessageM.setSpeechContent(MessageFormatter
				.format("我是一只漂亮的唐老鸭，走路像跳舞。感觉我可爱的朋友，就和我聊天吧"));
		chatMessageM.markAsHistory();
		chatMessageM.setTimestamp(System.currentTimeMillis());
		chatMessageM.setCanDelete(1);
		data.add(chatMessageM);
		// person 14
		ChatMessage chatMessageN = new ChatMessage();
		chatMessageN.setPersonId(13L);
		chatMessageN.setSpeechContent(MessageFormatter
				.format("我是大龙，大家都叫我龙哥。帅气，爱拼，爱交朋友。各位美女，喜欢我，就和我聊天吧。"));
		chatMessageN.markAsHistory();
		// Here the CAN_DELETE and timestamp setters are called in the reverse order of the other
		// messages; they set independent values, so the resulting row has the same shape.
		chatMessageN.setCanDelete(1);
		chatMessageN.setTimestamp(System.currentTimeMillis());
		data.add(chatMessageN);
		// 循环写入数据
		for (ChatMessage message : data) {
			// Only five columns are filled. _ID is assigned by SQLite, and ISSENDING has no value
			// and no default clause, so seeded rows hold NULL there.
			ContentValues values = new ContentValues();
			values.put("SPEECH_CONTENT",
					message.getSpeechContent());
			values.put("PERSON_ID",
					message.getPersonId());
			values.put("HISTORYFLAG",
					message.getHistoryFlag());
			values.put("TIMESTAMP",
					message.getTimestamp());
			values.put("CAN_DELETE",
					message.getCanDelete());
			// Each row is a separate insert with a null nullColumnHack; the loop moves on to the
			// next message whatever the call returns.
			db.insert("speech_history", null, values);
		}

	}

	/**
	 * 写入默认人物信息数据数据
	 * */
	private void insertPersonsInfo(SQLiteDatabase db) {
		// Uses the same collect-then-write pattern: fifteen PersonData objects are built, then
		// written in list order.
		List<PersonData> data = new ArrayList<PersonData>();
		// person 1
		PersonData personMaster = new PersonData();
		// PERSON_ID 100 lies outside the 0 to 13 range used by the other profiles and the seed
		// messages, so this profile starts with no message row. Its signature and introduction are
		// prompt texts for the user to replace.
		personMaster.setPersonId(100L);
		personMaster.setName("大城小爱");
		// SEX is stored as the given integer. The seeded values are 0, 1, 2 and 3, and their
		// meaning is left to the code that reads the column.
		personMaster.setSex(1);
		personMaster.setNameSign("在这里赶快写上你的个性签名吧");
		personMaster.setLocationArea("中国");
		personMaster.setLanguageType("普通话");
		personMaster.setIntroduce("写上你的自我介绍吧，让大家更好的认识你");
		// AVATAR_DEFAULT stores the integer ID of a bundled drawable, the R.drawable constant
		// generated at build time, not a file path.
		personMaster.setAvatarDefault(R.drawable.speech_ambassador);
		// For PERSON_ID 0 to 13, TTS_TYPE equals the PERSON_ID; for example, the profile with
		// PERSON_ID 11 gets 11 and the one with 10 gets 10. Only PERSON_ID 100 departs from this,
		// sharing 7 with PERSON_ID 7.
		personMaster.setTtsType(7);
		data.add(personMaster);
		// person 2
		PersonData person0 = new PersonData();
		person0.setPersonId(0L);
		person0.setName("晓燕");
		person0.setSex(0);
		person0.setNameSign("因为爱过，所以慈悲；因为懂得，所以宽容。");
		person0.setLocationArea("中国");
		person0.setLanguageType("普通话");
		// This introduction matches the PERSON_ID 0 seed message only because the same literal is
		// written in both places, and the message copy is formatted while this one is not.
		// Profiles 7, 9 and 13 carry texts that differ from their messages.
		person0.setIntroduce("大家好，我是小燕子，是个活泼开朗的小女孩。喜欢我的朋友，请马上和我聊天吧。");
		person0.setAvatarDefault(R.drawable.person_avater_xiaoyan);
		person0.setTtsType(0);
		data.add(person0);
		// person 3
		PersonData person1 = new PersonData();
		person1.setPersonId(1L);
		person1.setName("小峰");
		person1.setSex(1);
		person1.setNameSign("前世五百次的回眸，可换得今生的一次擦肩。");
		person1.setLocationArea("中国");
		person1.setLanguageType("普通话");
		person1.setIntroduce("我是超帅无敌，个性十足的小峰。");
		person1.setAvatarDefault(R.drawable.person_avater_xiaofeng);
		person1.setTtsType(1);
		data.add(person1);
		// person 4
		PersonData person2 = new PersonData();
		person2.setPersonId(2L);
		person2.setName("楠楠");
		person2.setSex(2);
		person2.setNameSign("我想快快长大，周游世界。");
		person2.setLocationArea("中国");
		person2.setLanguageType("普通话");
		person2.setIntroduce("大家好，我是淘气可爱的小美女楠楠。我的爱好可多啦，做游戏，下棋，跳舞，画画…");
		person2.setAvatarDefault(R.drawable.person_avater_nannan);
		person2.setTtsType(2);
		data.add(person2);
		// person 5
		PersonData person3 = new PersonData();
		person3.setPersonId(3L);
		person3.setName("晓倩");
		person3.setSex(0);
		person3.setNameSign("情人的泪一滴就醉，多情的心一揉就碎，爱情这杯酒谁喝都得醉。");
		person3.setLocationArea("中国 沈阳");
		person3.setLanguageType("东北话");
		person3.setIntroduce("我是东北妞晓倩，我想要一场不散场的友谊");
		person3.setAvatarDefault(R.drawable.person_avater_xiaoqian);
		person3.setTtsType(3);
		data.add(person3);
		// person 6
		PersonData person4 = new PersonData();
		person4.setPersonId(4L);
		person4.setName("晓蓉");
		person4.setSex(0);
		person4.setNameSign("心绪比思维敏捷，语言比心绪理智 。");
		person4.setLocationArea("中国");
		person4.setLanguageType("普通话");
		person4.setIntroduce("hi,大家好，我是蓉蓉，美丽,文静，善良的女生，现在在北京电影学院上学。");
		person4.setAvatarDefault(R.drawable.person_avater_xiaorong);
		person4.setTtsType(4);
		data.add(person4);
		// person 7
		PersonData person5 = new PersonData();
		person5.setPersonId(5L);
		person5.setName("John");
		person5.setSex(1);
		person5.setNameSign("I love the young like a song.");
		person5.setLocationArea("中国 北京");
		person5.setLanguageType("普通话");
		person5.setIntroduce("Hello,大家好，我是John，来自美国，现在就读于北京体育大学，喜欢我的人快点和我交朋友吧。");
		person5.setAvatarDefault(R.drawable.person_avater_john);
		person5.setTtsType(5);
		data.add(person5);
		// person 8
		PersonData person6 = new PersonData();
		person6.setPersonId(6L);
		person6.setName("Catherine");
		person6.setSex(0);
		person6.setNameSign("Passionate love is a quenchless thirst.");
		person6.setLocationArea("中国 北京");
		person6.setLanguageType("普通话");
		person6.setIntroduce("Hi,大家好，我是Catherine，来自浪漫的法国。现在在北京留学学习舞蹈。你喜欢我吗？");
		person6.setAvatarDefault(R.drawable.person_avater_catherine);
		person6.setTtsType(6);
		data.add(person6);
		// person 9
		PersonData person7 = new PersonData();
		person7.setPersonId(7L);
		person7.setName("晓琳");
		person7.setSex(0);
		person7.setNameSign("我是中国人，性格活泼，温柔大方，是爱干净爱美丽的小女孩。");
		person7.setLocationArea("中国");
		person7.setLanguageType("普通话");
		person7.setIntroduce("大家好，我是晓琳，说标准的普通话，声音清脆动听。爱旅游，爱交朋友，赶快和我一起聊天吧！");
		person7.setAvatarDefault(R.drawable.person_avater_xiaolin);
		person7.setTtsType(7);
		data.add(person7);
		// person 10
		PersonData person8 = new PersonData();
		person8.setPersonId(8L);
		person8.setName("小强");
		person8.setSex(1);
		person8.setNameSign("很喜欢跟人你在一起的时光");
		person8.setLocationArea("中国 湖南");
		person8.setLanguageType("湖南话");
		person8.setIntroduce("大家好，我是小强，爱交朋友，赶快和我一起聊天吧！");
		person8.setAvatarDefault(R.drawable.person_avater_xiaoqiang);
		person8.setTtsType(8);
		data.add(person8);
		// person 11
		PersonData person9 = new PersonData();
		person9.setPersonId(9L);
		person9.setName("小坤");
		person9.setSex(1);
		person9.setNameSign("过了爱做梦的年纪，轰轰烈烈不如平静。");
		person9.setLocationArea("中国 河南");
		person9.setLanguageType("河南话");
		person9.setIntroduce("大家好，我是小坤，爱交朋友，赶快和我一起聊天吧！");
		person9.setAvatarDefault(R.drawable.person_avater_xiaokun);
		person9.setTtsType(9);
		data.add(person9);
		// person 12
		PersonData person10 = new PersonData();
		// As with the messages, PERSON_ID 11 is added before PERSON_ID 10, so P_ID order departs
		// from PERSON_ID order at this point.
		person10.setPersonId(11L);
		person10.setName("许多");
		person10.setSex(1);
		person10.setNameSign("不拼-不搏-人生白活，不苦-不累-生活无味。");
		person10.setLocationArea("中国");
		person10.setLanguageType("普通话");
		person10.setIntroduce("大家好，我是许多。我非常喜欢跳舞，有喜欢跳舞的女生，可以和我做舞伴哟。");
		person10.setAvatarDefault(R.drawable.person_avater_xuduo);
		person10.setTtsType(11);
		data.add(person10);
		// person 13
		PersonData person11 = new PersonData();
		person11.setPersonId(10L);
		person11.setName("许久");
		person11.setSex(1);
		person11.setNameSign("人生三为：和为贵，善为本，诚为先。");
		person11.setLocationArea("中国");
		person11.setLanguageType("普通话");
		person11.setIntroduce("大家好，我是许久，许久的许，许久的许久！我希望我们可以做长久的朋友");
		person11.setAvatarDefault(R.drawable.person_avater_xujiu);
		person11.setTtsType(10);
		data.add(person11);
		// person 14
		PersonData person12 = new PersonData();
		person12.setPersonId(12L);
		person12.setName("唐老鸭");
		person12.setSex(3);
		person12.setNameSign("虽然我走路慢，可是我思路清晰，反应可不慢哟。");
		person12.setLocationArea("中国");
		person12.setLanguageType("普通话");
		person12.setIntroduce("我是一只漂亮的唐老鸭，走路像跳舞。感觉我可爱的朋友，就和我聊天吧");
		person12.setAvatarDefault(R.drawable.person_avater_duck);
		person12.setTtsType(12);
		data.add(person12);
		// person 15
		PersonData person13 = new PersonData();
		person13.setPersonId(13L);
		person13.setName("大龙");
		person13.setSex(1);
		person13.setNameSign("我是广东人，大家都叫我龙哥。我是个爱打网游，爱请客，爱交朋友的男生。");
		// LOCATION_AREA strings are stored exactly as written, including the run of spaces here,
		// because nothing trims them before insert.
		person13.setLocationArea("中国   广东");
		person13.setLanguageType("粤语");
		person13.setIntroduce("大家好，我是大龙，在深圳开了一家外贸公司。信奉人生格言就是，天生我材必有用,千金散尽还复来。各位美女，喜欢我，就和我聊天吧。");
		person13.setAvatarDefault(R.drawable.person_avater_dalong);
		person13.setTtsType(13);
		data.add(person13);

		// 循环写入数据

		for (PersonData person : data) {
			// Nine columns are filled. P_ID comes from autoincrement, and AVATER_PATH and
			// CHAT_BG_PATH get no value, so they hold NULL.
			ContentValues values = new ContentValues();
			values.put("PERSON_ID",
					person.getPersonId());
			values.put("NAME", person.getName());
			values.put("NAME_SIGN",
					person.getNameSign());
			values.put("SEX", person.getSex());
			values.put("AVATAR_DEFAULT",
					person.getAvatarDefault());
			values.put("LOCATION_AREA",
					person.getLocationArea());
			values.put("INTRODUCE",
					person.getIntroduce());
			values.put("LANGUAGE_TYPE",
					person.getLanguageType());
			values.put("TTS_TYPE",
					person.getTtsType());
			// Rows are inserted one call at a time inside the transaction SQLiteOpenHelper opened
			// around onCreate, so all the seeded rows commit together when onCreate returns
			// normally.
			db.insert("person_info", null, values);
		}

	}
}
