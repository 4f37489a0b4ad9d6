// Stand-in for the account part of the app's backend server, which is not available here:
// members, sessions, SMS/password/WeChat sign-in and the profile, all in memory.
package com.norleria.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AccountService {

    /** The profile keys get_user_info answers, in order (null ones are left out). */
    static final String[] PROFILE_KEYS = {"uuid", "phone", "landlordid", "userid", "rule", "name",
        "idcard", "idcard_addr", "bank", "rzlevel", "huoti", "idcard_0", "idcard_1", "esign_account",
        "addtime", "rzleveltime", "huotitime", "jinji_name", "jinji_phone", "jinji_guanxi", "unionid",
        "wx_openid", "nickname", "avatar", "u_jiguang"};

    /** A member: the profile fields (all strings) plus the password, which is never answered. */
    public static class Member {
        public final Map<String, String> fields = new LinkedHashMap<String, String>();
        public String password;

        public String get(String key) {
            return fields.get(key);
        }

        public void set(String key, String value) {
            fields.put(key, value);
        }
    }

    private final BackendServer server;
    private final SmsService sms;
    private final List<Member> members = new ArrayList<Member>();
    private final Map<String, Member> sessions = new HashMap<String, Member>();
    private int nextId = 10001;

    AccountService(BackendServer server, SmsService sms) {
        this.server = server;
        this.sms = sms;
    }

    /** The member signed in with the token, or null. */
    public Member byToken(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    public Member find(String key, String value) {
        for (Member m : members) {
            if (value != null && !value.isEmpty() && value.equals(m.get(key))) {
                return m;
            }
        }
        return null;
    }

    public String newSession(Member m) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, m);
        m.set("logintime", String.valueOf(System.currentTimeMillis() / 1000));
        return token;
    }

    /** The profile object of get_user_info / change_rule, carrying the session. */
    public JSONObject profile(Member m, String session) {
        JSONObject o = new JSONObject(true);
        o.put("session", session);
        for (String k : PROFILE_KEYS) {
            if (m.get(k) != null) {
                o.put(k, m.get(k));
            }
        }
        return o;
    }

    /** A new member with no role yet (rule "0"). */
    public Member create(String phone, String password) {
        Member m = new Member();
        String uuid = String.valueOf(nextId++);
        m.set("uuid", uuid);
        // the tenant id the signing records' userid carries (SignAgreementFragment compares them)
        m.set("userid", uuid);
        m.set("phone", phone);
        m.set("rule", "0");
        m.set("rzlevel", "0");
        m.set("huoti", "0");
        m.set("u_jiguang", "u" + uuid);
        m.set("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        m.password = password;
        members.add(m);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    void register() {
        server.handle("Vcode", "sms", (p, token) -> {
            String phone = p.getString("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.error(400, "手机号格式错误");
            }
            boolean login = "1".equals(p.getString("login"));
            if (login && find("phone", phone) == null) {
                return Reply.error(400, "该手机号未注册");
            }
            sms.send(phone);
            return Reply.ok("发送成功", null);
        });

        server.handle("User", "sp_register", (p, token) -> {
            String phone = p.getString("phone");
            if (find("phone", phone) != null) {
                return Reply.error(400, "该手机号已注册");
            }
            if (empty(p.getString("password"))) {
                return Reply.error(400, "请输入密码");
            }
            if (!sms.check(phone, p.getString("verify"))) {
                return Reply.error(400, "验证码错误");
            }
            Member m = create(phone, p.getString("password"));
            return Reply.ok(new JSONObject().fluentPut("uuid", m.get("uuid")));
        });

        server.handle("User", "login_phone", (p, token) -> {
            String phone = p.getString("phone");
            if (!sms.check(phone, p.getString("code"))) {
                return Reply.error(400, "验证码错误");
            }
            Member m = find("phone", phone);
            if (m == null) {
                m = create(phone, null);
            }
            String openid = p.getString("wx_openid");
            if (!empty(openid)) {
                // an openid belongs to one member only
                for (Member o : members) {
                    if (openid.equals(o.get("wx_openid"))) {
                        o.set("wx_openid", null);
                    }
                }
                m.set("wx_openid", openid);
            }
            for (String k : new String[] {"unionid", "nickname", "avatar"}) {
                if (!empty(p.getString(k))) {
                    m.set(k, p.getString(k));
                }
            }
            return Reply.ok(new JSONObject(true).fluentPut("session", newSession(m))
                .fluentPut("uuid", m.get("uuid")).fluentPut("nickname", m.get("nickname"))
                .fluentPut("avatar", m.get("avatar")));
        });

        server.handle("User", "login", (p, token) -> {
            Member m = find("phone", p.getString("phone"));
            if (m == null || m.password == null || !m.password.equals(p.getString("password"))) {
                return Reply.error(400, "手机号或密码错误");
            }
            return Reply.ok(new JSONObject(true).fluentPut("session", newSession(m))
                .fluentPut("uuid", m.get("uuid")));
        });

        server.handle("User", "reset_password", (p, token) -> {
            String phone = p.getString("phone");
            String password = p.getString("password");
            if (password == null || !password.equals(p.getString("cfgpassword"))) {
                return Reply.error(400, "两次密码不一致");
            }
            Member m = find("phone", phone);
            if (m == null) {
                return Reply.error(400, "该手机号未注册");
            }
            if (!sms.check(phone, p.getString("code"))) {
                return Reply.error(400, "验证码错误");
            }
            m.password = password;
            return Reply.ok(new JSONObject().fluentPut("phone", phone));
        });

        server.handle("User", "wx_login", (p, token) -> {
            String code = p.getString("code");
            if (empty(code)) {
                return Reply.error(400, "授权失败");
            }
            // WeChat identity derived from the OAuth code (no WeChat server here)
            String hex = Protocol.md5(code).substring(0, 16);
            String openid = "wx_" + hex;
            Member m = find("wx_openid", openid);
            JSONObject data = new JSONObject(true);
            if (m != null) {
                data.fluentPut("session", newSession(m)).fluentPut("uuid", m.get("uuid"));
            }
            data.fluentPut("openid", openid).fluentPut("nickname", "微信用户" + hex.substring(12))
                .fluentPut("headimgurl", "").fluentPut("unionid", "un_" + hex);
            return Reply.ok(data);
        });

        server.handle("Member", "edit_password", (p, token) -> {
            Member m = byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            if (m.password == null || !m.password.equals(p.getString("password"))) {
                return Reply.error(400, "原密码错误");
            }
            String password = p.getString("newpassword");
            if (password == null || !password.equals(p.getString("cfgpassword"))) {
                return Reply.error(400, "两次密码不一致");
            }
            m.password = password;
            return Reply.ok(new JSONObject().fluentPut("phone", m.get("phone")));
        });

        server.handle("Member", "get_user_info", (p, token) -> {
            Member m = byToken(token);
            String session = token;
            if (token.isEmpty()) {
                m = find("uuid", p.getString("uuid"));
                session = m == null ? null : newSession(m);
            }
            return m == null ? Reply.error(401, "请登录") : Reply.ok(profile(m, session));
        });

        server.handle("Member", "logout", (p, token) -> {
            if (byToken(token) == null) {
                return Reply.error(401, "请登录");
            }
            sessions.remove(token);
            return Reply.ok(null);
        });

        server.handle("Member", "change_rule", (p, token) -> {
            Member m = byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String rule = p.getString("rule");
            if (!"1".equals(rule) && !"2".equals(rule) && !"3".equals(rule)) {
                return Reply.error(400, "角色错误");
            }
            m.set("rule", rule);
            return Reply.ok(profile(m, token));
        });
    }
}
