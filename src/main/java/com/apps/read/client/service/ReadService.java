/*
 * Keeps the two spoken announcements running in the background. onCreate subscribes a
 * CallStateListener to call-state changes, and each start command registers the minute-tick
 * receiver for clock announcements. Static fields hold the call flags and the saved ringer mode,
 * which the listener reads and writes. START_STICKY asks the system to recreate the service after
 * it is killed, and onDestroy unregisters both listeners and then starts the service again.
 */
package com.apps.read.client.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.apps.read.client.receiver.TimeTickerReceiver;

public class ReadService extends Service
{
	/**
	 * A single static instance is used so that onDestroy unregisters the same object that
	 * onStartCommand registered.
	 */
	private static final BroadcastReceiver timeTickerReceiver = new TimeTickerReceiver();
	AudioManager audioManager;
	static boolean inCall = false;
	static int callHandled = 0;
	/** The ringer mode from before the ringing that CallStateListener silenced, or -1. */
	static int ringerMode = -1;
	private CallStateListener callStateListener;
	private static int lastState = 0;
	private static String lastText = null;
	public static void startReadService(Context context)
	{
		Intent intent = new Intent(context, ReadService.class);
		context.startService(intent);
	}

	@Override
	public IBinder onBind(Intent arg0)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
		
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		callStateListener = new CallStateListener(this);
		tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(timeTickerReceiver);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener,
				PhoneStateListener.LISTEN_NONE);
		Intent intent = new Intent(this, ReadService.class);
		startService(intent);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// ACTION_TIME_TICK is delivered once a minute, and only to receivers registered at
		// runtime, so it is registered here rather than in the manifest.
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		registerReceiver(timeTickerReceiver, filter);
		return Service.START_STICKY;
	}
}
