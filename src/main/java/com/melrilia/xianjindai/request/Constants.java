/*
 * Holds app-wide fixed values: a debug flag, server and image base addresses, object-storage
 * settings, the network-error text that screens such as UsinghelpActivity show, origin codes and
 * preference-style key strings.
 */
package com.melrilia.xianjindai.request;

public class Constants {

    public static final boolean DEBUG = true;
    /**
     * Non-final and static, so any code can reassign it at runtime. Until that happens it equals
     * the debug image base in IMGBASEURL.
     */
    public static       String  baseImage = "http://images-debug.example/";


    public static final String NETWORK_ERROR = "网络连接失败，请检查网络";

    /**
     * Non-final and initially empty, so readers see an empty string until some code assigns a
     * value.
     */
    public static String OVER_DUE_FEE = "";//借款逾期费

    public interface UrlConstant {

        String BASEURL   = "https://api.example/";
        String IDURL = "http://192.168.1.118:8083";


        String OSSURL = "http://10.2.2.116";
    }

    public interface IMGBASEURL {
        String imgBaseUrl = "http://images.example/";
        // debug  sandbox url
       String debugimgBaseUrl = "http://images-debug.example/";
    }

    public interface OSSCONSTANTS {
        String bucket  = "example-bucket-private";
        String endpoint   = "http://oss-cn-qingdao.aliyuncs.com";
        String callbackAddress = "http://callback.example/oss/ossCallBack";
    }

    /**
     * Codes 1 through 8 are all distinct. Compare against these names rather than bare numbers so
     * that the values stay in one place.
     */
    public interface FROMWHERE {
        int LABEL    = 1;
        int PRODUCT  = 2;
        int LUNBO    = 3;
        int SETTING  = 4;
        int UPLOAD   = 5;
        int ORDER    = 6;
        int REALNAME = 7;      //实名认证页面
        int REGISTER = 8;
    }

    public interface SharedKey {
        String IS_LOGIN    = "is_login";
        String FIRST_LOGIN = "first_login";
        String open        = "open";
        String realname    = "realname";
    }
}
