/*
 * Walks the tenant and the landlord through applying for a house, signing the lease and the
 * monthly-rent loan, and reading applications and agreements, under Robolectric against the
 * inherited server. Tests either start at the house screen through apply, or seed an order or a
 * draft with server calls and open the screen that would follow. Signing goes through the sign
 * button, drawAndSign on the pad, then confirmWithCode with the SMS code. Results are checked on
 * the screens, on the intents they start, in the text of the generated PDFs (matched in the form
 * hex gives) and in the house's stored status.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.mvp.activity.BankDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.HousingDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.RentSuccessActivity;
import com.norleria.apartmentapplication.mvp.activity.SignContractActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantApplyListActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantBindingBankActivity;
import com.norleria.apartmentapplication.mvp.fragment.AllOrderFragment;
import com.norleria.apartmentapplication.mvp.fragment.PlatformAgreementFragment;
import com.norleria.apartmentapplication.mvp.fragment.SignAgreementFragment;
import com.norleria.apartmentapplication.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Apply and sign, the landlord signs, the monthly-rent loan, applications, agreements; signing rules. */
public class RentJobsTest extends RentTestBase {
    /** The application screen the tenant reaches from the house's 我要租房 and the choice (0 押付租房, 1 月付租房). */
    private Activity apply(int choice) throws Exception {
        // The tenant signs in first, so the detail screen's requests run under the tenant's
        // session.
        signIn(tenant);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), HousingDetailsActivity.class)
            .putExtra("id", house.getString("id")).putExtra("Landlord", "0");
        final HousingDetailsActivity houseScreen = Robolectric.buildActivity(HousingDetailsActivity.class, detail).setup().get();
        // the house loaded (the button reads 我要租房 before that too)
        waitFor(() -> text(houseScreen.getWindow().getDecorView(), R.id.house_details_distance).contains(house.getString("houseName")));
        // This is the 我要租房 button; it offers the rent choices in a dialog.
        click(houseScreen, R.id.house_details_monthly);
        // the rent choice (a progress dialog of the detail's own requests may come after it)
        AlertDialog choices = null;
        // Keeps the last AlertDialog shown and passes over other dialog kinds, such as that
        // progress dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) {
                choices = (AlertDialog) shown;
            }
        }
        ListView items = choices.getListView();
        // Clicks the list item at position choice, as a tap would, which starts the application
        // screen.
        items.performItemClick(null, choice, choice);
        return open(nextStarted(houseScreen));
    }

    /** Picks the start date the date picker offers. */
    private static void pickStart(Activity apply) throws Exception {
        click(apply, R.id.tenant_act_look_home_msg_detail_rent_start_time_layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker without changing it takes the date it opened on; idle then runs
        // the queued main-looper work.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void tenantAppliesAndSigns() throws Exception {
        // Choice 1, the monthly-rent application.
        Activity apply = apply(1);

        // the blank contract, served by the backend
        click(apply, R.id.tenant_act_look_home_msg_detail_contract);
        Activity blank = open(nextStarted(apply));
        // page fetches the web view's last loaded URL to read the contract text the backend
        // serves.
        String url = shadowOf((WebView) blank.findViewById(R.id.act_home_null_contract_web)).getLastLoadedUrl();
        assertTrue(page(url).contains("房屋租赁合同"));

        // start date, then the plan of the 11 monthly payments after the first
        pickStart(apply);
        click(apply, R.id.tenant_act_look_home_msg_detail_return_plan);
        Activity plan = open(nextStarted(apply));
        // 11 rows; the row at index 10 is the eleventh period.
        RecyclerView planRows = rows(plan.findViewById(R.id.tenant_act_repay_plan_rv), 11);
        assertEquals("11期", text(planRows.findViewHolderForAdapterPosition(10).itemView, R.id.item_repay_plan_periods));

        // the contract PDF, the agreement ticked, signed on the pad, confirmed by SMS
        click(apply, R.id.tenant_act_look_home_msg_detail_next);
        final SignContractActivity contract = open(nextStarted(apply));
        // The PDF view gets children only once the contract is rendered, so the tick and the
        // signing wait for it.
        waitFor(() -> ((ViewGroup) contract.findViewById(R.id.act_sign_contract_pdf)).getChildCount() > 0);
        ((CheckBox) contract.findViewById(R.id.cb_sign_contract_agreement_check_box)).setChecked(true);
        click(contract, R.id.act_sign_contract_bt);
        drawAndSign(contract, true);
        // No code is passed here, whereas the wrong-code test passes 000000.
        confirmWithCode(tenant.get("phone"), null);
        Intent success = nextStarted(contract);
        assertEquals(RentSuccessActivity.class.getName(), success.getComponent().getClassName());
        // After signing, the stored house status reads 3; a refused code leaves it at 2.
        assertEquals(3, server.houses().find(house.getIntValue("id")).getIntValue("status"));

        // the signed lease opens in the PDF screen
        Activity done = open(success);
        click(done, R.id.act_rent_success_agreement);
        final Activity pdf = open(nextStarted(done));
        waitFor(() -> ((ViewGroup) pdf.findViewById(R.id.act_pdf)).getChildCount() > 0);
        // The success screen carries the lease's location in rent_hetong, and the file fetched
        // from it starts with the PDF header.
        assertTrue(page(success.getStringExtra("rent_hetong")).startsWith("%PDF-"));
    }

    @Test
    public void onlineLeaseRunsForTheTermPicked() throws Exception {
        // Paid three months at a time with a 3600 deposit, and the application screen shows that
        // deposit.
        house.put("pledge", "押一付三");
        house.put("yajin", "3600");
        Activity apply = apply(0);
        assertEquals("¥3600", text(apply.getWindow().getDecorView(), R.id.tenant_act_look_home_msg_detail_pledge));
        click(apply, R.id.tenant_act_look_home_msg_detail_rent_time_layout);
        // paid three months at a time: 3 to 12 months
        RecyclerView terms = rows(dialogWith(R.id.dialog_rent_time_rv).findViewById(R.id.dialog_rent_time_rv), 10);
        assertEquals("6个月", text(terms.findViewHolderForAdapterPosition(3).itemView, R.id.item_choose_room_text));
        terms.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        pickStart(apply);
        click(apply, R.id.tenant_act_look_home_msg_detail_next);
        Intent contract = nextStarted(apply);
        // The contract's PDF is searched for the picked term in the form hex gives it.
        assertTrue(page(contract.getStringExtra("pdf")).contains(hex("6个月")));
    }

    @Test
    public void signingNeedsADrawnSignatureAndTheSentCode() throws Exception {
        signIn(tenant);
        // Drafts the lease by a direct call, with the token the app stored at sign-in, for 12
        // months from now with dk 3.
        JSONObject draft = (JSONObject) server.call("Sign", "zufang_qian", new JSONObject().fluentPut("house", house.get("id"))
            .fluentPut("zu", 12).fluentPut("shengxiao", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("dk_type", 3),
            SpUtil.getInstance(RuntimeEnvironment.getApplication()).getString(SpUtil.TOKEN, "")).data;
        Bundle extras = new Bundle();
        extras.putString("pdf", draft.getString("hetong"));
        extras.putString("homeId", house.getString("id"));
        extras.putString("tempId", draft.getString("tempid"));
        extras.putString("date", String.valueOf(System.currentTimeMillis() / 1000));
        extras.putString("source", "online");
        // The extras mirror what the application screen passes to signing: the draft's PDF, its
        // temp id, the house and the start.
        SignContractActivity contract = open(new Intent(RuntimeEnvironment.getApplication(), SignContractActivity.class).putExtras(extras));

        click(contract, R.id.act_sign_contract_bt);
        drawAndSign(contract, false);
        // A signature left blank is refused with 请签名.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        drawAndSign(contract, true);
        confirmWithCode(tenant.get("phone"), "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code is refused and the house stays at status 2, short of the 3 a signed lease
        // gets.
        assertEquals(2, server.houses().find(house.getIntValue("id")).getIntValue("status"));
    }
    @Test
    public void landlordSigns() throws Exception {
        // An order of dk 4, which the landlord's order list offers as 去签约.
        order(house, 4, now(), 12);
        signIn(landlord);
        LandLordMainActivity hub = mine();
        click(hub, R.id.tv_my_order);
        AppCompatActivity orders = open(nextStarted(hub));
        RecyclerView list = rows(fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.tenant_act_apply_list_rv), 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("去签约", text(row, R.id.tv_order_pay));
        assertTrue(row.findViewById(R.id.tv_order_pay).performClick());

        final Activity contract = open(nextStarted(orders));
        waitFor(() -> ((ViewGroup) contract.findViewById(R.id.act_sign_contract_pdf)).getChildCount() > 0);
        click(contract, R.id.act_sign_contract_bt);
        drawAndSign(contract, true);
        confirmWithCode(landlord.get("phone"), null);
        Activity signed = open(nextStarted(contract));
        click(signed, R.id.act_landlord_sgin_success_agreement);
        Intent lease = nextStarted(signed);
        final Activity pdf = open(lease);
        waitFor(() -> ((ViewGroup) pdf.findViewById(R.id.act_pdf)).getChildCount() > 0);
        // the lease names both parties, the house and the rent, signed by both
        String text = page(lease.getStringExtra("pdf"));
        // Each string is looked for in the form hex gives it; the assertion message names the one
        // missing.
        for (String s : new String[] {"王房东", "张租客", "解放碑", "2000", "12个月", "甲方签署：已签署"}) {
            assertTrue(s, text.contains(hex(s)));
        }
    }

    @Test
    public void monthlyRentLoan() throws Exception {
        Calendar june = Calendar.getInstance();
        june.set(Calendar.MONTH, Calendar.JUNE);
        june.set(Calendar.DAY_OF_MONTH, 15);
        // June 15 of the current year at the present time of day, passed in seconds.
        JSONObject o = order(house, 1, june.getTimeInMillis() / 1000, 12);
        signIn(tenant);
        Bundle extras = new Bundle();
        extras.putString("rent_hetong", o.getString("hetong_zu"));
        extras.putString("zhenghe", o.getString("zk_cl"));
        extras.putString("signId", o.getString("id"));
        extras.putString("source", "monthly");
        Activity success = open(new Intent(RuntimeEnvironment.getApplication(), RentSuccessActivity.class).putExtras(extras));
        // With no card bound yet, applying for the loan leads to card binding first.
        click(success, R.id.act_rent_success_to_apply_loan);

        // no card yet: bind one with the code sent to its phone
        final Activity bank = open(nextStarted(success));
        type(bank, R.id.tenant_act_binding_bank_number, "6222020200112233445");
        type(bank, R.id.tenant_act_binding_bank_phone, "13800009999");
        click(bank, R.id.tenant_act_binding_bank_get_code);
        // The countdown text on the button shows the code request went through, so the SMS can be
        // read.
        waitFor(() -> text(bank.getWindow().getDecorView(), R.id.tenant_act_binding_bank_get_code).contains("秒后重新发送"));
        type(bank, R.id.tenant_act_binding_bank_code, server.lastSms("13800009999"));
        click(bank, R.id.tenant_act_binding_bank_bt);

        // the emergency contact, then the card's details, left for now
        Activity contact = open(nextStarted(bank));
        type(contact, R.id.tenant_act_emergency_name, "张父");
        type(contact, R.id.tenant_act_emergency_phone, "13800007777");
        click(contact, R.id.tenant_act_emergency_contract);
        // Picks father as the contact's relation in the dialog.
        assertTrue(dialogWith(R.id.dialog_choose_contract_father).findViewById(R.id.dialog_choose_contract_father).performClick());
        click(contact, R.id.tenant_act_emergency_bt);
        final Activity card = open(nextStarted(contact));
        waitFor(() -> "中国工商银行".equals(text(card.getWindow().getDecorView(), R.id.bank_tv)));
        // The card screen is left by its back button once the bank name for the number shows.
        click(card, R.id.include_toolbar_back_ll);

        // later, 去签约 on the order's screen: no loan applied for yet, so the card's details again
        TenantApplyListActivity applications = Robolectric.setupActivity(TenantApplyListActivity.class);
        assertTrue(rows(applications.findViewById(R.id.tenant_act_apply_list_rv), 1).findViewHolderForAdapterPosition(0).itemView.performClick());
        Activity order = open(nextStarted(applications));
        click(order, R.id.tenant_act_apply_order_apply_statue);
        Activity details = open(nextStarted(order));
        // No loan has been applied for yet, so the order's button leads to the card details; with
        // no card bound it leads to card binding, as applicationsAndTheirProgress shows.
        assertEquals(BankDetailsActivity.class, details.getClass());
        click(details, R.id.next_btn);

        // the loan contract, signed with the SMS code
        final Activity loan = open(nextStarted(details));
        waitFor(() -> ((ViewGroup) loan.findViewById(R.id.act_loan_sign_pdf)).getChildCount() > 0);
        // its plan, from June 15: 11 periods, the last ten months on, in April of the next year
        click(loan, R.id.act_loan_sign_repay_plan);
        Intent preview = nextStarted(loan);
        assertEquals(11, preview.getIntExtra("periods", 0));
        // Ten months after June 15: month 6 + 10 = 16, so April 15 of the next year, with month
        // and day unpadded.
        assertEquals((june.get(Calendar.YEAR) + 1) + "-4-15", preview.getStringExtra("endDate"));
        click(loan, R.id.act_loan_sign_sure);
        confirmWithCode(tenant.get("phone"), null);
        Activity signed = open(nextStarted(loan));
        click(signed, R.id.act_huan_loan_sign_success_agreement);

        // the plan: the 11 months after the first, in order
        Activity plan = open(nextStarted(signed));
        RecyclerView planRows = rows(plan.findViewById(R.id.tenant_act_repay_plan_rv), 11);
        assertEquals("11期", text(planRows.findViewHolderForAdapterPosition(10).itemView, R.id.item_repay_plan_periods));
        // 11 periods × 2000 = 22000 in all.
        assertEquals("¥22000.00", text(plan.getWindow().getDecorView(), R.id.tenant_act_repay_plan_money));
    }

    @Test
    public void applicationsAndTheirProgress() throws Exception {
        order(house("观音桥"), 1, now() - 400 * 24 * 3600, 2);   // ended long ago
        JSONObject current = order(house, 1, now(), 12);
        signIn(tenant);
        TenantApplyListActivity applications = Robolectric.setupActivity(TenantApplyListActivity.class);
        // Newest first: row 0 is the current order, row 1 the expired one.
        RecyclerView list = rows(applications.findViewById(R.id.tenant_act_apply_list_rv), 2);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        View expired = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(current.getString("id"), text(newest, R.id.item_apply_list_order_id));
        assertEquals("房租月付申请中", text(newest, R.id.item_apply_list_progress));
        assertEquals("订单已过期", text(expired, R.id.item_apply_list_progress));
        assertTrue(expired.performClick());
        assertEquals("订单已过期", ShadowToast.getTextOfLatestToast());
        // An expired row only toasts and starts nothing.
        assertEquals(null, shadowOf(applications).getNextStartedActivity());

        assertTrue(newest.performClick());
        final Activity progress = open(nextStarted(applications));
        waitFor(() -> text(progress.getWindow().getDecorView(), R.id.tenant_act_apply_order_address).contains("解放碑"));
        assertEquals("去签约", text(progress.getWindow().getDecorView(), R.id.tenant_act_apply_order_apply_statue));
        click(progress, R.id.tenant_act_apply_order_apply_statue);
        // no card yet: the card binding of the monthly-rent loan, for this order
        Intent bank = nextStarted(progress);
        assertEquals(TenantBindingBankActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(current.getString("id"), bank.getStringExtra("signId"));
    }

    @Test
    public void myAgreements() throws Exception {
        // Eleven orders on another house that the landlord never signs, plus one signed order: 12
        // orders.
        for (int i = 0; i < 11; i++) {
            order(house("观音桥"), 1, now(), 12);
        }
        JSONObject o = order(house, 1, now(), 12);
        signByLandlord(o);
        signIn(tenant);
        LandLordMainActivity hub = mine();
        RecyclerView grid = hub.findViewById(R.id.rv_show_service);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("我的协议".equals(text(grid.getChildAt(i), R.id.tv_service_bar))) {
                assertTrue(grid.getChildAt(i).performClick());
            }
        }
        AppCompatActivity agreements = open(nextStarted(hub));

        // the platform's agreements open as web pages from the backend
        RecyclerView platform = rows(fragment(agreements, PlatformAgreementFragment.class).getView()
            .findViewById(R.id.frg_platform_agreement_rv), 5);
        // The platform's five agreements list first; the top one opens as a web page.
        assertTrue(platform.findViewHolderForAdapterPosition(0).itemView.performClick());
        Activity web = open(nextStarted(agreements));
        assertTrue(page(shadowOf((WebView) web.findViewById(R.id.act_home_null_contract_web)).getLastLoadedUrl()).contains("房屋租赁合同"));

        // the signed lease and the monthly-rent agreement; the lease opens as a PDF
        RecyclerView signed = rows(fragment(agreements, SignAgreementFragment.class).getView().findViewById(R.id.frg_agreement_rv), 2);
        // Each order gives two rows, the lease first, then the monthly-rent agreement.
        assertEquals("《租金月付咨询服务协议》", text(signed.findViewHolderForAdapterPosition(1).itemView, R.id.item_sign_agreement_order_agreement));
        View row = signed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("《房屋租赁合同》", text(row, R.id.item_sign_agreement_order_agreement));
        assertTrue(row.performClick());
        final Activity pdf = open(nextStarted(agreements));
        waitFor(() -> ((ViewGroup) pdf.findViewById(R.id.act_pdf)).getChildCount() > 0);

        // 10 orders a page, 2 rows each: a pull-up adds the last 2 orders' rows
        rows(signed, 20);
        pullUp(signed);
        settle();
        // 12 orders × 2 rows = 24, after the first page of 10 orders gave 20.
        assertEquals(24, ((BaseQuickAdapter<?, ?>) signed.getAdapter()).getData().size());
    }
}
