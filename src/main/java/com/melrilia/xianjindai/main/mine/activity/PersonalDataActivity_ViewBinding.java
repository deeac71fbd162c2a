/*
 * Connects each view field of PersonalDataActivity to its layout view, and later releases those
 * references. The constructor looks up every field's id inside the given root view and casts it to
 * the field's type. unbind sets the same fields back to null and forgets the target. The two
 * methods must therefore be used in that order: construct once, then unbind once.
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

/**
 * The type parameter lets the same binder serve PersonalDataActivity or any subclass of it, since
 * only the fields declared there are touched.
 */
public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a second call.
   */
  protected T target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy under source.
   */
  @UiThread
  public PersonalDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is "required": a missing id or a view of another type makes the call fail here,
    // and the quoted field name identifies which binding broke.
    target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTureName = Utils.findRequiredViewAsType(source, R.id.tv_ture_name, "field 'tvTureName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhoneNum1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_num1, "field 'tvPhoneNum1'", TextView.class);
    target.contactsName1 = Utils.findRequiredViewAsType(source, R.id.contacts_name1, "field 'contactsName1'", TextView.class);
    target.tvContacts1Relation = Utils.findRequiredViewAsType(source, R.id.tv_contacts1_relation, "field 'tvContacts1Relation'", TextView.class);
    target.tvContacts2Relation = Utils.findRequiredViewAsType(source, R.id.tv_contacts2_relation, "field 'tvContacts2Relation'", TextView.class);
    // tvTitleRight is bound even though the activity never uses it, so the layout must still
    // contain this id.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvBankParent = Utils.findRequiredViewAsType(source, R.id.tv_bank_parent, "field 'tvBankParent'", TextView.class);
    target.tvBankArea = Utils.findRequiredViewAsType(source, R.id.tv_bank_area, "field 'tvBankArea'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.tvPhoneNum2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_num2, "field 'tvPhoneNum2'", TextView.class);
    target.tvContactsName2 = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name2, "field 'tvContactsName2'", TextView.class);
    target.tvWorkJob = Utils.findRequiredViewAsType(source, R.id.tv_work_job, "field 'tvWorkJob'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvYearIncome = Utils.findRequiredViewAsType(source, R.id.tv_year_income, "field 'tvYearIncome'", TextView.class);
    target.tvBorrowUse = Utils.findRequiredViewAsType(source, R.id.tv_borrow_use, "field 'tvBorrowUse'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so that these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected once the activity is gone; any code that
    // touches a view after this point gets a NullPointerException.
    target.ivBackToolbar = null;
    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvTureName = null;
    target.tvIdNum = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvPhoneNum1 = null;
    target.contactsName1 = null;
    target.tvContacts1Relation = null;
    target.tvContacts2Relation = null;
    target.tvTitleRight = null;
    target.tvBankParent = null;
    target.tvBankArea = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.tvPhoneNum2 = null;
    target.tvContactsName2 = null;
    target.tvWorkJob = null;
    target.tvWorkYear = null;
    target.tvYearIncome = null;
    target.tvBorrowUse = null;

    // Clearing the target last is what makes the check above reject a repeated call.
    this.target = null;
  }
}
