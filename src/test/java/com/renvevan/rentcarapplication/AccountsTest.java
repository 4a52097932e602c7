package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.view.activities.AuthCodeActivity;
import com.renvevan.rentcarapplication.view.activities.ForgetPsdActivity;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.RegisterComActivity;
import com.renvevan.rentcarapplication.view.activities.RegisterSpeActivity;
import com.renvevan.rentcarapplication.view.activities.RejectedSpeMemActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** Accounts from the login screen: register, apply as special member, review outcome, password reset, code login. */
public class AccountsTest extends AppTest {
    @Before
    public void noHeldDialogAndPermissionsGranted() {
        DialogUtil.getSingleton().cancelAllDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void commonMemberRegistersWithSmsCodeWrongCodeRefusedThenLogsIn() {
        RegisterComActivity reg = fromLogin(R.id.ll_reg_common, RegisterComActivity.class);
        String phone = phone();
        set(reg, R.id.edt_comreg_phonenum, phone);
        click(reg, R.id.btn_regcom_getcode);
        toast("驗證碼已發送");
        String code = sms(phone);
        set(reg, R.id.edt_comreg_name, "Amy");
        set(reg, R.id.edt_comreg_psd, "pw1234");
        set(reg, R.id.edt_comreg_comfirmpsd, "pw1234");
        set(reg, R.id.edt_comreg_phonecode, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.btn_regcom_submit);
        toast("驗證碼錯誤");
        assertNull(user(phone));
        set(reg, R.id.edt_comreg_phonecode, code);
        click(reg, R.id.btn_regcom_submit);
        toast("會員註冊成功");
        logIn(follow(RegLoginGuideActivity.class), phone, "pw1234");
        follow(MainActivity.class);
        assertEquals("common", user(phone).get("level").getAsString());
    }

    @Test
    public void registerComRefusesMismatchedPasswords() {
        RegisterComActivity reg = fromLogin(R.id.ll_reg_common, RegisterComActivity.class);
        String phone = phone();
        set(reg, R.id.edt_comreg_name, "Amy");
        set(reg, R.id.edt_comreg_phonenum, phone);
        set(reg, R.id.edt_comreg_phonecode, "123456");
        set(reg, R.id.edt_comreg_psd, "pw1234");
        set(reg, R.id.edt_comreg_comfirmpsd, "pw12345");
        click(reg, R.id.btn_regcom_submit);
        toast("兩次輸入密碼不一致");
        assertNull(user(phone));
    }

    @Test
    public void specialApplicationWithAccountBookPhotoGoesMultipartAndAwaitsReview() {
        RegisterSpeActivity spe = fromLogin(R.id.ll_reg_special, RegisterSpeActivity.class);
        String phone = phone();
        fillSpecial(spe, phone);
        pickPhoto(spe, R.id.btn_regcom_upload);
        click(spe, R.id.btn_regspe_submit);
        closeDialog("申請成功");
        logIn(follow(RegLoginGuideActivity.class), phone, "pw1234");
        toast("晴光車隊尚在審核資料中，尚無法正常使用，謝謝。");
        JsonObject u = user(phone);
        assertEquals("pending", u.get("review").getAsString());
        assertEquals(1, u.get("payment_method").getAsInt());
        assertFalse(u.get("image_type").isJsonNull());
    }

    @Test
    public void specialApplicationWithoutPhotoGoesAsJson() {
        RegisterSpeActivity spe = fromLogin(R.id.ll_reg_special, RegisterSpeActivity.class);
        String phone = phone();
        fillSpecial(spe, phone);
        spe.findViewById(R.id.rb_spereg_paytype2).performClick();
        click(spe, R.id.btn_regspe_submit);
        closeDialog("申請成功");
        JsonObject u = user(phone);
        assertEquals("pending", u.get("review").getAsString());
        assertEquals(2, u.get("payment_method").getAsInt());
        assertTrue(u.get("image_type").isJsonNull());
    }

    @Test
    public void registerSpeRefusesBankTransferWithoutPhoto() {
        RegisterSpeActivity spe = fromLogin(R.id.ll_reg_special, RegisterSpeActivity.class);
        String phone = phone();
        fillSpecial(spe, phone);
        click(spe, R.id.btn_regspe_submit);
        toast("請上傳檔案");
        assertNull(user(phone));
    }

    @Test
    public void rejectedApplicantSeesReasonResubmitsAndLogsInOnceApproved() {
        String phone = applied();
        RejectedSpeMemActivity fix = rejected(phone);
        assertEquals("Acme Co", text(fix, R.id.edt_speinfo_name));
        set(fix, R.id.edt_speinfo_name, "Acme Ltd");
        click(fix, R.id.btn_speinfo_save);
        closeDialog("資料變更成功");
        assertTrue(fix.isFinishing());
        JsonObject u = user(phone);
        assertEquals("Acme Ltd", u.get("name").getAsString());
        assertEquals("pending", u.get("review").getAsString());
        control("members/" + phone + "/approve", "{}");
        logIn(loginScreen(), phone, "pw1234");
        follow(MainActivity.class);
    }

    @Test
    public void rejectedApplicantResubmitsWithNewAccountBookPhoto() {
        String phone = applied();
        RejectedSpeMemActivity fix = rejected(phone);
        fix.findViewById(R.id.rb_speinfo_method1).performClick();
        set(fix, R.id.edt_speinfo_payment, "Bank 012-345");
        pickPhoto(fix, R.id.btn_speinfo_upload);
        click(fix, R.id.btn_speinfo_save);
        closeDialog("資料變更成功");
        JsonObject u = user(phone);
        assertEquals(1, u.get("payment_method").getAsInt());
        assertEquals("Bank 012-345", u.get("payment_account").getAsString());
        assertFalse(u.get("image_type").isJsonNull());
        assertEquals("pending", u.get("review").getAsString());
        assertEquals("0233333333", u.get("alt_phone_1").getAsString());
        assertEquals("1 Main St", u.get("address").getAsString());
    }

    @Test
    public void rejectedScreenRefusesMismatchedNewPasswords() {
        String phone = applied();
        RejectedSpeMemActivity fix = rejected(phone);
        set(fix, R.id.edt_speinfo_name, "Acme Ltd");
        set(fix, R.id.edt_speinfo_newpsd, "new111");
        set(fix, R.id.edt_speinfo_confirmpsd, "new222");
        click(fix, R.id.btn_speinfo_save);
        toast("兩次輸入密碼不一致");
        assertEquals("Acme Co", user(phone).get("name").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        String phone = common("oldpw1");
        ForgetPsdActivity f = fromLogin(R.id.txt_forgetpsd, ForgetPsdActivity.class);
        set(f, R.id.edt_fgtpsd_account, phone);
        click(f, R.id.btn_fgtpsd_getcode);
        toast("驗證碼已發送");
        set(f, R.id.edt_fgtpsd_phonecode, sms(phone));
        set(f, R.id.edt_fgtpsd_newpsd, "newpw2");
        set(f, R.id.edt_fgtpsd_newpsd_again, "newpw2");
        click(f, R.id.btn_fgtpsd_submit);
        closeDialog("變更密碼成功");
        RegLoginGuideActivity login = follow(RegLoginGuideActivity.class);
        logIn(login, phone, "oldpw1");
        toast("帳號或密碼錯誤");
        logIn(login, phone, "newpw2");
        follow(MainActivity.class);
    }

    @Test
    public void forgetPsdRefusesEmptyCode() {
        String phone = common("oldpw1");
        ForgetPsdActivity f = fromLogin(R.id.txt_forgetpsd, ForgetPsdActivity.class);
        set(f, R.id.edt_fgtpsd_account, phone);
        set(f, R.id.edt_fgtpsd_newpsd, "newpw2");
        set(f, R.id.edt_fgtpsd_newpsd_again, "newpw2");
        click(f, R.id.btn_fgtpsd_submit);
        toast("請輸入驗證碼");
        assertEquals("oldpw1", user(phone).get("password").getAsString());
    }

    /** Nothing in the app starts the code screen; it is opened with the extras its injector reads. */
    @Test
    public void codeScreenSendsSmsCodeCountsDownAndLogsIn() {
        String phone = common("pw1234");
        ARouter.getInstance().build("/main/authCode").withString("account", phone).withString("password", "pw1234")
                .withString("phoneNum", phone).navigation(RuntimeEnvironment.getApplication());
        AuthCodeActivity a = follow(AuthCodeActivity.class);
        waitUntil(() -> "200".equals(text(a, R.id.txt_count)));
        assertEquals(6, sms(phone).length());
        click(a, R.id.btn_auth_submit);
        closeDialog("完成注冊");
        MainActivity home = follow(MainActivity.class);
        assertEquals("common", home.getIntent().getStringExtra("loginFlag"));
        JsonObject sessions = control("state", null).getAsJsonObject("data").getAsJsonObject("sessions");
        assertEquals(phone, sessions.get(MMKV.defaultMMKV().decodeString("token")).getAsString());
    }

    // ---- helpers

    private static String phone() {
        return "09" + (10000000 + (int) (Math.random() * 89999999));
    }

    private RegLoginGuideActivity loginScreen() {
        RegLoginGuideActivity a = Robolectric.buildActivity(RegLoginGuideActivity.class).setup().get();
        waitUntil(() -> a.findViewById(R.id.tv_login).isShown());
        return a;
    }

    private <T extends Activity> T fromLogin(int entry, Class<T> screen) {
        click(loginScreen(), entry);
        return follow(screen);
    }

    private static void logIn(Activity login, String account, String password) {
        set(login, R.id.edt_account, account);
        set(login, R.id.edt_psd, password);
        click(login, R.id.tv_login);
    }

    private static void set(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the app's one-button dialog with this title and presses its button. */
    private static void closeDialog(String title) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.txt_title)).getText().toString());
        d.findViewById(R.id.btn_code_finish).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String sms(String phone) {
        return control("sms?phone=" + phone, null).getAsJsonObject("data").get("code").getAsString();
    }

    private JsonObject user(String account) {
        for (JsonElement u : control("state", null).getAsJsonObject("data").getAsJsonArray("users"))
            if (account.equals(u.getAsJsonObject().get("account").getAsString())) return u.getAsJsonObject();
        return null;
    }

    /** A common member registered through the server's own endpoints. */
    private String common(String password) {
        String phone = phone();
        http(api + "users/common4code", "{\"phone\":\"" + phone + "\"}", null);
        http(api + "users/common", "{\"phone\":\"" + phone + "\",\"name\":\"Amy\",\"password\":\"" + password
                + "\",\"sex\":2,\"verification_code\":\"" + sms(phone) + "\"}", null);
        return phone;
    }

    /** A special-member application (no bank transfer, a second phone and an address) waiting for review. */
    private String applied() {
        String phone = phone();
        http(api + "users/special", "{\"phone\":\"" + phone + "\",\"name\":\"Acme Co\",\"password\":\"pw1234\",\"reward\":15,"
                + "\"payment_method\":2,\"contactor\":\"Bob\",\"contact_phone\":\"0222222222\",\"alt_phone_1\":\"0233333333\",\"address\":\"1 Main St\"}", null);
        return phone;
    }

    /** Rejects the application; logging in then leads through the notice dialog to the fix screen, filled from the server. */
    private RejectedSpeMemActivity rejected(String phone) {
        control("members/" + phone + "/reject", "{\"reason\":\"stamp missing\"}");
        logIn(loginScreen(), phone, "pw1234");
        closeDialog(RuntimeEnvironment.getApplication().getString(R.string.note_str));
        RejectedSpeMemActivity fix = follow(RejectedSpeMemActivity.class);
        waitUntil(() -> text(fix, R.id.edt_status).length() > 0);
        assertEquals("未核准（駁回原因:stamp missing）", text(fix, R.id.edt_status));
        return fix;
    }

    private static void fillSpecial(Activity spe, String phone) {
        set(spe, R.id.edt_spereg_name, "Acme Co");
        set(spe, R.id.edt_spereg_phone1, phone);
        set(spe, R.id.edt_contactor, "Bob");
        set(spe, R.id.edt_contact_phone, "0222222222");
        set(spe, R.id.sp_spereg_pay, "15");
        set(spe, R.id.edt_spereg_payment, "Bank 012-345");
        set(spe, R.id.edt_spereg_psd, "pw1234");
        set(spe, R.id.edt_spereg_comfirmpsd, "pw1234");
    }

    /** Presses the upload button and answers the photo picker it starts with a picked photo (a content URI). */
    private static void pickPhoto(Activity a, int upload) {
        click(a, upload);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/" + (int) (Math.random() * 1e6));
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }
}
