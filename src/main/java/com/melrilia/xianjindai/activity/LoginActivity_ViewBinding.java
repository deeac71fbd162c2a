/*
 * ButterKnife binding for LoginActivity: the constructor looks up each view by id in the source
 * view and assigns it to the matching target field, and unbind sets those fields back to null.
 * Every lookup is required, so a missing id or a wrong view type fails at bind time instead of
 * leaving a null field.
 */
package com.melrilia.xianjindai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public LoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted string is used only in the exception message, when the view is missing or has
        // a different class.
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        target.llLoginParent = Utils.findRequiredViewAsType(source, R.id.ll_login_parent, "field 'llLoginParent'", LinearLayout.class);
        target.tvLoginForget = Utils.findRequiredViewAsType(source, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
        target.btLoginCommit = Utils.findRequiredViewAsType(source, R.id.bt_login_commit, "field 'btLoginCommit'", Button.class);
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleRight = null;
        target.tvTitleToolbar = null;
        target.toolbar = null;
        target.tvLoginType = null;
        target.llLoginParent = null;
        target.tvLoginForget = null;
        target.btLoginCommit = null;
        target.ivBackToolbar = null;

        // Cleared last, so from here on this instance rejects any further unbind call.
        this.target = null;
    }
}
