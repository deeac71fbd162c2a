/*
 * Builds and shows a dialog with no title that the user cannot dismiss by touching outside it,
 * using the gesture-off layout and sized to 90% of the display width. It then publishes the
 * confirm button, cancel button, close icon and password field through static fields, so callers
 * can attach listeners after showCloseMobileGestureDialog returns. dismiss closes the dialog
 * created by the most recent show.
 */
package com.melrilia.xianjindai.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrilia.xianjindai.R;

public class Dialog4Psw {
    private Context ctx;
    public Dialog dialog;
    public static Button bt_ok;
    public static Button right;
    public static ImageView cancel_icon;
    public static EditText et_closeSms;
    public Dialog4Psw(Context ctx){
        this.ctx = ctx;
    }

    public void showCloseMobileGestureDialog(){
        // Nothing is created unless the context is an Activity that is not finishing; in that case
        // the static view fields keep whatever they held before.
        if(ctx instanceof Activity && !((Activity) ctx).isFinishing()){
            dialog = new Dialog(ctx);
            View v = View.inflate(ctx, R.layout.dialog_gesture_off,null);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            dialog.getWindow().setContentView(v);
            WindowManager m = ((Activity) ctx).getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Example: a display 1080 pixels wide gives a dialog 972 pixels wide, since the cast
            // truncates the product.
            p.width = (int)(d.getWidth() * 0.90);
            dialog.getWindow().setAttributes(p);
            // These static fields are overwritten on every successful show, so they always refer
            // to the views of the latest dialog.
            bt_ok = (Button)v.findViewById(R.id.btn_confirm);
            right = (Button) v.findViewById(R.id.btn_cancle);
            cancel_icon = (ImageView)v.findViewById(R.id.iv_dialog_fork);
            et_closeSms = (EditText)v.findViewById(R.id.pwd_code);
        }
    }
    public void dismiss(){
        dialog.dismiss();
    }
}
