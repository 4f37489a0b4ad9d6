/*
 * Pairs a presenter whose addHomeMsg takes only a Context with a view that exposes electricity,
 * water, gas and ownership numbers, an image path and an id; toNext receives a message string.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;

/**
 * description ：入住二步操作
 */
public class AddHomeMsgTwoContract {
    public interface IAddHomeMsgTwoPresenter{
        void addHomeMsg(Context context);
    }
    public interface IAddHomeMsgTwoView extends IBaseView{
        String getElectricityNumber();
        String getWaterNumber();
        String getGasNumber();
        String getOwnershipNumber();
        String getImagePath();
        String getId();
        void toNext(String message);
    }
}
