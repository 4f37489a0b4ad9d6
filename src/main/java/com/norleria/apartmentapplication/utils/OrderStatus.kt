/*
 * Maps the status codes stored on a MouthOrderBean to Chinese status labels and writes them into a
 * TextView. getOrderNewStatus is the core lookup: it picks a code table by dk_type, then matches
 * dk_shengqing, and returns one of five list labels or an empty string. orderStatusList shows that
 * label as it is. orderStatusDetail calls the same lookup, then splits three of the labels into
 * finer ones by checking dk_shengqing again. getOrderStatus is a separate lookup that switches on
 * dk_shengqing first and only sets text when qian_type is "1".
 */
package com.norleria.apartmentapplication.utils

import android.widget.TextView

import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean

class OrderStatus {
    /**
     * The class holds no state, so its members are called statically, as in
     * OrderStatus.orderStatusList(bean, tv).
     */
    companion object {

        /**
         * The TextView keeps whatever text it already had when dk_shengqing is null, the code is
         * not listed, or qian_type is anything but "1".
         */
        fun getOrderStatus(bean: MouthOrderBean,tvStatus: TextView) {
            when (bean.dk_shengqing ?: return) {
                "0", "1000", "1010", "1015" ->
                    if (bean.qian_type == "1")
                        tvStatus.text = "待签约"
                    else if (bean.qian_type == "2") {

                    }
                "1020" ->
                    if (bean.qian_type == "1") {
                        // For code "1020" the label depends on dk_type: "4" gives 履约中 and "3"
                        // gives 待付款. Any other dk_type falls back to qian_lid, where "0" gives
                        // 待签约.
                        if (bean.dk_type == "3" || bean.dk_type=="4") {
                            if (bean.dk_type == "4") {
                                tvStatus.text = "履约中"
                            } else {
                                tvStatus.text = "待付款"
                            }

                        } else if (bean.qian_lid == "0") {
                            tvStatus.text = "待签约"
                        } else {
                            tvStatus.text = "待付款"
                        }

                    } else if (bean.qian_type == "2") {


                    }
                "1025","1045", "1055", "1060","10010" ->
                    if (bean.qian_type == "1")
                        tvStatus.text = "已失效"
                    else if (bean.qian_type == "2") {


                    }
                "1030", "1035", "1040" ->
                    if (bean.qian_type == "1") {
                        tvStatus.text = "履约中"
                    } else if (bean.qian_type == "2") {


                    }
                "1050","10000","10005" ->
                    if (bean.qian_type == "1")
                        tvStatus.text = "退租中"
                    else if (bean.qian_type == "2") {

                    }
            }
        }
        //列表的状态
        fun getOrderNewStatus(bean: MouthOrderBean):String{
            // Starts empty, so a dk_type of "2", an unlisted dk_type or an unmatched code all
            // yield "".
            var newStatus = ""
            // Each dk_type has its own code set: "1" uses four- and five-digit codes, "3" the 2xx
            // codes and "4" the 3xx codes.
            when (bean.dk_type ) {
                "1" -> {
                    // A null dk_shengqing returns "" at once instead of matching any branch.
                    when (bean.dk_shengqing ?: return "") {
                        "0", "1000", "1010", "1015" -> newStatus = "待签约"
                        "1020" ->newStatus = if (bean.qian_lid == "0") "待签约" else "待付款"
                        "1005", "1025", "1045", "1055", "1060","10010" -> newStatus = "已失效"
                        "1030", "1035", "1040" -> newStatus = "履约中"
                        "1050","10000","10005" -> newStatus = "退租中"
                    }
                }
                "2" -> {
                }
                "3" -> {
                    when (bean.dk_shengqing ?: return ""){
                        "0" ->newStatus = "待签约"
                        "205", "210" -> newStatus = "已失效"
                        "215" ->newStatus = "待付款"
                        "220" -> newStatus = "已失效"
                        "225", "235" -> newStatus = "履约中"
                        "245","255","298","299"-> newStatus = "已失效"
                    }
                }
                "4" -> {
                    when (bean.dk_shengqing ?: return ""){
                        "0" ->newStatus = "待签约"
                        "305", "310","320","355","398","399" -> newStatus = "已失效"
                        "315" ->newStatus = "履约中"
                        "325"-> newStatus = "履约中"
                    }
                }

            }
            return newStatus
        }
        /**
        订单列表的状态：
        待签约  履约中  已失效  待付款  退租中
         */
        fun orderStatusList(bean: MouthOrderBean,tvStatus: TextView) {
            tvStatus.text = getOrderNewStatus(bean)

        }

        /**
         * 详情中的订单状态：
        履约中分为：待放款   还款中   已逾期   履约中
        退租中分为：退租中   发起退租申请   拒绝退租申请
        已失效分为：已取消   支付超时   合同终止    公寓未签署已过期   房东未签署已过期   已退租  已结清   已打款
         */
        fun orderStatusDetail(bean: MouthOrderBean,tvStatus: TextView) {
            var newStatus = ""
            // Switches on the list label, so the detail text is refined only for codes that the
            // list lookup already recognises for the bean's dk_type.
            when (getOrderNewStatus(bean)){
                "退租中"-> {
                    // Under dk_type "1", each of the three codes that yield 退租中 gets its own
                    // detail label.
                    newStatus = when (bean.dk_shengqing){
                        "1050" ->"退租中"
                        "10000" ->"发起退租申请"
                        "10005" ->"拒绝退租申请"
                        else ->""
                    }

                }
                "已失效"->{
                    // Any 已失效 code not named here, such as "205" with dk_type "3", falls through
                    // to 已取消.
                    newStatus = when (bean.dk_shengqing){
                        "245","345","1025"-> "支付超时"
                        "255","355","1055"-> "已退租"
                        "298","398"->"公寓未签署已过期"
                        "299","399"->"房东未签署已过期"
                        "1045" ->"已结清"
                        "1060" ->"合同终止"
                        "10010" ->"已打款"
                        else ->"已取消"
                    }

                }
                "履约中"->{
                    // Example: dk_type "1" with code "1035" is 履约中 in the list and 还款中 here, while
                    // dk_type "4" with "315" has no entry and stays 履约中.
                    newStatus = when (bean.dk_shengqing){
                        "1030"->"待放款"
                        "1035"->"还款中"
                        "1040"->"已逾期"
                        else ->"履约中"
                    }
                }
                else -> {newStatus = getOrderNewStatus(bean)}
            }
            // In the fallback branch, 待签约, 待付款 or an empty string pass through unchanged, matching
            // what orderStatusList would show.
            tvStatus.text = newStatus
        }

    }
}
