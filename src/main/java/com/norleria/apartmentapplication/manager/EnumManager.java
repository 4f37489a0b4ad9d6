/*
 * Singleton cache of server-provided option tables keyed by integer ids: rent inclusions, listing
 * configuration, decoration levels and payment modes. Each table is a TreeMap in ascending key
 * order. Each fetch posts through NetHelper and fills its map in dealEmptyData by parsing the
 * message with ModelSubscriber.jsonToMapInt. init must run before any fetch, because every request
 * uses the stored context. The decoration and payment lookups answer from the cache when it is
 * filled and fetch otherwise, and their key methods map a display string back to its id.
 */
package com.norleria.apartmentapplication.manager;

import android.content.Context;

import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EnumManager {

    private static final String TAG = "EnumManager>>>";

    private Context mContext;

    /**
     * Only stored for callers to read and set; nothing in this class checks or changes it.
     */
    private boolean isLogining;

    public boolean isLogining() {
        return isLogining;
    }

    public void setLogining(boolean logining) {
        isLogining = logining;
    }

    private EnumManager() {
    }

    /**
     * The instance is built when Holder is first touched by getInstance, and class initialisation
     * makes that happen once.
     */
    private static class Holder {
        private static final EnumManager ourInstance = new EnumManager();
    }

    public static EnumManager getInstance() {
        return Holder.ourInstance;
    }

    public void init(Context context) {
        // Keeping the application context means the singleton does not hold a shorter-lived
        // context such as an Activity.
        this.mContext = context.getApplicationContext();
    }

    public interface MapCallBack {
        void onMapResult(Map<Integer, Object> map);
    }

    public interface ListCallback {
        void onListResult(List<String> list);
    }
    /**
     * The comparator gives the same order as natural Integer ordering, so iterating keys yields
     * ascending ids and lists built from them follow that order.
     */
    private Map<Integer, Object> zuJinMap = new TreeMap<>(new Comparator<Integer>() {

        @Override
        public int compare(Integer o1, Integer o2) {
            //升序排列
            return o1.compareTo(o2);
        }
    });

    private Map<Integer, Object> houseConfigMap = new TreeMap<>(new Comparator<Integer>() {

        @Override
        public int compare(Integer o1, Integer o2) {
            //升序排列
            return o1.compareTo(o2);
        }
    });

    /**
     * 租金包含项
     *
     * @param callback
     */
    public void getZuJinList(final MapCallBack callback) {
        String token = "Landlord/Ver2/get_baohan";
        Map<String, Object> params = new HashMap<>();
        // strtime is the current Unix time in whole seconds as a string; for example 12345678 ms
        // becomes "12345".
        params.put("strtime", System.currentTimeMillis() / 1000 + "");
        Map<String, Object> maps = ResUtils.putParams(params, "Zhao", "get_baohan");
        NetHelper.getInstance().postData(mContext, token, maps, new ModelSubscriber<>(mContext, new OnRequestResultCallBack<String>() {
            @Override
            public void analysisObjectData(String s) {

            }

            @Override
            public void analysisArrayData(List<String> s) {
            }

            @Override
            public void dealEmptyData(String msg, int code) {

                zuJinMap.clear();
                zuJinMap.putAll(ModelSubscriber.jsonToMapInt(msg));
                // A null callback is allowed here, so this fetch can be used just to fill the
                // cache.
                if (callback != null) {
                    callback.onMapResult(zuJinMap);
                }
            }
        }, "jsonString"));
    }

    /**
     * 发房配置信息
     *
     * @param callback
     */

    public void getHouseList(final MapCallBack callback) {
        String token = "Landlord/Ver2/get_peizhi";
        Map<String, Object> params = new HashMap<>();
        params.put("strtime", System.currentTimeMillis() / 1000 + "");
        Map<String, Object> maps = ResUtils.putParams(params, "Zhao", "get_peizhi");
        NetHelper.getInstance().postData(mContext, token, maps, new ModelSubscriber<>(mContext, new OnRequestResultCallBack<String>() {
            @Override
            public void analysisObjectData(String s) {

            }

            @Override
            public void analysisArrayData(List<String> s) {
            }

            @Override
            public void dealEmptyData(String msg, int code) {

                // Same handling as the rent table: each reply replaces the whole map whatever its
                // code, then the live map is passed on.
                houseConfigMap.clear();
                houseConfigMap.putAll(ModelSubscriber.jsonToMapInt(msg));
                if (callback != null) {
                    callback.onMapResult(houseConfigMap);
                }

            }
        }, "jsonString"));
    }


    /**
     * Returns the live map, so callers see later refills and any change they make alters the
     * cache.
     */
    public Map<Integer, Object> getZuJinMap() {
        return zuJinMap;
    }

    public Map<Integer, Object> getHouseConfigMap() {
        return houseConfigMap;
    }


    //装修条件

    private Map<Integer, Object> decorationMap = new TreeMap<>(new Comparator<Integer>() {

        @Override
        public int compare(Integer o1, Integer o2) {
            //升序排列
            return o1.compareTo(o2);
        }
    });


    /**
     * Answers from the cache when it has entries, building a new list of value strings in key
     * order; for example {1:"A", 3:"B"} yields ["A", "B"]. There is no null check, so callback
     * must be non-null on both paths.
     */
    public void getDecorationList(final ListCallback callback) {
        final List<String> decorationList = new ArrayList<>();
        if (decorationMap.size() != 0) {

            for (Integer k : decorationMap.keySet()) {
                decorationList.add(decorationMap.get(k).toString());
            }
            callback.onListResult(decorationList);
            return;
        }

        String host = "Landlord/Ver2/get_zhuangxiu";
        Map<String, Object> params = new HashMap<>();
        params.put("strtime", System.currentTimeMillis() / 1000 + "");
        Map<String, Object> maps = ResUtils.putParams(params, "Zhao", "get_zhuangxiu");
        NetHelper.getInstance().postData(mContext, host, maps, new ModelSubscriber<String>(mContext, new OnRequestResultCallBack<String>() {

            @Override
            public void analysisArrayData(List<String> reuslt) {

            }

            @Override
            public void analysisObjectData(String reuslt) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                // Only code 200 fills the cache and answers the caller; other codes and onError
                // leave the map empty and never call the callback, so the next call fetches again.
                if (code == 200) {
                    decorationMap.clear();
                    decorationMap.putAll(ModelSubscriber.jsonToMapInt(msg));

                    for (Integer k : decorationMap.keySet()) {
                        decorationList.add(decorationMap.get(k).toString());
                    }
                    callback.onListResult(decorationList);
                }

            }
        }, "jsonString") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Scans keys in ascending order and returns the first whose value string equals value; -1
     * means no match or the table has not been loaded yet.
     */
    public int getDecorationKey(String value) {
        for (Integer k : decorationMap.keySet()) {
            if (StringUtils.equals(value, decorationMap.get(k).toString())) {
                return k;
            }
        }
        return -1;
    }

    //付款方式

    private Map<Integer, Object> payModeMap = new TreeMap<>(new Comparator<Integer>() {

        @Override
        public int compare(Integer o1, Integer o2) {
            //升序排列
            return o1.compareTo(o2);
        }
    });


    /**
     * Same cache-or-fetch flow as getDecorationList, applied to the payment-mode table.
     */
    public void getPayModeList(final ListCallback callback) {
        final List<String> payModeList = new ArrayList<>();
        if (payModeMap.size() != 0) {

            for (Integer k : payModeMap.keySet()) {
                payModeList.add(payModeMap.get(k).toString());
            }
            callback.onListResult(payModeList);
            return;
        }

        String host = "Landlord/Ver2/get_fukuan";
        Map<String, Object> params = new HashMap<>();
        params.put("strtime", System.currentTimeMillis() / 1000 + "");
        Map<String, Object> maps = ResUtils.putParams(params, "Zhao", "get_fukuan");
        NetHelper.getInstance().postData(mContext, host, maps, new ModelSubscriber<String>(mContext, new OnRequestResultCallBack<String>() {

            @Override
            public void analysisArrayData(List<String> reuslt) {

            }

            @Override
            public void analysisObjectData(String reuslt) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                // As with decorations, a reply other than 200 leaves the cache empty and the
                // callback is not invoked.
                if (code == 200) {
                    payModeMap.clear();
                    payModeMap.putAll(ModelSubscriber.jsonToMapInt(msg));
                    for (Integer k : payModeMap.keySet()) {
                        payModeList.add(payModeMap.get(k).toString());
                    }
                    callback.onListResult(payModeList);
                }
            }
        }, "jsonString") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Reverse lookup over payModeMap in ascending key order, returning -1 when no value string
     * equals value or nothing is loaded.
     */
    public int getPayModeKey(String value) {
        for (Integer k : payModeMap.keySet()) {
            if (StringUtils.equals(value, payModeMap.get(k).toString())) {
                return k;
            }
        }
        return -1;
    }

}
