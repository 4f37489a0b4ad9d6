// Stand-in for the JMessage IM SDK (cn.jpush, not served): posted when a conversation's messages
// were synced from the server (roaming). The in-memory service keeps every conversation on its
// side, so it has nothing to sync and does not post this.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

public class ConversationRefreshEvent {
    private final Conversation conversation;

    public ConversationRefreshEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
