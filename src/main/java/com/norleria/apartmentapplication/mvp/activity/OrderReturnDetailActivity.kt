/*
 * Shows one return order's status, address, amounts and dates from the order passed in the intent,
 * then asks the server for the order's deduction and bank details. getData stores the order and
 * the saved uuid. showView and getQueryReturn both read these values, so getData has to run before
 * init. showView fills its views at once from the local order. getQueryReturn posts the order id
 * and fills the last four views only when a response object arrives.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.base.BaseActivity
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.bean.ReTurnQueryBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.NetHelper
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import com.norleria.apartmentapplication.utils.DateUtil
import com.norleria.apartmentapplication.utils.ResUtils
import com.norleria.apartmentapplication.utils.SpUtil
import com.norleria.apartmentapplication.utils.StringUtils
import com.google.gson.Gson

import java.util.HashMap

/**
 * Shows one return order, passed in under the "data" extra, plus the landlord and user
 * amounts, the deposit and the dates.
 */
class OrderReturnDetailActivity : BaseActivity() {

    lateinit var detail: MouthOrderBean
    internal var uuid: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_return_order_detail
    }

    override fun init() {
        showView()
        getQueryReturn()
    }

    override fun getData() {
        // The plain `as` cast throws if the "data" extra is missing or is not a MouthOrderBean, so
        // every caller must put the order under that key.
        detail = intent.extras.getSerializable("data") as MouthOrderBean
        // Kept so showView can tell whether the logged-in user created this order.
        uuid = SpUtil.getString(mContext, "uuid")
    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.act_order_detail_back).setOnClickListener {
            finish()
        }
    }

    @BindView(R.id.tv_order_return_detail_cancle)
    lateinit var tvCancle: TextView

    @BindView(R.id.tv_return_order_detail_status)
    lateinit var tvStatus: TextView

    @BindView(R.id.tv_return_order_detail_status_remark)
    lateinit var tvRemark: TextView

    @BindView(R.id.tv_return_order_detail_address)
    lateinit var tvAddress: TextView

    @BindView(R.id.tv_return_order_detail_no)
    lateinit var tvNo: TextView

    @BindView(R.id.tv_return_order_detail_landlord_money)
    lateinit var tvLandlordMoney: TextView

    @BindView(R.id.tv_return_order_detail_money)
    lateinit var tvMoney: TextView

    @BindView(R.id.tv_return_order_detail_pledge)
    lateinit var tvPledgeMoney: TextView


    @BindView(R.id.tv_return_order_detail_create_time)
    lateinit var tvDate: TextView

    @BindView(R.id.tv_return_order_detail_over_time)
    lateinit var tvOverTime: TextView

    @BindView(R.id.tv_return_order_detail_other_money)
    lateinit var tvOtherMoney: TextView

    @BindView(R.id.tv_return_order_detail_bank)
    lateinit var tvBank: TextView

    @BindView(R.id.tv_return_order_detail_bank_no)
    lateinit var tvBankNo: TextView

    @BindView(R.id.tv_return_order_detail_bank_account)
    lateinit var tvBankAccount: TextView


    fun showView() {
        if (detail != null) {

            // Only these three groups of codes set the status and remark; any other value leaves
            // both views as the layout defines them.
            when (detail.dk_shengqing) {
                "1050", "10000" -> {
                    tvStatus.text = "退租中"
                    // The button reads one label for the order's own user (uuid equal to userid)
                    // and another for anyone else; no other status branch sets this text.
                    tvCancle.text = if (uuid.equals(detail.userid)) "撤销订单" else "确定"
                    tvRemark.text = "待房东确认"
                }
                "1055" -> {
                    tvStatus.text = "已退租"
                    tvRemark.text = "退租已完成"
                }
                "10005" -> {
                    tvStatus.text = "已拒绝"
                    tvRemark.text = "退租已拒绝"
                }
            }

            tvNo.text = StringUtils.stringToNotNull(detail.id)
            // The house arrives either as a String or as a structured object; only the object form
            // is turned into an address, by writing it out with fastjson and reading it back with
            // Gson as a HouseDetailBean.
            if (detail.house !is String) {

                val json = Gson().fromJson(
                    JSON.toJSONString(detail.house),
                    HouseDetailBean::class.java
                )
                if (json != null) {
                    // City, district, street and house name are joined with no separator.
                    val address = json.cityName + json.districtName + json.street + json.houseName
                    tvAddress.text = address
                }
            }
            // Amounts are shown exactly as stored, with only a currency sign in front and no
            // rounding or formatting.
            tvLandlordMoney.text = "¥${detail.tuizu_lid}"
            tvMoney.text = "¥${detail.tuizu_userid}"
            tvPledgeMoney.text = "¥${detail.yajin}"

            // Both dates share one try, so if the first conversion throws, the end date is not set
            // either, and the error is only logged.
            try {
                tvDate.text = DateUtil.getDateToString(detail.tuizu_time, "yyyy-MM-dd")
                tvOverTime.text = DateUtil.getDateToString(detail.tuizu_overtime, "yyyy-MM-dd")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    // Loads the deduction and bank account details of the return; code 600 triggers a retry
    fun getQueryReturn() {
        val map = HashMap<String, Any>()
        // The order id is the only key the query sends.
        map["id"] = detail.id

        NetHelper.getInstance().postDataV3(
            mContext,
            "",
            ResUtils.putParams(map, "Tuizu", "tuizu_cha"),
            ModelSubscriber<ReTurnQueryBean>(
                mContext,
                object : OnRequestResultCallBack<ReTurnQueryBean>() {
                    override fun analysisArrayData(t: MutableList<ReTurnQueryBean>?) {
                        TODO("not implemented")
                    }

                    // A null result leaves the four views unchanged.
                    override fun analysisObjectData(t: ReTurnQueryBean?) {
                        if (t != null) {
                            tvOtherMoney.text = "¥${t.defaultMoney}"
                            tvBank.text = t.bankName
                            tvBankNo.text = t.bankNumber
                            tvBankAccount.text = t.accountName
                        }
                    }

                    override fun dealEmptyData(message: String?, code: Int) {
                        // Code 600 sends the same request again from scratch. Any other
                        // empty-result code is ignored, so the deduction and bank views stay
                        // blank.
                        if (code == 600) {
                            getQueryReturn()
                        }
                    }
                },
                "jsonObject"
            )
        )
    }
}
