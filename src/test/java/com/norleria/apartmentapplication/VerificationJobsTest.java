/*
 * Drives the app's verification screens against the in-process server. The real-name steps are
 * followed up to the point where liveness and ID card recognition fail. A bank card is added from
 * the profile, and an unknown card number is turned away. A user with no real-name data meets the
 * real-name dialog. A house is verified both from the list's authentication detail and from the
 * house detail's badges. The @Before signs a fresh member in on the device. The helpers write the
 * same keys to the server record and to the preferences. Each next screen is opened from the
 * intent the previous one started, and the parent's controller is paused while the child is open
 * and resumed afterwards so it reloads.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norleria.apartmentapplication.mvp.activity.AuthLiveActivity;
import com.norleria.apartmentapplication.mvp.activity.HouseAuthActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordAddHomeMsgFourActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordAddHomeMsgTwoActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeAuthenticationDetailActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeListActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameOneActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameTwoActivity;
import com.norleria.apartmentapplication.mvp.activity.UserInfoActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;
import com.norleria.server.HouseService;
import com.norleria.server.ProfileService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Real-name verification (up to the refused licence), the landlord's bank card, verifying a house
 * (both routes), the real-name gate.
 */
public class VerificationJobsTest extends AppTestBase {
    /**
     * One data-URI string fills both ID card keys, on the member and on the device alike.
     */
    private static final String IMAGE = "data:image/jpg;base64,AAAA";
    /**
     * Reassigned before every test; livenessPassed, realNamed and house all act on this record.
     */
    private AccountService.Member member;

    /**
     * Stores the session token, the uuid and role "1" on the device, and sets role "1" on the
     * server member too, so both sides agree.
     */
    @Before
    public void signIn() {
        member = server.accounts().create("13800005678", "abc12345");
        put(SpUtil.TOKEN, server.accounts().newSession(member));
        put(SpUtil.UUID, member.get("uuid"));
        put(SpUtil.RULE, "1");
        member.set("rule", "1");
    }


    /** Liveness passed (set by the test, as the licence stand-in refuses): huoti 1. */
    private void livenessPassed() {
        // Set on the server record and in the preferences alike, so a screen finds liveness passed
        // whichever of the two it reads.
        member.set("huoti", "1");
        put(SpUtil.HUO_TI, "1");
    }

    /** Real-named (set by the test, as the licence stand-in refuses): liveness and both ID card images. */
    private void realNamed() {
        livenessPassed();
        // Each of the two ID card keys gets the same image on both sides.
        for (String key : new String[] {SpUtil.IC_CARD_0, SpUtil.IC_CARD_1}) {
            member.set(key, IMAGE);
            put(key, IMAGE);
        }
    }

    /** One house of the member's in the stored city, and a photo in the device's gallery folder. */
    private JSONObject house() throws Exception {
        // Writes a three-byte photo.jpg into the public Pictures folder. mkdirs comes first
        // because the folder may not exist yet in the test file system.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.jpg"))) {
            out.write(new byte[] {1, 2, 3});
        }
        // The stored city code 5001 matches the house's "city" field, so the house lies in the
        // stored city.
        put(SpUtil.ADDRESS, "5001");
        // landlordId is the member's uuid parsed to an int, which ties the house to the signed-in
        // member.
        return server.houses().add(JSONObject.parseObject("{\"city\": \"5001\", \"street\": \"解放路\", \"houseName\": \"幸福里\","
            + " \"price\": \"2000\", \"houseDetailDO\": {\"streetNumber\": \"3号\"}}").fluentPut("landlordId",
            Integer.parseInt(member.get("uuid"))));
    }

    /** Time passes: what the house sent for review was sent a review time ago (approved when next read). */
    private static void reviewTimePasses(JSONObject house) {
        // Edits the detail object in place. Later assertions read fields from this same object
        // that the app set through the server, so it is the record the server holds.
        final JSONObject detail = house.getJSONObject("houseDetailDO");
        for (String sent : new String[] {"certificateTimeStamp", "lockTimeStamp"}) {
            if (detail.containsKey(sent)) {
                // Only stamps that are already present are moved, so a part that was never sent
                // stays unsent. For example, a stamp T becomes T − REVIEW_MILLIS.
                detail.put(sent, detail.getLongValue(sent) - HouseService.REVIEW_MILLIS);
            }
        }
    }

    /** Picks the gallery's photo: the picker the screen started hands its result back. */
    private static void pickPhoto(Activity screen) throws Exception {
        // Takes the picker intent, opens it as its own activity, and delivers that activity's
        // result code and data back to the screen. idle then lets the screen handle the result.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity gallery = open(started);
        shadowOf(screen).receiveResult(started, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a list position, once the list shows it. */
    private static View row(final RecyclerView rv, final int position) throws Exception {
        // Polls because the adapter fills after an asynchronous load. The holder is looked up
        // again after the wait to return its itemView.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Submissions finish asynchronously, so this polls until the screen has called finish.
     */
    private static void finished(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Casts to TextView, so it also fills views that are not EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void waitForText(final Activity activity, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    /** The status label of the house's verification grid cell at a position. */
    private static TextView cell(HouseAuthActivity auth, int position) throws Exception {
        // Positions follow the grid order the tests rely on: 0 is the water card, 3 the deed and 5
        // the lock.
        return (TextView) row((RecyclerView) auth.findViewById(R.id.rv_auth_list), position).findViewById(R.id.tv_auth_status);
    }

    /**
     * Fetches the cell again on every poll instead of holding one TextView, because the row's view
     * can change.
     */
    private static void waitForCell(final HouseAuthActivity auth, final int position, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return text.equals(cell(auth, position).getText().toString());
            }
        });
    }

    /**
     * Compares only against the latest toast, so an earlier toast with the same text already
     * satisfies the wait.
     */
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

    /**
     * Without liveness, the first step's button shows a failure toast and starts nothing. With
     * liveness set, the profile status changes and the row leads on to the second step. Its
     * recognition fails as well, and no ID image reaches the server.
     */
    @Test
    public void realNameEndsAtTheRefusedLicence() throws Exception {
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("未认证", text(info, R.id.act_user_info_name_status));
        click(info, R.id.act_user_info_name_rl);
        RealNameOneActivity one = open(shadowOf(info).getNextStartedActivity());
        click(one, R.id.act_real_name_authentication_one_bt);
        waitForToast("活体检测授权失败，请稍后重试");
        // The dialog shown during the attempt must be closed once the attempt has failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(one).getNextStartedActivity());

        // with liveness passed, the row leads to the ID card step, whose licence is refused too
        livenessPassed();
        // A new profile screen is built so that it reads the liveness state just set.
        info = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("已实名，待完善资料", text(info, R.id.act_user_info_name_status));
        click(info, R.id.act_user_info_name_rl);
        RealNameTwoActivity two = open(shadowOf(info).getNextStartedActivity());
        click(two, R.id.act_real_name_authentication_two_bt);
        waitForToast("识别失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(two).getNextStartedActivity());
        // No ID card image reached the member record.
        assertNull(member.get("idcard_0"));
    }

    @Test
    public void bankCardIsAddedFromTheProfile() throws Exception {
        realNamed();
        put(SpUtil.NAME, "张三");
        // A controller is kept so the profile can be paused while the card screen is up and
        // resumed afterwards, which is when it reloads.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        final UserInfoActivity info = controller.get();
        click(info, R.id.act_user_info_bank_rl);
        final LandLordAddHomeMsgFourActivity four = open(shadowOf(info).getNextStartedActivity());
        controller.pause();
        type(four, R.id.landlord_act_add_home_msg_four_bank, "6222020000001234");
        click(four, R.id.landlord_act_add_home_msg_four_next);
        finished(four);
        assertEquals("银行卡添加成功！", ShadowToast.getTextOfLatestToast());
        // The server derived this bank code from the number 6222020000001234 typed above.
        assertEquals("ICBC", member.get(ProfileService.BANK_TYPE));

        // After resume the status updates asynchronously, so the test waits for "已添加" before it
        // reads the number.
        controller.resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已添加".equals(text(info, R.id.act_user_info_bank_status));
            }
        });
        // The number appears masked: only its last four digits, 1234, follow the asterisks.
        assertEquals("***************1234", text(info, R.id.act_user_info_bank_number));
    }

    @Test
    public void unknownCardNumberIsNotAdded() throws Exception {
        // Opened on its own rather than from the profile, so no parent screen is involved.
        LandLordAddHomeMsgFourActivity four = Robolectric.setupActivity(LandLordAddHomeMsgFourActivity.class);
        type(four, R.id.landlord_act_add_home_msg_four_bank, "6200001111222233");
        click(four, R.id.landlord_act_add_home_msg_four_next);
        // The dialog that is latest right after the click is waited on until it closes, which
        // marks the end of the request.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // the screen stays with the number, no logo, no message; nothing is stored
        assertFalse(four.isFinishing());
        // No toast at all, unlike the success message in the previous test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(member.get(ProfileService.BANK_NUMBER));
    }

    @Test
    public void unverifiedAgentMeetsTheRealNameDialog() throws Exception {
        // The device role changes to "3" while the member has no liveness or ID data. This is the
        // state that makes the add button show the dialog.
        put(SpUtil.RULE, "3");
        LandlordHomeListActivity list = Robolectric.setupActivity(LandlordHomeListActivity.class);
        click(list, R.id.landlord_act_home_list_bt);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog must start the first real-name step.
        assertTrue(dialog.findViewById(R.id.dialog_real_name_sure).performClick());
        assertEquals(RealNameOneActivity.class.getName(),
            shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void houseIsVerifiedFromTheListAfterTheBankStep() throws Exception {
        // The member is real-named but has no bank card, so the verify button routes to the card
        // screen first.
        realNamed();
        final JSONObject house = house();
        LandlordHomeListActivity list = Robolectric.setupActivity(LandlordHomeListActivity.class);
        // item_home_list_aut on row 0 is the verify button of the member's only house.
        assertTrue(row((RecyclerView) list.findViewById(R.id.landlord_act_home_list_rv), 0)
            .findViewById(R.id.item_home_list_aut).performClick());
        // no card yet: the bank step first, then the house's verification
        LandLordAddHomeMsgFourActivity four = open(nextStarted(list));
        type(four, R.id.landlord_act_add_home_msg_four_bank, "6222020000001234");
        click(four, R.id.landlord_act_add_home_msg_four_next);
        // The card screen's next start carries the house on to the detail screen. It is built with
        // a controller so it can be paused and resumed.
        ActivityController<LandlordHomeAuthenticationDetailActivity> controller =
            Robolectric.buildActivity(LandlordHomeAuthenticationDetailActivity.class, nextStarted(four)).setup();
        LandlordHomeAuthenticationDetailActivity detail = controller.get();
        // The address joins street, house name and street number: 解放路 + 幸福里 + 3号.
        waitForText(detail, R.id.landlord_act_home_authentication_detail_address, "解放路幸福里3号");
        assertEquals("去认证", text(detail, R.id.landlord_act_home_authentication_detail_water));

        // deed: utility numbers, deed number and its photo
        click(detail, R.id.landlord_act_home_authentication_detail_water);
        controller.pause();
        final Activity two = open(nextStarted(detail));
        type(two, R.id.act_add_home_msg_two_water, "W100");
        type(two, R.id.act_add_home_msg_two_ownership, "渝(2020)0012345");
        click(two, R.id.act_add_home_msg_two_pic_send);
        // Called after the upload click so that the picker's intent has already been started.
        pickPhoto(two);
        click(two, R.id.landlord_act_add_home_msg_two_next);
        finished(two);
        controller.resume();
        // After the deed is submitted, both the water row and the home row read as under review.
        waitForText(detail, R.id.landlord_act_home_authentication_detail_water, "审核中");
        assertEquals("审核中", text(detail, R.id.landlord_act_home_authentication_detail_home));

        // lock: skipped
        click(detail, R.id.landlord_act_home_authentication_detail_lock);
        controller.pause();
        Activity three = open(nextStarted(detail));
        // Skipping finishes the lock screen at once without sending anything.
        click(three, R.id.landlord_act_add_home_msg_three_skip);
        assertTrue(three.isFinishing());

        // After the back-dating and resume, the deed part reads as passed. The lock was never
        // sent, so it still offers verification.
        reviewTimePasses(house);
        controller.resume();
        waitForText(detail, R.id.landlord_act_home_authentication_detail_water, "已通过");
        assertEquals("去认证", text(detail, R.id.landlord_act_home_authentication_detail_lock));
        // The water number typed on the screen reached the server's house record.
        assertEquals("W100", house.getJSONObject("houseDetailDO").getString("waterCardNumber"));
    }

    @Test
    public void houseIsVerifiedFromItsDetailBadges() throws Exception {
        JSONObject house = house();
        LandlordHomeListActivity list = Robolectric.setupActivity(LandlordHomeListActivity.class);
        // Clicking the row itself opens the house detail. The intent is kept in toDetail so the
        // detail can be opened again later.
        assertTrue(row((RecyclerView) list.findViewById(R.id.landlord_act_home_list_rv), 0).performClick());
        Intent toDetail = nextStarted(list);
        Activity detail = open(toDetail);
        waitForText(detail, R.id.tv_fb_auth, "房本未认证");
        click(detail, R.id.tv_fb_auth);
        ActivityController<HouseAuthActivity> controller = Robolectric.buildActivity(HouseAuthActivity.class,
            nextStarted(detail)).setup();
        final HouseAuthActivity auth = controller.get();
        // The grid cells fill asynchronously, so the test waits for the first cell's label.
        waitForCell(auth, 0, "去认证");

        // water card: 水卡号 → AuthLiveActivity
        assertTrue(cell(auth, 0).performClick());
        controller.pause();
        final AuthLiveActivity live = open(nextStarted(auth));
        type(live, R.id.edit_auth_water_num, "W100");
        live.isCommit(); // the keyboard hides
        click(live, R.id.tv_auth_water_commit);
        finished(live);
        controller.resume();
        // The water card reads as passed right away, with no back-dating, unlike the deed and the
        // lock.
        waitForCell(auth, 0, "已通过");

        // deed: 房本 → AuthPermitActivity, number and photo
        assertTrue(cell(auth, 3).performClick());
        controller.pause();
        final Activity permit = open(nextStarted(auth));
        type(permit, R.id.edit_auth_permit_num, "渝(2020)0012345");
        click(permit, R.id.tv_upload_auth_permit);
        pickPhoto(permit);
        click(permit, R.id.tv_auth_permit_commit);
        finished(permit);

        // lock: 智能锁 → AuthLockActivity, brand from the list, number and photo
        controller.resume();
        assertTrue(cell(auth, 5).performClick());
        controller.pause();
        final Activity lock = open(nextStarted(auth));
        click(lock, R.id.tv_auth_lock_type);
        final Dialog brands = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the brand list in the dialog has more than four entries, so the list
                // has loaded before confirming.
                return ((ViewGroup) ((ViewGroup) brands.findViewById(R.id.dialog_choose_lock)).getChildAt(0)).getChildCount() > 4;
            }
        });
        assertTrue(brands.findViewById(R.id.dialog_choose_lock_sure).performClick());
        type(lock, R.id.edit_auth_lock_num, "L-778899");
        click(lock, R.id.tv_upload_auth_lock);
        pickPhoto(lock);
        click(lock, R.id.tv_auth_lock_commit);
        finished(lock);
        controller.resume();
        // Before review, both the lock and the deed read as under review.
        waitForCell(auth, 5, "审核中");
        assertEquals("审核中", cell(auth, 3).getText().toString());

        // once reviewed, the detail's badges show the verified parts
        reviewTimePasses(house);
        // Opening the kept intent again gives a fresh detail screen, which reloads the house after
        // the back-dating.
        detail = open(toDetail);
        waitForText(detail, R.id.tv_fb_auth, "房本已认证");
        assertEquals("水电燃已登记", text(detail, R.id.tv_live_auth));
        // After review, the server's record marks the lock as checked.
        assertEquals(1, house.getJSONObject("houseDetailDO").getIntValue("lockCheck"));
    }

    @Test
    public void houseVerificationNeedsRealNameAndTheDeedsFields() throws Exception {
        // No realNamed here, so the verify button only shows the alert dialog and starts nothing.
        JSONObject house = house();
        LandlordHomeListActivity list = Robolectric.setupActivity(LandlordHomeListActivity.class);
        assertTrue(row((RecyclerView) list.findViewById(R.id.landlord_act_home_list_rv), 0)
            .findViewById(R.id.item_home_list_aut).performClick());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());

        // the deed step wants a utility number, then the deed's photo
        Activity two = open(new Intent(list, LandLordAddHomeMsgTwoActivity.class)
            .putExtra("id", house.getString("id")).putExtra("modify", 1));
        // The first submit with every field empty is stopped by the utility rule.
        click(two, R.id.landlord_act_add_home_msg_two_next);
        assertEquals("水电气至少选填一项", ShadowToast.getTextOfLatestToast());
        // A gas number alone satisfies the utility rule, so the next refusal is about the missing
        // deed photo.
        type(two, R.id.act_add_home_msg_two_gas, "G300");
        type(two, R.id.act_add_home_msg_two_ownership, "渝(2020)0012345");
        click(two, R.id.landlord_act_add_home_msg_two_next);
        assertEquals("请上传房本", ShadowToast.getTextOfLatestToast());
        // Neither refusal let a deed number reach the server.
        assertNull(house.getJSONObject("houseDetailDO").get("certificateNumber"));
    }
}
