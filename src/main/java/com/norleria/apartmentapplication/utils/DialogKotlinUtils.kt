/*
 * Builds two dialogs for an order screen, plus a string helper. showDialogOrder picks step titles
 * from resources by the order's application state, pairs each with a timestamp from the
 * MouthOrderBean, marks the last timed step, then hands each step to getViews, which inflates one
 * timeline row into the dialog. returnSure asks for confirmation and then starts a network request
 * through KsNetRequestUtils. spaceStr stands on its own.
 */
package com.norleria.apartmentapplication.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.activity.OrderDetailActivity
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.bean.OrderTime
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils

class DialogKotlinUtils {
    companion object{
        /**
         * Shows the order's progress steps in a full-width dialog pinned to the bottom of the
         * screen. The dialog is shown first, then its window gets the background, size, gravity
         * and inflated layout; if the window is null the layout is never attached.
         */
        fun showDialogOrder(context: Context, bean: MouthOrderBean) {
             val view: View = View.inflate(context, R.layout.dialog_order_time, null)
            val ad = AlertDialog.Builder(context, R.style.dialog)
                    .create()
            ad.show()
            val window = ad.window
            if (window != null) {
                window.setBackgroundDrawable(BitmapDrawable())
                val params = window.attributes
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.setGravity(Gravity.BOTTOM)
                window.attributes = params
                window.setContentView(view)
            }
            var orderStrresult: MutableList<String> = ArrayList()
            var array = ArrayList<OrderTime>()
            var bAll = false
            // these application states use the move-out timeline
            when(bean.dk_shengqing){
                "1050","1055","10000","10005"->bAll = true
            }
            // The chosen string array fixes both the step titles and the order of the rows.
            if (bAll){
                var array = context.resources.getStringArray(R.array.return_order_time_title)
                orderStrresult = array.toList() as MutableList<String>
            }else{
                var array = context.resources.getStringArray(R.array.order_time_title)
                orderStrresult = array.toList() as MutableList<String>
            }
            // Only some matched titles take a time from the bean, the rest of the matched ones get
            // an empty string, and an unlisted title keeps OrderTime's default time.
            orderStrresult.forEach {
                var mType = OrderTime()
                mType.name = it as String
                when(it){
                    "房东已签约" ->mType.time = bean.qian_lid_time
                    "租客已签约" ->mType.time = bean.qian_userid_time
                    "租客已支付押金/租金"->mType.time = ""
                    "租房已完成" ->mType.time = ""
                    "退租已完成" ->mType.time = ""
                    "租客发起退租" ->mType.time = bean.tuizu_time
                    "待房东确认" ->mType.time = ""
                }
                mType.ischeck = false
                array.add(mType)
            }
            // only the latest step that has a time gets marked
            var check: Boolean = true
            // Scanning from the end, the first entry whose time is neither empty nor "0" is the
            // last such step; for times ["a", "b", "", ""] only index 1 is checked and the others
            // are cleared.
            var i = array.size-1
            while (i>=0){

                if(!(StringUtils.isEmpty(array.get(i).time))
                        &&!(StringUtils.stringToNotNull(array.get(i).time).equals("0"))){
                    if (check) {
                        array.get(i).ischeck = true
                        check = false
                    }else{
                        array.get(i).ischeck = false
                    }
                }else{
                    array.get(i).ischeck = false
                }
                i--
            }
            view.findViewById<ImageView>(R.id.iv_order_close).setOnClickListener {
                ad.dismiss()
            }
            // Rows are added in list order, and max is passed as the last index so each row can
            // tell whether it is first or last.
            view.findViewById<LinearLayout>(R.id.ll_order_time).removeAllViews()
            for (i in 0..array.size-1){
                getViews(context,i,array.size-1,array.get(i),view.findViewById(R.id.ll_order_time))
            }
        }
        /**
         * The connector above the dot is hidden on the first row and the one below it on the last
         * row. With a single step, position 0 equals max and the first branch wins, so the lower
         * connector stays visible.
         */
        fun getViews(context: Context,position:Int, max:Int, bean: OrderTime, ll: LinearLayout) {
            var view:View = View.inflate(context, R.layout.item_dialog_order, null)
            if (position == 0){
                view.findViewById<View>(R.id.view_dialog_top).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.view_dialog_bottom).visibility = View.VISIBLE
            }else if (position == max){
                view.findViewById<View>(R.id.view_dialog_top).visibility = View.VISIBLE
                view.findViewById<View>(R.id.view_dialog_bottom).visibility = View.INVISIBLE
            }else{
                view.findViewById<View>(R.id.view_dialog_top).visibility = View.VISIBLE
                view.findViewById<View>(R.id.view_dialog_bottom).visibility = View.VISIBLE
            }
            if (bean.ischeck) {
                view.findViewById<ImageView>(R.id.iv_sign).setImageResource(R.drawable.shape_circle_color)
            } else {
                view.findViewById<ImageView>(R.id.iv_sign).setImageResource(R.drawable.shape_circle_gray)
            }
            view.findViewById<TextView>(R.id.tv_item_order_name).setText(bean.name)
            // Empty or "0" times show as blank; any other time is formatted by DateUtil as
            // yyyy-MM-dd HH:mm.
            view.findViewById<TextView>(R.id.tv_item_order_time).setText( if(!(StringUtils.isEmpty(bean.time))
                    &&!(bean.time.equals("0"))){
                DateUtil.getDateToString(bean.time, "yyyy-MM-dd HH:mm") as String
            }else{
                ""
            })
            ll.addView(view)
        }

        // splits str into groups of `step` characters separated by spaces
        fun spaceStr(str:String,step:Int):String {
            val buffer = StringBuffer()
            val length:Int = str.length

            // step must be positive, because Kotlin's step throws for zero or less. For "abcdefg"
            // with step 3: i=0 gives "abc ", i=3 gives "def " since 6 <= 6, and i=6 adds "g", so
            // the result is "abc def g". An empty string yields "".
            for (i in 0..length-1 step step) {
                if(i == 0) {
                    val substring = str.substring(i, minOf(i + step, length))
                    buffer.append(substring)
                    // minOf returns a string shorter than step whole, and the space is added only
                    // when more chunks follow.
                    if (step < length) buffer.append(" ")
                }else if(i+step<=length-1){
                    val substring = str.substring(i, i+step)
                    buffer.append( substring)
                    buffer.append(" ")
                }else{
                    val substring = str.substring(i, length)
                    buffer.append( substring)
                }
            }
            return buffer.toString()
        }
        /**
         * Shows a centred confirmation before the order with this id is marked as returned.
         */
        fun returnSure(context: Context,  id: String, handler: Handler) {
            val view: View = View.inflate(context, R.layout.dialog_modify_room, null)
            val ad = AlertDialog.Builder(context, R.style.dialog)
                    .create()
            ad.show()
            val window = ad.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(BitmapDrawable())
                val params = window.attributes
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.setGravity(Gravity.CENTER)
                window.setAttributes(params)
                window.setContentView(view)
            }
            view.findViewById<TextView>(R.id.tv_window_title).setText("温馨提示")
            view.findViewById<TextView>(R.id.tv_window_remark).setText("退租后需重新上架,确定已退租吗？")
            view.findViewById<TextView>(R.id.dialog_modify_room_cancle).setText("取消")
            view.findViewById<TextView>(R.id.dialog_modify_room_cancle).setOnClickListener { ad.dismiss() }
            view.findViewById<TextView>(R.id.dialog_modify_room_sure).setText("确定")
            // The cast makes this usable only from OrderDetailActivity. The dialog closes right
            // after the request starts, without waiting for its result.
            view.findViewById<TextView>(R.id.dialog_modify_room_sure).setOnClickListener {
                (context as OrderDetailActivity).showProgress()
                KsNetRequestUtils.retuanOrder(context, id, handler)
                ad.dismiss() }
        }
    }
}
