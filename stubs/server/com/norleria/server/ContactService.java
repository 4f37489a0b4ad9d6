// Stand-in for the contact part of the app's backend server, which is not available here: the
// number a member is called on. The privacy-number (virtual number) service is outside, so the
// member's own phone is answered.
package com.norleria.server;

import com.alibaba.fastjson.JSONObject;

public class ContactService {

    private final BackendServer server;
    private final AccountService accounts;

    ContactService(BackendServer server, AccountService accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    void register() {
        // fangdong is the landlord's phone (house page) or their IM user name (chat screen)
        server.handle("Zhao", "temp_phone", (p, token) -> {
            String fangdong = p.getString("fangdong");
            AccountService.Member m = accounts.find("phone", fangdong);
            if (m == null) {
                m = accounts.find("u_jiguang", fangdong);
            }
            if (m == null || m.get("phone") == null) {
                return Reply.error(404, "号码不存在");
            }
            return Reply.ok(new JSONObject().fluentPut("secret_phone", m.get("phone")));
        });
    }
}
