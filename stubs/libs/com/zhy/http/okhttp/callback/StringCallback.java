// Stand-in for the unserved okhttputils library (com.zhy:okhttputils): the callback that gets the
// answer's body as a string. Callers override either onResponse(Object, int) or
// onResponse(String, int); the request delivers through the first, which by default hands the
// string to the second.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public void onResponse(Object response, int id) {
        onResponse((String) response, id);
    }

    public void onResponse(String response, int id) {
    }
}
