/*
 * Passes a bank-binding check result to a Handler as a Parcelable under "bank_bean" in message
 * what 0. Code 600 repeats the check, and other empty codes post what 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class CheckBankCallback(private val handler: Handler, private val context: Context) : OnRequestResultCallBack<CheckBindingBankBean>() {

    override fun analysisArrayData(t: List<CheckBindingBankBean>) {

    }

    override fun analysisObjectData(s: CheckBindingBankBean) {
        val message = Message()
        val bundle = Bundle()
        // The cast throws ClassCastException if the bean is not Parcelable, so the bean type has
        // to implement it for the Bundle to accept it.
        bundle.putParcelable("bank_bean", s as Parcelable)
        message.data = bundle
        message.what = 0
        handler.sendMessage(message)
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.checkBank(context, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }

}
