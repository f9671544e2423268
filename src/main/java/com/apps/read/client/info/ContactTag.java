/*
 * Plain pair with public mutable fields; AdPageBuilder shows title on a cell and stores the whole
 * tag as that cell's view tag.
 */
package com.apps.read.client.info;

/**
 * A chat shortcut: its title and the text it sends.
 */
public final class ContactTag {
	public String title;
	public String text;

	public ContactTag(String title, String text) {
		this.title = title;
		this.text = text;
	}
}
