/*
 * Handles phone state changes while the incoming-call preference (default on) is set, and shares
 * static fields with ReadService. Ringing marks a call, saves the ringer mode once, silences the
 * ringer, sets callHandled and speaks an announcement with the call voice type (default 1). Idle
 * clears the call flag, restores and forgets the saved mode, and stops speech. Off-hook only marks
 * the call, so the ringer stays silent from ringing until idle, including while the call is
 * answered.
 */
package com.apps.read.client.service;

import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.common.util.PreferenceUtils;
import com.apps.read.client.tts.MessageSender;
import com.apps.read.client.helper.CallSoundHelper;
import com.apps.read.client.info.MessageInfo;

/**
 * Silences the ringer while a call rings and speaks an announcement instead, then restores the
 * ringer mode from before the ringing and stops speech when the line goes idle.
 */
public final class CallStateListener extends PhoneStateListener
{
	/**
	 * ReadService creates this listener in onCreate after assigning audioManager, so the manager
	 * is in place before any state arrives.
	 */
	final ReadService readService;
	public CallStateListener(ReadService readService)
    {
       this.readService = readService;
    }
    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        
        boolean isSwitchCall = PreferenceUtils.getBoolean("SWITCH_COMMING_CALL",
				true);
        int callTTS = PreferenceUtils.getInt("LANGUAGE_CALL_TYPE", 1);
        if (isSwitchCall) { 
            switch (state) {
            //电话等待接听
            case TelephonyManager.CALL_STATE_RINGING:
            	Log.d("ReadService", "CALL_STATE_RINGING 铃声响起");
            	ReadService.inCall = true;
            	// Saving only while the value is negative stops a second ringing event from
            	// overwriting the user's mode with the silent mode set just below.
            	if (ReadService.ringerMode < 0) {
            		ReadService.ringerMode = this.readService.audioManager.getRingerMode();
            	}
            	// 电话响起来处理逻辑
            	this.readService.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);// 静音模式
            	Log.d("ReadService", "switchCall =" + isSwitchCall);
            	if (isSwitchCall) { 
            		ReadService.callHandled = 1;
                	CallSoundHelper.onIncomingCall();
                	MessageInfo callMessage = new MessageInfo();
        			callMessage.ttsType = callTTS;
        			callMessage.text = "来电话了,来电话了,来电话了,来电话了来电话了";
        			
        			MessageSender.getInstance().speak(callMessage, null);
            	} 
				
                break;
            //电话挂机
            case TelephonyManager.CALL_STATE_IDLE:
            	Log.d("ReadService", "CALL_STATE_IDLE 待机");
            	ReadService.inCall = false;
            	 // 电话挂机逻辑
            	if (ReadService.ringerMode >= 0) {
            		this.readService.audioManager.setRingerMode(ReadService.ringerMode);
            		ReadService.ringerMode = -1;
            	}
            	// This ends the announcement if the caller hangs up while it is still being
            	// spoken.
            	MessageSender.getInstance().stop();
                break;
            //电话接听
            case TelephonyManager.CALL_STATE_OFFHOOK:
            	Log.d("ReadService", "CALL_STATE_OFFHOOK");
            	ReadService.inCall = true;
            	 // 来电接起电话逻辑
                break;
            }     
        }
    }
}
