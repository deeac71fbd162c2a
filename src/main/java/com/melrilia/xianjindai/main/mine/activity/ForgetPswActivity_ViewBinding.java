/*
 * Fills the @BindView fields of a ForgetPswActivity from a root view and clears them again. The
 * constructor looks up each id under source and casts it to the field's type. unbind sets every
 * field back to null and drops the target, so the binding no longer holds the views. Construction
 * has to come before unbind, and unbind can run only once.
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
import com.melrilia.xianjindai.view.EditTextDel;
import com.melrilia.xianjindai.view.GetCodeButton;

@SuppressWarnings("unchecked")
public class ForgetPswActivity_ViewBinding<T extends ForgetPswActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetPswActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from the layout or holds another view type;
    // the quoted string names the field in that error.
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etForgetPhoneinput = Utils.findRequiredViewAsType(source, R.id.et_forget_phoneinput, "field 'etForgetPhoneinput'", EditTextDel.class);
    target.etForgetYzm = Utils.findRequiredViewAsType(source, R.id.et_forget_yzm, "field 'etForgetYzm'", EditTextDel.class);
    target.btnForget = Utils.findRequiredViewAsType(source, R.id.btn_forget, "field 'btnForget'", GetCodeButton.class);
    target.etRegistPhoneinput = Utils.findRequiredViewAsType(source, R.id.et_regist_phoneinput, "field 'etRegistPhoneinput'", EditTextDel.class);
    target.llSettingPhone = Utils.findRequiredViewAsType(source, R.id.ll_setting_phone, "field 'llSettingPhone'", LinearLayout.class);
    target.bt_forget_commit = Utils.findRequiredViewAsType(source, R.id.bt_forget_commit, "field 'bt_forget_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.etForgetPhoneinput = null;
    target.etForgetYzm = null;
    target.btnForget = null;
    target.etRegistPhoneinput = null;
    target.llSettingPhone = null;
    target.bt_forget_commit = null;

    // Clearing target last is what makes the check above reject a repeat call.
    this.target = null;
  }
}
