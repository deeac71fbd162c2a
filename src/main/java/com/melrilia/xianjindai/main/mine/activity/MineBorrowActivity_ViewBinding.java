/*
 * Assigns seven views of MineBorrowActivity from a root view and clears them again in unbind(). No
 * click listeners are attached, so there are no stored view references to release. A missing id or
 * wrong view class makes the constructor throw before the remaining fields are set.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melrilia.xianjindai.R;

public class MineBorrowActivity_ViewBinding<T extends MineBorrowActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind(); its null value is what marks the bindings as
     * already cleared.
     */
    protected T target;

    @UiThread
    public MineBorrowActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fields are filled in this order, so a failure on one lookup leaves every later field
        // null.
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Bound to xrv_mine_borrow, a different id from the one DealRecordActivity uses for a
        // field of the same name.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_mine_borrow, "field 'xRecyclerView'", XRecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind() finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBackToolbar = null;
        target.tvTitleToolbar = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.xRecyclerView = null;
        target.llNoData = null;
        target.tvHint = null;

        // Setting target to null last is what makes the guard above trip on the next call.
        this.target = null;
    }
}
