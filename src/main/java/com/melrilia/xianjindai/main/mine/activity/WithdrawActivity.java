/*
 * Shows the user's withdrawal screen. Each time the activity resumes, it requests the member's
 * withdraw info using the stored token. It then fills in the bank icon, bank name, card tail and
 * balance, or sends the user to login when the token is reported invalid. Toolbar setup also
 * builds the hotline note with a tappable dial link. The commit button passes the amount in the
 * input field to the web view screen with type "withdraw", and destroying the activity posts
 * "save_success" on the default EventBus.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.JdWebViewActivity;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.mine.bean.WithdrawInfo;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.BanksMap;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.StringUtil;
import com.melrilia.xianjindai.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;                    //返回按钮
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_withdraw_bankicon)
    ImageView ivWithdrawBankicon;
    @BindView(R.id.tv_withdraw_bankname)
    TextView tvWithdrawBankname;
    @BindView(R.id.tv_wd_banktype)
    TextView tvWdBanktype;
    @BindView(R.id.tv_wd_canuse)
    TextView tvWdCanuse;
    /**
     * Declared as a TextView. initData prefills it with the full balance, and commitData reads
     * whatever text it holds when the button is pressed.
     */
    @BindView(R.id.et_wd_input)
    TextView etWdInput;
    @BindView(R.id.tv_wd_sxf)
    TextView tvWdSxf;
    @BindView(R.id.bt_wd_commit)
    Button btWdCommit;
    @BindView(R.id.tv_wd_call)
    TextView tvWdCall;



    private XjdService mXjdService;
    /**
     * Holds the hotline text, rebuilt each time initCallKefu runs.
     */
    private SpannableString msp = null;

    @Override
    protected int initLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs in onResume rather than once, so coming back from the web view screen
        // fetches the balance again and shows the loading dialog again.
        initData();
    }

    @Override
    protected void initData() {

        // The dialog is closed in both onResponse and onFailure, so every way out of the request
        // dismisses it.
        PromptManager.showLoadingDialog(this);

        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        Call<WithdrawInfo> withdrawInfoCall = mXjdService.memberRecharge(
                SharedManager.getInstance(this).getToken());

        // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on the
        // Android main thread, so the views can be updated directly here.
        withdrawInfoCall.enqueue(new Callback<WithdrawInfo>() {
            @Override
            public void onResponse(Call<WithdrawInfo> call, Response<WithdrawInfo> response) {
                PromptManager.closeLoadingDialog();

                WithdrawInfo body = response.body();
                // An error status gives no body: handled as in onFailure.
                if (body == null) {
                    ToastUtils.showToast("联网失败");
                    return;
                }

                // A non-null tokenUneffective is checked before the code: the user goes to
                // LoginActivity and this screen finishes.
                if (body.tokenUneffective != null) {
                    startActivity(new Intent(WithdrawActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();

                } else if (body.getCode() != null) {
                    // With a null code nothing is shown and no toast appears. Only "0" fills the
                    // views; any other code shows a data error toast.
                    if ("0".equals(body.getCode())) {

                        String bankCode = body.getData().getBankCode();

                        HashMap<String, Integer> banksMap = BanksMap.getBanksMap();
                        HashMap<String, String> banksNameMap = BanksMap.getBanksNameMap();
                        // The icon and name are set only when both maps know the code, so an
                        // unknown code leaves the layout's defaults in place.
                        if (banksMap.get(bankCode) != null && banksNameMap.get(bankCode) != null) {
                            ivWithdrawBankicon.setBackgroundResource(banksMap.get(bankCode));
                            tvWithdrawBankname.setText(banksNameMap.get(bankCode));
                        }

                        // The card text is "尾号" plus the bank number, e.g. "尾号1234". The balance
                        // label gets "元" appended, but the input gets the bare balance so it can
                        // be submitted as is.
                        tvWdBanktype.setText("尾号" + body.getData().getBankNo());
                        tvWdCanuse.setText(body.getData().getBalance() + "元");
                        etWdInput.setText(body.getData().getBalance());

                    } else {
                        ToastUtils.showToast("数据异常");
                    }
                }

            }

            @Override
            public void onFailure(Call<WithdrawInfo> call, Throwable t) {

                PromptManager.closeLoadingDialog();

                ToastUtils.showToast("联网失败");


            }
        });

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        ivBackToolbar.setOnClickListener(this);
        btWdCommit.setOnClickListener(this);
    }

    @Override
    protected void initToolBar() {
        ivBackToolbar.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText("提现");
        initCallKefu();
    }

    private void initCallKefu() {
        // Characters 30 to 41 of this text are the twelve-character number after the colon. Both
        // spans below use the range 30 to 42 with an exclusive end, so any edit before or inside
        // the number means moving these bounds.
        msp = new SpannableString("2.验证手机号为接受短信验证码的手机号，如需更改请联系客服:400-000-0000。");

//客服电话标为橙色，可点击拨打
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 30, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.s_orangle1)), 30, 42,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWdCall.setText(msp);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the number is
        // coloured but does nothing when tapped.
        tvWdCall.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.bt_wd_commit:
                commitData();
                break;
            default:
                break;
        }
    }

    private void commitData() {

        String inputMoney = etWdInput.getText().toString();
        // Only emptiness is checked here. The text passes unchanged as the "webContent" extra,
        // with "type" set to "withdraw" for JdWebViewActivity.
        if (!StringUtil.isEmpty(inputMoney)) {
            Intent intent = new Intent();
            intent.putExtra("webContent",inputMoney);
            Logger.e("hhhh", inputMoney);
            intent.putExtra("type","withdraw");
            intent.setClass(WithdrawActivity.this, JdWebViewActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.showToast("请输入提现金额");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not a withdrawal was submitted.
        EventBus.getDefault().post("save_success");
    }
}
