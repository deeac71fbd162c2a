/*
 * Shows the recharge screen: the linked bank card, the available balance and the amount due, and
 * hands that amount to a web page when the user commits. Each time the screen resumes, initData
 * refetches the account info with the saved token and fills the views. It also keeps the amount
 * due in repaymentMoney, which commitData later passes on. A help line in the footer has a
 * clickable, coloured phone number that opens the dialer. When the activity is destroyed it posts
 * an EventBus event so that other screens can react.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.melrilia.xianjindai.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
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
    @BindView(R.id.tv_rh_canuse)
    TextView tvRhCanuse;
    @BindView(R.id.tv_rh_repaymoney)
    TextView tvRhRepaymoney;
    @BindView(R.id.tv_rh_sxf)
    TextView tvRhSxf;
    @BindView(R.id.bt_rh_commit)
    Button btRhCommit;
    @BindView(R.id.tv_rh_call)
    TextView tvRhCall;
    /**
     * Created anew by each initData call.
     */
    private XjdService mXjdService;
    /**
     * Starts empty and is replaced only by a successful response, so committing before the data
     * arrives sends an empty amount.
     */
    private String repaymentMoney = "";
    /**
     * Kept as a field but only used inside initCallKefu.
     */
    private SpannableString msp=null;
    @Override
    protected int initLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the balance refreshes when the user comes back from the web
        // page opened by commitData.
        initData();
    }

    @Override
    protected void initData() {
        PromptManager.showLoadingDialog(this);
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        Call<WithdrawInfo> withdrawInfoCall = mXjdService.memberRecharge(SharedManager.getInstance(this).getToken());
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
                // A non-null tokenUneffective means the session has expired: the user is sent to
                // login and this screen finishes.
                if (body.tokenUneffective != null) {
                    startActivity(new Intent(RechargeActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();
                    return;
                }

                // A response without a code is ignored, leaving the views as they were.
                if (body.getCode() != null) {
                    // Only code "0" counts as success; any other code shows a generic data-error
                    // toast and keeps the previous values and repaymentMoney.
                    if ("0".equals(body.getCode())) {
                        // On success, getData() is assumed non-null.
                        String bankCode = body.getData().getBankCode();
                        HashMap<String, Integer> banksMap = BanksMap.getBanksMap();
                        HashMap<String, String> banksNameMap = BanksMap.getBanksNameMap();
                        // Icon and name are changed only when both maps know the bank code;
                        // otherwise the layout's defaults stay.
                        if( banksMap.get(bankCode)!=null&& banksNameMap.get(bankCode)!=null) {
                            ivWithdrawBankicon.setBackgroundResource(banksMap.get(bankCode));
                            tvWithdrawBankname.setText(banksNameMap.get(bankCode));
                        }
                        // Only getBankNo() is shown after the prefix, so what appears depends on
                        // what the server sends in that field.
                        tvWdBanktype.setText("尾号" + body.getData().getBankNo());
                        tvRhCanuse.setText(body.getData().getBalance()+"元");
                        tvRhRepaymoney.setText(body.getData().getRepaymentMoney()+"元");
                        // Saved for commitData, which forwards it as the web page content.
                        repaymentMoney = body.getData().getRepaymentMoney();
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
        btRhCommit.setOnClickListener(this);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ivBackToolbar.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText("充值");
        // Built once here, not on resume, since the help text never changes.
        initCallKefu();
    }

    private void initCallKefu() {
        msp = new SpannableString("3.其他问题请查看充值帮助，如有疑问请联系客服：400-000-0000。");
        // characters 24..36 hold the service phone number
        msp.setSpan(new ClickableSpan() {
            //设置点击事件
            @Override
            public void onClick(View view) {
                //设置点击后的操作
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // The dial intent is marked for a new task, so the dialer opens as a separate
                // task.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
            }
        }, 24, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same character range as the click span, so the tappable part and the
        // highlighted part always match; both ranges must change together if the text changes.
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.s_orangle1)), 24,36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRhCall.setText(msp);
        // Without LinkMovementMethod the TextView would not forward touches to the ClickableSpan,
        // and the number would not respond to taps.
        tvRhCall.setMovementMethod(LinkMovementMethod.getInstance());
    }
    @Override
    public void onClick(View view) {
        // Only the back arrow and the commit button register this listener in initEvent, so no
        // other ids reach here.
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.bt_rh_commit:
                commitData();
                break;
        }
    }

    private void commitData() {
        // The web activity reads the amount from "webContent" and the mode from "type"; here the
        // type is always "recharge".
        Intent inient = new Intent();
        inient.putExtra("webContent", repaymentMoney);
        inient.putExtra("type", "recharge");
        inient.setClass(this, JdWebViewActivity.class);
        startActivity(inient);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the string "save_success" after the activity is torn down, so subscribers
        // listening for it refresh even when the user leaves without recharging.
        EventBus.getDefault().post("save_success");
    }
}
