/*
 * Wraps a caller-built view in an AlertDialog, shows it at once and returns it so the caller can
 * find views in it and dismiss it.
 */
package com.melrilia.xianjindai.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class AppDialog {

    /**
     * 用传入的布局弹出对话框，返回已显示的对话框，由调用者 dismiss
     */
    public static AlertDialog showDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }
}
