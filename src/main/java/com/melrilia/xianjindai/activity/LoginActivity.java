/*
 * Logs a member in either by phone and password or by phone and SMS code, swapping the form inside
 * llLoginParent when the mode link is tapped. initData builds the first form and the XjdService,
 * and clicks go through onClick, where the submit button calls pswLogin or codeLogin according to
 * isPswLogin. On a reply whose code is "0", both login paths store body.data as the token through
 * SharedManager, post the "login_success" string on the default EventBus and close the screen. In
 * code mode the form's button calls sendLoginSms, which starts that button's countdown only once
 * the server accepts the request.
 */
package com.melrilia.xianjindai.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.melrilia.xianjindai.main.mine.activity.ForgetPswActivity;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.StringUtil;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.EditTextDel;
import com.melrilia.xianjindai.view.GetCodeButton;
import com.melrilia.xianjindai.view.OnCodeClickListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.ll_login_parent)
    LinearLayout llLoginParent;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.bt_login_commit)
    Button btLoginCommit;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    // 是否是密码登录；
    private boolean isPswLogin = true;
    /**
     * Each pair of inputs is filled only when chooseLoginType inflates its form; after a switch
     * the other pair still points at views removed from llLoginParent, so isPswLogin decides which
     * pair may be read.
     */
    private EditTextDel yzm_phoneinput;
    private EditTextDel yzm_code;
    private EditTextDel psw_phoneinput;
    private EditTextDel psw_loginpsw;
    /**
     * One instance, created in initData, serves password login, SMS sending and code login on this
     * screen.
     */
    private XjdService mXjdService;
    /**
     * Set only in code mode; the sendLoginSms success callback calls startCount on whichever
     * instance the field holds when the reply arrives.
     */
    private GetCodeButton yzm_getCode_btn;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // 默认应该显示密码登录
        chooseLoginType();
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // All five views share this activity as listener, and onClick dispatches on the view id.
        tvTitleRight.setOnClickListener(this);
        ivBackToolbar.setOnClickListener(this);
        tvLoginType.setOnClickListener(this);
        tvLoginForget.setOnClickListener(this);
        btLoginCommit.setOnClickListener(this);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // The right-hand title is shown and opens registration from onClick, while the centre
        // title is left blank.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText("");
        ivBackToolbar.setVisibility(View.VISIBLE);

    }

    /**
     * 动态是是显示哪一个登录放法
     */
    private void chooseLoginType() {
        // Reapplied on every switch; setFlags sets the paint's flag word to the underline flag
        // alone.
        tvLoginType.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线

        // Clearing first keeps exactly one form in the container; without it each toggle would
        // stack another form below the last.
        llLoginParent.removeAllViews();
        if (isPswLogin) {
            // The link text names the other mode, the one a tap switches to.
            tvLoginType.setText("验证码快速登录");
            // 密码登录选择
            View item = getLayoutInflater().inflate(R.layout.item_pwdlogin, null);
            // The fields are looked up in the inflated row before it is attached, so they are
            // usable as soon as this branch ends.
            psw_phoneinput = (EditTextDel) item.findViewById(R.id.phoneinput);
            psw_loginpsw = (EditTextDel) item.findViewById(R.id.pwd_code);
            llLoginParent.addView(item);
        } else {
            tvLoginType.setText("账号密码登录");
            // 验证码登录选择
            View item = getLayoutInflater().inflate(R.layout.item_yzmlogin, null);
            // Each inflate yields a new button, separate from any earlier one, and it gets its
            // listener here rather than in initEvent because it only exists after this form is
            // inflated.
            yzm_getCode_btn = (GetCodeButton) item.findViewById(R.id.yzm_getCode_btn);
            yzm_phoneinput = (EditTextDel) item.findViewById(R.id.yzm_phoneinput);
            yzm_code = (EditTextDel) item.findViewById(R.id.yzm_code);
            llLoginParent.addView(item);
            yzm_getCode_btn.setOnCodeClickListener(new OnCodeClickListener() {
                @Override
                public void OnClick(View v) {
                    sendLoginSms();
                }
            });
        }
    }

    /**
     * 使用密码登陆
     */
    private void pswLogin() {
        String phoneNum = psw_phoneinput.getText().toString();
        String psw = psw_loginpsw.getText().toString();
        // The call object is built before the empty check, but it is only enqueued when both
        // fields have text.
        Call<BaseModel> passLogin = mXjdService.memberPassLogin(phoneNum, psw, "4");
        // Blank input stops here with a toast and no request.
        if (StringUtil.isEmpty(phoneNum) || StringUtil.isEmpty(psw)) {
            ToastUtils.showToast("手机号或密码不能为空");
        } else {
            // Both callbacks close this dialog, so every enqueued request ends with it dismissed,
            // whether the server answered or the transport failed.
            PromptManager.showLoadingDialog(this);
            passLogin.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    PromptManager.closeLoadingDialog();
                    BaseModel body = response.body();
                    // Retrofit gives a null body for a non-2xx status, and that case is reported
                    // as a network failure rather than as a server message.
                    if (body == null) {
                        ToastUtils.showToast("联网失败");
                        return;
                    }
                    // Only the string "0" counts as success; a null code or any other value falls
                    // to the message branch, where a null message shows nothing.
                    if (body.code != null && "0".equals(body.code)) {
                        //保存token

                        SharedManager.getInstance(LoginActivity.this).saveToken(body.data);
                        ToastUtils.showToast("登录成功");
                        //通知更新token
                        EventBus.getDefault().post("login_success");
                        finish();
                    } else {
                        if (body.message != null)
                            ToastUtils.showToast(body.message);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    PromptManager.closeLoadingDialog();
                    ToastUtils.showToast("联网失败");
                }
            });
        }
    }

    /**
     * 发送登录验证码
     */
    private void sendLoginSms() {
        // Only a non-empty phone number sends a request; with an empty field the tap does nothing
        // and shows no message.
        String phoneNum = yzm_phoneinput.getText().toString();
        if (!"".equals(yzm_phoneinput.getText().toString())
                && yzm_phoneinput.getText().toString() != null) {
            // Same endpoint as the registration code request, but with "B" in place of "A".
            Call<BaseModel> sendYzm = mXjdService.sendValidateCode(phoneNum, "B");
            sendYzm.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    BaseModel body = response.body();
                    if (body == null) {
                        ToastUtils.showToast("联网失败");
                        return;
                    }
                    // The countdown starts only on a "0" reply, so a rejected or failed request
                    // leaves the button without one.
                    if (body.code != null && "0".equals(body.code)) {
                        ToastUtils.showToast("验证码发送成功");
                        yzm_getCode_btn.startCount();
                    } else {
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

    /**
     * 验证码登陆
     */
    private void codeLogin() {
        // Unlike pswLogin, there is no local empty check and no loading dialog here; the reply's
        // code and message decide the outcome.
        String phone = yzm_phoneinput.getText().toString();
        String yzm = yzm_code.getText().toString();
        Call<BaseModel> codeLogin = mXjdService.memberCodeLogin(phone, yzm, "4");
        codeLogin.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel body = response.body();
                if (body == null) {
                    ToastUtils.showToast("联网失败");
                    return;
                }
                // Same success handling as pswLogin: the token is saved, the event posted and the
                // screen closed.
                if (body.code != null && "0".equals(body.code)) {
                    //保存token

                    SharedManager.getInstance(LoginActivity.this).saveToken(body.data);
                    ToastUtils.showToast("登录成功");
                    //通知更新token
                    EventBus.getDefault().post("login_success");
                    LoginActivity.this.finish();
                } else {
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

    @Override
    public void onClick(View v) {

        // Each case matches an id wired in initEvent; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_login_type:
                // Flips the mode and rebuilds the form; anything typed in the old form is
                // discarded with it.
                if (isPswLogin) {
                    isPswLogin = false;
                    chooseLoginType();
                } else {
                    isPswLogin = true;
                    chooseLoginType();
                }
                break;
            case R.id.tv_login_forget:

                Intent intent2 = new Intent(LoginActivity.this, ForgetPswActivity.class);
                startActivity(intent2);
                break;
            case R.id.bt_login_commit:
                // The submit path follows the current mode, which matches the form chooseLoginType
                // last built.
                if (isPswLogin) {
                    pswLogin();
                } else {
                    codeLogin();
                }
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_title_right:
                // Login and registration each close themselves when opening the other, so
                // switching between them keeps only one of the two on the back stack.
                Intent intent3 = new Intent(LoginActivity.this, UerRegistActivity.class);
                startActivity(intent3);
                finish();
                break;
        }

    }
}
