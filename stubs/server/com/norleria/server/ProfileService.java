// Stand-in for the profile part of the app's backend server, which is not available here: the
// member's nickname and avatar, and the bank card bound to the account.
package com.norleria.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

public class ProfileService {

    /** The member fields that hold the bound card (set where a card is bound, e.g. Auth/add_bank_rz). */
    public static final String BANK_NUMBER = "bankno";
    public static final String BANK_TYPE = "banktype";
    public static final String BANK_PHONE = "bankphone";
    public static final String BANK_NAME = "bankname";

    private final BackendServer server;
    private final AccountService accounts;

    ProfileService(BackendServer server, AccountService accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    void register() {
        // avatar is a "data:image/...;base64,..." URI, stored as it is and answered by get_user_info
        server.handle("Member", "editor_user", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String nickname = p.getString("nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return Reply.error(400, "请输入昵称");
            }
            String avatar = p.getString("avatar");
            if (avatar != null && !avatar.isEmpty()) {
                if (!isImageDataUri(avatar)) {
                    return Reply.error(400, "头像格式错误");
                }
                m.set("avatar", avatar);
            }
            m.set("nickname", nickname.trim());
            return Reply.ok("修改成功", new JSONObject(true).fluentPut("uuid", m.get("uuid"))
                .fluentPut("nickname", m.get("nickname")));
        });

        // no card bound: success without data, which the app reads as "no card"
        server.handle("Auth", "cha_bank", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String number = m.get(BANK_NUMBER);
            if (number == null || number.isEmpty()) {
                return Reply.ok("未绑定银行卡", null);
            }
            JSONObject card = new JSONObject(true);
            card.put("bankNumber", number);
            card.put("bankType", m.get(BANK_TYPE));
            card.put("bankPhone", m.get(BANK_PHONE));
            card.put("bankName", m.get(BANK_NAME));
            return Reply.ok(card);
        });
    }

    static boolean isImageDataUri(String s) {
        int comma = s.indexOf(',');
        if (!s.startsWith("data:image/") || comma < 0 || !s.substring(0, comma).endsWith(";base64")) {
            return false;
        }
        try {
            return Base64.getDecoder().decode(s.substring(comma + 1)).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
