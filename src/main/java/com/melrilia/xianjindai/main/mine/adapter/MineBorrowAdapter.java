/*
 * Binds the user's own borrow records into RecyclerView rows: number, status text, amounts, term,
 * end date, overdue fee and a contract link. The status also decides whether the cancel button and
 * the completed icon appear. Taps on cancel are passed out through MyItemListener, which the owner
 * sets with setOnMyItemListener. Taps on the contract link open OwnBorrowContractActivity with
 * that borrow's id.
 */
package com.melrilia.xianjindai.main.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.main.mine.activity.OwnBorrowContractActivity;
import com.melrilia.xianjindai.main.mine.bean.OwnBorrows;
import com.melrilia.xianjindai.request.Constants;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineBorrowAdapter extends CommonAdapter {

    private List<OwnBorrows.DataBean> datas;
    private Context context;


    private MyItemListener myItemListener;


    public MineBorrowAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, Object o, final int position) {

        // Position p shows datas[p - 1], so position must lie between 1 and datas.size(). The
        // cancel listener receives this raw position, not the list index.
        final OwnBorrows.DataBean dataBean = datas.get(position - 1);

        holder.setText(R.id.tv_borrow_no, dataBean.getBorrowNo());//项目编号

        String status = dataBean.getStatus();
        // Statuses "1" to "9" each map to a label; any other value leaves tv_status unchanged.
        if ("1".equals(status))//待审核
            holder.setText(R.id.tv_status, "待审核");
        else if ("2".equals(status))//审核中
            holder.setText(R.id.tv_status, "审核中");
        else if ("3".equals(status))//审核通过
            holder.setText(R.id.tv_status, "审核通过");
        else if ("4".equals(status))//审核未通过
            holder.setText(R.id.tv_status, "审核未通过");
        else if ("5".equals(status))//还款中
            holder.setText(R.id.tv_status, "还款中");
        else if ("6".equals(status))//已完成
            holder.setText(R.id.tv_status, "已完成");
        else if ("7".equals(status))//已取消
            holder.setText(R.id.tv_status, "已取消");
        else if ("8".equals(status))//逾期
            holder.setText(R.id.tv_status, "逾期");
        else if ("9".equals(status))//已充值
            holder.setText(R.id.tv_status, "已充值");

        holder.setText(R.id.tv_borrow_money, dataBean.getBorrowMoney());//申请人申请的资金
        holder.setText(R.id.tv_duration, dataBean.getDuration());//项目期限

        holder.setText(R.id.tv_reimbursement, dataBean.getRepaymentMoney());//应还款值
        holder.setText(R.id.tv_fee, dataBean.getFee());//服务费
        holder.setText(R.id.tv_end_date, dataBean.getEndDate());//结束时间

        // A zero, null or empty overdue amount shows "--". Otherwise, e.g. "12.50" shows "12.50元（"
        // followed by Constants.OVER_DUE_FEE and "‰/日）".
        if ("0.00".equals(dataBean.getExpiredMoney()) || dataBean.getExpiredMoney() == null || "".equals(dataBean.getExpiredMoney())) {
            holder.setText(R.id.tv_late_charge, "--" + "元（" + Constants.OVER_DUE_FEE + "‰/日）");//逾期费
        } else {
            holder.setText(R.id.tv_late_charge, dataBean.getExpiredMoney() + "元（" + Constants
                    .OVER_DUE_FEE + "‰/日）");//逾期费
        }

        // Only "0" means no contract; any other value, null included, shows the link and makes it
        // clickable.
        if ("0".equals(dataBean.getHasContract())) {
            holder.setText(R.id.tv_has_contract, "未生成");//0 没有合同
            holder.setTextColor(R.id.tv_has_contract, mContext.getResources().getColor(R.color
                    .y_blue_main));
            holder.setOnClickListener(R.id.tv_has_contract, null);//回收的行不留前一笔借款的点击
        } else {
            holder.setText(R.id.tv_has_contract, "查看合同");//有合同
            holder.setTextColor(R.id.tv_has_contract, mContext.getResources().getColor(R.color
                    .y_yellow));
            holder.setOnClickListener(R.id.tv_has_contract, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.putExtra("borrow_id", dataBean.getBorrowId());
                    intent.setClass(mContext, OwnBorrowContractActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }


        // The cancel button is shown only for status "1", and the completed icon only for status
        // "6".
        if ("1".equals(status))
            holder.setVisible(R.id.tv_cancel_borrow, true);
        else
            holder.setVisible(R.id.tv_cancel_borrow, false);


        if ("6".equals(status))//如果是已完成状态,显示这个图标
            holder.setVisible(R.id.iv_has_payment, true);
        else
            holder.setVisible(R.id.iv_has_payment, false);


        // This listener is set on every row, even when the cancel button is hidden. It calls
        // myItemListener without a null check, so setOnMyItemListener must be called before a
        // cancel can be tapped.
        holder.setOnClickListener(R.id.tv_cancel_borrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消借款
                myItemListener.onMyItemListener(v, position);
            }
        });

    }


    /**
     * Replaces any earlier listener; one listener serves all rows.
     */
    public void setOnMyItemListener(MyItemListener myItemListener) {
        this.myItemListener = myItemListener;
    }

    /**
     * Receives the tapped view and the row's adapter position, which is one more than the record's
     * index in the list.
     */
    public interface MyItemListener {
        void onMyItemListener(View v, int position);
    }
}
