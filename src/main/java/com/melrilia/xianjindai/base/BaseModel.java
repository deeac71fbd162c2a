package com.melrilia.xianjindai.base;

/**
 * 服务器通用返回：code 为 "0" 表示成功，否则 message 说明原因；data 为返回数据（登录、注册时是加密的 token）；
 * tokenUneffective 不为空表示登录已失效。
 */
public class BaseModel {
    public String code;
    public String message;
    public String data;
    public String tokenUneffective;
}
