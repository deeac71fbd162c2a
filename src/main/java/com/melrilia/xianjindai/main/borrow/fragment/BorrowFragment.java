/*
 * Loan-request screen: on start it fetches the product's terms, then builds an image carousel and
 * two arc sliders from them, one for the amount and one for the duration. The slider listeners
 * keep the chosen amount and duration in two shared fields and recompute the repayment total
 * whenever either arc moves. Tapping the borrow button sends a user with an empty stored token to
 * login. Otherwise it posts the choice as a sticky event and asks the server whether a loan may
 * start, then shows a confirm dialog that routes to one of two data-entry screens by
 * identity-verification status. The carousel and sliders must only be built after the terms
 * response is stored, because both read it.
 */
package com.melrilia.xianjindai.main.borrow.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.JdWebViewActivity;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseFragment;
import com.melrilia.xianjindai.main.borrow.activity.PersonalDataWriteActivity;
import com.melrilia.xianjindai.main.borrow.activity.PrepareUserInformationActivity;
import com.melrilia.xianjindai.main.borrow.bean.Borrow;
import com.melrilia.xianjindai.main.borrow.bean.BorrowMessage;
import com.melrilia.xianjindai.main.borrow.bean.InvestQueryCondition;
import com.melrilia.xianjindai.request.Constants;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.ActivitySkipUtil;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.AppDialog;
import com.triggertrap.seekarc.SeekArc;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BorrowFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    
    @BindView(R.id.seekArc_up)
    SeekArc seekArcUp;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_unit)
    TextView tvDayUnit;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_data_money)
    TextView tvDataMoney;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.seekArc_down)
    SeekArc seekArcDown;
    @BindView(R.id.tv_borrow_agreement)
    TextView tvBorrowAgreement;
    @BindView(R.id.btn_borrow)
    Button btnBorrow;
    
    /**
     * Read once in initData, before the terms response arrives, and checked by onViewClicked to
     * decide between login and the loan check.
     */
    public String token;
    
    /**
     * Currently chosen amount, written by initSeek and the upper arc listener, and read by the
     * lower arc listener, the borrow event and the confirm dialog.
     */
    private double money1;
    /**
     * Currently chosen duration in the unit shown by tvDayUnit, written by initSeek and the lower
     * arc listener.
     */
    private int day1;
    private XjdService mXjdService;
    /**
     * Last terms response; it is stored in onResponse before initBanner and initSeek run, and both
     * dereference it without their own fetch.
     */
    private InvestQueryCondition body;
    
    
    @Override
    protected void initToolbar() {
        tvTitleToolbar.setText("示例贷");
    }
    
    @Override
    protected int initLayout() {
        return R.layout.fragment_borrow;
    }
    
    @Override
    public void initData() {
        
        
        // The service proxy is kept in mXjdService; uploadingData creates it again before its own
        // call.
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        
        
        // The loading dialog is closed on every exit of the callback below: when the view is gone,
        // after the response is handled (even a null body), and on failure. The cast requires the
        // host context to be an Activity.
        PromptManager.showLoadingDialog((Activity) mContext);
        Call<InvestQueryCondition> investQueryConditionCall = mXjdService.getInvestQueryCondition("0");
        investQueryConditionCall.enqueue(new Callback<InvestQueryCondition>() {
            @Override
            public void onResponse(Call<InvestQueryCondition> call, Response<InvestQueryCondition>
                    response) {
                
                // The user has left: onDestroyView has unbound the views, so nothing is filled in.
                if (getView() == null) {
                    PromptManager.closeLoadingDialog();
                    return;
                }
                body = response.body();
                
                if (body != null) {
                    InvestQueryCondition.DataBean data = body.getData();
                    
                    
                    if (data != null) {
                        // Banner and sliders are built only when the response carries data; a
                        // response without data just shows its message.
                        initBanner();
                        
                        
                        initSeek();
                        
                        // A duration type of "0" labels the duration in days; any other value
                        // labels it in months.
                        if (body.getData().getDates().getDurationType().equals("0")) {
                            tvDayUnit.setText("天");
                        } else {
                            tvDayUnit.setText("月");
                        }
                        // Stores the overdue fee in a static shared constant so other screens can
                        // read it without refetching the terms.
                        Constants.OVER_DUE_FEE = data.getDates().getOverdueFee();
                    } else {
                        ToastUtils.showToast(body.getMessage());
                    }
                }
                
                PromptManager.closeLoadingDialog();
                
            }
            
            @Override
            public void onFailure(Call<InvestQueryCondition> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });
        token = SharedManager.getInstance(mContext).getToken();
    }
	@Override
    protected void initEvent() {
        
        tvBorrowAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("webContent", "http://loan.example/pages/agreement/borrow_agreement.html");
                intent.putExtra("type", "borrow");
                intent.setClass(getActivity(), JdWebViewActivity.class);
                startActivity(intent);
            }
        });
        
        
    }
    
    /**
     * All limits come as strings and are parsed with Integer.parseInt or Double.parseDouble, so a
     * non-numeric value throws NumberFormatException. A zero unit throws ArithmeticException in
     * the step division.
     */
    private void initSeek() {
        
        
        final InvestQueryCondition.DataBean.DatesBean dates = body.getData().getDates();
        
        final double fee = Double.parseDouble(dates.getProductFee());
        final double interest = Double.parseDouble(dates.getProductInterest());
        
        Logger.e(fee + "   " + interest);
        
        // Integer division drops any remainder: max 5000, min 500 and unit 500 give 9 steps, while
        // max 5200 gives 9 as well. The top step can therefore fall below the maximum.
        int moneySteps = (Integer.parseInt(dates.getMaxMoney()) - Integer.parseInt(dates.getMinMoney())) / Integer.parseInt(dates.getMoneyUnit());
        
        seekArcUp.setMax(moneySteps);
        // The amount arc starts at its top step, so the initial amount below is the highest
        // reachable one, 500 + 500 × 9 = 5000 in the example above.
        seekArcUp.setProgress(moneySteps);
        
        
        // Amount = min + unit × progress. Progress 5 with min 500 and unit 500 gives 3000.
        money1 = (Integer.parseInt(dates.getMinMoney()) + Integer.parseInt(dates.getMoneyUnit()) * moneySteps);
        // Subtracting half a cent before the two-decimal format rounds the text down instead of to
        // nearest: 1234.567 becomes 1234.562 and prints as 1234.56.
        String format1 = String.format("%.2f", money1 - 0.005);
        tvMoney.setText(format1);
        
        
        int daySteps = (Integer.parseInt(dates.getMaxDuration()) - Integer.parseInt(dates.getMinDuration())) / Integer.parseInt(dates.getDurationUnit());
        seekArcDown.setMax(daySteps);
        // The duration arc starts at step 2, or at its highest step when the range has fewer.
        seekArcDown.setProgress(2);
        
        
        // Duration = min + unit × progress. Step 2 with min 7 and unit 7 gives 21.
        day1 = (Integer.parseInt(dates.getMinDuration()) + Integer.parseInt(dates.getDurationUnit()) * Math.min(2, daySteps));
        tvDay.setText("" + day1 + "");
        
        
        // Total = amount × (1 + interest × duration + fee × duration), with both rates applied per
        // duration unit. For 1000 over 21 with interest 0.001 and fee 0.002, the total is 1000 +
        // 21 + 42 = 1063.
        double load = money1 + money1 * interest * day1 + (money1 * fee * day1);
        
        
        String format = String.format("%.2f", load - 0.005);
        tvDataMoney.setText("" + format);
        
        // Moving the amount arc recomputes the amount from its step and the total from the
        // duration currently held in day1, so both texts stay in step with the other arc.
        seekArcUp.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                // Same mapping as the initial amount: step 3 with min 500 and unit 500 gives 2000.
                money1 = (Integer.parseInt(dates.getMinMoney()) + Integer.parseInt(dates.getMoneyUnit()) * progress);
                String format1 = String.format("%.2f", money1 - 0.005);
                tvMoney.setText(format1);
                
                
                double load = money1 + money1 * interest * day1 + (money1 * fee * day1);
                
                String format = String.format("%.2f", load - 0.005);
                tvDataMoney.setText("" + format);
                
            }
            
            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
            
            }
            
            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
            
            }
        });
        
        
        // Moving the duration arc recomputes day1 and then the total from the amount currently
        // held in money1.
        seekArcDown.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                day1 = (Integer.parseInt(dates.getMinDuration()) + Integer.parseInt(dates.getDurationUnit()) * progress);
                tvDay.setText("" + day1 + "");
                
                
                double load = money1 + money1 * interest * day1 + (money1 * fee * day1);
                // Same half-cent shift as the amount text, so the total is rounded down to two
                // decimals.
                String format = String.format("%.2f", load - 0.005);
                tvDataMoney.setText("" + format);
                
            }
            
            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
            
            }
            
            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
            
            }
        });
        
        
    }
    
    
    /**
     * The local list collects each image's URL in response order, and the carousel shows them in
     * that order.
     */
    private void initBanner() {
        List<String> imagesUrl = new ArrayList<>();
        if (body.getData() != null) {
            
            final List<InvestQueryCondition.DataBean.ImagesBean> images = body.getData()
                    .getImages();
            // Throws NullPointerException if the data carries no image list.
            for (int i = 0; i < images.size(); i++) {
                String imageUrl = images.get(i).getImgURL();
                
                
                imagesUrl.add(imageUrl);
            }
            
            
            // A tap opens the tapped image's forward URL in the web view with type "banner".
            // Images whose forward URL is null or empty do nothing when tapped.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    
                    if (images.size() > 0) {
                        String forwardURL = images.get(position).getForwardURL();
                        
                        if (forwardURL != null && !"".equals(forwardURL)) {
                            Logger.e(forwardURL);
                            
                            Intent intent = new Intent();
                            intent.putExtra("webContent", forwardURL);
                            intent.putExtra("type", "banner");
                            intent.setClass(mContext, JdWebViewActivity.class);
                            startActivity(intent);
                            
                        }
                    }
                    
                    
                }
            });
            
            //设置banner样式
            banner.setBannerStyle(1);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置图片加载器
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(path).into(imageView);
                }
            });
            
            //设置图片网址或地址的集合
            banner.setImages(imagesUrl);
            
            //设置轮播间隔时间
            banner.setDelayTime(3500);
            banner.start();
            
        }
    }
	@OnClick(R.id.btn_borrow)
    public void onViewClicked() {
        // An empty token means no logged-in user, so login opens and nothing is posted or checked.
        if ("".equals(token)) {
            ActivitySkipUtil.skipAnotherActivity((Activity) mContext, LoginActivity.class);
        } else {
            
            // Posted as a sticky event so a subscriber that registers later, such as a screen
            // opened afterwards, still receives the chosen amount and duration.
            BorrowMessage borrowMessage = new BorrowMessage();
            borrowMessage.setDay("" + day1);
            // The amount is sent as plain double text, so 3000 becomes "3000.0".
            borrowMessage.setMoney("" + money1);
            EventBus.getDefault().postSticky(borrowMessage);
            
            Logger.e("" + day1 + money1 + "-========================");
            uploadingData();
        }
    }
    
    /**
     * Asks the server whether this token may start a loan. Only a response carrying the expected
     * success message opens the confirm dialog; every other message is toasted.
     */
    private void uploadingData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        
        Call<Borrow> checkBorrowCall = mXjdService.checkBorrow(token);
        Logger.e(money1 + "   " + day1);
        checkBorrowCall.enqueue(new Callback<Borrow>() {
            @Override
            public void onResponse(Call<Borrow> call, Response<Borrow> response) {
                
                final Borrow body = response.body();
                
                
                // A non-null tokenUneffective marks the session as invalid, so the user is sent to
                // login instead of seeing the loan dialog.
                if (body != null && body.tokenUneffective != null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                } else {
                    if (body != null) {
                        Logger.e(body.getMessage());
                        
                        if (!"获取成功".equals(body.getMessage())) {
                            ToastUtils.showToast(body.getMessage());
                        } else {
                            View
                                    view = View
                                    .inflate(mContext, R.layout.dialog_borrow, null);
                            final AlertDialog dialog = AppDialog.showDialog(mContext, view);
                            Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
                            ImageView mImageView = (ImageView) view.findViewById(R.id
                                    .iv_dialog_fork);
                            
                            TextView mTvDialogMoney = (TextView) view.findViewById(R.id
                                    .tv_dialog_money);
                            TextView mTvDialogDay = (TextView) view.findViewById(R.id.tv_dialog_day);
                            
                            // Unlike the two-decimal text on the main screen, the dialog shows the
                            // raw double text, for example "3000.0".
                            mTvDialogMoney.setText(money1 + "");
                            mTvDialogDay.setText("" + day1 + "");
                            
                            // Confirming routes by identity-card status: "0" opens the preparation
                            // screen, "1" opens personal-data entry, and any other value only
                            // dismisses the dialog. Both screens receive an empty borrow id plus
                            // the amount and duration as text.
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    
                                    Logger.e(body.getData().getIdCardAuth());
                                    if ("0".equals(body.getData().getIdCardAuth())) {
                                        
                                        Intent intent = new Intent();
                                        intent.putExtra("borrow_id", "");
                                        intent.putExtra("money", money1 + "");
                                        intent.putExtra("day", day1 + "");
                                        intent.setClass(mContext, PrepareUserInformationActivity
                                                .class);
                                        startActivity(intent);
                                    } else if ("1".equals(body.getData().getIdCardAuth())) {
                                        
                                        Intent intent = new Intent();
                                        // The extra named id_card_auth carries the bank-auth value
                                        // from the response.
                                        intent.putExtra("id_card_auth", body.getData()
                                                .getBankAuth());
                                        intent.putExtra("borrow_id", "");
                                        intent.putExtra("money", money1 + "");
                                        intent.putExtra("day", day1 + "");
                                        intent.setClass(mContext, PersonalDataWriteActivity.class);
                                        startActivity(intent);
                                        
                                        
                                    }
                                    
                                }
                            });
                            // The close icon only dismisses the dialog; no screen is opened.
                            mImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            
                            
                        }
                        
                    }
                }
                
            }
            
            @Override
            public void onFailure(Call<Borrow> call, Throwable t) {
                // Unlike the terms request, this request shows no loading dialog, so nothing has
                // to be closed on failure.
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                
            }
        });
        
        
    }
}
