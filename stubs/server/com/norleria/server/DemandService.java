// Stand-in for the demand part of the app's backend server, which is not available here: each
// tenant's one rental demand (ask), with its wishes (items) and tags, open or closed, in memory.
package com.norleria.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DemandService {
    private final BackendServer server;
    private final AccountService accounts;
    /** The demands by member uuid: {id, memberId, status (0 closed, 1 open), items[], tagsDOS[]}. */
    private final Map<String, JSONObject> demands = new LinkedHashMap<String, JSONObject>();
    private int nextId = 1;

    DemandService(BackendServer server, AccountService accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    /** The member's demand, or null. */
    public JSONObject of(String uuid) {
        return demands.get(uuid);
    }

    /** The open demands, oldest first. */
    public List<JSONObject> open() {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject d : demands.values()) {
            if (d.getIntValue("status") != 0) {
                out.add(d);
            }
        }
        return out;
    }

    /** The value of the demand's first item of the type, or null. */
    public static String item(JSONObject demand, int itemType) {
        for (Object o : demand.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            if (item.getIntValue("itemType") == itemType) {
                return item.getString("value");
            }
        }
        return null;
    }

    /** The demand as the app's RentalDemandBean reads it: items and tags keyed by index. */
    public static JSONObject answer(JSONObject demand) {
        JSONObject o = new JSONObject(true);
        o.put("id", demand.get("id"));
        o.put("memberId", demand.get("memberId"));
        o.put("status", demand.get("status"));
        o.put("items", indexed(demand.getJSONArray("items")));
        o.put("tagsDOS", indexed(demand.getJSONArray("tagsDOS")));
        return o;
    }

    private static JSONObject indexed(JSONArray list) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < list.size(); i++) {
            o.put(String.valueOf(i), list.get(i));
        }
        return o;
    }

    void register() {
        server.handle("Jhouse", "j_add_ask", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            JSONArray items = p.getJSONArray("items");
            if (items == null || items.isEmpty()) {
                return Reply.error(400, "请填写需求");
            }
            JSONObject demand = demands.get(m.get("uuid"));
            if (p.getIntValue("opType") == 2 && (demand == null || demand.getIntValue("id") != p.getIntValue("id"))) {
                return Reply.error(400, "需求不存在");
            }
            if (demand == null) {
                demand = new JSONObject(true);
                demand.put("id", nextId++);
                demand.put("memberId", Integer.parseInt(m.get("uuid")));
                demand.put("status", 1);
                demands.put(m.get("uuid"), demand);
            }
            demand.put("items", items);
            JSONArray tags = new JSONArray();
            if (p.getJSONArray("tagsDOS") != null) {
                for (Object o : p.getJSONArray("tagsDOS")) {
                    JSONObject tag = (JSONObject) o;
                    tags.add(new JSONObject(true).fluentPut("id", tag.getIntValue("id"))
                        .fluentPut("value", tag.getString("value")).fluentPut("type", tag.getIntValue("type")));
                }
            }
            demand.put("tagsDOS", tags);
            return Reply.ok("发布成功", null);
        });

        // matches are computed when asked for, so there is nothing to collect ahead
        server.handle("Jhouse", "j_ask_collection", (p, token) -> Reply.ok(null));

        server.handle("Jhouse", "j_get_ask", (p, token) -> {
            JSONObject demand = demands.get(p.getString("memberId"));
            return Reply.ok(demand == null ? null : answer(demand));
        });

        server.handle("Jhouse", "j_switch_ask", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            JSONObject demand = demands.get(m.get("uuid"));
            if (demand == null) {
                return Reply.error(400, "需求不存在");
            }
            demand.put("status", p.getIntValue("status") == 0 ? 0 : 1);
            return Reply.ok(demand.getIntValue("status") == 0 ? "已关闭" : "已开启", null);
        });
    }
}
