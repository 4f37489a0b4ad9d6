/*
 * Helpers for JMessage chat. UpdateUserNick pushes the user's nickname and avatar to the chat
 * account. customMsg flattens a house into a string map sent as a custom message. That map holds
 * basic fields directly and nests address, tag and landlord data as fastjson JSON strings.
 */
package com.norleria.apartmentapplication.utils;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 极光聊天工具
 */

public class JMessageUtils {
    /**
     * Each non-empty argument starts its own asynchronous update, and results only reach the log.
     * A null argument throws on isEmpty and is caught below, which also skips any update not yet
     * started.
     */
    public static void UpdateUserNick(String user_nick,String user_avator) {
        try {
            if(!user_nick.isEmpty()){
                UserInfo myInfo = JMessageClient.getMyInfo();
                myInfo.setNickname(user_nick);
                // Only the nickname field is updated, taken from the current local UserInfo after
                // it is changed.
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        Log.e("修改个人信息昵称",i==0?"成功":"失败");
                    }
                });
            }
            if(!user_avator.isEmpty()){
                // user_avator is used as a local file path, and that file is uploaded as the new
                // avatar.
                JMessageClient.updateUserAvatar(new File(user_avator), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        Log.e("修改个人信息头像",i==0?"成功":"失败");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every value must be a String, so numeric fields are turned into text by appending an empty
     * string; a bedroom count of 2 becomes "2".
     */
    public static Map<String,String> customMsg(HouseDetailBean mHouseDetailBean) {
        Map<String ,String> Mapparams = new HashMap<>();
        Mapparams.put("house",mHouseDetailBean.getId()+"");
        Mapparams.put("room",mHouseDetailBean.getAddEmployeeId()+"");
        Mapparams.put("xiaoqu",mHouseDetailBean.getHouseName());
        Mapparams.put("shi",mHouseDetailBean.getBedroom()+"");
        Mapparams.put("ting",mHouseDetailBean.getDrawingroom()+"");
        Mapparams.put("wei",mHouseDetailBean.getToilet()+"");
        Mapparams.put("area",mHouseDetailBean.getArea()+"");
        Mapparams.put("pay_type_name",mHouseDetailBean.getPledge());
        Mapparams.put("price",mHouseDetailBean.getPrice()+"");
        Mapparams.put("thumb", StringUtils.stringToNotNull(mHouseDetailBean.getCoverUrl()));
        Mapparams.put("rent_type",mHouseDetailBean.getRentType());
        Mapparams.put("houseAuth",mHouseDetailBean.getCertificateCheck()+"");
        //发送的自定义消息
        Map<String, String> Mapmore = new HashMap<>();
        Mapmore.put("address_name", mHouseDetailBean.getStreet());
        Mapmore.put("district_name",mHouseDetailBean.getDistrictName());
        List<Object> list = new ArrayList<>();
        // tages is added only when the label map is non-empty. Only each LabelBean's value is
        // kept, serialised as a JSON array.
        if(mHouseDetailBean.getTages() != null && mHouseDetailBean.getTages().size()>0){
            List<LabelBean> tages = new ArrayList<LabelBean>(mHouseDetailBean.getTages().values());
            for (LabelBean datum : tages) {
                list.add(datum.getValue());
            }
            Mapmore.put("tages", JSON.toJSONString(list));
        }
        // more is a JSON object held as a string inside the map, so a receiver has to parse it a
        // second time.
        Mapparams.put("more",JSON.toJSONString(Mapmore));
        Map<String, String> mapLandlord_info = new HashMap<>();
        // Only the landlord's phone is sent, and getLandlord_info must not return null or this
        // line throws.
        mapLandlord_info.put("phone",mHouseDetailBean.getLandlord_info().getPhone());
        Mapparams.put("landlord_info",JSON.toJSONString(mapLandlord_info));
        return Mapparams;
    }

}
