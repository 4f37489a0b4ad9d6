/*
 * Shows one payment record's deposit, rent, total, order id and payment method, all read from the
 * string extras that the record list puts in the Intent. getData copies the extras into fields,
 * and init then writes those fields into the layout's text views.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.widget.LinearLayout
import android.widget.TextView

import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.base.BaseActivity

class TenantRecordingDetail : BaseActivity() {
    var orderId: String = ""
    var zujin: String? = ""
    var yajin: String? = ""
    var payType: String? = ""
    var payTime: String? = ""
    var paymoney: String? = ""
    override fun getLayoutId(): Int = R.layout.act_trading_record_detail
    override fun getData() {
        // Without extras, every field keeps its empty-string default.
        if (intent.extras != null) {
            orderId = intent!!.extras!!.getString("id")
            zujin = intent!!.extras!!.getString("zujin")
            yajin = intent!!.extras!!.getString("yajin")
            paymoney = intent!!.extras!!.getString("paymoney")
            payType = intent!!.extras!!.getString("payType")
            payTime = intent!!.extras!!.getString("payTime")
        }
    }

    override fun init() {
        // The double-bang operator throws if an extra was absent, since getString then returns
        // null.
        findViewById<TextView>(R.id.tenant_act_record_detail_yajin).text = "¥${yajin!!}"
        findViewById<TextView>(R.id.tenant_act_record_detail_zujin).text = "¥${zujin!!}"
        findViewById<TextView>(R.id.tenant_act_record_detail_total).text = "¥${paymoney!!}"
        findViewById<TextView>(R.id.tenant_act_record_detail_id).text = orderId


        // Only the string "0" selects the first label. Any other value, null included, shows the
        // second one.
        if (payType == "0") {
            findViewById<TextView>(R.id.tenant_act_record_detail_pay_type).text = "支付宝支付"
        } else {
            findViewById<TextView>(R.id.tenant_act_record_detail_pay_type).text = "微信支付"
        }
    }

    /**
     * The back row just closes this screen.
     */
    override fun setListener() {
        findViewById<LinearLayout>(R.id.tenant_act_record_detail_back).setOnClickListener {
            this@TenantRecordingDetail.finish()
        }

    }
}
