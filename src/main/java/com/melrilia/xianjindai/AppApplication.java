/*
 * Application entry point that sets up the SharedManager and ToastUtils helpers with the
 * application context before any activity runs, and holds the global isActive flag.
 */
package com.melrilia.xianjindai;

import android.app.Application;

import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;

public class AppApplication extends Application {

    // 手势密码已设置并生效（DrawLockGestureActivity 设置完成后置为 true）
    public static boolean isActive;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedManager.init(this);
        ToastUtils.init(this);
    }
}
