/*
 * Binds a ChangePswActivity's toolbar views, three password inputs and commit button to its fields
 * by looking up ids in the inflated root view. The activity's hooks read these fields, so binding
 * must finish first, on the UI thread. unbind nulls them and can be called only once.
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
import com.melrilia.xianjindai.view.EditTextDel;

public class ChangePswActivity_ViewBinding<T extends ChangePswActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePswActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing or
    // has the wrong class, so layout mismatches show up at bind time.
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etChangepswOld = Utils.findRequiredViewAsType(source, R.id.et_changepsw_old, "field 'etChangepswOld'", EditTextDel.class);
    target.etChangepswNew = Utils.findRequiredViewAsType(source, R.id.et_changepsw_new, "field 'etChangepswNew'", EditTextDel.class);
    target.etChangepswDouble = Utils.findRequiredViewAsType(source, R.id.et_changepsw_double, "field 'etChangepswDouble'", EditTextDel.class);
    // Binding the commit button here is what lets initEvent attach the listener that triggers
    // changePsw.
    target.btChangepswCommit = Utils.findRequiredViewAsType(source, R.id.bt_changepsw_commit, "field 'btChangepswCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views so the activity does not keep them after teardown.
    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.etChangepswOld = null;
    target.etChangepswNew = null;
    target.etChangepswDouble = null;
    target.btChangepswCommit = null;

    this.target = null;
  }
}
