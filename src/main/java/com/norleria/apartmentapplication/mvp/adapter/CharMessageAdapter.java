/*
 * Binds JMessage chat messages into one row layout that holds a sent bubble, a received bubble and
 * a house card, and shows only the parts that fit each message. convert first picks the side from
 * the message direction and loads the sender's nickname and avatar asynchronously. It then picks
 * the body from the content type through showText, showImage or showCustom, where a custom message
 * hides both bubbles and shows the house card instead. hintIndex, house and room are adapter-wide
 * state written during binding. New messages enter through addMsgList or addMsgListToList, and
 * setUpdateReceiptCount rebinds the rows after unreceipt counts change.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.TimeFormat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CharMessageAdapter extends BaseRvAdapter<Message> {
    int hintIndex = 0;//第一条发送消息的位置，只在该位置显示提示
    /**
     * These are shared by all rows and each custom-message bind overwrites them; the click
     * handler keeps the house of the row it was bound for.
     */
    String house = "";
    String room = "";

    public CharMessageAdapter(int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
        // -1 means no row has claimed the hint yet; the first sent, non-custom row that convert
        // binds then takes it, so the field's initial 0 is never read.
        hintIndex = -1;
    }

    /**
     * Appends without notifying: the list is refreshed only when the SDK reports the send finished
     * with code 0 while mContext is non-null, so a failed send appears only on a refresh triggered
     * elsewhere.
     */
    public void addMsgList(Message message) {
        getData().add(message);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, final String s) {
                if (i == 0 && mContext != null){
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Appends the batch at the end and rebinds every row; an empty list still causes the full
     * refresh.
     */
    public void addMsgListToList(List<Message> message){
        getData().addAll(message);
        notifyDataSetChanged();
    }

    /**
     * Sets the count on every message whose server id equals id, so duplicates all change, then
     * refreshes the whole list even when nothing matched.
     */
    public void setUpdateReceiptCount(long id,int count){
        for (Message message:getData()){
            if (message.getServerMessageId() == id){
                message.setUnreceiptCnt(count);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, Message item) {
        if (mContext != null){
            // Each bind marks the message as read through the SDK, and the result is ignored.
            item.setHaveRead(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
            final int pos = helper.getAdapterPosition();

            // Every row gets a 20dp top margin, and only the last row (pos equals size minus one)
            // also gets 10dp at the bottom, so with 5 messages only position 4 has it. The margins
            // are reset on each bind, so when a message is appended the former last row loses its
            // bottom margin on rebind.
            LinearLayout.LayoutParams roomParams = (LinearLayout.LayoutParams)(helper.getView(R.id.ll_message_room)).getLayoutParams();
            roomParams.setMargins(0, CommonUtils.dip2px(mContext,20), 0, pos==(getData().size()-1)?CommonUtils.dip2px(mContext,10):0);
            helper.getView(R.id.ll_message_room).setLayoutParams(roomParams);
            final RelativeLayout rl_house_message = helper.getView(R.id.rl_send_message);
            final RelativeLayout rl_other_message = helper.getView(R.id.rl_message_left);
            final LinearLayout ll_hint = helper.getView(R.id.ll_message_hint);
            View ll_house = helper.getView(R.id.ll_house);
            // Direction picks the bubble first; the content switch below runs afterwards so that a
            // custom message can hide both bubbles again.
            switch (item.getDirect()){
                case send:
                    // Custom messages skip the sent bubble here because the content switch shows
                    // the house card for them.
                    if (!item.getContentType().name().equals("custom")) {
                        rl_house_message.setVisibility(View.VISIBLE);
                        rl_other_message.setVisibility(View.GONE);
                        // Nickname and avatar arrive asynchronously and are written into the
                        // holder's views when the callback runs; a lookup with a nonzero code
                        // leaves those views unchanged.
                        JMessageClient.getUserInfo(item.getFromUser().getUserName(), "YOUR_JMESSAGE_APP_KEY", new GetUserInfoCallback() {
                            @Override
                            public void gotResult(int i, String s, UserInfo userInfo) {
                                if (i == 0) {
                                    // An empty nickname falls back to 用户 plus the user name, so
                                    // user abc with no nickname shows 用户abc.
                                    String nick = StringUtils.isEmpty(userInfo.getNickname())?"用户"+StringUtils.stringToNotNull(userInfo.getUserName()):userInfo.getNickname();
                                    helper.setText(R.id.tv_my_nick, nick);
                                    GlideUtils.GlideCirCle(mContext, userInfo.getAvatarFile(), (ImageView) helper.getView(R.id.iv_my_head));
                                }
                            }
                        });
                        // The hint goes to the first sent, non-custom row in bind order, not list
                        // order; later binds of that same position keep showing it, and every
                        // other sent row hides it.
                        if (hintIndex == -1){
                            hintIndex = pos;
                        }
                        if(hintIndex == pos){
                            ll_hint.setVisibility(View.VISIBLE);
                        }else {
                            ll_hint.setVisibility(View.GONE);
                        }

                        if (helper != null){
                            // A nonzero unreceipt count selects the service image, and zero
                            // selects the read image.
                            if (item.getUnreceiptCnt()!=0){
                                ((ImageView)helper.getView(R.id.iv_message_isread)).setImageResource(R.mipmap.service);
                            }else {
                                ((ImageView)helper.getView(R.id.iv_message_isread)).setImageResource(R.mipmap.read);
                            }
                        }
                    }
                    break;
                case receive:
                    // Received messages never show the hint.
                    rl_house_message.setVisibility(View.GONE);
                    rl_other_message.setVisibility(View.VISIBLE);
                    ll_hint.setVisibility(View.GONE);
                    JMessageClient.getUserInfo(item.getFromUser().getUserName(), "YOUR_JMESSAGE_APP_KEY", new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int i, String s, UserInfo userInfo) {
                            if (i == 0) {
                                String nick = StringUtils.isEmpty(userInfo.getNickname())?"用户"+StringUtils.stringToNotNull(userInfo.getUserName()):userInfo.getNickname();
                                helper.setText(R.id.tv_other_nick, nick);
                                GlideUtils.GlideCirCle(mContext, userInfo.getAvatarFile(), (ImageView) helper.getView(R.id.iv_other_head));
                            }
                        }
                    });
                    break;
            }
            // Each case sets ll_house explicitly because the row's view may have been bound
            // before.
            switch (item.getContentType()){
                case text:
                    ll_house.setVisibility(View.GONE);
                    showText(helper,item);
                    break;
                case image:
                    ll_house.setVisibility(View.GONE);
                    showImage(helper ,item);
                    break;
                case custom:
                    // This overrides the direction switch: the house card replaces both bubbles
                    // and the hint.
                    ll_house.setVisibility(View.VISIBLE);
                    rl_house_message.setVisibility(View.GONE);
                    rl_other_message.setVisibility(View.GONE);
                    ll_hint.setVisibility(View.GONE);
                    showCustom(helper,item);
                    break;
            }
        }
    }
    public void showText(BaseViewHolder helper,Message message){
        // The cast assumes a text message; convert calls this only for the text content type.
        TextContent textContent = (TextContent) message.getContent();
        switch (message.getDirect()){
            case send:
                helper.setText(R.id.tv_my_message_content,textContent.getText());
                break;
            case receive:
                helper.setText(R.id.tv_other_message_content,textContent.getText());
                break;
        }
    }
    public void showImage(final BaseViewHolder helper, Message message){
        final ImageContent imgContent = (ImageContent) message.getContent();
        // A null local thumbnail path means the thumbnail is not on the device yet, so it is
        // downloaded and loaded only when the result code is 0. Otherwise the existing path is
        // loaded directly.
        String path = imgContent.getLocalThumbnailPath();
        final BaseViewHolder finalHelper = helper;
        if (message.getDirect() == MessageDirect.send){
            // On the sender's side the image view takes the place of the text view.
            finalHelper.getView(R.id.iv_send_image).setVisibility(View.VISIBLE);
            finalHelper.getView(R.id.tv_my_message_content).setVisibility(View.GONE);
            if (path == null){
                imgContent.downloadThumbnailImage(message, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        if (i == 0){
                            GlideUtils.GlideImage(mContext, file, (ImageView) finalHelper.getView(R.id.iv_send_image));
                        }
                    }
                });
            }else {
                GlideUtils.GlideImage(mContext, path, (ImageView) finalHelper.getView(R.id.iv_send_image));
            }

        }else if(message.getDirect() == MessageDirect.receive){
            // The receiving side makes the same swap.
            finalHelper.getView(R.id.iv_other_image).setVisibility(View.VISIBLE);
            finalHelper.getView(R.id.tv_other_message_content).setVisibility(View.GONE);
            if (path == null){
                imgContent.downloadThumbnailImage(message, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        if (i == 0){
                            GlideUtils.GlideImage(mContext, file, (ImageView) finalHelper.getView(R.id.iv_other_image));
                        }
                    }
                });
            }else {
                GlideUtils.GlideImage(mContext, path, (ImageView) finalHelper.getView(R.id.iv_other_image));
            }
        }
    }
    public void  showCustom(BaseViewHolder helper, Message message){
        // The cast assumes a custom message. An empty value map leaves the card's fields as they
        // were, and only the time and the click listener are set.
        CustomContent custom = (CustomContent) message.getContent();
        Map<String,String> map =custom.getAllStringValues();
        if (!map.isEmpty()){
            String msg = "";
            house = map.get("house");
            room = map.get("room");
            JSONObject json = null;
            if (map.containsKey("thumb")){ //房源图
                String uri = StringUtils.stringToNotNull(map.get("thumb"));
                if (!uri.contains("http")){
                    uri = "http://"+uri;
                }
                Glide.with(mContext)
                        .load(uri)
                        .apply(new RequestOptions().placeholder(R.mipmap.thumb_default))
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .into( (ImageView)helper.getView(R.id.iv_house_pic));
            }
            // msg keeps the rent type only when both rent_type and xiaoqu exist, giving a title
            // like [整租] followed by the xiaoqu name. Otherwise msg stays empty and the title is
            // not set.
            if (map.containsKey("rent_type") && map.containsKey("xiaoqu")){
                msg = StringUtils.stringToNotNull(map.get("rent_type"));
                helper.setText(R.id.tv_house_title,"["+msg+"]"+StringUtils.stringToNotNull(map.get("xiaoqu")));
            }
            if (map.containsKey("more")){
                // Malformed JSON in more is only logged; json then stays null, so the district,
                // address and tag parts are skipped.
                try {
                    json = JSONObject.parseObject(StringUtils.stringToNotNull(map.get("more")));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // A missing shi, ting or area gives empty text, but a missing wei gives 0. For
            // example, rent type 整租 with shi 2, ting 1, no wei, area 60, district A and address B
            // yields 整租·2室1厅0卫·60㎡·AB.
            helper.setText(R.id.tv_house_type_address,msg
                    +"·"+(map.containsKey("shi")?StringUtils.stringToNotNull(map.get("shi")):"")+"室"
                    +(map.containsKey("ting")?StringUtils.stringToNotNull(map.get("ting")):"")+"厅"
                    +(map.containsKey("wei")?StringUtils.stringToNotNull(map.get("wei")):"0")+"卫·"
                    +(map.containsKey("area")?StringUtils.stringToNotNull(map.get("area")):"")+"㎡·"
                    +(json!=null && json.containsKey("district_name")?json.getString("district_name")==null?"":StringUtils.stringToNotNull(json.getString("district_name")):"")
                    +(json!=null && json.containsKey("address_name")?json.getString("address_name")==null?"":StringUtils.stringToNotNull(json.getString("address_name")):""));
            helper.setText(R.id.tv_msg_type_pay,StringUtils.stringToNotNull(map.get("pay_type_name")));
            if (json!=null && json.containsKey("tages")){
                // tages holds a JSON array of strings that Gson parses; only a non-empty list
                // rebuilds the tag row, and the pay-type text is placed first.
                List<String> tags = new Gson().fromJson(json.getString("tages"), new TypeToken<List<String>>() {
                }.getType());
                if (tags != null && tags.size() > 0){
                    showTags(tags,(TextView) helper.getView(R.id.tv_msg_type_pay),(LinearLayout) helper.getView(R.id.ll_msg_tags));
                }
            }
            helper.setText(R.id.tv_house_price,StringUtils.stringToNotNull(map.get("price")));
            // ll_hint inside the card is hidden only when houseAuth is exactly 1; it is shown
            // otherwise, including when the key is absent.
            if (map.containsKey("houseAuth") && map.get("houseAuth").equals("1")){
                helper.getView(R.id.ll_hint).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.ll_hint).setVisibility(View.VISIBLE);
            }
        }
        // The time is shown for every custom row, even one with an empty map.
        TimeFormat timeFormat = new TimeFormat(mContext, message.getCreateTime());
        ((TextView)helper.getView(R.id.tv_message_time)).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_message_time, timeFormat.getDetailTime());
        // The listener is set even for an empty map. It opens the detail page only when this row's
        // house is non-empty.
        final String rowHouse = map.isEmpty() ? "" : StringUtils.stringToNotNull(house);
        helper.getView(R.id.ll_message_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rowHouse.isEmpty()){
                    IntentToUtils.goHouseDetail(mContext,rowHouse,"0","0");
                }
            }
        });
    }

    /**
     * 展示标签
     */
    public void showTags(List<String> tags,TextView textView,LinearLayout ll){
        // Clearing first detaches textView, which must already sit in ll or have no parent, since
        // addView rejects a child that still has a parent. The pay-type text then stays ahead of
        // the tags.
        ll.removeAllViews();
        ll.addView(textView);
        for (String tag : tags) {
            ll.addView(getViews(tag,ll));
        }
    }
    /**
     * 获取标签view
     */
    public View getViews(String tag,LinearLayout parent){
        // Inflating with the parent but with attachToRoot false gives the tag view the parent's
        // layout params without adding it; showTags adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_house_tags,parent,false);
        TextView tv = view.findViewById(R.id.item_house_details_tags);
        tv.setText(tag);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position and never for a different one.
        return position;
    }
}
