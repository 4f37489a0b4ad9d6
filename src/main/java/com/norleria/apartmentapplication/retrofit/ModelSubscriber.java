package com.norleria.apartmentapplication.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norleria.apartmentapplication.data.CommomData;
import com.norleria.apartmentapplication.utils.AES;
import com.norleria.apartmentapplication.utils.MD5;
import com.norleria.apartmentapplication.utils.UnicodeChange;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Reads the server's answer {status, msg, sign, param}: checks the status and the sign, decrypts
 * param, and hands the data to the callback as the type's mode says: "jsonObject" parses one T,
 * "jsonArray" a list of T, "jsonString" passes the data text to dealEmptyData with the status. A
 * non-200 status, an empty "jsonObject"/"jsonArray" answer or a bad sign goes to dealEmptyData.
 */
public class ModelSubscriber<T> extends BaseSubscriber<ResponseBody> {
    private static final Gson gson = new Gson();
    private final OnRequestResultCallBack<T> callBack;
    private final String type;

    public ModelSubscriber(Context context, OnRequestResultCallBack<T> callBack, String type) {
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(ResponseBody responseBody) {
        JSONObject object;
        try {
            object = JSON.parseObject(UnicodeChange.decode(responseBody.string()));
        } catch (IOException e) {
            onError(e);
            return;
        }
        int status = object.getIntValue("status");
        String msg = object.getString("msg");
        if (status != 200) {
            callBack.dealEmptyData(msg, status);
            return;
        }
        String data = UnicodeChange.decode(AES.Decrypt(object.getString("param"), CommomData.AES_KEY));
        if (data == null || !MD5.md5(status + CommomData.MD5_KEY + keys(data) + CommomData.MD5_KEY + msg)
                .equals(object.getString("sign"))) {
            callBack.dealEmptyData("数据校验失败", status);
            return;
        }
        if ("jsonString".equals(type)) {
            callBack.dealEmptyData(data, status);
        } else if (TextUtils.isEmpty(data)) {
            callBack.dealEmptyData(msg, status);
        } else if ("jsonArray".equals(type)) {
            callBack.analysisArrayData((List<T>) gson.fromJson(data, TypeToken.getParameterized(List.class, dataType()).getType()));
        } else if (dataType() == String.class) {
            callBack.analysisObjectData((T) data);
        } else {
            callBack.analysisObjectData((T) gson.fromJson(data, dataType()));
        }
    }

    /** The callback's type argument; Object when it is not given. */
    private Type dataType() {
        Class<?> cls = callBack.getClass();
        while (cls.getSuperclass() != OnRequestResultCallBack.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return Object.class;
    }

    /** The data's top-level keys as the sign covers them: integers by value, other keys as text. */
    private static String keys(String data) {
        if (!data.trim().startsWith("{")) {
            return "";
        }
        List<String> names = new ArrayList<>(JSON.parseObject(data).keySet());
        StringBuilder out = new StringBuilder();
        try {
            List<Integer> numbers = new ArrayList<>(jsonToMapInt(data).keySet());
            Collections.sort(numbers);
            for (Integer number : numbers) {
                out.append(number);
            }
        } catch (NumberFormatException e) {
            Collections.sort(names);
            for (String name : names) {
                out.append(name);
            }
        }
        return out.toString();
    }

    /**
     * A JSON object whose keys are integers, as a map from those integers to the values.
     */
    public static Map<Integer, Object> jsonToMapInt(String json) {
        Map<Integer, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : JSON.parseObject(json).entrySet()) {
            map.put(Integer.valueOf(entry.getKey()), entry.getValue());
        }
        return map;
    }
}
