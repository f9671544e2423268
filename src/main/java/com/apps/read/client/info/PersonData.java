/*
 * Mutable bean mirroring one person's columns; it holds no logic, so every rule about which fields
 * are set lives with the code that reads and writes the rows.
 */
package com.apps.read.client.info;

/**
 * One row of person_info.
 */
public final class PersonData {
	private long personId;
	private String name;
	private String nameSign;
	private int sex;
	/**
	 * A drawable resource id for the built-in avatar, e.g. R.drawable.speech_ambassador for seeded
	 * person 100, whose avatarPath is null.
	 */
	private int avatarDefault;
	/**
	 * Path of a custom avatar file; BackgroundLoader.loadDrawable(path, context, defaultResId)
	 * takes such a path and falls back to a resource id when it is empty or cannot be decoded.
	 */
	private String avatarPath;
	private String chatBgPath;
	private String locationArea;
	private String introduce;
	private String languageType;
	/**
	 * The engine voice number for this person, e.g. 12 for the seeded 唐老鸭; the same kind of int
	 * that MessageInfo.ttsType carries.
	 */
	private int ttsType;

	public long getPersonId() {
		return personId;
	}

	public void setPersonId(long personId) {
		this.personId = personId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameSign() {
		return nameSign;
	}

	public void setNameSign(String nameSign) {
		this.nameSign = nameSign;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getAvatarDefault() {
		return avatarDefault;
	}

	public void setAvatarDefault(int avatarDefault) {
		this.avatarDefault = avatarDefault;
	}

	public String getAvatarPath() {
		return avatarPath;
	}

	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

	public String getChatBgPath() {
		return chatBgPath;
	}

	public void setChatBgPath(String chatBgPath) {
		this.chatBgPath = chatBgPath;
	}

	public String getLocationArea() {
		return locationArea;
	}

	public void setLocationArea(String locationArea) {
		this.locationArea = locationArea;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getLanguageType() {
		return languageType;
	}

	public void setLanguageType(String languageType) {
		this.languageType = languageType;
	}

	public int getTtsType() {
		return ttsType;
	}

	public void setTtsType(int ttsType) {
		this.ttsType = ttsType;
	}
}
