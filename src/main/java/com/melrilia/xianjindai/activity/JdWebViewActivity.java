/*
 * Web page screen: the "type" extra picks the toolbar title and decides how "webContent" is used.
 * For recharge and withdraw, initData builds a server URL from RestManager's base URL, the stored
 * token and the amount; for other types webContent is loaded as given. BaseActivity runs
 * initToolBar before initData, so the title is set before loading starts.
 */
package com.melrilia.xianjindai.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.utils.SharedManager;

/**
 * 网页界面：extra "type" 决定标题，"webContent" 是网址；充值、提现时 webContent 是金额
 */
public class JdWebViewActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_jd_web_view;
    }

    @Override
    protected void initToolBar() {
        ImageView ivBackToolbar = (ImageView) findViewById(R.id.iv_back_toolbar);
        ivBackToolbar.setVisibility(View.VISIBLE);
        ivBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A type that matches no case falls through the switch and leaves the title empty.
        String title = "";
        switch (getIntent().getStringExtra("type")) {
            case "zuce":
                title = "注册协议";
                break;
            case "borrow":
                title = "借款协议";
                break;
            case "consultingservice":
                title = "咨询服务协议";
                break;
            case "banner":
                title = "活动详情";
                break;
            case "fuyou":
                title = "存管账户";
                break;
            case "recharge":
                title = "充值";
                break;
            case "withdraw":
                title = "提现";
                break;
        }
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText(title);
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        String webContent = getIntent().getStringExtra("webContent");
        // 充值、提现：打开服务器的充值/提现页面，带上 token 和金额
        if ("recharge".equals(type) || "withdraw".equals(type)) {
            // Example: type "recharge" with webContent "100" loads the base URL +
            // "memberTrade/memberRechargeSub?token=<encoded token>&tradeAmountStr=100"; Uri.encode
            // escapes characters such as & and = so that the token and the amount cannot break the
            // query string.
            String path = "recharge".equals(type) ? "memberTrade/memberRechargeSub" : "memberTrade/memberWithdrawSub";
            webContent = RestManager.getBaseUrl() + path + "?token=" + Uri.encode(SharedManager.getInstance(this).getToken())
                    + "&tradeAmountStr=" + Uri.encode(webContent);
        }
        WebView wvJdWeb = (WebView) findViewById(R.id.wv_jd_web);
        wvJdWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wvJdWeb.setWebViewClient(new WebViewClient());
        wvJdWeb.loadUrl(webContent);
    }
}
