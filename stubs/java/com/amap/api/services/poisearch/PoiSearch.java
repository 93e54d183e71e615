package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Web;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for AMap search's place search by keyword (v3/place/text), asked of the map service
 * (see com.amap.api.services.core.Web); a page at a time.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keyword, category, city; page size and number (from 0). */
    public static class Query implements Cloneable {
        private final String query, category, city;
        private int pageSize = 20, pageNum;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public Query(String query, String category) {
            this(query, category, null);
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** Same search (page aside), as AMap's Query compares them. */
        public boolean queryEquals(Query q) {
            return q != null && eq(query, q.query) && eq(category, q.category) && eq(city, q.city)
                    && pageSize == q.pageSize && cityLimit == q.cityLimit;
        }

        private static boolean eq(String a, String b) {
            return a == null ? b == null || b.isEmpty() : a.equals(b) || (a.isEmpty() && b == null);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Query && queryEquals((Query) o) && pageNum == ((Query) o).pageNum;
        }

        @Override
        public int hashCode() {
            return (query == null ? 0 : query.hashCode()) * 31 + pageNum;
        }

        @Override
        public Query clone() {
            Query q = new Query(query, category, city);
            q.pageSize = pageSize;
            q.pageNum = pageNum;
            q.cityLimit = cityLimit;
            return q;
        }
    }

    private final Context context;
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void searchPOIAsyn() {
        final Query q = query.clone();
        Web.post(context, "/v3/place/text", new Web.Answer() {
            public void done(JSONObject json, int code) {
                ArrayList<PoiItem> items = new ArrayList<PoiItem>();
                JSONArray a = Web.array(json, "pois");
                for (int i = 0; i < a.length(); i++) {
                    JSONObject p = a.optJSONObject(i);
                    PoiItem item = new PoiItem(p.optString("id"), Web.point(p.optString("location")),
                            p.optString("name"), p.optString("address"));
                    item.setProvinceName(p.optString("pname"));
                    item.setCityName(p.optString("cityname"));
                    item.setAdName(p.optString("adname"));
                    items.add(item);
                }
                int count = json == null ? 0 : json.optInt("count");
                int pages = (count + q.getPageSize() - 1) / Math.max(1, q.getPageSize());
                if (listener != null) listener.onPoiSearched(code == Web.OK ? new PoiResult(q, items, pages) : null, code);
            }
        }, "keywords", q.getQueryString(), "types", q.getCategory(), "city", q.getCity(),
                "citylimit", q.getCityLimit(), "offset", q.getPageSize(), "page", q.getPageNum() + 1);
    }
}
