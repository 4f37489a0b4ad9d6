// Stand-in for the JMessage IM SDK (cn.jpush, not served): the result of an IM call, 0 for
// success, on the main thread.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
