/*
 * Callback that GetCodeButton invokes on a click while it is still under its countdown limit.
 */
package com.melrilia.xianjindai.view;

import android.view.View;

public interface OnCodeClickListener {
    public void OnClick(View v);
}
