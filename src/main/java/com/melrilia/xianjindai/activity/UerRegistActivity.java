/*
 * Registers a user from a phone number, an SMS code and a password. The code is requested through
 * the countdown button, and all three values are submitted with XjdService.userRegist. A "0" reply
 * stores body.data as the token through SharedManager, posts "login_success" on the default
 * EventBus and closes the screen, the same handling the login screen uses, so a new account ends
 * up logged in. The agreement link opens JdWebViewActivity with a fixed page address and a type
 * extra, and the toolbar's right-hand text swaps to the login screen.
 */
package com.melrilia.xianjindai.activity;

import android.content.Intent;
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
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.EditTextDel;
import com.melrilia.xianjindai.view.GetCodeButton;
import com.melrilia.xianjindai.view.OnCodeClickListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UerRegistActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_regist_phoneinput)
    EditTextDel etRegistPhoneinput;
    @BindView(R.id.et_regist_yzm)
    EditTextDel etRegistYzm;
    @BindView(R.id.regist_getCode_btn)
    GetCodeButton registGetCodeBtn;
    @BindView(R.id.et_regist_psw)
    EditTextDel etRegistPsw;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.ll_login_parent)
    LinearLayout llLoginParent;
    @BindView(R.id.bt_regist_commit)
    Button btRegistCommit;
    @BindView(R.id.tv_regist_agree)
    TextView tvRegistAgree;

    /**
     * Built in initData and used by both sendRegistSms and registCommit.
     */
    private XjdService mXjdService;

    @Override
    protected void initEvent() {
        super.initEvent();
        ivBackToolbar.setOnClickListener(this);
        btRegistCommit.setOnClickListener(this);
        tvRegistAgree.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        // The countdown button uses its own listener interface, not the activity's onClick, and
        // each tap asks for a code for the number typed at that moment.
        registGetCodeBtn.setOnCodeClickListener(new OnCodeClickListener() {
            @Override
            public void OnClick(View v) {
                sendRegistSms();
            }
        });
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ivBackToolbar.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText("注册");
        tvTitleRight.setVisibility(View.VISIBLE);
        // Here the right-hand title reads "登录" and opens LoginActivity from onClick.
        tvTitleRight.setText("登录");
    }

    @Override
    protected void initData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_uer_regist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_regist_commit:
                registCommit();
                break;
            case R.id.tv_regist_agree:
                // JdWebViewActivity receives the page address under "webContent" and the value
                // "zuce" under "type" as extras.
                Intent intent = new Intent();
                intent.putExtra("webContent", "http://lender.example/pages/agreement/regist_agreement.html");
                intent.putExtra("type", "zuce");
                intent.setClass(this, JdWebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_title_right:
                // Reuses the intent variable declared in the agreement case, since all cases of a
                // switch share one scope; it is assigned a new Intent here before use.
                intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                // Closing after starting login keeps only one of the two screens on the stack.
                finish();
                break;
        }
    }

    /**
     * 发送注册验证码
     */
    private void sendRegistSms() {
        String phoneNum = etRegistPhoneinput.getText().toString();
        // An empty phone number sends nothing and shows no message.
        if (!"".equals(etRegistPhoneinput.getText().toString()) && etRegistPhoneinput.getText().toString() != null) {
            // Same endpoint as the login code request, but with "A" in place of "B".
            Call<BaseModel> sendYzm = mXjdService.sendValidateCode(phoneNum, "A");
            sendYzm.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    BaseModel body = response.body();
                    if (body == null) {
                        ToastUtils.showToast("联网失败");
                        return;
                    }
                    if (body.code != null && "0".equals(body.code)) {
                        ToastUtils.showToast("验证码发送成功");
                        registGetCodeBtn.startCount();
                    } else {
                        // Unlike the login screen, a rejected reply without a message still shows
                        // the fallback toast "数据异常".
                        if (body.message != null)
                            ToastUtils.showToast(body.message);
                        else
                            ToastUtils.showToast("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    ToastUtils.showToast("联网失败");
                }
            });
        }
    }

    /**
     * 提交注册
     */
    private void registCommit() {
        String phoneNum = etRegistPhoneinput.getText().toString();
        String yzm = etRegistYzm.getText().toString();
        String loginPsw = etRegistPsw.getText().toString();
        // The three fields go to the server as typed, without local checks or a loading dialog;
        // the reply's code and message report any problem.
        Call<BaseModel> userRegist = mXjdService.userRegist(phoneNum, yzm, loginPsw, "4");
        userRegist.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel body = response.body();
                if (body == null) {
                    ToastUtils.showToast("联网失败");
                    return;
                }
                // On "0" the registration reply is handled as a login: body.data is saved as the
                // token and "login_success" is posted, just as after a password login.
                if (body.code != null && "0".equals(body.code)) {
                    //保存token

                    SharedManager.getInstance(UerRegistActivity.this).saveToken(body.data);
                    ToastUtils.showToast("注册成功");
                    //通知更新token
                    EventBus.getDefault().post("login_success");
                    finish();
                } else {
                    // A rejected reply without a message shows nothing here, unlike sendRegistSms.
                    if (body.message != null)
                        ToastUtils.showToast(body.message);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastUtils.showToast("联网失败");
            }
        });
    }
}
