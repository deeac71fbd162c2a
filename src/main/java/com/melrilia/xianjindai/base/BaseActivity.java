/*
 * Template base for activities: onCreate sets the layout from initLayout, binds ButterKnife
 * fields, then calls initToolBar, initData and initEvent in that order, so subclasses can use
 * bound views in all three hooks.
 */
package com.melrilia.xianjindai.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：设置布局、绑定控件，再依次调用 initToolBar、initData、initEvent
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // 不在销毁时解绑：界面关掉后才到的网络回答仍会写这些控件，控件随界面一起回收
        ButterKnife.bind(this);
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
}
