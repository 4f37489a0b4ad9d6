// Stand-in for the JMessage IM SDK (cn.jpush, not served): posted when the user taps a message
// notification.
package cn.jpush.im.android.api.event;

public class NotificationClickEvent {
}
