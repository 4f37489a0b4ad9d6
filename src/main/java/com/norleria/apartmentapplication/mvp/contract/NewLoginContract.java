/*
 * Declares a login view with no methods beyond IBaseView, and no presenter.
 */
package com.norleria.apartmentapplication.mvp.contract;

import com.norleria.apartmentapplication.mvp.base.IBaseView;

public interface NewLoginContract {

    interface ILoginView extends IBaseView {
    }
}
