package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norleria.apartmentapplication.mvp.activity.HousingDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.RentSuccessActivity;
import com.norleria.apartmentapplication.mvp.activity.SignContractActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** E1 apply and sign, E2 landlord signs, E3 monthly-rent loan, E4 applications, E8 agreements; signing rules. */
public class RentJobsTest extends AppTestBase {
    private AccountService.Member landlord;
    private AccountService.Member tenant;
    private JSONObject house;

    @Before
    public void setUp() {
        landlord = member("13900001111", "1", "王房东");
        tenant = member("13800002222", "2", "张租客");
        // real-named in the stand-in, as the real-name screens would leave the tenant
        tenant.set("huoti", "1");
        tenant.set("idcard", "500101199001011234");
        tenant.set("idcard_0", "data:image/jpeg;base64,AA==");
        tenant.set("idcard_1", "data:image/jpeg;base64,AA==");
        house = house("解放碑");
    }

    private AccountService.Member member(String phone, String rule, String name) {
        AccountService.Member m = server.accounts().create(phone, "abc12345");
        m.set("rule", rule);
        m.set("name", name);
        return m;
    }

    /** An approved house of the landlord's on the shelf, offering monthly rent. */
    private JSONObject house(String name) {
        JSONObject h = JSON.parseObject("{\"isCheck\":1,\"status\":2,\"province\":\"50\",\"city\":\"5001\","
            + "\"district\":\"500103\",\"street\":\"民族路177号\",\"price\":\"2000\",\"yajin\":\"2000\",\"pledge\":\"押一付一\","
            + "\"rentType\":\"整租\",\"bedroom\":2,\"drawingroom\":1,\"toilet\":1,\"monthlyPayId\":1,"
            + "\"houseDetailDO\":{\"buildingOn\":\"2栋\",\"streetNumber\":\"1203\",\"checkInTimestamp\":0}}");
        h.put("houseName", name);
        h.put("landlordId", Integer.parseInt(landlord.get("uuid")));
        return server.houses().add(h);
    }

    /** Signs the member in on the device as the sign-in screens store it. */
    private void signIn(AccountService.Member m) {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).edit().clear().commit();
        put(SpUtil.TOKEN, server.accounts().newSession(m));
        for (String k : new String[] {"uuid", "userid", "phone", "rule", "huoti", "idcard_0", "idcard_1"}) {
            if (m.get(k) != null) {
                put(k, m.get(k));
            }
        }
    }

    private static void put(String key, String value) {
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), key, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog that holds the view id. */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows a list shows once it shows at least that many. */
    private static RecyclerView rows(final RecyclerView rv, final int count) throws Exception {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count);
        rv.scrollToPosition(count - 1);
        waitFor(() -> rv.findViewHolderForAdapterPosition(count - 1) != null);
        return rv;
    }

    /** Hands the result the started screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity callee) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Draws a stroke on the signature pad, signs, and hands the signature back to the contract screen. */
    private static void drawAndSign(Activity contract, boolean draw) throws Exception {
        Activity pad = open(shadowOf(contract).peekNextStartedActivityForResult().intent);
        if (draw) {
            View board = pad.findViewById(R.id.act_signature_viw);
            long t = SystemClock.uptimeMillis();
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 30, 0));
        }
        click(pad, R.id.act_signature_ok);
        if (draw) {
            returnResult(contract, pad);
        }
    }

    /** In the confirm dialog: asks for the code, types the one sent (or the one given), confirms. */
    private void confirmWithCode(String phone, String code) throws Exception {
        Dialog d = dialogWith(R.id.dialog_sign_sure_ok);
        assertTrue(d.findViewById(R.id.dialog_sign_sure_get_code).performClick());
        waitFor(() -> server.lastSms(phone) != null);
        ((EditText) d.findViewById(R.id.dialog_sign_sure_code_et)).setText(code != null ? code : server.lastSms(phone));
        assertTrue(d.findViewById(R.id.dialog_sign_sure_ok).performClick());
        idle();
    }

    @Test
    public void tenantAppliesAndSigns() throws Exception {
        signIn(tenant);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), HousingDetailsActivity.class)
            .putExtra("id", house.getString("id")).putExtra("Landlord", "0");
        final HousingDetailsActivity houseScreen = Robolectric.buildActivity(HousingDetailsActivity.class, detail).setup().get();
        waitFor(() -> "我要租房".equals(text(houseScreen.getWindow().getDecorView(), R.id.house_details_monthly)));
        click(houseScreen, R.id.house_details_monthly);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, 1, 1);   // 月付租房
        Activity apply = open(nextStarted(houseScreen));

        // the blank contract, served by the backend
        click(apply, R.id.tenant_act_look_home_msg_detail_contract);
        Activity blank = open(nextStarted(apply));
        String url = shadowOf((WebView) blank.findViewById(R.id.act_home_null_contract_web)).getLastLoadedUrl();
        assertTrue(page(url).contains("房屋租赁合同"));

        // start date, then the plan of the 11 monthly payments after the first
        click(apply, R.id.tenant_act_look_home_msg_detail_rent_start_time_layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(apply, R.id.tenant_act_look_home_msg_detail_return_plan);
        Activity plan = open(nextStarted(apply));
        RecyclerView planRows = rows(plan.findViewById(R.id.tenant_act_repay_plan_rv), 11);
        assertEquals("11期", text(planRows.findViewHolderForAdapterPosition(10).itemView, R.id.item_repay_plan_periods));

        // the contract PDF, the agreement ticked, signed on the pad, confirmed by SMS
        click(apply, R.id.tenant_act_look_home_msg_detail_next);
        final SignContractActivity contract = open(nextStarted(apply));
        waitFor(() -> ((ViewGroup) contract.findViewById(R.id.act_sign_contract_pdf)).getChildCount() > 0);
        ((CheckBox) contract.findViewById(R.id.cb_sign_contract_agreement_check_box)).setChecked(true);
        click(contract, R.id.act_sign_contract_bt);
        drawAndSign(contract, true);
        confirmWithCode(tenant.get("phone"), null);
        Intent success = nextStarted(contract);
        assertEquals(RentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(3, server.houses().find(house.getIntValue("id")).getIntValue("status"));

        // the signed lease opens in the PDF screen
        Activity done = open(success);
        click(done, R.id.act_rent_success_agreement);
        final Activity pdf = open(nextStarted(done));
        waitFor(() -> ((ViewGroup) pdf.findViewById(R.id.act_pdf)).getChildCount() > 0);
        assertTrue(page(success.getStringExtra("rent_hetong")).startsWith("%PDF-"));
    }

    @Test
    public void signingNeedsADrawnSignatureAndTheSentCode() throws Exception {
        signIn(tenant);
        JSONObject draft = (JSONObject) server.call("Sign", "zufang_qian", new JSONObject().fluentPut("house", house.get("id"))
            .fluentPut("zu", 12).fluentPut("shengxiao", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("dk_type", 3),
            SpUtil.getInstance(RuntimeEnvironment.getApplication()).getString(SpUtil.TOKEN, "")).data;
        Bundle extras = new Bundle();
        extras.putString("pdf", draft.getString("hetong"));
        extras.putString("homeId", house.getString("id"));
        extras.putString("tempId", draft.getString("tempid"));
        extras.putString("date", String.valueOf(System.currentTimeMillis() / 1000));
        extras.putString("source", "online");
        SignContractActivity contract = open(new Intent(RuntimeEnvironment.getApplication(), SignContractActivity.class).putExtras(extras));

        click(contract, R.id.act_sign_contract_bt);
        drawAndSign(contract, false);
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        drawAndSign(contract, true);
        confirmWithCode(tenant.get("phone"), "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.houses().find(house.getIntValue("id")).getIntValue("status"));
    }
}
