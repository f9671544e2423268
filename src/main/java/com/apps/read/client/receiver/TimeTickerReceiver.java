/*
 * Announces the time aloud when a broadcast arrives, which ReadService arranges once a minute. It
 * does so when the clock preference (default on) is set and the hour is 8 through 22. At minute 30
 * the text gives the hour with a half-hour word, and at minute 0 with an on-the-hour word. The
 * text goes to MessageSender with the preferred clock voice type.
 */
package com.apps.read.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.common.util.PreferenceUtils;
import com.apps.read.client.tts.MessageSender;
import com.apps.read.client.info.MessageInfo;

import java.util.Calendar;

public class TimeTickerReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		boolean isSwitchClock = PreferenceUtils.getBoolean("SWITCH_CLOCK",
				true);
		if (!isSwitchClock)
		{
			return;
		}
		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int min = now.get(Calendar.MINUTE);

		// Because both bounds are strict, 7:30 and 23:00 fall outside this range and nothing is
		// spoken.
		if (hour > 7 && hour < 23)
		{
			String message = null;
			if (min == 30)
			{
				message = "现在时刻，" + hour + "点半";

			} else if (min == 0)
			{
				message = "现在时刻，" + hour + "点整";
			}

			MessageInfo clockMessage = new MessageInfo();
			// The voice type is 0 when the preference has never been stored.
			int clockTTS = PreferenceUtils.getInt("LANGUAGE_CLOCK_TYPE",
					0);
			clockMessage.ttsType = clockTTS;
			clockMessage.text = message;
			MessageSender.getInstance().speak(clockMessage, null);
		}

		Log.d("TimeTickerReceiver", "hour=" + hour + "   min=" + min);
	}
}
