package com.norleria.apartmentapplication.retrofit;

import java.util.List;

/**
 * What ModelSubscriber hands an answer to: the parsed object, the parsed list, or, for an error,
 * an empty answer or a "jsonString" call, the text and the status. T is read from the subclass's
 * type argument. tag travels with the request for the caller.
 */
public abstract class OnRequestResultCallBack<T> {
    private Object tag;

    public OnRequestResultCallBack() {
    }

    public OnRequestResultCallBack(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public abstract void analysisObjectData(T data);

    public abstract void analysisArrayData(List<T> list);

    public abstract void dealEmptyData(String msg, int code);
}
