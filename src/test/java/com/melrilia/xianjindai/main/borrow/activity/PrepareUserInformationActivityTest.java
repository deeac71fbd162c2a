/*
 * Tests the ID-card photo step. photo stands in for the camera app: it clicks an image view,
 * checks the capture intent and its request code, writes the bytes into the activity's external
 * files dir under idcard, and returns RESULT_OK with no data. The test seeds the server's idCards
 * record for the member, submits once with no photos and once with a bad back photo, then follows
 * the forwarded intent into PersonalDataWriteActivity. There it checks that the name comes from
 * the server's card record.
 */
package com.melrilia.xianjindai.main.borrow.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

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

    // 作业 10：拍身份证正反面（测试代替相机应用写照片），照片本身上传（不是图片时显示服务器的提示），
    // 之后带着借款信息进入资料填写，表里是服务器从身份证读出的姓名和户籍地址
    @Test
    public void photosUploadThenPersonalDataOpens() throws Exception {
        addMember("13800000001", "123456", "t1");
        add("idCards", "{phone:'13800000001',realName:'张三',idCard:'110101199001011234',censusAddress:'北京市东城区东华门街道1号'}");
        startServer();
        PrepareUserInformationActivity a = start(PrepareUserInformationActivity.class, new Intent()
                .putExtra("borrow_id", "").putExtra("money", "3000.0").putExtra("day", "21"));
        a.findViewById(R.id.bt_prepare_commit).performClick();
        // Before any photo is taken, commit only shows a toast and starts nothing.
        assertEquals("请先拍摄身份证正反面", ShadowToast.getTextOfLatestToast());

        photo(a, R.id.iv_card_front, 201, "front.jpg", PersonalDataWriteActivityTest.jpeg());
        // Text bytes stand in for the back photo, so the upload is refused and the server's
        // message is shown.
        photo(a, R.id.iv_card_back, 202, "back.jpg", "not a picture".getBytes());
        a.findViewById(R.id.bt_prepare_commit).performClick();
        waitToast("请上传身份证正反面照片");

        // Writing the same file name again replaces the bad back photo with a valid JPEG.
        photo(a, R.id.iv_card_back, 202, "back.jpg", PersonalDataWriteActivityTest.jpeg());
        a.findViewById(R.id.bt_prepare_commit).performClick();
        Intent next = waitStarted(a, PersonalDataWriteActivity.class);
        // The borrow id, money and day extras are forwarded unchanged.
        assertEquals("", next.getStringExtra("borrow_id"));
        assertEquals("3000.0", next.getStringExtra("money"));
        assertEquals("21", next.getStringExtra("day"));
        assertTrue(a.isFinishing());
        // Starts the form from the forwarded intent to check that it loads the card data.
        PersonalDataWriteActivity form = start(PersonalDataWriteActivity.class, next);
        waitFor(() -> ((TextView) form.findViewById(R.id.et_census_address)).length() > 0);
        assertEquals("张三", ((TextView) form.findViewById(R.id.et_real_name)).getText().toString());
    }

    /**
     * The front photo uses request code 201 and the back photo 202. The result carries no data, so
     * the activity can only find the photo through the file written here.
     */
    private void photo(Activity a, int view, int requestCode, String name, byte[] picture) throws Exception {
        a.findViewById(view).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(requestCode, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // The file name must match the one the activity reads back for that request.
        Files.write(new File(a.getExternalFilesDir("idcard"), name).toPath(), picture);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
