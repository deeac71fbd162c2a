/*
 * Connects each view field of RechargeActivity to its layout view and later releases those
 * references. The constructor finds each id under the given root view and casts it to the field's
 * type. unbind nulls the same fields and forgets the target, and a second unbind throws.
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

/**
 * Works for RechargeActivity or a subclass of it, and touches only the fields declared there.
 */
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type fails here, naming the quoted
    // field.
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivWithdrawBankicon = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_bankicon, "field 'ivWithdrawBankicon'", ImageView.class);
    target.tvWithdrawBankname = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bankname, "field 'tvWithdrawBankname'", TextView.class);
    target.tvWdBanktype = Utils.findRequiredViewAsType(source, R.id.tv_wd_banktype, "field 'tvWdBanktype'", TextView.class);
    target.tvRhCanuse = Utils.findRequiredViewAsType(source, R.id.tv_rh_canuse, "field 'tvRhCanuse'", TextView.class);
    target.tvRhRepaymoney = Utils.findRequiredViewAsType(source, R.id.tv_rh_repaymoney, "field 'tvRhRepaymoney'", TextView.class);
    // tvRhSxf must exist in the layout even though the activity never sets it.
    target.tvRhSxf = Utils.findRequiredViewAsType(source, R.id.tv_rh_sxf, "field 'tvRhSxf'", TextView.class);
    target.btRhCommit = Utils.findRequiredViewAsType(source, R.id.bt_rh_commit, "field 'btRhCommit'", Button.class);
    target.tvRhCall = Utils.findRequiredViewAsType(source, R.id.tv_rh_call, "field 'tvRhCall'", TextView.class);
  }

  /**
   * Overrides must call super so that these references are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a repeated unbind, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.ivWithdrawBankicon = null;
    target.tvWithdrawBankname = null;
    target.tvWdBanktype = null;
    target.tvRhCanuse = null;
    target.tvRhRepaymoney = null;
    target.tvRhSxf = null;
    target.btRhCommit = null;
    target.tvRhCall = null;

    // Cleared last; after this, any view access in the activity throws a NullPointerException.
    this.target = null;
  }
}
