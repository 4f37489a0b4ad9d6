/*
 * Starts order-related screens by packing arguments into a Bundle for IntentUtils.startActivity.
 * Before it navigates, applyReturn checks the time of day and then whether the contract has ended.
 */
package com.norleria.apartmentapplication.utils

import android.content.Context
import android.os.Bundle

import com.norleria.apartmentapplication.mvp.activity.ApplyReturnActivity
import com.norleria.apartmentapplication.mvp.activity.HomeNullContractActivity
import com.norleria.apartmentapplication.mvp.activity.ReturnDescriptionActivity
import com.norleria.apartmentapplication.mvp.activity.TenantPayActivity
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean

class KsIntentToUtils {
    companion object{
        fun goKongWeb (context: Context,title:String,url:String){
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title",title)
            IntentUtils.startActivity(context, HomeNullContractActivity::class.java, bundle)
        }
        fun applyReturn (context: Context,item:MouthOrderBean){
            // The clock is read as hours with the minutes after the point. 20:00 becomes 20.0 and
            // passes, while 20:05 (20.05) and 7:59 (7.59) are rejected.
            val hour = NumberUtils.doubleOf(DateUtil.getDateToString(System.currentTimeMillis(), "HH.mm"))
            if (hour < 8.0 || hour > 20.0) {
                ToastUtil.toastMsg(context, "退租申请需要在8:00-20:00之间发起！")
            } else {
                // qian_overtime is scaled from seconds to milliseconds. Until that time passes,
                // ReturnDescriptionActivity opens; after it, ApplyReturnActivity opens with the
                // same extras.
                if(item.qian_overtime.toLong()*1000>System.currentTimeMillis()){
                    val bundle = Bundle()
                    bundle.putString("signId", item.id)
                    bundle.putString("money", item.yajin)
                    IntentUtils.startActivity(context, ReturnDescriptionActivity::class.java, bundle)
                }else{
                    val bundle = Bundle()
                    bundle.putString("signId", item.id)
                    bundle.putString("money", item.yajin)
                    IntentUtils.startActivity(context, ApplyReturnActivity::class.java, bundle)
                }

            }
        }
        fun goPay (context: Context,detail: MouthOrderBean,source:String){
            val bundle = Bundle()
            bundle.putSerializable("order_detail", detail)
            bundle.putString("source",source)
            IntentUtils.startActivity(context, TenantPayActivity::class.java, bundle)
        }
    }
}
