// Plain stand-in for the QCPay payment SDK (a billing service): it keeps the WeChat app id it is
// given. Payments through it always answer unpaid.
package com.senseluxury.qcsdk.IfPort;

public class QCPay {
    private static final QCPay INSTANCE = new QCPay();
    private String wxAppId;

    public static QCPay getInstance() {
        return INSTANCE;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
