/*
 * Fetches one page of payment records with the "Loan"/"pay_list" parameters and reports the
 * outcome through the view's result method. An array response is passed straight on. An empty
 * response with code 600 repeats the same request, while any other code or a network error reports
 * null.
 */
package com.norleria.apartmentapplication.mvp.presenter

import android.content.Context

import com.norleria.apartmentapplication.mvp.base.BasePresenter
import com.norleria.apartmentapplication.mvp.bean.RecordBean
import com.norleria.apartmentapplication.mvp.contract.RecordContract
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.NetHelper
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import com.norleria.apartmentapplication.utils.ResUtils

class RecordPresenter : BasePresenter<RecordContract>(), RecordContract.Presenter {
    override fun getList(context: Context, page: Int) {
        // Only the page number goes into the map; putParams adds the "Loan" and "pay_list" names.
        val map = HashMap<String, Any>()
        map["page"] = page
        val params =
            ResUtils.putParams(map, "Loan", "pay_list")
        NetHelper.getInstance()
            .postDataV3(
                context,
                "",
                params,
                object :
                    ModelSubscriber<RecordBean>(context, object : OnRequestResultCallBack<RecordBean>() {
                        override fun analysisObjectData(t: RecordBean?) {

                        }

                        // The parsed list is handed over as is and may itself be null.
                        override fun analysisArrayData(t: MutableList<RecordBean>?) {
                            mView.result(t)
                        }

                        // Code 600 re-issues the request with the same context and page each time
                        // it comes back. Every other code ends with result(null).
                        override fun dealEmptyData(message: String?, code: Int) {
                            // 600: request again
                            if (code == 600) {
                                getList(context, page)
                            } else {
                                mView.result(null)
                            }
                        }

                    }, "jsonArray") {
                    // The base error handling runs first; null then tells the view that the
                    // request produced no data.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.result(null)
                    }

                }
            )


    }
}
