// Stand-in for the payment part of the app's backend server, which is not available here: the
// payment orders of the deposit and first rent, of later rent periods and of loan instalments, each
// computed from the order (amounts, periods, due dates) and recorded; the rent schedule; the records
// list. Billing: nothing is ever paid here (the wallets answer unpaid). All in memory.
package com.norleria.server;

import static com.norleria.server.OrderService.money;
import static com.norleria.server.OrderService.now;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A payment is a record of one attempt, with the field names of the app's RecordBean: order_id
 * (the payment's id), uuid (the payer), g_id (the order), ordertype ("0" deposit and first rent,
 * "1" a rent period, "2" a loan instalment), period, paymoney, pay_type (the wallet code sent),
 * paytype ("0" Alipay, "1" WeChat, as the records screen reads it), payaddtime and paytime (epoch
 * seconds) and paystatus. A payment counts as paid only when its order names it in pay_id, which
 * no call here sets (only a test may, with the order's paid state).
 */
public class PayService {
    private final BackendServer server;
    private final AccountService accounts;
    private final SmsService sms;
    private final OrderService orders;
    private final List<JSONObject> payments = new ArrayList<JSONObject>();
    /** The SMS requests of Loan/get_pay_sms by requestno: {id, periods, phone}. */
    private final Map<String, JSONObject> requests = new HashMap<String, JSONObject>();
    private int nextId = 1;

    PayService(BackendServer server, AccountService accounts, SmsService sms, OrderService orders) {
        this.server = server;
        this.accounts = accounts;
        this.sms = sms;
        this.orders = orders;
    }

    private boolean paid(JSONObject payment) {
        JSONObject o = orders.find(payment.getString("g_id"));
        return o != null && payment.getString("order_id").equals(o.getString("pay_id"));
    }

    /**
     * The rent schedule of an online-paid order: one payment every N months (押一付N) from the start
     * for the term; the first with the deposit (pay_price), the others N months of rent (less at
     * the end of the term). Keyed by period from "1"; the first is paid once the order is paid.
     */
    private JSONObject schedule(JSONObject o) {
        JSONObject house = server.houses().find(o.getIntValue("house"));
        int n = OrderService.months(house == null ? null : house.getString("pledge"));
        int zu = o.getIntValue("zu");
        BigDecimal rent = new BigDecimal(o.getString("zujin"));
        JSONObject rows = new JSONObject(true);
        for (int k = 0; k * n < zu; k++) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(o.getLongValue("shengxiao") * 1000);
            c.add(Calendar.MONTH, k * n);
            String amount = k == 0 ? o.getString("pay_price") : money(rent.multiply(BigDecimal.valueOf(Math.min(n, zu - k * n))));
            rows.put(String.valueOf(k + 1), new JSONObject(true).fluentPut("payaddtime", String.valueOf(c.getTimeInMillis() / 1000))
                .fluentPut("paymoney", amount).fluentPut("ordertype", k == 0 ? "0" : "1")
                .fluentPut("paystatus", k == 0 && "1".equals(o.getString("is_pay")) ? "1" : "0").fluentPut("g_id", o.getString("id")));
        }
        return rows;
    }

    /** Records an attempt to pay and answers the payment order the wallet is handed (its prepay_id). */
    private Reply attempt(AccountService.Member m, JSONObject o, String type, int period, String amount, JSONObject p) {
        String id = "P" + (nextId++);
        String payType = p.getString("pay_type");
        payments.add(0, new JSONObject(true).fluentPut("order_id", id).fluentPut("uuid", m.get("uuid"))
            .fluentPut("g_id", o.getString("id")).fluentPut("ordertype", type).fluentPut("period", String.valueOf(period))
            .fluentPut("paymoney", amount).fluentPut("pay_type", payType).fluentPut("paytype", "0201".equals(payType) ? "0" : "0101".equals(payType) ? "1" : "")
            .fluentPut("payaddtime", String.valueOf(now())).fluentPut("paystatus", "0").fluentPut("paytime", "0"));
        return Reply.ok(new JSONObject(true).fluentPut("order_id", id)
            .fluentPut("paydata", new JSONObject().fluentPut("prepay_id", "QC" + id)));
    }

    /** The request's wallet: QCPay (paytype 2) with WeChat "0101" or Alipay "0201"; null when allowed. */
    private static Reply wallet(JSONObject p) {
        if (p.getIntValue("paytype") != 2 || !"0101".equals(p.getString("pay_type")) && !"0201".equals(p.getString("pay_type"))) {
            return Reply.error(400, "不支持的支付方式");
        }
        return null;
    }

    void register() {
        // the deposit and first rent (pay_price) of an order waiting for payment
        server.handle("Loan", "pay_yajin", (p, token) -> {
            Object found = orders.mine(p.getString("g_id"), token, true, false);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            if (!"待付款".equals(OrderService.state(o))) {
                return Reply.error(400, "订单不能支付");
            }
            Reply refused = wallet(p);
            return refused != null ? refused : attempt(accounts.byToken(token), o, "0", 1, o.getString("pay_price"), p);
        });

        // the earliest unpaid rent period that has begun, of a running online-paid order
        server.handle("Loan", "pay_fangzu", (p, token) -> {
            Object found = orders.mine(p.getString("g_id"), token, true, false);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            if (!"3".equals(o.getString("dk_type")) || !"履约中".equals(OrderService.state(o))) {
                return Reply.error(400, "订单不能交租");
            }
            Reply refused = wallet(p);
            if (refused != null) {
                return refused;
            }
            JSONObject rows = schedule(o);
            for (String k : rows.keySet()) {
                JSONObject row = rows.getJSONObject(k);
                if ("0".equals(row.getString("paystatus")) && row.getLongValue("payaddtime") <= now()) {
                    return attempt(accounts.byToken(token), o, row.getString("ordertype"), Integer.parseInt(k), row.getString("paymoney"), p);
                }
            }
            return Reply.error(400, "暂无待交房租");
        });

        // paid or not: the payment when its order names it, else unpaid
        server.handle("Loan", "pay_status", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            for (JSONObject pay : payments) {
                if (pay.getString("order_id").equals(p.getString("order_id")) && pay.getString("uuid").equals(m.get("uuid"))) {
                    return paid(pay) ? Reply.ok(pay) : Reply.error(400, "未支付");
                }
            }
            return Reply.error(404, "订单不存在");
        });

        server.handle("Member", "get_zhizu_pay_plan", (p, token) -> {
            Object found = orders.mine(p.getString("g_id"), token, true, true);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            return "3".equals(o.getString("dk_type")) ? Reply.ok(schedule(o)) : Reply.error(400, "暂无交租计划");
        });

        // the code that confirms a repayment of a loan instalment, to the phone of the tenant's card
        server.handle("Loan", "get_pay_sms", (p, token) -> {
            Object found = orders.mine(p.getString("id"), token, true, true);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            JSONObject row = o.getString("projectId").isEmpty() ? null : orders.plan(o).getJSONObject(p.getString("periods"));
            if (row == null || !"履约中".equals(OrderService.state(o))) {
                return Reply.error(400, "暂无待还款项");
            }
            AccountService.Member m = accounts.byToken(token);
            String phone = m.get(ProfileService.BANK_PHONE) != null ? m.get(ProfileService.BANK_PHONE) : m.get("phone");
            String requestno = "R" + (nextId++);
            requests.put(requestno, new JSONObject(true).fluentPut("id", o.getString("id"))
                .fluentPut("periods", p.getString("periods")).fluentPut("phone", phone));
            sms.send(phone);
            return Reply.ok("发送成功", new JSONObject().fluentPut("requestno", requestno));
        });

        // the repayment with the code: recorded; the bank's debit never completes here (unpaid)
        server.handle("Loan", "huankuan_pay", (p, token) -> {
            Object found = orders.mine(p.getString("id"), token, true, true);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            JSONObject request = requests.get(p.getString("requestno"));
            if (request == null || !request.getString("id").equals(o.getString("id"))
                || !request.getString("periods").equals(p.getString("periods"))) {
                return Reply.error(400, "请先获取验证码");
            }
            if (!sms.check(request.getString("phone"), p.getString("code"))) {
                return Reply.error(400, "验证码错误");
            }
            requests.remove(p.getString("requestno"));
            JSONObject row = orders.plan(o).getJSONObject(request.getString("periods"));
            attempt(accounts.byToken(token), o, "2", Integer.parseInt(request.getString("periods")), row.getString("sumAmount"), p);
            return Reply.error(400, "还款未完成");
        });

        // the member's payments that were paid, newest first, 10 a page, each with its order (qian)
        server.handle("Loan", "pay_list", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject pay : payments) {
                if (pay.getString("uuid").equals(m.get("uuid")) && paid(pay)) {
                    list.add(pay);
                }
            }
            JSONArray out = new JSONArray();
            int page = p.getIntValue("page");
            for (int i = page * 10; i >= 0 && i < list.size() && i < page * 10 + 10; i++) {
                JSONObject pay = (JSONObject) list.get(i).clone();
                pay.put("paystatus", "1");
                pay.put("paytime", pay.getString("payaddtime"));
                pay.put("qian", orders.flat(orders.find(pay.getString("g_id"))));
                out.add(pay);
            }
            return Reply.ok(out);
        });
    }
}
