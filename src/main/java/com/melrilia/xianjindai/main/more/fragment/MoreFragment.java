/*
 * Sets up the "more" tab. It titles the toolbar and wires the usage-help entry so that a tap opens
 * UsinghelpActivity. Nothing is loaded in the data step.
 */
package com.melrilia.xianjindai.main.more.fragment;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseFragment;
import com.melrilia.xianjindai.main.more.activity.UsinghelpActivity;
import com.melrilia.xianjindai.utils.ActivitySkipUtil;

public class MoreFragment extends BaseFragment {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_usinghelp)
    TextView tvUsinghelp;


    @Override
    protected void initToolbar() {
        tvTitleToolbar.setText("更多");
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_more;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initEvent() {
        // Wired in initEvent rather than initToolbar, so the listener exists only after the base
        // class has run that step.
        tvUsinghelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes mContext refers to an Activity; any other Context here throws a
                // ClassCastException on tap.
                ActivitySkipUtil.skipAnotherActivity((Activity) mContext, UsinghelpActivity.class);
            }
        });
    }
}
