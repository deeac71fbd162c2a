/*
 * Builds the "mine" screen. When data is loaded it requests the borrow-centre summary with the
 * saved token. When the reply arrives it fills in the phone number, balance, amount due and
 * repayment message, and turns the recharge and withdraw buttons on or off. Taps route the user to
 * the withdraw, recharge, personal data, borrow record, trade record and safety settings screens,
 * and the question icon opens a help dialog. Views are bound in onCreateView and released in
 * onDestroyView, so the asynchronous reply must check that the view still exists, while
 * existMemberMsg carries the reply's state over to the click handler.
 */
package com.melrilia.xianjindai.main.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseFragment;
import com.melrilia.xianjindai.main.mine.activity.DealRecordActivity;
import com.melrilia.xianjindai.main.mine.activity.MineBorrowActivity;
import com.melrilia.xianjindai.main.mine.activity.PersonalDataActivity;
import com.melrilia.xianjindai.main.mine.activity.RechargeActivity;
import com.melrilia.xianjindai.main.mine.activity.SafeSettingActivity;
import com.melrilia.xianjindai.main.mine.activity.WithdrawActivity;
import com.melrilia.xianjindai.main.mine.bean.BorrowCenter;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.ActivitySkipUtil;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.AppDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the last existMemberMsg from the server and stays null until a reply with data
     * arrives. Null is not "0", so a tap on personal data before then opens that screen.
     */
    private String existMemberMsg;
    private XjdService mXjdService;
    private String expiredMoney;//逾期金额


    /**
     * 我的界面
     * 个人资料、充值、提现、借款记录、交易记录、安全设置
     */
    @BindView(R.id.tv_personnal_data)
    TextView tvPersonnalData;
    @BindView(R.id.tv_mine_withdraw)
    TextView tvMineWithdraw;
    @BindView(R.id.tv_mine_borrow)
    TextView tvMineBorrow;

    @BindView(R.id.tv_mine_safesetting)
    TextView tvMineSafesetting;
    @BindView(R.id.tv_deal_record)
    TextView tvDealRecord;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;//手机号
    @BindView(R.id.tv_ca_balance)
    TextView tvCaBalance;//账户余额
    @BindView(R.id.payment_amount)
    TextView paymentAmount;//应付金额
    @BindView(R.id.tv_repayment_date)
    TextView tvRepaymentDate;//还款日期
    @BindView(R.id.tv_mine_recharge)
    TextView tvMineRecharge;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.iv_mine_qusetion)//提示信息
            ImageView ivMineQusetion;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.ll_day)
    LinearLayout llDay;//日期布局
    Unbinder unbinder;

    @Override
    protected void initToolbar() {
        tvTitleToolbar.setText("我的");
        tvTitleToolbar.setTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.y_blue1));
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        initNum();
    }

    /**
     * Creates the service, shows the loading dialog and sends the request. The result comes later
     * in a callback, so initNum returns before any view is filled in. The casts require mContext
     * to be an Activity.
     */
    private void initNum() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog((Activity) mContext);
        String token = SharedManager.getInstance(mContext).getToken();
        Call<BorrowCenter> borrowCenterCall = mXjdService.getBorrowCenter(token);
        borrowCenterCall.enqueue(new Callback<BorrowCenter>() {
            @Override
            public void onResponse(Call<BorrowCenter> call, Response<BorrowCenter> response) {
                // The dialog is closed before the view check, so it is also dismissed when the
                // user has already left the screen.
                PromptManager.closeLoadingDialog();
                // The user has left: onDestroyView has unbound the views, so nothing is filled in.
                if (getView() == null) {
                    return;
                }
                BorrowCenter body = response.body();
                // A non-null tokenUneffective wins over any data in the same reply: nothing is
                // filled in and the login screen is opened instead.
                if(body != null && body.tokenUneffective != null){
                    startActivity(new Intent(mContext, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                }else {
                    if (body != null) {
                        BorrowCenter.DataBean data = body.getData();
                        if (data != null) {
                            // A missing amount shows as "0.00" rather than blank. Phone number and
                            // balance get no such default and are passed on as received, null
                            // included.
                            if (data.getPaymentAmount() != null) {
                                paymentAmount.setText(data.getPaymentAmount());  //应付金额
                            } else {
                                paymentAmount.setText("0.00");
                            }
                            tvPhoneNum.setText(data.getPhoneNum());  //手机号
                            tvCaBalance.setText(data.getCaBalance());  //账户余额
                            existMemberMsg = data.getExistMemberMsg();  //存管开户状态  个人资料点击
                            String existJzhNo = data.getExistJzhNo(); //账户余额按钮是否亮起
                            // Only the exact string "0" disables the two money buttons; null or
                            // any other value enables them. Comparing with "0".equals keeps a null
                            // from throwing. A disabled view delivers no clicks, so onClick cannot
                            // start recharge or withdraw while they are off.
                            if ("0".equals(existJzhNo)) {
                                tvMineRecharge.setBackgroundResource(R.drawable.bg_tv_repay);
                                tvMineRecharge.setEnabled(false);
                                tvMineWithdraw.setBackgroundResource(R.drawable.bg_tv_repay);
                                tvMineWithdraw.setTextColor(getResources().getColor(R.color.s_white));
                                tvMineWithdraw.setEnabled(false);
                            } else {
                                tvMineRecharge.setBackgroundResource(R.drawable.bg_tv_repay2);
                                tvMineRecharge.setEnabled(true);
                                tvMineWithdraw.setBackgroundResource(R.drawable.bg_tv_draw);
                                tvMineWithdraw.setTextColor(getResources().getColor(R.color.y_blue1));
                                tvMineWithdraw.setEnabled(true);
                            }
                            // The repayment row depends on showMsg alone; repaymentDate from the
                            // reply is not read here.
                            if (data.getShowMsg() != null) {  //有逾期或还款计划
                                llDay.setVisibility(View.VISIBLE);
                                tvRepaymentDate.setText(data.getShowMsg());
                            } else {
                                llDay.setVisibility(View.GONE);

                            }
                        } else {
                            // With a body but no data, the server message is shown if present. A
                            // null body does nothing here beyond closing the dialog.
                            if (body.getMessage() != null) {
                                ToastUtils.showToast(body.getMessage());
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BorrowCenter> call, Throwable t) {
                // Runs on transport errors such as no connection. Unlike onResponse it touches no
                // bound view, so it needs no getView check.
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Sets listeners on bound fields, which are null until ButterKnife.bind has run. The
        // fragment itself handles all six navigation taps through onClick.
        initDialog();
        tvMineWithdraw.setOnClickListener(this);
        tvPersonnalData.setOnClickListener(this);
        tvMineBorrow.setOnClickListener(this);
        tvMineSafesetting.setOnClickListener(this);
        tvDealRecord.setOnClickListener(this);
        tvMineRecharge.setOnClickListener(this);

    }

    /**
     * Each tap on the question icon inflates and shows a fresh dialog layout. Both the confirm
     * button and the close icon only dismiss that dialog.
     */
    private void initDialog() {
        ivMineQusetion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = View.inflate(mContext, R.layout.dialog_question, null);
                final AlertDialog dialog = AppDialog.showDialog(mContext, view);
                Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
                ImageView dialogFork = (ImageView) view.findViewById(R.id.iv_dialog_fork);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogFork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Withdraw, recharge and safety settings start with a
        // plain Intent from getActivity; the other three go through ActivitySkipUtil.
        switch (view.getId()) {
            case R.id.tv_mine_withdraw://提现
                startActivity(new Intent(getActivity(), WithdrawActivity.class));

                break;
            case R.id.tv_mine_recharge: //充值
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.tv_personnal_data://个人资料
                // Blocks personal data only when the last reply said "0"; see existMemberMsg for
                // the case before any reply.
                if ("0".equals(existMemberMsg)) {
                    ToastUtils.showToast("暂无资料信息");
                } else {
                    ActivitySkipUtil.skipAnotherActivity((Activity) mContext, PersonalDataActivity.class);

                }
                break;
            case R.id.tv_mine_borrow://借款记录
                ActivitySkipUtil.skipAnotherActivity((Activity) mContext, MineBorrowActivity.class);

                break;
            case R.id.tv_deal_record://交易记录
                ActivitySkipUtil.skipAnotherActivity((Activity) mContext, DealRecordActivity.class);

                break;
            case R.id.tv_mine_safesetting://安全设置
                startActivity(new Intent(getActivity(), SafeSettingActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the superclass returns the view fills every @BindView field. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so a reply that arrives later finds getView() null
        // and returns early.
        unbinder.unbind();
    }
}
