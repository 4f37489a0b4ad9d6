/*
 * Turns a raw facilities reply into a Handler message: 0 with the list on success, 1 on any
 * failure, including onError. onNext decodes and parses the envelope, decrypts param and checks
 * status. It then compares sign with an MD5 over status, param's sorted keys and msg, and forwards
 * the values only when every check passes.
 */
package com.norleria.apartmentapplication.netdata

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.data.CommomData
import com.norleria.apartmentapplication.retrofit.BaseSubscriber
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.utils.AES
import com.norleria.apartmentapplication.utils.MD5
import com.norleria.apartmentapplication.utils.UnicodeChange
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import java.util.TreeMap

/**
 * 获取配套设施回调处理
 */
class AccessoriesSubscriber(private val handler: Handler) : BaseSubscriber<ResponseBody>() {

    override fun onNext(t: ResponseBody) {
        val response = UnicodeChange.decode(t.string())
        val jsonObject = JSONObject(response)
        val status = jsonObject.optInt("status")
        val msg = jsonObject.optString("msg")
        val sign = jsonObject.optString("sign")
        val param = UnicodeChange.decode(AES.Decrypt(jsonObject.optString("param"),
            CommomData.AES_KEY))
        if (TextUtils.isEmpty(param) || status != 200) {
            handler.sendEmptyMessage(1)
            return
        }
        //计算key排序MD5值
        val treeMap = TreeMap<Int, Any>(Comparator<Int> { o1, o2 -> o1.compareTo(o2) })
        val appendKey = StringBuffer()
        treeMap.putAll(ModelSubscriber.jsonToMapInt(param)!!)
        for (key in treeMap.keys) {
            appendKey.append(key)
        }
        val stringBuilder = StringBuilder()
        // Sign input order is status, MD5_KEY, joined keys, MD5_KEY, msg; any mismatch is reported
        // as failure.
        stringBuilder.append(status.toString()).append(CommomData.MD5_KEY).append(appendKey).append(CommomData.MD5_KEY).append(msg)
        if (MD5.md5(stringBuilder.toString()) != sign) {
            handler.sendEmptyMessage(1)
            return
        }
        val data = Gson().fromJson(param,
            Map::class.java)
        val msgToDeal = Message()
        msgToDeal.what = 0
        try {
            val bundle = Bundle()
            // Only the map's values are kept, as a JSON array under "list"; if this throws,
            // message 0 still goes out without data.
            bundle.putString("list", JSON.toJSONString(ArrayList(data.values)))
            msgToDeal.data = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handler.sendMessage(msgToDeal)
    }

    override fun onError(e: Throwable) {
        handler.sendEmptyMessage(1)
    }
}
