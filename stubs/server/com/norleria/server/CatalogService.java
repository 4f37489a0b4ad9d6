// Stand-in for the catalogue part of the app's backend server, which is not available here: the
// fixed tables the app reads (house classes, appliances, highlight tags, the Zhao enums, lock
// types) and the names of the region codes houses carry.
package com.norleria.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class CatalogService {

    /**
     * House classes {id, name, type, hCategoryId}: type 1 pay mode, 2 price range, 3 decoration,
     * 4 rent type, 5 orientation; each type starts with its category (hCategoryId 0), whose
     * children follow. The demand screens use ids 6-8 (budget) and 16/17 (整租/合租).
     */
    private static final Object[][] CLASSES = {
        {1, "付款方式", 1, 0}, {2, "押一付一", 1, 1}, {3, "押一付三", 1, 1}, {4, "押一付六", 1, 1},
        {14, "年付", 1, 1},
        {5, "租金", 2, 0}, {6, "1千以内", 2, 5}, {7, "1千-3千", 2, 5}, {8, "3千以上", 2, 5},
        {9, "装修", 3, 0}, {10, "毛坯", 3, 9}, {11, "简装", 3, 9}, {12, "精装", 3, 9}, {13, "豪装", 3, 9},
        {15, "出租方式", 4, 0}, {16, "整租", 4, 15}, {17, "合租", 4, 15},
        {18, "朝向", 5, 0}, {19, "东", 5, 18}, {20, "南", 5, 18}, {21, "西", 5, 18}, {22, "北", 5, 18},
        {23, "南北", 5, 18},
    };

    /** Appliances, ids 1-14 in the order of the app's icons (utils.TagUtils). */
    private static final String[] ACCESSORIES = {"床", "衣柜", "桌子", "电视", "空调", "洗衣机", "冰箱",
        "热水器", "燃气灶", "油烟机", "沙发", "宽带", "独卫", "椅子"};

    /** The system highlight tags (LabelBean type 2). */
    private static final String[] TAGS = {"近地铁", "拎包入住", "随时看房", "独立卫生间", "有阳台", "可做饭",
        "免物业费", "采光好"};

    private static final String[] BAOHAN = {"水费", "电费", "燃气费", "物业费", "网费"};
    private static final String[] LOCKS = {"指纹锁", "密码锁", "蓝牙锁", "刷卡锁"};

    /** Province, city and district codes (as the address search hands them out) and their names. */
    private static final String[][] REGIONS = {
        {"50", "重庆市"}, {"5001", "重庆市"}, {"500103", "渝中区"}, {"500105", "江北区"}, {"500106", "沙坪坝区"},
        {"500107", "九龙坡区"}, {"500108", "南岸区"}, {"500109", "北碚区"}, {"500112", "渝北区"},
        {"33", "浙江省"}, {"3301", "杭州市"}, {"330102", "上城区"}, {"330105", "拱墅区"}, {"330106", "西湖区"},
        {"330108", "滨江区"}, {"330109", "萧山区"}, {"330110", "余杭区"},
    };

    private final BackendServer server;

    CatalogService(BackendServer server) {
        this.server = server;
    }

    /** The name of a region code, or "" when unknown. */
    public String regionName(String code) {
        for (String[] r : REGIONS) {
            if (r[0].equals(code)) {
                return r[1];
            }
        }
        return "";
    }

    /** The appliances as the house detail carries them: {"0":{id, name, type, check}, ...}. */
    public JSONObject accessories(JSONArray checkedIds) {
        JSONObject out = new JSONObject(true);
        for (int i = 0; i < ACCESSORIES.length; i++) {
            boolean check = checkedIds != null && checkedIds.contains(i + 1);
            out.put(String.valueOf(i), new JSONObject(true).fluentPut("id", i + 1).fluentPut("name", ACCESSORIES[i])
                .fluentPut("type", 1).fluentPut("check", check));
        }
        return out;
    }

    private static Map<Integer, String> numbered(String[] names) {
        Map<Integer, String> out = new LinkedHashMap<Integer, String>();
        for (int i = 0; i < names.length; i++) {
            out.put(i + 1, names[i]);
        }
        return out;
    }

    /** The children of one class type, numbered from 1, as the Zhao enums answer them. */
    private static Map<Integer, String> classNames(int type) {
        Map<Integer, String> out = new LinkedHashMap<Integer, String>();
        for (Object[] c : CLASSES) {
            if ((Integer) c[2] == type && (Integer) c[3] != 0) {
                out.put(out.size() + 1, (String) c[1]);
            }
        }
        return out;
    }

    void register() {
        server.handle("Jhouse", "j_house_class", (p, token) -> {
            JSONArray list = new JSONArray();
            for (Object[] c : CLASSES) {
                list.add(new JSONObject(true).fluentPut("id", c[0]).fluentPut("name", c[1]).fluentPut("type", c[2])
                    .fluentPut("hCategoryId", c[3]));
            }
            return Reply.ok(list);
        });

        server.handle("Jhouse", "j_house_collocation", (p, token) -> {
            Map<Integer, Object> data = new LinkedHashMap<Integer, Object>();
            for (int i = 0; i < ACCESSORIES.length; i++) {
                data.put(i + 1, new JSONObject(true).fluentPut("id", i + 1).fluentPut("name", ACCESSORIES[i]));
            }
            return Reply.ok(data);
        });

        server.handle("Jhouse", "j_tags_list", (p, token) -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < TAGS.length; i++) {
                list.add(new JSONObject(true).fluentPut("id", i + 1).fluentPut("value", TAGS[i]).fluentPut("type", 2));
            }
            return Reply.ok(list);
        });

        server.handle("Zhao", "get_baohan", (p, token) -> Reply.ok(numbered(BAOHAN)));
        server.handle("Zhao", "get_peizhi", (p, token) -> Reply.ok(numbered(ACCESSORIES)));
        server.handle("Zhao", "get_zhuangxiu", (p, token) -> Reply.ok(classNames(3)));
        server.handle("Zhao", "get_fukuan", (p, token) -> Reply.ok(classNames(1)));

        server.handle("House", "get_lock_list", (p, token) -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < LOCKS.length; i++) {
                list.add(new JSONObject(true).fluentPut("id", String.valueOf(i + 1)).fluentPut("name", LOCKS[i]));
            }
            return Reply.ok(list);
        });
    }
}
