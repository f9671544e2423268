// Stand-in for the speech engine's client callback interface (iFlytek speech SDK, not available here).
package com.iflytek.business.speech;

import android.os.IInterface;

public interface ITtsListener extends IInterface {
	void onPlayBeginCallBack();

	void onProgressCallBack(int percent);

	void onInterruptedCallback();

	void onPlayCompletedCallBack(int errorCode);
}
