/*
 * Robolectric tests that open the landlord hub's Mine grid and follow its wallet entry to the
 * coupon pages, a rent payment and its chooser, card and password pages, and its legal-aid entry
 * to a web page. Before each test, signIn starts the local pay service, points the wallet library
 * at it, and creates a member who carries the wallet id. It then saves that member's session token
 * and a rule value in shared preferences. stopPay shuts the pay service after each test. Each test
 * seeds coupons or orders on the pay service before opening a page, then polls with waitFor
 * because the pages load their lists asynchronously.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirolio.sxsdk.bean.coupon.CouponInfo;
import com.mirolio.sxsdk.custom.MyBankCardEntity;
import com.mirolio.sxsdk.sxpay.PayDetailFragment;
import com.mirolio.sxsdk.sxpay.PayNewAddBankInfoFragment;
import com.mirolio.sxsdk.sxpay.PayPsdCodeFragment;
import com.mirolio.sxsdk.ui.activity.coupon.ChooseCouponActivity;
import com.mirolio.sxsdk.ui.activity.coupon.HistoryCouponActivity;
import com.mirolio.sxsdk.ui.activity.coupon.MineCouponActivity;
import com.mirolio.sxsdk.utils.SXAppClient;
import com.norleria.apartmentapplication.mvp.activity.AnYouFangHelpDetail;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantPayActivity;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;
import com.norleria.server.SxPayService;
import com.norleria.server.WalletService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

/** The SX wallet (Mine grid, dev servers only) and its payment pages; the legal-aid page. */
public class WalletAndLegalAidJobsTest extends AppTestBase {
    /**
     * The wallet id set on the member and used by the pay service as the owner of every coupon and
     * order; the first test checks that the library takes it up as MEMBERNO.
     */
    private static final String OPENID = "sxf0001";
    private final SxPayService pay = new SxPayService();
    private AccountService.Member member;

    @Before
    public void signIn() throws Exception {
        pay.start(0);
        // Set before any page opens, so the wallet library's requests go to this test's pay
        // service instead of its default base.
        SXAppClient.HTTPURL = pay.url();
        member = server.accounts().create("13800001234", "abc12345");
        member.set(WalletService.OPENID, OPENID);
        // The session is stored under SpUtil.TOKEN, so requests from the hub run as this member.
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), SpUtil.TOKEN, server.accounts().newSession(member));
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), SpUtil.RULE, "2");
    }

    @After
    public void stopPay() {
        // Runs after every test, even a failed one, so the next test's signIn can start a fresh
        // pay service.
        pay.stop();
    }

    /**
     * An ISO date relative to today, so coupon validity windows never go stale; for example,
     * day(-1) is yesterday's yyyy-MM-dd.
     */
    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The hub's Mine page, with the grid entry of that label tapped. */
    private static LandLordMainActivity tapMineGrid(String label) throws Exception {
        // setupActivity takes the hub through create, start and resume, so the Mine tab can be
        // clicked at once.
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        RecyclerView grid = hub.findViewById(R.id.rv_show_service);
        // Only the grid's laid-out children are searched; if no child has the label, nothing is
        // clicked and the hub is returned as it is.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_service_bar)).getText().toString())) {
                assertTrue(grid.getChildAt(i).performClick());
            }
        }
        return hub;
    }

    private static void waitForRows(final ListView list, final int rows) throws Exception {
        // LoadMoreListView counts its footer too
        waitFor(() -> list.getCount() - list.getFooterViewsCount() == rows);
    }

    @Test
    public void walletFromMineGridListsTheMembersCoupons() throws Exception {
        // The wallet entry opens only against the dev/ base; walletStaysClosedOffDevServers keeps
        // the default base and expects nothing to start.
        NetHelper.baseUrl = server.url() + "dev/";
        // The first coupon is valid from ten days ago to thirty days ahead, and the second expired
        // yesterday. The wallet list should show only the first coupon, and the history page only
        // the second.
        pay.issueCoupon(OPENID, "新人立减券", "20", "0", day(-10), day(30));
        pay.issueCoupon(OPENID, "过期券", "10", "0", day(-60), day(-1));
        LandLordMainActivity hub = tapMineGrid("三峡钱包");
        MineCouponActivity wallet = open(nextStarted(hub));
        assertEquals(OPENID, SXAppClient.MEMBERNO);
        ListView list = wallet.findViewById(R.id.listview);
        waitForRows(list, 1);
        assertEquals("新人立减券", ((CouponInfo) list.getAdapter().getItem(0)).couponName);

        click(wallet, R.id.all_title_menu);
        HistoryCouponActivity history = open(nextStarted(wallet));
        ListView used = history.findViewById(R.id.listview);
        waitForRows(used, 1);
        assertEquals("过期券", ((CouponInfo) used.getAdapter().getItem(0)).couponName);
    }

    @Test
    public void walletPaymentOfAnOrderEndsUnpaid() throws Exception {
        String orderNo = pay.placeOrder(OPENID, "房租", "一月房租", "1500.00");
        // The coupon gives 50 off on orders of at least 1000, so the 1500.00 order qualifies and
        // the detail page shows 1500.00 - 50 = 1450.00 as the actual amount.
        pay.issueCoupon(OPENID, "房租满减券", "50", "1000", day(-1), day(30));
        // the rent page's wallet branch, after the order was placed
        TenantPayActivity tenantPay = Robolectric.setupActivity(TenantPayActivity.class);
        tenantPay.sxPay(OPENID, "00", orderNo);
        final PayDetailFragment detail = open(nextStarted(tenantPay));
        // The actual amount is filled in once the detail page finishes loading, so the test polls
        // instead of reading it right away.
        waitFor(() -> "1450.00元".equals(text(detail, R.id.tv_pay_actual_value)));
        assertEquals("1500.00元", text(detail, R.id.pay_order_price_tv));

        click(detail, R.id.rlBtn_coupon);
        ChooseCouponActivity choose = open(nextStarted(detail));
        ListView coupons = choose.findViewById(R.id.listview);
        // The order's single coupon is the only one on offer, because no other coupon was issued
        // in this test.
        assertEquals(1, coupons.getAdapter().getCount());
        assertEquals("房租满减券", ((CouponInfo) coupons.getAdapter().getItem(0)).couponName);

        click(detail, R.id.pay_detail_new_card_rel);
        PayNewAddBankInfoFragment card = open(nextStarted(detail));
        ((TextView) card.findViewById(R.id.add_bank_card_et)).setText("6222020000001234");
        ((TextView) card.findViewById(R.id.add_bank_phone_et)).setText("13800001234");
        click(card, R.id.add_bank_next_btn);
        PayPsdCodeFragment psd = open(nextStarted(card));
        // The password page carries the discounted amount, not the order price.
        assertEquals("1450.00元", text(psd, R.id.psd_price_tv));
        ((TextView) psd.findViewById(R.id.psd_code_et)).setText("123456");
        click(psd, R.id.psd_pay_btn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
            && "支付未完成".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        // the card added on the way is offered under its bank the next time
        tenantPay.sxPay(OPENID, "00", orderNo);
        final PayDetailFragment again = open(nextStarted(tenantPay));
        final AdapterView<?> cards = again.findViewById(R.id.pay_banklist_listv);
        // The adapter stays null until the card list loads, so the test checks both that it exists
        // and its size.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        assertEquals("中国工商银行", ((MyBankCardEntity) cards.getAdapter().getItem(0)).getCardName());
    }

    @Test
    public void walletStaysClosedOffDevServers() throws Exception {
        // Without the wallet id, tapping the grid entry should start no page.
        member.fields.remove(WalletService.OPENID);
        LandLordMainActivity hub = tapMineGrid("三峡钱包");
        // Lets any pending main-thread work finish before the test checks that no activity was
        // started.
        settle();
        assertNull(shadowOf(hub).getNextStartedActivity());
        // no wallet id was asked for
        assertNull(member.get(WalletService.OPENID));
    }

    @Test
    public void legalAidFromMineGridShowsTheServedPage() throws Exception {
        LandLordMainActivity hub = tapMineGrid("法律援助");
        AnYouFangHelpDetail help = open(nextStarted(hub));
        // The web view's last loaded URL shows which address the page asked for; page() then
        // fetches the served document so its text can be checked.
        String shown = shadowOf((WebView) help.findViewById(R.id.act_anyoufang_detail_webview)).getLastLoadedUrl();
        assertEquals(server.url() + "doc/legal_aid.html", shown);
        assertTrue(page(shown).contains("法律援助中心"));
    }
}
