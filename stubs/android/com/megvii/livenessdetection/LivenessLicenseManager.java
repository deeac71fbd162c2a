// 替代品：Face++ SDK 的活体检测授权（授权服务器不可用：总是拒绝）
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    // 没有授权：0 表示授权无效
    public long checkCachedLicense() {
        // Fixed here, whatever license is cached. The SDK's manager checks its stored license
        // instead.
        return 0;
    }
}
