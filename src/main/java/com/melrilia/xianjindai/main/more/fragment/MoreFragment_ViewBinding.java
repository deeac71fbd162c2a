/*
 * Assigns four views of MoreFragment from an inflated root view and nulls them again in unbind().
 * tvUsinghelp is found by the id tv_usinghelp, the same id OwnBorrowContractAdapter uses for its
 * row text.
 */
package com.melrilia.xianjindai.main.more.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MoreFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Only bound here; no click listener is attached, so any tap handling must be set
        // elsewhere on this field.
        target.tvUsinghelp = Utils.findRequiredViewAsType(source, R.id.tv_usinghelp, "field 'tvUsinghelp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleToolbar = null;
        target.ivBackToolbar = null;
        target.toolbar = null;
        target.tvUsinghelp = null;

        this.target = null;
    }
}
