/*
 * Sets up the gesture unlock pattern in two drawings on a nine-point lock view. The first
 * completed drawing marks its points on a row of nine small preview images and asks for a second
 * drawing. The second completed drawing is saved through LockUtil, the gesture lock is switched
 * on, and the screen closes. The counter times decides which of the two steps a completion takes.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilia.xianjindai.AppApplication;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.CustomLockView;
import com.melrilia.xianjindai.view.LockUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawLockGestureActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iva)
    ImageView iva;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ivd)
    ImageView ivd;
    @BindView(R.id.ive)
    ImageView ive;
    @BindView(R.id.ivf)
    ImageView ivf;
    @BindView(R.id.ivg)
    ImageView ivg;
    @BindView(R.id.ivh)
    ImageView ivh;
    @BindView(R.id.ivi)
    ImageView ivi;
    @BindView(R.id.tvWarn)
    TextView tvWarn;
    @BindView(R.id.cl)
    CustomLockView cl;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /*加入一个列表，用于存放九个图片*/
    private List<ImageView> list = new ArrayList<ImageView>();

    private int times = 0;//用于记录解析了几次图形密码
    private int[] mIndexs = null;//用户记录上一次解析的数组内容

    @Override
    protected void initEvent() {
        super.initEvent();
        ivBackToolbar.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {
                // mIndexs is overwritten on every completion, so the value the second step saves
                // is the second drawing's indexes.
                mIndexs = indexs;
                if (times == 0) {
                    for (int i = 0; i < indexs.length; i++) {
                        list.get(indexs[i]).setImageDrawable(getResources().getDrawable(R.drawable.gesturecirlebrownsmall));
                    }
                    tvWarn.setText("再次绘制解锁图案");
                    tvWarn.setTextColor(getResources().getColor(R.color.s_orangle1));
                    times++;
                } else if (times == 1) {
                    LockUtil.setPwdToDisk(DrawLockGestureActivity.this, mIndexs);//存储图形密码
                    LockUtil.setPwdStatus(DrawLockGestureActivity.this, true);//打开图形密码锁屏开关
                    AppApplication.isActive = true;
                    finish();
                }
            }

            @Override
            public void onError() {
                // Only shows a red warning. times is left unchanged, so the next completed drawing
                // is handled by the same step again.
                tvWarn.setText("与上一次绘制不一致，请重新绘制");
                tvWarn.setTextColor(getResources().getColor(R.color.s_common_red));

            }
        });
    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ivBackToolbar.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText("手势密码");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_draw_lock_gesture;
    }


    private void initView() {
        list.add(iva);
        list.add(ivb);
        list.add(ivc);
        list.add(ivd);
        list.add(ive);
        list.add(ivf);
        list.add(ivg);
        list.add(ivh);
        list.add(ivi);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip only shows a toast and leaves the screen open; back closes it without saving
            // any pattern.
            case R.id.tv_skip:
                ToastUtils.showToast("跳过");
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }


}
