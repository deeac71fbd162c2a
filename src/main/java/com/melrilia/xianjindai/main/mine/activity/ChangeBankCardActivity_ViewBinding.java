/*
 * Binds a ChangeBankCardActivity's view fields by looking up each id in the given root view, and
 * clears them again on unbind. The constructor runs on the UI thread after the layout is inflated.
 * unbind works only once, because it nulls target and a second call throws IllegalStateException.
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

public class ChangeBankCardActivity_ViewBinding<T extends ChangeBankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCbName = Utils.findRequiredViewAsType(source, R.id.et_cb_name, "field 'etCbName'", EditTextDel.class);
    target.etCbIdnum = Utils.findRequiredViewAsType(source, R.id.et_cb_idnum, "field 'etCbIdnum'", EditTextDel.class);
    target.ivCbCardbg = Utils.findRequiredViewAsType(source, R.id.iv_cb_cardbg, "field 'ivCbCardbg'", ImageView.class);
    target.tvCbCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cb_cardnum, "field 'tvCbCardnum'", TextView.class);
    target.btCbCommit = Utils.findRequiredViewAsType(source, R.id.bt_cb_commit, "field 'btCbCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails with an exception
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to its views, so they are not kept
    // alive after teardown.
    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.etCbName = null;
    target.etCbIdnum = null;
    target.ivCbCardbg = null;
    target.tvCbCardnum = null;
    target.btCbCommit = null;

    // Clearing target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
