// 替代品：banner 1.4 的切换动画（本替代品直接换图，不做动画）
package com.youth.banner;

public class Transformer {
    /**
     * Points at this stub class itself. In banner, Default names the library's DefaultTransformer.
     */
    public static Class<?> Default = Transformer.class;
}
