/*
 * Displays one help entry's title and body, both read from string extras that the list adapter
 * puts into the launching intent. No network request is made, and the toolbar arrow only finishes
 * the activity.
 */
package com.melrilia.xianjindai.main.more.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;

public class UsinghelpContentActivity extends BaseActivity {
    @BindView(R.id.tv_usinghelp_content)
    TextView tvUsinghelpContent;
    @BindView(R.id.tv_usinghelp_title)
    TextView tvUsinghelpTitle;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView  tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView  tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar   toolbar;

    @Override
    protected void initToolBar() {
        tvTitleToolbar.setText("使用帮助详情");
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
        return R.layout.activity_usinghelp_content;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // These keys must match the map keys used in HelpenterContentAdapter. An extra that was
        // not supplied comes back as null.
        final String content = intent.getStringExtra("help_content");
        final String title = intent.getStringExtra("help_title");
        tvUsinghelpContent.setText(content);
        tvUsinghelpTitle.setText(title);
    }


}
