// Stand-in for the JMessage IM SDK (cn.jpush, not served): the kind of a message's content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, custom
}
