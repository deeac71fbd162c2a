/*
 * Connects BorrowFragment's view fields to views found in an inflated root view and routes taps on
 * the borrow button to target.onViewClicked(). The constructor has to run after the layout exists,
 * because each lookup throws when an id is missing or the view has another class. unbind()
 * reverses the work: it nulls every field, detaches the button listener and clears target, so a
 * second call throws IllegalStateException instead of doing nothing.
 */
package com.melrilia.xianjindai.main.borrow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrilia.xianjindai.R;
import com.triggertrap.seekarc.SeekArc;
import com.youth.banner.Banner;

public class BorrowFragment_ViewBinding<T extends BorrowFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind(); the null check there relies on
     * this to detect a repeated call.
     */
    protected T target;

    /**
     * Kept separately so unbind() can remove the click listener after target.btnBorrow has already
     * been set to null.
     */
    private View viewBtnBorrow;

    @UiThread
    public BorrowFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails at once with a message naming the field if the id
        // is absent from source or the view is not of the given class, so later fields stay unset.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.seekArcUp = Utils.findRequiredViewAsType(source, R.id.seekArc_up, "field 'seekArcUp'", SeekArc.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'tvDayUnit'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvDataMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_money, "field 'tvDataMoney'", TextView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.seekArcDown = Utils.findRequiredViewAsType(source, R.id.seekArc_down, "field 'seekArcDown'", SeekArc.class);
        target.tvBorrowAgreement = Utils.findRequiredViewAsType(source, R.id.tv_borrow_agreement, "field 'tvBorrowAgreement'", TextView.class);
        // The button is fetched once as a plain View, then cast, so the field, the stored
        // reference and the listener all point at the same object.
        view = Utils.findRequiredView(source, R.id.btn_borrow, "field 'btnBorrow' and method 'onViewClicked'");
        target.btnBorrow = Utils.castView(view, R.id.btn_borrow, "field 'btnBorrow'", Button.class);
        viewBtnBorrow = view;
        // DebouncingOnClickListener ignores a tap that follows too closely on an earlier one, so a
        // fast double tap reaches onViewClicked() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener holds target, so the button keeps the fragment reachable
                // until the listener is removed in unbind().
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind(): after the first call this.target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.seekArcUp = null;
        target.tvDay = null;
        target.tvDayUnit = null;
        target.tvTitleRight = null;
        target.ivBackToolbar = null;
        target.tvDataMoney = null;
        target.tvTitleToolbar = null;
        target.banner = null;
        target.tvMoney = null;
        target.seekArcDown = null;
        target.tvBorrowAgreement = null;
        target.btnBorrow = null;

        // Removing the listener drops the anonymous class holding target, letting the fragment be
        // released while the view may still exist.
        viewBtnBorrow.setOnClickListener(null);
        viewBtnBorrow = null;

        this.target = null;
    }
}
