// 替代品：banner 1.4 的点击回调
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
