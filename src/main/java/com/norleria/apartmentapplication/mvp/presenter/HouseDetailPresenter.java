/*
 * Binds the house detail view to the base presenter and adds no behaviour of its own.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.contract.HouseDetailContract;

public class HouseDetailPresenter extends BasePresenter<HouseDetailContract.IHouseDetailView> implements HouseDetailContract.IHouseDetailPresenter {

}
