/*
 * Turns the memberAcc part of a card-list answer into MyBankCardEntity objects, whether the server
 * sent an array of cards or a single card object.
 */
package com.mirolio.sxsdk.http;

import com.mirolio.sxsdk.custom.MyBankCardEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 应答报文中的数据
 */
public class GetRspMsgData {

    /**
     * 会员银行卡列表: memberAccList {"memberAcc": [ {...}, ... ]}, or one card as an object.
     */
    public static List<MyBankCardEntity> PayGetBankListData(JSONObject bankJson) throws JSONException {
        List<MyBankCardEntity> list = new ArrayList<>();
        // isNull is true both for a missing key and for JSON null, so either gives an empty list
        // rather than an error.
        if (bankJson.isNull("memberAcc")) {
            return list;
        }
        Object acc = bankJson.get("memberAcc");
        // A single card may come as a bare object; any other value type, such as a string, also
        // yields an empty list.
        if (acc instanceof JSONArray) {
            JSONArray array = (JSONArray) acc;
            for (int i = 0; i < array.length(); i++) {
                list.add(MyBankCardEntity.json2Bean(array.getJSONObject(i)));
            }
        } else if (acc instanceof JSONObject) {
            list.add(MyBankCardEntity.json2Bean((JSONObject) acc));
        }
        return list;
    }
}
