/*
 * Identity check screen: tapping either card image opens the camera with a FileProvider URI to a
 * fixed file, and onActivityResult shows a reduced preview and records that side as taken. The
 * submit button uploads both files with the token and borrow id. On success it passes borrow_id,
 * money and day to PersonalDataWriteActivity and finishes; an expired login sends the user to
 * LoginActivity. The activity is its own OnClickListener, so one onClick handles the back arrow,
 * both images and submit by view id.
 */
package com.melrilia.xianjindai.main.borrow.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.base.BaseModel;
import com.melrilia.xianjindai.request.Constants;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.utils.JsonUtil;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

/**
 * 身份认证：拍摄身份证正反面并上传，成功后进入资料填写
 */
public class PrepareUserInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request codes also mark the side: photoFile and onActivityResult choose front or back by
     * comparing with FRONT_REQUEST_CODE.
     */
    private static final int FRONT_REQUEST_CODE = 201;
    private static final int BACK_REQUEST_CODE = 202;
    private ImageView ivCardFront;
    private ImageView ivCardBack;
    /**
     * These stay null until the camera returns RESULT_OK for that side, and commitData refuses to
     * upload while either one is null.
     */
    private File frontFile;
    private File backFile;

    @Override
    protected int initLayout() {
        return R.layout.activity_prepare_user_information;
    }

    @Override
    protected void initToolBar() {
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("身份认证");
        ImageView ivBackToolbar = (ImageView) findViewById(R.id.iv_back_toolbar);
        ivBackToolbar.setVisibility(View.VISIBLE);
        ivBackToolbar.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ivCardFront = (ImageView) findViewById(R.id.iv_card_front);
        ivCardBack = (ImageView) findViewById(R.id.iv_card_back);
    }

    @Override
    protected void initEvent() {
        ivCardFront.setOnClickListener(this);
        ivCardBack.setOnClickListener(this);
        findViewById(R.id.bt_prepare_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.iv_card_front:
                takePhoto(FRONT_REQUEST_CODE);
                break;
            case R.id.iv_card_back:
                takePhoto(BACK_REQUEST_CODE);
                break;
            case R.id.bt_prepare_commit:
                commitData();
                break;
        }
    }

    /**
     * Example: code 201 gives the app's external files dir + "idcard/front.jpg", and any other
     * code gives back.jpg; retaking a side overwrites the same file.
     */
    private File photoFile(int requestCode) {
        return new File(getExternalFilesDir("idcard"), requestCode == FRONT_REQUEST_CODE ? "front.jpg" : "back.jpg");
    }

    //调用相机拍照，照片存到 photoFile
    private void takePhoto(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority has to match the FileProvider declared for this package; the content URI
        // lets the camera app write into app-specific storage.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile(requestCode));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app write the photo to that URI for this request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the earlier file field unchanged, so a previous photo of that
        // side still counts.
        if (resultCode == RESULT_OK && (requestCode == FRONT_REQUEST_CODE || requestCode == BACK_REQUEST_CODE)) {
            File file = photoFile(requestCode);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes at a quarter of the width and height, one sixteenth of the
            // pixels, which keeps full-size camera photos from using too much memory for a
            // preview.
            options.inSampleSize = 4;
            if (requestCode == FRONT_REQUEST_CODE) {
                frontFile = file;
                ivCardFront.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
            } else {
                backFile = file;
                ivCardBack.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
            }
        }
    }

    private void commitData() {
        if (frontFile == null || backFile == null) {
            ToastUtils.showToast("请先拍摄身份证正反面");
            return;
        }
        //照片本身作为文件上传，与 PersonalDataWriteActivity.checkFace4Server 的人脸照片一样
        RequestParams params = new RequestParams();
        params.put("token", SharedManager.getInstance(this).getToken());
        // borrow_id comes from the starting intent and is passed on unchanged to the next screen
        // after success.
        params.put("borrowId", getIntent().getStringExtra("borrow_id"));
        try {
            params.put("frontCardImg", frontFile);
            params.put("backCardImg", backFile);
        } catch (FileNotFoundException e) {
            ToastUtils.showToast("请先拍摄身份证正反面");
            return;
        }
        // Every branch of both callbacks closes this dialog first.
        PromptManager.showLoadingDialog(this);
        new AsyncHttpClient().post(RestManager.getBaseUrl() + "borrowImg/uploadmemberIdCardsImg", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                PromptManager.closeLoadingDialog();
                BaseModel body = JsonUtil.parseJsonToBean(new String(responseByte), BaseModel.class);
                // A null result from JsonUtil is shown as a system error.
                if (body == null) {
                    ToastUtils.showToast("系统错误");
                } else if (body.tokenUneffective != null) {
                    startActivity(new Intent(PrepareUserInformationActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();
                } else if ("0".equals(body.code)) {
                    Intent intent = new Intent(PrepareUserInformationActivity.this, PersonalDataWriteActivity.class);
                    intent.putExtra("borrow_id", getIntent().getStringExtra("borrow_id"));
                    intent.putExtra("money", getIntent().getStringExtra("money"));
                    intent.putExtra("day", getIntent().getStringExtra("day"));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(body.message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                PromptManager.closeLoadingDialog();
                ToastUtils.showToast(Constants.NETWORK_ERROR);
            }
        });
    }
}
