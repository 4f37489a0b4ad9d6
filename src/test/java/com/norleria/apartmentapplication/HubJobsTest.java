/*
 * Robolectric tests that drive the main hub screen, LandLordMainActivity, as a member signed in on
 * the test server. Before each test, signIn creates the account and seeds the app's SpUtil keys
 * with its session token, uuid and phone. role() then sets the same role value both locally and on
 * the server member. Each test opens the hub for one role, clicks through it, and checks four
 * things: the tabs and pages, the more panel's targets, the unread badge fed by JMessageClient,
 * and what the city picker, role switch, profile and picture editor write back to SpUtil or to the
 * server member.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleria.apartmentapplication.mvp.activity.AddRentalDemandActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordAddHomeMsgFourActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeListActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordRepay;
import com.norleria.apartmentapplication.mvp.activity.PictureEditingActivity;
import com.norleria.apartmentapplication.mvp.activity.RePayActivity;
import com.norleria.apartmentapplication.mvp.activity.SelectTheCityActivity;
import com.norleria.apartmentapplication.mvp.activity.StartActivity;
import com.norleria.apartmentapplication.mvp.activity.UserInfoActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.NoScrollViewPager;
import com.norleria.server.AccountService;
import com.norleria.server.ProfileService;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** The hub for each role (the start's second branch), the city, the role switch, the profile, the nickname. */
public class HubJobsTest extends AppTestBase {
    /**
     * Shared by signIn, role() and the tests, which read server-side fields such as rule, nickname
     * and avatar back through member.get after acting on the screens.
     */
    private AccountService.Member member;

    @Before
    public void signIn() {
        member = server.accounts().create("13800001234", "abc12345");
        // newSession returns the token the app sends with its requests, so the hub's requests run
        // as this member.
        put(SpUtil.TOKEN, server.accounts().newSession(member));
        put(SpUtil.UUID, member.get("uuid"));
        put(SpUtil.PHONE, "13800001234");
    }


    /**
     * role writes the value both locally and to the server member so that the screen and the
     * server agree. "1" gives the landlord hub and "2" the tenant hub, as the tab and switcher
     * labels asserted below show.
     */
    private void role(String rule) {
        put(SpUtil.RULE, rule);
        member.set("rule", rule);
    }

    /** The labels the tab strip shows. */
    private static String tabs(View view) {
        // Depth-first walk: a TextView adds its text and a "|" and is not descended into, a
        // ViewGroup adds its children's results in order, and any other view adds nothing. A strip
        // with two label views gives "A|B|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(tabs(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Throws if the id is missing or is not a TextView, which fails the test at that point.
     */
    private static String text(LandLordMainActivity hub, int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    private static String nextClass(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call checks one start. If nothing was started it returns null and this call throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tenantHubShowsTenantTabsAndMore() throws Exception {
        role("2");
        // setupActivity takes the activity through create, start and resume, so the pager and tab
        // strip are already built here.
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        NoScrollViewPager pager = hub.findViewById(R.id.landlord_act_main);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("智能推荐|全部房源|", tabs(hub.findViewById(R.id.xTablayout)));
        // The mine button selects page 2 and the message button page 1, so the pager index tracks
        // the bottom buttons.
        click(hub, R.id.act_main_landlord_mine_rb);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("切换到房东模式", text(hub, R.id.my_fragment_switcher));
        click(hub, R.id.act_main_landlord_message_rb);
        assertEquals(1, pager.getCurrentItem());

        click(hub, R.id.tenant_more_main_more_image);
        // For a tenant only the tenant's more panel is shown; the landlord's panel stays GONE.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tenant_more_unfold_more).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.landlord_unfold_more).getVisibility());
        click(hub, R.id.ll_rental_demand);
        assertEquals(AddRentalDemandActivity.class.getName(), nextClass(hub));
        // The more image is clicked again so the panel is open before the monthly-payment item is
        // clicked.
        click(hub, R.id.tenant_more_main_more_image);
        click(hub, R.id.tenant_more_ply_monthly);
        assertEquals(RePayActivity.class.getName(), nextClass(hub));
    }

    private static void imLogin(String user) {
        // The result code 0 is asserted inside the callback.
        JMessageClient.login(user, "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                assertEquals(0, code);
            }
        });
    }

    @Test
    public void unreadMessagesShowOnTheBadge() throws Exception {
        role("2");
        // The IM user name for this member is built as "u" plus its uuid.
        String me = "u" + member.get("uuid");
        imLogin(me);
        // another member writes to this one through the IM service while it is away
        imLogin("u99999");
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage(me, null, "你好"), new MessageSendingOptions());
        imLogin(me);
        final LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        // The unread count arrives asynchronously, so waitFor polls until the badge becomes
        // visible before its text is read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hub.findViewById(R.id.tv_new_message_count).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("1", text(hub, R.id.tv_new_message_count));
    }

    @Test
    public void landlordHubOpensOnMineWithRentTab() throws Exception {
        role("1");
        // The "statue" extra "1" opens the landlord hub on page 2, the mine page, instead of the
        // first page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandLordMainActivity.class).putExtra("statue", "1");
        // The controller is kept so the test can later pause, stop and destroy this same activity.
        ActivityController<LandLordMainActivity> controller = Robolectric.buildActivity(LandLordMainActivity.class, intent).setup();
        LandLordMainActivity hub = controller.get();
        assertEquals(2, ((NoScrollViewPager) hub.findViewById(R.id.landlord_act_main)).getCurrentItem());
        assertEquals("出租房源|", tabs(hub.findViewById(R.id.rent_Tab_layout)));
        assertEquals("切换到租客模式", text(hub, R.id.my_fragment_switcher));

        click(hub, R.id.tenant_more_main_more_image);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.landlord_unfold_more).getVisibility());
        click(hub, R.id.goto_landlord_repay);
        assertEquals(LandlordRepay.class.getName(), nextClass(hub));
        click(hub, R.id.tenant_more_main_more_image);
        click(hub, R.id.landlord_housing_approve);
        assertEquals(LandlordHomeListActivity.class.getName(), nextClass(hub));

        // the hub is left before its house list answers: the answer reaches no destroyed screen
        controller.pause().stop().destroy();
        // settle lets the pending house-list answer arrive after the destroy; the test passes if
        // nothing throws.
        settle();
    }

    @Test
    public void cityIsChosenFromHome() throws Exception {
        role("2");
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.select_the_city);
        SelectTheCityActivity city = open(shadowOf(hub).getNextStartedActivity());
        click(city, R.id.chongqing_address);
        // Picking Chongqing stores "5001" under SpUtil.ADDRESS and finishes the picker.
        assertEquals("5001", SpUtil.getString(city, SpUtil.ADDRESS));
        assertTrue(city.isFinishing());
    }

    @Test
    public void mineSwitchesRoleAndRelaunches() throws Exception {
        role("1");
        final LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        click(hub, R.id.my_fragment_switcher);
        // Switching from the landlord role "1" sets "2" on the server member and locally. It then
        // starts StartActivity and finishes the hub.
        Intent relaunch = nextStarted(hub);
        assertEquals(StartActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("2", member.get("rule"));
        assertEquals("2", SpUtil.getString(hub, SpUtil.RULE));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void profileShowsVerificationAndBankCard() throws Exception {
        role("1");
        // Together with both ID card sides and the name, these preferences are what the profile
        // reads to show the verified status.
        put(SpUtil.HUO_TI, "1");
        put(SpUtil.IC_CARD_0, "front");
        put(SpUtil.IC_CARD_1, "back");
        put(SpUtil.NAME, "张三");
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        click(hub, R.id.qo_to_real_name);
        UserInfoActivity info = open(shadowOf(hub).getNextStartedActivity());
        assertEquals("已认证", ((TextView) info.findViewById(R.id.act_user_info_name_status)).getText().toString());
        // no card yet: the bank row leads to adding one
        click(info, R.id.act_user_info_bank_rl);
        // With no bank number on the member, the bank row starts LandLordAddHomeMsgFourActivity.
        assertEquals(LandLordAddHomeMsgFourActivity.class.getName(), nextClass(info));

        // The card is set on the server member only. A freshly created UserInfoActivity has to
        // load it, so the check waits for the status text to change rather than reading it at
        // once.
        member.set(ProfileService.BANK_NUMBER, "6222020000001234");
        member.set(ProfileService.BANK_TYPE, "ICBC");
        UserInfoActivity withCard = Robolectric.setupActivity(UserInfoActivity.class);
        final TextView status = withCard.findViewById(R.id.act_user_info_bank_status);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已添加".equals(status.getText().toString());
            }
        });
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        role("2");
        // The avatar URL points at a drawable in the source tree, resolved from the working
        // directory, so the edit screen has a real image to load.
        put(SpUtil.HEADIMGURL, "file://" + System.getProperty("user.dir") + "/src/main/res/mipmap/my_hoder.png");
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        click(hub, R.id.my_fragment_head_photo);
        final PictureEditingActivity edit = open(shadowOf(hub).getNextStartedActivity());
        // The save waits until the bitmap is loaded; the avatar is then expected on the member as
        // a data: URI.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.getBitmap() != null;
            }
        });
        ((TextView) edit.findViewById(R.id.tv_update_nick_name)).setText("小红");
        click(edit, R.id.edit_save);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("小红", member.get("nickname"));
        assertTrue(member.get("avatar").startsWith("data:image/"));
    }

    @Test
    public void nicknameIsSavedAloneWithoutAvatar() throws Exception {
        role("2");
        // A preset avatar that must survive a save in which no new avatar is loaded, since
        // HEADIMGURL is left unset and the editor is opened directly.
        member.set("avatar", "data:image/png;base64,AAAA");
        final PictureEditingActivity edit = Robolectric.setupActivity(PictureEditingActivity.class);
        ((TextView) edit.findViewById(R.id.tv_update_nick_name)).setText("小明");
        click(edit, R.id.edit_save);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("小明", member.get("nickname"));
        assertEquals("data:image/png;base64,AAAA", member.get("avatar"));
    }
}
