// Stand-in for the JMessage IM SDK (cn.jpush, not served): the client facade over an in-memory
// IM service that lives in the process and starts empty at init. Users are the accounts that
// logged in; a sent message is stored in both users' single conversations. The receiver is online
// when they are the signed-in user: they get a MessageEvent (and a notification unless they are in
// that chat); otherwise the message waits and arrives as an OfflineMessageEvent at their next login.
// Accounts signed in on other devices send through sendFromOtherDevice.
// Event receivers get events on their onEvent(X) or onEventMainThread(X) methods.
package cn.jpush.im.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JMessageClient {
    /** The app's JMessage app key (the one the app's callers pass). */
    static final String APP_KEY = "YOUR_JMESSAGE_APP_KEY";
    private static final String ACTION_CLICK = "cn.jpush.im.android.NOTIFICATION_CLICK";
    private static Context appContext;
    private static boolean debugMode;
    private static int notificationFlag;
    private static final List<Object> receivers = new ArrayList<>();
    /** The IM service's accounts: user name to password, and their profiles. */
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    /** Each user's single conversations, by the other user's name. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Messages that reached a signed-out user, by conversation, until their next login. */
    private static final Map<String, Map<Conversation, List<Message>>> offline = new HashMap<>();
    /** The shown notifications' messages, by notification id. */
    private static final Map<Integer, Message> notified = new HashMap<>();
    private static UserInfo myInfo;
    private static String chattingWith;
    private static long lastServerId;

    /** Starts the service empty and listens for taps on its notifications. */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        receivers.clear();
        passwords.clear();
        users.clear();
        conversations.clear();
        offline.clear();
        notified.clear();
        myInfo = null;
        chattingWith = null;
        BroadcastReceiver clicks = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Message message;
                synchronized (JMessageClient.class) {
                    message = notified.remove(intent.getIntExtra("id", 0));
                }
                if (message != null) {
                    postEvent(new NotificationClickEvent(message));
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(clicks, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(clicks, new IntentFilter(ACTION_CLICK));
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    /**
     * Signs in to the IM service; a user name it does not know yet is registered with the
     * password. A known one needs its password. Then the messages that waited arrive.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        String message;
        Map<Conversation, List<Message>> waiting = null;
        synchronized (JMessageClient.class) {
            if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                code = 871301;
                message = "用户名或密码不合法";
            } else if (passwords.containsKey(userName) && !passwords.get(userName).equals(password)) {
                code = 801004;
                message = "密码错误";
            } else {
                passwords.put(userName, password);
                myInfo = user(userName);
                waiting = offline.remove(userName);
                code = 0;
                message = "Success";
            }
        }
        answer(callback, code, message);
        if (waiting != null) {
            for (Map.Entry<Conversation, List<Message>> e : waiting.entrySet()) {
                postEvent(new OfflineMessageEvent(e.getKey(), e.getValue()));
                notifyMessage(e.getValue().get(e.getValue().size() - 1));
            }
        }
    }

    public static synchronized void logout() {
        myInfo = null;
        chattingWith = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** Another account's profile; an error for a user name that never logged in. */
    public static void getUserInfo(String userName, String appKey, final GetUserInfoCallback callback) {
        final UserInfo info;
        synchronized (JMessageClient.class) {
            info = passwords.containsKey(userName) ? user(userName) : null;
        }
        onMainThread(() -> {
            if (info != null) {
                callback.gotResult(0, "Success", info);
            } else {
                callback.gotResult(898002, "用户不存在", null);
            }
        });
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        UserInfo me = getMyInfo();
        if (me == null || !me.getUserName().equals(info.getUserName())) {
            answer(callback, 871300, "未登录");
            return;
        }
        if (field == UserInfo.Field.nickname) {
            me.setNickname(info.getNickname());
        }
        answer(callback, 0, "Success");
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        UserInfo me = getMyInfo();
        if (me == null) {
            answer(callback, 871300, "未登录");
        } else if (avatar == null || !avatar.isFile()) {
            answer(callback, 871305, "文件不存在");
        } else {
            me.setAvatarFile(avatar);
            answer(callback, 0, "Success");
        }
    }

    /** The signed-in user's conversations, latest message first; null when signed out. */
    public static synchronized List<Conversation> getConversationList() {
        if (myInfo == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(conversationsOf(myInfo.getUserName()).values());
        Collections.sort(list, (a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    private static long time(Conversation c) {
        Message latest = c.getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        return myInfo == null ? null : conversationsOf(myInfo.getUserName()).get(userName);
    }

    /** Used by Conversation.createSingleConversation: made if missing; null when signed out. */
    public static synchronized Conversation conversationWith(String userName) {
        return myInfo == null || userName == null ? null : conversation(myInfo, user(userName));
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        return myInfo != null && conversationsOf(myInfo.getUserName()).remove(userName) != null;
    }

    /** While in a chat, its messages raise no notification and are not counted unread. */
    public static synchronized void enterSingleConversation(String userName, String appKey) {
        chattingWith = userName;
    }

    public static synchronized void exitConversation() {
        chattingWith = null;
    }

    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        return create(userName, new TextContent(text));
    }

    public static Message createSingleImageMessage(String userName, String appKey, File imageFile)
            throws FileNotFoundException {
        if (imageFile == null || !imageFile.isFile()) {
            throw new FileNotFoundException(String.valueOf(imageFile));
        }
        return create(userName, new ImageContent(imageFile));
    }

    public static Message createSingleCustomMessage(String userName, String appKey, Map<String, String> values) {
        return create(userName, new CustomContent(values));
    }

    /** A message from the signed-in user; null when signed out. */
    private static synchronized Message create(String userName, MessageContent content) {
        return myInfo == null || userName == null ? null : new Message(myInfo, user(userName), MessageDirect.send, content);
    }

    /**
     * Sends a message of the signed-in user to its target, who must be an account; the message's
     * send callback (read when the send ends, on the main thread) gets the result.
     */
    public static void sendMessage(final Message message, MessageSendingOptions options) {
        final int code = deliver(message, options != null && options.isNeedReadReceipt(), true);
        onMainThread(() -> {
            BasicCallback callback = message.getOnSendCompleteCallback();
            if (callback != null) {
                callback.gotResult(code, code == 0 ? "Success" : code == 871300 ? "未登录"
                        : code == 898002 ? "用户不存在" : "消息已发送");
            }
        });
    }

    /**
     * The service's send for an account signed in on another device (what that device's
     * sendMessage, or the service's REST message API, hands the service): the message lands in
     * both users' conversations and reaches the receiver as sendMessage's do. 0 when sent.
     */
    public static int sendFromOtherDevice(String fromUser, String targetUser, MessageContent content) {
        Message message;
        synchronized (JMessageClient.class) {
            if (!passwords.containsKey(fromUser)) {
                return 898002;
            }
            message = new Message(user(fromUser), user(targetUser), MessageDirect.send, content);
        }
        return deliver(message, false, false);
    }

    /**
     * Stores the message in both conversations; an online receiver gets a MessageEvent and a
     * notification, a signed-out one gets it at their next login. A message made on this device
     * needs its sender signed in.
     */
    private static int deliver(Message message, boolean needReadReceipt, boolean fromHere) {
        Message arrived;
        boolean online;
        synchronized (JMessageClient.class) {
            UserInfo from = message.getFromUser();
            UserInfo to = (UserInfo) message.getTargetInfo();
            if (fromHere && (myInfo == null || from != myInfo || message.getDirect() != MessageDirect.send)) {
                return 871300;
            } else if (!passwords.containsKey(to.getUserName())) {
                return 898002;
            } else if (message.getServerMessageId() != 0) {
                return 871313;
            }
            arrived = message.deliver(++lastServerId, needReadReceipt);
            conversation(from, to).addMessage(message, false);
            Conversation theirs = conversation(to, from);
            online = to == myInfo;
            theirs.addMessage(arrived, !(online && from.getUserName().equals(chattingWith)));
            if (!online) {
                Map<Conversation, List<Message>> waiting = offline.get(to.getUserName());
                if (waiting == null) {
                    waiting = new LinkedHashMap<>();
                    offline.put(to.getUserName(), waiting);
                }
                if (!waiting.containsKey(theirs)) {
                    waiting.put(theirs, new ArrayList<Message>());
                }
                waiting.get(theirs).add(arrived);
            }
        }
        if (online) {
            postEvent(new MessageEvent(arrived));
            notifyMessage(arrived);
        }
        return 0;
    }

    static synchronized UserInfo user(String userName) {
        UserInfo user = users.get(userName);
        if (user == null) {
            user = new UserInfo(userName, APP_KEY);
            users.put(userName, user);
        }
        return user;
    }

    private static Map<String, Conversation> conversationsOf(String userName) {
        Map<String, Conversation> map = conversations.get(userName);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(userName, map);
        }
        return map;
    }

    private static Conversation conversation(UserInfo owner, UserInfo target) {
        Map<String, Conversation> map = conversationsOf(owner.getUserName());
        Conversation c = map.get(target.getUserName());
        if (c == null) {
            c = new Conversation(owner, target);
            map.put(target.getUserName(), c);
        }
        return c;
    }

    /**
     * Shows a received message in the notification bar unless the receiver is in that chat or
     * notifications are disabled (a negative flag); a tap posts a NotificationClickEvent.
     */
    private static void notifyMessage(Message message) {
        UserInfo from = message.getFromUser();
        int id;
        synchronized (JMessageClient.class) {
            if (appContext == null || notificationFlag < 0 || from.getUserName().equals(chattingWith)) {
                return;
            }
            id = from.getUserName().hashCode();
            notified.put(id, message);
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("jmessage", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent tap = new Intent(ACTION_CLICK).setPackage(appContext.getPackageName()).putExtra("id", id);
        PendingIntent pending = PendingIntent.getBroadcast(appContext, id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        String text;
        switch (message.getContentType()) {
            case text:
                text = ((TextContent) message.getContent()).getText();
                break;
            case image:
                text = "[图片]";
                break;
            default:
                text = "[消息]";
                break;
        }
        String nickname = from.getNickname();
        manager.notify(id, new NotificationCompat.Builder(appContext, "jmessage")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(nickname == null || nickname.isEmpty() ? from.getUserName() : nickname)
                .setContentText(text)
                .setDefaults(notificationFlag & 7)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }

    /** Runs the task on the main thread, where the SDK hands over its results and events. */
    public static void onMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Hands a result to the callback on the main thread, as the SDK does. */
    public static void answer(final BasicCallback callback, final int code, final String message) {
        onMainThread(() -> callback.gotResult(code, message));
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Delivers an event to every receiver that has a handler for its type. */
    public static void postEvent(final Object event) {
        final List<Object> targets;
        synchronized (JMessageClient.class) {
            targets = new ArrayList<>(receivers);
        }
        onMainThread(() -> {
            for (Object receiver : targets) {
                for (Method method : receiver.getClass().getMethods()) {
                    if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                            && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(receiver, event);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }
}
