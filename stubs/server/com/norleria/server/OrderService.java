// Stand-in for the signing and order part of the app's backend server, which is not available here:
// the signing records (the app's orders, "qian") of tenants and landlords with their contracts (PDFs
// made by Contracts), the monthly-rent loan on a record, cancelling, and the landlord's confirmation
// of a move-out; also the tenant's card and emergency contact the loan asks for. All in memory.
package com.norleria.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order is a JSON object with the field names of the app's MouthOrderBean, all strings: id,
 * qian_type "1", dk_type ("1" monthly rent with a loan, "3" paid online, "4" paid offline),
 * dk_shengqing (the state code, see state()), house (the house id; view() embeds the house), lid
 * and userid (the landlord's and the tenant's uuid), qian_userid / qian_lid ("1" once signed) with
 * qian_userid_time / qian_lid_time, zu (months), shengxiao (start) and qian_overtime (end of the
 * lease), addtime, zujin (rent a month), yajin (deposit), pay_price (deposit and first payment),
 * projectId ("" until the loan is applied for), is_pay "0" (with pay_id, the payment that paid
 * the order: set by no call, as nothing is paid; see PayService), tuizu_time (with tuizu_lid,
 * tuizu_userid and tuizu_overtime, see MoveOutService), and the contract URLs:
 * hetong, hetong_zu (tenant signed), hetong_fang (both signed), zk_cl and zk_cl_gong (the
 * monthly-rent agreement, which the tenant's 签约协议 list reads from zk_cl_gong),
 * fd_cl and hetong_fuwu_gong (the landlord's letter and service agreement, loan orders), hetong_dk,
 * hetong_sq and hetong_dk_qian (the loan contract, the credit authorisation, the signed loan).
 * Times are epoch seconds.
 */
public class OrderService {

    /** The URL path under the server where the contract PDFs are served. */
    static final String PATH = "contracts/";

    private final BackendServer server;
    private final AccountService accounts;
    private final SmsService sms;
    private final HouseService houses;
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    /** Contract drafts of Sign/zufang_qian by tempid, until the tenant signs one. */
    private final Map<String, JSONObject> drafts = new HashMap<String, JSONObject>();
    /** A card waiting for its SMS code (Auth/bank_sms), by member uuid. */
    private final Map<String, JSONObject> cards = new HashMap<String, JSONObject>();
    private int nextId = 1001;
    private int nextDraft = 1;

    OrderService(BackendServer server, AccountService accounts, SmsService sms, HouseService houses) {
        this.server = server;
        this.accounts = accounts;
        this.sms = sms;
        this.houses = houses;
    }

    /** The order with this id (the stored object itself), or null. */
    public synchronized JSONObject find(String id) {
        for (JSONObject o : orders) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Every order, newest first (the stored objects themselves). */
    public synchronized List<JSONObject> all() {
        List<JSONObject> out = new ArrayList<JSONObject>(orders);
        Collections.reverse(out);
        return out;
    }

    /**
     * The state the order shows under, as utils.OrderStatus.getOrderNewStatus names it from dk_type
     * and dk_shengqing: 待签约, 待付款, 履约中, 退租中, 已失效, or "" (1005, a cancelled loan order, counts as 已失效).
     */
    public static String state(JSONObject o) {
        String c = o.getString("dk_shengqing");
        switch (o.getString("dk_type")) {
            case "1":
                if (in(c, "0", "1000", "1010", "1015")) {
                    return "待签约";
                }
                if ("1020".equals(c)) {
                    return "0".equals(o.getString("qian_lid")) ? "待签约" : "待付款";
                }
                return in(c, "1005", "1025", "1045", "1055", "1060", "10010") ? "已失效"
                    : in(c, "1030", "1035", "1040") ? "履约中" : in(c, "1050", "10000", "10005") ? "退租中" : "";
            case "3":
                return "0".equals(c) ? "待签约" : "215".equals(c) ? "待付款" : in(c, "225", "235") ? "履约中"
                    : in(c, "205", "210", "220", "245", "255", "298", "299") ? "已失效" : "";
            case "4":
                return "0".equals(c) ? "待签约" : in(c, "315", "325") ? "履约中"
                    : in(c, "305", "310", "320", "355", "398", "399") ? "已失效" : "";
            default:
                return "";
        }
    }

    /** The tabs' filters of Sign/list_qian (saixuan): "1" 待签约 ... "5" 已失效, "6" repayments (履约中). */
    private static final String[] FILTERS = {"", "待签约", "待付款", "履约中", "退租中", "已失效", "履约中"};

    /** The order as the app's MouthOrderBean reads it: a copy with the house embedded (HouseService.view). */
    public JSONObject view(JSONObject o) {
        JSONObject v = (JSONObject) JSON.parse(o.toJSONString());
        JSONObject house = houses.find(o.getIntValue("house"));
        if (house != null) {
            v.put("house", houses.view(house));
        }
        return v;
    }

    /** The order as the signing answers are read (TenantRentSuccessBean, LoanBean): house stays the id. */
    public JSONObject flat(JSONObject o) {
        return (JSONObject) JSON.parse(o.toJSONString());
    }

    /**
     * The loan's instalments keyed by period ("1", "2", ...): one a month after the start for the
     * months after the first. While the order runs (履约中), an instalment is overdue ("2") once its
     * date has passed, else due ("3"); none is ever repaid ("1"), as nothing is paid here. Overdue
     * instalments bear interest (overdue, in the sum) from 3 days after their date, 0.06% of the
     * instalment a day, valued now.
     */
    public JSONObject plan(JSONObject o) {
        return plan(o, now());
    }

    /** The instalments with their overdue interest valued at time t (epoch seconds). */
    JSONObject plan(JSONObject o, long t) {
        JSONObject rows = new JSONObject(true);
        int periods = o.getIntValue("zu") - 1;
        BigDecimal rent = new BigDecimal(o.getString("zujin"));
        boolean running = "履约中".equals(state(o));
        for (int i = 1; i <= periods; i++) {
            String date = date(months(o.getLongValue("shengxiao"), i));
            long late = daysSince(date, t);
            BigDecimal overdue = late > 3 ? rent.multiply(new BigDecimal("0.0006")).multiply(BigDecimal.valueOf(late)) : BigDecimal.ZERO;
            rows.put(String.valueOf(i), row(i, date, money(rent)).fluentPut("overdue", money(overdue))
                .fluentPut("sumAmount", money(rent.add(overdue)))
                .fluentPut("projectStatus", !running ? "0" : date.compareTo(date(now())) < 0 ? "2" : "3"));
        }
        return rows;
    }

    /** Whole days from the date ("yyyy-MM-dd", local midnight) to the time t (epoch seconds). */
    static long daysSince(String date, long t) {
        try {
            return Math.floorDiv(t - new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000, 86400L);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static JSONObject row(int period, String date, String amount) {
        return new JSONObject(true).fluentPut("periods", period).fluentPut("intentDate", date)
            .fluentPut("principal", amount).fluentPut("interest", "0.00").fluentPut("overdue", "0.00")
            .fluentPut("sumAmount", amount);
    }

    private static boolean in(String s, String... values) {
        return Arrays.asList(values).contains(s);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The time months calendar months after the epoch second t. */
    private static long months(long t, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000;
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(t * 1000);
    }

    private String url(String name) {
        return server.url() + PATH + name + ".pdf";
    }

    private boolean tenantOf(AccountService.Member m, JSONObject o) {
        return m.get("uuid").equals(o.getString("userid"));
    }

    private boolean landlordOf(AccountService.Member m, JSONObject o) {
        return m.get("uuid").equals(o.getString("lid"));
    }

    /** The order of that id that the member signed as tenant or landlord, or the reply that refuses it. */
    Object mine(String id, String token, boolean tenant, boolean landlord) {
        AccountService.Member m = accounts.byToken(token);
        if (m == null) {
            return Reply.error(401, "请登录");
        }
        JSONObject o = find(id);
        if (o == null || !(tenant && tenantOf(m, o) || landlord && landlordOf(m, o))) {
            return Reply.error(404, "订单不存在");
        }
        return o;
    }

    /** A page (0-based, 10 a page) of the orders as the app reads them. */
    private JSONArray page(List<JSONObject> list, int page) {
        JSONArray out = new JSONArray();
        for (int i = page * 10; i >= 0 && i < list.size() && i < page * 10 + 10; i++) {
            out.add(view(list.get(i)));
        }
        return out;
    }

    /** A contract PDF (contracts/ID_KIND.pdf) or an agreement page (get_hetong_kong?file=, doc/), or null. */
    byte[] document(URI uri) {
        String path = uri.getPath();
        if ("/Landlord/Apino/get_hetong_kong".equals(path) && uri.getQuery() != null && uri.getQuery().startsWith("file=")) {
            return Contracts.page(uri.getQuery().substring(5));
        }
        if (path.startsWith("/doc/")) {
            return Contracts.page(path.substring(5));
        }
        if (!path.startsWith("/" + PATH) || !path.endsWith(".pdf") || path.indexOf('_') < 0) {
            return null;
        }
        String name = path.substring(PATH.length() + 1, path.length() - 4);
        String id = name.substring(0, name.indexOf('_'));
        synchronized (server) {
            JSONObject o = drafts.containsKey(id) ? drafts.get(id) : find(id);
            return o == null ? null : contract(name.substring(id.length() + 1), o);
        }
    }

    /** The contract of one kind (hetong, hetong_zu, hetong_fang, zk_cl, fd_cl, fuwu, dk, dk_qian, sq). */
    private byte[] contract(String kind, JSONObject o) {
        JSONObject house = houses.find(o.getIntValue("house"));
        AccountService.Member landlord = accounts.find("uuid", o.getString("lid"));
        AccountService.Member tenant = accounts.find("uuid", o.getString("userid"));
        if (house == null || landlord == null || tenant == null) {
            return null;
        }
        JSONObject d = house.getJSONObject("houseDetailDO");
        long start = o.getLongValue("shengxiao");
        int zu = o.getIntValue("zu");
        List<String> lines = new ArrayList<String>();
        lines.add("编号：" + o.getString(o.containsKey("id") ? "id" : "tempid"));
        lines.add("出租方（甲方）：" + who(landlord));
        lines.add("承租方（乙方）：" + who(tenant) + "　身份证号：" + nz(tenant.get("idcard")));
        lines.add("房屋：" + nz(house.getString("cityName")) + nz(house.getString("districtName")) + nz(house.getString("street"))
            + nz(house.getString("houseName")) + nz(d.getString("buildingOn")) + nz(d.getString("streetNumber")));
        lines.add("月租金：¥" + house.getString("price") + "　押金：¥" + nz(o.getString("yajin")));
        lines.add("租期：" + zu + "个月，" + date(start) + " 至 " + date(months(start, zu)));
        String title = "房屋租赁合同";
        if (kind.startsWith("dk") || "zk_cl".equals(kind)) {
            title = "zk_cl".equals(kind) ? "租金月付咨询服务协议" : "房屋租金分期协议";
            lines.add("分期：" + (zu - 1) + "期，每期¥" + o.getString("zujin") + "，自" + date(months(start, 1)) + "起每月还款");
        } else if ("sq".equals(kind)) {
            title = "征信授权书";
            lines.add("乙方授权资金方查询其个人信用信息，用于本次房租分期的审批。");
        } else if ("fd_cl".equals(kind) || "fuwu".equals(kind)) {
            title = "fd_cl".equals(kind) ? "承诺函" : "房屋出租咨询服务协议";
        }
        lines.add("乙方签署：" + signed(o.getString("qian_userid"), o.getLongValue("qian_userid_time")));
        if (!"dk".equals(kind) && !"dk_qian".equals(kind) && !"sq".equals(kind)) {
            lines.add("甲方签署：" + signed(o.getString("qian_lid"), o.getLongValue("qian_lid_time")));
        } else {
            lines.add("分期合同签署：" + ("dk_qian".equals(kind) ? "已签署" : "未签署"));
        }
        return Contracts.pdf(title, lines);
    }

    private static String who(AccountService.Member m) {
        String name = !empty(m.get("name")) ? m.get("name") : !empty(m.get("nickname")) ? m.get("nickname") : "";
        return name + "（" + m.get("phone") + "）";
    }

    private static String signed(String flag, long time) {
        return "1".equals(flag) ? "已签署 " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time * 1000) : "未签署";
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Months of rent paid with the deposit, by the house's pay mode (押一付N). */
    static int months(String pledge) {
        return "押一付三".equals(pledge) ? 3 : "押一付六".equals(pledge) ? 6 : "年付".equals(pledge) ? 12 : 1;
    }

    void register() {
        // a contract draft for the house from the tenant's start and term; the order is made when the tenant signs
        server.handle("Sign", "zufang_qian", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            if (!"1".equals(m.get("huoti"))) {
                return Reply.error(400, "请先完成实名认证");
            }
            JSONObject house = houses.find(p.getIntValue("house"));
            if (house == null) {
                return Reply.error(404, "房源不存在");
            }
            if (house.getIntValue("status") != 2 || house.getIntValue("isCheck") != 1) {
                return Reply.error(400, house.getIntValue("status") == 3 ? "该房源已出租" : "该房源未上架");
            }
            if (houses.owns(m, house)) {
                return Reply.error(400, "不能租自己的房源");
            }
            int zu = p.getIntValue("zu");
            String dk = p.containsKey("dk_type") ? p.getString("dk_type") : "1";
            if (zu < 1 || zu > 12 || p.getLongValue("shengxiao") <= 0 || !in(dk, "1", "3", "4")) {
                return Reply.error(400, "参数错误");
            }
            int landlord = house.getIntValue("landlordId") != 0 ? house.getIntValue("landlordId") : house.getIntValue("addEmployeeId");
            String tempid = "T" + nextDraft++;
            JSONObject draft = new JSONObject(true).fluentPut("tempid", tempid).fluentPut("house", house.getIntValue("id"))
                .fluentPut("lid", String.valueOf(landlord)).fluentPut("userid", m.get("uuid"))
                .fluentPut("dk_type", dk).fluentPut("zu", String.valueOf(zu)).fluentPut("shengxiao", p.getString("shengxiao"))
                .fluentPut("yajin", house.getString("yajin") != null ? house.getString("yajin") : house.getString("price"))
                .fluentPut("zujin", house.getString("price")).fluentPut("hetong", url(tempid + "_hetong"));
            drafts.put(tempid, draft);
            return Reply.ok(new JSONObject(true).fluentPut("hetong", draft.getString("hetong")).fluentPut("tempid", tempid));
        });

        // the SMS code that confirms a signature, to the signer's own phone
        server.handle("Sign", "qian_sms", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            sms.send(m.get("phone"));
            return Reply.ok("发送成功", new JSONObject().fluentPut("phone", m.get("phone")));
        });

        // the tenant signs the draft: the order is made and the house is rented (status 3)
        server.handle("Sign", "zuke_qian", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            JSONObject draft = drafts.get(p.getString("tempid"));
            if (draft == null || !m.get("uuid").equals(draft.getString("userid"))) {
                return Reply.error(404, "合同不存在");
            }
            if (empty(p.getString("sign"))) {
                return Reply.error(400, "请签名");
            }
            if (!sms.check(m.get("phone"), p.getString("code"))) {
                return Reply.error(400, "验证码错误");
            }
            JSONObject house = houses.find(draft.getIntValue("house"));
            if (house == null || house.getIntValue("status") != 2) {
                return Reply.error(400, "该房源已出租");
            }
            String id = String.valueOf(nextId++);
            long start = draft.getLongValue("shengxiao");
            String dk = draft.getString("dk_type");
            BigDecimal rent = new BigDecimal(draft.getString("zujin"));
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("qian_type", "1");
            o.putAll(draft);
            o.put("dk_shengqing", "0");
            o.put("qian_userid", "1");
            o.put("qian_userid_time", String.valueOf(now()));
            o.put("qian_lid", "0");
            o.put("qian_lid_time", "0");
            o.put("qian_overtime", String.valueOf(months(start, draft.getIntValue("zu"))));
            o.put("addtime", String.valueOf(now()));
            o.put("pay_price", money(new BigDecimal(draft.getString("yajin"))
                .add(rent.multiply(BigDecimal.valueOf("1".equals(dk) ? 1 : months(house.getString("pledge")))))));
            o.put("projectId", "");
            o.put("is_pay", "0");
            o.put("tuizu_time", "0");
            o.put("hetong", url(id + "_hetong"));
            o.put("hetong_zu", url(id + "_hetong_zu"));
            if ("1".equals(dk)) {
                o.put("zk_cl", url(id + "_zk_cl"));
                o.put("zk_cl_gong", o.getString("zk_cl"));
            }
            orders.add(o);
            drafts.remove(draft.getString("tempid"));
            house.put("status", 3);
            return Reply.ok("签约成功", flat(o));
        });

        // the landlord signs an order the tenant signed: online orders wait for payment (215), offline ones run (315)
        server.handle("Sign", "fangdong_qian", (p, token) -> {
            Object found = mine(p.getString("id"), token, false, true);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            if (!"0".equals(o.getString("qian_lid")) || !"待签约".equals(state(o))) {
                return Reply.error(400, "订单不能签约");
            }
            if (empty(p.getString("sign"))) {
                return Reply.error(400, "请签名");
            }
            if (!sms.check(accounts.byToken(token).get("phone"), p.getString("code"))) {
                return Reply.error(400, "验证码错误");
            }
            o.put("qian_lid", "1");
            o.put("qian_lid_time", String.valueOf(now()));
            o.put("hetong_fang", url(o.getString("id") + "_hetong_fang"));
            if ("1".equals(o.getString("dk_type"))) {
                o.put("fd_cl", url(o.getString("id") + "_fd_cl"));
                o.put("hetong_fuwu_gong", url(o.getString("id") + "_fuwu"));
            } else {
                o.put("dk_shengqing", "3".equals(o.getString("dk_type")) ? "215" : "315");
            }
            return Reply.ok("签约成功", flat(o));
        });

        // the member's orders in the current role (tenant: rented, landlord/agent: let), by the tab's filter
        server.handle("Sign", "list_qian", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String saixuan = p.getString("saixuan");
            int f = empty(saixuan) ? 0 : Integer.parseInt(saixuan);
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject o : all()) {
                if (("2".equals(m.get("rule")) ? tenantOf(m, o) : landlordOf(m, o))
                    && (f <= 0 || f >= FILTERS.length || FILTERS[f].equals(state(o)))) {
                    list.add(o);
                }
            }
            return Reply.ok(page(list, p.getIntValue("page")));
        });

        // the member's orders on either side (the agreements page), optionally only the states listed in dk_shengqing
        server.handle("Sign", "list_qian_all", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String codes = p.getString("dk_shengqing");
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject o : all()) {
                if ((tenantOf(m, o) || landlordOf(m, o))
                    && (empty(codes) || Arrays.asList(codes.split(",")).contains(o.getString("dk_shengqing")))) {
                    list.add(o);
                }
            }
            return Reply.ok(page(list, p.getIntValue("page")));
        });

        server.handle("Sign", "qian_info", (p, token) -> {
            Object found = mine(p.getString("id"), token, true, true);
            return found instanceof Reply ? (Reply) found : Reply.ok(view((JSONObject) found));
        });

        // either side withdraws an order not yet signed by both: 1005 (loan), 205/305 (tenant), 210/310 (landlord)
        server.handle("Jhouse", "sp_cancel_qian", (p, token) -> {
            Object found = mine(p.getString("id"), token, true, true);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            if (!"待签约".equals(state(o))) {
                return Reply.error(400, "订单不能撤销");
            }
            boolean tenant = tenantOf(accounts.byToken(token), o);
            String dk = o.getString("dk_type");
            o.put("dk_shengqing", "1".equals(dk) ? "1005" : ("3".equals(dk) ? "2" : "3") + (tenant ? "05" : "10"));
            relist(o);
            return Reply.ok("撤销成功", new JSONObject(true).fluentPut("id", o.getString("id")));
        });

        // the landlord confirms a direct-rent tenant has moved out (255/355): the house is listed again
        server.handle("Jhouse", "zhizu_fangdong_tuizu", (p, token) -> {
            Object found = mine(p.getString("id"), token, false, true);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            if (!"履约中".equals(state(o)) || "1".equals(o.getString("dk_type"))) {
                return Reply.error(400, "订单不能退租");
            }
            o.put("dk_shengqing", "3".equals(o.getString("dk_type")) ? "255" : "355");
            o.put("tuizu_time", String.valueOf(now()));
            relist(o);
            return Reply.ok("退租成功", new JSONObject(true).fluentPut("id", o.getString("id"))
                .fluentPut("dk_shengqing", o.getString("dk_shengqing")));
        });

        // a quote of the monthly-rent loan: the amount in equal instalments a month apart from the start, no interest
        server.handle("Loan", "daikuan_shisuan", (p, token) -> {
            int periods = p.getIntValue("periods");
            BigDecimal amount;
            long start;
            try {
                amount = new BigDecimal(p.getString("amount"));
                start = new SimpleDateFormat("yyyy-M-d").parse(p.getString("startDate")).getTime() / 1000;
            } catch (RuntimeException | ParseException e) {
                return Reply.error(400, "参数错误");
            }
            if (periods < 1 || amount.signum() <= 0) {
                return Reply.error(400, "参数错误");
            }
            BigDecimal each = amount.divide(BigDecimal.valueOf(periods), 2, RoundingMode.DOWN);
            JSONArray rows = new JSONArray();
            for (int i = 1; i <= periods; i++) {
                BigDecimal sum = i < periods ? each : amount.subtract(each.multiply(BigDecimal.valueOf(periods - 1)));
                rows.add(row(i, date(months(start, i)), money(sum)));
            }
            return Reply.ok(rows);
        });

        // the tenant applies for the loan of a monthly-rent order: its contract and the credit authorisation
        server.handle("Loan", "create_order", (p, token) -> {
            Object found = mine(p.getString("id"), token, true, false);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            if (!"1".equals(o.getString("dk_type")) || !"待签约".equals(state(o))) {
                return Reply.error(400, "该订单不能申请分期");
            }
            if (empty(accounts.byToken(token).get(ProfileService.BANK_NUMBER))) {
                return Reply.error(400, "请先绑定银行卡");
            }
            if (empty(o.getString("projectId"))) {
                o.put("projectId", "P" + o.getString("id"));
                o.put("dk_shengqing", "1000");
                o.put("hetong_dk", url(o.getString("id") + "_dk"));
                o.put("hetong_sq", url(o.getString("id") + "_sq"));
            }
            return Reply.ok(flat(o));
        });

        // signaType 1 sends the SMS code, 2 signs the loan contract with it: the loan is granted (1020)
        server.handle("Loan", "hetong_qian", (p, token) -> {
            Object found = mine(p.getString("id"), token, true, false);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            AccountService.Member m = accounts.byToken(token);
            if (empty(o.getString("projectId")) || !empty(o.getString("hetong_dk_qian"))) {
                return Reply.error(400, empty(o.getString("projectId")) ? "请先申请分期" : "分期合同已签署");
            }
            if (p.getIntValue("signaType") == 1) {
                sms.send(m.get("phone"));
                return Reply.ok("发送成功", new JSONObject().fluentPut("id", o.getString("id")));
            }
            if (!sms.check(m.get("phone"), p.getString("code"))) {
                return Reply.error(400, "验证码错误");
            }
            o.put("hetong_dk_qian", url(o.getString("id") + "_dk_qian"));
            o.put("dk_shengqing", "1020");
            return Reply.ok("签约成功", flat(o));
        });

        server.handle("Loan", "cha_huankuan", (p, token) -> {
            Object found = mine(p.getString("id"), token, true, true);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject o = (JSONObject) found;
            if (empty(o.getString("projectId")) || o.getIntValue("zu") < 2) {
                return Reply.error(400, "暂无还款计划");
            }
            return Reply.ok(new JSONObject().fluentPut("fundList", plan(o)));
        });

        server.handle("Member", "set_jinji", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String phone = p.getString("jinji_phone");
            if (empty(p.getString("jinji_name")) || phone == null || !phone.matches("1\\d{10}")
                || !in(p.getString("jinji_guanxi"), "1132", "1133", "1134", "1135")) {
                return Reply.error(400, "请完善紧急联系人");
            }
            m.set("jinji_name", p.getString("jinji_name").trim());
            m.set("jinji_phone", phone);
            m.set("jinji_guanxi", p.getString("jinji_guanxi"));
            return Reply.ok("设置成功", new JSONObject(true).fluentPut("jinji_name", m.get("jinji_name")));
        });

        // the tenant's card for the loan: a code to the card's phone, then the card is kept as Auth/add_bank_rz keeps it
        server.handle("Auth", "bank_sms", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            Reply known = server.call("Auth", "shibie_bank", p, token);
            if (known.status != 200) {
                return known;
            }
            String phone = p.getString("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.error(400, "手机号格式错误");
            }
            String requestno = "B" + System.currentTimeMillis();
            cards.put(m.get("uuid"), new JSONObject(true).fluentPut("bankno", p.getString("bankno"))
                .fluentPut("banktype", ((JSONObject) known.data).getString("banktype")).fluentPut("phone", phone)
                .fluentPut("requestno", requestno));
            sms.send(phone);
            return Reply.ok("发送成功", new JSONObject().fluentPut("requestno", requestno));
        });

        server.handle("Auth", "add_bank", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            JSONObject card = cards.get(m.get("uuid"));
            if (card == null || !card.getString("requestno").equals(p.getString("requestno"))
                || !card.getString("bankno").equals(p.getString("bankno"))) {
                return Reply.error(400, "请先获取验证码");
            }
            if (!sms.check(card.getString("phone"), p.getString("code"))) {
                return Reply.error(400, "验证码错误");
            }
            Reply added = server.call("Auth", "add_bank_rz", card, token);
            if (added.status == 200) {
                m.set(ProfileService.BANK_PHONE, card.getString("phone"));
                cards.remove(m.get("uuid"));
            }
            return added;
        });
    }

    /** Puts the order's house back on the shelf for tenants, when this order had rented it. */
    private void relist(JSONObject o) {
        JSONObject house = houses.find(o.getIntValue("house"));
        if (house != null && house.getIntValue("status") == 3) {
            house.put("status", 2);
        }
    }
}
