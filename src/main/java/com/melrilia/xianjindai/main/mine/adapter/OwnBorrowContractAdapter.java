/*
 * Renders each contract's title into a row and, on tap, starts JdWebViewActivity with the contract
 * url under "webContent" and "type" set to "borrow". Rows are filled in convert() from the list
 * held in datas, which is the same list given to the base adapter.
 */
package com.melrilia.xianjindai.main.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.JdWebViewActivity;
import com.melrilia.xianjindai.main.mine.bean.OwnBorrowContracts;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 借款合同列表，点击打开合同页面
 */
public class OwnBorrowContractAdapter extends CommonAdapter {

    /**
     * Must be the same list passed to super: convert() indexes this one by position while the base
     * adapter sizes rows from its own copy of the reference.
     */
    private List<OwnBorrowContracts.DataBean> datas;
    private Context context;

    /**
     * The raw List means any element that is not an OwnBorrowContracts.DataBean fails only when
     * convert() reads it.
     */
    public OwnBorrowContractAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // The item argument is ignored; the row is read from datas by position, so both lists must
        // line up.
        final OwnBorrowContracts.DataBean dataBean = datas.get(position);
        holder.setText(R.id.tv_usinghelp, dataBean.getTitle());
        // convert() runs again whenever a holder is reused, replacing this listener, so a tap
        // always opens the contract currently shown in that row.
        holder.setOnClickListener(R.id.tv_usinghelp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context given to the constructor starts the activity, so it must still be
                // valid when the row is tapped.
                Intent intent = new Intent();
                intent.putExtra("webContent", dataBean.getUrl());
                intent.putExtra("type", "borrow");
                intent.setClass(context, JdWebViewActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
