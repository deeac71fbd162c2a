// 替代品：banner 1.4 的图片加载器
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Unlike banner's ImageLoader, this stub has no createImageView returning a new ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
