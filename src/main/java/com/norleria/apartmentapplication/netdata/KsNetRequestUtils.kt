/*
 * Builds and sends the app's house, signing, payment and member requests, and reports their
 * results back to the caller through a Handler. Each companion function fills a parameter map,
 * wraps it with ResUtils.putParams together with a module name (such as "Jhouse" or "Loan") and an
 * action name, and posts it through the NetHelper singleton. The subscriber passed with each post
 * is bound to a callback that holds the caller's Handler, so the caller must keep that Handler
 * able to receive messages until the response arrives. The trailing "jsonObject", "jsonArray" or
 * "jsonString" argument tells the subscriber what shape of response body to expect. No function
 * here calls another, so the order in which callers use them is decided by the callers.
 */
package com.norleria.apartmentapplication.netdata

import android.app.Activity
import android.content.Context
import android.os.Handler

import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.mvp.activity.HouseAuthActivity
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeAuthenticationDetailActivity
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.NetHelper
import com.norleria.apartmentapplication.utils.ImageUtils
import com.norleria.apartmentapplication.utils.ResUtils
import com.norleria.apartmentapplication.utils.SpUtil

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no state of its own; every function sits on the companion object and is called as
 * KsNetRequestUtils.name(...) without an instance.
 */
class KsNetRequestUtils {
    companion object {

        /**
         * 获取房源信息
         * */
        fun HouseDetail(context: Context, houseId: String, handler: Handler) {
            // A fresh map is built on every call, so parameters from one request never leak into
            // the next.
            var map: MutableMap<String, Any> = HashMap()
            map.put("houseId", houseId)
            // The first branch casts context to Activity, so callers must pass an Activity or the
            // cast throws ClassCastException before any branch is chosen. Both listed detail
            // screens send memberId as the Int 0, while any other Activity sends the stored UUID
            // string.
            when {
                (context as Activity) is LandlordHomeAuthenticationDetailActivity -> {
                    map.put("memberId", 0)
                }
                context is HouseAuthActivity -> {
                    map.put("memberId", 0)
                }
                else ->  map.put("memberId", SpUtil.getString(context, SpUtil.UUID))
            }
            // These three client fields are sent with fixed values on every detail request.
            map.put("clientName", "mobile")
            map.put("clientType", 2)
            map.put("deviceName", "ANDORID")

            // The empty second argument is the request path; getLabel is the only function in this
            // class that passes a non-empty one.
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_house_detail"),
                    object: ModelSubscriber<HouseDetailBean>(context, HouseDetailCallback(handler), "jsonObject"){
                        // Only this request overrides onError here: after the base handling runs,
                        // the Handler receives an empty message with what = 2, so the caller
                        // learns of the failure even though no HouseDetailCallback result arrives.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            handler.sendEmptyMessage(2)
                        }
                    })
        }

        /**
         * 房源上下架
         * */
        fun downHouse(mContext: Context, id: String, status: String, handler: Handler) {
            // The status string is sent exactly as given; id and status are also handed to
            // DownHouseCallback so the result can be tied to the house that changed.
            var map: MutableMap<String, Any> = HashMap()
            map.put("id", id)
            map.put("status", status)

            NetHelper.getInstance().postDataV3(mContext, "", ResUtils.putParams(map, "Jhouse", "j_house_shelf"),
                    ModelSubscriber(mContext, DownHouseCallback(handler, mContext, id, status), "jsonObject"))
        }


        /**
         * 删除房源
         * @param id   房源id
         * */
        fun delHouse(mContext: Context, id: String, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            map.put("id", id)

            NetHelper.getInstance().postDataV3(mContext, "", ResUtils.putParams(map, "Jhouse", "j_house_delete"),
                    ModelSubscriber(mContext, DelHouseCallback(handler, mContext, id), "jsonObject"))
        }


        /**
         * 收藏房源
         * @param id   房源id
         * */
        fun favHouse(mContext: Context, id: String, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            map.put("houseId", id)
            // The favourite requests send the member under the key "mMemberId", unlike
            // HouseDetail, which uses "memberId".
            map.put("mMemberId", SpUtil.getString(mContext, SpUtil.UUID))

            NetHelper.getInstance().postDataV3(mContext, "", ResUtils.putParams(map, "Jhouse", "j_house_addfav"),
                    ModelSubscriber(mContext, FavHouseCallback(handler, mContext, id), "jsonObject"))
        }


        /**
         * 取消收藏房源
         * @param id   房源id
         * */
        fun favCancleHouse(mContext: Context, id: String, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            map.put("houseId", id)
            map.put("mMemberId", SpUtil.getString(mContext, SpUtil.UUID))

            NetHelper.getInstance().postDataV3(mContext, "", ResUtils.putParams(map, "Jhouse", "j_house_delfav"),
                    ModelSubscriber(mContext, FavCancelHouseCallback(handler, mContext, id), "jsonObject"))
        }


        /**
         * 获取家电列表
         * */
        fun getAccessories(context: Context, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            // The token comes from shared preferences, and version is always sent as 0.
            map.put("token", SpUtil.getString(context, SpUtil.TOKEN))
            map.put("version", 0)

            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_house_collocation"),
                    AccessoriesSubscriber(handler))
        }


        /**
         * 获取房源类目接口
         * */
        fun getClassType(mContext: Context, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            map.put("token", SpUtil.getString(mContext, SpUtil.TOKEN))

            // The same context is passed to ClassTypeSubscriber twice, and "jsonArray" marks the
            // response as a list of categories.
            NetHelper.getInstance().postDataV3(mContext, "", ResUtils.putParams(map, "Jhouse", "j_house_class"),
                    ClassTypeSubscriber(mContext, handler, mContext, ClassTypeCallBack(mContext, handler), "jsonArray")
            )
        }


        /**
         * 获取房源标签
         * */
        fun getLabel(context: Context, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            map.put("type", 2)
            map.put("token", SpUtil.getString(context, SpUtil.TOKEN))

            // Unlike the other calls, this one passes an explicit request path alongside the
            // Jhouse/j_tags_list action.
            NetHelper.getInstance().postDataV3(context, "Landlord/Ver3/j_tags_list", ResUtils.putParams(map, "Jhouse", "j_tags_list"),
                    LabelSubscriber(handler, context, context, LabelCallBack(handler), "jsonArray"))
        }


        /**
         * 上传文件
         * */
        fun UploadFile(context: Context, paths: List<String>, handler: Handler) {
            // The array is sized to the path list, and the loop fills every slot, so no null parts
            // remain. An empty list produces an empty array.
            val parts: Array<MultipartBody.Part?> = arrayOfNulls(paths.size)

            for (i in 0 until paths.size) {
                // Each image is read fully into memory before it is wrapped, so large or many
                // images raise memory use for the whole upload.
                val byte: ByteArray = ImageUtils.ImageTobyte(paths[i])
                var photoRequestBody: RequestBody = RequestBody.create(MultipartBody.FORM, byte)
                // Every part uses the form field name "file" and the local path as its filename,
                // so the server tells files apart only by order and filename.
                parts[i] = MultipartBody.Part.createFormData("file", paths[i], photoRequestBody)
            }

            // Uploads go through postUploadData, which takes no module or action name.
            NetHelper.getInstance().postUploadData(context, parts, UploadFileSubscriber(handler))
        }


        /**
         * 新增房源/编辑房源
         * @param bean
         *       当bean的id==-1时，为新增房源，其余为编辑房源，id为编辑的房源id
         * */
        fun addOrUpdateHouse(context: Context, bean: AddHouseBean, handler: Handler) {
            // The bean is serialized with fastjson and read back as a map, so only the properties
            // fastjson writes become request parameters; by default, null-valued properties are
            // left out.
            val jsonBean = JSON.toJSONString(bean)
            var map = JSON.parseObject<Map<String, Any>>(jsonBean, Map::class.java)
            // toMutableMap makes an editable copy, which the removals below need.
            var mapParams = map.toMutableMap()

            var callParams: MutableMap<String, Any> = HashMap()
            // Images never go into this request map, whichever action is chosen.
            if (mapParams.containsKey("images")) mapParams.remove("images")
            // An id of -1 marks a new house: the id key is dropped and the action is j_add_house.
            // Any other id, for example 12, keeps "id" = 12 in the map and selects j_edit_house
            // for that house.
            val callback: String =
                if (bean.id == -1) {
                    mapParams.remove("id")
                    "j_add_house"
                } else {
                    "j_edit_house"
                }

            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(mapParams, "Jhouse", callback),
                    AddOrUpdateHouseSubscriber(handler, context, bean, context, AddOrUpdateHouseCallback(handler, context, bean), "jsonString"))

        }


        /**
         * 更新房源
         * */
        fun updateHouse(context: Context, map: Map<String, Any>, handler: Handler) {
            // The caller's map is sent unchanged and is also given to the subscriber and callback,
            // so the caller should not modify it while the request is in flight.
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_house_detail_edit"),
                    UpdateHouseSubscriber(handler, context, map, context, UpdateHouseCallback(handler, context, map), "jsonString"))
        }

        /**
         * 切换角色
         * */
        fun changeRole(context: Context, map: Map<String, Any>, handler: Handler) {
            // Role switching goes to the "Member" module, with the same map passed on to
            // ChangeRoleCallback.
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Member", "change_rule"),
                    ModelSubscriber(context, ChangeRoleCallback(context, handler, map), "jsonObject")
            )
        }

        /**
         * 添加银行卡前检定
         * */
        fun checkBank(context: Context, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            // strtime is the current time in whole seconds, as a string; for example, 1234567 ms
            // becomes "1234".
            map["strtime"] = (System.currentTimeMillis()/1000).toString()
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Auth", "cha_bank"),
                    CheckBankSubscriber(handler, context, context, CheckBankCallback(handler, context), "jsonObject"))
        }


        /**
         * 签约/续约中列表
         * */
        fun getSignList(context: Context, map: Map<String, Any>, handler: Handler) {
            // The sign list is expected as a JSON array, and the query map comes entirely from the
            // caller.
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Sign", "list_qian_all"),
                    ModelSubscriber(context, SignListCallback(handler, context, map), "jsonArray")
            )
        }

        /**
         * 推荐需求列表
         * @param house_id:         房源id
         * @param page:           当前分页
         * */
        fun getRecommendDemand(context: Context, house_id: String, page: Int, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            map["houseId"] = house_id
            // Page size is fixed at 10; currentPage is sent exactly as the caller passes it, with
            // no check on its range.
            map["pageSize"] = 10
            map["currentPage"] = page
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_house_user"),
                    RecommendDemandSubscriber(handler, context, house_id, page, context, RecommendDemandCallback(handler, context, house_id, page), "jsonObject"))
        }


        /**
         * 浏览需求
         * @param house_id:         房源id
         * @param page:           当前分页
         * */
        fun getBrowseDemand(context: Context, house_id: String, page: Int, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            map["houseId"] = house_id
            map["pageSize"] = 10
            map["currentPage"] = page
            // Same parameters as getRecommendDemand, but the j_house_view action returns the
            // browse list instead.
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_house_view"),
                    BrowseDemandSubscriber(handler, context, house_id, page, context, BrowseDemandCallBack(handler, context, house_id, page), "jsonObject"))
        }


        /**
         * 签约/续约-支付押金
         * */
        fun payOrder(context: Context, map: Map<String, Any>, handler: Handler) {
            // The deposit payment sends the caller's map unchanged; PayFz below follows the same
            // pattern with the pay_fangzu action.
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Loan", "pay_yajin"),
                    PayOrderSubscriber(handler, context, map, context, PayOrderCallback(handler, context, map), "jsonObject"))
        }


        /**
         * 续约-支付房租续约费
         * */
        fun payFz(context: Context, map: Map<String, Any>, handler: Handler) {
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Loan", "pay_fangzu"),
                    PayFzSubscriber(handler, context, map, context, PayFzCallback(handler, context, map), "jsonObject"))
        }


        /**
         * 获取openId
         * */
        fun getOpenId(context: Context, orderId: String, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            // Only a seconds timestamp is sent; orderId is not a request parameter and is only
            // handed to OpenIdSubscriber and OpenIdCallBack.
            map["strtime"] = (System.currentTimeMillis()/1000).toString()
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Member", "sxf_openid"),
                    OpenIdSubscriber(handler, context, orderId, context, OpenIdCallBack(orderId, handler, context), "jsonObject"))
        }

        /**
         * 获取支付token
         * */
        fun getPayToken(context: Context, orderId: String, openId: String, handler: Handler) {
            var map: MutableMap<String, Any> = HashMap()
            // orderId is sent as "g_id", while openId is not sent and is only passed on to the
            // subscriber and callback.
            map["g_id"] = orderId
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Loan", "sxf_zf_token"),
                    PayTokenSubscriber(handler, context, openId, orderId, context, PayTokenCallBack(openId, handler, context, orderId), "jsonObject"))
        }


        /**
         * 退租
         * @param id 签约/续约租期id
         * */
        fun retuanOrder(context: Context, id: String, handler: Handler) {
            val map: MutableMap<String, Any> = HashMap()
            // Only the lease id is sent; the same id is kept by the subscriber and callback to
            // match the result.
            map["id"] = id
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "zhizu_fangdong_tuizu"),
                    RetuanOrderSubscriber(context, handler, id, context, RetuanOrderCallback(handler, context, id), "jsonObject"))
        }


        /**
         * 取消签约/续约
         * @param id 签约/续约租期id
         * */
        fun canclaOrder(context: Context, id: String, handler: Handler) {
            val map: MutableMap<String, Any> = HashMap()
            // Cancelling sends just the lease id, under the sp_cancel_qian action.
            map["id"] = id
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "sp_cancel_qian"),
                    CancelOrderSubscriber(handler, context, id, context, CancelOrderCallback(handler, context, id), "jsonObject")
            )
        }


        /**
         * 修改用户信息
         * */
        fun editNick(context: Context, map: HashMap<String, Any>, handler: Handler) {
            // The profile edit takes a HashMap from the caller and sends it unchanged under
            // Member/editor_user.
            NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Member", "editor_user"),
                    EditNickSubscriber(handler, context, map, context, EditNickCallback(handler, context, map), "jsonObject"))
        }
    }
}
