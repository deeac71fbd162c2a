/*
 * ButterKnife binding for PersonalDataWriteActivity's form: the constructor assigns 29 view fields
 * from the source view. For 14 of them it also installs a click listener that passes the clicked
 * view to target.onViewClicked, which tells them apart by id. Each clickable view is also kept in
 * a private field of this class so that unbind can remove its listener. unbind first nulls all
 * target fields, then detaches the listeners, then drops target, and after that the binding cannot
 * be used again.
 */
package com.melrilia.xianjindai.main.borrow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;

public class PersonalDataWriteActivity_ViewBinding<T extends PersonalDataWriteActivity> implements Unbinder {
    /**
     * The activity being bound; it is set to null at the end of unbind, and that is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * One field for each view that received a click listener, so unbind can call
     * setOnClickListener(null) on it even after the target's own fields have been cleared.
     */
    private View viewBtnCommitData;
    private View viewTvOpeningBankArea;
    private View viewTvWorkIndustry;
    private View viewTvWorkYear;
    private View viewTvIncomeRage;
    private View viewTvBorrowUsage;
    private View viewTvBankParent;
    private View viewTvAmend;
    private View viewTvAmend1;
    private View viewTvRelationShip0;
    private View viewTvRelationShip1;
    private View viewIbDataWrite;
    private View viewTvJkxy;
    private View viewTvZxfwxy;

    /**
     * target is final because each anonymous listener below captures it and calls back into it on
     * click.
     */
    @UiThread
    public PersonalDataWriteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused as a scratch variable for every clickable lookup; it is copied into the
        // matching viewX field before being overwritten.
        View view;
        // Required lookups throw if the id is not found in source, with the quoted field name in
        // the message, so a layout missing any of these ids fails here instead of with a
        // NullPointerException later.
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Clickable views use a two-step lookup: findRequiredView fetches the plain View, whose
        // description also names onViewClicked, and castView then checks that it is a Button; a
        // type mismatch also throws.
        view = Utils.findRequiredView(source, R.id.btn_commit_data, "field 'btnCommitData' and method 'onViewClicked'");
        target.btnCommitData = Utils.castView(view, R.id.btn_commit_data, "field 'btnCommitData'", Button.class);
        viewBtnCommitData = view;
        // DebouncingOnClickListener uses a flag shared by all its instances: after one click it
        // ignores further clicks on any bound view until a runnable posted to the main thread
        // turns clicks back on, so a fast double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged; all 14 listeners call the same method,
                // so onViewClicked has to switch on the view id.
                target.onViewClicked(p0);
            }
        });
        // The text inputs and the phone TextView get no listener; only their fields are assigned.
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
        target.etCensusAddress = Utils.findRequiredViewAsType(source, R.id.et_census_address, "field 'etCensusAddress'", EditText.class);
        target.etNowAddress = Utils.findRequiredViewAsType(source, R.id.et_now_address, "field 'etNowAddress'", EditText.class);
        target.etContactRealName0 = Utils.findRequiredViewAsType(source, R.id.et_contact_real_name0, "field 'etContactRealName0'", EditText.class);
        target.etContactMobilePhone0 = Utils.findRequiredViewAsType(source, R.id.et_contact_mobile_phone0, "field 'etContactMobilePhone0'", EditText.class);
        target.etContactRealName1 = Utils.findRequiredViewAsType(source, R.id.et_contact_real_name1, "field 'etContactRealName1'", EditText.class);
        target.etContactMobilePhone1 = Utils.findRequiredViewAsType(source, R.id.et_contact_mobile_phone1, "field 'etContactMobilePhone1'", EditText.class);
        // From here on, clickable TextViews are mixed with plain EditText fields; each clickable
        // one follows the same find, cast, store and listen steps as btnCommitData.
        view = Utils.findRequiredView(source, R.id.tv_opening_bank_area, "field 'tvOpeningBankArea' and method 'onViewClicked'");
        target.tvOpeningBankArea = Utils.castView(view, R.id.tv_opening_bank_area, "field 'tvOpeningBankArea'", TextView.class);
        viewTvOpeningBankArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bank name and bank number are plain input fields, bound without a listener.
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_work_industry, "field 'tvWorkIndustry' and method 'onViewClicked'");
        target.tvWorkIndustry = Utils.castView(view, R.id.tv_work_industry, "field 'tvWorkIndustry'", TextView.class);
        viewTvWorkIndustry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_year, "field 'tvWorkYear' and method 'onViewClicked'");
        target.tvWorkYear = Utils.castView(view, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
        viewTvWorkYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_income_rage, "field 'tvIncomeRage' and method 'onViewClicked'");
        target.tvIncomeRage = Utils.castView(view, R.id.tv_income_rage, "field 'tvIncomeRage'", TextView.class);
        viewTvIncomeRage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_borrow_usage, "field 'tvBorrowUsage' and method 'onViewClicked'");
        target.tvBorrowUsage = Utils.castView(view, R.id.tv_borrow_usage, "field 'tvBorrowUsage'", TextView.class);
        viewTvBorrowUsage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_parent, "field 'tvBankParent' and method 'onViewClicked'");
        target.tvBankParent = Utils.castView(view, R.id.tv_bank_parent, "field 'tvBankParent'", TextView.class);
        viewTvBankParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_amend, "field 'tvAmend' and method 'onViewClicked'");
        target.tvAmend = Utils.castView(view, R.id.tv_amend, "field 'tvAmend'", TextView.class);
        viewTvAmend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvAmend and tvAmend1 are separate views with separate stored fields, even though both go
        // to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_amend1, "field 'tvAmend1' and method 'onViewClicked'");
        target.tvAmend1 = Utils.castView(view, R.id.tv_amend1, "field 'tvAmend1'", TextView.class);
        viewTvAmend1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The suffixes 0 and 1 match the suffixes of the two contact name and phone fields bound
        // above.
        view = Utils.findRequiredView(source, R.id.tv_relation_ship0, "field 'tvRelationShip0' and method 'onViewClicked'");
        target.tvRelationShip0 = Utils.castView(view, R.id.tv_relation_ship0, "field 'tvRelationShip0'", TextView.class);
        viewTvRelationShip0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relation_ship1, "field 'tvRelationShip1' and method 'onViewClicked'");
        target.tvRelationShip1 = Utils.castView(view, R.id.tv_relation_ship1, "field 'tvRelationShip1'", TextView.class);
        viewTvRelationShip1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ibDataWrite is the only ImageButton; castView checks the class, so changing its type in
        // the layout would throw here.
        view = Utils.findRequiredView(source, R.id.ib_data_write, "field 'ibDataWrite' and method 'onViewClicked'");
        target.ibDataWrite = Utils.castView(view, R.id.ib_data_write, "field 'ibDataWrite'", ImageButton.class);
        viewIbDataWrite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jkxy, "field 'tvJkxy' and method 'onViewClicked'");
        target.tvJkxy = Utils.castView(view, R.id.tv_jkxy, "field 'tvJkxy'", TextView.class);
        viewTvJkxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zxfwxy, "field 'tvZxfwxy' and method 'onViewClicked'");
        target.tvZxfwxy = Utils.castView(view, R.id.tv_zxfwxy, "field 'tvZxfwxy'", TextView.class);
        viewTvZxfwxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields lets the activity drop its references to the view hierarchy; the
        // views still hold their listeners until the block below runs.
        target.ivBackToolbar = null;
        target.tvTitleToolbar = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.btnCommitData = null;
        target.etRealName = null;
        target.etIdCard = null;
        target.tvMobilePhone = null;
        target.etCensusAddress = null;
        target.etNowAddress = null;
        target.etContactRealName0 = null;
        target.etContactMobilePhone0 = null;
        target.etContactRealName1 = null;
        target.etContactMobilePhone1 = null;
        target.tvOpeningBankArea = null;
        target.etBankName = null;
        target.etBankNo = null;
        target.tvWorkIndustry = null;
        target.tvWorkYear = null;
        target.tvIncomeRage = null;
        target.tvBorrowUsage = null;
        target.tvBankParent = null;
        target.tvAmend = null;
        target.tvAmend1 = null;
        target.tvRelationShip0 = null;
        target.tvRelationShip1 = null;
        target.ibDataWrite = null;
        target.tvJkxy = null;
        target.tvZxfwxy = null;

        // Each listener captures target, so removing it breaks the reference from the view back to
        // the activity; the viewX field is then nulled as well.
        viewBtnCommitData.setOnClickListener(null);
        viewBtnCommitData = null;
        viewTvOpeningBankArea.setOnClickListener(null);
        viewTvOpeningBankArea = null;
        viewTvWorkIndustry.setOnClickListener(null);
        viewTvWorkIndustry = null;
        viewTvWorkYear.setOnClickListener(null);
        viewTvWorkYear = null;
        viewTvIncomeRage.setOnClickListener(null);
        viewTvIncomeRage = null;
        viewTvBorrowUsage.setOnClickListener(null);
        viewTvBorrowUsage = null;
        viewTvBankParent.setOnClickListener(null);
        viewTvBankParent = null;
        viewTvAmend.setOnClickListener(null);
        viewTvAmend = null;
        viewTvAmend1.setOnClickListener(null);
        viewTvAmend1 = null;
        viewTvRelationShip0.setOnClickListener(null);
        viewTvRelationShip0 = null;
        viewTvRelationShip1.setOnClickListener(null);
        viewTvRelationShip1 = null;
        viewIbDataWrite.setOnClickListener(null);
        viewIbDataWrite = null;
        viewTvJkxy.setOnClickListener(null);
        viewTvJkxy = null;
        viewTvZxfwxy.setOnClickListener(null);
        viewTvZxfwxy = null;

        // Cleared last, so from here on this instance rejects any further unbind call.
        this.target = null;
    }
}
