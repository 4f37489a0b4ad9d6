/*
 * Searches estate names as the user types and returns the chosen name to another screen. Each text
 * change either clears the results, when the text is empty, or fires a server search filtered by
 * the city and area from the launching intent. Replies can arrive out of order, so each request
 * carries its start time, and a reply is applied only if no newer search or clear has happened
 * since. Tapping a result posts a DistrictSearchEvent with that name on the default EventBus and
 * closes; back and confirm close without posting.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.DistrictSearchEvent;
import com.norleria.apartmentapplication.mvp.adapter.DistrictSearchAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.DistrictBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.CollectionsUtils;
import com.norleria.apartmentapplication.utils.NumberUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 小区名称搜索界面
 */
public class DistrictSearchActivity extends BaseActivity implements TextWatcher, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.loading_fl)
    View loadingView;

    /**
     * city and area come from the intent extras and are sent unchanged with each search; keywords
     * holds the text last read from the search box.
     */
    private String city;
    private String area;
    private String keywords;

    private DistrictSearchAdapter mRvAdapter;
    /**
     * Result rows, cleared and refilled before each adapter refresh and indexed by click position
     * in onItemClick.
     */
    private List<DistrictBean> mList = new ArrayList<>();

    @Override
    public void getData() {
        area = getIntent().getStringExtra("area");
        city = getIntent().getStringExtra("city");

    }

    @Override
    public void init() {
        // The activity is its own watcher; of the three callbacks, only afterTextChanged does
        // work.
        searchEt.addTextChangedListener(this);

        mRvAdapter = new DistrictSearchAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mRvAdapter);
        mRvAdapter.setOnItemClickListener(this);
        mRvAdapter.openLoadAnimation();
        RefreshLayoutHelper.addItemDecoration1(rv);
    }

    @Override
    public void setListener() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_district_search;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        keywords = ViewUtils.getText(searchEt);
        if (StringUtils.isEmpty(keywords)) {
            showLoading(false);
            // Clearing also moves lastSearchTag forward, so a reply to an earlier search that
            // arrives afterwards is discarded and cannot refill the cleared list.
            lastSearchTag = System.currentTimeMillis();
            mList.clear();
            mRvAdapter.notifyDataSetChanged(keywords);
            refreshFooter();
            return;
        }
        search();
    }

    /**
     * Start time in milliseconds of the newest search or clear. For example, typing "a" at 100 and
     * "ab" at 250 sets it to 250, so a late reply tagged 100 is ignored; a reply from the same
     * millisecond is kept, because the test is strictly older.
     */
    private long lastSearchTag;

    /**
     * 模糊搜索
     */
    private void search() {

        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("area", area);
        map.put("xiaoqu", keywords);
        showLoading(true);
        // This request's own timestamp, passed to the callback and read back through getTag() to
        // detect stale replies.
        long selfTag = System.currentTimeMillis();
        lastSearchTag = selfTag;
        NetHelper.getInstance().postData(this,
                "Landlord/Ver2/fav_room_list",
                ResUtils.putParams(map, "House", "serach_xiaoqu"),
                new ModelSubscriber<DistrictBean>(this, new OnRequestResultCallBack<DistrictBean>(selfTag) {
                    @Override
                    public void analysisArrayData(List<DistrictBean> jsonList) {
                        // Drops replies to superseded searches; the newer request then controls
                        // the loading indicator.
                        if (NumberUtils.longOf(getTag().toString()) < lastSearchTag) {
                            return;
                        }
                        mList.clear();
                        mList.addAll(jsonList);
                        mRvAdapter.notifyDataSetChanged(keywords);
                        refreshFooter();
                        showLoading(false);
                    }

                    @Override
                    public void analysisObjectData(DistrictBean bean) {

                    }

                    @Override
                    public void dealEmptyData(String errorMsg, int error) {
                        // Code 600 starts a fresh search with the current keywords and a new tag,
                        // unless this reply is already stale.
                        if (error == 600) {
                            if (NumberUtils.longOf(getTag().toString()) < lastSearchTag) {
                                return;
                            }
                            search();
                        } else {
                            ToastUtil.toastMsg(DistrictSearchActivity.this, errorMsg);
                            showLoading(false);
                        }
                    }
                }, "jsonArray") {
            @Override
            public void onError(Throwable e) {
                // A network error hides the loading indicator without checking whether the reply
                // is stale.
                super.onError(e);
                showLoading(false);
            }
        });
    }


    private void showLoading(boolean isShow) {
        loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Posts only the name of the tapped row; a screen that wants it must subscribe to
        // DistrictSearchEvent.
        EventBus.getDefault().post(new DistrictSearchEvent(mList.get(position).getName()));
        finish();
    }

    @OnClick({R.id.include_toolbar_back_ll, R.id.btn_confirm})
    public void onViewClicked(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        switch (v.getId()) {
            // Confirm falls through to back, so both only close the screen; text that was typed
            // but not tapped in the list is not returned.
            case R.id.btn_confirm:
            case R.id.include_toolbar_back_ll:
                finish();
                break;

        }
    }

    private void refreshFooter() {
        if (CollectionsUtils.isEmpty(mList)) {
            // The empty view is inflated only when the adapter reports none, so later empty states
            // reuse it.
            if (mRvAdapter.getEmptyViewCount() == 0) {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_nomal, null);
                emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mRvAdapter.setEmptyView(emptyView);
            }
            if (mRvAdapter.getFooterLayout() != null) {
                mRvAdapter.getFooterLayout().setVisibility(View.GONE);
            }
        } else {
            // The footer is added the first time results appear and after that is only made
            // visible again. For example, results, then cleared text, then new results hide and
            // then reshow the same footer.
            if (mRvAdapter.getFooterLayout() == null || mRvAdapter.getFooterLayout().getChildCount() == 0) {
                View footView = LayoutInflater.from(this).inflate(R.layout.item_recycle_foot, null);
                footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mRvAdapter.addFooterView(footView);

            } else {
                mRvAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }
}
