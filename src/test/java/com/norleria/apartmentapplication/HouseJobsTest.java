/*
 * Exercises the landlord house screens under Robolectric against the test server, checking both
 * what the screens show and what the server's house records end up holding. Each test starts as
 * the member signed in before it, seeds houses through house(), opens screens by feeding each
 * started intent to open, and taps views by id, idling the main looper so posted work runs before
 * the next check. Results between screens are handed back through returnResult, and list rows are
 * reached through row, which scrolls and waits until the row exists. mine() replaces the shared
 * hub on every call, so later hub lookups refer to the newest main screen.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.mvp.activity.AddHouseFinishActivity;
import com.norleria.apartmentapplication.mvp.activity.AddHousePhotoActivity;
import com.norleria.apartmentapplication.mvp.activity.ChooseRoleActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordIntroduceActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeListActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.norleria.server.AccountService;
import com.norleria.server.HouseService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Publish, my houses, edit, list/unlist, delete, an agent's owner details; wizard rules. */
public class HouseJobsTest extends AppTestBase {
    /**
     * The signed-in account; its "uuid" becomes the landlord id of seeded houses, and tests change
     * its "rule" to act as an agent or a new landlord.
     */
    private AccountService.Member member;
    /**
     * Set by mine(); myHouses reads the house count from it, and tests read the Home tab list
     * (swipe_target) from it.
     */
    private LandLordMainActivity hub;

    /**
     * Runs before every test, so each test begins signed in as this member.
     */
    @Before
    public void signIn() {
        member = signedIn("13800005678", "1");
    }


    private static void idle() {
        // Runs everything queued on the main looper, so handlers posted by a click finish before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the latest dialog (pickers, confirm windows). */
    private static void inDialog(int id) {
        // performClick returns false when no click listener is set, so a view that would ignore
        // the tap fails the test here.
        assertTrue(dialogWith(id).findViewById(id).performClick());
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The options a picker wheel of the latest dialog offers (its blank padding aside). */
    private static List<String> offered(int wheel) {
        // The wheel's first child holds one TextView per entry, including empty ones used as
        // padding.
        ViewGroup items = (ViewGroup) ((ViewGroup) dialogWith(wheel).findViewById(wheel)).getChildAt(0);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Empty entries are skipped, so the pay type wheel yields exactly its four modes.
            if (((TextView) items.getChildAt(i)).length() > 0) {
                offered.add(((TextView) items.getChildAt(i)).getText().toString());
            }
        }
        return offered;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Hands the result the started screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity callee) {
        // Takes the launch the caller recorded for a result.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Pops the same launch from the plain started-activity queue, so a later
        // getNextStartedActivity returns the next screen instead of this one.
        shadowOf(caller).getNextStartedActivity();
        // Delivers the callee's result code and data to the caller, as a finished screen would.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Lets the caller's result handling and its posted updates run.
        idle();
    }

    /** The row view at a list position (scrolled to), once the list shows at least that many rows. */
    private static View row(final RecyclerView rv, final int position) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Scrolls only to positions the adapter already has; a position past the current
                // count keeps the wait going until more rows load.
                if (rv.findViewHolderForAdapterPosition(position) == null && position < rv.getAdapter().getItemCount()) {
                    rv.scrollToPosition(position);
                }
                return rv.findViewHolderForAdapterPosition(position) != null;
            }
        });
        // Non-null here because the wait above ended only once the holder existed.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the tile at the position of the photo step (the add tile opens the gallery). */
    private static void tapPhoto(Activity photos, int position) throws Exception {
        // The click goes to the tile's image view, not to the row itself.
        row(photos.findViewById(R.id.rv_add_house_pics), position).findViewById(R.id.iv_add_pic).performClick();
        idle();
    }

    /** The photo step opened again from the finish page. */
    private static Activity photosAgain(Activity finish) throws Exception {
        click(finish, R.id.fl_add_house_photo);
        // The photo step started from the finish page, opened and returned.
        return open(shadowOf(finish).getNextStartedActivity());
    }

    /** A picture in the device's gallery folder, as the picker stand-in offers it. */
    private static void galleryPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures folder may not exist yet, so it is created first.
        dir.mkdirs();
        // REPLACE_EXISTING lets tests call this more than once without failing on the file already
        // there.
        Files.copy(Paths.get("src/main/res/mipmap/my_hoder.png"), new File(dir, "room.png").toPath(),
            StandardCopyOption.REPLACE_EXISTING);
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies the stream in 8 KB chunks until read reports no more bytes, then closes it.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A house of the signed-in landlord in the stand-in, in the given review and shelf state. */
    private JSONObject house(String name, int isCheck, int status) {
        // An ordered fastjson object, so keys keep their insertion order.
        JSONObject h = new JSONObject(true);
        // The member's uuid as landlord id puts the house in the signed-in landlord's lists.
        h.put("landlordId", Integer.parseInt(member.get("uuid")));
        h.put("houseName", name);
        // The codes nest by prefix: the district code begins with the city code, which begins with
        // the province code.
        h.put("province", "50");
        h.put("city", "5001");
        h.put("district", "500103");
        h.put("street", "民族路");
        h.put("rentType", "整租");
        h.put("price", "2000");
        h.put("pledge", "押一付三");
        h.put("bedroom", 2);
        h.put("area", "60");
        // The pair of values picks the label shown: e.g. isCheck 1 with status 2 shows 已上架,
        // isCheck 1 with status 1 shows 已下架, status 3 shows 已出租, isCheck 2 shows 已拒绝, isCheck 0
        // shows 待审核.
        h.put("isCheck", isCheck);
        h.put("status", status);
        // Tests keep the returned object and read it after screen actions to see what the server
        // changed.
        return server.houses().add(h);
    }

    /** The number of houses a list shows (its footer aside). */
    private static int rows(RecyclerView rv) {
        // Counts the adapter's data, which leaves out footer views that getItemCount would
        // include.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The status labels of the rows of the landlord's house list, top down. */
    private static String statuses(RecyclerView rv) throws Exception {
        StringBuilder out = new StringBuilder();
        // Each label is followed by '|', so one pending house gives "待审核|".
        for (int i = 0; i < rows(rv); i++) {
            out.append(text(row(rv, i), R.id.tv_item_home_list_status)).append('|');
        }
        return out.toString();
    }

    /** The landlord's house list (我的房源), opened from Mine, once its rows are in. */
    private LandlordHomeListActivity myHouses(final int rows) throws Exception {
        mine();
        final TextView count = hub.findViewById(R.id.my_fragment_landlord_need);
        // Waiting for the Mine count first means the server's houses are loaded before the list is
        // opened.
        waitFor(() -> count.getText().toString().equals(String.valueOf(rows)));
        click(hub, R.id.landlord_layout);
        final LandlordHomeListActivity list = open(shadowOf(hub).getNextStartedActivity());
        // The list screen loads on its own, so it is waited for until it holds the expected number
        // of houses.
        waitFor(() -> rows(list.findViewById(R.id.landlord_act_home_list_rv)) == rows);
        return list;
    }

    private LandLordMainActivity mine() throws Exception {
        // A fresh main screen on every call; earlier hub references go stale.
        hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        return hub;
    }

    @Test
    public void publishHouseThroughTheWizard() throws Exception {
        galleryPicture();
        LandLordMainActivity hub = mine();
        click(hub, R.id.my_fragment_landlord_add);
        // no house yet: the introduction first
        Activity intro = open(shadowOf(hub).getNextStartedActivity());
        click(intro, R.id.ll_landlord_next);

        final Activity basic = open(shadowOf(intro).getNextStartedActivity());
        // The orientation list in preferences shows the house classes have loaded, which the
        // pickers below rely on.
        waitFor(() -> SpUtil.getLists(basic, "house_class_orientation_type") != null);
        click(basic, R.id.tv_add_search_house_name);
        // Peeked, not taken, so the for-result entry is still there for returnResult to consume.
        final Activity search = open(shadowOf(basic).peekNextStartedActivityForResult().intent);
        type(search, R.id.edit_input_name, "解放碑");
        // Enter in the name field runs the search.
        search.findViewById(R.id.edit_input_name).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        row(search.findViewById(R.id.rv_result), 0).performClick();
        // The picked result's name fills in the house name, later checked as 解放碑.
        returnResult(basic, search);
        type(basic, R.id.edit_add_house_ridgepole, "2栋");
        type(basic, R.id.edit_add_house_number, "1203");
        type(basic, R.id.edit_add_house_area, "68");
        click(basic, R.id.tv_add_house_type);
        // Each picker is confirmed with the option it preselects.
        inDialog(R.id.dialog_house_type_sure);
        click(basic, R.id.tv_add_house_floor);
        inDialog(R.id.dialog_house_floor_sure);
        click(basic, R.id.tv_add_house_fitment);
        inDialog(R.id.dialog_house_fitment_sure);
        click(basic, R.id.tv_add_house_orientation);
        inDialog(R.id.dialog_house_orientation_sure);
        click(basic, R.id.ll_add_house_first_next);

        Activity rent = open(shadowOf(basic).getNextStartedActivity());
        type(rent, R.id.edit_add_house_money, "2600");
        type(rent, R.id.edit_add_house_ya_money, "2600");
        click(rent, R.id.tv_add_house_rent_type);
        inDialog(R.id.dialog_house_rent_sure);
        click(rent, R.id.tv_add_house_pay_type);
        // the pay modes the rent screens know
        assertEquals(Arrays.asList("押一付一", "押一付三", "押一付六", "年付"), offered(R.id.dialog_house_pay_type_wv));
        inDialog(R.id.dialog_house_pay_type_sure);
        click(rent, R.id.tv_add_house_time);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(rent, R.id.ll_add_house_rent_type_next);

        final Activity config = open(shadowOf(rent).getNextStartedActivity());
        final ViewGroup highlights = config.findViewById(R.id.lfv_bright);
        // Both the highlight and configuration lists are filled from the server, so the step waits
        // for both.
        waitFor(() -> highlights.getChildCount() > 0 && ((ViewGroup) config.findViewById(R.id.lfv_configuration)).getChildCount() > 0);
        ((CheckBox) highlights.getChildAt(0).findViewById(R.id.cb_choose)).setChecked(true);
        click(config, R.id.ll_add_house_configuration_next);

        Activity describe = open(shadowOf(config).getNextStartedActivity());
        type(describe, R.id.edit_add_house_describe, "南向，采光好");
        click(describe, R.id.ll_add_house_desc_next);

        Activity photos = open(shadowOf(describe).getNextStartedActivity());
        tapPhoto(photos, 0);
        // Opens the gallery screen from the peeked intent and hands its pick back to the photo
        // step.
        returnResult(photos, open(shadowOf(photos).peekNextStartedActivityForResult().intent));
        click(photos, R.id.ll_add_house_photo_next);
        Activity finish = open(nextStarted(photos));
        // back to 房源照片: only the photo added is uploaded
        photos = photosAgain(finish);
        // With one photo in place, position 1 is the add tile, so this picks a second photo.
        tapPhoto(photos, 1);
        returnResult(photos, open(shadowOf(photos).peekNextStartedActivityForResult().intent));
        click(photos, R.id.ll_add_house_photo_next);
        finish = open(nextStarted(photos));
        // and again: the first removed, nothing to upload, goes on with the photo kept
        photos = photosAgain(finish);
        tapPhoto(photos, 0);
        // Deletes the first picture in the viewer's strip before closing the viewer.
        assertTrue(((ViewGroup) dialogWith(R.id.ll_show_pics).findViewById(R.id.ll_show_pics)).getChildAt(0).findViewById(R.id.iv_del_label).performClick());
        inDialog(R.id.tv_big_pic_finish);
        click(photos, R.id.ll_add_house_photo_next);
        finish = open(nextStarted(photos));
        click(finish, R.id.tv_add_house_look);
        Activity preview = open(shadowOf(finish).getNextStartedActivity());
        // The preview shows the monthly rent typed on the rent step.
        assertEquals("2600元/月", ((TextView) preview.findViewById(R.id.house_detail_text)).getText().toString());
        click(finish, R.id.tv_add_house_apply);
        // Publishing returns to the main screen and confirms with a toast.
        assertEquals(LandLordMainActivity.class.getName(), nextStarted(finish).getComponent().getClassName());
        assertEquals("发布成功，审核通过后自动上架", ShadowToast.getTextOfLatestToast());

        // the newest house
        JSONObject house = server.houses().all().get(0);
        assertEquals(Integer.parseInt(member.get("uuid")), house.getIntValue("landlordId"));
        assertEquals("解放碑", house.getString("houseName"));
        assertEquals("5001", house.getString("city"));
        assertEquals("2600", house.getString("price"));
        assertEquals("南向，采光好", house.getJSONObject("houseDetailDO").getString("introduce"));
        assertEquals(0, house.getIntValue("isCheck"));
        assertEquals("近地铁", house.getJSONArray("tages").getJSONObject(0).getString("value"));
        assertEquals(14, house.getJSONArray("hAccessoriesIds").size());
        // Only attachment id 2 is left: the first photo was removed on the third visit and the
        // second kept.
        assertEquals(Arrays.asList(2), house.getJSONArray("attcheIds"));
        // the photo is kept and served back by its URL
        JSONObject image = server.houses().view(house).getJSONObject("images").getJSONObject("0");
        // The file's address is its mappingUrl followed by its filename.
        byte[] served = read(new URL(image.getString("mappingUrl") + image.getString("filename")).openStream());
        assertTrue(served.length > 0);
        // Publishing clears the saved draft from preferences.
        assertNull(SpUtil.getObject(hub, "save_add_house_detail", AddHouseBean.class));
    }

    @Test
    public void newLandlordPicksTheHouseType() throws Exception {
        // Rule "0" is set both on the server account and in local preferences, so screen and
        // server agree the member has no role yet.
        member.set("rule", "0");
        put(SpUtil.RULE, "0");
        ChooseRoleActivity choose = Robolectric.setupActivity(ChooseRoleActivity.class);
        click(choose, R.id.tv_landlord);
        Activity intro = open(nextStarted(choose));
        click(intro, R.id.ll_landlord_next);
        // Kept so the same first step can be opened twice.
        Intent step = shadowOf(intro).getNextStartedActivity();
        // the server out of reach: the first step's progress ends all the same
        NetHelper.baseUrl = "http://localhost:1/";
        open(step);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Server address restored for the second opening.
        NetHelper.baseUrl = server.url();
        // no landlord screen has loaded the house classes yet: the first step loads them and fills in again
        final Activity basic = open(step);
        waitFor(() -> SpUtil.getLists(basic, "house_class_orientation_type") != null);
        idle();
        click(basic, R.id.tv_add_house_type);
        // The house type wheel offers one to nine bedrooms.
        assertEquals(Arrays.asList("1室", "2室", "3室", "4室", "5室", "6室", "7室", "8室", "9室"), offered(R.id.dialog_house_type_wv1));
    }

    @Test
    public void myHousesShowTheirStatus() throws Exception {
        house("待审核房", 0, 1);
        house("已拒绝房", 2, 1);
        house("已上架房", 1, 2);
        house("已下架房", 1, 1);
        // reviewed: submitted as long ago as the review takes
        house("审核完房", 0, 1).put("updateTimeStamp", System.currentTimeMillis() - HouseService.REVIEW_MILLIS);
        house("已出租房", 1, 3);
        LandlordHomeListActivity list = myHouses(6);
        // the Home tab lists them too
        assertEquals("[整租] 已出租房，2室0厅0卫", text(row(hub.findViewById(R.id.swipe_target), 0), R.id.all_title_bar));
        RecyclerView rv = list.findViewById(R.id.landlord_act_home_list_rv);
        // Rows come newest first, so the last house seeded, 已出租房, is on top.
        assertEquals("已出租|已上架|已下架|已上架|已拒绝|待审核|", statuses(rv));
        // The list's title uses a tab after the rent type and a half-width comma, unlike the Home
        // tab's full-width one.
        assertEquals("【整租】\t审核完房,2室0厅 0卫", text(row(rv, 1), R.id.tv1));
        assertEquals("下架", text(row(rv, 1), R.id.item_home_list_up_or_down));
        // The rented house cannot be changed.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.item_home_list_modify).getVisibility());

        // a newer house moves the rows: each row but the rented one offers 修改 and 删除 again
        house("新发布房", 0, 1);
        // pulled down to refresh
        ((AppRefreshLayout) list.findViewById(R.id.swipeToLoadLayout)).autoRefresh();
        waitFor(() -> rows(rv) == 7);
        idle();
        for (int i = 0; i < 7; i++) {
            View row = row(rv, i);
            // Only a rented row hides 修改 and 删除; every other row shows both.
            int shown = "已出租".equals(text(row, R.id.tv_item_home_list_status)) ? View.GONE : View.VISIBLE;
            assertEquals(shown, row.findViewById(R.id.item_home_list_modify).getVisibility());
            assertEquals(shown, row.findViewById(R.id.item_home_list_del).getVisibility());
        }
    }

    @Test
    public void myHousesCountTheirSecondPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Twelve listed houses, more than the ten the first page returns.
            house("房源" + i, 1, 2);
        }
        mine();
        TextView count = hub.findViewById(R.id.my_fragment_landlord_need);
        // The count first shows 10, the size of the first page.
        waitFor(() -> "10".equals(count.getText().toString()));
        // the Home tab's list pulled up at its end: the second page of 2
        RecyclerView rv = hub.findViewById(R.id.swipe_target);
        pullUp(rv);
        // Pulling up loads the remaining 2 houses, making 12 rows.
        waitFor(() -> rows(rv) == 12);
        settle();
        // The count follows the loaded rows, now 12.
        assertEquals("12", count.getText().toString());
    }

    @Test
    public void editHouseDescription() throws Exception {
        JSONObject h = house("解放碑", 1, 2);
        // An existing description, expected back in the edit screen.
        h.getJSONObject("houseDetailDO").put("introduce", "旧的描述");
        LandlordHomeListActivity list = myHouses(1);
        row(list.findViewById(R.id.landlord_act_home_list_rv), 0).findViewById(R.id.item_home_list_modify).performClick();
        idle();
        // listed: the edit is confirmed first
        inDialog(R.id.btn_confirm);
        final Activity loaded = open(shadowOf(list).getNextStartedActivity());
        // The loaded draft marks its description step done once the house data arrives.
        waitFor(() -> loaded.findViewById(R.id.iv_desc_ok).getVisibility() == View.VISIBLE);
        click(loaded, R.id.fl_add_house_desc);
        Activity describe = open(shadowOf(loaded).getNextStartedActivity());
        assertEquals("旧的描述", text(describe.getWindow().getDecorView(), R.id.edit_add_house_describe));
        type(describe, R.id.edit_add_house_describe, "新刷墙面，南北通透");
        click(describe, R.id.ll_add_house_desc_next);
        // Saving the description goes straight to the finish page, not through the later steps.
        assertEquals(AddHouseFinishActivity.class.getName(), shadowOf(describe).getNextStartedActivity().getComponent().getClassName());
        // left there: 发布房源 on Mine reopens the saved draft
        mine();
        final TextView count = hub.findViewById(R.id.my_fragment_landlord_need);
        waitFor(() -> "1".equals(count.getText().toString()));
        click(hub, R.id.my_fragment_landlord_add);
        Activity finish = open(shadowOf(hub).getNextStartedActivity());
        // The reopened draft still marks the description as done.
        assertEquals(View.VISIBLE, finish.findViewById(R.id.iv_desc_ok).getVisibility());
        click(finish, R.id.tv_add_house_apply);
        assertEquals(LandLordMainActivity.class.getName(), nextStarted(finish).getComponent().getClassName());

        assertEquals("新刷墙面，南北通透", h.getJSONObject("houseDetailDO").getString("introduce"));
        // The edit changed the description and left the name as it was.
        assertEquals("解放碑", h.getString("houseName"));
        // reviewed again, off the shelf meanwhile
        RecyclerView rv = myHouses(1).findViewById(R.id.landlord_act_home_list_rv);
        // An edited house goes back to 待审核.
        assertEquals("待审核|", statuses(rv));
    }

    @Test
    public void unlistAndListAgain() throws Exception {
        JSONObject h = house("解放碑", 1, 2);
        final RecyclerView rv = myHouses(1).findViewById(R.id.landlord_act_home_list_rv);
        row(rv, 0).findViewById(R.id.item_home_list_up_or_down).performClick();
        idle();
        inDialog(R.id.btn_confirm);
        // Unlisting after confirming sets status 1 and turns the button into 上架.
        waitFor(() -> "已下架".equals(text(row(rv, 0), R.id.tv_item_home_list_status)));
        assertEquals(1, h.getIntValue("status"));
        assertEquals("上架", text(row(rv, 0), R.id.item_home_list_up_or_down));
        // Listing again needs no confirm dialog.
        row(rv, 0).findViewById(R.id.item_home_list_up_or_down).performClick();
        waitFor(() -> "已上架".equals(text(row(rv, 0), R.id.tv_item_home_list_status)));
        // Back to status 2, listed.
        assertEquals(2, h.getIntValue("status"));
    }

    @Test
    public void deleteHouse() throws Exception {
        house("观音桥", 1, 2);
        JSONObject h = house("解放碑", 1, 1);
        final RecyclerView rv = myHouses(2).findViewById(R.id.landlord_act_home_list_rv);
        // Newest first: row 0 is 解放碑, the house deleted.
        row(rv, 0).findViewById(R.id.item_home_list_del).performClick();
        idle();
        inDialog(R.id.btn_confirm);
        waitFor(() -> rows(rv) == 1);
        assertEquals("【整租】\t观音桥,2室0厅 0卫", text(row(rv, 0), R.id.tv1));
        // The deleted house is gone from the server, not just from the list.
        assertNull(server.houses().find(h.getIntValue("id")));
    }

    @Test
    public void agentAddsTheOwnersDetails() throws Exception {
        member.set("rule", "3");
        put(SpUtil.RULE, "3");
        JSONObject h = house("解放碑", 0, 1);
        // No owner yet; the house is tied only to the agent who added it.
        h.put("landlordId", 0);
        h.put("addEmployeeId", Integer.parseInt(member.get("uuid")));
        final LandlordHomeListActivity list = myHouses(1);
        final RecyclerView rv = list.findViewById(R.id.landlord_act_home_list_rv);
        row(rv, 0).findViewById(R.id.item_home_list_aut).performClick();
        final Activity owner = open(shadowOf(list).getNextStartedActivity());
        type(owner, R.id.act_supplement_proprietor_name, "张业主");
        type(owner, R.id.act_supplement_proprietor_phone, "13700001111");
        click(owner, R.id.act_supplement_proprietor_commit);
        // The owner screen closes itself once the server accepts the details.
        waitFor(owner::isFinishing);
        assertEquals("提交成功，请联系业主进行房源认证", ShadowToast.getTextOfLatestToast());
        AccountService.Member landlord = server.accounts().find("phone", "13700001111");
        // The owner's phone creates a landlord account (rule "1") that the house now belongs to.
        assertEquals("1", landlord.get("rule"));
        assertEquals(Integer.parseInt(landlord.get("uuid")), h.getIntValue("landlordId"));
        // the list reloads: the house now has its owner, who verifies it
        waitFor(() -> ((LandlordHomeListBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getLandlordId() != 0);
        row(rv, 0).findViewById(R.id.item_home_list_aut).performClick();
        // With an owner set, the same button asks to contact the owner instead of opening the
        // form.
        assertEquals("请联系业主进行房源认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentMustBeVerifiedToPublish() throws Exception {
        member.set("rule", "3");
        put(SpUtil.RULE, "3");
        LandLordMainActivity hub = mine();
        click(hub, R.id.my_fragment_landlord_add);
        // An unverified agent gets the real-name dialog and no screen is started.
        Dialog realName = dialogWith(R.id.dialog_real_name_sure);
        assertNull(shadowOf(hub).getNextStartedActivity());

        // verified (set by the test, as a finished real-name check would)
        put("huoti", "1");
        put("idcard_0", "front");
        put("idcard_1", "back");
        // Dismissed so the next tap is not blocked by the open dialog.
        realName.dismiss();
        click(hub, R.id.my_fragment_landlord_add);
        // Once verified, publishing starts at the introduction screen.
        assertEquals(LandLordIntroduceActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoStepLeftEmptyDoesNotAdvance() throws Exception {
        galleryPicture();
        // A draft with an empty house detail, passed to the photo step directly.
        AddHouseBean draft = new AddHouseBean();
        draft.setHouseDetailDO(new AddHouseBean.HouseDetailDO());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHousePhotoActivity.class)
            .putExtra("source", 0).putExtra("add_detail", draft);
        Activity photos = open(intent);
        tapPhoto(photos, 0);
        returnResult(photos, open(shadowOf(photos).peekNextStartedActivityForResult().intent));
        // the picked photo is removed again in the photo viewer
        tapPhoto(photos, 0);
        ViewGroup strip = dialogWith(R.id.ll_show_pics).findViewById(R.id.ll_show_pics);
        assertTrue(strip.getChildAt(0).findViewById(R.id.iv_del_label).performClick());
        inDialog(R.id.tv_big_pic_finish);
        click(photos, R.id.ll_add_house_photo_next);
        // With no photo left, the step stays put and asks for at least one picture.
        assertEquals("至少添加一张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());
    }
}
