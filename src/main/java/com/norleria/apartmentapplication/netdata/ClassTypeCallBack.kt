/*
 * Sorts the house class list into five groups by type, saves each group to shared preferences,
 * then notifies listeners. Only analysisArrayData acts; object and empty replies do nothing, so no
 * handler message is sent for them.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.HouseClassBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import com.norleria.apartmentapplication.utils.SpUtil

class ClassTypeCallBack(private val mContext: Context, private val handler: Handler) : OnRequestResultCallBack<HouseClassBean>() {
	override fun analysisObjectData(data: HouseClassBean) {

	}

	override fun analysisArrayData(data: MutableList<HouseClassBean>) {
		val payTypeList = ArrayList<HouseClassBean>()
		val priceList = ArrayList<HouseClassBean>()
		val decorationList = ArrayList<HouseClassBean>()
		val rentList = ArrayList<HouseClassBean>()
		val orientationList = ArrayList<HouseClassBean>()

		// Types 1 to 5 map to pay type, price, decoration, rent and orientation; any other type is
		// dropped.
		for (houseClassBean in data) {
			if (houseClassBean.type == 1) {
				payTypeList.add(houseClassBean)
			} else if (houseClassBean.type == 2) {
				priceList.add(houseClassBean)
			} else if (houseClassBean.type == 3) {
				decorationList.add(houseClassBean)
			} else if (houseClassBean.type == 4) {
				rentList.add(houseClassBean)
			} else if (houseClassBean.type == 5) {
				orientationList.add(houseClassBean)
			}
		}
		// Every group is saved even when empty, so a reply without type 4 entries stores an empty
		// rent list.
		SpUtil.putSharePreferenceObject(mContext, "house_class_pay_type", payTypeList)
		SpUtil.putSharePreferenceObject(mContext, "house_class_price_type", priceList)
		SpUtil.putSharePreferenceObject(mContext, "house_class_decoration_type", decorationList)
		SpUtil.putSharePreferenceObject(mContext, "house_class_rent_type", rentList)
		SpUtil.putSharePreferenceObject(mContext, "house_class_orientation_type", orientationList)

		// The lists are stored before message 0 and the refresh broadcast go out.
		handler.sendEmptyMessage(0)
		val intent = Intent("get_house_class_refresh_filter")
		mContext!!.sendBroadcast(intent)
	}

	override fun dealEmptyData(msg: String, code: Int) {

	}

}
