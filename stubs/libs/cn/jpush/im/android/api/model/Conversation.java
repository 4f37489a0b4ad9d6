// Stand-in for the JMessage IM SDK (cn.jpush, not served): a user's single conversation with one
// other user, kept by the in-memory IM service (JMessageClient).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String id;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;

    /** Made by the IM service. */
    public Conversation(UserInfo owner, UserInfo target) {
        this.id = owner.getUserName() + "_" + target.getUserName();
        this.target = target;
    }

    /** The signed-in user's conversation with userName, made if missing; null when signed out. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.conversationWith(userName);
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The target's nickname, or their user name when they have none. */
    public String getTitle() {
        String nickname = target.getNickname();
        return nickname == null || nickname.isEmpty() ? target.getUserName() : nickname;
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized void resetUnreadCount() {
        unReadMsgCnt = 0;
    }

    public String getId() {
        return id;
    }

    public String getExtra() {
        return "";
    }

    /** Used by the IM service: appends a message, counting it unread when asked. */
    public synchronized void addMessage(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            unReadMsgCnt++;
        }
    }
}
