/*
 * Result callback for the update check started by the about screen, which turns an int code into a
 * toast: 1 shows the already-latest-version message, 3 asks the user to turn on the network, and
 * any other code shows nothing.
 */
package com.android.common.ui.activity;

import com.android.common.util.ToastUtil;
import com.umeng.b.e;

/**
 * 升级监听器
 */
final class UpdateResultListener implements e {
    
    /**
     * 关于界面
     */
    final AppAboutActivity activity;

    /**
     * 构造函数
     * 
     * @param activity 关于界面
     */
    UpdateResultListener(AppAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int pResult) {
        switch (pResult) {
        case 1:
            // 没有新版本
            ToastUtil.show("已是最新版本");
            break;
        case 3:
            ToastUtil.show("请打开网络");
            break;

        }
    }
}
