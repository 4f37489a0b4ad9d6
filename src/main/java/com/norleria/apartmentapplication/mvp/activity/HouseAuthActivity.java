/*
 * Shows a house's authorization screen: a cover image above a three-column grid with one cell per
 * entry in TagUtils.auths, each cell showing that item's icon and verification status. The house
 * id comes from the launching intent. On every resume, if an id is present, the presenter is asked
 * for the house detail. showDetail stores that bean, loads the cover and refreshes the grid. The
 * grid's convert callback reads the shared detailBean to style each cell's status, and only for
 * actionable statuses does it attach a click that opens the matching verification screen with the
 * house id.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.contract.HouseAuthContract;
import com.norleria.apartmentapplication.mvp.presenter.HouseAuthPresenter;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.TagUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseAuthActivity extends BaseMvpActivity<HouseAuthContract.View, HouseAuthPresenter> implements
        HouseAuthContract.View {
    @BindView(R.id.tv_house_auth_remark)
    TextView tvRemark;
    @BindView(R.id.rv_auth_list)
    RecyclerView rv;
    @BindView(R.id.rl_auth)
    RelativeLayout rl;
    @BindView(R.id.iv_house_auth_img)
    ImageView iv;
    /**
     * Stays empty when the intent carries no extras; then onResume never requests details, and the
     * grid shows only labels and icons.
     */
    String id = "";
    BaseRvAdapter<String> adapter;
    List<String> list = new ArrayList<>();
    /**
     * Null until showDetail runs; while it is null, convert leaves every status cell unstyled and
     * without a click listener.
     */
    HouseDetailBean detailBean = null;
    /**
     * These codes are also the values of the certificate and lock check fields, which are passed
     * straight to setCheckTvStyle.
     */
    private static final int STATUS_GO_CHECK = 0x000;//去认证
    private static final int STATUS_CHECKED = 0x001;//认证通过
    private static final int STATUS_REFUSE = 0x002;//认证不通过
    private static final int STATUS_CHECKING = 0x003;//认证中


    @Override
    public int getLayoutId() {
        return R.layout.activity_house_auth;
    }

    @Override
    public void getData() {
        // Integer division happens before doubling, so a height of 1921 gives 1921 / 5 = 384, then
        // 768 pixels: two fifths of the screen, rounded down.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getScreenHight(this) / 5 * 2);
        rl.setLayoutParams(params);
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
    }

    @Override
    public void init() {
        tvRemark.getPaint().setColor(getResources().getColor(R.color.white));
        // setFlags replaces the paint's whole flag set instead of adding to the existing flags.
        tvRemark.getPaint().setFlags(128);
        list.addAll(Arrays.asList(TagUtils.auths));
        adapter = new BaseRvAdapter<String>(R.layout.item_house_auth_bar, list) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // Icons are looked up in TagUtils.authIds by adapter position, so that array must
                // line up entry for entry with TagUtils.auths.
                Drawable dr_select = mContext.getResources().getDrawable(TagUtils.authIds[holder.getAdapterPosition()]);
                TextView item2 = (TextView) holder.getView(R.id.tv_auth_bar);
                item2.setText(item);
                item2.setCompoundDrawablesWithIntrinsicBounds(null, dr_select, null, null);
                TextView item1 = (TextView) holder.getView(R.id.tv_auth_status);
                if (detailBean != null) {
                    HouseDetailBean.HouseDetailDO house = detailBean.getHouseDetailDO();
                    // A card-number item counts as verified as soon as its number is non-empty;
                    // these items have no pending or refused state.
                    switch (item) {
                        case "水卡号":
                            if (StringUtils.isEmpty(house.getWaterCardNumber()))
                                setCheckTvStyle(item1, STATUS_GO_CHECK);
                            else
                                setCheckTvStyle(item1, STATUS_CHECKED);
                            break;
                        case "电卡号":
                            if (StringUtils.isEmpty(house.getElectricCardNumber()))
                                setCheckTvStyle(item1, STATUS_GO_CHECK);
                            else
                                setCheckTvStyle(item1, STATUS_CHECKED);
                            break;
                        case "气卡号":
                            if (StringUtils.isEmpty(house.getGasCardNumber()))
                                setCheckTvStyle(item1, STATUS_GO_CHECK);
                            else
                                setCheckTvStyle(item1, STATUS_CHECKED);
                            break;
                        case "房本":
                            if (StringUtils.isEmpty(detailBean.getHouseDetailDO().getCertificateNumber())) {
                                setCheckTvStyle(item1, STATUS_GO_CHECK);
                            } else {
                                // On a filled certificate number, a check value of 0 shows as
                                // checking. Any other value goes to setCheckTvStyle directly: 1
                                // shows verified, 2 refused and 3 checking, and an unknown value
                                // matches no case and leaves the cell's previous look.
                                if (detailBean.getCertificateCheck() == 0) {
                                    setCheckTvStyle(item1, STATUS_CHECKING);
                                } else
                                    setCheckTvStyle(item1, detailBean.getCertificateCheck());
                            }
                            break;
                        case "智能锁":
                            if (StringUtils.isEmpty(detailBean.getHouseDetailDO().getLockSerialNumber())) {
                                setCheckTvStyle(item1, STATUS_GO_CHECK);
                            } else {
                                if (detailBean.getHouseDetailDO().getLockCheck() == 0) {
                                    setCheckTvStyle(item1, STATUS_CHECKING);
                                } else
                                    setCheckTvStyle(item1, detailBean.getHouseDetailDO().getLockCheck());
                            }
                            break;
                        // No status is set for "保障金", and its click branch below does nothing
                        // either.
                        case "保障金":
                            break;
                    }
                    // Whether a cell is actionable is decided from the text just set, so these
                    // literals must match the strings behind the go-check and refused styles.
                    String status = item1.getText().toString();
                    // Rows are recycled, so a listener left from an earlier binding is removed
                    // before deciding whether this row gets a new one.
                    item1.setOnClickListener(null);
                    if (status.equals("去认证") || status.equals("不通过")) {
                        item1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "水卡号", "电卡号" and "气卡号" open AuthLiveActivity with index 0, 1 and
                                // 2. Certificate and lock pass -1 with their own screens. Every
                                // branch passes the house id.
                                switch (item) {
                                    case "水卡号":
                                        IntentToUtils.goAuthHouse(mContext, 0, AuthLiveActivity.class, id);
                                        break;
                                    case "电卡号":
                                        IntentToUtils.goAuthHouse(mContext, 1, AuthLiveActivity.class, id);
                                        break;
                                    case "气卡号":
                                        IntentToUtils.goAuthHouse(mContext, 2, AuthLiveActivity.class, id);
                                        break;
                                    case "房本":
                                        IntentToUtils.goAuthHouse(mContext, -1, AuthPermitActivity.class, id);
                                        break;
                                    case "智能锁":
                                        IntentToUtils.goAuthHouse(mContext, -1, AuthLockActivity.class, id);
                                        break;
                                    case "保障金":
                                        break;
                                }
                            }
                        });
                    }
                }
            }
        };
        // The list of labels never changes; statuses refresh only when showDetail notifies the
        // adapter and all cells rebind.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);
    }

    /**
     * Maps a status code to the cell's text, background and text color. Only the go-check style
     * uses the dark text and colored background; the other three share the gray look. Codes
     * outside 0 to 3 change nothing.
     */
    private void setCheckTvStyle(TextView tv, int i) {
        switch (i) {
            case STATUS_GO_CHECK:
                tv.setText(getResources().getString(R.string.no_check));
                tv.setBackgroundResource(R.drawable.btn_color_cursor_4dp);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_black16));
                break;
            case STATUS_CHECKED:
                tv.setText(getResources().getString(R.string.sure));
                tv.setBackgroundResource(R.drawable.btn_gray_color_cursor_4dp);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_gray8A));
                break;
            case STATUS_REFUSE:
                tv.setText(getResources().getString(R.string.refuse));
                tv.setBackgroundResource(R.drawable.btn_gray_color_cursor_4dp);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_gray8A));
                break;
            case STATUS_CHECKING:
                tv.setText(getResources().getString(R.string.checking));
                tv.setBackgroundResource(R.drawable.btn_gray_color_cursor_4dp);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_gray8A));
                break;
        }
    }

    @Override
    protected HouseAuthPresenter initPresenter() {
        return new HouseAuthPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch sits here, the request repeats each time the activity returns to the
        // foreground, such as after a verification screen closes.
        if (!StringUtils.isEmpty(id))
            mPresenter.getDetail(mContext, id);
    }

    @Override
    public void setListener() {

    }


    @OnClick({R.id.iv_house_auth_back, R.id.tv_house_auth_remark})
    public void onclick(View view) {
        // Only the back icon has an action; clicks on the remark text reach this method but match
        // no case.
        switch (view.getId()) {
            case R.id.iv_house_auth_back:
                finish();
                break;
        }
    }

    @Override
    public void showDetail(HouseDetailBean data) {
        detailBean = data;
        String url = "";
        // The cover URL comes first. Otherwise the first image's mapping URL and filename are
        // joined. With neither, Glide is given an empty string.
        if (!StringUtils.isEmpty(detailBean.getCoverUrl())) {
            url = detailBean.getCoverUrl();
        } else if (detailBean.getImages() != null && detailBean.getImages().size() > 0) {
            url = detailBean.getImages().get(0).getMappingUrl() + detailBean.getImages().get(0).getFilename();
        }

        Glide.with(mContext).load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.thumb_default)
                        .error(R.mipmap.thumb_default)
                ).skipMemoryCache(false).dontAnimate().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageDrawable(resource);
            }
        });
        // The notify must come after detailBean is stored, because convert reads the bean when the
        // cells rebind.
        adapter.notifyDataSetChanged();
    }
}
