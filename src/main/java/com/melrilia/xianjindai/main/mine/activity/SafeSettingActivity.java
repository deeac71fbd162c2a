/*
 * Shows the user's security settings and handles logout, phone, bank-card, login-password and
 * gesture-lock changes. On every resume, initData syncs the lock switch from LockUtil and fetches
 * member security info through XjdService. The reply fills the phone, bank and jzhNo views and
 * shows or hides the funds-account row. Turning the switch on opens DrawLockGestureActivity.
 * Turning it off opens a Dialog4Psw password prompt whose confirm calls checkUserPsw, and the
 * server's answer decides whether the stored gesture lock is cleared. All code that sets the
 * switch itself first sets the shared isManual flag false, so the change listener ignores it, and
 * then restores it.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.JdWebViewActivity;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.base.BaseModel;
import com.melrilia.xianjindai.main.mine.bean.SafeSettingInfo;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.StringUtil;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.AppDialog;
import com.melrilia.xianjindai.view.Dialog4Psw;
import com.melrilia.xianjindai.view.LockUtil;
import com.melrilia.xianjindai.view.SwitchButton;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafeSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;
    @BindView(R.id.iv_setting_phone)
    ImageView ivSettingPhone;
    @BindView(R.id.ll_setting_phone)
    LinearLayout llSettingPhone;
    @BindView(R.id.tv_setting_userfunds)
    TextView tvSettingUserfunds;
    @BindView(R.id.iv_setting_userfunds)
    ImageView ivSettingUserfunds;
    @BindView(R.id.ll_setting_userfunds)
    LinearLayout llSettingUserfunds;
    @BindView(R.id.tv_setting_changelogin)
    TextView tvSettingChangelogin;
    @BindView(R.id.iv_setting_changelogin)
    ImageView ivSettingChangelogin;
    @BindView(R.id.ll_setting_changelogin)
    LinearLayout llSettingChangelogin;
    @BindView(R.id.sb_setting_lock)
    SwitchButton sbSettingLock;
    @BindView(R.id.ll_setting_lock)
    LinearLayout llSettingLock;
    @BindView(R.id.tv_setting_changebank)
    TextView tvSettingChangebank;
    @BindView(R.id.iv_setting_changebank)
    ImageView ivSettingChangebank;
    @BindView(R.id.ll_setting_changebank)
    LinearLayout llSettingChangebank;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.tv_set_line1)
    TextView tvSetLine1;
    @BindView(R.id.tv_set_line2)
    TextView tvSetLine2;
    /**
     * Created in initData and reused by checkUserPsw, so password checks depend on initData having
     * run first.
     */
    private XjdService mXjdService;
    /**
     * Set true only when a successful response carries a non-empty jzhNo. It is never reset in
     * this class, and it gates the change-phone row.
     */
    private boolean isOpenJZH = false;
    /**
     * A new dialog is built for every user-driven switch change; checkUserPsw dismisses it after a
     * successful check.
     */
    private Dialog4Psw closeGesturedialog;
    /**
     * True while switch changes come from the user. It is false only during programmatic
     * setChecked calls, which makes the listener skip them.
     */
    private boolean isManual = true;

    @Override
    protected int initLayout() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initData() {
        //初始化手势密码锁
        initLockChecked();
        //初始化数据
        PromptManager.showLoadingDialog(this);
        // The service instance is rebuilt on each call, because onResume calls initData again.
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        // The saved token identifies the member; the result arrives later in the callback, not in
        // this method.
        Call<SafeSettingInfo> safeSettingInfoCall = mXjdService.memberSecurity(SharedManager.getInstance(this).getToken());
        safeSettingInfoCall.enqueue(new Callback<SafeSettingInfo>() {
            @Override
            public void onResponse(Call<SafeSettingInfo> call, Response<SafeSettingInfo> response) {
                // The loading dialog is closed before any branch, so it never stays up after a
                // response arrives.
                PromptManager.closeLoadingDialog();
                SafeSettingInfo body = response.body();
                // An error status gives no body: handled as in onFailure.
                if (body == null) {
                    ToastUtils.showToast("联网失败");
                    return;
                }
                //登录异常处理
                if (body.tokenUneffective != null) {
                    // A non-null tokenUneffective means the session was rejected. The user is sent
                    // to login and this screen finishes before the code is even checked.
                    Intent intent = new Intent(SafeSettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showToast("登录异常");
                    finish();
                    return;
                }
                // Only code "0" counts as success. A null or other code shows a retry toast and
                // leaves every view as it was.
                if (body.getCode() == null || !"0".equals(body.getCode())) {
                    ToastUtils.showToast("系统繁忙，请重试");
                } else {
                    String mobilePhone = body.getData().getMobilePhone();
                    tvSettingPhone.setText(mobilePhone);
                    // A null or empty jzhNo hides the phone arrow, the funds-account row and its
                    // divider line.
                    if (body.getData().getJzhNo() == null || "".equals(body.getData().getJzhNo())) {
                        //没有开通存管账户
                        ivSettingPhone.setVisibility(View.GONE);
                        llSettingUserfunds.setVisibility(View.GONE);
                        tvSetLine1.setVisibility(View.GONE);
                    } else {
                        isOpenJZH = true;
                        //开通存管
                        ivSettingPhone.setVisibility(View.INVISIBLE);
                        llSettingUserfunds.setVisibility(View.VISIBLE);
                        tvSetLine1.setVisibility(View.VISIBLE);
                        // Both the bank number and jzhNo are shown only in this branch.
                        tvSettingChangebank.setText(body.getData().getBankNo());
                        tvSettingUserfunds.setText(body.getData().getJzhNo());
                    }
                }
            }

            @Override
            public void onFailure(Call<SafeSettingInfo> call, Throwable t) {
                PromptManager.closeLoadingDialog();
                ToastUtils.showToast("联网失败");
            }
        });

    }


    @Override
    protected void initToolBar() {
        super.initToolBar();
        tvTitleToolbar.setText("安全设置");
        ivBackToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerunning initData here refreshes both the switch and the server data when returning
        // from the drawing, phone or bank screens.
        initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ivBackToolbar.setOnClickListener(this);
        llSettingPhone.setOnClickListener(this);
        llSettingUserfunds.setOnClickListener(this);
        llSettingChangelogin.setOnClickListener(this);
        llSettingChangebank.setOnClickListener(this);
        btOut.setOnClickListener(this);
        // Fires for both user taps and programmatic setChecked calls, hence the isManual check
        // inside.
        sbSettingLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 判断是否是手动操作
                if (isManual) {
                    closeGesturedialog = new Dialog4Psw(SafeSettingActivity.this);
                    // Turning the switch on only opens the drawing screen. If the user backs out,
                    // the switch stays on until the next onResume resets it from LockUtil.
                    if (b) {
                        startActivity(new Intent(SafeSettingActivity.this,DrawLockGestureActivity.class));
                    } else {
                        closeGesturedialog.showCloseMobileGestureDialog();
                        //确定
                        Dialog4Psw.bt_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 判断输入内容是否为空
                                String login_psw = Dialog4Psw.et_closeSms.getText().toString();
                                // An empty password shows a toast and keeps the dialog open; no
                                // request is sent.
                                if (!StringUtil.isEmpty(login_psw)) {
                                    //请求网络
                                    checkUserPsw(login_psw);
                                } else {
                                    ToastUtils.showToast("密码不能为空");
                                }
                            }
                        });
                        //取消
                        Dialog4Psw.right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 保持开启  不轻举妄动
                                isManual = false;
                                // Cancel puts the switch back on with isManual false, so the
                                // listener does not open a new dialog.
                                sbSettingLock.setChecked(true);
                                closeGesturedialog.dismiss();
                                isManual = true;
                            }
                        });
                        //右上角
                        Dialog4Psw.cancel_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This inverts the switch's current state. The dialog opens only
                                // after the user turned the switch off, so it is normally
                                // unchecked here and gets set back on.
                                if (sbSettingLock.isChecked()) {
                                    isManual = false;
                                    sbSettingLock.setChecked(false);
                                    isManual = true;
                                } else {
                                    isManual = false;
                                    sbSettingLock.setChecked(true);
                                    isManual = true;
                                }
                                closeGesturedialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
    }

    private void initLockChecked() {
        // The switch is on only if the status flag is true and the stored pattern is non-empty;
        // otherwise it is off.
        if (LockUtil.getPwdStatus(this) && LockUtil.getPwd(this).length > 0) {
            // Guarded, so restoring the state neither opens the drawing screen nor pops up the
            // password dialog.
            isManual = false;
            sbSettingLock.setChecked(true);
            isManual = true;
        } else {
            isManual = false;
            sbSettingLock.setChecked(false);
            isManual = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.ll_setting_phone:
                // 开通存管账户后才能更换手机号
                if (isOpenJZH) {
                    startActivity(new Intent(this, ChangePhoneActivity.class));
                }
                break;
            case R.id.ll_setting_userfunds:
                /**
                 *直接跳转到存管账户的H5页面
                 */
                Intent intent = new Intent();
                // Opens a fixed web page in JdWebViewActivity, with a type extra telling that
                // screen which page kind it is showing.
                intent.putExtra("webContent", "https://jzh.fuiou.com/login.jsp");
                intent.putExtra("type", "fuyou");
                intent.setClass(this, JdWebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting_changelogin:
                startActivity(new Intent(this, ChangePswActivity.class));
                break;
            case R.id.ll_setting_changebank:
                startActivity(new Intent(this, ChangeBankCardActivity.class));
                break;

            case R.id.bt_out:
            // 退出登录
            View view1 = View.inflate(this, R.layout.dialog_quit, null);
            // The logout confirmation uses its own layout; its three controls are found inside
            // view1, not in the activity layout.
            final AlertDialog dialog = AppDialog.showDialog(this, view1);
            final Button btn_confirm = (Button) view1.findViewById(R.id.btn_confirm);
            Button btn_concel = (Button) view1.findViewById(R.id.btn_concel);
            ImageView iv_dialog_fork = (ImageView) view1.findViewById(R.id.iv_dialog_fork);
            // 点击确认
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Logout clears the token, the gesture flag and the stored pattern. It then
                    // posts "sign_out" on EventBus so subscribers can react before this screen
                    // finishes.
                    SharedManager.getInstance(SafeSettingActivity.this).clearToken();
                    LockUtil.setPwdStatus(SafeSettingActivity.this, false);//默认情况下是不设置密码的，false
                    LockUtil.clearPwd(SafeSettingActivity.this);//退出登陆的时候需清空手势密码
                    ToastUtils.showToast("退出登录成功");
                    EventBus.getDefault().post("sign_out");
                    finish();
                }
            });
            // 点击取消
            btn_concel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel and the close icon only dismiss the dialog, leaving the login state
                    // untouched.
                    dialog.dismiss();
                }
            });
            // 点击叉叉
            iv_dialog_fork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            break;
            default:
                break;
        }
    }

    /**
     * 校验登录密码，通过后关闭手势密码
     *
     * @param psw 登录密码
     */
    private void checkUserPsw(String psw) {
        // The token and the entered login password go to the server; the reply decides whether the
        // gesture lock is cleared.
        Call<BaseModel> checkMemberPassCall = mXjdService.checkMemberPass(SharedManager.getInstance(this).getToken(), psw);
        checkMemberPassCall.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel body = response.body();
                // An error status gives no body: handled as in onFailure.
                if (body == null) {
                    ToastUtils.showToast("联网失败");
                    return;
                }
                // A body with a null code is ignored: no toast, and no change to the dialog or
                // switch.
                if (body.code == null) {
                    return;
                } else if (!"0".equals(body.code)) {
                    //验证失败
                    isManual = false;
                    sbSettingLock.setChecked(true);
                    isManual = true;
                    ToastUtils.showToast("验证失败");
                } else {
                    // On success the dialog closes, the stored gesture status and pattern are
                    // cleared, and the switch is set off without triggering the listener.
                    closeGesturedialog.dismiss();
                    LockUtil.setPwdStatus(SafeSettingActivity.this, false);//关闭手势的时候需清空手势
                    LockUtil.clearPwd(SafeSettingActivity.this);
                    ToastUtils.showToast("手势密码关闭成功");
                    isManual = false;
                    sbSettingLock.setChecked(false);
                    isManual = true;
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // On a network failure only a toast is shown; the dialog stays open and the switch
                // keeps the off state the user chose.
                ToastUtils.showToast("联网失败");
            }
        });
    }
}
