/*
 * Pairs a presenter that sends a type, a numeric house id and an image string with a view whose
 * result() callback carries no data.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;

public class AuthLiveContract {
    public interface AuthLivePresenter {
        void authLive(Context mContext, String type, int houseid , String image);
    }

    public interface View extends IBaseView {
        void result();
    }
}
