/*
 * Drives PersonalDataWriteActivity end to end against the fake server. open seeds a verified
 * member and waits for the form's loads. fill types the text fields and picks wheel values through
 * choose. commitToLiveness submits and checks that the liveness activity opens and returns nothing
 * by itself. Each test then hands the activity a liveness result by hand, with jpeg bytes or
 * without them, and reads back what the server stored through get. Private fields of the activity
 * are read by reflection, so renaming bank or isLoaded breaks these tests.
 */
package com.melrilia.xianjindai.main.borrow.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.megvii.livenesslib.LivenessActivity;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalDataWriteActivityTest extends ServerTestBase {

    private PersonalDataWriteActivity a;
    /**
     * Filled by onEvent only while this test object is registered on the default EventBus.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Encodes a 16×16 RGB image as JPEG with ImageIO so the server receives real image bytes;
     * PrepareUserInformationActivityTest reuses it.
     */
    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * EventBus calls this for every String posted while the test is registered.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /** 会员 13800000001（身份证已认证，资料里有姓名、身份证号、户籍地址），打开资料填写（如身份证拍照后那样） */
    private void open() throws Exception {
        JsonObject personal = new JsonObject();
        personal.addProperty("realName", "张三");
        personal.addProperty("idCard", "110101199001011234");
        personal.addProperty("censusAddress", "北京市东城区东华门街道1号");
        JsonObject m = addMember("13800000001", "123456", "t1");
        m.addProperty("idCardAuth", "1");
        m.add("personal", personal);
        startServer();
        a = start(PersonalDataWriteActivity.class, new Intent()
                .putExtra("borrow_id", "").putExtra("money", "3000.0").putExtra("day", "21"));
        // Waits for three loads: the census address copied from the member's personal data, the
        // bank list stored in the bank field, and isLoaded set to true.
        waitFor(() -> text(R.id.et_census_address).length() > 0 && field("bank") != null && (boolean) field("isLoaded"));
        // 授权仍被拒（替身取不到授权）
        waitFor(() -> ShadowToast.showedToast("联网授权失败！请检查网络或找服务商"));
        assertEquals("张三", text(R.id.et_real_name));
        assertEquals("13800000001", text(R.id.tv_mobile_phone));
    }

    /**
     * Reads a declared field of the activity by name; a missing field fails the test as an
     * AssertionError rather than a checked exception.
     */
    private Object field(String name) {
        try {
            java.lang.reflect.Field f = PersonalDataWriteActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void set(int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** 点开选择框，各列选到给定序号，点“完成”；返回各列 */
    private List<NumberPicker> choose(int id, int... values) {
        click(id);
        List<View> views = new ArrayList<>();
        // The picker is the most recent dialog; flattening its view tree lists the wheels in
        // layout order, which is the order the values are applied in.
        collect(latestDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        // Fewer values than wheels leaves the later wheels as they are; more values than wheels
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // Clicking every button labelled 完成 applies the wheel values to the field that opened the
        // picker.
        for (View v : views) {
            if (v instanceof Button && "完成".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
        idle();
        return wheels;
    }

    /**
     * Depth-first walk that adds each view before its children.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void fill() {
        set(R.id.et_now_address, "北京市海淀区中关村大街1号");
        set(R.id.et_contact_real_name0, "李四");
        set(R.id.et_contact_mobile_phone0, "13900000002");
        set(R.id.et_contact_real_name1, "王五");
        set(R.id.et_contact_mobile_phone1, "13700000003");
        // Index 2 becomes 朋友 and index 0 becomes 夫妻 in the saved data, as checked in
        // personalDataSavedAndLoanCreated.
        choose(R.id.tv_relation_ship0, 2);
        choose(R.id.tv_relation_ship1, 0);
        if (field("bank") != null) { // 银行列表没取到时点不开
            // Index 11 is saved as 招商银行.
            choose(R.id.tv_bank_parent, 11);
        }
        // Province 0, city 0, county 5 gives 北京市 北京市 海淀区.
        choose(R.id.tv_opening_bank_area, 0, 0, 5);
        set(R.id.et_bank_name, "中关村支行");
        set(R.id.et_bank_no, "6225880112345678");
        // Index 3 is saved as 互联网行业; the next three picks give 3-5年, 1-5万 and 周转.
        choose(R.id.tv_work_industry, 3);
        choose(R.id.tv_work_year, 1);
        choose(R.id.tv_income_rage, 2);
        choose(R.id.tv_borrow_usage, 1);
    }

    /** 提交资料，等活体检测页被打开；活体替身（无授权）不返回图片 */
    private Intent commitToLiveness() throws Exception {
        click(R.id.btn_commit_data);
        Intent live = waitStarted(a, LivenessActivity.class);
        // Running the liveness screen from the intent it was started with shows that it finishes
        // at once, so the test must deliver the result itself.
        Activity liveness = Robolectric.buildActivity(LivenessActivity.class, live).setup().get();
        assertTrue(liveness.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(liveness).getResultCode());
        assertNull(shadowOf(liveness).getResultIntent());
        return live;
    }

    private String get(String path) throws Exception {
        // Queries the fake server directly and reads the whole body as UTF-8;
        // InputStream.readAllBytes needs Java 9 or later.
        return new String(new URL(server.baseUrl() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    // 作业 11：填完资料 -> 银行卡与人脸次数校验 -> 活体检测（测试交给它一张活体照片）-> 人脸上传 -> 保存资料并生成借款
    @Test
    public void personalDataSavedAndLoanCreated() throws Exception {
        open();
        // Registered after open, so only events from the submission are collected.
        EventBus.getDefault().register(this);
        fill();
        Intent live = commitToLiveness();
        // Delivers the liveness result as the liveness screen would, with the photo under the
        // bestimage extra.
        shadowOf(a).receiveResult(live, Activity.RESULT_OK, new Intent().putExtra("bestimage", jpeg()));
        waitFor(() -> ShadowToast.showedToast("资料提交成功"));
        assertTrue(ShadowToast.showedToast("验证通过"));
        assertEquals(List.of("save_success"), events);
        Dialog done = latestDialog();
        assertEquals("资料提交成功", ((TextView) done.findViewById(R.id.tv_dialog_detail)).getText().toString());
        done.findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());

        // The stored data is checked by JSON substring. Form contact 0 comes back as
        // contactRealName1 and form contact 1 as contactMobilePhone2, so the indexes shift by one
        // between form and server.
        String saved = get("borrow/getBorrowBaseMessage?token=t1");
        for (String s : new String[]{"\"residenceAddress\":\"北京市海淀区中关村大街1号\"", "\"contactRealName1\":\"李四\"",
                "\"relationShip1\":\"朋友\"", "\"contactMobilePhone2\":\"13700000003\"", "\"relationShip2\":\"夫妻\"",
                "\"bankParent\":\"招商银行\"", "\"bankProvince\":\"北京市\"", "\"bankCounty\":\"海淀区\"",
                "\"bankNo\":\"6225880112345678\"", "\"workIndustry\":\"互联网行业\"", "\"workYear\":\"3-5年\"",
                "\"incomeRage\":\"1-5万\"", "\"borrowUsage\":\"周转\""}) {
            assertTrue(s, saved.contains(s));
        }
        String loans = get("borrow/getOwnBorrows?token=t1&startRow=0");
        // The new loan has status 1, the money extra "3000.0" shown as 3000.00, and the day extra
        // "21" shown as 21天.
        assertTrue(loans, loans.contains("\"status\":\"1\",\"borrowMoney\":\"3000.00\",\"duration\":\"21天\""));
    }

    // commitData 的每条校验，按它检查的顺序：每步改坏一项，看提示，再改回
    @Test
    public void commitDataValidation() throws Exception {
        open();
        fill();
        // Each row is {expected toast, view id, bad value, good value}; a two-element row toggles
        // the agreement box instead. The rows follow the order in which commitData checks, so each
        // bad value must pass every earlier check.
        Object[][] steps = {
                {"请把资料填写完整", R.id.tv_income_rage, "", "1-5万"},
                {"联系人手机号重复，请重新输入", R.id.et_contact_mobile_phone1, "13900000002", "13700000003"},
                {"请输入正确的联系人手机号", R.id.et_contact_mobile_phone0, "12345678901", "13900000002"},
                {"请阅读并勾选协议", R.id.ib_data_write},
                {"联系人手机号与注册手机号重复，请重新输入", R.id.et_contact_mobile_phone1, "13800000001", "13700000003"},
                {"联系人姓名格式不正确，请重新输入", R.id.et_contact_real_name0, "Tom", "李四"}};
        for (Object[] step : steps) {
            // i = 2 applies the bad value (or unticks the agreement) and submits; i = 3 restores
            // it (or ticks again) without submitting, so the form is valid before the next row.
            for (int i = 2; i < 4; i++) {
                if (step.length == 2) {
                    click(R.id.ib_data_write);
                } else {
                    set((int) step[1], (String) step[i]);
                }
                if (i == 2) {
                    click(R.id.btn_commit_data);
                    assertEquals(step[0], ShadowToast.getTextOfLatestToast());
                }
            }
        }
        // Index 0 for contact 0 makes both contacts 夫妻, which only the final check rejects.
        choose(R.id.tv_relation_ship0, 0);
        click(R.id.btn_commit_data);
        assertEquals("夫妻关系选择重复，请核实信息", ShadowToast.getTextOfLatestToast());
        // No row reached the liveness step, because each one stopped at its toast.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // 服务器不认这张脸（code "1"）：提示并弹出失败框，确认后关闭，不生成借款
    @Test
    public void faceRefusedShowsFailDialog() throws Exception {
        open();
        fill();
        Intent live = commitToLiveness();
        // A result without bestimage must be ignored; only the next result uploads.
        shadowOf(a).receiveResult(live, Activity.RESULT_OK, new Intent()); // 没有图片：不上传
        shadowOf(a).receiveResult(live, Activity.RESULT_OK, new Intent().putExtra("bestimage", "no face".getBytes()));
        String refused = "人脸识别未通过，请确认是本人后重新提交";
        // Polls until the latest dialog is the one with a detail text, i.e. the failure dialog.
        waitFor(() -> latestDialog().findViewById(R.id.tv_dialog_detail) != null);
        assertEquals(refused, ((TextView) latestDialog().findViewById(R.id.tv_dialog_detail)).getText().toString());
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
        // An empty data array confirms that no loan was created.
        assertTrue(get("borrow/getOwnBorrows?token=t1&startRow=0").contains("\"data\":[]"));
    }

    // 基本资料和银行列表都没取到（HTTP 500）：开户银行点不开；恢复后照常提交（注册手机号未知不比较），
    // 银行卡已认证也用页面上填的开户信息，由服务器指出缺开户银行
    @Test
    public void submitsAfterBaseInfoAndBanksFailed() throws Exception {
        addMember("13800000001", "123456", "t1");
        startServer();
        // Every request now gets an HTTP error, so both the base info and the bank list fail
        // during startup.
        answerErrorStatus();
        a = start(PersonalDataWriteActivity.class, new Intent().putExtra("id_card_auth", "1")
                .putExtra("borrow_id", "").putExtra("money", "3000.0").putExtra("day", "21"));
        // Loading must still end, with its dialog closed and isLoaded true, even though every
        // request failed.
        waitFor(() -> !latestDialog().isShowing() && (boolean) field("isLoaded"));
        click(R.id.tv_bank_parent);
        // Without a bank list, tapping the bank field opens no picker.
        assertFalse(latestDialog().isShowing());
        System.setProperty("xjd.baseurl", server.baseUrl());
        set(R.id.et_real_name, "张三");
        set(R.id.et_id_card, "110101199001011234");
        set(R.id.et_census_address, "北京市东城区东华门街道1号");
        // fill skips the bank picker here because the bank field is still null.
        fill();
        Intent live = commitToLiveness();
        shadowOf(a).receiveResult(live, Activity.RESULT_OK, new Intent().putExtra("bestimage", jpeg()));
        // The bank was never chosen, so the server's rejection arrives after the face upload.
        waitToast("请填写开户银行");
    }

    // 开户地区选择框取自 assets/province.json：第二、三列跟随上一列；没有区县的城市第三项为空
    @Test
    public void bankAreaPickerFromProvinceJson() throws Exception {
        open();
        choose(R.id.tv_opening_bank_area, 0, 0, 5);
        assertEquals("北京市 北京市 海淀区", text(R.id.tv_opening_bank_area));
        // Only province 2 and city 1 are picked; the county wheel is left as it is.
        List<NumberPicker> wheels = choose(R.id.tv_opening_bank_area, 2, 1);
        // The trailing space is the empty county of a city that has none.
        assertEquals("河北省 唐山市 ", text(R.id.tv_opening_bank_area));
        // The city wheel was rebuilt for the new province, so its first entry changed.
        assertEquals("石家庄市", wheels.get(1).getDisplayedValues()[0]);
        // A maximum value of 0 means the county wheel holds just one, empty, item.
        assertEquals(0, wheels.get(2).getMaxValue());
    }
}
