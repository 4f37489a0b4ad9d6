// Stand-in for the wallet part of the app's backend server, which is not available here: the
// member's id in the SX wallet (Member/sxf_openid), issued once and kept on the member. The
// wallet's own payment service, which the SDK screens talk to, is SxPayService.
package com.norleria.server;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public class WalletService {

    /** The member field that keeps the wallet id. */
    public static final String OPENID = "sxf_openid";

    private final BackendServer server;
    private final AccountService accounts;

    WalletService(BackendServer server, AccountService accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    void register() {
        // strtime is the caller's clock only; the same member always gets the same id
        server.handle("Member", "sxf_openid", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            if (m.get(OPENID) == null) {
                m.set(OPENID, "sxf" + UUID.randomUUID().toString().replace("-", ""));
            }
            return Reply.ok(new JSONObject().fluentPut("openid", m.get(OPENID)));
        });
    }
}
