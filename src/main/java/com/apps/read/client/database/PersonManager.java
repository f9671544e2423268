/*
 * Data access for the person_info and speech_history tables through one DatabaseHelper bound to
 * the application context. getChatList pairs each person with their newest message, getMessages
 * lists one person's history, and the add, delete and update methods write rows by row id or
 * person id. Every query opens and closes its own cursor. The shared instance can only be built
 * after the application has been created, because the constructor reads
 * ManagerApplaction.getInstance().
 */
package com.apps.read.client.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.info.PersonData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes people and their messages in sh.db.
 */
public final class PersonManager {

	private static PersonManager instance;

	/**
	 * Created once in the private constructor; each method asks it for a readable or writable
	 * database on every call.
	 */
	private final DatabaseHelper helper;

	private PersonManager() {
		helper = new DatabaseHelper(ManagerApplaction.getInstance());
	}

	/**
	 * Synchronized so that two threads making the first call at the same moment cannot build two
	 * helpers.
	 */
	public static synchronized PersonManager getInstance() {
		if (instance == null) {
			instance = new PersonManager();
		}
		return instance;
	}

	/**
	 * One entry per person in P_ID order, carrying the person and its latest message, if any.
	 */
	public List<ChatMessage> getChatList() {
		List<ChatMessage> list = new ArrayList<ChatMessage>();
		// Persons come back in P_ID order, which sets the order of the chat list.
		Cursor cursor = helper.getReadableDatabase().query("person_info", null, null, null, null,
				null, "P_ID");
		while (cursor.moveToNext()) {
			PersonData person = readPerson(cursor);
			// Loads the person's whole history only to take its last element, one query per
			// person.
			List<ChatMessage> messages = getMessages(person.getPersonId());
			// A person with no messages gets an empty ChatMessage, so every person appears in the
			// list; the person id and the person are then set on whichever object was chosen.
			ChatMessage chat = messages.isEmpty() ? new ChatMessage()
					: messages.get(messages.size() - 1);
			chat.setPersonId(person.getPersonId());
			chat.setPerson(person);
			list.add(chat);
		}
		cursor.close();
		return list;
	}

	/**
	 * The person's messages, oldest first.
	 */
	public List<ChatMessage> getMessages(long personId) {
		List<ChatMessage> list = new ArrayList<ChatMessage>();
		// The person id is bound as a selection argument; rows sort by TIMESTAMP, with _ID
		// breaking ties between messages saved in the same millisecond, so the last element is the
		// newest.
		Cursor cursor = helper.getReadableDatabase().query("speech_history", null,
				"PERSON_ID=?", new String[] { String.valueOf(personId) }, null, null,
				"TIMESTAMP,_ID");
		while (cursor.moveToNext()) {
			ChatMessage message = new ChatMessage();
			// Columns are looked up by name, and a column missing from the table makes the getter
			// call fail.
			message.setId(cursor.getLong(cursor.getColumnIndex("_ID")));
			message.setPersonId(cursor.getLong(cursor.getColumnIndex("PERSON_ID")));
			message.setSpeechContent(cursor.getString(cursor.getColumnIndex("SPEECH_CONTENT")));
			message.setTimestamp(cursor.getLong(cursor.getColumnIndex("TIMESTAMP")));
			message.setCanDelete(cursor.getInt(cursor.getColumnIndex("CAN_DELETE")));
			list.add(message);
		}
		cursor.close();
		return list;
	}

	public long addMessage(long personId, String content) {
		ContentValues values = new ContentValues();
		values.put("PERSON_ID", personId);
		values.put("SPEECH_CONTENT", content);
		// Timestamps are wall-clock milliseconds, the value getMessages sorts on.
		values.put("TIMESTAMP", System.currentTimeMillis());
		// Every added message is marked deletable and gets HISTORYFLAG 0.
		values.put("CAN_DELETE", 1);
		values.put("HISTORYFLAG", 0);
		// Returns the new row id, or -1 if the insert failed.
		return helper.getWritableDatabase().insert("speech_history", null, values);
	}

	public void deleteMessage(long id) {
		// Removes one message by its row id, while deleteMessages below clears a person's whole
		// history.
		helper.getWritableDatabase().delete("speech_history", "_ID=?",
				new String[] { String.valueOf(id) });
	}

	public void deleteMessages(long personId) {
		helper.getWritableDatabase().delete("speech_history", "PERSON_ID=?",
				new String[] { String.valueOf(personId) });
	}

	public PersonData getPerson(long personId) {
		// Returns null when no row matches, and if several rows share the person id, the one with
		// the lowest P_ID is used.
		Cursor cursor = helper.getReadableDatabase().query("person_info", null, "PERSON_ID=?",
				new String[] { String.valueOf(personId) }, null, null, "P_ID");
		PersonData person = cursor.moveToFirst() ? readPerson(cursor) : null;
		cursor.close();
		return person;
	}

	public void updatePerson(PersonData person) {
		ContentValues values = new ContentValues();
		values.put("NAME", person.getName());
		values.put("NAME_SIGN", person.getNameSign());
		values.put("SEX", person.getSex());
		values.put("AVATAR_DEFAULT", person.getAvatarDefault());
		values.put("AVATER_PATH", person.getAvatarPath());
		values.put("CHAT_BG_PATH", person.getChatBgPath());
		values.put("LOCATION_AREA", person.getLocationArea());
		values.put("INTRODUCE", person.getIntroduce());
		values.put("LANGUAGE_TYPE", person.getLanguageType());
		values.put("TTS_TYPE", person.getTtsType());
		// Overwrites every listed column of the matching rows; PERSON_ID only selects the rows and
		// is never changed.
		helper.getWritableDatabase().update("person_info", values, "PERSON_ID=?",
				new String[] { String.valueOf(person.getPersonId()) });
	}

	/**
	 * Reads the row the cursor is on, and the caller must position the cursor first and close it
	 * afterwards.
	 */
	private static PersonData readPerson(Cursor cursor) {
		PersonData person = new PersonData();
		person.setPersonId(cursor.getLong(cursor.getColumnIndex("PERSON_ID")));
		person.setName(cursor.getString(cursor.getColumnIndex("NAME")));
		person.setNameSign(cursor.getString(cursor.getColumnIndex("NAME_SIGN")));
		person.setSex(cursor.getInt(cursor.getColumnIndex("SEX")));
		person.setAvatarDefault(cursor.getInt(cursor.getColumnIndex("AVATAR_DEFAULT")));
		person.setAvatarPath(cursor.getString(cursor.getColumnIndex("AVATER_PATH")));
		person.setChatBgPath(cursor.getString(cursor.getColumnIndex("CHAT_BG_PATH")));
		person.setLocationArea(cursor.getString(cursor.getColumnIndex("LOCATION_AREA")));
		person.setIntroduce(cursor.getString(cursor.getColumnIndex("INTRODUCE")));
		person.setLanguageType(cursor.getString(cursor.getColumnIndex("LANGUAGE_TYPE")));
		person.setTtsType(cursor.getInt(cursor.getColumnIndex("TTS_TYPE")));
		return person;
	}
}
