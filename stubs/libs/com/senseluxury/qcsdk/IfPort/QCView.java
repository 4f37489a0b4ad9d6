// Plain stand-in for the QCPay payment SDK: the callback that gets a payment's outcome.
package com.senseluxury.qcsdk.IfPort;

public interface QCView {
    void success(String msg);

    void fail(String msg);
}
