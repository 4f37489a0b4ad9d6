package com.norleria.apartmentapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;
import com.norleria.server.ProfileService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** Members, a house and signed orders set up by code, and the steps of signing, for the renting and order job tests. */
public abstract class RentTestBase extends AppTestBase {
    protected AccountService.Member landlord;
    protected AccountService.Member tenant;
    protected JSONObject house;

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

    protected AccountService.Member member(String phone, String rule, String name) {
        AccountService.Member m = server.accounts().create(phone, "abc12345");
        m.set("rule", rule);
        m.set("name", name);
        return m;
    }

    /** An approved house of the landlord's on the shelf, offering monthly rent. */
    protected JSONObject house(String name) {
        JSONObject h = JSON.parseObject("{\"isCheck\":1,\"status\":2,\"province\":\"50\",\"city\":\"5001\","
            + "\"district\":\"500103\",\"street\":\"民族路177号\",\"price\":\"2000\",\"yajin\":\"2000\",\"pledge\":\"押一付一\","
            + "\"rentType\":\"整租\",\"bedroom\":2,\"drawingroom\":1,\"toilet\":1,\"monthlyPayId\":1,"
            + "\"houseDetailDO\":{\"buildingOn\":\"2栋\",\"streetNumber\":\"1203\",\"checkInTimestamp\":0}}");
        h.put("houseName", name);
        h.put("landlordId", Integer.parseInt(landlord.get("uuid")));
        return server.houses().add(h);
    }

    /** Signs the member in on the device as the sign-in screens store it. */
    protected void signIn(AccountService.Member m) {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).edit().clear().commit();
        put(SpUtil.TOKEN, server.accounts().newSession(m));
        for (String k : new String[] {"uuid", "userid", "phone", "rule", "huoti", "idcard_0", "idcard_1"}) {
            if (m.get(k) != null) {
                put(k, m.get(k));
            }
        }
    }


    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows a list shows once it shows at least that many. */
    protected static RecyclerView rows(final RecyclerView rv, final int count) throws Exception {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count);
        rv.scrollToPosition(count - 1);
        waitFor(() -> rv.findViewHolderForAdapterPosition(count - 1) != null);
        return rv;
    }

    /** Hands the result the started screen set back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity callee) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** Draws a stroke on the signature pad, signs, and hands the signature back to the contract screen. */
    protected static void drawAndSign(Activity contract, boolean draw) throws Exception {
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
    protected void confirmWithCode(String phone, String code) throws Exception {
        Dialog d = dialogWith(R.id.dialog_sign_sure_ok);
        String before = server.lastSms(phone);
        assertTrue(d.findViewById(R.id.dialog_sign_sure_get_code).performClick());
        waitFor(() -> server.lastSms(phone) != null && !server.lastSms(phone).equals(before));
        ((EditText) d.findViewById(R.id.dialog_sign_sure_code_et)).setText(code != null ? code : server.lastSms(phone));
        assertTrue(d.findViewById(R.id.dialog_sign_sure_ok).performClick());
        idle();
    }

    /** An order the tenant applied for and signed (dk_type 1 monthly rent, 3 online, 4 offline), made by the calls. */
    protected JSONObject order(JSONObject h, int dk, long start, int months) {
        String token = server.accounts().newSession(tenant);
        JSONObject p = new JSONObject().fluentPut("house", h.get("id")).fluentPut("zu", months).fluentPut("shengxiao", start);
        if (dk != 1) {
            p.put("dk_type", dk);
        }
        JSONObject draft = (JSONObject) server.call("Sign", "zufang_qian", p, token).data;
        server.call("Sign", "qian_sms", new JSONObject(), token);
        return (JSONObject) server.call("Sign", "zuke_qian", new JSONObject().fluentPut("tempid", draft.getString("tempid"))
            .fluentPut("sign", "AA==").fluentPut("code", server.lastSms(tenant.get("phone"))), token).data;
    }

    /** The tenant's monthly-rent loan of the order, with a card bound in the stand-in, applied for and signed by the calls. */
    protected void loanSigned(JSONObject o) {
        tenant.set(ProfileService.BANK_NUMBER, "6222020200112233445");
        tenant.set(ProfileService.BANK_NAME, "中国工商银行");
        String token = server.accounts().newSession(tenant);
        JSONObject id = new JSONObject().fluentPut("id", o.getString("id"));
        server.call("Loan", "create_order", id, token);
        server.call("Loan", "hetong_qian", new JSONObject(id).fluentPut("signaType", 1), token);
        server.call("Loan", "hetong_qian", new JSONObject(id).fluentPut("signaType", 2)
            .fluentPut("code", server.lastSms(tenant.get("phone"))), token);
    }

    /** The landlord signs the order too, by the calls. */
    protected void signByLandlord(JSONObject o) {
        String token = server.accounts().newSession(landlord);
        server.call("Sign", "qian_sms", new JSONObject(), token);
        server.call("Sign", "fangdong_qian", new JSONObject().fluentPut("id", o.getString("id")).fluentPut("sign", "AA==")
            .fluentPut("code", server.lastSms(landlord.get("phone"))), token);
    }

    protected static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The screen's fragment of that class. */
    protected static Fragment fragment(AppCompatActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls);
    }

    /** The text as the contract PDFs write it (UCS-2 hex). */
    protected static String hex(String s) {
        StringBuilder h = new StringBuilder();
        for (char c : s.toCharArray()) {
            h.append(String.format("%04X", (int) c));
        }
        return h.toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected LandLordMainActivity mine() throws Exception {
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        return hub;
    }

    /** Taps the tab with that label in the order screen's tab strip. */
    protected static void tab(Activity orders, String label) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.act_order_tab)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (label.equals(((TextView) strip.getChildAt(i)).getText().toString())) {
                assertTrue(strip.getChildAt(i).performClick());
            }
        }
        idle();
    }
}
