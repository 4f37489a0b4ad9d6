// Stand-in for the JMessage IM SDK (cn.jpush, not served): posted to a sender who is online when
// the receiver has read messages that asked for a read receipt.
package cn.jpush.im.android.api.event;

import java.util.ArrayList;
import java.util.List;

public class MessageReceiptStatusChangeEvent {
    private final List<MessageReceiptMeta> metas;

    public MessageReceiptStatusChangeEvent(List<MessageReceiptMeta> metas) {
        this.metas = new ArrayList<>(metas);
    }

    public List<MessageReceiptMeta> getMessageReceiptMetas() {
        return new ArrayList<>(metas);
    }

    /** One message's receipt state: its server id and how many receivers have not read it. */
    public static class MessageReceiptMeta {
        private final long serverMsgId;
        private final int unReceiptCnt;

        public MessageReceiptMeta(long serverMsgId, int unReceiptCnt) {
            this.serverMsgId = serverMsgId;
            this.unReceiptCnt = unReceiptCnt;
        }

        public long getServerMsgId() {
            return serverMsgId;
        }

        public int getUnReceiptCnt() {
            return unReceiptCnt;
        }
    }
}
