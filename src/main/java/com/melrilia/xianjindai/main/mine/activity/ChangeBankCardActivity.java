/*
 * Shows a screen for changing the bank card: a toolbar with a title and a visible back arrow, two
 * text inputs, a card image and number text, and a commit button. The view fields are filled in by
 * ChangeBankCardActivity_ViewBinding, so they must be bound before initEvent or initToolBar touch
 * them.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.view.EditTextDel;

public class ChangeBankCardActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_cb_name)
    EditTextDel etCbName;
    @BindView(R.id.et_cb_idnum)
    EditTextDel etCbIdnum;
    @BindView(R.id.iv_cb_cardbg)
    ImageView ivCbCardbg;
    @BindView(R.id.tv_cb_cardnum)
    TextView tvCbCardnum;
    @BindView(R.id.bt_cb_commit)
    Button btCbCommit;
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
        return R.layout.activity_change_bank_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The commit button and the back arrow share this activity as their click listener, so
        // onClick tells them apart by view id.
        btCbCommit.setOnClickListener(this);
        ivBackToolbar.setOnClickListener(this);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tvTitleToolbar.setText("更换银行卡");
        ivBackToolbar.setVisibility(View.VISIBLE);
    }



    @Override
    public void onClick(View view) {
        // Only the back arrow's id has a case here; finish() closes this screen and returns to the
        // activity below it in the back stack.
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }
}
