/*
 * Assigns five views of UsinghelpActivity, including the RecyclerView that lists help topics, and
 * nulls them again in unbind(). With no listeners attached, unbinding only clears fields and then
 * target, which makes any later call throw.
 */
package com.melrilia.xianjindai.main.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;

public class UsinghelpActivity_ViewBinding<T extends UsinghelpActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(); the guard in unbind() tests it.
     */
    protected T target;

    @UiThread
    public UsinghelpActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or wrong view class throws here with the field name, leaving later fields
        // unset.
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The list view is a plain RecyclerView, bound by the id rv_using_help.
        target.rvUsingHelp = Utils.findRequiredViewAsType(source, R.id.rv_using_help, "field 'rvUsingHelp'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws because this.target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBackToolbar = null;
        target.tvTitleToolbar = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.rvUsingHelp = null;

        // Cleared last so the fields above are nulled through a live target.
        this.target = null;
    }
}
