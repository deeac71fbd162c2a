/*
 * Runs the forgot-password screen: the user types a phone number, asks for an SMS code, then
 * submits the phone, code and new password to reset the login password. initData builds the
 * XjdService used by both requests, so it must have run before either button can send anything.
 * initEvent wires the code button to sendForgetSms, and the commit and back views to onClick. Both
 * requests run through Retrofit's enqueue and report only through toasts. A reply with code "0"
 * counts as success; any other reply shows the server's message when one is present.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.base.BaseModel;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.EditTextDel;
import com.melrilia.xianjindai.view.GetCodeButton;
import com.melrilia.xianjindai.view.OnCodeClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPswActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_forget_phoneinput)
    EditTextDel etForgetPhoneinput;
    @BindView(R.id.et_forget_yzm)
    EditTextDel etForgetYzm;
    @BindView(R.id.btn_forget)
    GetCodeButton btnForget;
    @BindView(R.id.et_regist_phoneinput)
    EditTextDel etRegistPhoneinput;
    @BindView(R.id.ll_setting_phone)
    LinearLayout llSettingPhone;
    @BindView(R.id.bt_forget_commit)
    Button bt_forget_commit;

    /**
     * Retrofit service created in initData and shared by sendForgetSms and commitData; it stays
     * null until initData runs.
     */
    private XjdService mXjdService;


    @Override
    protected void initData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        bt_forget_commit.setOnClickListener(this);
        ivBackToolbar.setOnClickListener(this);


        // The code button reports taps through its own listener type instead of
        // setOnClickListener, so this tap is not routed through onClick below.
        btnForget.setOnCodeClickListener(new OnCodeClickListener() {
            @Override
            public void OnClick(View v) {
                sendForgetSms();
            }
        });

    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tvTitleToolbar.setText("忘记密码");
        ivBackToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_psw;
    }

    /**
     * 发送忘记密码短信
     */
    private void sendForgetSms() {
        String phoneNum = etForgetPhoneinput.getText().toString();
        // Only an empty field stops the request here, with a toast; any non-empty text, even one
        // that is not a phone number, is sent as typed.
        if ("".equals(phoneNum) || phoneNum == null) {
            ToastUtils.showToast("清输入您的手机号");
            return;
        }
        Call<BaseModel> sendYzm = mXjdService.sendValidateCode(phoneNum, "C");
        sendYzm.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel body = response.body();
                // An error status gives no body: handled as in onFailure.
                if (body == null) {
                    ToastUtils.showToast("联网失败");
                    return;
                }
                // Only a reply whose code is exactly "0" calls startCount, so a rejected request
                // never starts it; a reply with neither code "0" nor a message shows nothing at
                // all.
                if (body.code != null && "0".equals(body.code)) {
                    ToastUtils.showToast("验证码发送成功");
                    btnForget.startCount();
                } else if (body.message != null) {
                    ToastUtils.showToast(body.message);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastUtils.showToast("联网失败");
            }
        });

    }

    /**
     * Reads the phone, the SMS code and the new password (taken from etRegistPhoneinput) as they
     * stand and posts them in one request. On code "0" the screen closes; otherwise the server's
     * message, if any, is shown and the user stays on the screen to correct the input.
     */
    private void commitData() {
        String phoneNum = etForgetPhoneinput.getText().toString();
        String yzm = etForgetYzm.getText().toString();
        String psw = etRegistPhoneinput.getText().toString();
        Call<BaseModel> forgetPsw = mXjdService.retrieveLoginPWD(phoneNum, yzm, psw, "4");
        forgetPsw.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel body = response.body();
                // An error status gives no body: handled as in onFailure.
                if (body == null) {
                    ToastUtils.showToast("联网失败");
                    return;
                }
                if (body.code!=null&&"0".equals(body.code)) {
                    ToastUtils.showToast("修改成功");
                    finish();
                } else if (body.message!=null) {
                    ToastUtils.showToast(body.message);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastUtils.showToast("联网失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id because one listener serves both the commit button and the toolbar
        // back icon; any other id is ignored.
        switch (view.getId()) {
            case R.id.bt_forget_commit:
                commitData();
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
            default:

                break;
        }
    }
}
