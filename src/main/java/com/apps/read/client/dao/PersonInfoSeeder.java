package com.apps.read.client.dao;

public final class PersonInfoSeeder {

	private static final PersonInfoSeeder INSTANCE = new PersonInfoSeeder();

	public static PersonInfoSeeder getInstance() {
		return INSTANCE;
	}
}
