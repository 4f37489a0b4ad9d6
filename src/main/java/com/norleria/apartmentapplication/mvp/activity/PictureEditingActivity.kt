/*
 * Lets the user change their avatar and nickname: getData reads the stored head image URL and
 * nickname from SpUtil, falling back to a name built from the phone number, and init shows them. A
 * picked picture comes back through onActivityResult, which stores its path and posts a message so
 * the handler reloads the round avatar through showImg, whose Glide callback keeps the bitmap.
 * Saving reads the nickname from the text view and sends it, with the bitmap as base64, through
 * KsNetRequestUtils.editNick. On reply 0 the handler writes both values back to SpUtil and closes
 * the screen.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.base.BaseActivity
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils
import com.norleria.apartmentapplication.utils.ChoosePicUtils
import com.norleria.apartmentapplication.utils.CircleTransform
import com.norleria.apartmentapplication.utils.DialogUtils
import com.norleria.apartmentapplication.utils.SpUtil
import com.norleria.apartmentapplication.utils.StringUtils
import com.norleria.apartmentapplication.utils.ToBase64
import com.norleria.apartmentapplication.utils.ToastUtil
import com.luck.picture.lib.PictureSelector

import java.util.HashMap

class PictureEditingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_editing
    }

    /**
     * Latest bitmap delivered by showImg, which updateInfo encodes as the avatar, so it stays null
     * until a load succeeds.
     */
    var bitmap: Bitmap?=null
    var head : String = ""
    var nickName : String = ""
    var name : String = ""
    var hint : String = ""
    /**
     * Local path of the picked image, empty until onActivityResult sets it.
     */
    var path : String = ""
    /**
     * Depends on getData having already filled nickName and head.
     */
    override fun init() {
        var tvnick = findViewById<TextView>(R.id.tv_update_nick_name)
        tvnick.text = nickName
        showImg(head)
    }

    fun showImg(url:String){
        Glide.with(mContext).asBitmap().load(url).apply(
            RequestOptions().optionalTransform(CircleTransform())
                .placeholder(R.mipmap.my_hoder).error(R.mipmap.my_hoder)
        )
            .skipMemoryCache(false)
            .dontAnimate()
            .into(object : SimpleTarget<Bitmap>() {
                // Only called when a load succeeds, so a failed load leaves bitmap unchanged.
                override fun onResourceReady(bitmapd: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = bitmapd
                    findViewById<ImageView>(R.id.edit_head).setImageBitmap(bitmap)
                }
            })
    }

    override fun getData() {
        head = SpUtil.getString(mContext,"headimgurl")
        if(SpUtil.getString(mContext,"nickname") == ""){
            var phone = SpUtil.getString(mContext,"phone")
            if(!StringUtils.isEmpty(phone)){
                // Example: phone 13800001234 gives nickName 用户1234, while a phone of four
                // characters or fewer leaves nickName empty.
                if (phone.length > 4){
                     var phoneLast = phone.substring(phone.length-4,phone.length)
                    nickName = "用户${phoneLast}"
                }
            }
        }else{
             nickName = SpUtil.getString(mContext,"nickname")
        }
    }

    @OnClick(R.id.iv_left,R.id.edit_save,R.id.edit_nike_name,R.id.rl_head)
    fun onclick(a:View){
        when(a.id){
            R.id.iv_left -> {
                finish()
            }
            R.id.edit_save -> {
                var tvnick = findViewById<TextView>(R.id.tv_update_nick_name)
                nickName = tvnick.text.toString()
                var length = nickName.length
                // An empty nickname makes save do nothing.
                if(length == 0 ){
                }else{
                    if(path.isNotEmpty() ){
                        // The chosen local path replaces head, so that path is what gets stored
                        // after a reply of 0.
                        head = path
                    }
                    updateInfo()
                }
            }
            R.id.edit_nike_name -> {
                showMsgDialog()
            }
            R.id.rl_head -> {
                ChoosePicUtils.choosePic(1, this, true, true, true)
            }


        }
    }


    fun updateInfo(){
        var map = HashMap<String,Any>()
        // Sent as a data URI, and with no loaded bitmap the avatar key is left out.
        bitmap?.let { map.put("avatar","data:image/jpg;base64,${ToBase64.bitmapToBase64(it)}") }
        map.put("nickname",nickName)
        showProgress()
        KsNetRequestUtils.editNick(mContext,map,mhandler)
    }

    internal var mhandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Values 0 and 1 come back through the handler passed to editNick, while -1 is posted
            // by onActivityResult.
            when (msg.what) {
                0 -> {
                    dismissProgress()
                    ToastUtil.toastMsg(mContext,"修改成功")
                    // These are the keys getData reads, so the next visit shows the new values.
                    SpUtil.putSharedPreferencesString(mContext,"nickname",nickName)
                    SpUtil.putSharedPreferencesString(mContext,"headimgurl",head)
                    finish()
                }
                1 -> dismissProgress()
                -1 -> showImg(path)

            }
        }

    }


    fun showMsgDialog(){
        // The current nickname, or a prompt when it is empty, becomes the dialog hint.
        if(!StringUtils.isEmpty(nickName)){
            hint = nickName
        }else{
           hint = "请输入昵称"
        }
        DialogUtils.showInputDialog(mContext, "修改昵称",hint, object : DialogUtils.InputClick {
            override fun sure(s: String?) {
                // Only the text view changes here, and nickName is taken from it when save is
                // pressed.
                name = s!!
                var tvnick = findViewById<TextView>(R.id.tv_update_nick_name)
                tvnick.text = name
            }
        })
    }










    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // 压缩路径为空时取原图路径
            if (selectList != null && selectList.size > 0) {
                when (selectList[0].compressPath) {
                    "" -> path = selectList[0].path;
                    else -> path = selectList[0].compressPath;
                }
            }
           // Posted even when nothing was selected, in which case showImg reloads the previous
           // path.
           mhandler.sendEmptyMessage(-1)
        }
    }






    override fun setListener() {
    }

}
