/*
 * Connects DealRecordActivity's fields to views in a root view, among them a drawer layout, a
 * recycler list, an empty-data panel and five menu text views. All five menu views share one
 * handler, target.onViewClicked(View), which receives the tapped view so it can tell them apart by
 * id. The view references kept in viewTvMenu0 to viewTvMenu4 let unbind() detach each listener
 * after the fields on target are cleared. A second unbind() throws IllegalStateException because
 * target is null after the first.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melrilia.xianjindai.R;

public class DealRecordActivity_ViewBinding<T extends DealRecordActivity> implements Unbinder {
    /**
     * Nulled at the end of unbind(); that null is what the guard at the top of unbind() checks.
     */
    protected T target;

    /**
     * One stored reference per menu view, each used only by unbind() to remove that view's click
     * listener.
     */
    private View viewTvMenu0;
    private View viewTvMenu1;
    private View viewTvMenu2;
    private View viewTvMenu3;
    private View viewTvMenu4;

    @UiThread
    public DealRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookups run in order, so if one id is missing the constructor throws and every field
        // after it stays null.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.ivBackToolbar = Utils.findRequiredViewAsType(source, R.id.iv_back_toolbar, "field 'ivBackToolbar'", ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // The menu view is fetched once as a plain View and then cast, so the field, the stored
        // reference and the listener share one object.
        view = Utils.findRequiredView(source, R.id.tv_menu0, "field 'tvMenu0' and method 'onViewClicked'");
        target.tvMenu0 = Utils.castView(view, R.id.tv_menu0, "field 'tvMenu0'", TextView.class);
        viewTvMenu0 = view;
        // Each debounced listener drops a tap that comes too soon after the previous one and
        // passes the tapped view to the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The argument is the same view stored in tvMenu0, so the handler can branch on
                // its id.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as tvMenu0; all five menus must keep distinct ids, or two fields would
        // point at one view.
        view = Utils.findRequiredView(source, R.id.tv_menu1, "field 'tvMenu1' and method 'onViewClicked'");
        target.tvMenu1 = Utils.castView(view, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
        viewTvMenu1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same fetch, cast, store and listen sequence as the menus before it.
        view = Utils.findRequiredView(source, R.id.tv_menu2, "field 'tvMenu2' and method 'onViewClicked'");
        target.tvMenu2 = Utils.castView(view, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
        viewTvMenu2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu3, "field 'tvMenu3' and method 'onViewClicked'");
        target.tvMenu3 = Utils.castView(view, R.id.tv_menu3, "field 'tvMenu3'", TextView.class);
        viewTvMenu3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the five menu views; adding a sixth needs a field here, a stored reference and a
        // matching release in unbind().
        view = Utils.findRequiredView(source, R.id.tv_menu4, "field 'tvMenu4' and method 'onViewClicked'");
        target.tvMenu4 = Utils.castView(view, R.id.tv_menu4, "field 'tvMenu4'", TextView.class);
        viewTvMenu4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is found by xrv_deal_record, while MineBorrowActivity binds its own field of
        // the same name to xrv_mine_borrow.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_deal_record, "field 'xRecyclerView'", XRecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind() call, since this.target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.drawerLayout = null;
        target.ivBackToolbar = null;
        target.tvTitleToolbar = null;
        target.tvTitleRight = null;
        target.tvMenu0 = null;
        target.tvMenu1 = null;
        target.tvMenu2 = null;
        target.tvMenu3 = null;
        target.tvMenu4 = null;
        target.xRecyclerView = null;
        target.llNoData = null;
        target.toolbar = null;

        // Listeners are removed through the stored references because target.tvMenu0 to tvMenu4
        // were already set to null above.
        viewTvMenu0.setOnClickListener(null);
        viewTvMenu0 = null;
        viewTvMenu1.setOnClickListener(null);
        viewTvMenu1 = null;
        viewTvMenu2.setOnClickListener(null);
        viewTvMenu2 = null;
        viewTvMenu3.setOnClickListener(null);
        viewTvMenu3 = null;
        viewTvMenu4.setOnClickListener(null);
        viewTvMenu4 = null;

        // Clearing target last arms the guard for any later call.
        this.target = null;
    }
}
