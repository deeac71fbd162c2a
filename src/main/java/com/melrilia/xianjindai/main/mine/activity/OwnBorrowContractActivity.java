/*
 * Shows the contracts of one borrow, named by the "borrow_id" intent extra, in a plain
 * RecyclerView. initData builds the service, shows the loading dialog and requests the list with
 * the stored token. The reply builds an OwnBorrowContractAdapter over the returned list, using the
 * item_using_help row layout. There is no refresh or paging: the list is fetched once per initData
 * call.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.mine.adapter.OwnBorrowContractAdapter;
import com.melrilia.xianjindai.main.mine.bean.OwnBorrowContracts;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnBorrowContractActivity extends BaseActivity {

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_own_borrw)
    RecyclerView rvOwnBorrw;
    private XjdService mXjdService;

    @Override
    protected void initToolBar() {
        tvTitleToolbar.setText("借款合同");
        ivBackToolbar.setVisibility(View.VISIBLE);
        ivBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_own_borrow_contract;
    }

    @Override
    protected void initData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog(OwnBorrowContractActivity.this);
        String token = SharedManager.getInstance(OwnBorrowContractActivity.this).getToken();
        // The borrow id comes only from the launching intent; if the caller did not put
        // "borrow_id", getStringExtra yields null and that null is what is passed.
        Call<OwnBorrowContracts> ownBorrowContractsCall = mXjdService.getOwnBorrowContracts(token, getIntent().getStringExtra("borrow_id"));
        ownBorrowContractsCall.enqueue(new Callback<OwnBorrowContracts>() {
            @Override
            public void onResponse(Call<OwnBorrowContracts> call, Response<OwnBorrowContracts> response) {
                // The dialog is closed first so it goes away for every reply, including one
                // without a body.
                PromptManager.closeLoadingDialog();
                OwnBorrowContracts body = response.body();
                // A reply without a body leaves the list empty and shows no message, unlike a
                // failed call.
                if (body != null) {
                    List<OwnBorrowContracts.DataBean> data = body.getData();
                    rvOwnBorrw.setAdapter(new OwnBorrowContractAdapter(OwnBorrowContractActivity .this, R.layout.item_using_help, data));
                    // A RecyclerView lays out no rows until it has a layout manager, so the
                    // adapter and the manager are set together in this callback; the order of
                    // these two lines does not matter.
                    rvOwnBorrw.setLayoutManager(new LinearLayoutManager(OwnBorrowContractActivity .this, LinearLayoutManager.VERTICAL, false));
                }
            }

            @Override
            public void onFailure(Call<OwnBorrowContracts> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
