/*
 * Pairs a presenter whose modify call takes only a Context with a view that supplies the old
 * password, the new password and its repeat, and receives a PwdBean.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;

public interface ModifyPwdContract {
    interface IModifyPwdPresenter{
        void modify(Context mContext);
    }
    interface IModifyPwdView extends IBaseView{
        String getOldPwd();
        String getNewPwd();
        String getNewAgainPwd();
        void toMainActivity(PwdBean loginBean);
    }
}
