// Stand-in for the house part of the app's backend server, which is not available here: the houses
// landlords and agents publish (in memory, shaped like the app's HouseDetailBean), their review,
// shelf state, edits, deletion and the owner's details an agent adds. It starts from the small data
// file houses.json next to this class when the server runs from the project's root.
package com.norleria.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A house is a JSON object with the field names of the app's beans: id, landlordId (the owner's
 * uuid as an int, 0 while an agent's house has no owner yet), addEmployeeId / agentId (the agent's
 * uuid, else 0), province/city/district codes and their *Name, street, houseName, latitude,
 * longitude, type, area, bedroom, drawingroom, toilet, decoration(Id), direction(Id), rentType(Id),
 * price, yajin, pledge(Id), coverid, attcheIds [upload ids], hAccessoriesIds [appliance ids],
 * tages [{id, value}], status (1 off the shelf, 2 on the shelf, 3 rented), isCheck (0 waiting for
 * review, 1 approved, 2 refused), certificateCheck (0), createTimeStamp / updateTimeStamp (ms),
 * owner {name, phone} and houseDetailDO {floor, allFloor, buildingOn, streetNumber, introduce,
 * checkInTimestamp (ms), lockCheck}. view(house) adds what the app reads besides: images, coverUrl,
 * tages as keyed maps, houseDetailDO.accessories and landlord_info.
 */
public class HouseService {

    /** Review: a house waits this long after it is submitted or edited, then the next read approves and lists it. */
    public static final long REVIEW_MILLIS = 30000;

    /** The fields j_add_house / j_edit_house take from the request as they are. */
    private static final String[] FIELDS = {"province", "city", "district", "street", "houseName", "latitude",
        "longitude", "type", "area", "bedroom", "drawingroom", "toilet", "decoration", "decorationId", "direction",
        "directionId", "rentType", "rentTypeId", "price", "yajin", "pledge", "pledgeId", "coverid", "attcheIds",
        "hAccessoriesIds", "tages"};
    private static final String[] DETAIL_FIELDS = {"floor", "allFloor", "buildingOn", "streetNumber", "introduce",
        "checkInTimestamp"};

    private final BackendServer server;
    private final AccountService accounts;
    private final UploadService uploads;
    private final CatalogService catalog;
    private final List<JSONObject> houses = new ArrayList<JSONObject>();
    private int nextId = 1;
    /** The tenant side (views, favourites), told of each detail view. */
    FindService finder;

    HouseService(BackendServer server, AccountService accounts, UploadService uploads, CatalogService catalog) {
        this.server = server;
        this.accounts = accounts;
        this.uploads = uploads;
        this.catalog = catalog;
        load(Paths.get("stubs", "server", "com", "norleria", "server", "houses.json"));
    }

    /** The house with this id (the stored object itself), or null. */
    public synchronized JSONObject find(int id) {
        for (JSONObject h : houses) {
            if (h.getIntValue("id") == id) {
                return review(h);
            }
        }
        return null;
    }

    /** Every house, newest first (the stored objects themselves). */
    public synchronized List<JSONObject> all() {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int i = houses.size() - 1; i >= 0; i--) {
            out.add(review(houses.get(i)));
        }
        return out;
    }

    /** Stores a house under a new id, filling in what it lacks (its given status, isCheck etc. stay). */
    public synchronized JSONObject add(JSONObject house) {
        house.put("id", nextId++);
        long now = System.currentTimeMillis();
        for (String k : new String[] {"landlordId", "addEmployeeId", "agentId", "certificateCheck", "isCheck"}) {
            house.putIfAbsent(k, 0);
        }
        house.putIfAbsent("status", 1);
        house.putIfAbsent("createTimeStamp", now);
        house.putIfAbsent("updateTimeStamp", now);
        house.putIfAbsent("houseDetailDO", new JSONObject(true));
        house.getJSONObject("houseDetailDO").putIfAbsent("lockCheck", 0);
        for (String k : new String[] {"province", "city", "district"}) {
            house.put(k + "Name", catalog.regionName(house.getString(k)));
        }
        houses.add(house);
        return house;
    }

    /** Whether the member owns the house (its landlord) or listed it (its agent). */
    public boolean owns(AccountService.Member m, JSONObject house) {
        int uuid = Integer.parseInt(m.get("uuid"));
        return house.getIntValue("landlordId") == uuid || house.getIntValue("addEmployeeId") == uuid;
    }

    /** The house as the app's beans read it: a copy with images, coverUrl, keyed tags, appliances, landlord_info. */
    public JSONObject view(JSONObject house) {
        JSONObject v = (JSONObject) JSON.parse(house.toJSONString());
        JSONObject images = new JSONObject(true);
        for (Object id : v.getJSONArray("attcheIds") == null ? new JSONArray() : v.getJSONArray("attcheIds")) {
            UploadService.Attachment a = uploads.find(((Number) id).intValue());
            if (a != null) {
                images.put(String.valueOf(images.size()), uploads.image(a));
            }
        }
        v.put("images", images);
        UploadService.Attachment cover = uploads.find(v.getIntValue("coverid"));
        v.put("coverUrl", cover != null ? uploads.mappingUrl() + cover.filename : images.isEmpty() ? ""
            : uploads.mappingUrl() + images.getJSONObject("0").getString("filename"));
        v.putIfAbsent("coverid", 0);
        JSONObject tags = new JSONObject(true);
        for (Object t : v.getJSONArray("tages") == null ? new JSONArray() : v.getJSONArray("tages")) {
            tags.put(String.valueOf(tags.size()), t);
        }
        v.put("tages", tags);
        v.getJSONObject("houseDetailDO").put("accessories", catalog.accessories(v.getJSONArray("hAccessoriesIds")));
        AccountService.Member m = accounts.find("uuid", String.valueOf(v.getIntValue("landlordId")));
        if (m == null) {
            m = accounts.find("uuid", String.valueOf(v.getIntValue("addEmployeeId")));
        }
        if (m != null) {
            JSONObject info = new JSONObject(true);
            for (String k : new String[] {"nickname", "phone", "avatar", "name", "u_jiguang"}) {
                info.put(k, m.get(k));
            }
            info.put("uuid", Integer.parseInt(m.get("uuid")));
            info.put("landlordid", v.getIntValue("landlordId"));
            info.put("huoti", "1".equals(m.get("huoti")) ? 1 : 0);
            v.put("landlord_info", info);
        }
        return v;
    }

    /** The request's page of the rows (currentPage from 1, pageSize 10 unless sent), keyed by index. */
    static JSONObject page(List<JSONObject> rows, JSONObject p) {
        int size = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : 10;
        int from = Math.max(0, p.getIntValue("currentPage") - 1) * size;
        JSONObject list = new JSONObject(true);
        for (int i = from; i < rows.size() && i < from + size; i++) {
            list.put(String.valueOf(list.size()), rows.get(i));
        }
        return list;
    }

    /** Applies the review rules: a house past its review time is approved and put on the shelf, a deed or lock likewise approved. */
    private JSONObject review(JSONObject h) {
        if (h.getIntValue("isCheck") == 0 && System.currentTimeMillis() - h.getLongValue("updateTimeStamp") >= REVIEW_MILLIS) {
            h.put("isCheck", 1);
            h.put("status", 2);
        }
        JSONObject detail = h.getJSONObject("houseDetailDO");
        HouseAuthService.approve(h, "certificateCheck", detail.getLongValue("certificateTimeStamp"));
        HouseAuthService.approve(detail, "lockCheck", detail.getLongValue("lockTimeStamp"));
        return h;
    }

    /** Copies the wizard's fields from a j_add_house / j_edit_house request onto the house. */
    private void fill(JSONObject house, JSONObject p) {
        for (String k : FIELDS) {
            if (p.containsKey(k)) {
                house.put(k, p.get(k));
            }
        }
        JSONObject detail = house.getJSONObject("houseDetailDO");
        if (detail == null) {
            detail = new JSONObject(true);
            house.put("houseDetailDO", detail);
        }
        JSONObject given = p.getJSONObject("houseDetailDO");
        for (String k : DETAIL_FIELDS) {
            if (given != null && given.containsKey(k)) {
                detail.put(k, given.get(k));
            }
        }
        for (String k : new String[] {"province", "city", "district"}) {
            house.put(k + "Name", catalog.regionName(house.getString(k)));
        }
    }

    /** Why the wizard's request can't be taken, or null (a new house needs a photo). */
    private String missing(JSONObject p, boolean add) {
        if (empty(p.getString("houseName")) || empty(p.getString("price")) || p.getJSONObject("houseDetailDO") == null) {
            return "请完善房源信息";
        }
        JSONArray ids = p.getJSONArray("attcheIds") == null ? new JSONArray() : p.getJSONArray("attcheIds");
        if (add && ids.isEmpty()) {
            return "至少添加一张图片";
        }
        for (Object id : ids) {
            if (uploads.find(((Number) id).intValue()) == null) {
                return "图片不存在";
            }
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The member's house of the request's id, or the reply that refuses it. */
    private Object mine(JSONObject p, String token) {
        AccountService.Member m = accounts.byToken(token);
        if (m == null) {
            return Reply.error(401, "请登录");
        }
        JSONObject house = find(p.getIntValue("id"));
        if (house == null || !owns(m, house)) {
            return Reply.error(404, "房源不存在");
        }
        return house;
    }

    void register() {
        server.handle("Jhouse", "j_add_house", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String why = missing(p, true);
            if (why != null) {
                return Reply.error(400, why);
            }
            JSONObject house = new JSONObject(true);
            int uuid = Integer.parseInt(m.get("uuid"));
            // an agent's house has no owner until the agent adds the owner's details
            boolean agent = "3".equals(m.get("rule"));
            house.put("landlordId", agent ? 0 : uuid);
            house.put("addEmployeeId", agent ? uuid : 0);
            house.put("agentId", agent ? uuid : 0);
            fill(house, p);
            add(house);
            return Reply.ok("发布成功", null);
        });

        server.handle("Jhouse", "j_edit_house", (p, token) -> {
            Object found = mine(p, token);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject house = (JSONObject) found;
            String why = missing(p, false);
            if (why != null) {
                return Reply.error(400, why);
            }
            if (house.getIntValue("status") == 3) {
                return Reply.error(400, "房源已出租，不能修改");
            }
            fill(house, p);
            // an edited house is reviewed again, off the shelf meanwhile
            house.put("isCheck", 0);
            house.put("status", 1);
            house.put("updateTimeStamp", System.currentTimeMillis());
            return Reply.ok("修改成功", null);
        });

        // the houses the member owns or listed as an agent, in the city asked for (all when none)
        server.handle("Jhouse", "j_house_list", (p, token) -> {
            AccountService.Member m = accounts.byToken(token);
            if (m == null) {
                m = accounts.find("uuid", p.getString("landlordId"));
            }
            if (m == null) {
                return Reply.error(401, "请登录");
            }
            String city = p.getString("city");
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject h : all()) {
                if (owns(m, h) && (empty(city) || city.equals(h.getString("city")))) {
                    mine.add(h);
                }
            }
            JSONObject list = page(mine, p);
            for (String k : list.keySet()) {
                list.put(k, view(list.getJSONObject(k)));
            }
            return Reply.ok(new JSONObject(true).fluentPut("list", list));
        });

        server.handle("Jhouse", "j_house_detail", (p, token) -> {
            JSONObject house = find(p.getIntValue("houseId"));
            if (house == null) {
                return Reply.error(404, "房源不存在");
            }
            JSONObject v = view(house);
            finder.detail(p, house, v);
            v.getJSONObject("houseDetailDO").putIfAbsent("views", 0);
            v.getJSONObject("houseDetailDO").putIfAbsent("isFavorites", 0);
            return Reply.ok(v);
        });

        // status "1" takes an approved house off the shelf, "2" puts it back
        server.handle("Jhouse", "j_house_shelf", (p, token) -> {
            Object found = mine(p, token);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject house = (JSONObject) found;
            String status = p.getString("status");
            if (!"1".equals(status) && !"2".equals(status)) {
                return Reply.error(400, "参数错误");
            }
            if (house.getIntValue("isCheck") != 1) {
                return Reply.error(400, "房源未通过审核");
            }
            if (house.getIntValue("status") == 3) {
                return Reply.error(400, "房源已出租");
            }
            house.put("status", Integer.parseInt(status));
            return Reply.ok(new JSONObject(true).fluentPut("id", house.get("id")).fluentPut("status", house.get("status")));
        });

        server.handle("Jhouse", "j_house_delete", (p, token) -> {
            Object found = mine(p, token);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject house = (JSONObject) found;
            if (house.getIntValue("status") == 3) {
                return Reply.error(400, "房源已出租，不能删除");
            }
            houses.remove(house);
            return Reply.ok(new JSONObject(true).fluentPut("id", house.get("id")));
        });

        // an agent names the owner of a house it listed: the owner's member (made a landlord if new) owns it
        server.handle("House", "zj_buquan_fd", (p, token) -> {
            Object found = mine(p, token);
            if (found instanceof Reply) {
                return (Reply) found;
            }
            JSONObject house = (JSONObject) found;
            String phone = p.getString("phone");
            String name = p.getString("name");
            if (empty(name)) {
                return Reply.error(400, "请输入房东姓名");
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.error(400, "手机号格式错误");
            }
            AccountService.Member owner = accounts.find("phone", phone);
            if (owner == null) {
                owner = accounts.create(phone, null);
                owner.set("rule", "1");
                owner.set("name", name.trim());
            }
            house.put("landlordId", Integer.parseInt(owner.get("uuid")));
            house.put("owner", new JSONObject(true).fluentPut("name", name.trim()).fluentPut("phone", phone));
            return Reply.ok(new JSONObject(true).fluentPut("id", house.get("id")).fluentPut("landlordId", house.get("landlordId")));
        });
    }

    /** Adds the houses of the data file: each names its landlord by phone (a landlord member is made if new). */
    private void load(Path file) {
        if (!Files.isRegularFile(file)) {
            return;
        }
        try {
            JSONArray list = JSON.parseArray(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                JSONObject h = (JSONObject) it.next();
                JSONObject landlord = (JSONObject) h.remove("landlord");
                AccountService.Member m = accounts.find("phone", landlord.getString("phone"));
                if (m == null) {
                    m = accounts.create(landlord.getString("phone"), null);
                    m.set("rule", "1");
                    m.set("nickname", landlord.getString("nickname"));
                }
                h.put("landlordId", Integer.parseInt(m.get("uuid")));
                add(h);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("houses.json not loaded: " + e);
        }
    }
}
