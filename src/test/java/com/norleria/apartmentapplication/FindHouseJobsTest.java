/*
 * Robolectric tests for finding a house as a signed-in tenant: recommendations, the all-houses
 * list with its drop-down filters, keyword search with history, the detail screen, favourites,
 * opening a house by number, the map, QR and the share poster. Tests add houses through house(...)
 * and can call server handlers directly with the stored token. They open the hub or a screen and
 * act through tap, tapRow and click, then check rows or text once the asynchronous answers land.
 * rows and answered wait on the list's SmartRefreshLayout, because a filter or search started
 * during a refresh starts none. page reaches the home pages nested inside the hub's fragments.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.mvp.activity.AddHouseFinishActivity;
import com.norleria.apartmentapplication.mvp.activity.FavHouseListActivity;
import com.norleria.apartmentapplication.mvp.activity.HomeQrActivity;
import com.norleria.apartmentapplication.mvp.activity.HousingDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.MatchHouseActivity;
import com.norleria.apartmentapplication.mvp.activity.MessageChatRoomActivity;
import com.norleria.apartmentapplication.mvp.activity.SearchListActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantLookHomeMsgActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantLookHomeMsgDetailActivity;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.home_fragment.AllTheHousesFragment;
import com.norleria.apartmentapplication.mvp.home_fragment.IntelligentRecommendationFragment;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Recommendations, all houses with filters, search, detail, favourites, find by number, map, QR
 * and share, each from where the tenant starts. The stand-in starts with the
 * houses of houses.json: 解放碑 (重庆渝中区, 整租 2室 2800) and 观音桥步行街 (重庆江北区, 合租 1室 900) of
 * 王房东, and 翠苑一区 in 杭州. A tall screen shows every row of the short lists.
 */
@Config(qualifiers = "h1600dp")
public class FindHouseJobsTest extends AppTestBase {
    /**
     * Read after sign-in so direct server calls act as the same member the app uses.
     */
    private String token;

    @Before
    public void signIn() {
        signedIn("13800007777", "2");
        token = SpUtil.getString(RuntimeEnvironment.getApplication(), SpUtil.TOKEN);
    }


    /** A house of 王房东 in 重庆, approved and on the shelf (status 1 puts it off the shelf). */
    private JSONObject house(String name, String district, int rentTypeId, int bedroom, String price, int status) {
        // Fields common to every added house, including 重庆 codes and coordinates; the name,
        // district, rent type, rooms, price and status vary per call.
        JSONObject h = JSON.parseObject("{\"isCheck\":1,\"province\":\"50\",\"city\":\"5001\",\"street\":\"建新北路\","
            + "\"latitude\":\"29.575\",\"longitude\":\"106.534\",\"type\":1,\"area\":\"50\",\"drawingroom\":1,\"toilet\":1,"
            + "\"decoration\":\"精装\",\"decorationId\":12,\"direction\":\"南\",\"directionId\":20,\"pledge\":\"押一付三\","
            + "\"pledgeId\":3,\"houseDetailDO\":{\"floor\":3,\"allFloor\":6}}");
        // The landlord account's uuid is sent as a number, so it must parse as an int.
        h.put("landlordId", Integer.parseInt(server.accounts().find("phone", "13900000001").get("uuid")));
        // rentType text follows the id: 16 gives 整租 and any other id gives 合租, for example 17
        // gives 合租.
        h.fluentPut("houseName", name).fluentPut("district", district).fluentPut("rentTypeId", rentTypeId)
            .fluentPut("rentType", rentTypeId == 16 ? "整租" : "合租").fluentPut("bedroom", bedroom).fluentPut("price", price)
            .fluentPut("status", status);
        return server.houses().add(h);
    }

    /** The hub's home page fragment of the class. */
    private static <T extends Fragment> T page(LandLordMainActivity hub, Class<T> cls) {
        // Searches only one level down, the child fragments of each fragment of the hub, and
        // returns the first instance of the class.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child)) {
                    return cls.cast(child);
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The house names a list's rows show (null while a row is not laid out yet). */
    private static List<String> names(RecyclerView rv) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // A row not yet bound makes the whole result null, so callers keep polling instead of
            // comparing a partial list.
            if (holder == null) {
                return null;
            }
            Matcher m = NAME.matcher(((TextView) holder.itemView.findViewById(R.id.main_all_title)).getText().toString());
            // Group 2 is the name; a title the pattern does not match adds "" so positions stay
            // aligned with the data.
            out.add(m.find() ? m.group(2) : "");
        }
        return out;
    }

    /**
     * An optional leading "[...]" part followed by "·" or spaces is skipped, and group 2 takes the
     * text up to the first full-width comma or whitespace. Example: "[整租]·解放碑，2室" gives 解放碑.
     */
    private static final Pattern NAME = Pattern.compile("^(\\[[^\\]]*\\][·\\s]*)?([^，\\s]+)");

    /**
     * Waits until the list's refresh is answered and it shows the houses (an empty list: its empty
     * state), then checks. A filter tapped during a refresh would start none.
     */
    private static void rows(final RecyclerView rv, String... houses) throws Exception {
        final List<String> want = Arrays.asList(houses);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        final ViewParent parent = rv.getParent();
        // Waits at most 10 s; on timeout the final assertEquals reports the difference.
        long end = System.currentTimeMillis() + 10000;
        // The loop stops only when the names match and the list is not refreshing. For an empty
        // want, the adapter must also show its empty view, because an empty adapter gives []
        // before the answer arrives too.
        while (System.currentTimeMillis() < end && !(want.equals(names(rv)) && (!want.isEmpty() || adapter.getEmptyViewCount() > 0)
            && !(parent instanceof SmartRefreshLayout && ((SmartRefreshLayout) parent).isRefreshing()))) {
            // Runs the main-thread work, then sleeps so answers coming from other threads can
            // arrive.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(want, names(rv));
    }

    /** The first view under root showing the text. */
    private static View withText(View root, String text) {
        // Depth-first, parent before children, exact text match; null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view that takes the tap. */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        assertTrue("no " + text, v != null);
        // Climbs from the text view to the first ancestor with a click listener, or to a
        // CompoundButton, which handles clicks without a listener.
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton)) {
            v = (View) v.getParent();
        }
        // A CompoundButton's performClick may return false, so that case is accepted.
        assertTrue(v.performClick() || v instanceof android.widget.CompoundButton);
        // Lets the work the click posted run before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void recommendationsRankHousesByTheDemand() throws Exception {
        house("观音桥小区", "500105", 16, 2, "1000", 2);
        // Status 1 takes this house off the shelf, so it is not among the recommendations.
        house("观音桥下架", "500105", 17, 1, "800", 1);
        JSONObject demand = JSON.parseObject("{\"opType\":1,\"items\":[{\"itemType\":4,\"value\":\"观音桥\"},"
            + "{\"itemType\":2,\"value\":\"5001\"},{\"itemType\":3,\"value\":\"17\"},{\"itemType\":1,\"value\":\"6\"}]}");
        server.call("Jhouse", "j_add_ask", demand, token);

        ActivityController<LandLordMainActivity> shown = Robolectric.buildActivity(LandLordMainActivity.class).setup();
        LandLordMainActivity hub = shown.get();
        IntelligentRecommendationFragment list = page(hub, IntelligentRecommendationFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.swipe_target);
        // 合租 under 1千 at 观音桥 meets every wish; the 整租 at 1000 meets estate and budget; 解放碑 none
        rows(rv, "观音桥步行街", "观音桥小区");
        // Scores are read from the first two bound rows, in the order rows checked.
        assertEquals("100%", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_matching_text)).getText().toString());
        assertEquals("75%", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_matching_text)).getText().toString());

        final HousingDetailsActivity detail = open(tapRow(hub, rv, 0));
        // Waits for the detail answer of the tapped house before checking its match score.
        waitFor(() -> text(detail, R.id.house_details_distance).contains("观音桥步行街"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.house_details_matching).getVisibility());
        assertEquals("100%", text(detail, R.id.house_details_matching_text));

        // nine more at 观音桥 (the estate alone); Back on the list: 10 show, a pull-up adds the 11th
        for (int i = 1; i < 10; i++) {
            house("观音桥" + i + "号", "500105", 16, 3, "2000", 2);
        }
        // A pause and resume, as when the user comes back, refreshes the list with the nine new
        // houses.
        shown.pause().resume();
        // The pull-up must wait for that refresh to finish, or it would start nothing.
        answered(rv);
        pullUp(rv);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 10);
        settle();
        List<String> all = new ArrayList<String>();
        for (Object h : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            all.add(((SearchHouseBean) h).getHouseName());
        }
        // 11 = the two 观音桥 houses plus the nine new ones; the off-shelf house and 解放碑 stay out.
        assertEquals(11, all.size());
        // As many distinct names as rows, so the second page repeats no house from the first.
        assertEquals(11, new HashSet<String>(all).size());
        // the rows scrolled into view show no tag of the rows they showed before: the new houses have none
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.main_all_title);
            if (title != null && title.getText().toString().matches(".*观音桥\\d号.*")) {
                // A recycled row of a new house has exactly one child in its tag strip, not the
                // tags its earlier house showed.
                assertEquals(title.getText().toString(), 1, ((ViewGroup) row.findViewById(R.id.ll_item_tags)).getChildCount());
            }
        }
    }

    @Test
    public void allHousesNarrowByEachFilter() throws Exception {
        house("观音桥小区", "500105", 16, 2, "1000", 2);
        ActivityController<LandLordMainActivity> shown = Robolectric.buildActivity(LandLordMainActivity.class).setup();
        LandLordMainActivity hub = shown.get();
        tap(hub.findViewById(R.id.xTablayout), "全部房源");
        AllTheHousesFragment list = page(hub, AllTheHousesFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.swipe_target);
        final ViewGroup menu = list.getView().findViewById(R.id.all_the_drop_down_menu);
        // Only the houses of the starting city are listed; 翠苑一区 appears after the city changes.
        rows(rv, "观音桥小区", "观音桥步行街", "解放碑");
        // the classes the hub fetched fill the type window
        tap(menu, "类型");
        // The type options arrive with the hub's fetched classes, so the test waits for them
        // before tapping.
        waitFor(() -> withText(menu, "整租") != null);
        tap(menu, "整租");
        rows(rv, "观音桥小区", "解放碑");
        tap(menu, "位置");
        waitFor(() -> withText(menu, "江北区") != null);
        tap(menu, "江北区");
        rows(rv, "观音桥小区");
        // The type tab now reads 整租; tapping it reopens that menu so 不限 can clear the type.
        tap(menu, "整租");
        tap(menu, "不限");
        rows(rv, "观音桥小区", "观音桥步行街");

        // an estate picked in the estate search (the hub paused under it): the list stays narrowed on return
        tap(menu, "江北区");
        tap(menu, "搜索小区");
        // The hub is paused while the estate search is in front, as it is in the app.
        shown.pause();
        final Activity estates = open(shadowOf(hub).getNextStartedActivity());
        ((EditText) estates.findViewById(R.id.et_search)).setText("观音");
        final RecyclerView found = estates.findViewById(R.id.rv);
        // Waits until at least two matches for 观音 are bound.
        waitFor(() -> found.findViewHolderForAdapterPosition(1) != null);
        tap(found, "观音桥步行街");
        assertTrue(estates.isFinishing());
        // The list is already narrowed while the hub is paused; the check after resume shows that
        // resuming does not reset it.
        rows(rv, "观音桥步行街");
        shown.resume();
        rows(rv, "观音桥步行街");

        tap(menu, "租金");
        tap(menu, "1000元以下");
        // 900 is under 1000, so the 合租 house stays.
        rows(rv, "观音桥步行街");
        // a house opened and Back: the list and the tabs keep the filters
        tapRow(hub, rv, 0);
        // Opening a house and coming back is played as a pause and resume of the hub.
        shown.pause().resume();
        rows(rv, "观音桥步行街");
        // The first child of the menu is the tab strip, whose labels show the picked estate and
        // rent.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        assertTrue(withText(tabs, "观音桥步行街") != null && withText(tabs, "1000元以下") != null);
        // a filter that matches nothing: the empty state
        tap(menu, "筛选");
        tap(menu, "二室");
        tap(menu, "确定");
        // No names given: the wait requires the empty view, which is then checked to be shown.
        rows(rv);
        assertTrue(withText(rv, "暂无房源").isShown());

        // another city picked: the menu is built anew, with that city's districts
        click(hub, R.id.select_the_city);
        shown.pause();
        // The city picker is opened from the hub's started intent, and its 杭州 entry is clicked.
        click(open(shadowOf(hub).getNextStartedActivity()), R.id.hangzhou_address);
        shown.resume();
        rows(rv, "翠苑一区");
        tap(menu, "位置");
        // The location menu is rebuilt, so the new city's district appears in it.
        waitFor(() -> withText(menu, "西湖区") != null);
    }

    /** Waits until the list's refresh is answered: a search started during one starts none. */
    private static void answered(RecyclerView rv) throws Exception {
        // Assumes the list sits directly inside a SmartRefreshLayout.
        final SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void searchByKeywordKeepsHistoryUntilCleared() throws Exception {
        house("观音桥小区", "500105", 16, 2, "1000", 2);
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.search_list_activity);
        SearchListActivity search = open(shadowOf(hub).getNextStartedActivity());
        // Before any search has been made, the empty-history view shows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.null_history).getVisibility());
        // The search screen's first refresh has to finish, or the keyword search would start
        // nothing.
        answered(search.findViewById(R.id.swipe_target));
        EditText input = search.findViewById(R.id.title_input_et);
        input.setText("观音桥");
        // A key-down of Enter starts the search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result).getVisibility());
        rows(search.findViewById(R.id.swipe_target), "观音桥小区", "观音桥步行街");

        search.finish();
        click(hub, R.id.search_list_activity);
        // A new search screen shows the keyword kept from before.
        search = open(shadowOf(hub).getNextStartedActivity());
        RecyclerView history = search.findViewById(R.id.search_recycler);
        assertEquals(View.VISIBLE, history.getVisibility());
        answered(search.findViewById(R.id.swipe_target));
        // Tapping a history entry runs that search again.
        tap(history, "观音桥");
        rows(search.findViewById(R.id.swipe_target), "观音桥小区", "观音桥步行街");
        // Clearing hides the history list, and after the screen is opened again it is still empty,
        // so the clearing is stored.
        click(search, R.id.empty);
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.null_history).getVisibility());
        search.finish();
        click(hub, R.id.search_list_activity);
        search = open(shadowOf(hub).getNextStartedActivity());
        assertEquals(View.VISIBLE, search.findViewById(R.id.null_history).getVisibility());
    }

    /** Uploads a picture as a landlord's app does; the attachment id. */
    private int photo(AccountService.Member owner) throws Exception {
        // The path is relative, so the tests must run with the app module as the working
        // directory.
        byte[] png = Files.readAllBytes(new File("src/main/res/mipmap/my_hoder.png").toPath());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "room.png", RequestBody.create(MediaType.parse("image/png"), png)).build();
        // The upload is sent the same way a landlord's app sends it: a multipart "file" part with
        // the owner's session token in the "token" header.
        Request request = new Request.Builder().url(server.url() + "Landlord/Ver2/upload")
            .header("token", server.accounts().newSession(owner)).post(body).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        // Takes the id of the first entry in the answer's data array.
        return JSON.parseObject(answer).getJSONArray("data").getJSONObject(0).getIntValue("id");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail a tap on the house's row of 全部房源 opens, once its answer is shown. */
    private HousingDetailsActivity detailFromAllHouses(String name) throws Exception {
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        tap(hub.findViewById(R.id.xTablayout), "全部房源");
        RecyclerView rv = page(hub, AllTheHousesFragment.class).getView().findViewById(R.id.swipe_target);
        // The name must be among bound rows; its index chooses the row to tap.
        waitFor(() -> names(rv) != null && names(rv).contains(name));
        final HousingDetailsActivity detail = open(tapRow(hub, rv, names(rv).indexOf(name)));
        waitFor(() -> text(detail, R.id.house_details_distance).contains(name));
        return detail;
    }

    /**
     * Taps a row until the list's guard against double taps (half a second since the last tap it
     * took, in any list) lets it through, and returns the screen it starts.
     */
    private static Intent tapRow(final Activity host, final RecyclerView rv, final int position) throws Exception {
        // A one-element array lets the lambda pass out the started intent.
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            // Every poll clicks again and checks whether a screen started. Taps refused by the
            // guard start nothing, so polling goes on until one gets through.
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
            next[0] = shadowOf(host).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }


    @Test
    public void houseDetailShowsTheHouseAndTakesFavouriteCallMessageAndRent() throws Exception {
        AccountService.Member owner = server.accounts().find("phone", "13900000001");
        JSONObject h = house("观音桥小区", "500105", 16, 2, "1000", 2);
        // The uploaded picture becomes the house's only photo, used for the banner below.
        h.put("attcheIds", JSON.parseArray("[" + photo(owner) + "]"));
        h.put("tages", JSON.parseArray("[{\"id\":1,\"value\":\"近地铁\"}]"));
        // These ids appear as positions 0 and 4 in the list checked below (position = id − 1).
        h.put("hAccessoriesIds", JSON.parseArray("[1, 5]"));
        String id = h.getString("id");
        // another member looked at it before
        AccountService.Member other = server.accounts().create("13800008888", null);
        // This visit has no token; it counts toward the view total checked later.
        server.call("Jhouse", "j_house_detail", new JSONObject().fluentPut("houseId", id).fluentPut("memberId", other.get("uuid")), "");

        final HousingDetailsActivity detail = detailFromAllHouses("观音桥小区");
        assertEquals("1000元/月", text(detail, R.id.house_detail_text));
        assertEquals("2室1厅1卫 50㎡", text(detail, R.id.house_details_size));
        assertEquals("王房东", text(detail, R.id.house_details_landlady_name));
        assertTrue(withText(detail.findViewById(R.id.ll_detail_tags), "近地铁") != null);
        // the appliances it has (床, 空调) stand out, the others are faded
        RecyclerView appliances = detail.findViewById(R.id.rv_peizhi);
        for (int i = 0; i < 14; i++) {
            // 14 appliance rows: alpha 1 at positions 0 and 4, 0.3 at all others, compared with no
            // tolerance.
            assertEquals(i == 0 || i == 4 ? 1f : 0.3f, appliances.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_tag).getAlpha(), 0);
        }
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tenant).getVisibility());
        // the viewers: this view counted, the other viewer's avatar shown
        waitFor(() -> "2次浏览".equals(text(detail, R.id.house_details_click)));
        RecyclerView heads = detail.findViewById(R.id.house_details_head_list);
        waitFor(() -> heads.getAdapter().getItemCount() == 1);
        // the photos open zoomed
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("zoomDialog0") != null);

        click(detail, R.id.house_details_collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject mine = new JSONObject().fluentPut("currentPage", 1);
        // The favourites list is read from the server, page 1, and must hold exactly this house.
        assertEquals(1, ((JSONObject) server.call("Jhouse", "j_house_favlist", mine, token).data).getJSONObject("list").size());
        click(detail, R.id.house_details_collect);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((JSONObject) server.call("Jhouse", "j_house_favlist", mine, token).data).getJSONObject("list").size());

        click(detail, R.id.house_details_call_landlord);
        // Calling starts a dial intent with a tel: URI of the owner's number.
        assertEquals("tel:13900000001", nextStarted(detail).getDataString());
        click(detail, R.id.house_details_message_landlord);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(MessageChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is "u" followed by the owner's uuid.
        assertEquals("u" + owner.get("uuid"), chat.getExtras().getString("targetId"));

        // renting asks for the real-name check first
        click(detail, R.id.house_details_monthly);
        assertTrue(dialogWith(R.id.dialog_real_name_sure).findViewById(R.id.dialog_real_name_sure).isShown());
        // Without the real-name data stored, the rent screen is not started.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        // Stored values under these keys pass the check, so the second tap starts the rent screen.
        put("huoti", "1");
        put("idcard_0", "front.jpg");
        put("idcard_1", "back.jpg");
        click(detail, R.id.house_details_monthly);
        Intent rent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TenantLookHomeMsgDetailActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("online", rent.getExtras().getString("source"));
    }

    @Test
    public void ownerOpensOwnHouseWithTheOwnersButtons() throws Exception {
        AccountService.Member owner = server.accounts().find("phone", "13900000001");
        // The session is switched to the owner with rule "1", which opens the detail on the
        // owner's side.
        put(SpUtil.TOKEN, server.accounts().newSession(owner));
        put(SpUtil.UUID, owner.get("uuid"));
        put(SpUtil.PHONE, "13900000001");
        put(SpUtil.RULE, "1");
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        Fragment side = page(hub, com.norleria.apartmentapplication.mvp.home_fragment.LandlordSideFragment.class);
        RecyclerView rv = side.getView().findViewById(R.id.swipe_target);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // Row 1 of the landlord list is house 1, as the id check below shows.
        final HousingDetailsActivity detail = open(tapRow(hub, rv, 1));
        waitFor(() -> detail.findViewById(R.id.landlord).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tenant).getVisibility());
        // While the house is on the shelf, the state button offers 下架.
        assertEquals("下架", text(detail, R.id.house_detail_state_text));

        click(detail, R.id.tv_fb_auth);
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getExtras().getString("id"));
        click(detail, R.id.rl_house_detail_recommend);
        assertEquals(MatchHouseActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.house_details_collect_edit);
        // Editing goes through a confirm window first.
        confirm(detail);
        assertEquals(AddHouseFinishActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.house_details_down);
        confirm(detail);
        waitFor(() -> "上架".equals(text(detail, R.id.house_detail_state_text)));
        // Status 1 is off the shelf on the server, and the button now offers 上架.
        assertEquals(1, server.houses().find(1).getIntValue("status"));

        // QR and share, the owner's side: the house's QR code, saved to storage
        click(detail, R.id.house_details_more);
        HomeQrActivity qr = open(shadowOf(detail).getNextStartedActivity());
        assertEquals("1", text(qr, R.id.act_home_qr_number));
        click(qr, R.id.act_home_qr_save_img);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved QR image is stored under a "rentalapp" entry of external storage.
        assertTrue(Arrays.toString(Environment.getExternalStorageDirectory().list()).contains("rentalapp"));
    }

    /** Confirms the latest confirm window (a DialogFragment with btn_confirm). */
    private static void confirm(HousingDetailsActivity activity) {
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // Takes the most recently added fragment as the confirm window; performClick is true only
        // when the button has a listener.
        assertTrue(shown.get(shown.size() - 1).getView().findViewById(R.id.btn_confirm).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesListFromMineOpensTheDetail() throws Exception {
        for (int id : new int[] {1, 2}) {
            // Favourites are added through the server in order 1 then 2, so the newer one, 2, is
            // listed first.
            server.call("Jhouse", "j_house_addfav", new JSONObject().fluentPut("houseId", id), token);
        }
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        click(hub, R.id.collect_lint);
        ActivityController<FavHouseListActivity> controller =
            Robolectric.buildActivity(FavHouseListActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        FavHouseListActivity favourites = controller.get();
        RecyclerView rv = favourites.findViewById(R.id.rv);
        rows(rv, "观音桥步行街", "解放碑");
        // a favourite taken off the shelf leaves the list when the user comes back to it
        server.houses().find(1).put("status", 1);
        // The list is reloaded on resume, so the off-shelf favourite drops out.
        controller.pause().resume();
        rows(rv, "观音桥步行街");
        // a newer favourite without tags heads the list: its row shows no tag of the row before
        int bare = house("观音桥小区", "500105", 16, 2, "1000", 2).getIntValue("id");
        server.call("Jhouse", "j_house_addfav", new JSONObject().fluentPut("houseId", bare), token);
        controller.pause().resume();
        rows(rv, "观音桥小区", "观音桥步行街");
        // The new house has no tags, yet its row shows one child in the tag strip, not the tags of
        // the row it replaced.
        assertEquals(1, ((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_tags)).getChildCount());
        final HousingDetailsActivity detail = open(tapRow(favourites, rv, 1));
        waitFor(() -> text(detail, R.id.house_details_distance).contains("观音桥步行街"));
        ImageView star = detail.findViewById(R.id.house_details_collect_image);
        // A filled star, drawn from the collect_yes resource, marks the house as a favourite.
        assertEquals(R.mipmap.collect_yes, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void findHouseByNumber() throws Exception {
        Activity find = open(new Intent(RuntimeEnvironment.getApplication(), TenantLookHomeMsgActivity.class));
        // the scanner (a camera device) finds nothing: the screen stays
        click(find, R.id.tenant_act_look_home_scan);
        // The scan starts for a result; its intent is needed to hand a cancelled result back.
        ShadowActivity.IntentForResult scan = shadowOf(find).getNextStartedActivityForResult();
        // Clears the remaining started intent so the check after the cancel sees only what the
        // result itself starts.
        shadowOf(find).getNextStartedActivity();
        // RESULT_CANCELED with no data stands for a scan that found nothing.
        shadowOf(find).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(find).getNextStartedActivity());

        ((EditText) find.findViewById(R.id.tenant_act_look_home_msg_et)).setText("2");
        click(find, R.id.tenant_act_look_home_msg_bt);
        final HousingDetailsActivity detail = open(shadowOf(find).getNextStartedActivity());
        waitFor(() -> text(detail, R.id.house_details_distance).contains("观音桥步行街"));
        // The detail shows the number that was typed.
        assertEquals("房源编号：2", text(detail, R.id.house_details_report));

        // a number the server doesn't know: the page stays empty, without its buttons
        ((EditText) find.findViewById(R.id.tenant_act_look_home_msg_et)).setText("999");
        click(find, R.id.tenant_act_look_home_msg_bt);
        final HousingDetailsActivity unknown = open(shadowOf(find).getNextStartedActivity());
        // Waits until the loading dialog closes, which means the failed lookup has been answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(unknown, R.id.house_details_distance));
        assertEquals(View.GONE, unknown.findViewById(R.id.tenant).getVisibility());
        // With no house found, neither the tenant panel nor the landlord panel is shown.
        assertEquals(View.GONE, unknown.findViewById(R.id.landlord).getVisibility());
    }

    @Test
    public void mapOpensAtTheHousesPosition() throws Exception {
        HousingDetailsActivity detail = detailFromAllHouses("观音桥步行街");
        click(detail, R.id.house_details_current_position);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The extras "dimensionality" and "precision" hold the seeded latitude and longitude of
        // house 2, checked to 1e-9.
        assertEquals(29.57518, intent.getDoubleExtra("dimensionality", 0), 1e-9);
        assertEquals(106.53406, intent.getDoubleExtra("precision", 0), 1e-9);
        Activity map = open(intent);
        // The map screen opened from that intent titles itself with the house name.
        assertEquals("观音桥步行街", text(map, R.id.act_anyoufang_title));
    }

    @Test
    public void sharePosterHandsOnToWeChat() throws Exception {
        // the device's storage is there (the poster is saved to it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HousingDetailsActivity detail = detailFromAllHouses("观音桥步行街");
        click(detail, R.id.house_details_more);
        Dialog poster = dialogWith(R.id.tv_qrcode_house_and_no);
        // The poster text ends with the house number and shows its price.
        assertTrue(((TextView) poster.findViewById(R.id.tv_qrcode_house_and_no)).getText().toString().endsWith("房源编号:2"));
        assertEquals("￥ 900", ((TextView) poster.findViewById(R.id.tv_qrcode_house_price)).getText().toString());
        poster.findViewById(R.id.tv_save_pic).performClick();
        // Saving to the mounted storage reports success.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // WeChat is not on the device: the share goes nowhere and the poster closes
        poster.findViewById(R.id.tv_send_friend).performClick();
        assertTrue(!poster.isShowing());
        // With the messaging app absent, no screen is started and the poster is no longer shown.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
