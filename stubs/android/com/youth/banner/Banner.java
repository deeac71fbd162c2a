// 替代品：banner 1.4 的轮播图（一次显示一张，按间隔轮换，点击报告当前位置）
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {

    private ImageView imageView;
    private ImageLoader imageLoader;
    private List<?> images;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && images != null && images.size() > 0) {
                    listener.OnBannerClick(current);
                }
            }
        });
    }

    /**
     * Empty here, so no indicator is drawn whatever style is passed. Banner uses this setting to
     * choose its indicator display.
     */
    public void setBannerStyle(int bannerStyle) {
    }

    /**
     * Empty here, so images switch with no page transition. Banner installs the given transformer
     * class on its pager.
     */
    public void setBannerAnimation(Class<?> transformer) {
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void start() {
        removeCallbacks(next);
        if (images == null || images.size() == 0) {
            return;
        }
        show(0);
        if (images.size() > 1) {
            postDelayed(next, delayTime);
        }
    }

    private void show(int position) {
        current = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
