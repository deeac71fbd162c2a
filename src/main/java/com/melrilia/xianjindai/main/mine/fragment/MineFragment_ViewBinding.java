/*
 * Connects MineFragment's annotated view fields to the views in its layout and later releases
 * them. The constructor looks up each id in the given source view, checks its type and assigns it
 * to the fragment. unbind sets the same fields to null and then drops the target, so a binding can
 * be cleared just once.
 */
package com.melrilia.xianjindai.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, naming the
    // quoted field in its message. A layout change that drops one of these ids therefore breaks at
    // bind time rather than at first use.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivMineQusetion = Utils.findRequiredViewAsType(source, R.id.iv_mine_qusetion, "field 'ivMineQusetion'", ImageView.class);
    target.tvPersonnalData = Utils.findRequiredViewAsType(source, R.id.tv_personnal_data, "field 'tvPersonnalData'", TextView.class);
    target.tvMineWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_mine_withdraw, "field 'tvMineWithdraw'", TextView.class);
    target.tvMineBorrow = Utils.findRequiredViewAsType(source, R.id.tv_mine_borrow, "field 'tvMineBorrow'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvMineSafesetting = Utils.findRequiredViewAsType(source, R.id.tv_mine_safesetting, "field 'tvMineSafesetting'", TextView.class);
    target.tvDealRecord = Utils.findRequiredViewAsType(source, R.id.tv_deal_record, "field 'tvDealRecord'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvCaBalance = Utils.findRequiredViewAsType(source, R.id.tv_ca_balance, "field 'tvCaBalance'", TextView.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmount'", TextView.class);
    target.tvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_repayment_date, "field 'tvRepaymentDate'", TextView.class);
    target.tvMineRecharge = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge, "field 'tvMineRecharge'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so MineFragment must unbind exactly once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleToolbar = null;
    target.ivBackToolbar = null;
    target.toolbar = null;
    target.ivMineQusetion = null;
    target.tvPersonnalData = null;
    target.tvMineWithdraw = null;
    target.tvMineBorrow = null;
    target.tvTitleRight = null;
    target.tvMineSafesetting = null;
    target.tvDealRecord = null;
    target.tvPhoneNum = null;
    target.tvCaBalance = null;
    target.paymentAmount = null;
    target.tvRepaymentDate = null;
    target.tvMineRecharge = null;
    target.llDay = null;

    // Dropping the reference lets the fragment be collected even while this binding object is
    // still held.
    this.target = null;
  }
}
