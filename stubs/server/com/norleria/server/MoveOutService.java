// Stand-in for the move-out (tuizu) part of the app's backend server, which is not available here:
// the fees of leaving a monthly-rent loan early, the tenant's request with the split of the deposit,
// and the request's settlement and payee card. All in memory, on the orders.
package com.norleria.server;

import static com.norleria.server.OrderService.daysSince;
import static com.norleria.server.OrderService.money;
import static com.norleria.server.OrderService.now;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * The fees follow the rule ReturnDescriptionActivity shows: leaving during the loan settles it, so
 * the tenant owes the remaining principal (every instalment not repaid), a penalty of 15% of a
 * month's rent in periods 1-5 (10% from period 6), interest on overdue instalments (0.06% a day of
 * the instalment, none within 3 days of its date) and, from 3 days after the request, a late fee
 * of 0.1% of the remaining principal a day. The current period is the first instalment not yet due.
 */
public class MoveOutService {
    /** The move-out states: 发起退租申请, 拒绝退租申请, 退租中, 已退租, 已打款. */
    private static final String STATES = ",10000,10005,1050,1055,10010,";
    private static final long DAY = 86400;

    private final BackendServer server;
    private final AccountService accounts;
    private final OrderService orders;

    MoveOutService(BackendServer server, AccountService accounts, OrderService orders) {
        this.server = server;
        this.accounts = accounts;
        this.orders = orders;
    }

    /** The fees of leaving at time t: periods, penaltyMoney (overdue interest), defaultMoney (penalty), surplusMoney. */
    private JSONObject fees(JSONObject o, long t) {
        JSONObject plan = orders.plan(o, t);
        int period = 0;
        BigDecimal surplus = BigDecimal.ZERO;
        BigDecimal interest = BigDecimal.ZERO;
        for (String k : plan.keySet()) {
            JSONObject row = plan.getJSONObject(k);
            long late = daysSince(row.getString("intentDate"), t);
            if (late <= 0 && period == 0) {
                period = row.getIntValue("periods");
            }
            surplus = surplus.add(new BigDecimal(row.getString("principal")));
            interest = interest.add(new BigDecimal(row.getString("overdue")));
        }
        period = period == 0 ? plan.size() : period;
        BigDecimal penalty = new BigDecimal(o.getString("zujin")).multiply(new BigDecimal(period <= 5 ? "0.15" : "0.10"));
        return new JSONObject(true).fluentPut("periods", String.valueOf(period)).fluentPut("penaltyMoney", money(interest))
            .fluentPut("defaultMoney", money(penalty)).fluentPut("surplusMoney", money(surplus));
    }

    /** The tenant's running monthly-rent order of the request, or the reply that refuses it. */
    private Object running(JSONObject p, String token) {
        Object found = orders.mine(p.getString("id"), token, true, false);
        if (found instanceof Reply) {
            return found;
        }
        JSONObject o = (JSONObject) found;
        if (!"1".equals(o.getString("dk_type")) || !"履约中".equals(OrderService.state(o))) {
            return Reply.error(400, "订单不能退租");
        }
        return o;
    }

    void register() {
        server.handle("Tuizu", "tuizu_shisuan", (p, token) -> {
            Object found = running(p, token);
            return found instanceof Reply ? (Reply) found : Reply.ok(fees((JSONObject) found, now()));
        });

        // the tenant asks to leave and splits the deposit: to the landlord (tuizu_lid) and back to the tenant (tuizu_userid)
        server.handle("Tuizu", "self_tuizu_shengqing", (p, token) -> {
            Object found = running(p, token);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            BigDecimal landlord;
            BigDecimal tenant;
            try {
                landlord = new BigDecimal(p.getString("tuizu_lid"));
                tenant = new BigDecimal(p.getString("tuizu_userid"));
            } catch (RuntimeException e) {
                return Reply.error(400, "参数错误");
            }
            if (landlord.signum() < 0 || tenant.signum() < 0) {
                return Reply.error(400, "参数错误");
            }
            if (landlord.add(tenant).compareTo(new BigDecimal(o.getString("yajin"))) > 0) {
                return Reply.error(400, "两方退款金额之和不能大于押金总额！");
            }
            o.put("dk_shengqing", "10000");
            o.put("tuizu_time", String.valueOf(now()));
            o.put("tuizu_overtime", "0");
            o.put("tuizu_lid", money(landlord));
            o.put("tuizu_userid", money(tenant));
            return Reply.ok("发起退租成功", new JSONObject(true).fluentPut("id", o.getString("id"))
                .fluentPut("dk_shengqing", o.getString("dk_shengqing")));
        });

        // a request's other deductions (the fees at the request and the late fee since) and the tenant's payee card
        server.handle("Tuizu", "tuizu_cha", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            JSONObject o = orders.find(p.getString("id"));
            if (o == null || !m.get("uuid").equals(o.getString("userid")) && !m.get("uuid").equals(o.getString("lid"))) {
                return Reply.error(404, "订单不存在");
            }
            if (!STATES.contains("," + o.getString("dk_shengqing") + ",")) {
                return Reply.error(400, "暂无退租信息");
            }
            long asked = o.getLongValue("tuizu_time");
            JSONObject fees = fees(o, asked);
            BigDecimal surplus = new BigDecimal(fees.getString("surplusMoney"));
            long late = (now() - asked) / DAY - 3;
            BigDecimal other = new BigDecimal(fees.getString("defaultMoney")).add(new BigDecimal(fees.getString("penaltyMoney")))
                .add(late > 0 ? surplus.multiply(new BigDecimal("0.001")).multiply(BigDecimal.valueOf(late)) : BigDecimal.ZERO);
            AccountService.Member payee = accounts.find("uuid", o.getString("userid"));
            return Reply.ok(new JSONObject(true).fluentPut("defaultMoney", money(other))
                .fluentPut("bankName", payee.get(ProfileService.BANK_NAME)).fluentPut("bankNumber", payee.get(ProfileService.BANK_NUMBER))
                .fluentPut("accountName", payee.get("name")));
        });
    }
}
