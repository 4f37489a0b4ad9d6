package com.norleria.apartmentapplication.retrofit;

import android.app.Activity;
import android.content.Context;

import com.norleria.apartmentapplication.utils.SpUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Sends the app's requests to the server at baseUrl: the signed and encrypted envelope that
 * ResUtils.putParams builds, as a form post, with the stored session token in the "token" header.
 * Answers arrive on the main thread, and none reaches a screen that has been destroyed meanwhile.
 */
public class NetHelper {
    /** The server; a run against another server sets it before the first request. */
    public static String baseUrl = "http://localhost:8080/";
    private static final String UPLOAD_PATH = "Landlord/Ver2/upload";
    private static NetHelper instance;
    private Api api;
    private String apiUrl;

    interface Api {
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> params);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @Part MultipartBody.Part[] parts);

        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    public static synchronized NetHelper getInstance() {
        if (instance == null) {
            instance = new NetHelper();
        }
        return instance;
    }

    private synchronized Api api(final Context context) {
        if (api == null || !baseUrl.equals(apiUrl)) {
            final Context appContext = context.getApplicationContext();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            String token = SpUtil.getInstance(appContext).getString(SpUtil.TOKEN, "");
                            Request request = chain.request().newBuilder().header("token", token).build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            apiUrl = baseUrl;
        }
        return api;
    }

    /** A request of the current API; url is a path under baseUrl, "" for baseUrl itself. */
    @SuppressWarnings("unchecked")
    public void postDataV3(Context context, String url, Map params, BaseSubscriber<ResponseBody> subscriber) {
        send(context, api(context).post(url, (Map<String, Object>) params), subscriber);
    }

    /** A request of the older API, at its own path. */
    @SuppressWarnings("unchecked")
    public void postData(Context context, String url, Map params, BaseSubscriber<ResponseBody> subscriber) {
        send(context, api(context).post(url, (Map<String, Object>) params), subscriber);
    }

    /** Uploads files (multipart parts named "file"); the answer is not encrypted. */
    public void postUploadData(Context context, MultipartBody.Part[] parts, BaseSubscriber<ResponseBody> subscriber) {
        send(context, api(context).upload(UPLOAD_PATH, parts), subscriber);
    }

    public void get(Context context, String url, BaseSubscriber<ResponseBody> subscriber) {
        send(context, api(context).get(url), subscriber);
    }

    private static void send(final Context context, Observable<ResponseBody> call, final Observer<ResponseBody> subscriber) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriber.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody answer) {
                        if (!destroyed(context)) {
                            subscriber.onNext(answer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!destroyed(context)) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!destroyed(context)) {
                            subscriber.onComplete();
                        }
                    }
                });
    }

    /** Whether the request came from a screen that is gone (its callbacks would find no views). */
    private static boolean destroyed(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
