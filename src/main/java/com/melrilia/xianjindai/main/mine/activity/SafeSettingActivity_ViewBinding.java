/*
 * Binds SafeSettingActivity's @BindView fields to views in its layout and later clears them. The
 * constructor looks up each id under source and assigns it to the matching field on target, with a
 * type check. unbind sets every field and the stored target back to null, so it can run only once
 * per binding.
 */
package com.melrilia.xianjindai.main.mine.activity;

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
import com.melrilia.xianjindai.view.SwitchButton;

/**
 * The generic bound lets the same binding serve SafeSettingActivity or any subclass passed as
 * target.
 */
public class SafeSettingActivity_ViewBinding<T extends SafeSettingActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null marks that the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public SafeSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    target.ivSettingPhone = Utils.findRequiredViewAsType(source, R.id.iv_setting_phone, "field 'ivSettingPhone'", ImageView.class);
    target.llSettingPhone = Utils.findRequiredViewAsType(source, R.id.ll_setting_phone, "field 'llSettingPhone'", LinearLayout.class);
    target.tvSettingUserfunds = Utils.findRequiredViewAsType(source, R.id.tv_setting_userfunds, "field 'tvSettingUserfunds'", TextView.class);
    target.ivSettingUserfunds = Utils.findRequiredViewAsType(source, R.id.iv_setting_userfunds, "field 'ivSettingUserfunds'", ImageView.class);
    target.llSettingUserfunds = Utils.findRequiredViewAsType(source, R.id.ll_setting_userfunds, "field 'llSettingUserfunds'", LinearLayout.class);
    target.tvSettingChangelogin = Utils.findRequiredViewAsType(source, R.id.tv_setting_changelogin, "field 'tvSettingChangelogin'", TextView.class);
    target.ivSettingChangelogin = Utils.findRequiredViewAsType(source, R.id.iv_setting_changelogin, "field 'ivSettingChangelogin'", ImageView.class);
    target.llSettingChangelogin = Utils.findRequiredViewAsType(source, R.id.ll_setting_changelogin, "field 'llSettingChangelogin'", LinearLayout.class);
    // The lock switch is bound as the app's own SwitchButton type, so a layout holding a different
    // view class fails here.
    target.sbSettingLock = Utils.findRequiredViewAsType(source, R.id.sb_setting_lock, "field 'sbSettingLock'", SwitchButton.class);
    target.llSettingLock = Utils.findRequiredViewAsType(source, R.id.ll_setting_lock, "field 'llSettingLock'", LinearLayout.class);
    target.tvSettingChangebank = Utils.findRequiredViewAsType(source, R.id.tv_setting_changebank, "field 'tvSettingChangebank'", TextView.class);
    target.ivSettingChangebank = Utils.findRequiredViewAsType(source, R.id.iv_setting_changebank, "field 'ivSettingChangebank'", ImageView.class);
    target.llSettingChangebank = Utils.findRequiredViewAsType(source, R.id.ll_setting_changebank, "field 'llSettingChangebank'", LinearLayout.class);
    target.btOut = Utils.findRequiredViewAsType(source, R.id.bt_out, "field 'btOut'", Button.class);
    target.tvSetLine1 = Utils.findRequiredViewAsType(source, R.id.tv_set_line1, "field 'tvSetLine1'", TextView.class);
    target.tvSetLine2 = Utils.findRequiredViewAsType(source, R.id.tv_set_line2, "field 'tvSetLine2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulled target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views; the activity must not touch
    // them after unbind.
    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.tvSettingPhone = null;
    target.ivSettingPhone = null;
    target.llSettingPhone = null;
    target.tvSettingUserfunds = null;
    target.ivSettingUserfunds = null;
    target.llSettingUserfunds = null;
    target.tvSettingChangelogin = null;
    target.ivSettingChangelogin = null;
    target.llSettingChangelogin = null;
    target.sbSettingLock = null;
    target.llSettingLock = null;
    target.tvSettingChangebank = null;
    target.ivSettingChangebank = null;
    target.llSettingChangebank = null;
    target.btOut = null;
    target.tvSetLine1 = null;
    target.tvSetLine2 = null;

    // Clearing target last makes the check above reject any further unbind call.
    this.target = null;
  }
}
