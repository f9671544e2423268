// Stand-in for the Umeng feedback SDK's reply-notice style.
package com.umeng.fb;

public enum a_2 {
	AlertDialog
}
