/*
 * Drives the app's pay, repayment and move-out screens under Robolectric, checking both what the
 * screens show and what the inherited server stored. Each test seeds orders straight into the
 * server through order, signed and paid, then signs in a user. It walks the screens by clicks and
 * the intents they start, and reads the stored order back. Screens load asynchronously, so rows
 * and waitFor hold each step until the data is in. clockAt replaces the JVM-wide default time
 * zone, which is why restoreClock puts the saved zone back after every test.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.mvp.activity.ApplyReturnActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordRepay;
import com.norleria.apartmentapplication.mvp.activity.RePayDetailActivity;
import com.norleria.apartmentapplication.mvp.activity.ReturnActivity;
import com.norleria.apartmentapplication.mvp.fragment.HonourOrderFragment;
import com.norleria.apartmentapplication.mvp.fragment.ReturnOrderFragment;
import com.norleria.apartmentapplication.mvp.fragment.ReturningFragment;
import com.norleria.apartmentapplication.mvp.fragment.WaitPayOrderFragment;
import com.norleria.server.OrderService;
import com.norleria.server.Reply;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Paying the deposit and rent, repaying the loan, moving out and splitting the deposit, the move-out and payment records. */
public class PayJobsTest extends RentTestBase {
    /**
     * Seconds in a day: order starts and now() are in seconds here, so DAY * 1000 is a day in
     * milliseconds where a parsed date is compared with the clock.
     */
    private static final long DAY = 86400;
    /**
     * Captured when JUnit builds the test instance, before any clockAt call, so restoreClock has
     * the real zone to return to.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs after every test, failed ones included, since TimeZone.setDefault in clockAt would
     * otherwise leak the shifted zone into later tests.
     */
    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    /** Sets the device's clock (its time zone) so that it now reads that hour. */
    private static void clockAt(int hour) {
        // The current UTC hour, 0 to 23, taken from epoch milliseconds.
        int utc = (int) (System.currentTimeMillis() / 3600000 % 24);
        // The hours needed to move UTC to the wanted hour, folded into 0..23 because Java's %
        // keeps the sign; e.g. hour 12 at UTC 20: (12 - 20) % 24 = -8, +24 = 16, % 24 = 16.
        int offset = ((hour - utc) % 24 + 24) % 24;
        // Offsets over 12 become negative so the zone stays within -11..+12 hours; 16 becomes -8,
        // and UTC 20 - 8 reads 12. Only the hour moves, the minutes stay as they are.
        TimeZone.setDefault(new SimpleTimeZone((offset > 12 ? offset - 24 : offset) * 3600000, "Device"));
    }

    /** A signed order (a monthly-rent one with its loan signed by the calls) from that start, 12 months. */
    private JSONObject signed(int dk, long start) {
        JSONObject o = order(house, dk, start, 12);
        // Only a dk of 1 gets its loan signed, and that happens before the landlord's signature.
        if (dk == 1) {
            loanSigned(o);
        }
        signByLandlord(o);
        return o;
    }

    /** The order's deposit and first rent paid by that payment, as only a test may set it (billing answers unpaid). */
    private void paid(JSONObject o, String payment) {
        // Changes go to the object the server's order store returns, which later find calls and
        // the screens read back.
        JSONObject stored = server.orders().find(o.getString("id"));
        stored.put("is_pay", "1");
        stored.put("pay_id", payment);
        // The value depends on the stored dk_type; moveOutRules expects it unchanged after a
        // refused split, and moveOutSplitsTheDeposit expects it replaced once the move-out goes
        // through.
        stored.put("dk_shengqing", "1".equals(stored.getString("dk_type")) ? "1035" : "225");
    }

    /**
     * Registers a package with the wallet's name in Robolectric's package manager, so code asking
     * for that package finds it installed.
     */
    private static void alipayOnPhone() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** On the pay screen: Alipay, then pay; the wallet answers unpaid. */
    private static void payWithAlipay(Activity pay) throws Exception {
        click(pay, R.id.tenant_act_pay_alipay);
        click(pay, R.id.tenant_act_pay_sure);
        // The failure toast is the only sign awaited; after it the confirm button must be usable
        // again and the screen still open, so the user can try again.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.findViewById(R.id.tenant_act_pay_sure).isEnabled());
        assertFalse(pay.isFinishing());
    }

    /**
     * The hub's orders entry; returns the tabbed order screen once it is brought up.
     */
    private AppCompatActivity myOrders() throws Exception {
        LandLordMainActivity hub = mine();
        click(hub, R.id.my_fragment_navigation_order);
        return open(nextStarted(hub));
    }

    private static RecyclerView orderList(AppCompatActivity orders, Class<?> tab) throws Exception {
        RecyclerView rv = fragment(orders, tab).getView().findViewById(R.id.tenant_act_apply_list_rv);
        // Waits for the tab's adapter to hold exactly one order, then rows waits for that row to
        // be laid out; a list with two orders never meets the size check.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        return rows(rv, 1);
    }

    /** The status of a period on a card of the repayment screen. */
    private static TextView period(RecyclerView cards, int card, int index) {
        // One child per period in ll_show_periods; index 0 is the first period, the one paid()
        // marks paid.
        ViewGroup periods = cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.ll_show_periods);
        return periods.getChildAt(index).findViewById(R.id.item_repay_detail_statue);
    }

    /** Mine 房租: the repayment screen once its first card shows that many periods. */
    private Activity repayments(int count) throws Exception {
        LandLordMainActivity hub = mine();
        click(hub, R.id.taxes_lint);
        Activity repay = open(nextStarted(hub));
        RecyclerView cards = rows(repay.findViewById(R.id.landlord_frg_repay_rv), 1);
        // Waiting on the period count and not just the card means the periods are drawn before
        // callers read them; callers pass 12 for rent orders and 11 for loan orders.
        waitFor(() -> ((ViewGroup) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_show_periods)).getChildCount() == count);
        return repay;
    }

    /**
     * A deposit order (dk 3) starting now: the button's 4000 is the 2000 deposit plus the first
     * 2000 rent, and after the wallet fails the server still reports 待付款.
     */
    @Test
    public void payDepositAndFirstRentEndsUnpaid() throws Exception {
        JSONObject o = signed(3, now());
        alipayOnPhone();
        signIn(tenant);
        AppCompatActivity orders = myOrders();
        tab(orders, "待付款");
        View row = orderList(orders, WaitPayOrderFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.findViewById(R.id.tv_order_pay).performClick());
        Activity pay = open(nextStarted(orders));
        assertEquals("确认支付¥4000.00", text(pay.getWindow().getDecorView(), R.id.tenant_act_pay_sure));
        payWithAlipay(pay);
        assertEquals("待付款", OrderService.state(server.orders().find(o.getString("id"))));
    }

    @Test
    public void payRentPeriodEndsUnpaid() throws Exception {
        // second periods due 2-5 days ago (then one a month on) and, of a newer order, in 1-4 days
        JSONObject o = signed(3, now() - 33 * DAY);
        paid(o, "");
        // A second house, so the tenant gets a second rent card.
        JSONObject soon = order(house("观音桥"), 3, now() - 27 * DAY, 12);
        signByLandlord(soon);
        paid(soon, "");
        alipayOnPhone();
        signIn(tenant);
        Activity repay = repayments(12);
        RecyclerView cards = repay.findViewById(R.id.landlord_frg_repay_rv);
        assertEquals("去交租", period(cards, 0, 1).getText().toString());
        settle();
        // Waits for the second card. Card 0 is the newer order, whose second period is due in 1 to
        // 4 days and so reads 去交租 without the overdue prefix.
        rows(cards, 2);
        assertEquals("已交租", period(cards, 1, 0).getText().toString());
        assertEquals("未到期", period(cards, 1, 2).getText().toString());
        // On the older order the first period is paid by paid(), the second is past due and the
        // third not yet due.
        assertEquals("已逾期，去交租", period(cards, 1, 1).getText().toString());
        assertTrue(period(cards, 1, 1).performClick());
        Activity pay = open(nextStarted(repay));
        // A single rent period is 2000, half of the 4000 that covers deposit plus first rent.
        assertEquals("确认支付¥2000.00", text(pay.getWindow().getDecorView(), R.id.tenant_act_pay_sure));
        payWithAlipay(pay);
    }

    @Test
    public void repayLoanInstalmentEndsUnpaid() throws Exception {
        // A loan order started 20 days ago: 11 instalments, the first due but not yet late.
        JSONObject o = signed(1, now() - 20 * DAY);
        paid(o, "");
        signIn(tenant);
        Activity repay = repayments(11);
        RecyclerView cards = repay.findViewById(R.id.landlord_frg_repay_rv);
        assertEquals("去还款", period(cards, 0, 0).getText().toString());
        assertEquals("未到期", period(cards, 0, 1).getText().toString());
        assertTrue(period(cards, 0, 0).performClick());
        RePayDetailActivity detail = open(nextStarted(repay));
        assertEquals("第1/11期", text(detail.getWindow().getDecorView(), R.id.act_repay_detail_period));

        // The last SMS before the click, so the wait below passes only once a new code arrives and
        // not on an older one.
        String before = server.lastSms(tenant.get("phone"));
        click(detail, R.id.act_repay_detail_sure);
        waitFor(() -> !Objects.equals(server.lastSms(tenant.get("phone")), before));
        // the screen has the code's request number once the answer is read
        Field requestno = RePayDetailActivity.class.getDeclaredField("requestno");
        // setAccessible lets the test read the field whatever its access; waiting on it keeps the
        // code from being typed before the send's answer is in.
        requestno.setAccessible(true);
        waitFor(() -> requestno.get(detail) != null);
        Dialog code = dialogWith(R.id.dialog_repay_detail_send_msg_et);
        View loading = code.findViewById(R.id.dialog_repay_detail_send_msg_loading);
        ((EditText) code.findViewById(R.id.dialog_repay_detail_send_msg_et)).setText(server.lastSms(tenant.get("phone")));
        // Typing the code starts the repayment at once; the loading view shows, and when it is
        // gone the open screen and dialog show the repayment did not complete.
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertFalse(detail.isFinishing());
        assertTrue(code.isShowing());

        // the landlord's repayment plans, from the hub's "more"
        signIn(landlord);
        // The hub is built after the landlord signs in, so it loads with the landlord's session.
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.tenant_more_main_more_image);
        click(hub, R.id.goto_landlord_repay);
        Activity plans = open(nextStarted(hub));
        RecyclerView card = rows(plans.findViewById(R.id.landlord_frg_repay_rv), 1);
        // Each plan card nests its own list of instalments, 11 for this 12-month order.
        RecyclerView instalments = rows(card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_repay_rv), 11);
        assertEquals("去还款", text(instalments.findViewHolderForAdapterPosition(0).itemView, R.id.item_repay_detail_bt));
    }

    /** The instalment count and the principal of the landlord's repayment plan row. */
    private static String plan(RecyclerView rv, int row) throws Exception {
        // rows waits for at least row + 1 rows so the asked row exists; the two texts are joined
        // with nothing between, e.g. 2期 and ¥4000.00 give 2期¥4000.00.
        View v = rows(rv, row + 1).findViewHolderForAdapterPosition(row).itemView;
        return text(v, R.id.repay_frg_periods_tv) + text(v, R.id.repay_frg_amount_tv);
    }

    @Test
    public void landlordRepaymentPlansAfterPullUp() throws Exception {
        // 12 running loan orders, listed newest first: the oldest two of 1 and 2 instalments, the others of 11
        for (int i = 0; i < 12; i++) {
            // Terms of 2 and 3 for i 0 and 1 and 12 for the rest; a loan runs one instalment fewer
            // than its term, giving 1, 2 and 11 instalments.
            JSONObject o = order(house("小区" + i), 1, now() - 20 * DAY, i < 2 ? i + 2 : 12);
            loanSigned(o);
            signByLandlord(o);
            paid(o, "");
        }
        signIn(landlord);
        LandlordRepay plans = Robolectric.setupActivity(LandlordRepay.class);
        // The first page shows 10 plans; the two orders created first are listed last and come
        // only after the pull-up.
        RecyclerView rv = rows(plans.findViewById(R.id.landlord_frg_repay_rv), 10);
        settle();
        pullUp(rv);
        settle();
        // Row 10 is i = 1 with 2 instalments of 2000, row 11 is i = 0 with 1 of 2000, and row 0 is
        // a 12-month order with 11 × 2000 = 22000.
        assertEquals("2期¥4000.00", plan(rv, 10));
        assertEquals("1期¥2000.00", plan(rv, 11));
        assertEquals("11期¥22000.00", plan(rv, 0));
    }

    /** Mine 押金: the fees of leaving the order (ReturnDescriptionActivity), once shown for the period. */
    private Activity moveOutFees(String period) throws Exception {
        LandLordMainActivity hub = mine();
        click(hub, R.id.my_fragment_navigation_pledge);
        Activity deposits = open(nextStarted(hub));
        RecyclerView rv = rows(deposits.findViewById(R.id.act_my_yajin_rv), 1);
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_my_yajin_apply_return).performClick());
        Activity fees = open(nextStarted(deposits));
        // Callers read the fee amounts only after the period text has arrived.
        waitFor(() -> period.equals(text(fees.getWindow().getDecorView(), R.id.act_return_discription_period)));
        return fees;
    }

    @Test
    public void overdueInstalmentBearsInterestOnItsRepaymentAndOnLeaving() throws Exception {
        // Local time is fixed at noon, so the elapsed time below is whole days plus about half a
        // day, far from a midnight where the day count could tip by one.
        clockAt(12);
        JSONObject o = signed(1, now() - 40 * DAY);
        paid(o, "");
        // 0.06% of the 2000 instalment a day since its date
        String date = server.orders().plan(o).getJSONObject("1").getString("intentDate");
        // SimpleDateFormat parses in the default zone clockAt set, giving local midnight of the
        // due date; integer division then drops the half day.
        long late = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime()) / (DAY * 1000);
        // 1.20 a day is 0.06% of 2000; e.g. 10 days late gives 12.00, since the BigDecimal keeps
        // the two decimals of 1.20.
        String overdue = new BigDecimal("1.20").multiply(BigDecimal.valueOf(late)).toPlainString();
        signIn(tenant);
        Activity repay = repayments(11);
        TextView first = period(repay.findViewById(R.id.landlord_frg_repay_rv), 0, 0);
        assertEquals("已逾期，去还款", first.getText().toString());
        assertTrue(first.performClick());
        RePayDetailActivity detail = open(nextStarted(repay));
        assertEquals("¥" + overdue, text(detail.getWindow().getDecorView(), R.id.act_repay_detail_over_due));

        // Leaving the order charges the same overdue interest, shown without the ¥ sign.
        View screen = moveOutFees("2期").getWindow().getDecorView();
        assertEquals(overdue, text(screen, R.id.act_return_discription_faxi));
    }

    @Test
    public void moveOutSplitsTheDeposit() throws Exception {
        // Noon lies inside the 08:00-20:00 window; moveOutRules shows the move-out refused at
        // 22:00.
        clockAt(12);
        JSONObject o = signed(1, now() - 20 * DAY);
        paid(o, "");
        signIn(tenant);
        Activity fees = moveOutFees("1期");
        View screen = fees.getWindow().getDecorView();
        // A 2000 deposit, a fixed 300, 22000 outstanding (11 instalments of 2000), and no interest
        // since no instalment is late.
        assertEquals("2000.00", text(screen, R.id.act_return_discription_total));
        assertEquals("300.00", text(screen, R.id.act_return_discription_weiyue));
        assertEquals("22000.00", text(screen, R.id.act_return_discription_benjin));
        assertEquals("0.00", text(screen, R.id.act_return_discription_faxi));

        click(fees, R.id.act_return_discription_next);
        Activity apply = open(nextStarted(fees));
        // 500 + 1500 equals the 2000 deposit, the most the two shares may add up to.
        type(apply, R.id.act_apply_return_landlord, "500");
        type(apply, R.id.act_apply_return_tenant, "1500");
        click(apply, R.id.act_apply_return_bt);
        waitFor(apply::isFinishing);
        assertEquals("发起退租成功", ShadowToast.getTextOfLatestToast());
        // Success closes the split screen and the fees screen behind it, and the server stores
        // both shares with two decimals.
        assertTrue(fees.isFinishing());
        JSONObject stored = server.orders().find(o.getString("id"));
        assertEquals("10000", stored.getString("dk_shengqing"));
        assertEquals("500.00", stored.getString("tuizu_lid"));
        assertEquals("1500.00", stored.getString("tuizu_userid"));
    }

    @Test
    public void moveOutRecords() throws Exception {
        JSONObject o = signed(1, now() - 20 * DAY);
        paid(o, "");
        // The move-out is made by a direct server call under a tenant session, skipping the
        // screens that moveOutSplitsTheDeposit covers.
        server.call("Tuizu", "self_tuizu_shengqing", new JSONObject().fluentPut("id", o.getString("id"))
            .fluentPut("tuizu_lid", "500").fluentPut("tuizu_userid", "1500"), server.accounts().newSession(tenant));
        signIn(tenant);
        ReturnActivity records = Robolectric.setupActivity(ReturnActivity.class);
        RecyclerView rv = fragment(records, ReturningFragment.class).getView().findViewById(R.id.frag_returning_rv);
        assertTrue(rows(rv, 1).findViewHolderForAdapterPosition(0).itemView.performClick());
        Activity detail = open(nextStarted(records));
        View screen = detail.getWindow().getDecorView();
        assertEquals("退租中", text(screen, R.id.tv_return_order_detail_status));
        assertEquals("¥500.00", text(screen, R.id.tv_return_order_detail_landlord_money));
        assertEquals("¥1500.00", text(screen, R.id.tv_return_order_detail_money));
        // The 300 fee fills in after the other fields, so it is waited for on its own.
        waitFor(() -> "¥300.00".equals(text(screen, R.id.tv_return_order_detail_other_money)));
        assertEquals("6222020200112233445", text(screen, R.id.tv_return_order_detail_bank_no));
        assertEquals("张租客", text(screen, R.id.tv_return_order_detail_bank_account));

        // the same move-out under 退租 in my orders
        AppCompatActivity orders = myOrders();
        // The same move-out also appears as the single row of the 退租 tab.
        tab(orders, "退租");
        View row = orderList(orders, ReturnOrderFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("退租中", text(row, R.id.tv_order_status));
        assertEquals("去处理", text(row, R.id.tv_order_pay));
    }

    @Test
    public void transactionRecords() throws Exception {
        JSONObject o = signed(3, now());
        // A deposit-payment request to the server yields an order_id; storing it as pay_id through
        // paid() ties the paid order to a transaction record.
        Reply attempt = server.call("Loan", "pay_yajin", new JSONObject().fluentPut("g_id", o.getString("id"))
            .fluentPut("ordertype", 0).fluentPut("paytype", 2).fluentPut("pay_type", "0201").fluentPut("remark", ""),
            server.accounts().newSession(tenant));
        paid(o, ((JSONObject) attempt.data).getString("order_id"));
        signIn(tenant);
        LandLordMainActivity hub = mine();
        RecyclerView grid = hub.findViewById(R.id.rv_show_service);
        // The services grid is searched by label and not by position; only laid-out children are
        // seen, and each child labelled 交易记录 is clicked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("交易记录".equals(text(grid.getChildAt(i), R.id.tv_service_bar))) {
                assertTrue(grid.getChildAt(i).performClick());
            }
        }
        Activity records = open(nextStarted(hub));
        View row = rows(records.findViewById(R.id.tenant_act_record_rv), 1).findViewHolderForAdapterPosition(0).itemView;
        // The list shows the 4000.00 total; the detail shows the 2000 deposit, printed without
        // decimals, apart from that total.
        assertEquals("¥4000.00", text(row, R.id.item_trading_record_money));
        assertTrue(row.performClick());
        View detail = open(nextStarted(records)).getWindow().getDecorView();
        assertEquals("¥2000", text(detail, R.id.tenant_act_record_detail_yajin));
        assertEquals("¥4000.00", text(detail, R.id.tenant_act_record_detail_total));
        assertEquals("支付宝支付", text(detail, R.id.tenant_act_record_detail_pay_type));
    }

    @Test
    public void moveOutRules() throws Exception {
        JSONObject o = signed(1, now() - 20 * DAY);
        paid(o, "");
        signIn(tenant);
        // outside 08:00-20:00 the order's 申请退租 is refused
        clockAt(22);
        AppCompatActivity orders = myOrders();
        tab(orders, "履约中");
        View row = orderList(orders, HonourOrderFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("申请退租", text(row, R.id.tv_order_pay));
        assertTrue(row.findViewById(R.id.tv_order_pay).performClick());
        assertEquals("退租申请需要在8:00-20:00之间发起！", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast: no screen was started.
        assertNull(shadowOf(orders).getNextStartedActivity());

        // a split larger than the deposit (2000)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyReturnActivity.class)
            .putExtra("signId", o.getString("id")).putExtra("money", "2000");
        // The split screen is built directly, with the order id and the 2000 deposit as its
        // extras.
        Activity apply = Robolectric.buildActivity(ApplyReturnActivity.class, intent).setup().get();
        type(apply, R.id.act_apply_return_landlord, "1500");
        type(apply, R.id.act_apply_return_tenant, "1000");
        click(apply, R.id.act_apply_return_bt);
        // 1500 + 1000 = 2500 exceeds 2000, so the screen refuses, stays open, and dk_shengqing
        // keeps the value paid() set.
        assertEquals("两方退款金额之和不能大于押金总额！", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertEquals("1035", server.orders().find(o.getString("id")).getString("dk_shengqing"));
    }
}
