package com.norleria.apartmentapplication.mvp.activity

import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.base.BaseActivity
import com.norleria.apartmentapplication.utils.CommonUtils
import com.norleria.apartmentapplication.utils.ToastUtil

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.act_about_us
    }

    override fun getData() {
    }

    override fun init() {
        val version_name : TextView = findViewById(R.id.tv_version_name)
        // The version label shows whatever CommonUtils.getVerName returns for this context.
        version_name.text = CommonUtils.getVerName(mContext)

    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.act_about_us_back).setOnClickListener { finish() }

        findViewById<LinearLayout>(R.id.call_me_plane).setOnClickListener { CommonUtils.callPhone(mContext,"000-00000000") }
        findViewById<LinearLayout>(R.id.call_me_business).setOnClickListener { CommonUtils.callPhone(mContext,"10000000000") }

        findViewById<TextView>(R.id.copyright_tv).setOnClickListener {
            val cm =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 把微信号复制到剪切板
            cm.text = findViewById<TextView>(R.id.wechat).text
            ToastUtil.toastMsg(mContext,"复制成功")
        }


    }

}
