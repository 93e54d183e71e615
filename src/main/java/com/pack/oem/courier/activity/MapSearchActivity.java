/*
 * Lets the user search POIs by keyword in the recipient city and returns the chosen one to the
 * caller. Every non-blank text change starts a new search from page 0 with 10 items per page, and
 * load-more asks for the next page on the same PoiSearch. onPoiSearched appends pages of the
 * current query to poiItems, turns load-more on while pages remain, and undoes the page step after
 * a failed search. Tapping an item returns its province, city, area, address and coordinates with
 * RESULT_OK.
 */
package com.pack.oem.courier.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends PackActivity implements AdapterView.OnItemClickListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, XListView.XListViewListener {
    /**
     * Zero-based page of the current query; loadNextPage raises it, and a failed page load lowers
     * it again.
     */
    private int pageIndex = 0;// 当前页数
    private String reverseCity;// 收件人地址的城市
    private String keyword = "";
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    /**
     * The query behind the current search; onPoiSearched compares results against it to drop
     * results of older keywords.
     */
    private PoiSearch.Query query;
    private EditText searchEdit;
    private XListView listView;
    /**
     * searchPoi clears this list, onPoiSearched appends each page, and onItemClick reads the
     * tapped item from it.
     */
    private List<PoiItem> poiItems;
    private PoiAdapter adapter;
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.map_search);
        reverseCity = getIntent().getStringExtra("revCity");
        initViews();
        initSearchWatcher();
    }

    private void initSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text starts no search and leaves the previous keyword
                // and results in place.
                String newText = s.toString().trim();
                if (!newText.equals("")) {
                    keyword = newText;
                    searchPoi();
                }
            }
        });
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(ResourceIds.Id2.search);
        listView = (XListView) findViewById(ResourceIds.Id2.listView);
        // Pull-to-refresh is never used; load-more is turned on by onPoiSearched only when more
        // pages exist.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        poiItems = new ArrayList<PoiItem>();
        adapter = new PoiAdapter(this, (ArrayList<PoiItem>) poiItems);
        listView.setAdapter(adapter);
    }

    private class PoiAdapter extends BaseListAdapter<PoiItem> {

        public PoiAdapter(Context context, ArrayList<PoiItem> val) {
            super(context, val);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                LayoutInflater inflater = getInflater();
                convertView = inflater.inflate(ResourceIds.Layout2.map_search_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            PoiItem item = getItem(position);
            viewHolder.nameView.setText(item.getTitle());
            viewHolder.addressView.setText(item.getProvinceName()
                    + item.getCityName() + item.getAdName()
                    + item.getSnippet());
            return convertView;
        }

        private class ViewHolder {
            TextView nameView;
            TextView addressView;

            public ViewHolder(View view) {
                nameView = (TextView) view.findViewById(ResourceIds.Id2.name);
                addressView = (TextView) view.findViewById(ResourceIds.Id2.address);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 加载下一页数据.
     */
    private void loadNextPage() {
        // The existing PoiSearch holds the same query object, so the next page's result passes the
        // equality check in onPoiSearched and is appended.
        pageIndex++;
        query.setPageNum(pageIndex);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {// 返回结果成功
            if (result != null) {
                List<GeocodeAddress> list = result.getGeocodeAddressList();
                if (list != null) {
                    Logger.d("查询出来的地址-->" + list.size());
                    GeocodeAddress ga = list.get(0);
                    Logger.d("ga.getAdcode()=" + ga.getAdcode());
                    Logger.d("ga.getBuilding()=" + ga.getBuilding());
                    Logger.d("ga.getCity()=" + ga.getCity());
                    Logger.d("ga.getDistrict()=" + ga.getDistrict());
                    Logger.d("ga.getFormatAddress()=" + ga.getFormatAddress());
                    Logger.d("ga.getLevel()=" + ga.getLevel());
                    Logger.d("ga.getNeighborhood()=" + ga.getNeighborhood());
                    Logger.d("ga.getProvince()=" + ga.getProvince());
                    Logger.d("ga.getTownship()=" + ga.getTownship());
                }
            }
        }

    }

    /**
     * Starts a fresh search: the page resets to 0 and the old items are cleared before the new
     * query is built, so the list shows only the new keyword's results.
     */
    protected void searchPoi() {
        showProgress();
        pageIndex = 0;
        poiItems.clear();
        query = new PoiSearch.Query(keyword, "", reverseCity);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(10);
        // 设置查第一页
        query.setPageNum(pageIndex);
        query.setCityLimit(true);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list reports item positions one higher than their index in poiItems, so one is
        // subtracted.
        PoiItem item = poiItems.get(position - 1);
        Intent data = new Intent();
        data.putExtra("province", item.getProvinceName());
        data.putExtra("city", item.getCityName());
        data.putExtra("area", item.getAdName());
        // The returned address is the snippet followed by the title; MapActivity shows it and
        // passes it back as "address".
        data.putExtra("address",
                item.getSnippet() + item.getTitle());
        data.putExtra("lat", item.getLatLonPoint().getLatitude());
        data.putExtra("lon", item.getLatLonPoint().getLongitude());
        setResult(RESULT_OK, data);
        exitPage();
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideProgress();
        listView.stopRefresh();
        listView.stopLoadMore();
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    // Load-more stays on while pages remain after the current one: with 3 pages,
                    // page 0 gives 2 > 0 and stays on, and page 2 gives 2 > 2 and turns off.
                    listView.setPullLoadEnable(result.getPageCount() - 1 > pageIndex ? true
                            : false);
                    poiResult = result;
                    List<PoiItem> newPois = poiResult.getPois();// 取得当前页的poiitem数据
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    if (newPois != null && newPois.size() > 0) {
                        poiItems.addAll(newPois);
                    }
                }
            }
        } else if (pageIndex > 0) {
            // A failed search undoes the page step from loadNextPage, so the next load-more asks
            // for the same page again.
            pageIndex--;
        }
        adapter.notifyDataSetChanged();
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // Unlike the map page, this dialog cannot be cancelled; it closes only when onPoiSearched
        // calls hideProgress.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在搜索...");
        progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult arg0, int arg1) {

    }

}
