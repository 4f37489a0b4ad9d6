package com.norleria.apartmentapplication.mvp.base;

import android.os.Bundle;

/**
 * Creates the presenter with initPresenter() and attaches this view to it before BaseActivity
 * runs getData().
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity {
    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    protected abstract P initPresenter();
}
