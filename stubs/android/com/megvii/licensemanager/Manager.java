// 替代品：Face++ SDK 的联网授权管理（授权服务器不可用：取不到任何授权）
package com.megvii.licensemanager;

import android.content.Context;

public class Manager {

    public Manager(Context context) {
    }

    /**
     * Ignores the manager passed in. The SDK keeps it and hands fetched licenses to it.
     */
    public void registerLicenseManager(Object licenseManager) {
    }

    // 授权服务器不可用，什么也取不到
    public void takeLicenseFromNetwork(String uuid) {
    }
}
