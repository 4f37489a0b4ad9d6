/*
 * Runs three independent requests and maps each response onto one view method. getList fetches a
 * filtered, paged list ("Sign"/"list_qian") for showList. getMonthPlan fetches a loan's repayment
 * periods by id, flattens the response object's values into RepayPlanDetailBean rows sorted by
 * periods, and hands them to showMonthPlan. getPlan fetches a pay plan by g_id and passes its
 * values to showPlan. The index argument is never sent to the server; it is only handed back with
 * the result.
 */
package com.norleria.apartmentapplication.mvp.presenter

import android.content.Context

import com.norleria.apartmentapplication.mvp.base.BasePresenter
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.bean.NewRePayBean
import com.norleria.apartmentapplication.mvp.bean.RePayListBean
import com.norleria.apartmentapplication.mvp.bean.RepayPlanDetailBean
import com.norleria.apartmentapplication.mvp.contract.RepayContract
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.NetHelper
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import com.norleria.apartmentapplication.utils.ResUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Arrays
import java.util.Collections

class RepayPresenter : BasePresenter<RepayContract>(), RepayContract.Presneter {
    override fun getList(context: Context, saixuan: String, page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        // The filter value is forwarded to the server exactly as the caller gives it.
        map["saixuan"] = saixuan
        val params =
            ResUtils.putParams(map, "Sign", "list_qian")
        NetHelper.getInstance()
            .postDataV3(
                context,
                "",
                params,
                object :
                    ModelSubscriber<MouthOrderBean>(
                        context,
                        object : OnRequestResultCallBack<MouthOrderBean>() {
                            override fun analysisObjectData(mouthOrderBean: MouthOrderBean) {

                            }

                            override fun analysisArrayData(t: MutableList<MouthOrderBean>) {
                                mView.showList(t)
                            }

                            // Code 600 repeats the same request with identical filter and page.
                            // Any other code ends with showList(null) so the view can stop
                            // loading.
                            override fun dealEmptyData(message: String, code: Int) {
                                // 600: request again
                                if (code == 600) {
                                    getList(context, saixuan, page)
                                } else {
                                    mView.showList(null)
                                }
                            }

                        },
                        "jsonArray"
                    ) {
                    // After the base handling, a failed request is reported to the view the same
                    // way as empty data.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showList(null)
                    }

                }
            )
    }

    override fun getMonthPlan(context: Context, id: String, index: Int) {
        val map = HashMap<String, Any>()
        // Only the id is sent; index stays local and is handed back with the sorted list.
        map["id"] = id
        val params =
            ResUtils.putParams(map, "Loan", "cha_huankuan")
        NetHelper.getInstance()
            .postDataV3(
                context,
                "",
                params,
                ModelSubscriber<NewRePayBean>(context,
                    object : OnRequestResultCallBack<NewRePayBean>() {
                        override fun analysisObjectData(newRePayBean: NewRePayBean) {
                            val map = HashMap<String, RepayPlanDetailBean>()
                            // The bean's toString() output is parsed as a JSON object, and only
                            // its top-level values are kept, in the order the parsed map returns
                            // them; the keys are dropped.
                            val objData = Gson().fromJson<Map<String, Any>>(newRePayBean.toString(), Map::class.java)
                            val list = ArrayList<Any?>(objData.values)
                            // The list of values is serialized to JSON and parsed again as a JSON
                            // array of RepayPlanDetailBean.
                            val beanList = jsonStringConvertToList(
                                Gson().toJson(list),
                                Array<RepayPlanDetailBean>::class.java
                            )
                            // Ascending by periods: rows with periods 3, 1, 2 come out as 1, 2, 3.
                            // Rows with equal periods compare as 0 and keep their relative order.
                            Collections.sort(beanList, Comparator { u1, u2 ->
                                when {
                                    u1.periods > u2.periods -> 1
                                    u1.periods == u2.periods -> 0
                                    else -> -1
                                }
                            })
                            mView.showMonthPlan(beanList, index)
                        }

                        // Only code 600 is handled, by repeating the request; for any other code
                        // the view receives no call.
                        override fun dealEmptyData(message: String, code: Int) {
                            // 600: request again
                            if (code == 600) {
                                getMonthPlan(context, id, index)
                            }
                        }

                        override fun analysisArrayData(t: MutableList<NewRePayBean>) {

                        }

                    }, "jsonObject")
            )
    }

    override fun getPlan(context: Context, g_id: String, index: Int) {
        val map = HashMap<String, Any>()
        // The plan is looked up by g_id alone; index is only passed back to showPlan.
        map["g_id"] = g_id
        val params =
            ResUtils.putParams(map, "Member", "get_zhizu_pay_plan")
        NetHelper.getInstance()
            .postDataV3(
                context,
                "",
                params,
                object : ModelSubscriber<Any>(
                    context, object : OnRequestResultCallBack<Any>() {
                        override fun analysisObjectData(t: Any?) {
                            // The untyped response is serialized back to JSON and re-parsed as a
                            // map of RePayListBean. This way each value gets the bean type, while
                            // the keys are discarded.
                            val o = Gson().toJson(t)
                            val bean: Map<String, RePayListBean>? =
                                Gson().fromJson(o,
                                    object : TypeToken<Map<String, RePayListBean>>() {}.type
                                )
                            // If parsing gives null, for example from a JSON null, showPlan is not
                            // called at all.
                            if (bean != null) {
                                val list = ArrayList(bean.values)
                                mView.showPlan(list, index)
                            }
                        }

                        override fun analysisArrayData(t: MutableList<Any>?) {

                        }

                        // Empty responses are ignored here, and onError below only runs the base
                        // handling, so in both cases the view is not told.
                        override fun dealEmptyData(message: String?, code: Int) {

                        }
                    }, "jsonObject"
                ) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                }
            )
    }

    /**
     * Parses a JSON array string into cls and returns it as a List. For input such as
     * "[{...},{...}]", Gson builds a two-element array, which is copied and wrapped.
     */
    fun <T> jsonStringConvertToList(string: String, cls: Class<Array<T>>): List<T> {
        // 将字符串转换为数组后调用asList()方法
        val output = Gson().fromJson(string, cls)

        // Arrays.asList returns a fixed-size list. Set and sort work on it, as in getMonthPlan,
        // but add and remove throw.
        return Arrays.asList(*Arrays.copyOf(output, output.size))
    }
}
