/*
 * Shows a fixed list of five agreement pages and opens the tapped one in the web screen. getData
 * builds the rows from constant titles and from paths joined to NetHelper.baseUrl. init makes the
 * adapter over that same ArrayList and sets the spacing, and setListener wires the taps. The
 * adapter exists only after init has run, so setListener must come after init or it meets a null
 * adapter. The tap handler reads its page address from the same list object the adapter shows.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.MySignContractBean;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.KsIntentToUtils;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 平台协议: the platform's agreement templates (the same pages the signing screens link to). A tap
 * opens the page in the web screen.
 */
public class PlatformAgreementFragment extends BaseFragment {

    @BindView(R.id.frg_platform_agreement_rv)
    RecyclerView frgPlatformAgreementRv;
    private BaseRvAdapter adapter;
    /**
     * This one list object is shared by getData, which fills it, by the adapter, which shows it,
     * and by the tap handler, which reads it.
     */
    private List<MySignContractBean> dateList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frg_platform_agreement;
    }

    @Override
    public void getData() {
        // Clearing first means that calling getData again rebuilds the same five rows instead of
        // adding five more.
        dateList.clear();
        // Each address is the base URL plus a path. The file parameter picks the template, so this
        // row asks for file=contract.html.
        add("《房屋租赁合同》", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=contract.html");
        add("《租金月付咨询服务协议》", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=tenant_service_protocol.html");
        add("《房屋出租咨询服务协议》", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=landlord_service_protocol.html");
        add("《承诺函》", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=landlord_commitment.html");
        add("《使用条款》", NetHelper.baseUrl + "doc/privacy.html");
    }

    private void add(String name, String url) {
        MySignContractBean bean = new MySignContractBean();
        bean.setName(name);
        // The web address is stored in the pdf field, and the tap handler reads it back from there
        // as the page to open; id and time stay unset on these rows.
        bean.setPdf(url);
        dateList.add(bean);
    }

    @Override
    public void init() {
        adapter = new BaseRvAdapter<MySignContractBean>(R.layout.item_platform_agreement, dateList) {
            @Override
            protected void convert(BaseViewHolder helper, MySignContractBean item) {
                helper.setText(R.id.item_platform_agreement_name, item.getName());
            }
        };
        frgPlatformAgreementRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        HashMap<String, Integer> hashMap = new HashMap<>();
        // The y2 dimension is converted to whole pixels and handed to the spacing decoration under
        // the bottom_decoration key.
        hashMap.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y2));
        frgPlatformAgreementRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        frgPlatformAgreementRv.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This guards against a position past the end of the list, for example after
                // getData has cleared it; in that case nothing opens.
                if (dateList.size() > position) {
                    KsIntentToUtils.Companion.goKongWeb(getActivity(), dateList.get(position).getName(), dateList.get(position).getPdf());
                }
            }
        });
    }
}
