/*
 * Runs a one-to-one chat screen on the JMessage client. It loads the stored conversation into a
 * RecyclerView, sends text, preset phrases, images and a house detail card, and appends incoming
 * online and offline messages as the SDK delivers them. getData reads the target user, app key and
 * house detail from the intent, and init picks the phrase list and calls initData, which enters
 * the conversation, registers this activity as event receiver and builds the message list. Every
 * outgoing message passes through sendMsg, which asks for a read receipt and appends to the
 * adapter; receipt events later update counts by server message id. Leaving through returnBtn or
 * onDestroy exits the conversation and unregisters the receiver.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.CharMessageAdapter;
import com.norleria.apartmentapplication.mvp.adapter.MessageHintAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.HousePhoneBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ChoosePicUtils;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.JMessageUtils;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.TimeFormat;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversation key is the pair mTargetId and mTargetAppKey; every SDK lookup and every event
 * filter below compares against both.
 */
public class MessageChatRoomActivity extends BaseActivity {
    @BindView(R.id.jg_details_edit)
    EditText               editText;
    @BindView(R.id.jg_details_recy)
    RecyclerView           rvChats;
    @BindView(R.id.ll_chat_bottom)
    LinearLayout           llBottom;
    @BindView(R.id.rv_show_hint)
    RecyclerView           rvHint;
    @BindView(R.id.jg_details_title_time)
    TextView               tvTime;
    /**
     * Icons that showLastTime sets beside tvTime; both are loaded in getData.
     */
    Drawable               online  = null;
    Drawable               offline = null;
    @BindView(R.id.tv_message_common_hint)
    TextView               tvHint;
    @BindView(R.id.tv_message_chat_send)
    TextView               tvSend;
    HouseDetailBean        detail  = null;
    CharMessageAdapter     adapter;
    MessageHintAdapter     hintAdapter;
    /**
     * Backing list handed to CharMessageAdapter in initData; the stored history is added to it
     * before the adapter is attached to rvChats.
     */
    List<cn.jpush.im.android.api.model.Message> messageList;
    /**
     * Chooses what the permission callback opens once permissions are granted: 0 for the gallery
     * picker, 1 for the camera.
     */
    int source = 0;
    // 暂用变量
    String                 path    = "";
    @BindView(R.id.jg_details_title)
    TextView title_bar;
    private String mTargetId;
    private String mTargetAppKey;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_chat_room;
    }

    /**
     * Preset phrases shown in rvHint; chosen in init from the stored "rule" value and indexed by
     * adapter position in the phrase click listener.
     */
    List<String> hint;

    @Override
    public void getData() {
        // Reads the values that init and initData depend on, so this must run before them.
        online = getResources().getDrawable(R.mipmap.icon_online);
        offline = getResources().getDrawable(R.mipmap.icon_offline);
        title = getIntent().getExtras().getString("targetTitle");
        mTargetId = getIntent().getExtras().getString("targetId");
        mTargetAppKey = getIntent().getExtras().getString("targetAppKey");
        detail = (HouseDetailBean) getIntent().getExtras().getSerializable("jmessage_house_detail");
    }


    @Override
    public void init() {
        // The value "1" selects the landlord phrase array and "2" the other one; for any other
        // value hint is left as it was.
        if(SpUtil.getString(mContext,"rule").equals("1")){
            hint = Arrays.asList(CommonUtils.getStringArray(R.array.message_landlord_common_text));
        }else if(SpUtil.getString(mContext,"rule").equals("2")){
            hint = Arrays.asList(CommonUtils.getStringArray(R.array.message_common_text));
        }
        // The send button starts dimmed and unclickable until the TextWatcher sees text.
        goneSend();
        hintAdapter = new MessageHintAdapter(R.layout.item_message_common_text, hint);
        rvHint.setLayoutManager(new LinearLayoutManager(mContext));
        rvHint.setAdapter(hintAdapter);
        initData();
    }

    /**
     * Alpha alone only dims the view; setClickable is what stops the send click handler while the
     * input is empty, and goneSend reverses both.
     */
    public void showSend() {
        tvSend.setAlpha(1.0f);
        tvSend.setClickable(true);
    }

    public void goneSend() {
        tvSend.setAlpha(0.5f);
        tvSend.setClickable(false);
    }


    public void initData() {
        // The adapter must exist before any sendCustom call below, because sendMsg and
        // scrollToBottom both call into it.
        messageList = new ArrayList<>();
        adapter = new CharMessageAdapter(R.layout.item_message_room, messageList);
        //进入单聊会话
        JMessageClient.enterSingleConversation(mTargetId, mTargetAppKey);
        // After registration the SDK calls this activity's onEvent and onEventMainThread methods;
        // returnBtn and onDestroy undo the registration.
        JMessageClient.registerEventReceiver(this);
        if (!StringUtils.isEmpty(mTargetId)) {
            //获取会话对象
            Conversation conversation = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
            // With no stored conversation one is created and the house card is sent at once, and
            // the last-seen time is hidden since nothing has been received yet.
            if (conversation == null) {
                Conversation.createSingleConversation(mTargetId, mTargetAppKey);
                sendCustom();
                tvTime.setVisibility(View.INVISIBLE);
            } else {
                messageList.addAll(conversation.getAllMessage());
                boolean showTime = false;
                // Walks from newest to oldest and shows the time of the first received message
                // found; showTime stops older ones from overwriting it. For [received t1, sent t2,
                // received t3, sent t4] it skips index 3, shows t3 at index 2 and ignores t1.
                for (int i = messageList.size() - 1; i >= 0; i--) {
                    cn.jpush.im.android.api.model.Message message = messageList.get(i);
                    if (!showTime && message.getDirect().equals(MessageDirect.receive)) {
                        showLastTime(message.getCreateTime());
                        showTime = true;
                    }
                }
                //判断首次进入时需不需要发送房屋消息卡
                cn.jpush.im.android.api.model.Message message = conversation.getLatestMessage();
                // A card is sent unless the last message is already a card for the same house: a
                // non-custom latest message always sends one, a custom one only when its "house"
                // value differs from detail's id as a string (stored "12", detail id 15 gives
                // "15", so a new card goes out). An empty conversation sends nothing.
                if (message != null && !message.getContentType().equals(ContentType.custom)) {
                    //不是以自定义消息结尾的会话，那就直接发房屋消息卡，防止重复发送新房屋消息卡
                    sendCustom();
                } else if (message != null && message.getContentType().equals(ContentType.custom)) {
                    Map<String, String> extra = ((CustomContent) message.getContent()).getAllStringValues();
                    //如果以自定义消息结尾的会话，判断房屋卡片的id是否与新的卡片id相同，如果不同则发新房屋消息卡
                    if (detail != null && extra.containsKey("house") && !extra.get("house").equals(detail.getId() + "")) {
                        sendCustom();
                    }
                }
            }
            // The catch also covers entry with no stored conversation, where conversation is still
            // null, so the title falls back to the prefix plus mTargetId.
            try {
                //判断对方是否有备注
                if(conversation.getTitle() != null && !conversation.getTitle().isEmpty()){
                    title = StringUtils.stringToNotNull(conversation.getTitle());
                }else {
                    title = "用户" + mTargetId;
                }
            } catch (Exception e) {
                e.printStackTrace();
                title = "用户" + mTargetId;
            }
            title_bar.setText(title);
        }

        rvChats.setLayoutManager(new LinearLayoutManager(mContext));
        rvChats.setAdapter(adapter);
        // Scrolls to the end so the newest messages are in view on entry.
        scrollToBottom();
    }

    /**
     * Sends the house card, built from detail by JMessageUtils.customMsg, only when a detail was
     * passed in and the conversation exists.
     */
    public void sendCustom() {
        if (detail != null) {
            if (JMessageClient.getSingleConversation(mTargetId, mTargetAppKey) != null) {
                //新建自定义消息
                cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleCustomMessage(mTargetId, mTargetAppKey, JMessageUtils.customMsg(detail));
                sendMsg(message);
            }
        }
    }

    /**
     * Formats the time with TimeFormat and uses the online icon when the text contains either of
     * the two checked phrases, the offline icon otherwise.
     */
    public void showLastTime(long lastTime) {
        tvTime.setVisibility(View.VISIBLE);
        TimeFormat f = new TimeFormat(mContext, lastTime);
        String show = f.getShowTime();
        if (show.contains("今天") || show.contains("刚刚")) {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(online, null, null, null);
        } else {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(offline, null, null, null);
        }
        tvTime.setText(show);
    }


    @Override
    public void setListener() {
        //常用语点击事件
        hintAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Sends the tapped phrase only if the conversation exists; since rvHint is made GONE
            // just before, the check on the next lines always leaves tvHint VISIBLE.
            if (JMessageClient.getSingleConversation(mTargetId, mTargetAppKey) != null) {
                //直接发送所选常用语
                String content = hint.get(position);
                rvHint.setVisibility(View.GONE);
                tvSend.setVisibility(View.VISIBLE);
                tvHint.setVisibility(rvHint.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleTextMessage(mTargetId, mTargetAppKey, content);
                //发送消息
                sendMsg(message);
            }
        });
        //键盘点击事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends only on the IME send action with non-empty text and an existing
                // conversation; returning true consumes the action, while false leaves default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND && !editText.getText().toString().isEmpty() && JMessageClient.getSingleConversation(mTargetId, mTargetAppKey) != null) {
                    cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleTextMessage(mTargetId, mTargetAppKey, editText.getText().toString());
                    sendMsg(message);
                    return true;
                }
                return false;
            }
        });
        // Tapping the input closes the phrase list and restores its label.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvHint.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sets the send button state after each change from whether the field is empty, so
                // clearing the field in sendMsg dims it again.
                if (s.toString().isEmpty()) {
                    goneSend();
                } else {
                    showSend();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //接受到在线消息
    public void onEvent(MessageEvent event) {
        if (event != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final cn.jpush.im.android.api.model.Message message = event.getMessage();
                    // View updates run through runOnUiThread; messages from group conversations or
                    // from any other user or app key are ignored.
                    if (message.getTargetType() == ConversationType.single) {
                        UserInfo userInfo = (UserInfo) message.getTargetInfo();
                        if (userInfo.getAppKey().equals(mTargetAppKey) &&
                                userInfo.getUserName().equals(mTargetId)) {
                            // scrollToBottom posts its scroll, so the item count it reads when it
                            // runs already includes the message appended just after.
                            showLastTime(message.getCreateTime());
                            if (adapter != null && rvChats != null) {
                                scrollToBottom();
                                adapter.addMsgList(message);
                            }
                        }
                    }
                }
            });
        }
    }

    //接受到离线消息监听
    public void onEvent(OfflineMessageEvent event) {
        if (event != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Conversation conversation = event.getConversation();
                    if (conversation.getType().equals(ConversationType.single)) {
                        UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
                        String targetId = userInfo.getUserName();
                        String appkey = userInfo.getAppKey();
                        if (targetId.equals(mTargetId) && appkey.equals(mTargetAppKey)) {
                            List<cn.jpush.im.android.api.model.Message> singleOfflineMsgList = event.getOfflineMessageList();
                            // Null or empty offline batches are ignored; a batch for this user is
                            // appended to the adapter in one call.
                            if (singleOfflineMsgList != null && singleOfflineMsgList.size() > 0 && rvChats != null && adapter != null) {
                                scrollToBottom();
                                adapter.addMsgListToList(singleOfflineMsgList);
                            }

                        }
                    }
                }
            });
        }
    }

    //消息已读事件
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        if (event != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> receiptMetas = event.getMessageReceiptMetas();
                    // Each receipt meta carries a server message id and its unreceipted count,
                    // which the adapter applies to the matching message.
                    for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : receiptMetas) {
                        long serverId = meta.getServerMsgId();
                        int unreceiptCount = meta.getUnReceiptCnt();
                        if (adapter != null) {
                            adapter.setUpdateReceiptCount(serverId, unreceiptCount);
                        }
                    }
                }
            });

        }
    }

    /**
     * A null message goes to Againlogin instead of being sent. Otherwise the message is added to
     * the adapter right after the send call and the input is cleared, which fires the TextWatcher.
     */
    public void sendMsg(cn.jpush.im.android.api.model.Message message) {
        if (message != null) {
            scrollToBottom();
            // 设置发送选项， true 为已读回执
            MessageSendingOptions options = new MessageSendingOptions();
            // Read receipts are requested so MessageReceiptStatusChangeEvent can report back the
            // counts the adapter shows.
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(message, options);
            if (adapter != null) {
                adapter.addMsgList(message);
            }
            if (editText != null) {
                editText.setText("");
            }
        } else {
            Againlogin();
        }
    }

    private void scrollToBottom() {
        // Does nothing with zero or one item; otherwise it requests a layout and posts the scroll
        // so it runs after the pending layout pass.
        if (adapter.getItemCount() > 1) {
            rvChats.requestLayout();
            rvChats.post(new Runnable() {
                @Override
                public void run() {
                    rvChats.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }
    }

    /**
     * The camera and gallery buttons only set source before the shared permission request, which
     * reads it in its callback.
     */
    @OnClick({R.id.ll_use_text, R.id.iv_call_phone, R.id.tv_message_chat_send, R.id.iv_choose_pic, R.id.jg_details_back,R.id.iv_camera})
    public void onclicks(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                source = 1;
                getPermission();
                break;
            case R.id.iv_choose_pic:
                //点击选择相册
                source = 0;
                getPermission();
                break;
            case R.id.jg_details_back:
                //返回键
                returnBtn();
                break;
            case R.id.iv_call_phone:
                setTemporaryPhone();
                break;
            case R.id.ll_use_text:
                //切换常用语列表
                if (rvHint.getVisibility() == View.VISIBLE) {
                    rvHint.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                } else {
                    rvHint.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                }
                tvHint.setVisibility(rvHint.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.tv_message_chat_send:
                //发送普通消息
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    sendMsg(JMessageClient.createSingleTextMessage(mTargetId, mTargetAppKey, editText.getText().toString()));
                }
                break;
            default:
                break;
        }

    }

    //租客设置虚拟号码
    public void setTemporaryPhone() {
        // Asks the server for a number to call through; the map sends mTargetId as "fangdong" and
        // the saved "phone" value as "zuke", wrapped by ResUtils.putParams before posting.
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("fangdong", mTargetId);
        map.put("zuke", SpUtil.getInstance(mContext).getString("phone", ""));
        ModelSubscriber<HousePhoneBean> modelSubscriber = new ModelSubscriber<HousePhoneBean>(mContext, new OnRequestResultCallBack<HousePhoneBean>() {
            @Override
            public void analysisObjectData(HousePhoneBean o) {
                // Progress is dismissed on success, on empty data and on error; a non-null
                // result's secret phone is dialed.
                dismissProgress();
                if (o != null) {
                    //打电话
                    CommonUtils.callPhone(mContext, o.getSecret_phone());
                }
            }

            @Override
            public void analysisArrayData(List list) {

            }

            @Override
            public void dealEmptyData(String msg, int errorCode) {
                dismissProgress();
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgress();
            }
        };
        Map map2 = ResUtils.putParams(map, "Zhao", "temp_phone");
        NetHelper.getInstance().postData(mContext, "Landlord/Ver2/temp_phone", map2, modelSubscriber);
    }

    @Override
    public void onBackPressed() {
        returnBtn();
    }

    /**
     * Clears this conversation's unread count, then exits the conversation and unregisters the
     * receiver before closing the screen.
     */
    private void returnBtn() {
        Conversation conversation = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
        finish();
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole request, true only when all three
        // permissions were granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    if (source == 0) {
                        takePic();
                    } else if (source == 1) {
                        // takePhoto is given request code 1101, which matches the branch in
                        // onActivityResult, and its return value is kept in path.
                        path = CommonUtils.takePhoto(MessageChatRoomActivity.this,1101);
                    }
                } else {
                    Toast.makeText(MessageChatRoomActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    //从相册选择图片
    private void takePic() {
        ChoosePicUtils.choosePic(1, this, false, false, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 is read as a PictureSelector result: path is reset, then set to the first
        // selected item, and mhandler is told to send it.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            path = "";
            //照片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                path = selectList.get(0).getPath();
            }
            mhandler.sendEmptyMessage(0);
        }else if(requestCode == 1101 && resultCode == RESULT_OK){
            if (data != null) {
                try {
                    Cursor cursor =getContentResolver().query(data.getData(),
                            null,null,null,null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst())
                                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } finally {
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(!StringUtils.isEmpty(path)){
                mhandler.sendEmptyMessage(0);
            }


        }
    }

    /**
     * Ignores the message content: any message sends path as an image, provided the conversation
     * exists; a FileNotFoundException is caught and nothing is sent.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (JMessageClient.getSingleConversation(mTargetId, mTargetAppKey) != null) {
                    cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleImageMessage(mTargetId, mTargetAppKey, new File(path));
                    sendMsg(message);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the bottom input bar above the keyboard while resumed; onPause unregisters it.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(llBottom).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    protected void onDestroy() {
        // Repeats the exit and unregister from returnBtn so events stop on any destroy path, not
        // only back navigation.
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
