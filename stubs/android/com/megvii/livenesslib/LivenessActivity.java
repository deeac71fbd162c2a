// 替代品：Face++ SDK 的活体检测界面（需要授权与摄像头人脸设备；无授权不能通过：不返回图片）
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ends at once with RESULT_CANCELED and no data. The SDK's screen runs the camera liveness
        // check first.
        setResult(RESULT_CANCELED);
        finish();
    }
}
