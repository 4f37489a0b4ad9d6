package com.norleria.apartmentapplication.mvp.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the view it presents to. BaseMvpActivity and BaseMvpFragment attach the view before the
 * screen's getData() runs. mHandler posts to the main thread.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V mView;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public void attachView(V view) {
        mView = view;
    }
}
