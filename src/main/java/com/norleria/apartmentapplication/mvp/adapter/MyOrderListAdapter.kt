/*
 * Binds each row of the monthly-order list. It fills in the house title, cover image, order
 * number, order time, rent and payment type, then picks an action button from the displayed status
 * text and the stored "rule" value. OrderStatus.orderStatusList must write the status label before
 * the button logic runs, because both the button choice and its click handler compare against that
 * text. Button clicks lead to signing, a bank check, cancellation over the network, payment, a
 * rent-return request or the return detail, and a row click opens the order detail. Cancelling and
 * the bank check rely on the context being a MyOrderActivity.
 */
package com.norleria.apartmentapplication.mvp.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseViewHolder
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.activity.LandlordSignContractActivity
import com.norleria.apartmentapplication.mvp.activity.MyOrderActivity
import com.norleria.apartmentapplication.mvp.activity.OrderDetailActivity
import com.norleria.apartmentapplication.mvp.activity.OrderReturnDetailActivity
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils
import com.norleria.apartmentapplication.utils.DateUtil
import com.norleria.apartmentapplication.utils.DialogKotlinUtils
import com.norleria.apartmentapplication.utils.GlideUtils
import com.norleria.apartmentapplication.utils.IntentUtils
import com.norleria.apartmentapplication.utils.KsIntentToUtils
import com.norleria.apartmentapplication.utils.OrderStatus
import com.norleria.apartmentapplication.utils.SpUtil
import com.norleria.apartmentapplication.utils.StringUtils
import com.norleria.apartmentapplication.utils.ToastUtil
import com.google.gson.Gson

/**
 * 我的订单列表
 */
class MyOrderListAdapter(data: List<MouthOrderBean>?) : BaseRvAdapter<MouthOrderBean>(R.layout.item_my_order, data) {
    /**
     * Views are looked up again on every bind. When item.house is a String, the house fields are
     * blanked. Otherwise they are filled from a HouseDetailBean.
     */
    override fun convert(helper: BaseViewHolder?, item: MouthOrderBean?) {
        if (helper == null) return
        val tvName = helper?.itemView?.findViewById<TextView>(R.id.tv_order_house_name)
        val ivPic = helper?.itemView?.findViewById<ImageView>(R.id.iv_order_pic)
        val tvNo = helper?.itemView?.findViewById<TextView>(R.id.tv_order_no)
        val tvTime = helper?.itemView?.findViewById<TextView>(R.id.tv_order_time)
        val tvPrice = helper?.itemView?.findViewById<TextView>(R.id.tv_order_money_and_pay_type)
        val tvStatus = helper?.itemView?.findViewById<TextView>(R.id.tv_order_status)
        val tvPay = helper?.itemView?.findViewById<TextView>(R.id.tv_order_pay)
        var pay_type = ""
        item?.let {
            if (item.house !is String) {
                // The untyped house value is written to JSON with fastjson and read back with Gson
                // to give a typed HouseDetailBean.
                val bean = Gson().fromJson(JSON.toJSONString(item.house), HouseDetailBean::class.java)
                bean?.let {
                    // An empty rentType drops the bracket part. bedroom 2, drawingroom 1, toilet 1
                    // gives "<name>2室1厅1卫".
                    val s = (if (StringUtils.isEmpty(bean.rentType)) "" else "【${bean.rentType}】") + "\t" + bean.houseName + bean.bedroom + "室" + bean.drawingroom + "厅" + bean.toilet + "卫"
                    tvName?.text = s

                    //获取房源图片列表
                    val picList: List<SearchHouseBean.Images> = ArrayList(bean.images?.values ?: emptyList<SearchHouseBean.Images>())
                    var url = ""
                    // A non-empty coverUrl wins. Otherwise the first image's mappingUrl plus
                    // filename is used. With neither, url stays "" and is still passed to Glide.
                    if (StringUtils.isEmpty(bean.coverUrl)) {
                        if (picList.size > 0) {
                            url = picList[0].mappingUrl + picList[0].filename
                        }
                    } else {
                        url = bean.coverUrl
                    }
                    GlideUtils.GlideRoundImage(mContext, url, ivPic, 2)

                    // pay_type is only set here. When house is a String it keeps the initial "".
                    pay_type = StringUtils.stringToNotNull(bean.pledge)
                }
            } else {
                // The name and image are cleared so a recycled row does not keep the previous
                // order's house.
                tvName?.text = ""
                GlideUtils.GlideRoundImage(mContext, "", ivPic, 2)
            }

            val id = DialogKotlinUtils.spaceStr(item.id, 4)
            tvNo?.text = "订单号：$id"
            val startTime = DateUtil.getDateToString(item.addtime, "yyyy-MM-dd HH:mm")
            tvTime?.text = "下单时间：$startTime"

            val price = "￥${item.zujin}/月"
            // This local shadows the outer pay_type. For dk_type "3" or "4" it shows the pledge
            // text, and for any other value it shows "月付申请". Example: zujin 2000 with dk_type "1"
            // gives "￥2000/月\t月付申请".
            val pay_type = if (item.dk_type == "3" || item.dk_type == "4") pay_type else "月付申请"
            tvPrice?.text = "$price\t$pay_type"

            val mTvStatus = helper?.itemView?.findViewById<TextView>(R.id.tv_order_status)
            // mTvStatus is the same view as tvStatus. The !! throws if the layout has no
            // tv_order_status.
            OrderStatus.orderStatusList(item, mTvStatus!!)


            // rule is read on every bind. Only "1" and "2" are handled, and any other value leaves
            // the button without a label.
            val rule = SpUtil.getString(mContext, "rule")

            // The button is chosen from the status text that OrderStatus.orderStatusList just
            // wrote, so these literals must match its labels exactly. Statuses not listed here
            // leave tvPay hidden and without text.
            tvPay?.visibility = View.GONE
            // The label is reset first so a recycled row does not keep an old label that the click
            // handler would still act on.
            tvPay?.text = ""
            if (tvStatus?.text == "待签约") {
                tvPay?.visibility = View.VISIBLE
                // For dk_type "3" or "4" only rule decides the label, and qian_lid, projectId and
                // hetong_dk_qian are ignored.
                if (item.dk_type == "3" || item.dk_type == "4") {
                    if (rule == "1") {
                        tvPay?.text = "去签约"
                    } else if (rule == "2") {
                        tvPay?.text = "撤销订单"
                    }
                } else {
                    if (rule == "1") {
                        // Under rule "1", qian_lid "0" offers signing and any other value offers
                        // cancelling.
                        if (item.qian_lid == "0") {
                            tvPay?.text = "去签约"
                        } else {
                            tvPay?.text = "撤销订单"
                        }
                    } else if (rule == "2") {
                        // Under rule "2", signing is offered when projectId is "0" or
                        // hetong_dk_qian is empty. Otherwise cancelling is offered.
                        if (item.projectId == "0") {
                            tvPay?.text = "去签约"
                        } else {
                            if (StringUtils.isEmpty(item.hetong_dk_qian)) {
                                tvPay?.text = "去签约"
                            } else {
                                tvPay?.text = "撤销订单"
                            }
                        }
                    }
                }
            } else if (tvStatus?.text == "待付款") {
                // The pay button appears only under rule "2".
                if (rule == "1") {
                    tvPay?.visibility = View.GONE
                } else if (rule == "2") {
                    tvPay?.visibility = View.VISIBLE
                    tvPay?.text = "立即付款"
                }

            } else if (tvStatus?.text == "履约中") {
                if (rule == "1") {
                    tvPay?.visibility = View.GONE
                } else if (rule == "2") {
                    // Under rule "2", "申请退租" shows only when qian_type is not "2" and dk_type is
                    // neither "3" nor "4".
                    if (item.qian_type == "2") {
                        tvPay?.visibility = View.GONE//履约中的订单，不能申请退租
                    } else {
                        if (item.dk_type == "3" || item.dk_type == "4") {
                            tvPay?.visibility = View.GONE
                        } else {
                            tvPay?.visibility = View.VISIBLE
                            tvPay?.text = "申请退租"
                        }
                    }
                }

            } else if (tvStatus?.text == "退租中") {
                tvPay?.visibility = View.VISIBLE
                tvPay?.text = "去处理"
            } else if (tvStatus?.text == "已失效") {
                tvPay?.visibility = View.GONE
            }

            // Only the sign and pay labels get the highlighted background. Every other label,
            // including the empty one, gets the gray one.
            if (tvPay?.text == "立即付款" || tvPay?.text == "去签约") {
                tvPay?.setBackgroundResource(R.drawable.btn_color_cursor_4dp)
            } else {
                tvPay?.setBackgroundResource(R.drawable.btn_gray_color_cursor_4dp)
            }

            // The handler reads the label at click time. The label was set during this bind, so
            // the action matches what the user sees. rule is the value captured at bind time.
            tvPay?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (tvPay.text == "撤销订单") {
                        cancleOrder(item)
                    } else if (tvPay.text == "去签约") {
                        // A "去签约" click opens the contract screen under rule "1" and runs the bank
                        // check under rule "2".
                        if (rule == "1") {
                            goSign(item)
                        } else if (rule == "2") {
                            checkBank(item)
                        }
                    } else if (tvPay.text == "立即付款") {
                        // "0" is passed through to goPay as given.
                        KsIntentToUtils.goPay(mContext, item, "0")
                    } else if (tvPay.text == "申请退租") {
                        KsIntentToUtils.applyReturn(mContext, item)
                    } else if (tvPay.text == "去处理") {
                        returnOrderDetail(item)
                    }
                }
            })

            helper?.itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // This check uses the item's statusName, not the label on screen.
                    if (item.statusName == "订单已过期") {//已经过期的订单，不能跳转详情
                        ToastUtil.toastMsg(mContext, "订单已过期")
                    } else {
                        val mBundle = Bundle()
                        mBundle.putSerializable("order_detail", item)
                        val tvStatu = helper?.itemView?.findViewById<TextView>(R.id.tv_order_status)
                        // Rows shown as "退租中" open the return detail, the same as their button.
                        // All other rows open OrderDetailActivity with the item under
                        // "order_detail".
                        if (tvStatu!!.text == "退租中") {
                            returnOrderDetail(item)
                        } else {
                            IntentUtils.startActivity(mContext, OrderDetailActivity::class.java, mBundle)
                        }
                    }

                }

            })
        }
    }


    /**
     * Passes the contract file hetong_zu as "pdf", the order id as "signId", and dk_type to the
     * signing screen.
     */
    fun goSign(detail: MouthOrderBean) {
        val b = Bundle()
        b.putString("pdf", detail.hetong_zu)
        b.putString("signId", detail?.id)
        b.putString("dk_type", detail?.dk_type)
        IntentUtils.startActivity(mContext, LandlordSignContractActivity::class.java, b)
    }

    fun checkBank(detail: MouthOrderBean) {
        // When the context is not a MyOrderActivity, nothing happens.
        if (mContext is MyOrderActivity) {
            (mContext as MyOrderActivity).checkBank(detail)
        }
    }

    /**
     * mContext is cast without a check, so this requires a MyOrderActivity. The progress dialog is
     * dismissed on any reply, and showIndex is called only when what is 0.
     */
    fun cancleOrder(detail: MouthOrderBean) {
        (mContext as MyOrderActivity).showProgress()
        KsNetRequestUtils.canclaOrder(mContext, detail.id, object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                (mContext as MyOrderActivity).dismissProgress()
                if (msg!!.what == 0) {
                    (mContext as MyOrderActivity).showIndex()
                }
            }

        })
    }

    /**
     * Shared by the "去处理" button and the row click. The order is passed under the key "data".
     */
    fun returnOrderDetail(detail: MouthOrderBean) {
        val bundle = Bundle()
        bundle.putSerializable("data", detail)
        IntentUtils.startActivity(mContext, OrderReturnDetailActivity::class.java, bundle)
    }


}
