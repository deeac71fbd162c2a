/*
 * Hands out Retrofit service proxies that share one Retrofit instance, parse bodies with Gson and
 * post every callback to the main looper. create reads the base URL from the xjd.baseurl system
 * property on each call and compares it with the cached baseUrl. A changed property therefore
 * takes effect for services created after the change, while proxies made earlier keep the old
 * address.
 */
package com.melrilia.xianjindai.request;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit + Gson，回调在主线程
 */
public class RestManager {

    private static RestManager restManager;
    private Retrofit retrofit;
    private String baseUrl;

    /**
     * Created lazily under the class lock, so there is one instance per process.
     */
    public static synchronized RestManager getInstance() {
        if (restManager == null) {
            restManager = new RestManager();
        }
        return restManager;
    }

    /**
     * 服务器地址，取系统属性 xjd.baseurl，默认 Constants.UrlConstant.BASEURL，以 "/" 结尾
     */
    public static String getBaseUrl() {
        return System.getProperty("xjd.baseurl", Constants.UrlConstant.BASEURL);
    }

    public synchronized <T> T create(Class<T> service) {
        String url = getBaseUrl();
        // 服务器地址改了就重新创建
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // A main-looper Handler runs onResponse and onFailure, so callback
                            // code may touch views directly.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
            baseUrl = url;
        }
        return retrofit.create(service);
    }
}
