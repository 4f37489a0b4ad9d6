// Stand-in for the unserved okhttputils library (com.zhy:okhttputils): one built request, sent
// asynchronously by OkHttp; the answer or the failure comes back on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {
    private final String url;
    private final Object tag;
    private final Map<String, String> headers;
    private final String content;
    private final MediaType mediaType;
    private final int id = 0;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(String url, Object tag, Map<String, String> headers, String content, MediaType mediaType) {
        this.url = url;
        this.tag = tag;
        this.headers = headers;
        this.content = content;
        this.mediaType = mediaType;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public void execute(final StringCallback callback) {
        final Call call;
        try {
            // In the library a null or malformed URL throws out of execute() instead of reaching
            // onError as it does here.
            call = newClient().newCall(newRequest());
        } catch (final Exception e) {
            // A URL that OkHttp does not accept fails like a request that could not be sent.
            deliver(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e, id);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A call cancelled after its response arrives is still delivered here, while
                    // the library reports it through onError as cancelled.
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("request failed , response's code is : " + response.code());
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, e, id);
                            }
                        });
                        return;
                    }
                    final String body = response.body() == null ? "" : response.body().string();
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse((Object) body, id);
                        }
                    });
                } catch (final IOException e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private OkHttpClient newClient() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut <= 0 && writeTimeOut <= 0 && connTimeOut <= 0) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    private Request newRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(mediaType, content));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    private void deliver(Runnable runnable) {
        OkHttpUtils.getInstance().getDelivery().post(runnable);
    }
}
