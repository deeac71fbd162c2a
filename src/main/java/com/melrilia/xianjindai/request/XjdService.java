package com.melrilia.xianjindai.request;

import com.melrilia.xianjindai.base.BaseModel;
import com.melrilia.xianjindai.main.borrow.bean.BankNumAndFaceCount;
import com.melrilia.xianjindai.main.borrow.bean.Borrow;
import com.melrilia.xianjindai.main.borrow.bean.BorrowBaseMessage;
import com.melrilia.xianjindai.main.borrow.bean.GoldBankList;
import com.melrilia.xianjindai.main.borrow.bean.InvestQueryCondition;
import com.melrilia.xianjindai.main.borrow.bean.MemberData;
import com.melrilia.xianjindai.main.mine.bean.BorrowCenter;
import com.melrilia.xianjindai.main.mine.bean.CancelBorrow;
import com.melrilia.xianjindai.main.mine.bean.DealRecord;
import com.melrilia.xianjindai.main.mine.bean.OwnBorrowContracts;
import com.melrilia.xianjindai.main.mine.bean.OwnBorrows;
import com.melrilia.xianjindai.main.mine.bean.PersonalData;
import com.melrilia.xianjindai.main.mine.bean.SafeSettingInfo;
import com.melrilia.xianjindai.main.mine.bean.WithdrawInfo;
import com.melrilia.xianjindai.main.more.bean.HelpenterContent;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface XjdService {

    /**
     * 用户注册
     *
     * @param phoneNum 手机号
     * @param code     验证码
     * @param password
     * @param from
     * @return
     */

    @FormUrlEncoded
    @POST("member/memberRegist")
    Call<BaseModel> userRegist(@Query("phoneNum") String phoneNum, @Query("smsCode") String code, @Field("passWord") String password, @Query("from") String from);

    /**
     * 发送验证码
     *
     * @param phoername 手机号
     * @param verifyType 验证码模板
     * @return
     */
    @POST("system/sendValidateCode")
    Call<BaseModel> sendValidateCode(@Query("phoneNum") String phoername, @Query("verifyType") String verifyType);

    /**
     * 验证码登录
     *
     * @param phonerName
     * @param code
     * @return
     */
    @POST("member/memberCodeLogin")
    Call<BaseModel> memberCodeLogin(@Query("phoneNum") String phonerName, @Query("smsCode") String code, @Query("from") String from);

    /**
     * 端密码登录
     *
     * @param phonerName
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("member/memberPassLogin")
    Call<BaseModel> memberPassLogin(@Query("phoneNum") String phonerName, @Field("passWord") String password, @Query("from") String from);

    /**
     * 找回登录密码
     */
    @FormUrlEncoded
    @POST("member/retrieveLoginPWD")
    Call<BaseModel> retrieveLoginPWD(@Query("phoneNum") String phoneNum, @Query("smsCode") String smsCode, @Field("passWord") String passWord, @Query("from") String from);

    /**
     * 安全设置信息
     *
     * @param token
     * @return
     */
    @POST("member/securitySettings/memberSecurity")
    Call<SafeSettingInfo> memberSecurity(@Query("token") String token);

    /**
     * 校验登录密码
     *
     * @param token
     * @param passWord
     * @return
     */
    @FormUrlEncoded
    @POST("member/securitySettings/checkMemberPass")
    Call<BaseModel> checkMemberPass(@Query("token") String token, @Field("passWord") String passWord);

    /**
     * 修改登录密码
     *
     * @param passWord
     * @param confirmPassWord
     * @param newPassWord
     * @return
     */

    @FormUrlEncoded
    @POST("member/securitySettings/updateLoginPWD")
    Call<BaseModel> updateLoginPWD(@Query("token") String token, @Field("passWord") String passWord, @Field("newPassWord") String newPassWord, @Field("cfirmPassWord") String confirmPassWord, @Query("from") String from);
    /*_____________________________________发布借款_____________________________________*/
    /**
     * 校验是否可以进行借款
     */
    @POST("borrow/checkBorrow")
    Call<Borrow> checkBorrow(@Query("token") String token);

    /**
     * 新增或保存借款基本信息
     * @param token
     * @param realName 用户姓名
     * @param idCard 身份证号
     * @param censusAddress 户籍地址
     * @param residenceAddress 居住地址
     * @param contactRealName1 联系人1姓名
     * @param contactMobilePhone1 联系人1电话
     * @param contactRelationship1 联系人1关系
     * @param contactRealName2 联系人2姓名
     * @param contactMobilePhone2 联系人2电话
     * @param contactRelationship2 联系人2关系
     * @param borrowUsage 借款用途
     * @param workIndustry 单位行业
     * @param workYear 工作年限
     * @param incomeRage 月收入
     * @param parentBankNm 银行大类
     * @param parentBankId 银行ID
     * @param bankProvince 银行卡省
     * @param bankCity 银行卡市
     * @param bankCounty 银行卡县
     * @param bankNm 储蓄卡
     * @param certifId 流程ID
     * @param borrowMoney 借款金额
     * @param duration 借款期限
     * @return
     */
    @POST("borrow/saveBorrowMsg")
    Call<MemberData> saveBorrowMsg(@Query("token") String token, @Query("realName") String realName, @Query("idCard") String idCard,
                                   @Query("censusAddress") String censusAddress, @Query("residenceAddress") String residenceAddress,
                                   @Query("contactRealName1") String contactRealName1, @Query("contactMobilePhone1") String contactMobilePhone1,
                                   @Query("contactRelationship1") String contactRelationship1, @Query("contactRealName2") String contactRealName2,
                                   @Query("contactMobilePhone2") String contactMobilePhone2, @Query("contactRelationship2") String contactRelationship2,
                                   @Query("borrowUsage") String borrowUsage, @Query("workIndustry") String workIndustry,
                                   @Query("workYear") String workYear, @Query("incomeRage") String incomeRage, @Query("parentBankNm") String parentBankNm,
                                   @Query("parentBankId") String parentBankId, @Query("bankProvince") String bankProvince, @Query("bankCity") String bankCity,
                                   @Query("bankCounty") String bankCounty, @Query("bankNm") String bankNm, @Query("certifId") String certifId,
                                   @Query("borrowMoney") String borrowMoney, @Query("duration") String duration);
    /**
     * 核对银行卡号和人脸值
     */

    @POST("borrow/checkBankNumAndFaceCount")
    Call<BankNumAndFaceCount> checkBankNumAndFaceCount(@Query("token") String token, @Query("certifId") String certifId);

    /**
     * 借款人回显基本信息
     * @param token
     * @param borrowId
     * @return
     */

    @POST("borrow/getBorrowBaseMessage")
    Call<BorrowBaseMessage> getBorrowBaseMessage(@Query("token") String token, @Query("borrowId") String borrowId);

    /**
     * 上传身份证照片
     *
     * @param token
     * @param borrowId
     * @param frontCardImg
     * @param backCardImg
     * @return
     */
    @Multipart
    @POST("borrowImg/uploadmemberIdCardsImg")
    Call<BaseModel> uploadmemberIdCardsImg(@Query("token") String token, @Query("borrowId") String borrowId, @Part MultipartBody.Part frontCardImg, @Part MultipartBody.Part backCardImg);

    /**
     * 人脸验证通过后上传照片
     *
     * @param token
     * @param borrowId
     * @param frontCardImg
     * @param backCardImg
     * @return
     */
    @Multipart
    @POST("borrowImg/uploadBorrowFaceImg")
    Call<BaseModel> uploadBorrowFaceImg(@Query("token") String token, @Query("borrowId") String borrowId, @Part MultipartBody.Part frontCardImg, @Part MultipartBody.Part backCardImg);


    /**
     * 获取金账户系统银行列表
     * @return
     */
    @GET("fuiouGold/getGoldBankList")
    Call<GoldBankList> getGoldBankList();



    /**
     * 获取可一会拆开银行卡及借款期限
     * @param type
     * @return
     */
    @POST("home/getInvestQueryCondition")
    Call<InvestQueryCondition> getInvestQueryCondition(@Query("type") String type);

    /**
     * 借款中心
     *
     * @param token
     * @return
     */
    @POST("borrow/getBorrowCenter")
    Call<BorrowCenter> getBorrowCenter(@Query("token") String token);
    //取消借款
    @POST("borrow/cancelBorrow")
    Call<CancelBorrow> cancelBorrow(@Query("token") String token, @Query("borrowId") String borrowId);

    //选择所有借款信息
    @POST("borrow/selectMemberData")
    Call<PersonalData> selectMemberData(@Query("token") String token);

   //我的借款列表
    @POST("borrow/getOwnBorrows")
    Call<OwnBorrows> getOwnBorrows(@Query("token") String token, @Query("startRow") String startRow);

    //个人借款合同
    @POST("borrow/getOwnBorrowContracts")
    Call<OwnBorrowContracts> getOwnBorrowContracts(@Query("token") String token, @Query("borrowId") String borrowId);

    /*_____________________________________提现充值_____________________________________*/
    /**
     *充值
     * @param token
     * @return
     */
    @POST("memberTrade/memberRecharge")
    Call<WithdrawInfo> memberRecharge(@Query("token") String token);

    /**
     *提现
     * @param token
     * @return
     */
    @POST("memberTrade/memberWithdrawSub")
    Call<WithdrawInfo> withdrawSub(@Query("token") String token,@Query("tradeAmountStr")String tradeAmountStr);

    //    查询交易记录（充值记录，提现记录）
    @POST("memberTrade/getAccountTrades")
    Call<DealRecord> getAccountTrades(@Query("token") String token, @Query("startRow") String startRow, @Query("tradeType") String tradeType);

    //    使用帮助
    @POST("system/getHelpenterContent")
    Call<HelpenterContent> getHelpenterContent(@Query("startRow") int startRow);


}
