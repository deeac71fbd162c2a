/*
 * Binds the registration screen's twelve views to the fields of a UerRegistActivity, or a
 * subclass, and later releases them. The constructor looks up each view by id in source and stores
 * it in the matching target field, and unbind clears those same fields and then drops the target
 * reference.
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
import com.melrilia.xianjindai.view.EditTextDel;
import com.melrilia.xianjindai.view.GetCodeButton;

public class UerRegistActivity_ViewBinding<T extends UerRegistActivity> implements Unbinder {
    /**
     * Becomes null in unbind, and the null check there turns a second unbind into an
     * IllegalStateException.
     */
    protected T target;

    @UiThread
    public UerRegistActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field description, when the id is absent from
        // source or the view has another type, so a layout missing any of these ids fails at
        // binding time.
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etRegistPhoneinput = Utils.findRequiredViewAsType(source, R.id.et_regist_phoneinput, "field 'etRegistPhoneinput'", EditTextDel.class);
        target.etRegistYzm = Utils.findRequiredViewAsType(source, R.id.et_regist_yzm, "field 'etRegistYzm'", EditTextDel.class);
        target.registGetCodeBtn = Utils.findRequiredViewAsType(source, R.id.regist_getCode_btn, "field 'registGetCodeBtn'", GetCodeButton.class);
        target.etRegistPsw = Utils.findRequiredViewAsType(source, R.id.et_regist_psw, "field 'etRegistPsw'", EditTextDel.class);
        target.eye = Utils.findRequiredViewAsType(source, R.id.eye, "field 'eye'", ImageView.class);
        target.llLoginParent = Utils.findRequiredViewAsType(source, R.id.ll_login_parent, "field 'llLoginParent'", LinearLayout.class);
        target.btRegistCommit = Utils.findRequiredViewAsType(source, R.id.bt_regist_commit, "field 'btRegistCommit'", Button.class);
        target.tvRegistAgree = Utils.findRequiredViewAsType(source, R.id.tv_regist_agree, "field 'tvRegistAgree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field means the activity no longer holds its views after unbind, and any
        // later use of these fields sees null.
        target.ivBackToolbar = null;
        target.tvTitleToolbar = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.etRegistPhoneinput = null;
        target.etRegistYzm = null;
        target.registGetCodeBtn = null;
        target.etRegistPsw = null;
        target.eye = null;
        target.llLoginParent = null;
        target.btRegistCommit = null;
        target.tvRegistAgree = null;

        // Cleared last, so the guard above rejects any later unbind.
        this.target = null;
    }
}
