// Stand-in for the JMessage IM SDK (cn.jpush, not served): the kind of a conversation (the service
// here holds single chats only).
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, chatroom
}
