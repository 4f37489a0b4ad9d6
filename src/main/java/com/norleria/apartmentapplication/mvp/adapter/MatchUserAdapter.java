/*
 * Renders RentalDemandBean rows. Each row shows a nickname or a phone-based name, an avatar, an
 * activity and score line, a summary of demand items built by setContent, and tag chips built by
 * setLabel. The source field picks the score-line variant, and 0 includes the match percentage. A
 * row whose phone equals myPhone is shown at half opacity and made non-clickable; every other row
 * has its opacity and clickability restored, because holders are recycled. Chat-icon taps go to
 * onItemClick and whole-row taps go to onClick, both only when a listener is set.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.RxView;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.TimeFormat;
import com.norleria.apartmentapplication.widget.LineFeedView;

import java.util.ArrayList;
import java.util.List;

public class MatchUserAdapter extends BaseRvAdapter<RentalDemandBean> {

    /**
     * Holds the stored "phone" value; convert compares it with each row's phone to pick the row
     * that is dimmed and disabled.
     */
    String myPhone = "";

    public MatchUserAdapter(int layoutResId, @Nullable List<RentalDemandBean> data) {
        super(layoutResId, data);
        myPhone = SpUtil.getString(mContext, "phone");

    }

    /**
     * With 0, the default, the score line includes the match percentage; any other value shows
     * only the activity time, or hides the line.
     */
    int source = 0;

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentalDemandBean items) {
        if (items == null) {
            return;
        }
        // phones is passed through stringToNotNull, also when user_info is absent, before the
        // isEmpty and equals checks below use it.
        String phones = StringUtils.stringToNotNull(items.getUser_info() != null ? items.getUser_info().getPhone() : null);
        if (items.getUser_info() != null) {
            if (!StringUtils.isEmpty(items.getUser_info().getNickname())) {
                helper.setText(R.id.tv_match_demand_name, items.getUser_info().getNickname());
            } else {
                // The fallback name is "用户" plus the last four characters, so "13800001234"
                // becomes "用户1234". A phone of four characters or fewer sets no name.
                if (!StringUtils.isEmpty(phones) && phones.length() > 4) {
                    helper.setText(R.id.tv_match_demand_name, "用户" + phones.substring(phones.length() - 4).toString());
                }
            }

            GlideUtils.GlideCirCle(mContext, items.getUser_info().getAvatar(), (ImageView) helper.getView(R.id.iv_match_demand_head));
            String time = "";
            if (!StringUtils.isEmpty(items.getUser_info().getLogintime())) {
                // Logintime is parsed with Long.valueOf, which throws NumberFormatException on a
                // non-numeric string.
                TimeFormat timeFormat = new TimeFormat(mContext, Long.valueOf(StringUtils.stringToNotNull(items.getUser_info().getLogintime())));
                time = timeFormat.getShowTime();
            }
            if (source == 0) {
                // With time "T" and value 85 the text is "T活跃·85%匹配度"; without a time it is
                // "85%匹配度".
                helper.setText(R.id.tv_match_demand_score, time.isEmpty() ? (items.getValue() + "%匹配度") : (time + "活跃·" + items.getValue() + "%匹配度"));
            } else {
                // For a non-zero source the view is hidden when there is no time and shown again
                // otherwise, so recycled rows do not keep a stale state.
                if (time.isEmpty()) {
                    helper.setVisible(R.id.tv_match_demand_score, false);
                } else {
                    helper.setVisible(R.id.tv_match_demand_score, true);
                    helper.setText(R.id.tv_match_demand_score, time + "活跃");
                }
            }
        }
        helper.setText(R.id.tv_match_demand_content, setContent(new ArrayList<>(items.getItems().values())));

        LineFeedView label = helper.getView(R.id.lfv_label);
        // With a null tag map setLabel is skipped, so the label view keeps whatever chips it
        // already had.
        if (items.getTagsDOS() != null) {
            setLabel(new ArrayList<>(items.getTagsDOS().values()), label);
        }


        helper.getView(R.id.iv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RxView.isFastClick()) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, helper.getAdapterPosition());
                    }
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RxView.isFastClick()) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(helper.getAdapterPosition());
                    }
                }
            }
        });
        // The own row is dimmed by a zero-duration AlphaAnimation with fillAfter, which holds it
        // at 0.5. The else branch clears that animation and resets alpha to 1 so a recycled holder
        // is not left dimmed.
        if (!StringUtils.isEmpty(phones) && phones.equals(myPhone)) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation aa = new AlphaAnimation(0.5f, 0.5f);//透明度保持0.5
                    aa.setDuration(0);
                    aa.setFillAfter(true);// 动画结束后保持最终状态
                    helper.itemView.setAnimation(aa);
                }
            });
            helper.itemView.setClickable(false);
            helper.getView(R.id.iv_chat).setClickable(false);
        } else {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    helper.itemView.clearAnimation();
                    helper.itemView.setAlpha(1);
                }
            });
            helper.itemView.setClickable(true);
            helper.getView(R.id.iv_chat).setClickable(true);

        }
    }

    /**
     * Each item sets one part, chosen by its item type, and a later item of the same type
     * overwrites an earlier one. The result is always three parts joined by "·": with only a
     * type-4 item "X" it is "··X". If a type-6 item comes before the type-3 "17", its room label
     * is overwritten by "合租", so the result is the same in either order.
     */
    public String setContent(List<RentalDemandBean.Items> items) {
        String houseType = "";
        String housePrice = "";
        String position = "";
        boolean isSharing = true;
        for (RentalDemandBean.Items i : items) {
            if (i.getItemType() == 1) {
                if (i.getValue().equals("6")) {
                    housePrice = "1千以内";
                } else if (i.getValue().equals("7")) {
                    housePrice = "1千-3千";
                } else if (i.getValue().equals("8")) {
                    housePrice = "3千以上";
                }
            } else if (i.getItemType() == 3) {//rentType
                if (i.getValue().equals("17")) {//合租
                    houseType = "合租";
                    isSharing = false;
                }
            } else if (i.getItemType() == 4) {
                position = i.getValue();
            } else if (i.getItemType() == 6) {
                if (isSharing) {//isSharing为true的时候是需要显示房屋类型的
                    if (i.getValue().equals("1")) {
                        houseType = "一室";
                    } else if (i.getValue().equals("2")) {
                        houseType = "二室";
                    } else if (i.getValue().equals("3")) {
                        houseType = "三室+";
                    }
                }
            }
        }

        return houseType + "·" + housePrice + "·" + position;
    }

    /**
     * The view is cleared first, then one chip is added for every tag, including tags with an
     * empty value.
     */
    public void setLabel(List<LabelBean> tag, LineFeedView label) {
        label.removeAllViews();
        for (LabelBean s : tag) {
            label.addView(getLabelView(s.getValue(), label));
        }
    }

    /**
     * 初始化标签
     */
    public View getLabelView(String tag, LineFeedView label) {
        // The chip is inflated with attachToRoot false; setLabel adds it to the label view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_label, label, false);
        TextView textView = view.findViewById(R.id.tv_label);
        textView.setText(tag);
        return view;
    }


    /**
     * onClick: 点击整个item
     * onItemClick: 点击iv_chat
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onClick(int position);
    }

    /**
     * May stay null; both click handlers in convert check it before calling.
     */
    private MatchUserAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(MatchUserAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
