/*
 * First-launch guide screen: a ViewPager shows one full-screen coloured TextView for each entry of
 * texts, and the start button opens MainActivity and closes this screen. BaseActivity calls
 * initData to install the adapter, then initEvent to wire the button.
 */
package com.melrilia.xianjindai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.MainActivity;

/**
 * 首次启动的引导页
 */
public class GuideActivity extends BaseActivity {

    /**
     * texts and colors are read with the same page index, so both arrays must keep the same
     * length; getCount uses texts.length alone.
     */
    private final String[] texts = {"快速借款", "安全可靠", "轻松还款"};
    private final int[] colors = {R.color.y_blue1, R.color.y_blue_main, R.color.s_orangle1};

    @Override
    protected int initLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return texts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setText(texts[position]);
                page.setTextSize(28);
                page.setTextColor(Color.WHITE);
                page.setGravity(Gravity.CENTER);
                // colors holds resource ids, so each one is turned into an actual colour value
                // through getResources before use.
                page.setBackgroundColor(getResources().getColor(colors[position]));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.bt_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // finish takes the guide off the back stack, so Back from MainActivity exits the
                // app instead of returning here.
                finish();
            }
        });
    }
}
