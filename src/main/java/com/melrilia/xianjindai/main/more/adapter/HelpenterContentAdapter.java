/*
 * Binds each help entry's title into an item_using_help row. A tap on the title launches
 * UsinghelpContentActivity with that entry's content and title passed under the keys it reads.
 */
package com.melrilia.xianjindai.main.more.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.main.more.activity.UsinghelpContentActivity;
import com.melrilia.xianjindai.main.more.bean.HelpenterContent;
import com.melrilia.xianjindai.utils.ActivitySkipUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * description:使用帮助列表
 */

public class HelpenterContentAdapter extends CommonAdapter {
    /**
     * The same list is handed to the superclass, so a row position indexes straight into it.
     */
    private List<HelpenterContent.DataBean> datas;
    private Context context;

    public HelpenterContentAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final Object o, int positon) {
        // The entry is looked up by position in datas rather than through the object o that is
        // passed in.
        Logger.e(datas.get(positon).getTitle());
        holder.setText(R.id.tv_usinghelp, datas.get(positon).getTitle());
        // A new map is built on every bind, so each listener carries its own row's values.
        // Rebinding a recycled holder replaces the earlier listener.
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("help_content", datas.get(positon).getContent());
        hashMap.put("help_title", datas.get(positon).getTitle());
        holder.setOnClickListener(R.id.tv_usinghelp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the constructor's context to be an Activity. UsinghelpActivity
                // meets this by passing itself.
                ActivitySkipUtil.skipAnotherActivity((Activity) context, UsinghelpContentActivity.class, hashMap);
            }
        });
    }
}
