/*
 * Shows short toasts through a Context stored once by init, which must run before any showToast
 * call.
 */
package com.melrilia.xianjindai.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Held statically for the whole process, which is why an application Context is passed in.
     */
    private static Context context;

    // AppApplication 启动时传入应用的 Context
    public static void init(Context ctx) {
        context = ctx;
    }

    /**
     * 显示提示，子线程调用时转到主线程显示
     */
    public static void showToast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // On the main thread the toast shows at once; from another thread it is posted to the main
        // looper and appears later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
