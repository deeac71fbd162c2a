/*
 * Lets the user change the login password. Three inputs (old password, new password and its
 * repeat) feed changePsw, which sends them with the saved token through the XjdService built in
 * initData. initData must run before the commit button is tapped, or mXjdService is still null.
 * The reply decides what happens next: an expired-token marker sends the user to LoginActivity,
 * code "0" shows a success toast and closes the screen, and any other reply shows the server's
 * message.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.base.BaseModel;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.StringUtil;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.EditTextDel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePswActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_changepsw_old)
    EditTextDel etChangepswOld;
    @BindView(R.id.et_changepsw_new)
    EditTextDel etChangepswNew;
    @BindView(R.id.et_changepsw_double)
    EditTextDel etChangepswDouble;
    @BindView(R.id.bt_changepsw_commit)
    Button btChangepswCommit;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Retrofit API created in initData; changePsw calls it without a null check.
     */
    private XjdService mXjdService;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_psw;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tvTitleToolbar.setText("修改登录密码");
        ivBackToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ivBackToolbar.setOnClickListener(this);
        btChangepswCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_changepsw_commit:
                changePsw();
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

    private void changePsw() {
        String old = etChangepswOld.getText().toString();
        String newpsw = etChangepswNew.getText().toString();
        String doublepsw = etChangepswDouble.getText().toString();
        // Each of the three fields must be non-empty according to StringUtil.isEmpty. Nothing here
        // checks that the two new entries match; both are sent to the server.
        if (StringUtil.isEmpty(old) || StringUtil.isEmpty(newpsw)||StringUtil.isEmpty(doublepsw)) {
            ToastUtils.showToast("信息不可以为空");
        } else {
            // The loading dialog opened here is closed first thing in both callbacks, so every
            // result dismisses it.
            PromptManager.showLoadingDialog(this);
            // The token is read from SharedManager on each commit rather than stored in this
            // activity.
            Call<BaseModel> updateLoginPWD = mXjdService.updateLoginPWD(SharedManager.getInstance(this).getToken(), old, newpsw, doublepsw, "4");
            // enqueue sends the request in the background. Retrofit on Android delivers the
            // callbacks on the main thread, which is why they can close the dialog and show toasts
            // directly.
            updateLoginPWD.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    PromptManager.closeLoadingDialog();
                    BaseModel body = response.body();
                    // An error status gives no body: handled as in onFailure.
                    if (body == null) {
                        ToastUtils.showToast("联网失败");
                        return;
                    }
                    // The expired-token check comes before the code check, so a body that has
                    // tokenUneffective set and code "0" still goes to login.
                    if (body.tokenUneffective != null) {
                        // Login is started before finish(), so the user lands on the login screen
                        // instead of the screen behind this one.
                        startActivity(new Intent(ChangePswActivity.this, LoginActivity.class));
                        ToastUtils.showToast("登录异常");
                        ChangePswActivity.this.finish();
                    } else if (body.code != null && "0".equals(body.code)) {
                        ToastUtils.showToast("修改密码成功");
                        ChangePswActivity.this.finish();
                    } else {
                        // The server's message text is shown unchanged for any other code.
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
}
