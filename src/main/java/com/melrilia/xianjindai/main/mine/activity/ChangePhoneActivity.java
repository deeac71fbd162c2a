/*
 * Shows a screen for changing the phone number: a toolbar with a title and a back arrow, plus a
 * tappable row of phone views. The fields come from ChangePhoneActivity_ViewBinding, and
 * initToolBar and initEvent rely on them being set. Tapping the row only shows a toast with the
 * screen's title; it sends no request.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.utils.ToastUtils;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_cp_zhucephone)
    TextView tvCpZhucephone;
    @BindView(R.id.iv_setting_phone)
    ImageView ivSettingPhone;
    @BindView(R.id.tv_cp_phonenum)
    TextView tvCpPhonenum;
    @BindView(R.id.ll_cp_phone)
    LinearLayout llCpPhone;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tvTitleToolbar.setText("修改手机号");
        ivBackToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ivBackToolbar.setOnClickListener(this);
        // The whole LinearLayout row takes the click, so a tap anywhere on it counts, not only on
        // the number text.
        llCpPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id. Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.ll_cp_phone:
                ToastUtils.showToast("修改手机号");
                break;
            case R.id.iv_back_toolbar:
                // finish() closes this screen and returns to the previous one.
                finish();
                break;
        }
    }
}
