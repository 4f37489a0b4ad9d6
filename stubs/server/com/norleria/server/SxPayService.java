// Stand-in for the SX wallet's payment service, a third party's billing service that is not
// available here (the wallet SDK screens post to SXAppClient.HTTPURL): wallets by member number
// (the openid the app's server hands out) with their coupons and bank cards, and the orders placed
// for them. Billing: a payment never completes, it answers unpaid. JDK HttpServer + fastjson.
package com.norleria.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request is {"msg": Base64 of {"xxxReqMsg": {"msghead": {serviceCode, memberNo, ...},
 * "msgreq": {...}}}} (as the SDK's UXUNMSGEncrypt carries it); the answer is {"msg": Base64 of
 * {"xxxRspMsg": {"msghead": {...}, "msgrsp": {retcode, retshow, ...}}}}, retcode "0000" = success.
 */
public class SxPayService {
    /** History pages (QUERY_MINE_COUPON type 1) hold this many coupons. */
    private static final int PAGE = 10;

    static class Coupon {
        String id, name, faceValue, cashLimit, start, end;
        boolean used;
    }

    static class Card {
        String seqid, number, phone, sms;
        boolean signed;
    }

    static class Order {
        String memberNo, subject, body, fee;
    }

    static class Wallet {
        final List<Coupon> coupons = new ArrayList<Coupon>();
        final List<Card> cards = new ArrayList<Card>();
    }

    private final Map<String, Wallet> wallets = new HashMap<String, Wallet>();
    private final Map<String, Order> orders = new HashMap<String, Order>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private HttpServer http;
    private int port;

    /** Binds 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Places an order to be paid through the wallet (as a merchant does); returns its number. */
    public synchronized String placeOrder(String memberNo, String subject, String body, String fee) {
        Order o = new Order();
        o.memberNo = memberNo;
        o.subject = subject;
        o.body = body;
        o.fee = fee;
        String no = "SX" + (nextId++);
        orders.put(no, o);
        return no;
    }

    /** Gives the member a coupon: faceValue off orders of at least cashLimit, from start to end (yyyy-MM-dd). */
    public synchronized String issueCoupon(String memberNo, String name, String faceValue, String cashLimit,
                                           String start, String end) {
        Coupon c = new Coupon();
        c.id = "C" + (nextId++);
        c.name = name;
        c.faceValue = faceValue;
        c.cashLimit = cashLimit;
        c.start = start;
        c.end = end;
        wallet(memberNo).coupons.add(c);
        return c.id;
    }

    private Wallet wallet(String memberNo) {
        Wallet w = wallets.get(memberNo);
        if (w == null) {
            w = new Wallet();
            wallets.put(memberNo, w);
        }
        return w;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String answer;
        try {
            JSONObject data = JSON.parseObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            JSONObject req = JSON.parseObject(new String(Base64.getDecoder().decode(data.getString("msg")),
                StandardCharsets.UTF_8));
            String name = req.keySet().iterator().next();
            JSONObject head = req.getJSONObject(name).getJSONObject("msghead");
            JSONObject body = req.getJSONObject(name).getJSONObject("msgreq");
            JSONObject rsp = new JSONObject(true);
            rsp.put("msghead", head);
            rsp.put("msgrsp", dispatch(head.getString("serviceCode"), head.getString("memberNo"), body));
            answer = new JSONObject().fluentPut(name.replace("ReqMsg", "RspMsg"), rsp).toJSONString();
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(400, -1);
            ex.close();
            return;
        }
        String msg = Base64.getEncoder().encodeToString(answer.getBytes(StandardCharsets.UTF_8));
        byte[] out = new JSONObject().fluentPut("msg", msg).toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject dispatch(String code, String memberNo, JSONObject req) {
        Wallet w = wallet(memberNo == null ? "" : memberNo);
        String today = LocalDate.now().toString();
        switch (code) {
            case "QUERY_MINE_COUPON": {
                // type 0: coupons still to be used; type 1: the used and expired ones, by page
                boolean history = "1".equals(req.getString("type"));
                JSONArray list = new JSONArray();
                for (Coupon c : w.coupons) {
                    if (history == (c.used || c.end.compareTo(today) < 0)) {
                        list.add(coupon(c, today, history ? null : "1"));
                    }
                }
                if (history) {
                    int from = Math.min(list.size(), (req.getIntValue("pageno") - 1) * PAGE);
                    list = new JSONArray(list.subList(Math.max(0, from), Math.min(list.size(), from + PAGE)));
                }
                return ok().fluentPut("sxfCouponDetailsInforList", list);
            }
            case "QUERY_MINE_USE_COUPON": {
                // the coupons still to be used, the ones usable for this order first
                Order o = orders.get(req.getString("plateTransNo"));
                if (o == null) {
                    return fail("1001", "订单不存在");
                }
                JSONArray usable = new JSONArray();
                JSONArray others = new JSONArray();
                for (Coupon c : w.coupons) {
                    if (!c.used && c.end.compareTo(today) >= 0) {
                        boolean ok = c.start.compareTo(today) <= 0
                            && new BigDecimal(o.fee).compareTo(amount(c.cashLimit)) >= 0;
                        (ok ? usable : others).add(coupon(c, today, ok ? "1" : "0"));
                    }
                }
                usable.addAll(others);
                return ok().fluentPut("sxfCouponDetailsInforList", usable);
            }
            case "PAYNOINFO": {
                Order o = orders.get(req.getString("plateTransNo"));
                if (o == null || !o.memberNo.equals(memberNo)) {
                    return fail("1001", "订单不存在");
                }
                JSONObject r = ok().fluentPut("subject", o.subject).fluentPut("body", o.body)
                    .fluentPut("total_fee", o.fee).fluentPut("payserviceNo", "1001")
                    .fluentPut("balanceAvailable", "0.00");
                if (!w.cards.isEmpty()) {
                    JSONArray cards = new JSONArray();
                    for (Card c : w.cards) {
                        String[] bank = AuthService.bank(c.number);
                        cards.add(new JSONObject(true).fluentPut("seqid", c.seqid).fluentPut("cardNumber", c.number)
                            .fluentPut("cardName", bank == null ? "银行卡" : bank[2]).fluentPut("cardType", "储蓄卡")
                            .fluentPut("retPhoneNo", c.phone));
                    }
                    r.put("memberAccList", new JSONObject().fluentPut("memberAcc", cards));
                }
                return r;
            }
            case "CHECKISBALANCE":
                // nothing was ever paid from the balance: the whole limits are left
                return ok().fluentPut("dayAvailable", "5000.00").fluentPut("yearAvailable", "200000.00");
            case "ADDBANKQUERY":
                return ok();
            case "ADDBANKCARD": {
                String number = req.getString("cardNo");
                if (number == null || !number.matches("\\d{12,19}")) {
                    return fail("1002", "银行卡号有误");
                }
                Card c = new Card();
                c.seqid = "B" + (nextId++);
                c.number = number;
                c.phone = req.getString("phoneNo");
                w.cards.add(c);
                return ok().fluentPut("seqid", c.seqid);
            }
            case "CHECKCARDISSGIN": {
                Card c = card(w, req.getString("seqid"));
                if (c == null) {
                    return fail("1003", "银行卡不存在");
                }
                return ok().fluentPut("resultsign", c.signed ? "0000" : "0002");
            }
            case "SIGNSMS": {
                Card c = card(w, req.getString("seqid"));
                if (c == null) {
                    return fail("1003", "银行卡不存在");
                }
                c.sms = String.format("%06d", random.nextInt(1000000));
                System.out.println("[SMS to " + c.phone + "] 银行卡签约验证码 " + c.sms);
                return ok();
            }
            case "CARDSIGN": {
                Card c = card(w, req.getString("seqid"));
                if (c == null || c.sms == null || !c.sms.equals(req.getString("smsCode"))) {
                    return fail("1004", "验证码错误");
                }
                c.signed = true;
                c.sms = null;
                return ok();
            }
            case "PAYMENT":
                if (!orders.containsKey(req.getString("plateTransNo"))) {
                    return fail("1001", "订单不存在");
                }
                return fail("2001", "支付未完成");
            default:
                return fail("9999", "服务不存在");
        }
    }

    /** usable: "1"/"0" for a coupon still to be used, null in the history (status 2 used, 3 expired). */
    private static JSONObject coupon(Coupon c, String today, String usable) {
        JSONObject o = new JSONObject(true).fluentPut("couponID", c.id).fluentPut("couponName", c.name)
            .fluentPut("faceValue", c.faceValue).fluentPut("cashLimit", c.cashLimit)
            .fluentPut("startTime", c.start).fluentPut("endTime", c.end)
            .fluentPut("couponStatus", c.used ? "2" : c.end.compareTo(today) < 0 ? "3" : "1");
        if (usable != null) {
            o.put("usable", usable);
        }
        return o;
    }

    private static Card card(Wallet w, String seqid) {
        for (Card c : w.cards) {
            if (c.seqid.equals(seqid)) {
                return c;
            }
        }
        return null;
    }

    private static BigDecimal amount(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static JSONObject ok() {
        return new JSONObject(true).fluentPut("retcode", "0000").fluentPut("retshow", "成功");
    }

    private static JSONObject fail(String retcode, String retshow) {
        return new JSONObject(true).fluentPut("retcode", retcode).fluentPut("retshow", retshow);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Runs the service by hand: port from args[0] or 8081, until killed. */
    public static void main(String[] args) throws IOException {
        SxPayService service = new SxPayService();
        service.start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println(service.url());
    }
}
