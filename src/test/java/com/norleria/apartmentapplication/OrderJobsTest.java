/*
 * Robolectric tests for the orders screens of a tenant and a landlord. They rely on RentTestBase
 * for the helpers that create houses and orders on the test server, sign orders, sign in as either
 * side and switch tabs. Each test first creates the orders it needs on the server, signs in, opens
 * my orders from Mine, and then checks each tab's list, the row buttons and the detail screens.
 * The tests also cover paging, cancelling, and a landlord relisting a house, first while the
 * server is unreachable.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordSignContractActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantPayActivity;
import com.norleria.apartmentapplication.mvp.fragment.AllOrderFragment;
import com.norleria.apartmentapplication.mvp.fragment.CancleOrderFragment;
import com.norleria.apartmentapplication.mvp.fragment.HonourOrderFragment;
import com.norleria.apartmentapplication.mvp.fragment.WaitPayOrderFragment;
import com.norleria.apartmentapplication.mvp.fragment.WaitSignOrderFragment;
import com.norleria.apartmentapplication.retrofit.NetHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders by tab and the order detail, cancelling an order, the landlord confirms a move-out and relists. */
public class OrderJobsTest extends RentTestBase {

    /** Mine, then 我的订单 (the tenant's entry, or the landlord's). */
    private AppCompatActivity myOrders(boolean asTenant) throws Exception {
        // The tenant and the landlord reach my orders through different ids on the Mine page. The
        // screen this click starts is opened and returned.
        LandLordMainActivity hub = mine();
        click(hub, asTenant ? R.id.my_fragment_navigation_order : R.id.tv_my_order);
        return open(nextStarted(hub));
    }

    /** The list of the tab's fragment, once it holds that many orders. */
    private static RecyclerView list(AppCompatActivity orders, Class<?> tab, final int count) throws Exception {
        // Polls until the adapter holds exactly count items; a count of 0 is how a test waits for
        // a list to empty. Only a positive count goes through rows, which makes that many rows
        // exist.
        final RecyclerView rv = fragment(orders, tab).getView().findViewById(R.id.tenant_act_apply_list_rv);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == count);
        return count == 0 ? rv : rows(rv, count);
    }

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView rv, int position) throws Exception {
        // findViewHolderForAdapterPosition returns a holder only for a bound row, so position + 1
        // rows are made first; position 2 asks for 3 rows.
        return rows(rv, position + 1).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myOrdersByTabAndDetail() throws Exception {
        order(house("南坪"), 3, now() - 400 * 24 * 3600, 2);   // ended long ago
        // Three orders in all: this one is signed by the landlord, and the monthly order at 515
        // has its loan signed.
        JSONObject online = order(house, 3, now(), 12);
        signByLandlord(online);
        JSONObject monthly = order(house("观音桥"), 1, now(), 12);
        loanSigned(monthly);

        signIn(tenant);
        AppCompatActivity orders = myOrders(true);
        RecyclerView all = list(orders, AllOrderFragment.class, 3);
        // The last order created, the monthly one, is row 0; the expired order is row 2.
        assertEquals("【整租】\t观音桥2室1厅1卫", text(row(all, 0), R.id.tv_order_house_name));
        // the expired order opens no detail
        assertTrue(row(all, 2).performClick());
        assertEquals("订单已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(orders).getNextStartedActivity());
        assertEquals("待签约", text(row(all, 0), R.id.tv_order_status));
        assertEquals("撤销订单", text(row(all, 0), R.id.tv_order_pay));
        assertEquals("待付款", text(row(all, 1), R.id.tv_order_status));
        tab(orders, "待付款");
        // Only the order already signed by the landlord is waiting for payment; its button starts
        // TenantPayActivity.
        RecyclerView toPay = list(orders, WaitPayOrderFragment.class, 1);
        assertEquals("立即付款", text(row(toPay, 0), R.id.tv_order_pay));
        assertTrue(row(toPay, 0).findViewById(R.id.tv_order_pay).performClick());
        assertEquals(TenantPayActivity.class.getName(), nextStarted(orders).getComponent().getClassName());

        // the detail of the monthly-rent order, and its repayment plan
        tab(orders, "全部");
        // The list is looked up again after switching back to the all tab before its first row is
        // opened.
        assertTrue(row(list(orders, AllOrderFragment.class, 3), 0).performClick());
        Activity detail = open(nextStarted(orders));
        assertEquals("待签约", text(detail.getWindow().getDecorView(), R.id.tv_order_detail_status));
        assertEquals("房东待签约", text(detail.getWindow().getDecorView(), R.id.tv_order_detail_status_remark));
        assertEquals("撤销订单", text(detail.getWindow().getDecorView(), R.id.tv_order_detail_cancle));
        click(detail, R.id.tv_order_detail_plan);
        Activity plan = open(nextStarted(detail));
        // The plan list must reach 11 rows.
        rows(plan.findViewById(R.id.tenant_act_repay_plan_rv), 11);

        // the landlord's view: the monthly-rent order waits for the landlord's signature
        signIn(landlord);
        AppCompatActivity landlordOrders = myOrders(false);
        RecyclerView mine = list(landlordOrders, AllOrderFragment.class, 3);
        // In the landlord's list, the order it has already signed (row 1) shows no action button,
        // while the monthly order (row 0) offers signing.
        assertEquals(View.GONE, row(mine, 1).findViewById(R.id.tv_order_pay).getVisibility());
        assertEquals("去签约", text(row(mine, 0), R.id.tv_order_pay));
        assertTrue(row(mine, 0).findViewById(R.id.tv_order_pay).performClick());
        assertEquals(LandlordSignContractActivity.class.getName(), nextStarted(landlordOrders).getComponent().getClassName());
    }

    @Test
    public void allOrdersLoadTheNextPageOnPullUp() throws Exception {
        // eleven orders, ten a page: the oldest comes with the second page
        order(house, 3, now(), 12);
        for (int i = 0; i < 10; i++) {   // withdrawn by the tenant
            server.call("Jhouse", "sp_cancel_qian", new JSONObject().fluentPut("id", order(house("南坪"), 3, now(), 12).getString("id")),
                server.accounts().newSession(tenant));
        }
        signIn(tenant);
        AppCompatActivity orders = myOrders(true);
        RecyclerView all = list(orders, AllOrderFragment.class, 10);
        // With 10 orders a page, the first load stops at 10, and pulling up fetches the 11th.
        pullUp(all);
        assertEquals("【整租】\t解放碑2室1厅1卫", text(row(list(orders, AllOrderFragment.class, 11), 10), R.id.tv_order_house_name));
    }

    @Test
    public void cancelledOrderMovesToInvalid() throws Exception {
        // a monthly-rent order with its loan signed: the tenant may cancel it
        loanSigned(order(house, 1, now(), 12));
        signIn(tenant);
        AppCompatActivity orders = myOrders(true);
        tab(orders, "待签约");
        RecyclerView toSign = list(orders, WaitSignOrderFragment.class, 1);
        assertEquals("撤销订单", text(row(toSign, 0), R.id.tv_order_pay));
        assertTrue(row(toSign, 0).findViewById(R.id.tv_order_pay).performClick());
        // After cancelling, the list waits until the waiting-to-sign tab is empty, then looks for
        // the order under the invalid tab.
        list(orders, WaitSignOrderFragment.class, 0);

        tab(orders, "已失效");
        RecyclerView invalid = list(orders, CancleOrderFragment.class, 1);
        assertEquals("已失效", text(row(invalid, 0), R.id.tv_order_status));
        assertTrue(row(invalid, 0).performClick());
        assertEquals("已失效", text(open(nextStarted(orders)).getWindow().getDecorView(), R.id.tv_order_detail_status_remark));
        // the house is free again
        assertEquals(2, server.houses().find(house.getIntValue("id")).getIntValue("status"));
    }

    @Test
    public void landlordConfirmsMoveOutAndRelists() throws Exception {
        // An order of this kind, once signed by the landlord, appears under the running tab.
        signByLandlord(order(house, 4, now(), 12));
        signIn(landlord);
        AppCompatActivity orders = myOrders(false);
        tab(orders, "履约中");
        RecyclerView running = list(orders, HonourOrderFragment.class, 1);
        assertTrue(row(running, 0).performClick());
        Activity detail = open(nextStarted(orders));
        assertEquals("已退租，重新上架", text(detail.getWindow().getDecorView(), R.id.tv_order_detail_cancle));
        // the server out of reach: the progress ends and the order stays
        NetHelper.baseUrl = "http://localhost:1/";
        click(detail, R.id.tv_order_detail_cancle);
        assertTrue(dialogWith(R.id.dialog_modify_room_sure).findViewById(R.id.dialog_modify_room_sure).performClick());
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertFalse(detail.isFinishing());
        // The base URL is pointed back at the test server before the retry, which then finishes
        // the detail.
        NetHelper.baseUrl = server.url();
        click(detail, R.id.tv_order_detail_cancle);
        assertTrue(dialogWith(R.id.dialog_modify_room_sure).findViewById(R.id.dialog_modify_room_sure).performClick());
        waitFor(detail::isFinishing);

        // After relisting, the house status is 2 on the server and the order shows as invalid.
        assertEquals(2, server.houses().find(house.getIntValue("id")).getIntValue("status"));
        tab(orders, "已失效");
        assertEquals("已失效", text(row(list(orders, CancleOrderFragment.class, 1), 0), R.id.tv_order_status));
    }
}
