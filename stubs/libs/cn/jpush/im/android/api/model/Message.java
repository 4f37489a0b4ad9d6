// Stand-in for the JMessage IM SDK (cn.jpush, not served): one message of a single conversation.
// Sender and receiver each hold their own copy; both carry the same server id and time.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.api.BasicCallback;

import java.util.Collections;

public class Message {
    private final UserInfo fromUser;
    /** The other side of the conversation the message belongs to. */
    private final UserInfo target;
    private final MessageDirect direct;
    private final MessageContent content;
    private long createTime = System.currentTimeMillis();
    private long serverMessageId;
    private int unreceiptCnt;
    private boolean haveRead;
    /** On a received copy that asked for a read receipt: the sender's copy. */
    private Message sent;
    private BasicCallback onSendComplete;

    /** Made by the IM service (JMessageClient.createSingle...Message and the delivery). */
    public Message(UserInfo fromUser, UserInfo target, MessageDirect direct, MessageContent content) {
        this.fromUser = fromUser;
        this.target = target;
        this.direct = direct;
        this.content = content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    /** How many receivers have not read this sent message yet (0 when no receipt was asked). */
    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    /** Marks a received message read; a sender who asked for a receipt gets it. */
    public void setHaveRead(BasicCallback callback) {
        if (direct != MessageDirect.receive) {
            JMessageClient.answer(callback, 871310, "只能对收到的消息设置已读");
            return;
        }
        if (!haveRead) {
            haveRead = true;
            if (sent != null && sent.unreceiptCnt > 0) {
                sent.unreceiptCnt = 0;
                if (sent.fromUser == JMessageClient.getMyInfo()) {
                    JMessageClient.postEvent(new MessageReceiptStatusChangeEvent(Collections.singletonList(
                            new MessageReceiptStatusChangeEvent.MessageReceiptMeta(serverMessageId, 0))));
                }
            }
        }
        JMessageClient.answer(callback, 0, "Success");
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /** Read by the IM service when the send ends. */
    public BasicCallback getOnSendCompleteCallback() {
        return onSendComplete;
    }

    /** Used by the IM service on send: stamps this message and makes the receiver's copy. */
    public Message deliver(long serverId, boolean needReadReceipt) {
        serverMessageId = serverId;
        createTime = System.currentTimeMillis();
        unreceiptCnt = needReadReceipt ? 1 : 0;
        Message copy = new Message(fromUser, fromUser, MessageDirect.receive, content);
        copy.serverMessageId = serverId;
        copy.createTime = createTime;
        copy.sent = needReadReceipt ? this : null;
        return copy;
    }
}
