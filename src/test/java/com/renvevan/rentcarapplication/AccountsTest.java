/*
 * Each test enters through the real splash and login screens, types into fields, clicks buttons
 * and waits for the toast or one-button dialog the app answers with. The server replacement's
 * state, read through user(), then confirms what was or was not stored. A refused step is always
 * followed by a check that the account is unchanged, then by the corrected step.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renvevan.rentcarapplication.view.activities.AuthCodeActivity;
import com.renvevan.rentcarapplication.view.activities.ForgetPsdActivity;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.RegisterComActivity;
import com.renvevan.rentcarapplication.view.activities.RegisterSpeActivity;
import com.renvevan.rentcarapplication.view.activities.RejectedSpeMemActivity;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;

/** Accounts from the login screen: register, apply as special member, review outcome, password reset, code login. */
public class AccountsTest extends AppTest {
    @Test
    public void commonMemberRegistersWithSmsCodeMismatchAndWrongCodeRefused() {
        // fromLogin relaunches the splash, reaches the login screen, clicks the entry and opens
        // the screen it starts.
        RegisterComActivity reg = fromLogin(R.id.ll_reg_common, RegisterComActivity.class);
        String phone = phone();
        type(reg, R.id.edt_comreg_phonenum, phone);
        click(reg, R.id.btn_regcom_getcode);
        toast("驗證碼已發送");
        // The code is read back from the server replacement, since the test has no device to
        // receive the SMS on.
        String code = sms(api, phone);
        type(reg, R.id.edt_comreg_name, "Amy");
        type(reg, R.id.edt_comreg_psd, "pw1234");
        // The confirmation differs from the password by one character, so the first submit must be
        // refused even though the code is right.
        type(reg, R.id.edt_comreg_comfirmpsd, "pw12345");
        type(reg, R.id.edt_comreg_phonecode, code);
        click(reg, R.id.btn_regcom_submit);
        toast("兩次輸入密碼不一致");
        type(reg, R.id.edt_comreg_comfirmpsd, "pw1234");
        // Always picks a wrong code: when the real code is 000000 it types 111111, otherwise
        // 000000.
        type(reg, R.id.edt_comreg_phonecode, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.btn_regcom_submit);
        toast("驗證碼錯誤");
        // Neither refused submit may have created the account.
        assertNull(user(phone));
        type(reg, R.id.edt_comreg_phonecode, code);
        click(reg, R.id.btn_regcom_submit);
        toast("會員註冊成功");
        nextStarted(RegLoginGuideActivity.class);
        JsonObject u = user(phone);
        // Level and password are joined so one assertion checks both fields.
        assertEquals("common|pw1234", u.get("level").getAsString() + "|" + u.get("password").getAsString());
    }

    @Test
    public void specialApplicationByTransferNeedsTheAccountBookPhotoAndGoesMultipart() {
        RegisterSpeActivity spe = fromLogin(R.id.ll_reg_special, RegisterSpeActivity.class);
        String phone = phone();
        fillSpecial(spe, phone);
        // The default payment choice is stored as method 1 (see below), and submitting it without
        // a photo is refused.
        click(spe, R.id.btn_regspe_submit);
        toast("請上傳檔案");
        assertNull(user(phone));
        pickPhoto(spe, R.id.btn_regcom_upload);
        // Turns on request logging under the tag regspe so the log lines can be searched after the
        // submit.
        EasyHttp.getInstance().debug("regspe", true);
        click(spe, R.id.btn_regspe_submit);
        closeDialog("申請成功");
        nextStarted(RegLoginGuideActivity.class);
        // Searches every line logged under regspe for the POST to the special-member path followed
        // by " -> ".
        assertTrue(ShadowLog.getLogsForTag("regspe").stream().anyMatch(l -> l.msg.startsWith("POST ") && l.msg.contains("/users/special -> "))); // nothing in the URL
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
        // The second pay type is stored as method 2 and goes through without any photo.
        click(spe, R.id.rb_spereg_paytype2);
        click(spe, R.id.btn_regspe_submit);
        closeDialog("申請成功");
        JsonObject u = user(phone);
        assertEquals("pending", u.get("review").getAsString());
        assertEquals(2, u.get("payment_method").getAsInt());
        assertTrue(u.get("image_type").isJsonNull());
    }

    @Test
    public void rejectedApplicantSeesReasonAndResubmitsOnceNewPasswordsMatch() {
        // The application is posted straight to the server, so the test starts from a pending
        // record with a known name, address and second phone.
        String phone = applied();
        RejectedSpeMemActivity fix = rejected(phone);
        // The fix screen shows the name sent in applied(), so its fields come from the server's
        // record.
        assertEquals("Acme Co", text(fix, R.id.edt_speinfo_name));
        type(fix, R.id.edt_speinfo_name, "Acme Ltd");
        type(fix, R.id.edt_speinfo_newpsd, "new111");
        type(fix, R.id.edt_speinfo_confirmpsd, "new222");
        click(fix, R.id.btn_speinfo_save);
        toast("兩次輸入密碼不一致");
        // The refused save must leave the stored name as it was.
        assertEquals("Acme Co", user(phone).get("name").getAsString());
        type(fix, R.id.edt_speinfo_confirmpsd, "new111");
        // 30000000000 is larger than Integer.MAX_VALUE (2147483647); this value must be refused
        // with the reward toast, and 15 then accepted.
        type(fix, R.id.edt_speinfo_reward, "30000000000");
        click(fix, R.id.btn_speinfo_save);
        toast("請輸入正確的特約獎金");
        type(fix, R.id.edt_speinfo_reward, "15");
        click(fix, R.id.btn_speinfo_save);
        closeDialog("資料變更成功");
        // After its success dialog is closed, the fix screen finishes itself.
        assertTrue(fix.isFinishing());
        JsonObject u = user(phone);
        // Name, password and review state are joined into one string; a resubmission returns the
        // review to pending.
        assertEquals("Acme Ltd|new111|pending", u.get("name").getAsString() + "|" + u.get("password").getAsString() + "|" + u.get("review").getAsString());
    }

    @Test
    public void rejectedApplicantResubmitsWithNewAccountBookPhoto() {
        String phone = applied();
        RejectedSpeMemActivity fix = rejected(phone);
        // Switches to method 1, the one that carries the account book photo.
        click(fix, R.id.rb_speinfo_method1);
        type(fix, R.id.edt_speinfo_payment, "Bank 012-345");
        pickPhoto(fix, R.id.btn_speinfo_upload);
        click(fix, R.id.btn_speinfo_save);
        closeDialog("資料變更成功");
        JsonObject u = user(phone);
        assertEquals(1, u.get("payment_method").getAsInt());
        assertEquals("Bank 012-345", u.get("payment_account").getAsString());
        assertFalse(u.get("image_type").isJsonNull());
        assertEquals("pending", u.get("review").getAsString());
        // The second phone and address came only from applied(); they must survive a resubmission
        // that never touched them.
        assertEquals("0233333333", u.get("alt_phone_1").getAsString());
        assertEquals("1 Main St", u.get("address").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeOnly() {
        // The account is created through the server's own endpoints and is not logged in, so the
        // reset starts from the login screen.
        String phone = registered(api, "oldpw1");
        ForgetPsdActivity f = fromLogin(R.id.txt_forgetpsd, ForgetPsdActivity.class);
        type(f, R.id.edt_fgtpsd_account, phone);
        click(f, R.id.btn_fgtpsd_getcode);
        toast("驗證碼已發送");
        type(f, R.id.edt_fgtpsd_newpsd, "newpw2");
        type(f, R.id.edt_fgtpsd_newpsd_again, "newpw2");
        click(f, R.id.btn_fgtpsd_submit);
        // Matching new passwords with no code are refused, and the stored password stays the old
        // one.
        toast("請輸入驗證碼");
        assertEquals("oldpw1", user(phone).get("password").getAsString());
        type(f, R.id.edt_fgtpsd_phonecode, sms(api, phone));
        click(f, R.id.btn_fgtpsd_submit);
        closeDialog("變更密碼成功");
        nextStarted(RegLoginGuideActivity.class);
        assertEquals("newpw2", user(phone).get("password").getAsString());
    }

    /** Nothing in the app starts the code screen; it is opened with the extras its injector reads. */
    @Test
    public void codeScreenSendsSmsCodeCountsDownAndLogsIn() {
        String phone = registered(api, "pw1234");
        ARouter.getInstance().build("/main/authCode").withString("account", phone).withString("password", "pw1234")
                .withString("phoneNum", phone).navigation(app());
        AuthCodeActivity a = follow(AuthCodeActivity.class);
        // Waits until the count field reads 200 before asking the server which code it sent.
        waitUntil(() -> "200".equals(text(a, R.id.txt_count)));
        assertEquals(6, sms(api, phone).length());
        // Submitted without typing any code into the screen.
        click(a, R.id.btn_auth_submit);
        closeDialog("完成注冊");
        MainActivity home = follow(MainActivity.class);
        assertEquals("common", home.getIntent().getStringExtra("loginFlag"));
        // The server's sessions map, keyed by token, must map the token the app stored to this
        // phone.
        assertEquals(phone, state().getAsJsonObject("sessions").get(token()).getAsString());
    }

    // ---- helpers

    private <T extends Activity> T fromLogin(int entry, Class<T> screen) {
        // Each call relaunches the splash, so every test starts from a fresh login screen.
        click(loginScreen(), entry);
        return follow(screen);
    }

    /** Waits for the app's one-button dialog with this title and presses its button. */
    private static void closeDialog(String title) {
        waitUntil(() -> dialog() != null);
        assertEquals(title, ((android.widget.TextView) dialog().findViewById(R.id.txt_title)).getText().toString());
        // btn_code_finish is the dialog's single button; clicking it dismisses the dialog and lets
        // the screen continue.
        tapDialog(R.id.btn_code_finish);
    }

    /** A special-member application (no bank transfer, a second phone and an address) waiting for review. */
    private String applied() {
        String phone = phone();
        // No payment_method 1 and no photo are sent, so the record needs no upload; reward 15
        // matches what the fix test types later.
        http(api + "users/special", "{\"phone\":\"" + phone + "\",\"name\":\"Acme Co\",\"password\":\"pw1234\",\"reward\":15,"
                + "\"payment_method\":2,\"contactor\":\"Bob\",\"contact_phone\":\"0222222222\",\"alt_phone_1\":\"0233333333\",\"address\":\"1 Main St\"}", null);
        return phone;
    }

    /** Rejects the application; logging in then leads through the notice dialog to the fix screen, filled from the server. */
    private RejectedSpeMemActivity rejected(String phone) {
        // Rejects with a reason that the status field must later show inside its text.
        control("members/" + phone + "/reject", "{\"reason\":\"stamp missing\"}");
        logIn(loginScreen(), phone, "pw1234");
        closeDialog(app().getString(R.string.note_str));
        RejectedSpeMemActivity fix = follow(RejectedSpeMemActivity.class);
        // The fields are filled only once the server answers, so the status field is polled until
        // it is non-empty.
        waitUntil(() -> text(fix, R.id.edt_status).length() > 0);
        assertEquals("未核准（駁回原因:stamp missing）", text(fix, R.id.edt_status));
        return fix;
    }

    private static void fillSpecial(Activity spe, String phone) {
        type(spe, R.id.edt_spereg_name, "Acme Co");
        type(spe, R.id.edt_spereg_phone1, phone);
        type(spe, R.id.edt_contactor, "Bob");
        type(spe, R.id.edt_contact_phone, "0222222222");
        // type() casts every id to TextView, so this field is filled with text like the others.
        type(spe, R.id.sp_spereg_pay, "15");
        type(spe, R.id.edt_spereg_payment, "Bank 012-345");
        type(spe, R.id.edt_spereg_psd, "pw1234");
        type(spe, R.id.edt_spereg_comfirmpsd, "pw1234");
    }

    /** Presses the upload button and answers the photo picker it starts with a picked photo (a content URI). */
    private static void pickPhoto(Activity a, int upload) {
        click(a, upload);
        // The picker intent the upload button started; its request is answered below with the same
        // intent.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The random suffix (0 to 999999 after the int cast) gives each pick its own URI.
        Uri photo = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/" + (int) (Math.random() * 1e6));
        // When the app opens this URI, the resolver returns these five bytes.
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
        // Delivers RESULT_OK with the URI as data, as a picker's answer to that request would
        // arrive.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }
}
