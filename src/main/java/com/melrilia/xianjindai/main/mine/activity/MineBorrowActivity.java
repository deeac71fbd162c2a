/*
 * Shows the signed-in user's borrows in a pull-to-refresh, load-more list and lets the user cancel
 * one. initData fetches the first page with the stored token and rebuilds the adapter over the
 * shared data list. Pulling down calls initData again, and the list's load-more callback calls
 * getLoadMore, which appends the next page to that same list. Tapping an item opens a confirm
 * dialog whose confirm button calls cancelBorrow, and a cancel reply with a body reloads the list
 * through initData. Any reply with tokenUneffective set sends the user to LoginActivity.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.mine.adapter.MineBorrowAdapter;
import com.melrilia.xianjindai.main.mine.bean.CancelBorrow;
import com.melrilia.xianjindai.main.mine.bean.OwnBorrows;
import com.melrilia.xianjindai.request.Constants;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.AppDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineBorrowActivity extends BaseActivity {

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xrv_mine_borrow)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Created in initData, and created again in getLoadMore and cancelBorrow before their
     * requests.
     */
    private XjdService mXjdService;
    /**
     * The page index sent to getOwnBorrows as a string. It is 0 on a full load and goes up
     * by one per load-more (and back down when that page does not arrive), so the first load
     * sends "0" and two load-mores then send "1" and "2".
     */
    private int page;
    /**
     * Set when a load-more page brings fewer than 20 items; from then on onLoadMore only ends the
     * loading state, without a request. initData clears it, so a refresh allows load-more again.
     * Example: pages of 20 and then 7 items set it after the second load-more.
     */
    private boolean noMore;
    private MineBorrowAdapter mineBorrowAdapter;
    /**
     * The list the adapter shows. initData replaces it with each new first page, and getLoadMore
     * appends to it, so each time it is replaced the adapter is built again over the field's
     * current object.
     */
    private List<OwnBorrows.DataBean> data = new ArrayList<>();
    /**
     * Holds only the most recent load-more page, used to test its size.
     */
    private List<OwnBorrows.DataBean> data1;
    private String expiredMoney;

    @Override
    protected void initToolBar() {
        tvTitleToolbar.setText("我的借款");
        ivBackToolbar.setVisibility(View.VISIBLE);
        ivBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_borrow;
    }

    @Override
    protected void initData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        // The loading dialog is closed in both callbacks below, also when this run comes from a
        // pull-down.
        PromptManager.showLoadingDialog(MineBorrowActivity.this);
        // A refresh restarts paging: page and noMore go back to their first-load values, matching
        // the literal "0" sent below.
        page = 0;
        noMore = false;
        String token = SharedManager.getInstance(MineBorrowActivity.this).getToken();
        Call<OwnBorrows> ownBorrowsCall = mXjdService.getOwnBorrows(token, "0");
        ownBorrowsCall.enqueue(new Callback<OwnBorrows>() {
            @Override
            public void onResponse(Call<OwnBorrows> call, Response<OwnBorrows> response) {
                PromptManager.closeLoadingDialog();
                OwnBorrows body = response.body();
                // An expired token outranks all other content: the login screen opens and this
                // screen closes, leaving the list as it was.
                if (body != null && body.tokenUneffective != null) {
                    startActivity(new Intent(MineBorrowActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();
                } else {
                    if (body != null) {
                        if (body.getData() != null) {
                            // Replacing data here is why initRecyclerView runs right after: the
                            // new adapter must be built over this new list.
                            data = body.getData();
                            // The empty view and the overdue hint are shown in turn: no borrows
                            // shows the empty view, and any borrows show the hint instead.
                            if (data.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                tvHint.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                tvHint.setVisibility(View.VISIBLE);
                            }
                            // The hint quotes the overdue fee from Constants.OVER_DUE_FEE, shown
                            // per mille per day.
                            tvHint.setText("如未及时还款将会影响您的借款信用以及逾期罚息(" + Constants.OVER_DUE_FEE + "‰/日)");
                            initRecyclerView();
                        } else {
                            ToastUtils.showToast("系统异常");
                        }
                    }
                    // First load without a list: an empty list still gets the adapter and the
                    // refresh listener, so pull-to-refresh can load it again.
                    if (mineBorrowAdapter == null) {
                        initRecyclerView();
                    }
                    // Ends the pull-to-refresh animation whatever the body held; only the token
                    // branch above, which closes the screen, skips it.
                    xRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<OwnBorrows> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
                xRecyclerView.refreshComplete();
                // As with no list: the first load still sets up the list for pull-to-refresh.
                if (mineBorrowAdapter == null) {
                    initRecyclerView();
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    private void getLoadMore() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        String token = SharedManager.getInstance(MineBorrowActivity.this).getToken();
        page++;
        Call<OwnBorrows> ownBorrowsCall = mXjdService.getOwnBorrows(token, page + "");
        ownBorrowsCall.enqueue(new Callback<OwnBorrows>() {
            @Override
            public void onResponse(Call<OwnBorrows> call, Response<OwnBorrows> response) {
                OwnBorrows body = response.body();
                if (body != null && body.tokenUneffective != null) {
                    startActivity(new Intent(MineBorrowActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();
                } else {
                    if (body != null && body.getData() != null) {
                        data1 = body.getData();
                        // Appends in place, so existing rows keep their positions and
                        // notifyDataSetChanged redraws the whole list.
                        data.addAll(data1);
                        mineBorrowAdapter.notifyDataSetChanged();
                        // A page shorter than 20 is taken as the last one. Exactly 20 leaves
                        // noMore false, so one more request may come back empty, and that empty
                        // page then sets noMore.
                        if (data1.size() < 20) {
                            noMore = true;
                        }
                    } else {
                        // No page came back: step page back so the next load-more asks for it again.
                        page--;
                    }
                    PromptManager.closeLoadingDialog();
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<OwnBorrows> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                // The page was not received, so the next load-more asks for the same one.
                page--;
                PromptManager.closeLoadingDialog();
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * Builds a new layout manager, adapter and loading listener each time it runs. That happens
     * after every first page that brings a list, and on the first load that fails or brings no
     * list.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MineBorrowActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        mineBorrowAdapter = new MineBorrowAdapter(this, R.layout.item_mine_borrow, data);
        xRecyclerView.setAdapter(mineBorrowAdapter);
        mineBorrowAdapter.setOnMyItemListener(new MineBorrowAdapter.MyItemListener() {
            @Override
            public void onMyItemListener(View v, final int position) {
                View view = View.inflate(MineBorrowActivity.this, R.layout.dialog_quit, null);
                final AlertDialog dialog = AppDialog.showDialog(MineBorrowActivity.this, view);
                Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
                Button btn_concel = (Button) view.findViewById(R.id.btn_concel);
                TextView content = (TextView) view.findViewById(R.id.tv_content);
                content.setText("是否确认取消该笔借款？");
                ImageView iv_dialog_fork = (ImageView) view.findViewById(R.id.iv_dialog_fork);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The listener's position is one more than the index into data, so
                        // position 1 cancels data.get(0).
                        cancelBorrow(data.get(position - 1), position);
                    }
                });
                btn_concel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                iv_dialog_fork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        Logger.e("" + data.size());
        xRecyclerView.setRefreshProgressStyle(2);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down repeats the full first load, which also resets paging and noMore.
                initData();
            }

            @Override
            public void onLoadMore() {
                // Still ends the loading state, so the list gets its completion call even though
                // no request is made.
                if (noMore) {
                    xRecyclerView.loadMoreComplete();
                    return;
                }
                getLoadMore();
            }
        });
    }

    /**
     * Sends the borrow's id for cancelling. Any reply with a body shows the server's message and
     * reloads the whole list through initData, instead of removing the row locally.
     */
    private void cancelBorrow(final OwnBorrows.DataBean dataBean, int position) {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog(this);
        String token = SharedManager.getInstance(this).getToken();
        Call<CancelBorrow> cancelBorrowCall = mXjdService.cancelBorrow(token, dataBean.getBorrowId());
        cancelBorrowCall.enqueue(new Callback<CancelBorrow>() {
            @Override
            public void onResponse(Call<CancelBorrow> call, Response<CancelBorrow> response) {
                CancelBorrow body = response.body();
                // On an expired token the login screen opens but this screen stays, unlike in the
                // list loads.
                if (body != null && body.tokenUneffective != null) {
                    PromptManager.closeLoadingDialog();
                    startActivity(new Intent(MineBorrowActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                } else {
                    if (body != null) {
                        ToastUtils.showToast(body.getMessage());
                        initData();
                    }
                    PromptManager.closeLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<CancelBorrow> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });
    }
}
