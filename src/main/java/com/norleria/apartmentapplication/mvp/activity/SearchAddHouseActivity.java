/*
 * Lets the user find a place by keyword with AMap's PoiSearch and hand it back to the calling
 * screen. getData loads a saved history list and picks the search city, and init shows that
 * history or an empty note and sets up the result list. Typing only switches between history and
 * results and records the text; a keyboard action runs searchData, and the async reply in
 * onPoiSearched refills list through getBeanData. Picking a result adds it to the history if new
 * and saves the history as JSON. Picking a result or a history entry goes through chooseBack,
 * which returns it with result code 1111 and closes the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.SearchHouseAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.PoiHouseBean;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.LineFeedView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchAddHouseActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.edit_input_name)
    EditText edit;
    @BindView(R.id.history_lint)
    LinearLayout llHistory;
    @BindView(R.id.lfv_search_house_history)
    LineFeedView lfv;
    @BindView(R.id.null_history)
    TextView tvNotData;
    @BindView(R.id.null_query)
    TextView tvNoSearchData;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    private SearchHouseAdapter mAdapter;
    /**
     * Search history, persisted as JSON under "search_add_house_history"; data holds the last JSON
     * string read or written.
     */
    List<PoiHouseBean> items;
    /**
     * Current search results; the adapter keeps this same list object, so it is cleared and
     * refilled in place and then the adapter is notified, never reassigned.
     */
    List<PoiHouseBean> list;
    /**
     * Region passed to every query; set once in getData.
     */
    String city = "";
    String data = "";
    String input = "";//查询条件
    PoiSearch mPoisearch;
    PoiSearch.Query query;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_house_list;
    }

    @Override
    public void getData() {
        items = new ArrayList<>();
        // An empty stored value means no history; a value that fails to parse is caught, and items
        // stays empty.
        data = SpUtil.getString(this, "search_add_house_history");
        if (!StringUtils.isEmpty(data)) {
            try {
                items.addAll((Collection) new Gson().fromJson(data,
                        new TypeToken<List<PoiHouseBean>>() {
                        }.getType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The stored "address" preference picks the city: exactly "5001" selects the first name,
        // and any other value, including a missing one, selects the second.
        if (SpUtil.getInstance(mContext).getString("address", "").equals("5001")) {
            city = "重庆";
        } else {
            city = "杭州";
        }
    }

    @Override
    public void init() {
        // The history chips are shown only when at least one entry was loaded; otherwise the
        // empty-history note is shown.
        if (items != null && items.size() > 0) {
            lfv.setVisibility(View.VISIBLE);
            tvNotData.setVisibility(View.GONE);
            setDataHistory();
        } else {
            //展示没有历史搜索的页面
            lfv.setVisibility(View.GONE);
            tvNotData.setVisibility(View.VISIBLE);
        }
        // list must exist before the adapter is built, since the adapter works on this reference.
        list = new ArrayList<>();
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchHouseAdapter(R.layout.item_search_house, list);
        rvResult.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {

        // mAdapter is used here, so init must have run before setListener.
        mAdapter.setOnItemClickListener(new SearchHouseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a position beyond the current results, such as one from a list that has
                // since been cleared.
                if (SearchAddHouseActivity.this.list.size() > position) {
                    // isHave stays true only when no history entry has both the same title and the
                    // same snippet; with ("A","x") saved, picking ("A","y") is added and picking
                    // ("A","x") is not.
                    boolean isHave = true;
                    for (PoiHouseBean poiHouseBean : items) {
                        // The same place (name and address) is already in the history.
                        PoiHouseBean picked = SearchAddHouseActivity.this.list.get(position);
                        if (TextUtils.equals(poiHouseBean.getTitle(), picked.getTitle())
                                && TextUtils.equals(poiHouseBean.getSnippet(), picked.getSnippet())) {
                            isHave = false;
                        }
                    }
                    if (isHave) {
                        items.add(SearchAddHouseActivity.this.list.get(position));
                        // The whole history is rewritten on each new pick, with no size limit.
                        data = JSON.toJSONString(items);
                        SpUtil.putSharedPreferencesString(mContext, "search_add_house_history", data);
                    }
                    // chooseBack finishes the activity, so the history chips are not rebuilt here.
                    chooseBack(SearchAddHouseActivity.this.list.get(position));
                }

            }

            @Override
            public void onItemTextClick(View view, int position) {

            }
        });
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears the results and brings back the history; non-empty text only
                // stores input, and no search starts until the keyboard action.
                String in = s.toString();
                if (in.isEmpty()) {
                    input = "";
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    rvResult.setVisibility(View.GONE);
                    llHistory.setVisibility(View.VISIBLE);
                } else {
                    llHistory.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                    input = in;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's action (done), or a hardware Search or Enter key, starts a search.
                // Returning false keeps the default handling, which hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchData();
                } else if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
                            || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        searchData();
                    }
                }
                return false;
            }
        });

    }


    /**
     * Rebuilds the chips from scratch, so calling it again does not duplicate entries.
     */
    public void setDataHistory() {
        lfv.removeAllViews();
        for (PoiHouseBean item : items) {
            lfv.addView(getTextViews(item));
        }
    }


    public View getTextViews(PoiHouseBean item) {
        // llHistory supplies layout parameters only (attach is false); the view is attached when
        // the caller adds it to lfv.
        View searchItem = LayoutInflater.from(mContext).inflate(
                R.layout.search_item, llHistory, false);
        TextView tvRecord = (TextView) searchItem
                .findViewById(R.id.tv_record);
        tvRecord.setText(item.getTitle());
        tvRecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A history entry is returned as stored and is not saved again.
                chooseBack(item);
            }
        });
        return searchItem;
    }

    public void chooseBack(PoiHouseBean item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("choose_house", item);
        intent.putExtras(bundle);
        // The caller receives the pick under "choose_house" with result code 1111.
        setResult(1111, intent);
        finish();
    }

    public void searchData() {
        query = new PoiSearch.Query(input, "", city);// 第一个参数表示搜索字符串，
        // 第二个参数表示poi搜索类型，第三个参数表示poi搜索区域，为空字符串时表示全国
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查询页码

        // Each call builds a new PoiSearch asking for the first page of at most 10 results in
        // city; the reply comes to onPoiSearched on this activity.
        mPoisearch = new PoiSearch(mContext, query);
        mPoisearch.setOnPoiSearchListener(this);
        mPoisearch.searchPOIAsyn();// 异步搜索

    }


    @OnClick({R.id.search_cancel, R.id.empty})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.empty:
                // Storing an empty string makes getData treat the history as empty on the next
                // visit.
                SpUtil.putSharedPreferencesString(this, "search_add_house_history", "");
                data = "";
                items.clear();
                lfv.removeAllViews();
                lfv.setVisibility(View.VISIBLE);
                tvNotData.setVisibility(View.VISIBLE);
                break;

        }
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // On a non-success code the results are hidden and the no-result note is shown, but list
        // keeps its earlier contents.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            // Old results are dropped before the new ones are converted, so a reply with no places
            // leaves list empty.
            list.clear();
            if (!poiResult.getPois().isEmpty()) {

                getBeanData(poiResult.getPois());
            }

            // Visibility follows the converted list, so a reply whose places all convert shows the
            // list.
            if (!list.isEmpty()) {
                rvResult.setVisibility(View.VISIBLE);
                tvNoSearchData.setVisibility(View.GONE);
            } else {
                rvResult.setVisibility(View.GONE);
                tvNoSearchData.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();

        } else {
            rvResult.setVisibility(View.GONE);
            tvNoSearchData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Appends to list without clearing it, since onPoiSearched clears it first; a null argument
     * adds nothing.
     */
    public void getBeanData(List<PoiItem> data) {
        if (data != null) {

            for (PoiItem poiItem : data) {
                // Each PoiItem is written to JSON with fastjson and read back with Gson, so only
                // fields whose JSON names match PoiHouseBean are copied.
                PoiHouseBean poiHouseBean = new Gson().fromJson(JSON.toJSONString(poiItem), PoiHouseBean.class);
                // Codes come from the "address" preference: "5001" gives city "5001" and province
                // "50"; any other value, say "3301", is copied as the city code with province
                // "33".
                if (SpUtil.getInstance(mContext).getString("address", "").equals("5001")) {
                    poiHouseBean.setCityCode("5001");
                    poiHouseBean.setProvinceCode("50");
                } else {
                    poiHouseBean.setCityCode(SpUtil.getInstance(mContext).getString("address", ""));
                    poiHouseBean.setProvinceCode("33");
                }

                list.add(poiHouseBean);
            }
        }
    }
}
