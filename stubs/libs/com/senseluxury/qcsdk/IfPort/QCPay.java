// Plain stand-in for the QCPay payment SDK (a billing service): it keeps the WeChat app id it is
// given. Payments through it always answer unpaid.
package com.senseluxury.qcsdk.IfPort;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class QCPay {
    private static final QCPay INSTANCE = new QCPay();
    private String wxAppId;

    public static QCPay getInstance() {
        return INSTANCE;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * Hands the order (payType 1 WeChat, 2 Alipay) to the wallet. No wallet can take a payment
     * here, so the answer, on the main thread as the SDK gives it, is always fail: unpaid.
     */
    public void start(Activity activity, String merId, String orderInfo, int payType, final QCView view) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.fail("支付未完成");
            }
        });
    }
}
