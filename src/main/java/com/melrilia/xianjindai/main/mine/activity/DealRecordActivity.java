/*
 * Shows the signed-in user's account trades in a list with pull-to-refresh, paged load-more and a
 * right-hand drawer of five filters. getData fetches page "0" for the current state filter,
 * replaces the list and builds a new adapter over it, while getLoadMore asks for the next page and
 * appends it to that same list. The shared fields page, noMore and state tie the two together: a
 * refresh or a filter tap resets page and noMore, and load-more stops once a page comes back
 * short. Either request sends the user to the login screen when the reply carries
 * tokenUneffective.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.mine.adapter.DealRecordAdapter;
import com.melrilia.xianjindai.main.mine.bean.DealRecord;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealRecordActivity extends BaseActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_menu0)
    TextView tvMenu0;
    @BindView(R.id.tv_menu1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    @BindView(R.id.tv_menu3)
    TextView tvMenu3;
    @BindView(R.id.tv_menu4)
    TextView tvMenu4;
    @BindView(R.id.xrv_deal_record)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Rows shown by the adapter. getData swaps in the list from each reply, so the adapter that
     * initRecyclerView builds afterwards holds that new list, and getLoadMore adds to it in place.
     */
    private List<DealRecord.DataBean> data = new ArrayList<>();
    /**
     * Last page received by getLoadMore; it is used only to append to data and to check its size.
     */
    private List<DealRecord.DataBean> data1;
    private DealRecordAdapter dealRecordAdapter;
    private XjdService mXjdService;
    /**
     * Filter value sent as the third request argument; it is "all" until a drawer item sets "4",
     * "1", "0" or "2".
     */
    private String state = "all";//传给服务器的字符串
    private boolean first = true;
    /**
     * Page number sent as the second argument. getData resets it to 0 and getLoadMore raises it
     * before each request (and lowers it again when that page does not arrive), so the pages
     * asked for run "0", then "1", "2" and so on.
     */
    private int page = 0;//每次加载加1
    /**
     * Set when a load-more page holds fewer than 20 rows; while it is true, onLoadMore returns at
     * once without a request. Only getData clears it.
     */
    private boolean noMore;

    @Override
    protected void initToolBar() {
        tvTitleToolbar.setText("交易记录");
        tvTitleRight.setText("筛选");
        ivBackToolbar.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        // The back arrow simply closes the screen.
        ivBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title text opens the filter drawer; because initMenu locks the drawer
        // closed against swipes, this click is the way in.
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_deal_record;
    }


    @Override
    protected void initData() {
        getData();
    }

    /**
     * Loads page "0" of the current filter and rebuilds the list from it. Resetting page and
     * noMore before the call means a refresh or a filter change always starts paging afresh,
     * whatever load-more had reached. The loading dialog opened here is closed on every path of
     * both callbacks.
     */
    private void getData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog(this);
        String token = SharedManager.getInstance(this).getToken();
        page = 0;
        noMore = false;
        Call<DealRecord> accountTradesCall = mXjdService.getAccountTrades(token, "0", state);
        accountTradesCall.enqueue(new Callback<DealRecord>() {
            @Override
            public void onResponse(Call<DealRecord> call, Response<DealRecord> response) {
                DealRecord body = response.body();
                // A reply carrying tokenUneffective means the session is no longer accepted, so
                // the dialog is closed before this screen finishes and the login screen takes
                // over.
                if (body != null && body.tokenUneffective != null) {
                    PromptManager.closeLoadingDialog();
                    startActivity(new Intent(DealRecordActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();
                } else {
                    if (body != null) {
                        // Replaces the list rather than adding to it, so rows from an earlier
                        // filter or earlier pages are dropped; initRecyclerView then binds a new
                        // adapter to this list.
                        data = body.getData();
                        // An empty first page shows the no-data view; a non-empty one hides it
                        // again after an earlier filter came back empty.
                        if (data.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        initRecyclerView();
                    } else if (dealRecordAdapter == null) {
                        // First load without a body: an empty list still gets the adapter and the
                        // refresh listener, so pull-to-refresh can load it again.
                        initRecyclerView();
                    }
                    PromptManager.closeLoadingDialog();
                    // Ends the pull-to-refresh indicator when this load was started by onRefresh.
                    xRecyclerView.refreshComplete();
                }

            }

            @Override
            public void onFailure(Call<DealRecord> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
                xRecyclerView.refreshComplete();
                // As with no body: the first load still sets up the list for pull-to-refresh.
                if (dealRecordAdapter == null) {
                    initRecyclerView();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        initMenu();
    }

    /**
     * Builds a vertical list, binds a new adapter over the current data list, and wires
     * pull-to-refresh to getData and load-more to getLoadMore. It runs after each getData reply
     * that has a body, so each such refresh replaces both the adapter and the listener.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        dealRecordAdapter = new DealRecordAdapter(this, R.layout.item_deal_record, data);
        xRecyclerView.setAdapter(dealRecordAdapter);
        xRecyclerView.setRefreshProgressStyle(2);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                // After a short page there is nothing left to ask for, so loadMoreComplete is
                // called to release the load-more footer without sending a request.
                if (noMore) {
                    xRecyclerView.loadMoreComplete();
                    return;
                }
                getLoadMore();
            }
        });
    }

    /**
     * Fetches the page after the last one received and appends it. page is raised before the call,
     * so going from 2 to 3 sends "3", and the callbacks lower it again when nothing arrives.
     */
    private void getLoadMore() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        String token = SharedManager.getInstance(this).getToken();
        page++;
        Call<DealRecord> accountTradesCall = mXjdService.getAccountTrades(token, page + "", state);
        accountTradesCall.enqueue(new Callback<DealRecord>() {
            @Override
            public void onResponse(Call<DealRecord> call, Response<DealRecord> response) {
                DealRecord body = response.body();
                // Same session check as getData; there is no dialog to close here because
                // load-more never opens one.
                if (body != null && body.tokenUneffective != null) {
                    startActivity(new Intent(DealRecordActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();
                } else {
                    if (body != null) {
                        data1 = body.getData();
                        // Appends in place to the list the adapter was built with, then redraws
                        // the adapter.
                        data.addAll(data1);
                        dealRecordAdapter.notifyDataSetChanged();
                        // A page with fewer than 20 rows is taken as the last one. For example,
                        // pages of 20 and then 5 set noMore on the 5. A final page of exactly 20
                        // leaves it false, so one more request runs, and its empty result (0 < 20)
                        // sets it.
                        if (data1.size() < 20) {
                            noMore = true;
                        }
                    } else {
                        // No page came back: step page back so the next load-more asks for it again.
                        page--;
                    }
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<DealRecord> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                // The page was not received, so the next load-more asks for the same one.
                page--;
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * Keeps the drawer locked closed so a swipe cannot open it, unlocks it while it is open so it
     * can be swiped shut, and locks it again once it has closed.
     */
    private void initMenu() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Child 0 of the DrawerLayout is the main content. It is shifted left by the
                // drawer's width times the slide offset so that it moves with the right-hand
                // drawer; for example, a 300-pixel drawer at offset 0.5 moves the content by -150
                // pixels.
                View mContent = drawerLayout.getChildAt(0);
                mContent.setTranslationX(-drawerView.getMeasuredWidth() * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Each drawer item sets state, reloads from page "0" through getData and closes the drawer.
     * The chosen item among tvMenu1 to tvMenu4 gets bg_tv_deal_blue1 with white text, and the
     * other three go back to bg_tv_deal_blue with y_blue1 text. tvMenu0 is not restyled itself,
     * but it resets all four.
     */
    @OnClick({R.id.tv_menu0, R.id.tv_menu2, R.id.tv_menu3, R.id.tv_menu1, R.id.tv_menu4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_menu0:
                // Restores "all", the value the screen starts with.
                state = "all";
                first = false;
                getData();
                tvMenu1.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu1.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu2.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu2.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu3.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu3.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu4.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu4.setTextColor(getResources().getColor(R.color.y_blue1));
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_menu1:
                state = "4";
                first = false;
                getData();
                tvMenu1.setBackgroundResource(R.drawable.bg_tv_deal_blue1);
                tvMenu1.setTextColor(getResources().getColor(R.color.y_white));
                tvMenu2.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu2.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu3.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu3.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu4.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu4.setTextColor(getResources().getColor(R.color.y_blue1));
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_menu2:
                state = "1";
                first = false;
                getData();
                tvMenu2.setBackgroundResource(R.drawable.bg_tv_deal_blue1);
                tvMenu2.setTextColor(getResources().getColor(R.color.y_white));
                tvMenu1.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu1.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu3.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu3.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu4.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu4.setTextColor(getResources().getColor(R.color.y_blue1));
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_menu3:
                state = "0";
                first = false;
                getData();
                tvMenu3.setBackgroundResource(R.drawable.bg_tv_deal_blue1);
                tvMenu3.setTextColor(getResources().getColor(R.color.y_white));
                tvMenu2.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu2.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu1.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu1.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu4.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu4.setTextColor(getResources().getColor(R.color.y_blue1));
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_menu4:
                state = "2";
                first = false;
                getData();
                tvMenu4.setBackgroundResource(R.drawable.bg_tv_deal_blue1);
                tvMenu4.setTextColor(getResources().getColor(R.color.y_white));
                tvMenu2.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu2.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu3.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu3.setTextColor(getResources().getColor(R.color.y_blue1));
                tvMenu1.setBackgroundResource(R.drawable.bg_tv_deal_blue);
                tvMenu1.setTextColor(getResources().getColor(R.color.y_blue1));
                drawerLayout.closeDrawers();
                break;
        }
    }
}
