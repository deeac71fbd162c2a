/*
 * Connects DrawLockGestureActivity's sixteen view fields to the views in its layout, and
 * disconnects them again. The constructor looks up each id in source and assigns the result to the
 * matching field. unbind clears every one of those fields, so the activity's views cannot be used
 * after unbind.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.view.CustomLockView;

public class DrawLockGestureActivity_ViewBinding<T extends DrawLockGestureActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which makes a second unbind
     * fail.
     */
    protected T target;

    @UiThread
    public DrawLockGestureActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.iva = Utils.findRequiredViewAsType(source, R.id.iva, "field 'iva'", ImageView.class);
        target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
        target.ivc = Utils.findRequiredViewAsType(source, R.id.ivc, "field 'ivc'", ImageView.class);
        target.ivd = Utils.findRequiredViewAsType(source, R.id.ivd, "field 'ivd'", ImageView.class);
        target.ive = Utils.findRequiredViewAsType(source, R.id.ive, "field 'ive'", ImageView.class);
        target.ivf = Utils.findRequiredViewAsType(source, R.id.ivf, "field 'ivf'", ImageView.class);
        target.ivg = Utils.findRequiredViewAsType(source, R.id.ivg, "field 'ivg'", ImageView.class);
        target.ivh = Utils.findRequiredViewAsType(source, R.id.ivh, "field 'ivh'", ImageView.class);
        target.ivi = Utils.findRequiredViewAsType(source, R.id.ivi, "field 'ivi'", ImageView.class);
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CustomLockView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.iva = null;
        target.ivb = null;
        target.ivc = null;
        target.ivd = null;
        target.ive = null;
        target.ivf = null;
        target.ivg = null;
        target.ivh = null;
        target.ivi = null;
        target.tvWarn = null;
        target.cl = null;
        target.tvSkip = null;
        target.ivBackToolbar = null;
        target.tvTitleToolbar = null;
        target.tvTitleRight = null;
        target.toolbar = null;

        // Dropping the reference last marks these bindings as cleared for the check above.
        this.target = null;
    }
}
