// Stand-in for the house-verification part of the app's backend server, which is not available here:
// the deed, utility card numbers and smart lock a landlord sends for one of the houses of HouseService
// (Jhouse/j_house_detail_edit), and the review of the deed and the lock.
package com.norleria.server;

import com.alibaba.fastjson.JSONObject;


/**
 * j_house_detail_edit copies the fields it is sent into the house's houseDetailDO. A deed
 * (certificateNumber, certificateAttach) sets certificateCheck to 0, a lock (lockSerialNumber,
 * lockAttachId, lockType) sets houseDetailDO.lockCheck to 0: waiting, which the screens show as
 * under review since the number is filled. The time it was sent is kept in houseDetailDO as
 * certificateTimeStamp / lockTimeStamp (ms). Utility card numbers are taken as they are.
 */
public class HouseAuthService {

    private static final String[] DEED = {"certificateNumber", "certificateAttach"};
    private static final String[] CARDS = {"waterCardNumber", "electricCardNumber", "gasCardNumber"};
    private static final String[] LOCK = {"lockSerialNumber", "lockAttachId", "lockType"};

    private final BackendServer server;
    private final AccountService accounts;
    private final HouseService houses;
    private final UploadService uploads;

    HouseAuthService(BackendServer server, AccountService accounts, HouseService houses, UploadService uploads) {
        this.server = server;
        this.accounts = accounts;
        this.houses = houses;
        this.uploads = uploads;
    }

    /**
     * Review, applied when the house is read: a deed or lock waits HouseService.REVIEW_MILLIS after
     * it is sent, then it is approved.
     */
    static void approve(JSONObject holder, String check, long sent) {
        if (sent != 0 && holder.getIntValue(check) == 0 && System.currentTimeMillis() - sent >= HouseService.REVIEW_MILLIS) {
            holder.put(check, 1);
        }
    }

    private static boolean sent(JSONObject given, String[] keys) {
        for (String k : keys) {
            if (given.containsKey(k)) {
                return true;
            }
        }
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Why the fields can't be taken (detail is the house's houseDetailDO with them applied), or null. */
    private String refused(JSONObject given, JSONObject detail) {
        if (sent(given, CARDS) && empty(detail.getString("waterCardNumber"))
            && empty(detail.getString("electricCardNumber")) && empty(detail.getString("gasCardNumber"))) {
            return "水电气至少选填一项";
        }
        if (sent(given, DEED) && empty(detail.getString("certificateNumber"))) {
            return "请填写权属证明编号";
        }
        if (sent(given, DEED) && uploads.find(detail.getIntValue("certificateAttach")) == null) {
            return "请上传房本";
        }
        if (sent(given, LOCK) && detail.getIntValue("lockType") <= 0) {
            return "请选择门锁品牌";
        }
        if (sent(given, LOCK) && empty(detail.getString("lockSerialNumber"))) {
            return "请填写门锁编号";
        }
        if (sent(given, LOCK) && uploads.find(detail.getIntValue("lockAttachId")) == null) {
            return "请上传门锁照片";
        }
        return null;
    }

    void register() {
        // a partial update of the owner's house's houseDetailDO; a deed or lock sent waits for review
        server.handle("Jhouse", "j_house_detail_edit", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            JSONObject house = houses.find(p.getIntValue("id"));
            if (house == null || !houses.owns(m, house)) {
                return Reply.error(404, "房源不存在");
            }
            JSONObject given = p.getJSONObject("houseDetailDO");
            if (given == null || !(sent(given, DEED) || sent(given, CARDS) || sent(given, LOCK))) {
                return Reply.error(400, "参数错误");
            }
            JSONObject detail = new JSONObject(true);
            detail.putAll(house.getJSONObject("houseDetailDO"));
            for (String[] keys : new String[][] {DEED, CARDS, LOCK}) {
                for (String k : keys) {
                    if (given.containsKey(k)) {
                        detail.put(k, given.get(k));
                    }
                }
            }
            String why = refused(given, detail);
            if (why != null) {
                return Reply.error(400, why);
            }
            long now = System.currentTimeMillis();
            if (sent(given, DEED)) {
                house.put("certificateCheck", 0);
                detail.remove("certificateCheckExplain");
                detail.put("certificateTimeStamp", now);
            }
            if (sent(given, LOCK)) {
                detail.put("lockCheck", 0);
                detail.put("lockTimeStamp", now);
            }
            house.put("houseDetailDO", detail);
            return Reply.ok("提交成功", null);
        });
    }
}
