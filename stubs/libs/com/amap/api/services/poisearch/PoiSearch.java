// Stand-in for the AMap search SDK (com.amap.api:search), whose POI server cannot be reached here:
// searchPOIAsyn() looks the keyword up, on a background thread, in the place list shipped next to
// this class (places.tsv: some streets, landmarks and housing estates of 重庆 and 杭州), keeps the
// places of the query's city whose name or address contains the keyword, and hands the requested
// page to the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private static final String PLACES = "places.tsv";

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        final OnPoiSearchListener l = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code;
                try {
                    result = new PoiResult(search(query));
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (IOException e) {
                    code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
                }
                final PoiResult r = result;
                final int c = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (l != null) l.onPoiSearched(r, c);
                    }
                });
            }
        }, "poi-search").start();
    }

    private static ArrayList<PoiItem> search(Query query) throws IOException {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        String city = query.city == null ? "" : query.city.trim();
        List<PoiItem> found = new ArrayList<>();
        InputStream in = PoiSearch.class.getResourceAsStream(PLACES);
        if (in == null) {
            throw new IOException(PLACES + " not on the class path");
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // city, province, district, adcode, name, address, latitude, longitude
                String[] f = line.split("\t");
                if (f.length < 8 || keyword.isEmpty()) {
                    continue;
                }
                boolean inCity = city.isEmpty() || f[0].contains(city) || f[3].startsWith(city);
                boolean matches = f[4].toLowerCase(Locale.ROOT).contains(keyword)
                        || f[5].toLowerCase(Locale.ROOT).contains(keyword);
                if (inCity && matches) {
                    found.add(new PoiItem(f[4], f[5], new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7])),
                            f[1], f[0], f[2], f[3]));
                }
            }
        } finally {
            reader.close();
        }
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return from < to ? new ArrayList<>(found.subList(from, to)) : new ArrayList<PoiItem>();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * @param keyword the text to look for in the places' names and addresses
         * @param ctgr    the place category (not used by this list)
         * @param city    the city to search in; "" searches every city
         */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
