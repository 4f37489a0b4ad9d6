/*
 * Parses a file-upload response body into FileResult with Gson and, when its status is 200, posts
 * it under "result" in Handler message what 2. A stream error, a non-200 status or an IOException
 * while reading each post what 3.
 */
package com.norleria.apartmentapplication.netdata

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.norleria.apartmentapplication.mvp.bean.FileResult
import com.norleria.apartmentapplication.retrofit.BaseSubscriber
import com.norleria.apartmentapplication.utils.LoggerUtil
import com.google.gson.Gson
import okhttp3.ResponseBody
import java.io.IOException
import java.io.Serializable

/**
 * 上传文件
 */
internal class UploadFileSubscriber(private val handler: Handler) :
        BaseSubscriber<ResponseBody>() {

    override fun onError(e: Throwable) {
        ///访问出错走此方法
        handler.sendEmptyMessage(3)
    }

    override fun onNext(responseBody: ResponseBody) {
        ///成功获取网络数据
        try {
            // string() reads the whole body at once, so the body can be consumed only here.
            val str = responseBody.string()
            val fileResult = Gson().fromJson<FileResult>(str, FileResult::class.java)
            if (fileResult.status == 200) {
                val message = Message()
                message.what = 2
                val bundle = Bundle()
                bundle.putSerializable("result", fileResult as Serializable)
                message.data = bundle
                // The raw response text is logged only when the status is 200.
                LoggerUtil.e(str)
                handler.sendMessage(message)
            } else {
                handler.sendEmptyMessage(3)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            handler.sendEmptyMessage(3)
        }

    }
}
