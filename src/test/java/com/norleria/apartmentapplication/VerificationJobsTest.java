package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.norleria.apartmentapplication.mvp.activity.LandLordAddHomeMsgFourActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeListActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameOneActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameTwoActivity;
import com.norleria.apartmentapplication.mvp.activity.UserInfoActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;
import com.norleria.server.ProfileService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** A11 real-name verification (up to the refused licence), A13 the landlord's bank card, the real-name gate. */
public class VerificationJobsTest extends AppTestBase {
    private static final String IMAGE = "data:image/jpg;base64,AAAA";
    private AccountService.Member member;

    @Before
    public void signIn() {
        member = server.accounts().create("13800005678", "abc12345");
        put(SpUtil.TOKEN, server.accounts().newSession(member));
        put(SpUtil.UUID, member.get("uuid"));
        put(SpUtil.RULE, "1");
        member.set("rule", "1");
    }

    private static void put(String key, String value) {
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** Liveness passed (set by the test, as the licence stand-in refuses): huoti 1. */
    private void livenessPassed() {
        member.set("huoti", "1");
        put(SpUtil.HUO_TI, "1");
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void realNameEndsAtTheRefusedLicence() throws Exception {
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("未认证", text(info, R.id.act_user_info_name_status));
        click(info, R.id.act_user_info_name_rl);
        RealNameOneActivity one = open(shadowOf(info).getNextStartedActivity());
        click(one, R.id.act_real_name_authentication_one_bt);
        waitForToast("活体检测授权失败，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(one).getNextStartedActivity());

        // with liveness passed, the row leads to the ID card step, whose licence is refused too
        livenessPassed();
        info = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("已实名，待完善资料", text(info, R.id.act_user_info_name_status));
        click(info, R.id.act_user_info_name_rl);
        RealNameTwoActivity two = open(shadowOf(info).getNextStartedActivity());
        click(two, R.id.act_real_name_authentication_two_bt);
        waitForToast("识别失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(two).getNextStartedActivity());
        assertNull(member.get("idcard_0"));
    }

    @Test
    public void bankCardIsAddedFromTheProfile() throws Exception {
        livenessPassed();
        for (String key : new String[] {SpUtil.IC_CARD_0, SpUtil.IC_CARD_1}) {
            member.set(key, IMAGE);
            put(key, IMAGE);
        }
        put(SpUtil.NAME, "张三");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        final UserInfoActivity info = controller.get();
        click(info, R.id.act_user_info_bank_rl);
        final LandLordAddHomeMsgFourActivity four = open(shadowOf(info).getNextStartedActivity());
        controller.pause();
        ((TextView) four.findViewById(R.id.landlord_act_add_home_msg_four_bank)).setText("6222020000001234");
        click(four, R.id.landlord_act_add_home_msg_four_next);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return four.isFinishing();
            }
        });
        assertEquals("银行卡添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("ICBC", member.get(ProfileService.BANK_TYPE));

        controller.resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已添加".equals(text(info, R.id.act_user_info_bank_status));
            }
        });
        assertEquals("***************1234", text(info, R.id.act_user_info_bank_number));
    }

    @Test
    public void unknownCardNumberIsNotAdded() throws Exception {
        LandLordAddHomeMsgFourActivity four = Robolectric.setupActivity(LandLordAddHomeMsgFourActivity.class);
        ((TextView) four.findViewById(R.id.landlord_act_add_home_msg_four_bank)).setText("6200001111222233");
        click(four, R.id.landlord_act_add_home_msg_four_next);
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // the screen stays with the number, no logo, no message; nothing is stored
        assertFalse(four.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(member.get(ProfileService.BANK_NUMBER));
    }

    @Test
    public void unverifiedAgentMeetsTheRealNameDialog() throws Exception {
        put(SpUtil.RULE, "3");
        LandlordHomeListActivity list = Robolectric.setupActivity(LandlordHomeListActivity.class);
        click(list, R.id.landlord_act_home_list_bt);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.dialog_real_name_sure).performClick());
        assertEquals(RealNameOneActivity.class.getName(),
            shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
