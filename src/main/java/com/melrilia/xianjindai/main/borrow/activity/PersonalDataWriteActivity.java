/*
 * Collects a borrower's identity, contact, job, income and bank details and runs the submit chain
 * for them: local checks, then a server pre-check, then a liveness capture, then a face upload,
 * and only after the face passes does it save the form. initData starts four jobs: a license fetch
 * on a worker thread, the bank list request, the fixed picker lists plus province parsing, and the
 * borrower base-info request that pre-fills the form. Each picker stores the index of the chosen
 * item in an int field, and saveData later sends it as text. The commit path runs commitData,
 * getBankNumAndFaceCount, LivenessActivity, onActivityResult, saveJPGFile, checkFace4Server,
 * saveData and initDialog, in that order, each step starting the next only on success. The steps
 * share the server data, idCardAuth, the chosen bank parent id and region, and the amount and term
 * extras money1 and day1.
 */
package com.melrilia.xianjindai.main.borrow.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.Constant;
import com.orhanobut.logger.Logger;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.JdWebViewActivity;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.borrow.bean.BankNumAndFaceCount;
import com.melrilia.xianjindai.main.borrow.bean.BorrowBaseMessage;
import com.melrilia.xianjindai.main.borrow.bean.BorrowMessage;
import com.melrilia.xianjindai.main.borrow.bean.GoldBankList;
import com.melrilia.xianjindai.main.borrow.bean.JsonBean;
import com.melrilia.xianjindai.main.borrow.bean.MemberData;
import com.melrilia.xianjindai.main.borrow.bean.PrepareInfo;
import com.melrilia.xianjindai.request.RestManager;
import com.melrilia.xianjindai.request.XjdService;
import com.melrilia.xianjindai.utils.CharUtil;
import com.melrilia.xianjindai.utils.GetJsonDataUtil;
import com.melrilia.xianjindai.utils.JsonUtil;
import com.melrilia.xianjindai.utils.PhoneFormatCheckUtils;
import com.melrilia.xianjindai.utils.PromptManager;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.utils.ToastUtils;
import com.melrilia.xianjindai.view.AppDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:个人资料填写界面
 */
public class PersonalDataWriteActivity extends BaseActivity {


    @BindView(R.id.iv_back_toolbar)
    ImageView ivBackToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_commit_data)
    Button btnCommitData;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @BindView(R.id.et_census_address)
    EditText etCensusAddress;
    @BindView(R.id.et_now_address)
    EditText etNowAddress;
    @BindView(R.id.et_contact_real_name0)
    EditText etContactRealName0;
    @BindView(R.id.et_contact_mobile_phone0)
    EditText etContactMobilePhone0;
    @BindView(R.id.et_contact_real_name1)
    EditText etContactRealName1;
    @BindView(R.id.et_contact_mobile_phone1)
    EditText etContactMobilePhone1;
    @BindView(R.id.tv_opening_bank_area)
    TextView tvOpeningBankArea;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.tv_work_industry)
    TextView tvWorkIndustry;
    @BindView(R.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R.id.tv_income_rage)
    TextView tvIncomeRage;
    @BindView(R.id.tv_borrow_usage)
    TextView tvBorrowUsage;
    @BindView(R.id.tv_bank_parent)
    TextView tvBankParent;
    @BindView(R.id.tv_amend)
    TextView tvAmend;
    @BindView(R.id.tv_amend1)
    TextView tvAmend1;
    @BindView(R.id.tv_relation_ship0)
    TextView tvRelationShip0;
    @BindView(R.id.tv_relation_ship1)
    TextView tvRelationShip1;
    @BindView(R.id.ib_data_write)
    ImageButton ibDataWrite;
    @BindView(R.id.tv_jkxy)
    TextView tvJkxy;
    @BindView(R.id.tv_zxfwxy)
    TextView tvZxfwxy;

    /**
     * Three-level province, city and county picker. It is built only after the province JSON has
     * been parsed, so it stays null until MSG_LOAD_SUCCESS arrives.
     */
    private OptionsPickerView city;
    /**
     * Relationship picker for the first contact. Its chosen index goes into ship1.
     */
    private OptionsPickerView relation1;
    /**
     * Relationship picker for the second contact. It uses the same relations list as relation1,
     * and its chosen index goes into ship2.
     */
    private OptionsPickerView relation2;
    private OptionsPickerView job;
    private OptionsPickerView year;
    private OptionsPickerView use;
    private OptionsPickerView income;
    /**
     * The order of items in each of these lists fixes the numeric codes sent to the server,
     * because only the chosen index is stored and posted.
     */
    private ArrayList<String> relations;
    private ArrayList<String> jobs;
    private ArrayList<String> years;
    private ArrayList<String> incomes;
    private ArrayList<String> uses;
    /**
     * Request code given to startActivityForResult for the liveness screen and checked in
     * onActivityResult.
     */
    private final static int PAGE_INTO_LIVENESS = 100;//进入活体检测页面
    private final static int INTO_IDCARDSCAN_PAGE = 101;
    private static final int CAMERA_REQUEST_CODE = 102;
    /**
     * Retrofit service, recreated from the RestManager singleton before each request.
     */
    private XjdService mXjdService;
    /**
     * Bank picker, built only once the bank list response arrives, so clicks on the bank field
     * check it for null first.
     */
    private OptionsPickerView bank;
    private ArrayList<String> banks;
    /**
     * Server bank entries kept parallel to banks, so a picker index picks both the shown name and
     * the matching id.
     */
    private List<GoldBankList.DataBean> data1;
    /**
     * Bank parent id sent by saveData. The bank picker sets it, or saveData overwrites it from
     * server data when idCardAuth is "1".
     */
    private String id;
    /**
     * Borrower base info from getBorrowBaseMessage. It pre-fills the form and, when the id card is
     * authenticated, supplies the bank fields.
     */
    private BorrowBaseMessage.DataBean data;
    /**
     * Filled by the sticky BorrowMessage event and only logged here. saveData sends money1 and
     * day1 from the intent instead.
     */
    private String money;
    private String day;
    /**
     * Intent extra. The value "1" locks the bank fields in initView and makes saveData take bank
     * parent and region from server data.
     */
    private String idCardAuth;
    private String borrowId;
    /**
     * Worker thread that parses the province JSON. Keeping it in a field lets MSG_LOAD_DATA start
     * the parse only once.
     */
    private Thread thread;
    /**
     * The user's own registered phone, set in initView. commitData rejects a contact phone equal
     * to it.
     */
    private String mobilePhone;


    /**
     * Runs the license request off the main thread. One Manager holds both the id-card and the
     * liveness license managers, so a single takeLicenseFromNetwork call covers both. The outcome
     * is then read from each manager's cached license.
     */
    private void network() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(PersonalDataWriteActivity.this);
                IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(PersonalDataWriteActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(PersonalDataWriteActivity.this);
                manager.registerLicenseManager(idCardLicenseManager);
                manager.registerLicenseManager(licenseManager);
                String uuid = "13213214321424";
                manager.takeLicenseFromNetwork(uuid);
                // A cached license value of zero or less counts as failure. The id-card result is
                // reported through mhandler as message 4 (failure) or 3 (success).
                if (!(idCardLicenseManager.checkCachedLicense() > 0)) {
                    mhandler.sendEmptyMessage(4);
                } else {
                    mhandler.sendEmptyMessage(3);
                }
                // The liveness license is checked on its own, and only a failure is reported,
                // straight from this worker thread.
                if (!(licenseManager.checkCachedLicense() > 0)) {
                    ToastUtils.showToast("联网授权失败！请检查网络或找服务商");
                }

            }
        }).start();

    }

    /**
     * Turns the license result codes posted by network() into toasts. The default Handler
     * constructor binds it to the main looper, because the activity is created on the main thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    ToastUtils.showToast("获取权限失败");
                    break;
                case 3:
                    ToastUtils.showToast("获取权限成功");
                    break;
                case 4:
                    ToastUtils.showToast("获取权限失败");
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the sticky BorrowMessage handler receive the last posted event
        // even if it was posted before this screen opened. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default EventBus from keeping a reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initToolBar() {
        tvTitleToolbar.setText("完善资料");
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
        return R.layout.activity_personal_data_write;
    }

    private String money1;
    private String day1;

    @Override
    protected void initData() {
        // The amount and term are the values actually submitted by saveData.
        money1 = getIntent().getStringExtra("money");
        day1 = getIntent().getStringExtra("day");
        // Both requests here run asynchronously, so their results arrive after initData returns,
        // in no fixed order.
        network();
        initBankNameData();
        initPickerViewData();
        initSecondData();

    }

    /**
     * Loads the bank list for the bank picker. banks gets each entry's display value at the same
     * index as data1. Example: with three entries, picking index 2 shows banks.get(2) and stores
     * data1.get(2).getId() in id.
     */
    private void initBankNameData() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        Call<GoldBankList> goldBankListCall = mXjdService.getGoldBankList();
        goldBankListCall.enqueue(new Callback<GoldBankList>() {
            @Override
            public void onResponse(Call<GoldBankList> call, Response<GoldBankList> response) {
                final GoldBankList body = response.body();
                // A null body or null data leaves bank null, so the bank field simply does nothing
                // on click.
                if (body != null) {
                    data1 = body.getData();
                    if (data1 != null) {
                        Logger.e(data1.size() + "");
                        banks = new ArrayList<>();
                        for (int i = 0; i < data1.size(); i++) {
                            banks.add(data1.get(i).getValue());
                        }
                        initBankPickerView();
                    }
                }
            }

            @Override
            public void onFailure(Call<GoldBankList> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
            }
        });
    }

    /**
     * Loads the borrower's saved base info and pre-fills the form through initView. A loading
     * dialog covers the request and is closed on every branch.
     */
    private void initSecondData() {
        idCardAuth = getIntent().getStringExtra("id_card_auth");
        borrowId = getIntent().getStringExtra("borrow_id");
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog(this);
        String token = SharedManager.getInstance(this).getToken();
        Call<BorrowBaseMessage> borrowBaseMessageCall = mXjdService.getBorrowBaseMessage(token, borrowId);
        borrowBaseMessageCall.enqueue(new Callback<BorrowBaseMessage>() {
            @Override
            public void onResponse(Call<BorrowBaseMessage> call, Response<BorrowBaseMessage> response) {
                final BorrowBaseMessage body = response.body();
                // A non-null tokenUneffective means the session is no longer valid. The user is
                // sent to login and this page closes.
                if (body != null && body.tokenUneffective != null) {
                    startActivity(new Intent(PersonalDataWriteActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    PromptManager.closeLoadingDialog();
                    PersonalDataWriteActivity.this.finish();
                } else {
                    if (body != null) {
                        data = body.getData();
                        Logger.e(body.getMessage());
                        // initView dereferences data, so it runs only when the server returned it.
                        if (data != null) {
                            initView();
                        }
                    }
                    PromptManager.closeLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BorrowBaseMessage> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });
    }

    /**
     * Sticky and delivered on the main thread. It records the amount and term from the last posted
     * BorrowMessage.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBorrowMessage(BorrowMessage borrowMessage) {
        day = borrowMessage.getDay();
        money = borrowMessage.getMoney();
        Logger.e(day + "借款信息=====" + money);
    }

    /**
     * Posts the full form. Relationship, usage, industry, years and income are sent as picker
     * indices turned into strings. For example, choosing "朋友" for the first contact sets ship1 to
     * 2, which is sent as "2". A picker never touched sends 0, its int default.
     */
    private void saveData() {
        Logger.e(money1 + "===============" + day1);
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog(this);
        String token = SharedManager.getInstance(this).getToken();
        // For an authenticated id card the bank fields are locked in initView, so the bank parent
        // and region come from the server record rather than from picker state.
        if ("1".equals(idCardAuth) && data != null) {
            id = data.getBankParent();
            province = data.getBankProvince();
            city1 = data.getBankCity();
            county = data.getBankCounty();
        }
        Call<MemberData> saveBorrowMsgCall = mXjdService.saveBorrowMsg(token, etRealName.getText().toString(), etIdCard.getText().toString(),
                etCensusAddress.getText().toString(), etNowAddress.getText().toString(), etContactRealName0.getText().toString(),
                etContactMobilePhone0.getText().toString(), ship1 + "", etContactRealName1.getText().toString(),
                etContactMobilePhone1.getText().toString(), ship2 + "", borrowUsage + "", workIndustry + "",
                workYear + "", incomeRage + "", tvBankParent.getText().toString(), id, province, city1,
                county, etBankName.getText().toString(), etBankNo.getText().toString(), money1, day1);
        saveBorrowMsgCall.enqueue(new Callback<MemberData>() {
            @Override
            public void onResponse(Call<MemberData> call, Response<MemberData> response) {
                // The loading dialog is closed before the body is checked, so every branch below
                // leaves it closed.
                PromptManager.closeLoadingDialog();
                final MemberData body = response.body();
                if (body != null) {
                    if (body.tokenUneffective != null) {
                        startActivity(new Intent(PersonalDataWriteActivity.this, LoginActivity.class));
                        ToastUtils.showToast("登录异常");
                        PersonalDataWriteActivity.this.finish();
                    } else {
                        // Code "0" means saved. The string event "save_success" is posted on the
                        // default bus for any subscriber, and the success dialog then closes this
                        // page.
                        if ("0".equals(body.getCode())) {
                            EventBus.getDefault().post("save_success");
                            ToastUtils.showToast("资料提交成功");
                            initDialog();
                        } else {
                            ToastUtils.showToast(body.getMessage());
                        }
                    }
                } else {
                    ToastUtils.showToast("系统错误");
                }
            }

            @Override
            public void onFailure(Call<MemberData> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });
    }


    /**
     * Fills the form from server data. The census address is always made read-only. When
     * idCardAuth is "1", the bank area, bank name, card number and bank parent are shown in blue
     * and locked. The two amend links are hidden too, so the name and id card can't be reopened
     * for editing.
     */
    private void initView() {
        etRealName.setText(data.getRealName());
        etIdCard.setText(data.getIdCard());
        mobilePhone = data.getMobilePhone();
        tvMobilePhone.setText(mobilePhone);
        etCensusAddress.setText(data.getCensusAddress());
        etCensusAddress.setTextColor(getResources().getColor(R.color.y_blue_main));
        // Turning off focus keeps the census address from taking keyboard input, while its text is
        // still read by commitData and saveData.
        etCensusAddress.setFocusable(false);
        if ("1".equals(idCardAuth)) {
            tvOpeningBankArea.setText(data.getBankProvince() + data.getBankCity() + data.getBankCounty());
            tvOpeningBankArea.setTextColor(getResources().getColor(R.color.y_blue_main));
            // setClickable(false) is called on views that onViewClicked also handles. It works
            // together with hiding tvAmend and tvAmend1 below.
            tvOpeningBankArea.setClickable(false);
            etBankName.setText(data.getBankName());
            etBankName.setTextColor(getResources().getColor(R.color.y_blue_main));
            etBankName.setFocusable(false);
            etBankNo.setText(data.getBankNo());
            etBankNo.setTextColor(getResources().getColor(R.color.y_blue_main));
            etBankNo.setFocusable(false);
            tvBankParent.setText(data.getBankParent());
            tvBankParent.setTextColor(getResources().getColor(R.color.y_blue_main));
            tvBankParent.setClickable(false);
            tvAmend.setVisibility(View.GONE);
            tvAmend1.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the province parse first, through mHandler, so it runs while the fixed lists are
     * built. The fixed lists define the index codes: for example, years index 1 is "3-5年" and
     * incomes index 3 is "5万以上".
     */
    private void initPickerViewData() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        relations = new ArrayList<>();
        relations.add("夫妻");
        relations.add("子女");
        relations.add("朋友");
        relations.add("同事");
        relations.add("父母");

        jobs = new ArrayList<>();
        jobs.add("服务行业");
        jobs.add("地产行业");
        jobs.add("婚庆行业");
        jobs.add("互联网行业");
        jobs.add("其他");

        years = new ArrayList<>();
        years.add("3年以下");
        years.add("3-5年");
        years.add("5-10年");
        years.add("10年以上");

        incomes = new ArrayList<>();
        incomes.add("5K以下");
        incomes.add("5K-1万");
        incomes.add("1-5万");
        incomes.add("5万以上");

        uses = new ArrayList<>();
        uses.add("消费");
        uses.add("周转");
        uses.add("其他");
    }

    /**
     * Underlines the two relationship labels to mark them as tappable, then builds the six
     * single-level pickers. Each setPicker reads the lists filled by initPickerViewData.
     */
    @Override
    protected void initEvent() {
        tvRelationShip0.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRelationShip1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        initRelation1PickerView();
        initRelation2PickerView();
        initIncomePickerView();
        initJobPickerView();
        initYearPickerView();
        initUsePickerView();
    }


    @OnClick({R.id.tv_bank_parent, R.id.tv_work_year, R.id.tv_amend, R.id.tv_amend1, R.id.tv_opening_bank_area, R.id.tv_relation_ship0,
            R.id.tv_relation_ship1, R.id.tv_work_industry, R.id.tv_income_rage, R.id.tv_borrow_usage, R.id.btn_commit_data, R.id.ib_data_write,
            R.id.tv_jkxy, R.id.tv_zxfwxy
    })
    public void onViewClicked(View view) {
        // Bank and city pickers are guarded because they are built asynchronously. The other
        // pickers are built in initEvent.
        switch (view.getId()) {
            case R.id.tv_bank_parent:
                if (bank != null) {
                    bank.show();
                }
                break;
            case R.id.tv_work_year:
                year.show();
                break;
            // Name and id card may be made read-only by the layout. These amend links turn on
            // focus and touch focus again and move the cursor to the end.
            case R.id.tv_amend:
                //修改姓名
                etRealName.setFocusable(true);
                etRealName.setFocusableInTouchMode(true);
                etRealName.requestFocus();
                etRealName.setSelection(etRealName.getText().length());
                InputMethodManager imm = (InputMethodManager) etRealName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput with HIDE_NOT_ALWAYS brings up the keyboard for the field that
                // just took focus.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_amend1:
                //修改身份证号码
                etIdCard.setFocusable(true);
                etIdCard.setFocusableInTouchMode(true);
                etIdCard.requestFocus();
                etIdCard.setSelection(etIdCard.getText().length());
                InputMethodManager imm1 = (InputMethodManager) etIdCard.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;

            case R.id.tv_opening_bank_area:
                // isLoaded turns true only after the province data is parsed and city is built, so
                // earlier taps are ignored.
                if (isLoaded) {
                    city.show();
                }
                break;
            case R.id.tv_relation_ship0:
                relation1.show();
                break;
            case R.id.tv_relation_ship1:
                relation2.show();
                break;
            case R.id.tv_work_industry:
                job.show();
                break;
            case R.id.tv_income_rage:
                income.show();
                break;
            case R.id.tv_borrow_usage:
                use.show();
                break;
            // Starts the local checks. Only when all of them pass does the remote chain begin.
            case R.id.btn_commit_data:
                commitData();
                break;
            // Toggles agreement consent, which starts out checked. guidance_ico1 marks the checked
            // state and guidance_ico2 the unchecked one.
            case R.id.ib_data_write:
                if (agreementChecked) {
                    ibDataWrite.setBackgroundResource(R.drawable.guidance_ico2);
                    agreementChecked = false;
                } else {
                    ibDataWrite.setBackgroundResource(R.drawable.guidance_ico1);
                    agreementChecked = true;
                }
                break;
            // Opens the loan agreement page in the in-app web view. The type extra tells that
            // screen which agreement it is.
            case R.id.tv_jkxy:
                Intent intent = new Intent();
                intent.putExtra("webContent", "http://lender.example/pages/agreement/borrow_agreement.html");
                intent.putExtra("type", "borrow");
                intent.setClass(this, JdWebViewActivity.class);
                startActivity(intent);
                break;
            // Same as above, for the consulting service agreement.
            case R.id.tv_zxfwxy:
                Intent intent1 = new Intent();
                intent1.putExtra("webContent", "http://lender.example/pages/agreement/consultingservice_agreement.html");
                intent1.putExtra("type", "consultingservice");
                intent1.setClass(this, JdWebViewActivity.class);
                startActivity(intent1);
                break;

        }
    }

    /**
     * Agreement consent flag. commitData refuses to go on while it is false.
     */
    boolean agreementChecked = true;

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast. The relationship
     * labels must differ from the placeholder "关系". The second contact's phone is left out of the
     * completeness test, but an empty value then fails isPhoneLegal. Names must be Chinese and 2
     * to 10 characters long: "张三" (length 2) passes, while "王" (length 1) fails.
     */
    private void commitData() {
        String name1 = etContactRealName0.getText().toString().trim();
        String name2 = etContactRealName1.getText().toString().trim();

        Logger.e(name1.length()+"====="+name2.length());
        if (!etCensusAddress.getText().toString().trim().equals("") && !etRealName.getText().toString().trim().equals("")
                && !etContactRealName0.getText().toString().trim().equals("") && !etContactRealName1.getText().toString().trim().equals("")
                && !etContactMobilePhone0.getText().toString().trim().equals("") && !tvRelationShip0.getText().toString().trim().equals("关系")
                && !tvRelationShip1.getText().toString().trim().equals("关系") && !tvWorkYear.getText().toString().trim().equals("")
                && !tvIncomeRage.getText().toString().trim().equals("") && !tvBorrowUsage.getText().toString().trim().equals("")
                && !tvWorkIndustry.getText().toString().trim().equals("")) {
            // Equal contact phones are rejected before format checks, so two identical valid
            // numbers get the duplicate message.
            if (etContactMobilePhone0.getText().toString().trim().equals(etContactMobilePhone1.getText().toString().trim())) {
                ToastUtils.showToast("联系人手机号重复，请重新输入");
            } else {
                if (PhoneFormatCheckUtils.isPhoneLegal(etContactMobilePhone0.getText().toString().trim()) && PhoneFormatCheckUtils.isPhoneLegal(etContactMobilePhone1.getText().toString().trim())) {
                    if (!agreementChecked) {
                        ToastUtils.showToast("请阅读并勾选协议");
                    } else {
                        if (etContactMobilePhone0.getText().toString().trim().equals(mobilePhone) || etContactMobilePhone1.getText().toString().trim().equals(mobilePhone)) {
                            ToastUtils.showToast("联系人手机号与注册手机号重复，请重新输入");
                        } else {
                            if (CharUtil.isChinese(name1) && CharUtil.isChinese(name2) && name1.length()>=2 && name1.length()<=10 && name2.length()>=2 && name2.length()<=10) {
                                // Only choosing spouse for both contacts is rejected. Other
                                // repeated relationships are allowed.
                                if (tvRelationShip1.getText().toString().trim().equals("夫妻") && tvRelationShip0.getText().toString().trim().equals("夫妻")) {
                                    ToastUtils.showToast("夫妻关系选择重复，请核实信息");
                                } else {
                                    getBankNumAndFaceCount();
                                }
                            } else {
                                ToastUtils.showToast("联系人姓名格式不正确，请重新输入");
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast("请输入正确的联系人手机号");
                }
            }
        } else {
            ToastUtils.showToast("请把资料填写完整");
        }
    }

    /**
     * Server pre-check on the entered bank card number. Code "0" starts the liveness screen with
     * request code PAGE_INTO_LIVENESS, and the result continues in onActivityResult.
     */
    private void getBankNumAndFaceCount() {
        RestManager restManager = RestManager.getInstance();
        mXjdService = restManager.create(XjdService.class);
        PromptManager.showLoadingDialog(this);
        String token = SharedManager.getInstance(this).getToken();
        Call<BankNumAndFaceCount> checkBankNumAndFaceCountCall = mXjdService.checkBankNumAndFaceCount(token, etBankNo.getText().toString());
        checkBankNumAndFaceCountCall.enqueue(new Callback<BankNumAndFaceCount>() {
            @Override
            public void onResponse(Call<BankNumAndFaceCount> call, final Response<BankNumAndFaceCount> response) {
                PromptManager.closeLoadingDialog();
                final BankNumAndFaceCount body = response.body();
                if (body != null) {
                    // An expired session sends the user to login and closes the page, as in the
                    // other requests.
                    if (body.tokenUneffective != null) {
                        startActivity(new Intent(PersonalDataWriteActivity.this, LoginActivity.class));
                        ToastUtils.showToast("登录异常");
                        PersonalDataWriteActivity.this.finish();
                    } else {
                        if ("0".equals(body.getCode())) {
                            Intent intent = new Intent();
                            intent.setClass(PersonalDataWriteActivity.this, LivenessActivity.class);
                            startActivityForResult(intent, PAGE_INTO_LIVENESS);

                        } else {
                            ToastUtils.showToast(body.getMessage());
                        }
                    }
                } else {
                    ToastUtils.showToast("系统错误");
                }
            }

            @Override
            public void onFailure(Call<BankNumAndFaceCount> call, Throwable t) {
                Logger.e(t.getMessage());
                ToastUtils.showToast("网络连接失败，请检查网络");
                PromptManager.closeLoadingDialog();
            }
        });
    }

    /**
     * Picker index fields, each 0 until a choice is made. saveData sends them as text.
     */
    private int ship1;
    private int ship2;

    /**
     * Builds the first contact's relationship picker. The callback shows relations.get(options1)
     * and keeps the index in ship1, so label and code always come from the same list position.
     */
    private void initRelation1PickerView() {
        relation1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvRelationShip0.setText(relations.get(options1));
                ship1 = options1;
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        relation1.setPicker(relations);
    }

    /**
     * Same as relation1, but writes tvRelationShip1 and ship2. commitData compares the two labels
     * to block a double spouse choice.
     */
    private void initRelation2PickerView() {
        relation2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvRelationShip1.setText(relations.get(options1));
                ship2 = options1;
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        relation2.setPicker(relations);
    }

    private int workIndustry;

    /**
     * Industry picker. The chosen index is stored in workIndustry, and the label is what
     * commitData checks for emptiness.
     */
    private void initJobPickerView() {
        job = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvWorkIndustry.setText(jobs.get(options1));
                workIndustry = options1;
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        job.setPicker(jobs);
    }

    private int workYear;

    /**
     * Working-years picker, storing the index of the chosen years entry in workYear.
     */
    private void initYearPickerView() {
        year = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvWorkYear.setText(years.get(options1));
                workYear = options1;
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        year.setPicker(years);
    }

    private int incomeRage;

    /**
     * Income picker, storing the index of the chosen incomes entry in incomeRage.
     */
    private void initIncomePickerView() {
        income = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvIncomeRage.setText(incomes.get(options1));
                incomeRage = options1;
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        income.setPicker(incomes);
    }

    private int borrowUsage;

    /**
     * Loan-usage picker, storing the index of the chosen uses entry in borrowUsage.
     */
    private void initUsePickerView() {
        use = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvBorrowUsage.setText(uses.get(options1));
                borrowUsage = options1;
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        use.setPicker(uses);
    }

    /**
     * Bank picker over the server list. The shown name and the stored id come from the same index
     * in banks and data1.
     */
    private void initBankPickerView() {
        bank = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvBankParent.setText(banks.get(options1));
                // The id, not the name, is what saveData sends as the bank parent id, next to the
                // displayed name from tvBankParent.
                id = data1.get(options1).getId();
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        bank.setPicker(banks);
    }

    //城市联动数据
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province, indexed like options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * County names per city per province, indexed like options2Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private String province;
    private String city1;
    private String county;
    private boolean isLoaded = false;

    /**
     * Three-level picker over the parallel lists. Given indices (p, c, a), the province is
     * options1Items[p], the city is options2Items[p][c] and the county is options3Items[p][c][a].
     * The display text joins them with spaces, while province, city1 and county keep each part for
     * saveData.
     */
    private void initCityPickerView() {
        city = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvOpeningBankArea.setText(options1Items.get(options1).getPickerViewText() + " "
                        + options2Items.get(options1).get(options2) + " "
                        + options3Items.get(options1).get(options2).get(options3));
                province = options1Items.get(options1).getPickerViewText();
                city1 = options2Items.get(options1).get(options2);
                county = options3Items.get(options1).get(options2).get(options3);
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.y_yellow))
                .setCancelColor(getResources().getColor(R.color.y_yellow))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.y_gray1))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.y_blue1))
                .setTextColorOut(getResources().getColor(R.color.y_blue_main))
                .setOutSideCancelable(true)
                .build();
        city.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Runs on the worker thread. It reads province.json from assets and flattens it into the
     * parallel city and county lists, then posts MSG_LOAD_SUCCESS so the picker is built on the
     * main thread. If parsing fails, parseData returns the items it got so far, and success is
     * still posted with that shorter list.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A single "" keeps every city's county list non-empty, so index 0 is always
                    // valid. In that case county is saved as an empty string.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posting instead of calling initCityPickerView directly keeps the picker construction and
        // the isLoaded change on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Coordinates the province parse. MSG_LOAD_DATA starts the worker thread once, and
     * MSG_LOAD_SUCCESS builds the city picker and sets isLoaded. MSG_LOAD_FAILED has no effect
     * beyond that.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_LOAD_DATA:
                    // The thread field guards against a second parse if MSG_LOAD_DATA arrives
                    // again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    initCityPickerView();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }

        }
    };

    /**
     * Parses each array element separately: each JSONObject is turned back into a string and
     * mapped by Gson to a JsonBean. Any exception ends the loop, posts MSG_LOAD_FAILED and returns
     * the items collected up to that point.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;

    }

    /**
     * Only a successful liveness result is handled. The best frame arrives as JPEG bytes in the
     * "bestimage" extra, is written to app storage and is uploaded only if the file exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAGE_INTO_LIVENESS
                && resultCode == RESULT_OK) {
            byte[] bestimages = data.getByteArrayExtra("bestimage");
            bestImagePath = saveJPGFile(this, bestimages, "xianjindai");
            if (bestImagePath == null) {
                return;//没有图片或保存失败，同文件不存在时一样不上传
            }
            bestImage = new File(bestImagePath);
            if (bestImage.exists()) {
                try {
                    // RequestParams.put with a File throws FileNotFoundException when the file is
                    // missing. Here it is caught and only printed.
                    checkFace4Server();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private File bestImage;
    private String bestImagePath="";

    /**
     * Uploads the token and the face image as a multipart POST to the
     * borrowImg/uploadBorrowFaceImg endpoint. Code "0" means the face passed and calls saveData.
     * Code "1" shows the server message and a dialog that closes the page. Other codes do nothing,
     * and a missing code shows a busy toast. The borrow_id extra is only logged.
     */
    private void checkFace4Server() throws FileNotFoundException {
        String borrow_id = getIntent().getStringExtra("borrow_id");
        Logger.e("---" + borrow_id);
        AsyncHttpClient asyncHttpclient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("token", SharedManager.getInstance(this).getToken());
        params.put("file", bestImage);
        asyncHttpclient.post(RestManager.getBaseUrl() + "borrowImg/uploadBorrowFaceImg", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                String successStr = new String(responseByte);
                Logger.e(successStr);
                final PrepareInfo prepareInfo = JsonUtil.parseJsonToBean(successStr, PrepareInfo.class);
                if (prepareInfo.tokenUneffective != null) {
                    startActivity(new Intent(PersonalDataWriteActivity.this, LoginActivity.class));
                    ToastUtils.showToast("登录异常");
                    PersonalDataWriteActivity.this.finish();
                } else {
                    if (prepareInfo.getCode() != null) {
                        if ("0".equals(prepareInfo.getCode())) {
                            //通过
                            ToastUtils.showToast("验证通过");
                            saveData();
                        } else if ("1".equals(prepareInfo.getCode())) {
                            ToastUtils.showToast(prepareInfo.getMessage());
                            if(prepareInfo.getMessage()!=null){
                                showFailDialog(prepareInfo.getMessage());
                            }
                        }
                    } else {
                        ToastUtils.showToast("系统繁忙，稍后再试");
                    }


                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request may carry no body, so an empty string is used for the log.
                String successStr1 = responseBody != null ? new String(responseBody) : "";
                Log.e("-------------", "``111111111" + successStr1 + "pppppppppppppppppppppp");
                Log.e("-------------", "``111111111" + error.getMessage() + "pppppppppppppppppppppp");
                Toast.makeText(getApplicationContext(), "验证失败，请联系客服！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the server's rejection message in the shared dialog layout. Both the confirm button
     * and the close icon dismiss it and finish this page.
     */
    private void showFailDialog(String message) {
        View view = View.inflate(this, R.layout.dialog_commit_data, null);
        TextView tv_dialog_detail = (TextView) view.findViewById(R.id.tv_dialog_detail);
        tv_dialog_detail.setText(message);
        final AlertDialog dialog = AppDialog.showDialog(this, view);
        Button button = (Button) view.findViewById(R.id.btn_confirm);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_dialog_fork);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Writes the bytes to a fresh JPG under the app's external files folder. The name is the
     * current millis plus a random number below 1000000, then "_" and the key: for example, millis
     * ending "1234" and random 56 give "…123456_xianjindai.jpg". It returns null when data is
     * null, the folder can't be made, or the write throws.
     */
    public static String saveJPGFile(Context mContext, byte[] data, String key) {
        String filename = null;
        if (data != null) {
            File mediaStorageDir = mContext.getExternalFilesDir(Constant.cacheImage);
            if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                BufferedOutputStream bos = null;
                FileOutputStream fos = null;

                try {
                    // The random suffix lowers the chance of two saves in the same millisecond
                    // producing the same name.
                    String files = "" + System.currentTimeMillis() + (new Random()).nextInt(1000000);
                    files = files + "_" + key + ".jpg";
                    fos = new FileOutputStream(mediaStorageDir + "/" + files);
                    bos = new BufferedOutputStream(fos);
                    bos.write(data);

                    // The path is set only after write returns without throwing, so a failed write
                    // still returns null.
                    filename = mediaStorageDir.getAbsolutePath() + "/" + files;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the buffered stream flushes the buffered bytes to the file. The
                    // second close on fos then follows, each with its own catch.
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return filename;
    }

    /**
     * Success dialog shown after the form is saved. It keeps the layout's default text, and either
     * control dismisses it and closes this page.
     */
    private void initDialog() {
        View view = View.inflate(this, R.layout.dialog_commit_data, null);
        final AlertDialog dialog = AppDialog.showDialog(this, view);
        Button button = (Button) view.findViewById(R.id.btn_confirm);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_dialog_fork);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

}
