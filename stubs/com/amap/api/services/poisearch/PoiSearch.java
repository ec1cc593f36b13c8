// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): searches the local table of places by keyword (in the name or address) and city,
// a page at a time (pages count from 1); the result goes to the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the category, unlike AMap, which also filters results by POI type, and it
     * declares no AMapException. An empty keyword matches every place in the city.
     */
    public PoiResult searchPOI() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString();
        String city = query.getCity() == null ? "" : query.getCity();
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : LocalPlaces.all()) {
            boolean inCity = city.isEmpty() || item.getCityName().startsWith(city) || city.startsWith(item.getCityName().replace("市", ""));
            if (inCity && (item.getTitle().contains(keyword) || item.getSnippet().contains(keyword))) found.add(item);
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.max(0, (Math.max(1, query.getPageNum()) - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return new PoiResult(query, page, (found.size() + size - 1) / size);
    }

    /**
     * The search runs right away on the calling thread, and only the callback is posted. The code
     * given is always 1000. AMap instead searches in the background and can report failure codes.
     */
    public void searchPOIAsyn() {
        PoiResult result = searchPOI();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }
}
