// 替代品：XRecyclerView（下拉刷新、滑到底加载更多的 RecyclerView；刷新头在第 0 行，加载脚在末行）
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = -10001, TYPE_FOOTER = -10002;
    private final TextView header, footer;
    private final int refreshHeight;
    private LoadingListener loadingListener;
    private Adapter inner;
    private float downY;
    private boolean refreshing, loading;

    // 内层适配器的变化转给外层（外层多了刷新头，位置加 1）
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            getAdapter().notifyItemRangeChanged(start + 1, count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            getAdapter().notifyItemRangeInserted(start + 1, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            getAdapter().notifyItemRangeRemoved(start + 1, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            getAdapter().notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = row(context, "下拉刷新", 0);
        footer = row(context, "上拉加载更多", LayoutParams.WRAP_CONTENT);
    }

    private TextView row(Context context, String text, int height) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return tv;
    }

    /**
     * Empty here, so the header stays plain text. XRecyclerView applies the chosen
     * progress-indicator style to its refresh header.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        loading = false;
        footer.setText("上拉加载更多");
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(new Wrapper());
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        header.requestLayout();
    }

    // 刷新头（高度为 0 时也在）在顶端露出，说明列表在最上面
    private boolean atTop() {
        return header.getParent() == this && header.getTop() >= 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // 在顶端往下拉：刷新头随手指拉高（拉动距离的一半）
        if (action == MotionEvent.ACTION_MOVE && !refreshing && atTop()
                && (e.getY() > downY || header.getLayoutParams().height > 0)) {
            setHeaderHeight(Math.max(0, (int) (e.getY() - downY) / 2));
            return true;
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !refreshing
                && header.getLayoutParams().height > 0) {
            if (header.getLayoutParams().height >= refreshHeight && loadingListener != null) {
                refreshing = true;
                setHeaderHeight(refreshHeight);
                loadingListener.onRefresh();
            } else {
                setHeaderHeight(0);
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    // 已离开顶部且加载脚露出：滑到了底
    private void checkLoadMore() {
        if (footer.getParent() == this && header.getParent() == null && !loading && !refreshing
                && loadingListener != null) {
            loading = true;
            footer.setText("正在加载...");
            loadingListener.onLoadMore();
        }
    }

    private class Wrapper extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : position == getItemCount() - 1 ? TYPE_FOOTER
                    : inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                return new ViewHolder(viewType == TYPE_HEADER ? header : footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        // 数据行用内层的 ViewHolder，其 getAdapterPosition() 即在本列表中的位置
        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.itemView != header && holder.itemView != footer) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
