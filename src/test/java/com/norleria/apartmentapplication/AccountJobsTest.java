package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.norleria.apartmentapplication.mvp.activity.AboutUsActivity;
import com.norleria.apartmentapplication.mvp.activity.AddRentalDemandActivity;
import com.norleria.apartmentapplication.mvp.activity.BindingThePhoneActivity;
import com.norleria.apartmentapplication.mvp.activity.ChangeRoleActivity;
import com.norleria.apartmentapplication.mvp.activity.ChooseRoleActivity;
import com.norleria.apartmentapplication.mvp.activity.FindPwdActivity;
import com.norleria.apartmentapplication.mvp.activity.InputVerificationCode;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.LoginActivity;
import com.norleria.apartmentapplication.mvp.activity.ModifyPwdActivity;
import com.norleria.apartmentapplication.mvp.activity.PwdLoginActivity;
import com.norleria.apartmentapplication.mvp.activity.RegisterActivity;
import com.norleria.apartmentapplication.mvp.activity.SettingActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.wxapi.WXEntryActivity;
import com.norleria.server.AccountService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.jpush.im.android.api.JMessageClient;

/** Signing in, registering, passwords, roles, logging out. */
public class AccountJobsTest extends AppTestBase {
    private static final String PHONE = "13800000001";

    /**
     * Sets the text directly, with no keyboard involved. The id must name an EditText, otherwise
     * the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String stored(String key) {
        // Reads the same preferences the app writes. A key the app never wrote reads as "", which
        // is what the logout and wrong-code tests compare against.
        return SpUtil.getString(RuntimeEnvironment.getApplication(), key);
    }

    /** A member who already chose a role, signed in as the app stores a session. */
    private AccountService.Member signedIn(String rule) {
        // Unlike AppTestBase.signedIn, this stores only the token and the role, not the uuid,
        // phone or city. The password "abc12345" is the old password the settings test types.
        AccountService.Member member = server.accounts().create(PHONE, "abc12345");
        member.set("rule", rule);
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), SpUtil.TOKEN, server.accounts().newSession(member));
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), SpUtil.RULE, rule);
        return member;
    }

    /** InputVerificationCode, opened with a phone: sends the code, and the user types it in. */
    private Intent enterSmsCode(Intent intent, String code) throws Exception {
        final InputVerificationCode input = open(intent);
        final String phone = intent.getStringExtra("phone").replace(" ", "");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSms(phone) != null;
            }
        });
        // A null code types the code really sent, which is the success path. Otherwise the given
        // code is typed as is.
        type(input, R.id.action_phone, code == null ? server.lastSms(phone) : code);
        click(input, R.id.input_next);
        // Only the success path waits for a started activity. With a given code, the method
        // returns null and checks nothing.
        return code == null ? nextStarted(input) : null;
    }

    @Test
    public void smsLoginChoosesRoleFirstTimeAndOpensHubAfter() throws Exception {
        // The phone has no account beforehand. SMS login still ends signed in with role "0" and
        // opens ChooseRoleActivity.
        Intent after = enterSmsCode(smsLoginFromStart(), null);
        assertEquals(ChooseRoleActivity.class.getName(), after.getComponent().getClassName());
        assertFalse(stored(SpUtil.TOKEN).isEmpty());
        assertEquals("0", stored(SpUtil.RULE));
        // The IM user name is "u" followed by the stored uuid, so uuid 42 would give "u42".
        assertEquals("u" + stored(SpUtil.UUID), JMessageClient.getMyInfo().getUserName());

        // the member chose landlord and logged out; signing in again by SMS opens the hub
        server.accounts().find("phone", PHONE).set("rule", "1");
        // Clearing SpUtil drops the local token and role, so the "1" stored after the second login
        // can only have come from the backend.
        SpUtil.clear(RuntimeEnvironment.getApplication());
        after = enterSmsCode(smsLoginFromStart(), null);
        assertEquals(LandLordMainActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("1", stored(SpUtil.RULE));
    }

    private Intent smsLoginFromStart() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.act_login_phone_et, PHONE);
        click(login, R.id.act_login_next);
        // Returns the intent without opening it, so enterSmsCode opens InputVerificationCode with
        // the phone extra LoginActivity set.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(InputVerificationCode.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void smsLoginWithWrongCodeShowsNotReceived() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputVerificationCode.class).putExtra("phone", PHONE);
        final InputVerificationCode input = open(intent);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSms(PHONE) != null;
            }
        });
        String wrong = server.lastSms(PHONE).equals("000000") ? "111111" : "000000";
        type(input, R.id.action_phone, wrong);
        click(input, R.id.input_next);
        // code_nothing turning visible is the sign of a refused code. Only after it appears do the
        // asserts check that nothing was started and no token was stored.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return input.findViewById(R.id.code_nothing).getVisibility() == View.VISIBLE;
            }
        });
        assertNull(shadowOf(input).getNextStartedActivity());
        assertEquals("", stored(SpUtil.TOKEN));
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With no phone typed, the tap gives only the input_right_phone toast and starts nothing.
        click(login, R.id.act_login_next);
        assertEquals(login.getString(R.string.input_right_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordLoginOpensHub() throws Exception {
        // Role "2" on the backend, which is what the stored role must mirror after login.
        server.accounts().create(PHONE, "abc12345").set("rule", "2");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.act_login_pwd);
        PwdLoginActivity pwd = open(shadowOf(login).getNextStartedActivity());
        type(pwd, R.id.act_pwd_login_phone_et, PHONE);
        type(pwd, R.id.act_pwd_login_pwd_et, "abc12345");
        click(pwd, R.id.act_pwd_login_bt);
        Intent next = nextStarted(pwd);
        assertEquals(LandLordMainActivity.class.getName(), next.getComponent().getClassName());
        // The password path must open the hub with the "statue" extra set to "1".
        assertEquals("1", next.getStringExtra("statue"));
        assertEquals("2", stored(SpUtil.RULE));
    }

    @Test
    public void wrongPasswordKeepsLoginAndReenablesButton() throws Exception {
        server.accounts().create(PHONE, "abc12345");
        final PwdLoginActivity pwd = Robolectric.setupActivity(PwdLoginActivity.class);
        type(pwd, R.id.act_pwd_login_phone_et, PHONE);
        type(pwd, R.id.act_pwd_login_pwd_et, "wrong999");
        click(pwd, R.id.act_pwd_login_bt);
        final View button = pwd.findViewById(R.id.act_pwd_login_bt);
        // The tap disables the button at once, before any reply comes back.
        assertFalse(button.isEnabled());
        // re-enabled two seconds after the refusal
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The main looper is paused, so delayed posts run only when its clock moves. Each
                // poll advances it 100 ms, and about 20 polls reach the two seconds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return button.isEnabled();
            }
        });
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertEquals("", stored(SpUtil.TOKEN));
    }

    @Test
    public void registerThenChooseRole() throws Exception {
        PwdLoginActivity pwd = Robolectric.setupActivity(PwdLoginActivity.class);
        click(pwd, R.id.act_pwd_login_register);
        final RegisterActivity register = open(shadowOf(pwd).getNextStartedActivity());
        // the register agreement, served by the backend
        click(register, R.id.act_register_agreement);
        Activity agreement = open(nextStarted(register));
        assertTrue(page(shadowOf((WebView) agreement.findViewById(R.id.act_anyoufang_detail_webview)).getLastLoadedUrl()).contains("注册使用协议"));
        type(register, R.id.act_register_phone_et, PHONE);
        click(register, R.id.act_register_get_sms);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSms(PHONE) != null;
            }
        });
        type(register, R.id.act_register_sms_et, server.lastSms(PHONE));
        type(register, R.id.act_register_pwd_et, "abc12345");
        click(register, R.id.act_register_bt);
        Intent next = nextStarted(register);
        assertEquals(ChangeRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc12345", server.accounts().find("phone", PHONE).password);

        // the new member picks a role; the hub opens
        ChangeRoleActivity change = open(next);
        // Picking tenant sets role "2" both in SpUtil and on the backend account.
        click(change, R.id.act_change_role_tenant);
        Intent hub = nextStarted(change);
        assertEquals(LandLordMainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("2", stored(SpUtil.RULE));
        assertEquals("2", server.accounts().find("phone", PHONE).get("rule"));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        server.accounts().create(PHONE, "abc12345");
        PwdLoginActivity pwd = Robolectric.setupActivity(PwdLoginActivity.class);
        click(pwd, R.id.act_pwd_login_forget);
        final FindPwdActivity find = open(shadowOf(pwd).getNextStartedActivity());
        type(find, R.id.act_find_pwd_get_phone_et, PHONE);
        click(find, R.id.act_find_pwd_get_sms);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSms(PHONE) != null;
            }
        });
        type(find, R.id.act_find_pwd_sms_et, server.lastSms(PHONE));
        type(find, R.id.act_find_pwd_new, "xyz98765");
        type(find, R.id.act_find_pwd_new_again, "xyz98765");
        click(find, R.id.act_find_pwd_bt);
        Intent next = nextStarted(find);
        // A successful reset returns to LoginActivity, and the backend then holds the new
        // password.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("xyz98765", server.accounts().find("phone", PHONE).password);
    }

    @Test
    public void passwordIsChangedFromSettings() throws Exception {
        AccountService.Member member = signedIn("1");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.act_setting_modify_pwd);
        final ModifyPwdActivity modify = open(shadowOf(setting).getNextStartedActivity());
        type(modify, R.id.act_modify_pwd_old_pwd, "abc12345");
        type(modify, R.id.act_modify_pwd_new_pwd, "new12345");
        type(modify, R.id.act_modify_pwd_new_pwd_again, "new12345");
        click(modify, R.id.act_modify_pwd_bt);
        // The screen finishing is the sign that the change went through. The toast and the
        // member's password are checked after that.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return modify.isFinishing();
            }
        });
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new12345", member.password);
    }

    @Test
    public void firstLoginTenantChoosesRole() throws Exception {
        signedIn("0");
        ChooseRoleActivity choose = Robolectric.setupActivity(ChooseRoleActivity.class);
        click(choose, R.id.tv_tenant);
        Intent next = nextStarted(choose);
        // A first-time tenant goes to AddRentalDemandActivity, not straight to the hub.
        assertEquals(AddRentalDemandActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", stored(SpUtil.RULE));
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        AccountService.Member member = signedIn("2");
        // The token is kept before logout, so the test can check that the backend dropped the
        // session as well as the local copy.
        final String token = stored(SpUtil.TOKEN);
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.act_setting_loginout);
        Intent next = nextStarted(setting);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", stored(SpUtil.TOKEN));
        assertNull(server.accounts().byToken(token));
        assertNotNull(member);
    }

    @Test
    public void aboutUsShowsVersionAndDials() {
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals("1.0", ((android.widget.TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        about.findViewById(R.id.call_me_plane).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    @Test
    public void weChatLoginBindsRegisteredPhone() throws Exception {
        server.accounts().create(PHONE, "abc12345").set("rule", "2");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.act_login_wechat);
        // no WeChat on this device
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat answers the sign-in with a code
        WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode stays at its default 0, which is ERR_OK, so onResp takes the login path.
        resp.code = "wx-code-1";
        entry.onResp(resp);
        Intent bind = nextStarted(entry);
        // An unknown WeChat account goes to BindingThePhoneActivity, and by then its openid is
        // stored locally.
        assertEquals(BindingThePhoneActivity.class.getName(), bind.getComponent().getClassName());
        String openid = stored(SpUtil.OPENID);
        assertFalse(openid.isEmpty());

        BindingThePhoneActivity binding = open(bind);
        click(binding, R.id.bin_ding_text);
        Activity terms = open(nextStarted(binding));
        assertTrue(page(shadowOf((WebView) terms.findViewById(R.id.act_home_null_contract_web)).getLastLoadedUrl()).contains("使用条款"));
        type(binding, R.id.bin_ding_phone, PHONE);
        click(binding, R.id.bin_ding_next);
        Intent input = shadowOf(binding).getNextStartedActivity();
        // The binding screen formats the phone in 3-4-4 groups with spaces, and enterSmsCode
        // strips them.
        assertEquals("138 0000 0001", input.getStringExtra("phone"));
        Intent after = enterSmsCode(input, null);
        assertEquals(LandLordMainActivity.class.getName(), after.getComponent().getClassName());
        // The existing member with role "2" now carries the stored openid as wx_openid. That binds
        // the WeChat identity to the registered phone, and the hub opens.
        assertEquals(openid, server.accounts().find("phone", PHONE).get("wx_openid"));
    }
}
