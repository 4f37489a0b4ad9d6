/*
 * Performs process-wide startup when the Android application is created. It stores itself as a
 * static context, registers the WeChat API, and initializes the messaging client, logging to
 * logcat and disk, crash reporting, install tracking, activity lifecycle callbacks and sharing. It
 * then loads the city database on a background task and configures the event bus. Other classes
 * read the static context, API handle and flag fields directly, so sContext must be set before
 * initWX runs.
 */
package com.norleria.apartmentapplication.application;

import android.app.Application;
import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

import com.norleria.apartmentapplication.db.CityDbManager;
import com.norleria.apartmentapplication.push.NotificationClickEventReceiver;
import com.norleria.sharelib.ShareManager;
import com.fm.openinstall.OpenInstall;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.senseluxury.qcsdk.IfPort.QCPay;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xujl.task.Emitter;
import com.xujl.task.RxExecutor;
import com.xujl.task.Task;

public class MyApplication extends Application {
    private static final String TAG = "JIGUANG-Example";
    public static IWXAPI api;
    /**
     * Static, so the flag is shared across the whole process and reset to false when the process
     * restarts.
     */
    public static boolean ChooseROLE;  //角色切换的标志
    private static Context sContext;
    private RefWatcher refWatcher;
    public static boolean introduce;  // 首页房源简介跳转登录参数；
    public static int index;  // 首页房源编辑按钮的顺序

    public static String MerId="YOUR_MERCHANT_ID"; //商户号

    @Override
    public void onCreate() {
        Logger.d(TAG, "[ExampleApplication] onCreate");
        super.onCreate();
        // Must stay before initWX, which reads this field through getContext; until this line
        // runs, getContext returns null.
        sContext = this;
        initWX();
        QCPay.getInstance().setWxAppId("YOUR_WX_APP_ID");
        //极光im
        JMessageClient.setDebugMode(false);
        JMessageClient.init(this);
        JMessageClient.setNotificationFlag(7);
        new NotificationClickEventReceiver(getApplicationContext());
        //初始化异步任务
        RxExecutor.getInstance().init();

        //初始化LOG
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Disk logs are written as CSV under this tag, in addition to the logcat adapter above, so
        // each Logger call goes to both.
        CsvFormatStrategy csvFormatStrategy = CsvFormatStrategy.newBuilder()
                .tag("anyoufang")
                .build();
        Logger.addLogAdapter(new DiskLogAdapter(csvFormatStrategy));

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        //初始化openinstall
        OpenInstall.init(this);

        // 注册一些回调
        registerActivityLifecycleCallbacks(AppManager.getAppManager());

        //初始化分享
        ShareManager.getInstance().init(this);

        //异步初始化城市数据库
        RxExecutor.getInstance().executeTask(new Task<Object>() {
            // Depends on RxExecutor having been initialized earlier in onCreate; the city database
            // may still be loading after onCreate returns.
            @Override
            public void run(Emitter emitter) throws Exception {
                super.run(emitter);
                CityDbManager.getInstance().init(MyApplication.this);
            }
        });

        //全局配置
        LiveEventBus
                .config()
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false);
    }


    //初始化微信
    public static void initWX() {
        // Replaces the shared api instance on each call and depends on sContext having been set by
        // onCreate.
        api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Casts the application context, so a context whose application is not MyApplication throws
     * ClassCastException.
     */
    public static RefWatcher getRefWatcher(Context context) {
        MyApplication application = (MyApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    public static Context getContext() {
        return sContext;
    }
}
