// Stand-in for the tenant side of the app's backend server, which is not available here: finding
// houses (recommendations by the tenant's demand, the search with its filters, estate and region
// look-ups), favourites and the views of each house's detail, all in memory. Only approved houses
// on the shelf (isCheck 1, status 2) reach tenants.
package com.norleria.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class FindService {
    private final BackendServer server;
    private final AccountService accounts;
    private final HouseService houses;
    private final DemandService demands;
    private final CatalogService catalog;
    /** Favourites by member uuid: house ids in the order they were added. */
    private final Map<String, LinkedHashSet<Integer>> favourites = new HashMap<String, LinkedHashSet<Integer>>();
    /** Detail views by house id: the viewer's uuid of each view, oldest first. */
    private final Map<Integer, List<String>> views = new HashMap<Integer, List<String>>();

    FindService(BackendServer server, AccountService accounts, HouseService houses, DemandService demands, CatalogService catalog) {
        this.server = server;
        this.accounts = accounts;
        this.houses = houses;
        this.demands = demands;
        this.catalog = catalog;
        houses.finder = this;
    }

    /**
     * How well a house meets a demand (as DemandService keeps it), 0-100: the share of the demand's
     * wishes the house meets. A house in another city than the demand's (item 2) scores 0. The
     * wishes weigh: the estate (item 4, its name in the house's) or else the place (item 7
     * "lon,lat": within 1 km two thirds, within 3 km one third) 30; the rent type (item 3, the
     * house's rentTypeId) 20; the rooms (item 6, "3" meaning three or more; one room off half) 20;
     * the budget (item 1, class 6 / 7 / 8 = under 1000 / 1000-3000 / over 3000 a month; up to a
     * fifth outside half) 30. A demand with no wishes besides the city scores 100.
     */
    public static int score(JSONObject demand, JSONObject house) {
        List<String> city = values(demand, 2);
        if (!city.isEmpty() && !city.contains(house.getString("city"))) {
            return 0;
        }
        int earned = 0;
        int possible = 0;
        List<String> estates = values(demand, 4);
        List<String> places = values(demand, 7);
        if (!estates.isEmpty() || !places.isEmpty()) {
            possible += 30;
            earned += place(estates, places, house);
        }
        List<String> types = values(demand, 3);
        if (!types.isEmpty()) {
            possible += 20;
            earned += types.contains(house.getString("rentTypeId")) ? 20 : 0;
        }
        List<String> rooms = values(demand, 6);
        if (!rooms.isEmpty()) {
            possible += 20;
            int best = 0;
            for (String r : rooms) {
                int want = (int) number(r);
                int have = house.getIntValue("bedroom");
                int off = want >= 3 && have >= 3 ? 0 : Math.abs(want - have);
                best = Math.max(best, off == 0 ? 20 : off == 1 ? 10 : 0);
            }
            earned += best;
        }
        List<String> budgets = values(demand, 1);
        if (!budgets.isEmpty()) {
            possible += 30;
            double price = number(house.getString("price"));
            int best = 0;
            for (String b : budgets) {
                double low = "7".equals(b) ? 1000 : "8".equals(b) ? 3000 : 0;
                double high = "6".equals(b) ? 1000 : "7".equals(b) ? 3000 : Double.MAX_VALUE;
                if (!"6".equals(b) && !"7".equals(b) && !"8".equals(b)) {
                    continue;
                }
                if (price >= low && price <= high) {
                    best = 30;
                } else if (price >= low * 0.8 && price <= high * 1.2) {
                    best = Math.max(best, 15);
                }
            }
            earned += best;
        }
        return possible == 0 ? 100 : Math.round(100f * earned / possible);
    }

    /** The estate / place part of the score (of 30). */
    private static int place(List<String> estates, List<String> places, JSONObject house) {
        String name = house.getString("houseName") == null ? "" : house.getString("houseName");
        for (String e : estates) {
            if (!e.trim().isEmpty() && !name.isEmpty() && (name.contains(e.trim()) || e.contains(name))) {
                return 30;
            }
        }
        int best = 0;
        for (String p : places) {
            String[] lonLat = p.split(",");
            if (lonLat.length != 2 || house.getString("latitude") == null || house.getString("longitude") == null) {
                continue;
            }
            double km = km(number(lonLat[1]), number(lonLat[0]), number(house.getString("latitude")), number(house.getString("longitude")));
            best = Math.max(best, km <= 1 ? 20 : km <= 3 ? 10 : 0);
        }
        return best;
    }

    /** The great-circle distance in km between two points given in degrees. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The values of every item of the type in the demand. */
    private static List<String> values(JSONObject demand, int itemType) {
        List<String> out = new ArrayList<String>();
        for (Object o : demand.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            if (item.getIntValue("itemType") == itemType && item.getString("value") != null) {
                out.add(item.getString("value"));
            }
        }
        return out;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * A detail view (HouseService's j_house_detail): records the member of memberId (not "0", not
     * the house's owner) as a viewer, and answers the views and whether the member keeps it.
     */
    void detail(JSONObject p, JSONObject house, JSONObject view) {
        String uuid = p.getString("memberId");
        AccountService.Member m = accounts.find("uuid", uuid);
        int id = house.getIntValue("id");
        if (m != null && !houses.owns(m, house)) {
            viewers(id).add(uuid);
        }
        view.getJSONObject("houseDetailDO").put("views", viewers(id).size());
        view.getJSONObject("houseDetailDO").put("isFavorites", m != null && favourites(uuid).contains(id) ? 1 : 0);
    }

    /** The uuid of each recorded view of the house, oldest first. */
    List<String> viewers(int houseId) {
        if (!views.containsKey(houseId)) {
            views.put(houseId, new ArrayList<String>());
        }
        return views.get(houseId);
    }

    private LinkedHashSet<Integer> favourites(String uuid) {
        if (!favourites.containsKey(uuid)) {
            favourites.put(uuid, new LinkedHashSet<Integer>());
        }
        return favourites.get(uuid);
    }

    /** Whether tenants see the house: approved and on the shelf. */
    private static boolean listed(JSONObject house) {
        return house != null && house.getIntValue("isCheck") == 1 && house.getIntValue("status") == 2;
    }

    /** The uuid of the token's member, else of the parameter, else null. */
    private String member(JSONObject p, String key, String token) {
        AccountService.Member m = accounts.byToken(token);
        if (m == null) {
            m = accounts.find("uuid", p.getString(key));
        }
        return m == null ? null : m.get("uuid");
    }

    /**
     * One page (currentPage from 1, pageSize 10 by default) of the houses as list rows,
     * {list:{"0":…}}, with their scores when given.
     */
    private JSONObject page(List<JSONObject> rows, JSONObject p, Map<Integer, Integer> scores) {
        JSONObject list = HouseService.page(rows, p);
        for (String k : list.keySet()) {
            JSONObject v = houses.view(list.getJSONObject(k));
            // the search rows (SearchHouseBean) read the tags as tagsList
            v.put("tagsList", JSON.parse(v.getJSONObject("tages").toJSONString()));
            if (scores != null) {
                v.put("score", scores.get(v.getIntValue("id")));
            }
            list.put(k, v);
        }
        return new JSONObject(true).fluentPut("list", list);
    }

    /** Whether a comma list (e.g. "1,2") names the value; "4" in the rooms list means four or more. */
    private static boolean named(String list, int value, boolean orMore) {
        for (String s : list.split(",")) {
            int n = (int) number(s);
            if (n == value || orMore && n == 4 && value > 4) {
                return true;
            }
        }
        return false;
    }

    /** Whether the house passes the search's filters (AllTheHousesFragment / SearchListActivity). */
    private static boolean passes(JSONObject h, JSONObject p) {
        String city = p.getString("city");
        String province = p.getString("province");
        if (city != null && !city.isEmpty() ? !city.equals(h.getString("city"))
            : province != null && !province.isEmpty() && !province.equals(h.getString("province"))) {
            return false;
        }
        if (p.getIntValue("rentTypeId") != 0 && p.getIntValue("rentTypeId") != h.getIntValue("rentTypeId")) {
            return false;
        }
        if (p.getString("district") != null && !p.getString("district").isEmpty() && !p.getString("district").equals(h.getString("district"))) {
            return false;
        }
        String text = h.getString("houseName") + " " + h.getString("street") + " " + h.getString("districtName");
        for (String word : (p.getString("keyword") == null ? "" : p.getString("keyword")).split(",")) {
            if (!word.trim().isEmpty() && !text.contains(word.trim())) {
                return false;
            }
        }
        double price = number(h.getString("price"));
        if (p.containsKey("minPrice") && price < p.getDoubleValue("minPrice")
            || p.containsKey("maxPrice") && price >= p.getDoubleValue("maxPrice")) {
            return false;
        }
        for (String key : new String[] {"bedroom", "decorationId", "directionId"}) {
            String given = p.getString(key);
            if (given != null && !given.isEmpty() && !named(given, h.getIntValue(key), "bedroom".equals(key))) {
                return false;
            }
        }
        return true;
    }

    void register() {
        // the houses of the member's open demand, best match first (score on each row)
        server.handle("Jhouse", "j_house_tuijian", (p, token) -> {
            String uuid = member(p, "memberId", token);
            JSONObject demand = uuid == null ? null : demands.of(uuid);
            List<JSONObject> rows = new ArrayList<JSONObject>();
            final Map<Integer, Integer> scores = new HashMap<Integer, Integer>();
            if (demand != null && demand.getIntValue("status") != 0) {
                for (JSONObject h : houses.all()) {
                    int score = listed(h) ? score(demand, h) : 0;
                    if (score > 0) {
                        rows.add(h);
                        scores.put(h.getIntValue("id"), score);
                    }
                }
                // a stable sort: equal scores stay newest first
                Collections.sort(rows, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return scores.get(b.getIntValue("id")) - scores.get(a.getIntValue("id"));
                    }
                });
            }
            return Reply.ok(page(rows, p, scores));
        });

        // the listed houses of the city (else the province) that pass every filter sent, newest first
        server.handle("Jhouse", "j_house_search", (p, token) -> {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject h : houses.all()) {
                if (listed(h) && passes(h, p)) {
                    rows.add(h);
                }
            }
            return Reply.ok(page(rows, p, null));
        });

        // the member's favourites still listed, the last added first
        server.handle("Jhouse", "j_house_favlist", (p, token) -> {
            String uuid = member(p, "memberId", token);
            if (uuid == null) {
                return Reply.error(401, "请登录");
            }
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (Integer id : favourites(uuid)) {
                JSONObject h = houses.find(id);
                if (listed(h)) {
                    rows.add(0, h);
                }
            }
            return Reply.ok(page(rows, p, null));
        });

        server.handle("Jhouse", "j_house_addfav", (p, token) -> {
            String uuid = member(p, "mMemberId", token);
            if (uuid == null) {
                return Reply.error(401, "请登录");
            }
            if (!listed(houses.find(p.getIntValue("houseId")))) {
                return Reply.error(404, "房源不存在");
            }
            favourites(uuid).add(p.getIntValue("houseId"));
            return Reply.ok(new JSONObject(true).fluentPut("houseId", p.getIntValue("houseId")).fluentPut("isFavorites", 1));
        });

        server.handle("Jhouse", "j_house_delfav", (p, token) -> {
            String uuid = member(p, "mMemberId", token);
            if (uuid == null) {
                return Reply.error(401, "请登录");
            }
            favourites(uuid).remove(p.getIntValue("houseId"));
            return Reply.ok(new JSONObject(true).fluentPut("houseId", p.getIntValue("houseId")).fluentPut("isFavorites", 0));
        });

        // views of the house's detail; the chats happen in the IM service, which this server doesn't see
        server.handle("House", "count_house_chat", (p, token) -> {
            if (houses.find(p.getIntValue("house")) == null) {
                return Reply.error(404, "房源不存在");
            }
            return Reply.ok(new JSONObject(true).fluentPut("views", viewers(p.getIntValue("house")).size()).fluentPut("chats", 0));
        });

        // the avatars of the house's other viewers (not the asking member), the latest first, each
        // once, 10 a page (page from 0)
        server.handle("House", "house_view_history", (p, token) -> {
            if (houses.find(p.getIntValue("house")) == null) {
                return Reply.error(404, "房源不存在");
            }
            List<String> latest = new ArrayList<String>(new LinkedHashSet<String>(reversed(viewers(p.getIntValue("house")))));
            AccountService.Member asking = accounts.byToken(token);
            latest.remove(asking == null ? null : asking.get("uuid"));
            JSONArray avatars = new JSONArray();
            for (int i = p.getIntValue("page") * 10; i < latest.size() && avatars.size() < 10; i++) {
                AccountService.Member m = accounts.find("uuid", latest.get(i));
                avatars.add(m == null || m.get("avatar") == null ? "" : m.get("avatar"));
            }
            return Reply.ok(new JSONObject(true).fluentPut("avatars", avatars));
        });

        // the estates of the listed houses in the city (and district, when given) whose name holds the keyword
        server.handle("House", "serach_xiaoqu", (p, token) -> {
            String city = p.getString("city");
            String area = p.getString("area");
            String word = p.getString("xiaoqu") == null ? "" : p.getString("xiaoqu").trim();
            JSONArray out = new JSONArray();
            List<String> names = new ArrayList<String>();
            for (JSONObject h : houses.all()) {
                String name = h.getString("houseName");
                if (listed(h) && name != null && name.contains(word) && !names.contains(name)
                    && (city == null || city.isEmpty() || city.equals(h.getString("city")))
                    && (area == null || area.isEmpty() || area.equals(h.getString("district")))) {
                    names.add(name);
                    out.add(new JSONObject(true).fluentPut("name", name)
                        .fluentPut("address", h.getString("districtName") + h.getString("street")));
                }
            }
            return Reply.ok(out);
        });

        // the regions under a region code (a province's cities, a city's districts: two more digits)
        server.handle("User", "j_region", (p, token) -> {
            String parent = p.getString("regionId") == null ? "" : p.getString("regionId");
            JSONArray out = new JSONArray();
            for (int i = 1; i < 100 && !parent.isEmpty(); i++) {
                String code = parent + (i < 10 ? "0" : "") + i;
                if (!catalog.regionName(code).isEmpty()) {
                    out.add(new JSONObject(true).fluentPut("id", code).fluentPut("parentId", parent)
                        .fluentPut("name", catalog.regionName(code)));
                }
            }
            return Reply.ok(out);
        });
    }

    private static List<String> reversed(List<String> list) {
        List<String> out = new ArrayList<String>(list);
        Collections.reverse(out);
        return out;
    }
}
