/*
 * Binds WithdrawActivity's twelve annotated view fields to views inside the given root and clears
 * them again on unbind. The constructor looks up each id and casts the view to the field's type,
 * failing if the view is missing. unbind nulls every field and then the target itself, so a second
 * unbind throws.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivWithdrawBankicon = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_bankicon, "field 'ivWithdrawBankicon'", ImageView.class);
    target.tvWithdrawBankname = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bankname, "field 'tvWithdrawBankname'", TextView.class);
    target.tvWdBanktype = Utils.findRequiredViewAsType(source, R.id.tv_wd_banktype, "field 'tvWdBanktype'", TextView.class);
    target.tvWdCanuse = Utils.findRequiredViewAsType(source, R.id.tv_wd_canuse, "field 'tvWdCanuse'", TextView.class);
    // et_wd_input is cast to TextView to match the field's declared type, so an EditText in the
    // layout also fits.
    target.etWdInput = Utils.findRequiredViewAsType(source, R.id.et_wd_input, "field 'etWdInput'", TextView.class);
    target.tvWdSxf = Utils.findRequiredViewAsType(source, R.id.tv_wd_sxf, "field 'tvWdSxf'", TextView.class);
    target.btWdCommit = Utils.findRequiredViewAsType(source, R.id.bt_wd_commit, "field 'btWdCommit'", Button.class);
    target.tvWdCall = Utils.findRequiredViewAsType(source, R.id.tv_wd_call, "field 'tvWdCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so this check is what makes a repeated
    // unbind fail rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.ivWithdrawBankicon = null;
    target.tvWithdrawBankname = null;
    target.tvWdBanktype = null;
    target.tvWdCanuse = null;
    target.etWdInput = null;
    target.tvWdSxf = null;
    target.btWdCommit = null;
    target.tvWdCall = null;

    this.target = null;
  }
}
