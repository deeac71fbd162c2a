/*
 * A ProgressDialog that takes its message in the constructor; showing and dismissing are left to
 * the caller.
 */
package com.melrilia.xianjindai.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
