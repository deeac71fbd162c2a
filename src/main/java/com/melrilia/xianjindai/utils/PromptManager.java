/*
 * Shows and hides a single app-wide loading dialog: showLoadingDialog opens a MyProgressDialog
 * with a fixed loading message, and closeLoadingDialog dismisses it.
 */
package com.melrilia.xianjindai.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.melrilia.xianjindai.view.MyProgressDialog;

public class PromptManager {

	private static ProgressDialog dialog;

	private static MyProgressDialog mLoadingDialog;

	public static void showLoadingDialog(Activity act) {
		if (!act.isFinishing()) {
			showDialog(act, "加载中...");
		}
	}

	public static void closeLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}
	
	private static void showDialog(Context ctx, String msg) {
		// Dismissing any earlier dialog first means only one is tracked, so closeLoadingDialog
		// reaches the visible one.
		closeLoadingDialog();
		mLoadingDialog = new MyProgressDialog(ctx, msg);
		mLoadingDialog.show();
	}
	
}
