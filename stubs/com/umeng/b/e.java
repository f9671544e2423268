// Stand-in for the Umeng update SDK's result listener.
package com.umeng.b;

public interface e {
	void a(int status);
}
