package com.melrilia.xianjindai.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有界面的基类：设置布局、绑定控件，再依次调用 initToolBar、initData、initEvent
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        unbinder = ButterKnife.bind(this);
        initToolBar();
        initData();
        initEvent();
    }

    protected abstract int initLayout();

    protected abstract void initData();

    protected void initEvent() {
    }

    protected void initToolBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
