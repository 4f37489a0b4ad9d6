/*
 * Robolectric tests that drive a tenant's rental-demand screens against the local server reached
 * through `server`, and one landlord view of the tenants who match or viewed a house. Each test
 * signs in as a tenant first, then clicks through the screens. The next screen is opened from the
 * intent the shadow recorded. Results are handed back with receiveResult, and the test polls with
 * waitFor until server answers reach the views. Checks read either view text or the server's
 * stored demands. postDemand seeds a known demand by calling the j_add_ask handler directly, so
 * the edit, close and match tests skip the form.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norleria.apartmentapplication.mvp.activity.AddRentalDemandActivity;
import com.norleria.apartmentapplication.mvp.activity.DemandManagementActivity;
import com.norleria.apartmentapplication.mvp.activity.HousingDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.MatchDemandDetailActivity;
import com.norleria.apartmentapplication.mvp.activity.MatchHouseActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.PreviewOfRentalDemandActivity;
import com.norleria.apartmentapplication.mvp.activity.SearchAddHouseActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;
import com.norleria.server.DemandService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** A tenant posts, views, edits, closes and reopens the rental demand; a landlord sees the tenants it matches. */
public class DemandJobsTest extends AppTestBase {
    /**
     * Filled again before every test; its "uuid" is the key for looking up the tenant's demand on
     * the server and for the chat target in the landlord test.
     */
    private AccountService.Member tenant;

    @Before
    public void signIn() {
        // Keeps the member signedIn returns so later checks can find this member's demand by uuid.
        tenant = signedIn("13800005555", "2");
    }


    /** Ticks the choice with the label in a group of item_choose_label views. */
    private static void tick(Activity activity, int group, String label) {
        // Every child of the group must hold a cb_choose CheckBox; the label must match the box
        // text exactly.
        ViewGroup views = activity.findViewById(group);
        for (int i = 0; i < views.getChildCount(); i++) {
            CheckBox box = views.getChildAt(i).findViewById(R.id.cb_choose);
            if (box.getText().toString().equals(label)) {
                // performClick toggles, so a second tick on the same label unticks it; only the
                // first matching child is clicked.
                box.performClick();
                return;
            }
        }
        // Reached only when no child carries the label, so a misspelt or missing choice fails the
        // test instead of being skipped silently.
        throw new AssertionError("no choice " + label);
    }

    /** The estate picked through SearchAddHouseActivity (the POI search stand-in). */
    private static void pickEstate(AddRentalDemandActivity form, String keyword) throws Exception {
        click(form, R.id.tv_choose_xiaoqu);
        // The form starts the search for a result, so the request is taken from the for-result
        // queue; its intent is reused below so the result matches the request.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        final SearchAddHouseActivity search = open(started.intent);
        EditText input = search.findViewById(R.id.edit_input_name);
        input.setText(keyword);
        // the soft keyboard's action key: an editor action without a key event
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        final RecyclerView rows = search.findViewById(R.id.rv_result);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: the adapter count can rise before layout binds a
                // holder, and the click below needs a bound row.
                return rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null;
            }
        });
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a row finishes the search screen; checking this first makes sure the result
        // code and intent read below have been set.
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities built one by one, so the search's
        // result code and intent are fed to the form's onActivityResult by hand.
        shadowOf(form).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private void waitForFinish(final Activity activity) throws Exception {
        // The form finishes only after the server answers the save, so the test polls instead of
        // checking once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * The hub's Mine page once it shows the demand's state (null: no demand). The hub fetches the
     * demand on resume and the Mine page takes it once laid out; here the loopback answer can come
     * first, so the hub is resumed again once its pages exist, as when the user comes back to it.
     */
    private LandLordMainActivity mine(final String need) throws Exception {
        // setup() runs create, start and resume, so the hub's fetch on resume has already been
        // sent here.
        ActivityController<LandLordMainActivity> controller = Robolectric.buildActivity(LandLordMainActivity.class).setup();
        final LandLordMainActivity hub = controller.get();
        click(hub, R.id.act_main_landlord_mine_rb);
        // Runs 100 ms of main-looper work so the tab switch and the posted layout of the Mine page
        // complete.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // With null the hub is returned without waiting, for tests that expect no demand to show.
        if (need != null) {
            // The second resume repeats the fetch now that the Mine page exists, so the state text
            // is filled even when the first answer came before the page was laid out.
            controller.pause().resume();
            waitFor(() -> need.equals(text(hub, R.id.my_fragment_need)));
        }
        return hub;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tenantPostsDemandFromMine() throws Exception {
        LandLordMainActivity hub = mine(null);
        click(hub, R.id.my_fragment_add);
        final AddRentalDemandActivity form = open(shadowOf(hub).getNextStartedActivity());
        // The highlight steps below index into fetched labels (up to seven of them), so the test
        // waits until more than one child is in the group.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) form.findViewById(R.id.lfv_label)).getChildCount() > 1;
            }
        });
        pickEstate(form, "解放碑");
        tick(form, R.id.lfv_type, "二室");
        tick(form, R.id.lfv_money, "1千-3千");
        ViewGroup labels = form.findViewById(R.id.lfv_label);
        // Taken before the custom label is added and removed, so it can be compared at the end
        // with the first tag the server stored.
        CheckBox firstTag = labels.getChildAt(0).findViewById(R.id.cb_choose);
        // a highlight of one's own is added (before +自定义, ticked), then unticked and deleted
        tick(form, R.id.lfv_label, "+自定义");
        // The dialog opened by +自定义 is found by its input field.
        android.app.Dialog own = dialogWith(R.id.edit_input_label);
        ((EditText) own.findViewById(R.id.edit_input_label)).setText("朝南");
        own.findViewById(R.id.btn_confirm).performClick();
        tick(form, R.id.lfv_label, "朝南");
        // The own label sits just before the last child, +自定义, so index count − 2 reaches it;
        // deleting it leaves the fetched labels at indexes 0 to 6 for the loop.
        labels.getChildAt(labels.getChildCount() - 2).findViewById(R.id.iv_del_label).performClick();
        // five highlights at most: a sixth is refused, and so is a seventh after it
        for (int i = 0; i < 7; i++) {
            CheckBox tag = labels.getChildAt(i).findViewById(R.id.cb_choose);
            tag.performClick();
            // With i from 0 to 6, clicks 0–4 tick (i < 5 is true) and clicks 5 and 6 are refused
            // (false), so exactly five stay ticked.
            assertEquals(i < 5, tag.isChecked());
        }
        assertEquals("最多选择5个", ShadowToast.getTextOfLatestToast());
        assertEquals("期望亮点（5/5)", text(form, R.id.qiwang));
        click(form, R.id.tv_rental_demand_sure);
        waitForFinish(form);

        // The saved demand is read straight from the server, keyed by the tenant's uuid.
        JSONObject demand = server.demands().of(tenant.get("uuid"));
        // DemandService.item looks an item up by its itemType. The values expected for types 1 and
        // 6 are what the form sends for the type and budget chips ticked above.
        assertEquals("解放碑", DemandService.item(demand, 4));
        assertEquals("7", DemandService.item(demand, 1));
        assertEquals("2", DemandService.item(demand, 6));
        assertEquals(firstTag.getText().toString(), demand.getJSONArray("tagsDOS").getJSONObject(0).getString("value"));
        // Passes only once the Mine page shows the new demand as open.
        mine("已开启");
    }

    @Test
    public void demandWithoutEstateIsNotSent() throws Exception {
        // The explicit null "data" extra opens the form with nothing filled in; the cast chooses
        // the Serializable overload of putExtra.
        AddRentalDemandActivity form = open(new Intent(RuntimeEnvironment.getApplication(), AddRentalDemandActivity.class).putExtra("data", (java.io.Serializable) null));
        tick(form, R.id.lfv_type, "合租");
        tick(form, R.id.lfv_money, "3千以上");
        click(form, R.id.tv_rental_demand_sure);
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        // Lets any pending work run, so a finish or a save started by the tap would already have
        // happened before the two checks below.
        settle();
        assertTrue(!form.isFinishing());
        // No estate means no demand was stored for this member.
        assertNull(server.demands().of(tenant.get("uuid")));
    }

    /** A demand posted as the tenant's posting test leaves it: 一室 under 1千以内 at 解放碑. */
    private void postDemand() {
        JSONObject demand = new JSONObject();
        // The same j_add_ask call the form makes, signed with the token stored under SpUtil.TOKEN,
        // so the demand belongs to the signed-in tenant.
        demand.put("opType", 1);
        demand.put("items", com.alibaba.fastjson.JSON.parseArray("[{\"itemType\":4,\"value\":\"解放碑\"},{\"itemType\":2,\"value\":\"5001\"},"
            + "{\"itemType\":3,\"value\":\"16\"},{\"itemType\":6,\"value\":\"1\"},{\"itemType\":1,\"value\":\"6\"}]"));
        demand.put("tagsDOS", com.alibaba.fastjson.JSON.parseArray("[{\"type\":1,\"value\":\"近地铁\"}]"));
        server.call("Jhouse", "j_add_ask", demand, SpUtil.getString(RuntimeEnvironment.getApplication(), SpUtil.TOKEN));
    }

    @Test
    public void tenantEditsDemandFromPreview() throws Exception {
        postDemand();
        LandLordMainActivity hub = mine("已开启");
        click(hub, R.id.landlord_list_details);
        ActivityController<PreviewOfRentalDemandActivity> controller =
            Robolectric.buildActivity(PreviewOfRentalDemandActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        final PreviewOfRentalDemandActivity preview = controller.get();
        assertEquals("一室", text(preview, R.id.describe_type));
        assertEquals("1千以内", text(preview, R.id.describe_money));
        assertEquals("解放碑", text(preview, R.id.describe_area));

        click(preview, R.id.describe_ed);
        ShadowActivity.IntentForResult started = shadowOf(preview).getNextStartedActivityForResult();
        final AddRentalDemandActivity form = open(started.intent);
        // the estate is changed, then picked back from the search's history (one chip a place)
        pickEstate(form, "解放碑");
        pickEstate(form, "解放碑");
        pickEstate(form, "观音桥");
        click(form, R.id.tv_choose_xiaoqu);
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        SearchAddHouseActivity history = open(search.intent);
        ViewGroup chips = history.findViewById(R.id.lfv_search_house_history);
        assertEquals(2, chips.getChildCount());
        // The first chip is expected to give 解放碑 back, which the area check at the end confirms.
        chips.getChildAt(0).findViewById(R.id.tv_record).performClick();
        // Tapping a chip ends the search like a result row does, so its result is handed to the
        // form by hand.
        shadowOf(form).receiveResult(search.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        tick(form, R.id.lfv_money, "3千以上");
        click(form, R.id.tv_rental_demand_sure);
        waitForFinish(form);
        // Hands the form's result back to the preview, which then reloads the demand; the wait
        // below polls for the new budget.
        shadowOf(preview).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3千以上".equals(text(preview, R.id.describe_money));
            }
        });
        // The type stays as posted; only the budget changed, and the estate went back to the first
        // one.
        assertEquals("一室", text(preview, R.id.describe_type));
        assertEquals("解放碑", text(preview, R.id.describe_area));
    }

    @Test
    public void tenantClosesAndReopensDemand() throws Exception {
        postDemand();
        LandLordMainActivity hub = mine("已开启");
        click(hub, R.id.landlord_list_details);
        PreviewOfRentalDemandActivity preview = open(shadowOf(hub).getNextStartedActivity());
        // An open demand shows the publicity text.
        assertEquals("需求公示中...", text(preview, R.id.describe_publicity));
        click(preview, R.id.describe_mores);
        DemandManagementActivity manage = open(shadowOf(preview).getNextStartedActivityForResult().intent);
        final android.widget.Switch toggle = manage.findViewById(R.id.quantity_switch);
        // The switch starts on because the seeded demand is open.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: the server's list of open demands must be empty, and
                // the switch must show off.
                return server.demands().open().isEmpty() && !toggle.isChecked();
            }
        });
        // The Mine page reflects the closed state after the hub is resumed.
        mine("已关闭");

        toggle.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reopening needs the demand back in the open list as well as the switch turned
                // on.
                return !server.demands().open().isEmpty() && toggle.isChecked();
            }
        });
    }

    /** The text of the list's first row's view once the list has rows. */
    private static String firstRow(final RecyclerView rows, int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null;
            }
        });
        // Reads the view by id inside the first bound row.
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void landlordSeesMatchingAndViewingTenants() throws Exception {
        postDemand();
        // the tenant viewed 解放碑 (house 1 of houses.json: 整租 2室 2800 of 13900000001)
        server.call("Jhouse", "j_house_detail", new JSONObject().fluentPut("houseId", 1).fluentPut("memberId", tenant.get("uuid")),
            SpUtil.getString(RuntimeEnvironment.getApplication(), SpUtil.TOKEN));
        // another tenant's demand for the same estate, closed: it no longer matches
        AccountService.Member other = server.accounts().create("13800006666", "abc12345");
        JSONObject closed = new JSONObject().fluentPut("opType", 1).fluentPut("items",
            com.alibaba.fastjson.JSON.parseArray("[{\"itemType\":4,\"value\":\"解放碑\"}]"));
        String otherToken = server.accounts().newSession(other);
        server.call("Jhouse", "j_add_ask", closed, otherToken);
        // status 0 closes the other tenant's demand. The single recommended row checked later
        // shows that this closed demand is left out.
        server.call("Jhouse", "j_switch_ask", new JSONObject().fluentPut("status", 0), otherToken);

        AccountService.Member landlord = server.accounts().find("phone", "13900000001");
        // The stored session is switched to the landlord, with rule "1" instead of the tenant's
        // "2", so the detail opens on the owner's side.
        put(SpUtil.TOKEN, server.accounts().newSession(landlord));
        put(SpUtil.UUID, landlord.get("uuid"));
        put(SpUtil.RULE, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingDetailsActivity.class)
            .putExtra("id", "1").putExtra("isMatching", "1").putExtra("isMatchingNum", "0").putExtra("Landlord", "1");
        final HousingDetailsActivity detail = open(intent);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The landlord panel becomes visible only once the detail answer is shown for its
                // owner.
                return detail.findViewById(R.id.landlord).getVisibility() == android.view.View.VISIBLE;
            }
        });
        click(detail, R.id.rl_house_detail_recommend);
        MatchHouseActivity match = open(shadowOf(detail).getNextStartedActivity());
        ViewGroup pager = match.findViewById(R.id.vp_match);
        // one tab a page: the viewers' page under 浏览
        ViewGroup tabs = (ViewGroup) ((ViewGroup) match.findViewById(R.id.xTablayout)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("浏览", ((TextView) tabs.getChildAt(1)).getText().toString());
        RecyclerView recommended = pager.getChildAt(0).findViewById(R.id.swipe_match_list);
        // Page index 1 of the pager holds the viewers' list, matching the 浏览 tab.
        RecyclerView viewed = pager.getChildAt(1).findViewById(R.id.swipe_match_list);
        // estate, rent type and city met, one room off, over budget: 60
        assertTrue(firstRow(recommended, R.id.tv_match_demand_score).endsWith("60%匹配度"));
        // Exactly one recommended row: the open demand of the signed-in tenant.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recommended.getAdapter()).getData().size());
        assertEquals("用户5555", firstRow(viewed, R.id.tv_match_demand_name));

        recommended.findViewHolderForAdapterPosition(0).itemView.performClick();
        MatchDemandDetailActivity one = open(shadowOf(match).getNextStartedActivity());
        assertEquals("解放碑", text(one, R.id.tv_match_detail_area));
        click(one, R.id.tv_match_detail_chat);
        // The chat is addressed to "u" followed by the tenant's uuid.
        assertEquals("u" + tenant.get("uuid"), shadowOf(one).getNextStartedActivity().getStringExtra("targetId"));
    }
}
