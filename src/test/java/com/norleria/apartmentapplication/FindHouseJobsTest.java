package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.mvp.activity.HousingDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.SearchListActivity;
import com.norleria.apartmentapplication.mvp.home_fragment.AllTheHousesFragment;
import com.norleria.apartmentapplication.mvp.home_fragment.IntelligentRecommendationFragment;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * B1 recommendations, B2 all houses with filters, B3 search, B5 detail, B6 favourites, B7 find by
 * number, B8 map, C9 QR and share, each from where the tenant starts. The stand-in starts with the
 * houses of houses.json: 解放碑 (重庆渝中区, 整租 2室 2800) and 观音桥步行街 (重庆江北区, 合租 1室 900) of
 * 王房东, and 翠苑一区 in 杭州. A tall screen shows every row of the short lists.
 */
@Config(qualifiers = "h1600dp")
public class FindHouseJobsTest extends AppTestBase {
    private AccountService.Member tenant;
    private String token;

    @Before
    public void signIn() {
        tenant = server.accounts().create("13800007777", "abc12345");
        tenant.set("rule", "2");
        token = server.accounts().newSession(tenant);
        put(SpUtil.TOKEN, token);
        put(SpUtil.UUID, tenant.get("uuid"));
        put(SpUtil.PHONE, "13800007777");
        put(SpUtil.RULE, "2");
        put(SpUtil.ADDRESS, "5001");
    }

    private static void put(String key, String value) {
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** A house of 王房东 in 重庆, approved and on the shelf (status 1 puts it off the shelf). */
    private JSONObject house(String name, String district, int rentTypeId, int bedroom, String price, int status) {
        JSONObject h = JSON.parseObject("{\"isCheck\":1,\"province\":\"50\",\"city\":\"5001\",\"street\":\"建新北路\","
            + "\"latitude\":\"29.575\",\"longitude\":\"106.534\",\"type\":1,\"area\":\"50\",\"drawingroom\":1,\"toilet\":1,"
            + "\"decoration\":\"精装\",\"decorationId\":12,\"direction\":\"南\",\"directionId\":20,\"pledge\":\"押一付三\","
            + "\"pledgeId\":3,\"houseDetailDO\":{\"floor\":3,\"allFloor\":6}}");
        h.put("landlordId", Integer.parseInt(server.accounts().find("phone", "13900000001").get("uuid")));
        h.fluentPut("houseName", name).fluentPut("district", district).fluentPut("rentTypeId", rentTypeId)
            .fluentPut("rentType", rentTypeId == 16 ? "整租" : "合租").fluentPut("bedroom", bedroom).fluentPut("price", price)
            .fluentPut("status", status);
        return server.houses().add(h);
    }

    /** The hub's home page fragment of the class. */
    private static <T extends Fragment> T page(LandLordMainActivity hub, Class<T> cls) {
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
            if (holder == null) {
                return null;
            }
            Matcher m = NAME.matcher(((TextView) holder.itemView.findViewById(R.id.main_all_title)).getText().toString());
            out.add(m.find() ? m.group(2) : "");
        }
        return out;
    }

    private static final Pattern NAME = Pattern.compile("^(\\[[^\\]]*\\][·\\s]*)?([^，\\s]+)");

    /** Waits until the list shows the houses (an empty list: its empty state), then checks. */
    private static void rows(final RecyclerView rv, String... houses) throws Exception {
        final List<String> want = Arrays.asList(houses);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !(want.equals(names(rv)) && (!want.isEmpty() || adapter.getEmptyViewCount() > 0))) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(want, names(rv));
    }

    /** The first view under root showing the text. */
    private static View withText(View root, String text) {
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
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton)) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick() || v instanceof android.widget.CompoundButton);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void recommendationsRankHousesByTheDemand() throws Exception {
        house("观音桥小区", "500105", 16, 2, "1000", 2);
        house("观音桥下架", "500105", 17, 1, "800", 1);
        JSONObject demand = JSON.parseObject("{\"opType\":1,\"items\":[{\"itemType\":4,\"value\":\"观音桥\"},"
            + "{\"itemType\":2,\"value\":\"5001\"},{\"itemType\":3,\"value\":\"17\"},{\"itemType\":1,\"value\":\"6\"}]}");
        server.call("Jhouse", "j_add_ask", demand, token);

        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        IntelligentRecommendationFragment list = page(hub, IntelligentRecommendationFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.swipe_target);
        // 合租 under 1千 at 观音桥 meets every wish; the 整租 at 1000 meets estate and budget; 解放碑 none
        rows(rv, "观音桥步行街", "观音桥小区");
        assertEquals("100%", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_matching_text)).getText().toString());
        assertEquals("75%", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_matching_text)).getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        final HousingDetailsActivity detail = open(shadowOf(hub).getNextStartedActivity());
        waitFor(() -> ((TextView) detail.findViewById(R.id.house_details_distance)).getText().toString().contains("观音桥步行街"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.house_details_matching).getVisibility());
        assertEquals("100%", ((TextView) detail.findViewById(R.id.house_details_matching_text)).getText().toString());
    }

    @Test
    public void allHousesNarrowByEachFilter() throws Exception {
        house("观音桥小区", "500105", 16, 2, "1000", 2);
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        tap(hub.findViewById(R.id.xTablayout), "全部房源");
        AllTheHousesFragment list = page(hub, AllTheHousesFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.swipe_target);
        final ViewGroup menu = list.getView().findViewById(R.id.all_the_drop_down_menu);
        rows(rv, "观音桥小区", "观音桥步行街", "解放碑");
        // the classes the hub fetched fill the type window
        tap(menu, "类型");
        waitFor(() -> withText(menu, "整租") != null);
        tap(menu, "整租");
        rows(rv, "观音桥小区", "解放碑");
        tap(menu, "位置");
        waitFor(() -> withText(menu, "江北区") != null);
        tap(menu, "江北区");
        rows(rv, "观音桥小区");
        tap(menu, "整租");
        tap(menu, "不限");
        rows(rv, "观音桥小区", "观音桥步行街");

        // an estate picked in the estate search
        tap(menu, "江北区");
        tap(menu, "搜索小区");
        final Activity estates = open(shadowOf(hub).getNextStartedActivity());
        ((EditText) estates.findViewById(R.id.et_search)).setText("观音");
        final RecyclerView found = estates.findViewById(R.id.rv);
        waitFor(() -> found.findViewHolderForAdapterPosition(1) != null);
        tap(found, "观音桥步行街");
        assertTrue(estates.isFinishing());
        rows(rv, "观音桥步行街");

        tap(menu, "租金");
        tap(menu, "1000元以下");
        rows(rv, "观音桥步行街");
        // a filter that matches nothing: the empty state
        tap(menu, "筛选");
        tap(menu, "二室");
        tap(menu, "确定");
        rows(rv);
        assertTrue(withText(rv, "暂无房源").isShown());
    }

    @Test
    public void searchByKeywordKeepsHistoryUntilCleared() throws Exception {
        house("观音桥小区", "500105", 16, 2, "1000", 2);
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.search_list_activity);
        SearchListActivity search = open(shadowOf(hub).getNextStartedActivity());
        assertEquals(View.VISIBLE, search.findViewById(R.id.null_history).getVisibility());
        EditText input = search.findViewById(R.id.title_input_et);
        input.setText("观音桥");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result).getVisibility());
        rows(search.findViewById(R.id.swipe_target), "观音桥小区", "观音桥步行街");

        search.finish();
        click(hub, R.id.search_list_activity);
        search = open(shadowOf(hub).getNextStartedActivity());
        RecyclerView history = search.findViewById(R.id.search_recycler);
        assertEquals(View.VISIBLE, history.getVisibility());
        tap(history, "观音桥");
        rows(search.findViewById(R.id.swipe_target), "观音桥小区", "观音桥步行街");
        click(search, R.id.empty);
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.null_history).getVisibility());
        search.finish();
        click(hub, R.id.search_list_activity);
        search = open(shadowOf(hub).getNextStartedActivity());
        assertEquals(View.VISIBLE, search.findViewById(R.id.null_history).getVisibility());
    }
}
