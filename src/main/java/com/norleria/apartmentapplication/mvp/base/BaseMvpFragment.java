package com.norleria.apartmentapplication.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Creates the presenter with initPresenter() and attaches this view to it before the view and
 * getData() exist.
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment {
    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
    }

    protected abstract P initPresenter();
}
