/*
 * Plain mutable bean over the row's columns; getHistoryFlag has no setter, so the flag starts at 0
 * and only markAsHistory changes it, to 1.
 */
package com.apps.read.client.info;

/**
 * One row of speech_history. In the chat list it also carries the person it belongs to, with the
 * latest message or no content.
 */
public final class ChatMessage {
	/**
	 * Row id of this message, separate from personId, which links the message to a PersonData row.
	 */
	private long id;
	private long personId;
	private String speechContent;
	private long timestamp;
	private int canDelete;
	private int historyFlag;
	/**
	 * Null unless the object stands for a chat-list entry; nothing here fills it from personId, so
	 * callers must set the two together.
	 */
	private PersonData person;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getPersonId() {
		return personId;
	}

	public void setPersonId(long personId) {
		this.personId = personId;
	}

	public String getSpeechContent() {
		return speechContent;
	}

	public void setSpeechContent(String speechContent) {
		this.speechContent = speechContent;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getCanDelete() {
		return canDelete;
	}

	public void setCanDelete(int canDelete) {
		this.canDelete = canDelete;
	}

	public int getHistoryFlag() {
		return historyFlag;
	}

	/**
	 * Marks a message that was there before the user's own chat.
	 */
	public void markAsHistory() {
		historyFlag = 1;
	}

	public PersonData getPerson() {
		return person;
	}

	public void setPerson(PersonData person) {
		this.person = person;
	}
}
