/*
 * Shows the list of help topics. When the screen's data step runs, it requests the first page of
 * help entries from the server and covers the screen with a loading dialog until the reply
 * arrives. It then fills the RecyclerView with an adapter whose rows open the detail screen. The
 * toolbar's back arrow only finishes the activity.
 */
package com.melrilia.xianjindai.main.more.activity;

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
import com.melrilia.xianjindai.main.more.adapter.HelpenterContentAdapter;
import com.melrilia.xianjindai.main.more.bean.HelpenterContent;
import com.melrilia.xianjindai.request.Constants;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ButterKnife binds each view field from R.layout.activity_usinghelp, so every bound id must exist
 * in that layout.
 */
public class UsinghelpActivity extends BaseActivity {
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView  tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView  tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar   toolbar;
    @BindView(R.id.rv_using_help)
    RecyclerView rvUsingHelp;

    @Override
    protected void initToolBar() {
        tvTitleToolbar.setText("使用帮助");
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
        return R.layout.activity_usinghelp;
    }

    /**
     * Assigned and used only inside initData; no other method here touches it.
     */
    private XjdService mXjdService;

    @Override
    protected void initData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog(this);
        // A startRow of 0 asks for the rows from the start. This is the only call made, so entries
        // past the first page the server returns are never fetched.
        Call<HelpenterContent> helpenterContentCall = mXjdService.getHelpenterContent(0);
        helpenterContentCall.enqueue(new Callback<HelpenterContent>() {

            @Override
            public void onResponse(Call<HelpenterContent> call, Response<HelpenterContent> response) {
                HelpenterContent baseModel = response.body();
                // Retrofit leaves the body null for a non-2xx or empty reply. In that case the
                // list stays empty and no toast is shown, but the dialog below is still closed.
                if (baseModel!=null) {
                    rvUsingHelp.setAdapter(new HelpenterContentAdapter(UsinghelpActivity.this, R.layout.item_using_help, baseModel.getData()));
                    // RecyclerView lays out no items until it has a layout manager, so this must
                    // be set for the adapter's rows to appear. The list is vertical and not
                    // reversed.
                    rvUsingHelp.setLayoutManager(new LinearLayoutManager(UsinghelpActivity.this, LinearLayoutManager.VERTICAL, false));
                }
                // The dialog is closed on both the response path and the failure path, so it never
                // stays up once the call ends.
                PromptManager.closeLoadingDialog();
            }

            @Override
            public void onFailure(Call<HelpenterContent> call, Throwable t) {
                Logger.e(t.getMessage());
                // Retrofit reports connection errors and unreadable bodies here. The user sees
                // only the shared network message, and the detail goes to the log.
                ToastUtils.showToast(Constants.NETWORK_ERROR);
                PromptManager.closeLoadingDialog();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
