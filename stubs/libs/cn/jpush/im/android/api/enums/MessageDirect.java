// Stand-in for the JMessage IM SDK (cn.jpush, not served): whether a message was sent by the
// conversation's owner or received by them.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
