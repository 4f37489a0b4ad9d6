/*
 * Shows a tenant's rental demand matched against a house. getData reads the demand and the house
 * from the intent extras. init then fills the header, score, budget, room type, area and tag views
 * from the demand. The chat button opens MessageChatRoomActivity with the tenant's chat id and the
 * house. Both click targets pass AntiShakeUtils first, and nothing is filled in when the demand
 * extra is missing.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.TimeFormat;
import com.norleria.apartmentapplication.widget.LineFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配租客的求租需求详情（房源匹配页进入），可与该租客聊天。
 * 需求取自"match_detail"，聊天时带上"house_detail"房源
 */
public class MatchDemandDetailActivity extends BaseActivity {
    @BindView(R.id.iv_match_detail_head)
    ImageView ivHead;
    @BindView(R.id.tv_match_detail_name)
    TextView tvName;
    @BindView(R.id.tv_match_detail_score)
    TextView tvScore;
    @BindView(R.id.tv_match_detail_type)
    TextView tvType;
    @BindView(R.id.tv_match_detail_money)
    TextView tvMoney;
    @BindView(R.id.tv_match_detail_area)
    TextView tvArea;
    @BindView(R.id.lfv_label)
    LineFeedView lfvLabel;
    @BindView(R.id.tv_match_detail_chat)
    TextView tvChat;

    /**
     * Null when the extra is absent; init then leaves every view at its layout default.
     */
    RentalDemandBean data;
    HouseDetailBean houseDetailBean;
    /**
     * Budget labels indexed by item value: "6", "7" and "8" map to positions 0, 1 and 2, and any
     * other value leaves tvMoney unchanged.
     */
    String[] moneys = CommonUtils.getStringArray(R.array.label_money);

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_demand_detail;
    }

    @Override
    public void getData() {
        // Both extras are read through getExtras(), so the intent is expected to carry a bundle.
        data = (RentalDemandBean) getIntent().getExtras().getSerializable("match_detail");
        houseDetailBean = (HouseDetailBean) getIntent().getExtras().getSerializable("house_detail");
    }

    @Override
    public void init() {
        if (data == null) {
            return;
        }
        RentalDemandBean.userInfo userInfo = data.getUser_info();
        String time = "";
        if (userInfo != null) {
            String phone = StringUtils.stringToNotNull(userInfo.getPhone());
            if (!StringUtils.isEmpty(userInfo.getNickname())) {
                tvName.setText(userInfo.getNickname());
            } else if (phone.length() > 4) {
                tvName.setText("用户" + phone.substring(phone.length() - 4));
            }
            GlideUtils.GlideCirCle(mContext, userInfo.getAvatar(), ivHead);
            if (!StringUtils.isEmpty(userInfo.getLogintime())) {
                // logintime is parsed as a long timestamp, and TimeFormat turns it into a relative
                // label. "活跃·" is appended so the match percentage can follow it.
                time = new TimeFormat(mContext, Long.valueOf(userInfo.getLogintime())).getShowTime() + "活跃·";
            }
        } else {
            // 没有用户信息时无法聊天
            tvChat.setVisibility(View.GONE);
        }
        // With no login time and value "85", the score reads 85%匹配度. With no value, only the
        // activity text is shown, which may be empty.
        tvScore.setText(StringUtils.isEmpty(data.getValue()) ? time : time + data.getValue() + "%匹配度");
        if (data.getItems() != null) {
            String type = "";
            // Shared renting wins over a room count whatever the order. If item 3 with "17" comes
            // first, share blocks the type-6 branch; if it comes later, it overwrites the room
            // count in type.
            boolean share = true;
            // Items are scanned in map order, and a later item of the same type overwrites an
            // earlier one's text.
            for (RentalDemandBean.Items items : data.getItems().values()) {
                if (items.getItemType() == 1) {
                    if ("6".equals(items.getValue())) {
                        tvMoney.setText(moneys[0]);
                    } else if ("7".equals(items.getValue())) {
                        tvMoney.setText(moneys[1]);
                    } else if ("8".equals(items.getValue())) {
                        tvMoney.setText(moneys[2]);
                    }
                } else if (items.getItemType() == 3) {
                    if ("17".equals(items.getValue())) {
                        //合租
                        type = "合租";
                        share = false;
                    }
                } else if (items.getItemType() == 4) {
                    tvArea.setText(items.getValue());
                } else if (items.getItemType() == 6 && share) {
                    if ("1".equals(items.getValue())) {
                        type = "一室";
                    } else if ("2".equals(items.getValue())) {
                        type = "二室";
                    } else if ("3".equals(items.getValue())) {
                        type = "三室+";
                    }
                }
            }
            // Set even when empty, so a demand with no room-type items clears the layout's
            // placeholder text.
            tvType.setText(type);
        }
        if (data.getTagsDOS() != null) {
            setLabel(new ArrayList<>(data.getTagsDOS().values()));
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Rebuilds the tag row from scratch. Existing children are removed first so a second call does
     * not duplicate tags. Then one inflated label view per LabelBean is added, in list order.
     */
    public void setLabel(List<LabelBean> tags) {
        lfvLabel.removeAllViews();
        for (LabelBean s : tags) {
            // Inflating with attachToRoot false gives the item layout params from lfvLabel but
            // leaves attaching to addView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_label, lfvLabel, false);
            TextView textView = view.findViewById(R.id.tv_label);
            textView.setText(s.getValue());
            lfvLabel.addView(view);
        }
    }

    @OnClick({R.id.iv_match_detail_back, R.id.tv_match_detail_chat})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_match_detail_back:
                finish();
                break;
            case R.id.tv_match_detail_chat:
                //极光聊天
                if (data != null && data.getUser_info() != null && houseDetailBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", StringUtils.stringToNotNull(data.getUser_info().getU_jiguang()));
                    bundle.putString("targetTitle", "");
                    bundle.putString("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                    bundle.putSerializable("jmessage_house_detail", houseDetailBean);
                    IntentUtils.startActivity(mContext, MessageChatRoomActivity.class, bundle);
                }
                break;
        }
    }
}
