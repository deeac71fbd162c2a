/*
 * Seeds a member with personal data and a bank card, opens the personal data page from the mine
 * page, and checks each field against what the server holds. The member JSON returned by addMember
 * is changed before startServer, so the server serves the added "personal" and "card" objects. The
 * two arrays below are read pairwise, so ids[i] must show values[i], and the two arrays must keep
 * the same length and order.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PersonalDataActivityTest extends ServerTestBase {

    // 我的资料：从“我的”页打开，显示服务器存的资料、银行卡和联系人（没有资料时的提示见 MineFragmentTest）
    @Test
    public void showsSavedData() throws Exception {
        JsonObject m = addMember("13800000001", "abc123", "tok1");
        // JsonParser parses leniently, which is why the single-quoted keys and strings are
        // accepted.
        m.add("personal", new JsonParser().parse("{realName:'张三',idCard:'440101199001011234',censusAddress:'广州市天河区一路1号',"
                + "residenceAddress:'广州市越秀区二路2号',contactRealName1:'李四',contactMobilePhone1:'13900000001',relationShip1:'朋友',"
                + "contactRealName2:'王五',contactMobilePhone2:'13900000002',relationShip2:'同事',borrowUsage:'日常消费',"
                + "workIndustry:'服务行业',workYear:'3-5年',incomeRage:'5000-10000'}"));
        m.add("card", new JsonParser().parse("{bankParent:'招商银行',bankProvince:'广东省',bankCity:'广州市',bankCounty:'天河区',"
                + "bankName:'天河支行',bankNo:'6214830012345678'}"));
        startServer();
        PersonalDataActivity page = fromMine(R.id.tv_personnal_data, PersonalDataActivity.class);
        TextView name = (TextView) page.findViewById(R.id.tv_ture_name);
        // Waiting on the real name covers the whole load, because all fields are filled from one
        // answer.
        waitFor(() -> "张三".equals(name.getText().toString()));
        int[] ids = {R.id.tv_id_num, R.id.tv_phone_num, R.id.tv_address, R.id.tv_borrow_use, R.id.contacts_name1,
                R.id.tv_phone_num1, R.id.tv_contacts1_relation, R.id.tv_contacts_name2, R.id.tv_phone_num2,
                R.id.tv_contacts2_relation, R.id.tv_work_job, R.id.tv_work_year, R.id.tv_year_income,
                R.id.tv_bank_parent, R.id.tv_bank_area, R.id.tv_bank_name, R.id.tv_bank_no};
        // The phone value comes from the member record, not from "personal"; the bank area is
        // province, city and county joined by single spaces.
        String[] values = {"440101199001011234", "13800000001", "广州市天河区一路1号", "广州市越秀区二路2号", "李四",
                "13900000001", "朋友", "王五", "13900000002", "同事", "服务行业", "3-5年", "5000-10000",
                "招商银行", "广东省 广州市 天河区", "天河支行", "6214830012345678"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], ((TextView) page.findViewById(ids[i])).getText().toString());
        }
    }
}
