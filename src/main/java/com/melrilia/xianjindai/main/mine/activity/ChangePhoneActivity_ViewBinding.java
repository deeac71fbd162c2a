/*
 * Binds a ChangePhoneActivity's toolbar and phone-row views to its fields by id lookup in the
 * inflated root view, and nulls them on unbind. Binding must happen on the UI thread before the
 * activity uses these fields. unbind can run only once.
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

import com.melrilia.xianjindai.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // layout that lacks any of these views fails here, at bind time.
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCpZhucephone = Utils.findRequiredViewAsType(source, R.id.tv_cp_zhucephone, "field 'tvCpZhucephone'", TextView.class);
    target.ivSettingPhone = Utils.findRequiredViewAsType(source, R.id.iv_setting_phone, "field 'ivSettingPhone'", ImageView.class);
    target.tvCpPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_cp_phonenum, "field 'tvCpPhonenum'", TextView.class);
    target.llCpPhone = Utils.findRequiredViewAsType(source, R.id.ll_cp_phone, "field 'llCpPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this turns a double unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is set to null so the activity no longer holds its views.
    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.tvCpZhucephone = null;
    target.ivSettingPhone = null;
    target.tvCpPhonenum = null;
    target.llCpPhone = null;

    this.target = null;
  }
}
