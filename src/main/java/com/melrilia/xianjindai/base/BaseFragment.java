/*
 * Fragment template: onCreateView inflates initLayout without attaching it, binds the views, and
 * runs the three hooks in order; onDestroyView releases the binding. mContext is set in onAttach,
 * so it is already available when any hook runs.
 */
package com.melrilia.xianjindai.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件，再依次调用 initToolbar、initData、initEvent
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initData();
        initEvent();
        return view;
    }

    protected abstract int initLayout();

    // MainActivity 收到登录、退出、保存的通知后调用它刷新数据
    public abstract void initData();

    protected void initToolbar() {
    }

    protected void initEvent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be created again later, and onCreateView then stores a new Unbinder.
        unbinder.unbind();
    }
}
