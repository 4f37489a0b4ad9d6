// Stand-in for the identity and bank part of the app's backend server, which is not available here:
// the ID card images of the real-name check, the bank recognised from a card number (a lookup of
// card-number prefixes) and the landlord's payee card.
package com.norleria.server;

import com.alibaba.fastjson.JSONObject;

public class AuthService {

    /** Card-number prefixes, the bank's code (as in the logo address) and its name. */
    private static final String[][] BANKS = {
        {"622202", "ICBC", "中国工商银行"}, {"621226", "ICBC", "中国工商银行"},
        {"621700", "CCB", "中国建设银行"}, {"436742", "CCB", "中国建设银行"},
        {"622848", "ABC", "中国农业银行"}, {"621661", "BOC", "中国银行"},
        {"622588", "CMB", "招商银行"}, {"622260", "COMM", "交通银行"},
    };

    private final BackendServer server;
    private final AccountService accounts;

    AuthService(BackendServer server, AccountService accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    /** The table row of the card number, or null when no bank is known for it. */
    static String[] bank(String number) {
        if (number == null || !number.matches("\\d{15,19}")) {
            return null;
        }
        for (String[] row : BANKS) {
            if (number.startsWith(row[0])) {
                return row;
            }
        }
        return null;
    }

    void register() {
        // both sides of the ID card as "data:image/...;base64,..." URIs, and the address read from it
        server.handle("Auth", "idcard_img", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String front = p.getString("idcard_0");
            String back = p.getString("idcard_1");
            if (front == null || back == null || !ProfileService.isImageDataUri(front)
                || !ProfileService.isImageDataUri(back)) {
                return Reply.error(400, "请上传身份证正反面照片");
            }
            m.set("idcard_0", front);
            m.set("idcard_1", back);
            m.set("idcard_addr", p.getString("idcard_addr"));
            return Reply.ok("上传成功", new JSONObject().fluentPut("uuid", m.get("uuid")));
        });

        server.handle("Auth", "shibie_bank", (p, token) -> {
            String[] bank = bank(p.getString("bankno"));
            if (bank == null) {
                return Reply.error(400, "无法识别该银行卡");
            }
            return Reply.ok(new JSONObject().fluentPut("banktype", bank[1]));
        });

        // the card is kept where Auth/cha_bank reads it
        server.handle("Auth", "add_bank_rz", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            if (!"1".equals(m.get("huoti")) || m.get("idcard_0") == null) {
                return Reply.error(400, "请先完成实名认证");
            }
            String number = p.getString("bankno");
            String[] bank = bank(number);
            if (bank == null || !bank[1].equals(p.getString("banktype"))) {
                return Reply.error(400, "无法识别该银行卡");
            }
            m.set(ProfileService.BANK_NUMBER, number);
            m.set(ProfileService.BANK_TYPE, bank[1]);
            m.set(ProfileService.BANK_NAME, bank[2]);
            return Reply.ok("添加成功", new JSONObject(true).fluentPut("bankno", number)
                .fluentPut("banktype", bank[1]));
        });
    }
}
