/*
 * Robolectric tests for the conversation list and the chat screen between a landlord signed in on
 * this device and a tenant. The tenant's messages are injected through
 * JMessageClient.sendFromOtherDevice. signIn creates both accounts on the test server and seeds
 * the landlord's session and role. It reads each member's IM name from u_jiguang and logs the
 * tenant in before the landlord, so the landlord's login is the current one. The helper shown
 * flattens the visible texts of a view tree, and rows forces a RecyclerView through layout so its
 * rows exist before they are read.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.norleria.apartmentapplication.mvp.activity.HousingDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.MessageChatRoomActivity;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.api.BasicCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The conversation list and the chat: a landlord (signed in here) and a tenant on another device. */
public class MessageJobsTest extends AppTestBase {
    /**
     * Both IM user names come from the server member's u_jiguang field rather than being built
     * from the uuid.
     */
    private String me;
    private String tenant;

    @Before
    public void signIn() {
        AccountService.Member member = server.accounts().create("13800001234", "abc12345");
        AccountService.Member other = server.accounts().create("13900005678", "abc12345");
        put(SpUtil.TOKEN, server.accounts().newSession(member));
        put(SpUtil.UUID, member.get("uuid"));
        put(SpUtil.PHONE, "13800001234");
        put(SpUtil.RULE, "1");
        member.set("rule", "1");
        me = member.get("u_jiguang");
        tenant = other.get("u_jiguang");
        // The order matters: the later login is the device's current user, so this leaves the
        // landlord signed in to the IM service.
        imLogin(tenant);
        imLogin(me);
    }


    private static void imLogin(String user) {
        JMessageClient.login(user, "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                assertEquals(0, code);
            }
        });
    }

    /** The tenant writes from their phone. */
    private void tenantSays(String text) {
        // sendFromOtherDevice returns 0 on success; any other code fails the test here.
        assertEquals(0, JMessageClient.sendFromOtherDevice(tenant, me, new TextContent(text)));
    }

    /** The texts shown in a view, "|" after each. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // add "". A TextView that is also a ViewGroup adds its own text before its children's
        // texts.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The rows' texts, the list laid out tall enough for every row. */
    private static String rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView has no child views until it is measured and laid out. An exact 1080 by
        // 4000 pass makes it bind as many rows as fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return shown(list);
    }

    /** The chat as the house detail's message button opens it (house null: as the list does). */
    private MessageChatRoomActivity chatWithTenant(HouseDetailBean house) throws Exception {
        // A null house leaves the chat without a house card, which is how the conversation list
        // opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageChatRoomActivity.class)
                .putExtra("targetId", tenant).putExtra("targetTitle", "").putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY")
                .putExtra("jmessage_house_detail", house);
        return open(intent);
    }

    @Test
    public void conversationListShowsLastMessageAndOpensChat() throws Exception {
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_message_rb);
        tenantSays("房子还在吗");
        tenantSays("明天能看房吗");
        // The list refreshes asynchronously after each incoming message, so the check waits until
        // the latest text appears.
        waitFor(() -> rows(hub, R.id.message_frg_rv).contains("明天能看房吗"));
        String row = rows(hub, R.id.message_frg_rv);
        // name, last message, its time, unread count
        assertTrue(row, row.matches("用户" + tenant + "\\|明天能看房吗\\|\\d\\d:\\d\\d\\|2\\|删除\\|"));
        ((RecyclerView) hub.findViewById(R.id.message_frg_rv)).getChildAt(0).findViewById(R.id.ll_message_content).performClick();
        Intent chat = shadowOf(hub).getNextStartedActivity();
        assertEquals(tenant, chat.getStringExtra("targetId"));
        MessageChatRoomActivity room = open(chat);
        assertTrue(rows(room, R.id.jg_details_recy).contains("房子还在吗|"));

        // away from the chat, a new message is notified; its tap opens the chat
        click(room, R.id.jg_details_back);
        // A message arriving after the chat is closed should produce exactly one notification.
        // Sending its content intent starts the chat from the application context, which is why
        // the application's shadow is checked.
        tenantSays("在吗");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() == 1);
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageChatRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(tenant, opened.getStringExtra("targetId"));
    }

    @Test
    public void chatSendsTextPhraseImageCallsAndShowsReplies() throws Exception {
        // Sent before the chat opens, so it comes first in the history.
        tenantSays("你好");
        MessageChatRoomActivity room = chatWithTenant(null);
        ((EditText) room.findViewById(R.id.jg_details_edit)).setText("您好");
        click(room, R.id.tv_message_chat_send);
        click(room, R.id.ll_use_text);
        ((RecyclerView) room.findViewById(R.id.rv_show_hint)).getChildAt(1).performClick();

        // An 8 by 8 PNG is written into the public pictures directory so the picker has an image
        // to offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "room.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(room, R.id.iv_choose_pic);
        Intent pick = nextStarted(room);
        // The picker is run from the room's pick intent, and its result code and result intent are
        // handed back to the room as the activity result.
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        shadowOf(room).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        // the tenant answers while the chat is open
        tenantSays("好的，明天见");
        waitFor(() -> rows(room, R.id.jg_details_recy).contains("好的，明天见"));
        // The room's own name labels are stripped so the expected string lists the tenant's labels
        // and every message text in order.
        assertEquals("用户" + tenant + "|你好|您好|为保障您的权益，请勿私下转账交易|看房请提前和我约好时间|用户" + tenant + "|好的，明天见|",
                rows(room, R.id.jg_details_recy).replaceAll("用户" + me + "\\|", ""));
        RecyclerView list = room.findViewById(R.id.jg_details_recy);
        // Child 3 of the laid-out list is the row whose sent image view is shown.
        assertTrue(((ImageView) list.getChildAt(3).findViewById(R.id.iv_send_image)).isShown());

        // the masked call dials the number the server hands out
        click(room, R.id.iv_call_phone);
        // The dial intent carries the tenant's phone number as created in signIn.
        assertEquals("tel:13900005678", nextStarted(room).getDataString());

        // the tenant's side holds what was sent, unread
        imLogin(tenant);
        assertEquals(3, JMessageClient.getSingleConversation(me, null).getUnReadMsgCnt());
    }

    @Test
    public void houseCardOpensTheHouseDetail() throws Exception {
        // A minimal house bean. LandlordInfo is an inner class, so it is created through a
        // SearchHouseBean instance.
        HouseDetailBean house = new HouseDetailBean();
        house.setId(42);
        house.setHouseName("阳光小区");
        house.setRentType("整租");
        house.setPrice("2500");
        house.setLandlord_info(new SearchHouseBean().new LandlordInfo());
        MessageChatRoomActivity room = chatWithTenant(house);
        // The card shows the rent type in brackets, then the house name.
        assertTrue(rows(room, R.id.jg_details_recy).contains("[整租]阳光小区|"));
        ((RecyclerView) room.findViewById(R.id.jg_details_recy)).getChildAt(0).findViewById(R.id.ll_message_house).performClick();
        Intent detail = shadowOf(room).getNextStartedActivity();
        assertEquals(HousingDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels as the string extra "42", not as an int.
        assertEquals("42", detail.getStringExtra("id"));

        // a later card for another house: the first card still opens its own house
        house.setId(43);
        house.setHouseName("碧桂园");
        MessageChatRoomActivity again = chatWithTenant(house);
        assertTrue(rows(again, R.id.jg_details_recy).contains("[整租]碧桂园|"));
        ((RecyclerView) again.findViewById(R.id.jg_details_recy)).getChildAt(0).findViewById(R.id.ll_message_house).performClick();
        assertEquals("42", shadowOf(again).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        MessageChatRoomActivity room = chatWithTenant(null);
        ((EditText) room.findViewById(R.id.jg_details_edit)).setText("  ");
        click(room, R.id.tv_message_chat_send);
        assertEquals("", rows(room, R.id.jg_details_recy));
        assertEquals(0, JMessageClient.getSingleConversation(tenant, null).getAllMessage().size());
    }
}
