/*
 * Reuses the browse screen's list, clicks and chat, but loads its rows from the recommend request,
 * and the result goes through the same setBrowse path.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;

import java.util.List;

/**
 * 与房源匹配的租客需求（按匹配度推荐）：列表、点击与聊天同浏览过的租客(BrowseMatchFragment)，
 * 数据来自推荐接口，条目显示匹配度
 */
public class RecommendMatchFragment extends BrowseMatchFragment {

    @Override
    public void init() {
        super.init();
        // source 0：显示匹配度
        mAdapter.setSource(0);
    }

    @Override
    public void setData() {
        showProgress();
        // Sends one more than the helper's current page, so a helper at page 0 asks for page 1.
        mPresenter.getRecommend(getActivity(), house_id, mRefreshLayoutHelper.getPage() + 1);
    }

    @Override
    public void setView(List<RentalDemandBean> beanList) {
        setBrowse(beanList);
    }
}
