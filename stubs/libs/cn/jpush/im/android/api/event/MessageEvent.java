// Stand-in for the JMessage IM SDK (cn.jpush, not served): posted when a message reaches the
// signed-in user while online.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
