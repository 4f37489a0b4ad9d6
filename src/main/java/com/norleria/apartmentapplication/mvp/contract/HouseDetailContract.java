/*
 * Declares empty view and presenter interfaces; implementing them adds nothing beyond IBaseView.
 */
package com.norleria.apartmentapplication.mvp.contract;

import com.norleria.apartmentapplication.mvp.base.IBaseView;

public class HouseDetailContract {
    public interface IHouseDetailView extends IBaseView{

    }
    public interface IHouseDetailPresenter{

    }
}
