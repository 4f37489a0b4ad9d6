// Stand-in for the matching part of the app's backend server, which is not available here: for a
// landlord's house, the tenants whose open demand matches it (scored as FindService.score) and the
// tenants who viewed its detail, each with their demand.
package com.norleria.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

public class MatchService {
    private final BackendServer server;
    private final AccountService accounts;
    private final HouseService houses;
    private final DemandService demands;
    private final FindService finder;

    MatchService(BackendServer server, AccountService accounts, HouseService houses, DemandService demands, FindService finder) {
        this.server = server;
        this.accounts = accounts;
        this.houses = houses;
        this.demands = demands;
        this.finder = finder;
    }

    /** The demand as the match rows read it: its match score as value, and who made it. */
    private JSONObject row(JSONObject demand, JSONObject house) {
        JSONObject o = DemandService.answer(demand);
        o.put("value", String.valueOf(FindService.score(demand, house)));
        AccountService.Member m = accounts.find("uuid", demand.getString("memberId"));
        JSONObject info = new JSONObject(true);
        for (String k : new String[] {"u_jiguang", "phone", "nickname", "avatar", "logintime"}) {
            info.put(k, m.get(k));
        }
        o.put("user_info", info);
        return o;
    }

    void register() {
        server.handle("Jhouse", "j_house_user", (p, token) -> {
            final JSONObject house = houses.find(p.getIntValue("houseId"));
            if (house == null) {
                return Reply.error(404, "房源不存在");
            }
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject demand : demands.open()) {
                if (FindService.score(demand, house) > 0 && demand.getIntValue("memberId") != house.getIntValue("landlordId")) {
                    rows.add(row(demand, house));
                }
            }
            Collections.sort(rows, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return b.getIntValue("value") - a.getIntValue("value");
                }
            });
            JSONObject list = new JSONObject(true);
            list.put("0", new JSONObject(true).fluentPut("memberAskDOS", HouseService.page(rows, p)));
            return Reply.ok(new JSONObject(true).fluentPut("list", list));
        });

        server.handle("Jhouse", "j_house_view", (p, token) -> {
            JSONObject house = houses.find(p.getIntValue("houseId"));
            if (house == null) {
                return Reply.error(404, "房源不存在");
            }
            List<JSONObject> rows = new ArrayList<JSONObject>();
            // each viewer once, the latest first
            LinkedHashSet<String> viewers = new LinkedHashSet<String>();
            List<String> views = finder.viewers(house.getIntValue("id"));
            for (int i = views.size() - 1; i >= 0; i--) {
                viewers.add(views.get(i));
            }
            for (String uuid : viewers) {
                JSONObject demand = demands.of(uuid);
                if (demand != null) {
                    rows.add(new JSONObject(true).fluentPut("memberAskDOS", row(demand, house)));
                }
            }
            return Reply.ok(new JSONObject(true).fluentPut("list", HouseService.page(rows, p)));
        });
    }
}
