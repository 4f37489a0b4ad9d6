package com.norleria.apartmentapplication.mvp.base;

/**
 * What every presenter may ask of its view. BaseActivity, BaseFragment and BaseMvpFragment give
 * each method a default body.
 */
public interface IBaseView {
    void showProgress();

    void dismissProgress();

    /** Shows msg to the user; title may be empty. */
    void showMessage(String title, String msg);

    void showErrorMessage(String title, String msg);

    /** False once the view is being destroyed, so late results are dropped. */
    boolean isActive();

    void closeView();
}
