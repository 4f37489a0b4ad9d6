/*
 * Opens the chat screen when the user taps an IM notification. The constructor registers the
 * instance with JMessageClient, which then calls onEvent for each notification click. onEvent
 * reads the sender of the tapped message and starts MessageChatRoomActivity with that user's name
 * and app key.
 */
package com.norleria.apartmentapplication.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.norleria.apartmentapplication.mvp.activity.MessageChatRoomActivity;

/**
 * Listens for taps on IM message notifications and opens the chat with the message's sender.
 */
public class NotificationClickEventReceiver {
    private final Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent event) {
        UserInfo sender = event.getMessage().getFromUser();
        // Same extras as MessageAdapter's start of the chat.
        Bundle bundle = new Bundle();
        bundle.putString("targetId", sender.getUserName());
        bundle.putString("targetTitle", "");
        bundle.putString("targetAppKey", sender.getAppKey());
        bundle.putSerializable("jmessage_house_detail", null);
        Intent intent = new Intent(mContext, MessageChatRoomActivity.class);
        intent.putExtras(bundle);
        // mContext may not be an Activity, and starting an activity from a non-Activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
