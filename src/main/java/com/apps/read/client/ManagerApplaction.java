/*
 * Application subclass that keeps itself in a static field on creation, so other classes can reach
 * a Context, and starts the read service at launch.
 */
package com.apps.read.client;

import android.app.Application;
import android.content.Intent;

import com.apps.read.client.service.ReadService;

/**
 * 应用对象
 * <p>
 * 启动朗读服务，并为没有Activity的地方提供Context
 */
public class ManagerApplaction extends Application {

	private static ManagerApplaction instance;

	public static ManagerApplaction getInstance() {
		return instance;
	}

	/**
	 * Started from the application, not an activity, so the intent carries NEW_TASK.
	 */
	public static void openActivity(Class<?> activityClass) {
		Intent intent = new Intent(instance, activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		instance.startActivity(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Until this line runs, getInstance returns null and openActivity fails; the instance is
		// set before the service starts.
		instance = this;
		ReadService.startReadService(this);
	}
}
