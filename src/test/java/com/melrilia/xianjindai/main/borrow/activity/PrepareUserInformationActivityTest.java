package com.melrilia.xianjindai.main.borrow.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrepareUserInformationActivityTest extends ServerTestBase {

    // 作业 10：拍身份证正反面（测试代替相机应用写照片），上传后带着借款信息进入资料填写
    @Test
    public void photosUploadThenPersonalDataOpens() throws Exception {
        addMember("13800000001", "123456", "t1");
        startServer();
        PrepareUserInformationActivity a = start(PrepareUserInformationActivity.class, new Intent()
                .putExtra("borrow_id", "").putExtra("money", "3000.0").putExtra("day", "21"));
        a.findViewById(R.id.bt_prepare_commit).performClick();
        assertEquals("请先拍摄身份证正反面", ShadowToast.getTextOfLatestToast());

        photo(a, R.id.iv_card_front, 201, "front.jpg");
        photo(a, R.id.iv_card_back, 202, "back.jpg");
        a.findViewById(R.id.bt_prepare_commit).performClick();
        Intent next = waitStarted(a, PersonalDataWriteActivity.class);
        assertEquals("", next.getStringExtra("borrow_id"));
        assertEquals("3000.0", next.getStringExtra("money"));
        assertEquals("21", next.getStringExtra("day"));
        assertTrue(a.isFinishing());
    }

    private void photo(Activity a, int view, int requestCode, String name) throws Exception {
        a.findViewById(view).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(requestCode, shadowOf(a).getNextStartedActivityForResult().requestCode);
        Files.write(new File(a.getExternalFilesDir("idcard"), name).toPath(), PersonalDataWriteActivityTest.jpeg());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
