/*
 * Assigns the title and body text views of UsinghelpContentActivity plus its toolbar views, then
 * nulls all six in unbind(). No click handling is wired here. A missing id or wrong class makes
 * the constructor throw with the field name, and unbind() throws if called twice because target is
 * null after the first call.
 */
package com.melrilia.xianjindai.main.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;

public class UsinghelpContentActivity_ViewBinding<T extends UsinghelpContentActivity> implements Unbinder {
    /**
     * Held until unbind() and nulled there; the guard depends on that.
     */
    protected T target;

    @UiThread
    public UsinghelpContentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The two text views are bound first, so a layout without them fails before any toolbar
        // field is set.
        target.tvUsinghelpContent = Utils.findRequiredViewAsType(source, R.id.tv_usinghelp_content, "field 'tvUsinghelpContent'", TextView.class);
        target.tvUsinghelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_usinghelp_title, "field 'tvUsinghelpTitle'", TextView.class);
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // Toolbar lookup is last; if it throws, every other field is already set.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUsinghelpContent = null;
        target.tvUsinghelpTitle = null;
        target.ivBackToolbar = null;
        target.tvTitleToolbar = null;
        target.tvTitleRight = null;
        target.toolbar = null;

        this.target = null;
    }
}
