/*
 * Loads the signed-in member's stored profile from the server and shows it read-only, with
 * identity, bank card, two emergency contacts and work details. initData asks for the data with
 * the saved token while a loading dialog is shown. The response is kept in the body field, and
 * initView then copies its DataBean into the bound text views. The view fields are filled by the
 * matching view-binding class, so they must be bound before initToolBar or the callback touch
 * them.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.mine.bean.PersonalData;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ture_name)
    TextView tvTureName;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone_num1)
    TextView tvPhoneNum1;
    @BindView(R.id.contacts_name1)
    TextView contactsName1;
    @BindView(R.id.tv_contacts1_relation)
    TextView tvContacts1Relation;
    @BindView(R.id.tv_contacts2_relation)
    TextView tvContacts2Relation;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_bank_parent)
    TextView tvBankParent;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.tv_phone_num2)
    TextView tvPhoneNum2;
    @BindView(R.id.tv_contacts_name2)
    TextView tvContactsName2;
    @BindView(R.id.tv_work_job)
    TextView tvWorkJob;
    @BindView(R.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R.id.tv_year_income)
    TextView tvYearIncome;
    @BindView(R.id.tv_borrow_use)
    TextView tvBorrowUse;

    /**
     * Created in initData from the shared RestManager; used only for the single selectMemberData
     * call.
     */
    private XjdService mXjdService;
    /**
     * Written by the network callback and read by initView, so initView depends on onResponse
     * having stored a non-null body whose data is non-null.
     */
    private PersonalData body ;

    @Override
    protected void initToolBar() {
        // Sets only the title; tvTitleRight stays as the layout defines it.
        tvTitleToolbar.setText("我的资料");
        ivBackToolbar.setVisibility(View.VISIBLE);
        ivBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initData() {
        // The request runs asynchronously through enqueue, so this method returns at once and the
        // views fill in later on the callback.
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        // Every callback path below closes this dialog, so a stuck spinner points to a callback
        // that never ran.
        PromptManager.showLoadingDialog(this);
        String token = SharedManager.getInstance(this).getToken();
        Call<PersonalData> selectMemberDataCall = mXjdService.selectMemberData(token);
        selectMemberDataCall.enqueue(new Callback<PersonalData>() {
            @Override
            public void onResponse(Call<PersonalData> call, Response<PersonalData> response) {
                // The dialog closes first so that each branch below, including the early returns,
                // leaves it closed.
                PromptManager.closeLoadingDialog();
                // An error HTTP status yields a null body; that case passes both checks below and
                // leaves the screen empty with no message.
                body = response.body();
                // A non-null tokenUneffective marker means the session is no longer valid,
                // whatever data came back: the user is sent to login and this screen closes.
                if (body != null && body.tokenUneffective != null) {
                    startActivity(new Intent(PersonalDataActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    finish();
                    return;
                }
                if (body != null) {
                    // A body without data carries the server's reason in its message, shown as a
                    // toast; prefixing "" turns a null message into the text "null" rather than
                    // throwing.
                    if (body.getData() == null) {
                        ToastUtils.showToast("" + body.getMessage());
                        return;
                    } else {
                        initView();
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonalData> call, Throwable t) {
                // Only the throwable's message is logged; the user sees a generic network-failure
                // toast.
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });


    }

    private void initView() {
        // Assumes body and its data are non-null, which onResponse checks before calling this
        // method.
        PersonalData.DataBean data = body.getData();
        tvTureName.setText(data.getRealName());
        tvIdNum.setText(data.getIdCard());
        tvPhoneNum.setText(data.getMobilePhone());
        tvAddress.setText(data.getCensusAddress());
        tvBankParent.setText(data.getBankParent());
        // Joins province, city and county with single spaces, for example "A", "B", "C" becomes "A
        // B C"; string concatenation shows any null part as "null".
        tvBankArea.setText(data.getBankProvince()+" "+data.getBankCity()+" "+data.getBankCounty());
        tvBankName.setText(data.getBankName());
        tvBankNo.setText(data.getBankNo());
        tvPhoneNum1.setText(data.getContactMobilePhone1());
        contactsName1.setText(data.getContactRealName1());
        tvContacts1Relation.setText(data.getRelationShip1());
        tvContacts2Relation.setText(data.getRelationShip2());
        tvPhoneNum2.setText(data.getContactMobilePhone2());
        tvContactsName2.setText(data.getContactRealName2());
        tvWorkJob.setText(data.getWorkIndustry());
        tvWorkYear.setText(data.getWorkYear());
        tvYearIncome.setText(data.getIncomeRage());
        // This view receives the residence address from the response.
        tvBorrowUse.setText(data.getResidenceAddress());
    }


}
