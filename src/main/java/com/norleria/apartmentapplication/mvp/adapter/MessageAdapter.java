package com.norleria.apartmentapplication.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.activity.MessageChatRoomActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.TimeFormat;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/**
 * 消息列表 适配器
 */
public class MessageAdapter extends BaseRvAdapter<Conversation> {


    //用于更新数据
    private static final int REFRESH_CONVERSATION_LIST = 0x3003;
    /**
     * Weak-referenced handler, so queued delayed refreshes do not keep this adapter alive.
     */
    private MessageAdapter.UIHandler mUIHandler = new MessageAdapter.UIHandler(this);

    public MessageAdapter(@Nullable List<Conversation> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Conversation item) {
        final HorizontalScrollView hsv = helper.getView(R.id.hsv_messge);
        LinearLayout llContent = helper.getView(R.id.ll_message_content);
        // The content row is one screen wide, so the delete button beside it inside hsv_messge
        // stays off screen until the row is scrolled sideways. -1 is MATCH_PARENT height.
        llContent.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.getScreenWidth((Activity) mContext), -1));

        // The target is cast to UserInfo, so every conversation here is a single chat.
        final UserInfo userInfo = (UserInfo) item.getTargetInfo();
        if (userInfo != null) {
            //对用户头像操作
            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int i, String s, Bitmap bitmap) {
                    if (i == 0) {
                        //头像获取成功
                        GlideUtils.GlideCirCle(mContext, bitmap, (ImageView) helper.getView(R.id.iv_message_head_item));
                    }
                }
            });
        }

        // Deletes the SDK conversation by user name, then drops the same item from the adapter
        // list and redraws.
        helper.setOnClickListener(R.id.tv_new_message_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除数据
                JMessageClient.deleteSingleConversation(userInfo.getUserName());
                mData.remove(item);

                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hsv.fullScroll(0);
                    }
                });

                notifyDataSetChanged();
            }
        });

        TextView newMessageCount = helper.getView(R.id.tv_new_message_count);
        ImageView ivMessageStatus = helper.getView(R.id.iv_message_status_item);

        String title = StringUtils.stringToNotNull(userInfo.getNickname());
        int unReadMsgCnt = item.getUnReadMsgCnt();
        if (unReadMsgCnt > 0) {
            newMessageCount.setVisibility(View.VISIBLE);
            newMessageCount.setText(unReadMsgCnt + "");
        } else {
            newMessageCount.setVisibility(View.INVISIBLE);
        }

        //设置昵称显示
        helper.setText(R.id.tv_message_name_item,
                StringUtils.isEmpty(title) ? "用户" + StringUtils.stringToNotNull(userInfo.getUserName()) : title
        );

        //设置最后一条消息内容
        Message latestMsg = item.getLatestMessage();
        if (latestMsg != null) {

            //判断消息的方向
            switch (latestMsg.getDirect()) {
                case send:
                    //发送的消息
                    if (ivMessageStatus != null) {
                        ivMessageStatus.setVisibility(View.VISIBLE);
                        //消息的未读已读状态
                        if (latestMsg.getUnreceiptCnt() != 0) {
                            ivMessageStatus.setImageResource(R.mipmap.service);

                        } else {
                            ivMessageStatus.setImageResource(R.mipmap.read);

                        }

                    }
                    break;
                case receive:
                    ivMessageStatus.setVisibility(View.GONE);
                    break;
            }

            // Content types other than text, image and custom leave the preview blank.
            String contentType = "";
            switch (latestMsg.getContentType()) {
                case text:
                    contentType = ((TextContent) latestMsg.getContent()).getText();
                    break;
                case image:
                    contentType = CommonUtils.getResources().getString(R.string.type_picture);
                    break;
                case custom:
                    contentType = CommonUtils.getResources().getString(R.string.type_custom);
                    break;
            }
            helper.setText(R.id.tv_message_lsat_message_item, contentType);

            // 设置时间显示
            helper.setText(R.id.tv_message_time_item,
                    new TimeFormat(mContext, latestMsg.getCreateTime()).getDetailTime()
            );
        }


        // Tapping the content area, not the delete button, opens the chat. The extra keys must
        // match what MessageChatRoomActivity reads.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, MessageChatRoomActivity.class);

                String targetId = ((UserInfo) item.getTargetInfo()).getUserName();
                Bundle bundle = new Bundle();
                bundle.putString("targetId", targetId);
                bundle.putString("targetTitle", "");

                bundle.putString("targetAppKey", item.getTargetAppKey());
                bundle.putSerializable("jmessage_house_detail", null);

                intent.putExtras(bundle);
                mContext.startActivity(intent);


            }
        });

    }

    /**
     * Keeps the list newest first by latest message time. An existing entry with non-empty extra
     * is only redrawn and not moved. Any other existing entry is removed and reinserted by time. A
     * new conversation is inserted by time, or appended when the list is empty. The redraw always
     * runs 200 ms later through mUIHandler.
     */
    public void setToTop(Conversation conversation) {
        for (Conversation convers : getData()) {
            if (conversation.getId().equals(convers.getId())) {
                if (!TextUtils.isEmpty(conversation.getExtra())) {
                    // 延迟刷新列表
                    mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
                    // Returning right after the list changes keeps the for-each loop from stepping
                    // past the removal.
                    return;
                }

                getData().remove(convers);

                int index = 0;
                // Walks from the oldest end toward the top and stops below the first entry that is
                // at least as new. For example, with times [50, 30, 10] and a new time of 40,
                // index goes 2, then 1, then stops at 1, which gives [50, 40, 30, 10]. If no entry
                // is as new, index ends at 0, the top.
                for (int i = getData().size(); i > 0; i--) {

                    if (conversation.getLatestMessage() != null && getData().get(i - 1).getLatestMessage() != null) {
                        if (conversation.getLatestMessage().getCreateTime() <= getData().get(i - 1).getLatestMessage().getCreateTime()) {
                            index = i;
                            break;
                        }
                        index = i - 1;
                    } else {
                        // When either side has no latest message, the slot just after position i-1
                        // is kept and the walk goes on.
                        index = i;
                    }
                }
                getData().add(index, conversation);
                // 延迟刷新列表
                mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
                return;
            }
        }

        int index = 0;
        if (getData().size() != 0) {
            for (int i = getData().size(); i > 0; i--) {

                if (conversation.getLatestMessage() != null && getData().get(i - 1).getLatestMessage() != null) {
                    if (conversation.getLatestMessage().getCreateTime() <= getData().get(i - 1).getLatestMessage().getCreateTime()) {
                        index = i;
                        break;
                    }
                    index = i - 1;
                } else {
                    index = i;
                }
            }

            getData().add(index, conversation);
        } else {
            getData().add(conversation);
        }
        // 延迟刷新列表
        mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
    }

    /**
     * Handler built with the default constructor, so it runs on the looper of the thread that
     * created the adapter.
     */
    private static class UIHandler extends Handler {
        private final WeakReference<MessageAdapter> mAdapter;

        public UIHandler(MessageAdapter adapter) {
            mAdapter = new WeakReference<MessageAdapter>(adapter);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The adapter may already be collected by the time a delayed message arrives.
            MessageAdapter adapter = mAdapter.get();
            if (adapter != null) {
                switch (msg.what) {
                    case REFRESH_CONVERSATION_LIST:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
