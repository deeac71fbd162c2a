/*
 * Binds deal record rows for a RecyclerView built on CommonAdapter. Each row shows the date and
 * amount, plus a status text and icon chosen from the record's transaction type. Rows are read
 * from the list given to the constructor, shifted by one position, and the item object passed to
 * convert is ignored.
 */
package com.melrilia.xianjindai.main.mine.adapter;

import android.content.Context;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.main.mine.bean.DealRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DealRecordAdapter extends CommonAdapter {

    private List<DealRecord.DataBean> datas;
    private Context context;


    public DealRecordAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {

        // If datas is null the row is left unbound.
        if (datas != null) {
            // The row at position p shows datas[p - 1], so position 1 shows the first record;
            // position must lie between 1 and datas.size().
            DealRecord.DataBean dataBean = datas.get(position - 1);
            holder.setText(R.id.tv_trans_date, dataBean.getTransDate());
            holder.setText(R.id.tv_trans_money, dataBean.getTransMoney());

            // Only types "0", "1", "2" and "4" are mapped. Any other type clears the status text
            // and icon, so a recycled row keeps nothing from its previous record.
            if ("0".equals(dataBean.gettransType())) {//充值还款
                holder.setText(R.id.tv_status, "充值还款");
                holder.setImageResource(R.id.iv_status, R.drawable.deal_refund);
            } else if ("1".equals(dataBean.gettransType())) {//提现
                holder.setText(R.id.tv_status, "提现");
                holder.setImageResource(R.id.iv_status, R.drawable.deal_get);
            } else if ("2".equals(dataBean.gettransType())) {//还款成功
                holder.setText(R.id.tv_status, "还款成功");
                holder.setImageResource(R.id.iv_status, R.drawable.deal_succeed);
            } else if ("4".equals(dataBean.gettransType())) {//项目放款
                holder.setText(R.id.tv_status, "项目放款");
                holder.setImageResource(R.id.iv_status, R.drawable.deal_put);
            } else {
                holder.setText(R.id.tv_status, "");
                holder.setImageResource(R.id.iv_status, 0);
            }
        }

    }
}
