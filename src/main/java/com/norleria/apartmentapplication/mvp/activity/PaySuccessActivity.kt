/*
 * Confirmation screen after a payment. Both the back icon and the confirm text close it, and every
 * close goes through the overridden finish.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.base.BaseActivity

class PaySuccessActivity : BaseActivity(){

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_success
    }

    override fun init() {

    }

    override fun getData() {
        
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_pay_success_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_pay_success_sure).setOnClickListener { finish() }
    }

    override fun finish() {
        // Sent before super.finish, so the "repay" broadcast goes out on each close path,
        // including both listeners above.
        sendBroadcast(Intent("repay"))
        super.finish()
    }

}
