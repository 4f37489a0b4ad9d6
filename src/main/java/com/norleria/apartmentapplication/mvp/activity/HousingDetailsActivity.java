/*
 * Shows one house, and its screen is driven by presenter callbacks. getData reads the extras. init
 * hides both bottom bars and fires four requests at once: the detail, the browse counts, the
 * visitor heads and a location fix. Their answers come back in any order through HouseDetails,
 * getHouseBrowse, getBrowseHead and the location listener. HouseDetails stores mHouseDetailBean,
 * and most actions wait until it is set. Delete and list/unlist report through their own Handlers,
 * and favorite results come through the one handed out by getHandler. The distance appears only
 * after both the house's coordinates and the current location are known; each side posts message
 * 1103, so arrival order does not matter.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.FavChangeEvent;
import com.norleria.apartmentapplication.event.HouseListRefreshEvent;
import com.norleria.apartmentapplication.mvp.adapter.HeadAdapter;
import com.norleria.apartmentapplication.mvp.adapter.LandLordHeadAdapter;
import com.norleria.apartmentapplication.mvp.adapter.TagDetailAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.HeadBean;
import com.norleria.apartmentapplication.mvp.bean.HouseBrowseBean;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.HousePhoneBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.HouseNewDetailsContract;
import com.norleria.apartmentapplication.mvp.presenter.HousingNewDetailsPresenter;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.DialogUtils;
import com.norleria.apartmentapplication.utils.ImageLoader;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.LocationUtils;
import com.norleria.apartmentapplication.utils.ObservableScrollView;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.window.DeleteSoldOutWindow;
import com.norleria.apartmentapplication.window.ModifyRoomWindow;
import com.norleria.apartmentapplication.window.PhotoZoomDialog;
import com.norleria.apartmentapplication.window.SoldOutWindow;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 房源详情。
 * 租客（"Landlord"为"0"）：收藏、打电话（虚拟号）、发消息、租房（→ TenantLookHomeMsgDetailActivity）；
 * 从智能推荐进入时（"isMatching"为"0"）显示匹配度（"isMatchingNum"）和房源标签。
 * 房东看自己的房源（"Landlord"为"1"）：上架/下架、删除、修改，查看匹配租客（→ MatchHouseActivity）、房源认证（→ HouseAuthActivity）。
 * 租客分享二维码海报（DialogUtils.showQrCodeDialog），房东打开房源二维码（→ HomeQrActivity）；两者都可看地图（→ HousingMapDetailsActivity）。
 */
public class HousingDetailsActivity extends BaseMvpActivity<HouseNewDetailsContract.IHouseNewDetailsView, HousingNewDetailsPresenter> implements HouseNewDetailsContract.IHouseNewDetailsView {
    TextView houseDetailsDistance;
    LinearLayout llTags;
    TextView houseDetailsTags;
    TextView houseDetailsMoney;
    TextView houseDetailsTime;
    TextView houseDetailsSize;
    TextView houseDetailsFitment;
    TextView houseDetailsOrientation;
    TextView houseDetailsClick;
    TextView houseDetailsLink;
    ImageView ivGo;
    RecyclerView houseDetailsHeadList;
    TextView houseDetailsDescribe;
    CircleImageView houseDetailsLandladyHead;
    TextView houseDetailsLandladyName;
    TextView houseDetailsPosition;
    TextView houseDetailsAutonym;
    TextView houseDetailsReport;
    LinearLayout houseDetailsCollect;
    TextView houseDetailsMonthly;
    RelativeLayout houseDetailsLandladyNext;
    MZBannerView<String> bannerView;//房源图片轮播
    TextView bannerPointerTv;
    ImageView houseDetailsMore;
    ImageView houseDetailsBack;
    ImageView houseDetailsCollectImage;
    TagFlowLayout flMatched;
    LinearLayout tenant;
    LinearLayout houseDetailsDown;
    LinearLayout houseDetailsCollectDelete;
    LinearLayout houseDetailsCollectEdit;
    TextView houseDetailsCallCertification;
    LinearLayout landlord;
    RelativeLayout houseDetailsDescribeLint;
    TextView tvTelescopic;
    TextView houseDetailsCurrentPosition;
    TextView houseDetailsCurrentDistance;
    TextView houseDetailsElevator;
    TextView houseDetailsMatchingText;
    LinearLayout houseDetailsMatching;
    ImageView houseDetailsImage;
    TextView houseDetailText;
    ImageView houseDetailMoreHide;
    RelativeLayout houseDetailsHide;
    ObservableScrollView custom;
    ImageView houseDetailState;
    TextView houseDetailStateText;
    ImageView houseDetailStateDelete;
    TextView houseDetailStateDeleteText;
    TextView tvFbAuth;
    TextView tvLiveAuth;
    TextView intelligent;
    ImageView pageNullData;//没有图片默认图标
    RecyclerView rv;
    TextView tvCall;
    TextView tvMsg;

    /**
     * 房源id
     */
    String house = "";
    /**
     * "0"：从智能推荐进入，显示匹配度
     */
    String isMatching = "1";
    /**
     * 匹配度（智能推荐的score）
     */
    String isMatchingNum = "0";
    /**
     * "1"：房东查看自己的房源
     */
    String isLandlord = "0";

    /**
     * Null until HouseDetails receives a non-null bean, and replaced when the detail is reloaded
     * after listing or unlisting. Taps on favorite, edit and the onViewClicked targets return
     * early while it is null.
     */
    HouseDetailBean mHouseDetailBean;
    /**
     * Image addresses for the banner, rebuilt by showBanner. onResume restarts the banner only
     * when this list is non-empty.
     */
    private List<String> thumbList = new ArrayList<>();
    /**
     * Rebuilt on each showBanner over the same address list, and opened at the tapped page.
     */
    private PhotoZoomDialog mZoomDialog;
    /**
     * Shared with headAdapter and changed in place by getBrowseHead, so the adapter sees the new
     * avatars after notifyDataSetChanged.
     */
    private List<String> headList = new ArrayList<>();
    /**
     * Chosen by role in init; both kinds read the same headList.
     */
    private RecyclerView.Adapter headAdapter;
    /**
     * 房源经纬度与当前位置，两者都有后计算距离
     */
    LatLng latLng = null;
    /**
     * The device position from the first successful location fix; the distance needs both it and
     * latLng.
     */
    LatLng latLng2 = null;
    /**
     * Latitude parsed by getLatlon, handed to the map page under the key "dimensionality".
     */
    double dimensionality;
    /**
     * Longitude parsed by getLatlon, handed to the map page under the key "precision".
     */
    double precision;
    /**
     * Stopped after the first successful fix and destroyed in onDestroy.
     */
    AMapLocationClient mLocationClient;
    /**
     * The three windows are kept in fields so that their own confirm listeners can dismiss them.
     */
    private DeleteSoldOutWindow deleteSoldOutWindow;
    private ModifyRoomWindow modifyWindow;
    private SoldOutWindow soldOutWindow;

    @Override
    protected HousingNewDetailsPresenter initPresenter() {
        return new HousingNewDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_housing_details;
    }

    /**
     * Extras that are absent keep the defaults: not from recommendation ("1"), a score of "0" and
     * the tenant role ("0").
     */
    @Override
    public void getData() {
        Intent intent = getIntent();
        house = StringUtils.stringToNotNull(intent.getStringExtra("id"));
        if (intent.getStringExtra("isMatching") != null) {
            isMatching = intent.getStringExtra("isMatching");
        }
        if (intent.getStringExtra("isMatchingNum") != null) {
            isMatchingNum = intent.getStringExtra("isMatchingNum");
        }
        if (intent.getStringExtra("Landlord") != null) {
            isLandlord = intent.getStringExtra("Landlord");
        }
    }

    @Override
    public void init() {
        // 底部操作栏等详情返回后再按身份显示
        tenant.setVisibility(View.GONE);
        // Both bottom bars stay hidden until showRole knows the role from the loaded detail.
        landlord.setVisibility(View.GONE);
        houseDetailsHide.setVisibility(View.GONE);
        tvTelescopic.setVisibility(View.GONE);
        // The matching block appears only when entering from recommendations; a score extra of
        // "85" shows "85%".
        houseDetailsMatching.setVisibility("0".equals(isMatching) ? View.VISIBLE : View.GONE);
        houseDetailsMatchingText.setText(isMatchingNum + "%");
        // The arrow and the "view matched tenants" label belong to the owner; tenants see the
        // browse record label.
        ivGo.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
        intelligent.setText(isOwner() ? "查看匹配租客" : "浏览记录");

        // The owner and tenant adapters differ, but both read the same headList.
        headAdapter = isOwner() ? new LandLordHeadAdapter(headList) : new HeadAdapter(headList);
        houseDetailsHeadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseDetailsHeadList.setAdapter(headAdapter);

        // Both dimensions come in pixels, because getDimension converts them.
        final float title_height = getResources().getDimension(R.dimen.title_height);//标题栏高度
        final float head_height = getResources().getDimension(R.dimen.head_height);//头部高度
        // With a head height of 300 px and a title height of 100 px, the top bar appears once
        // scrollY passes 200 and hides again below it.
        custom.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, boolean isTop) {
                // 滚过头图后显示顶部标题栏
                houseDetailsHide.setVisibility(scrollY > head_height - title_height ? View.VISIBLE : View.GONE);
            }
        });

        // These calls are not chained; each result arrives through its own view callback, and the
        // location fix may come before or after the detail.
        mPresenter.HouseDetail(mContext);
        mPresenter.setHouseBrowse(mContext);
        mPresenter.setBrowseHead(mContext);
        // The returned client is kept so that the listener and onDestroy can stop it.
        mLocationClient = LocationUtils.LocationStart(mContext, mLocationListener);
    }

    @Override
    public void setListener() {
        // One shared finish listener, so either of the two views closes the page.
        View.OnClickListener finishListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        houseDetailsBack.setOnClickListener(finishListener);
        houseDetailsImage.setOnClickListener(finishListener);
        // Expanding lifts the 6-line limit set in HouseDetails and hides the toggle; nothing
        // collapses the text again.
        tvTelescopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTelescopic.setVisibility(View.GONE);
                houseDetailsDescribe.setMaxLines(Integer.MAX_VALUE);
            }
        });
        houseDetailsCurrentPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMap();
            }
        });
        houseDetailsCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns for a click that isInvalidClick rejects, or before the detail is loaded,
                // because isFavorites reads the bean. The result arrives in favHandler as 1101 or
                // 1102.
                if (AntiShakeUtils.isInvalidClick(v) || mHouseDetailBean == null) {
                    return;
                }
                if (isFavorites()) {
                    mPresenter.setCancelCollection(mContext);
                } else {
                    mPresenter.setClickCollection(mContext);
                }
            }
        });
        houseDetailsMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // The status and authentication checks live in rent.
                rent();
            }
        });
        houseDetailsDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // What happens depends on the current status; see upOrDown.
                upOrDown();
            }
        });
        houseDetailsCollectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // A new window is built on each tap. Only its confirm click sends the delete
                // request for this house id, and deleteHandler receives the result.
                deleteSoldOutWindow = new DeleteSoldOutWindow();
                deleteSoldOutWindow.setOnItemClickListener(new DeleteSoldOutWindow.onItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        deleteSoldOutWindow.dismiss();
                        showProgress();
                        KsNetRequestUtils.Companion.delHouse(mContext, house, deleteHandler);
                    }
                });
                deleteSoldOutWindow.show(getSupportFragmentManager());
            }
        });
        houseDetailsCollectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v) || mHouseDetailBean == null) {
                    return;
                }
                // 审核通过且未下架的先弹窗确认，其余直接修改
                if (mHouseDetailBean.getIsCheck() == 1 && mHouseDetailBean.getStatus() != 1) {
                    // For example, isCheck 1 with status 2 (listed) asks for confirmation first;
                    // status 1 or isCheck other than 1 goes straight to editing.
                    modifyWindow = new ModifyRoomWindow();
                    modifyWindow.setOnItemClickListener(new ModifyRoomWindow.onItemClickListener() {
                        @Override
                        public void onItemClick(View view) {
                            modifyWindow.dismiss();
                            goModify();
                        }
                    });
                    modifyWindow.show(getSupportFragmentManager());
                } else {
                    goModify();
                }
            }
        });
        // The same listener serves both labels. It opens authentication only for the owner, so a
        // tenant's tap does nothing.
        View.OnClickListener authListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwner()) {
                    goAuth();
                }
            }
        };
        tvFbAuth.setOnClickListener(authListener);
        tvLiveAuth.setOnClickListener(authListener);
    }

    /**
     * Every target here needs the loaded detail, so taps before HouseDetails runs are ignored.
     */
    public void onViewClicked(View view) {
        if (mHouseDetailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.house_details_more:
            case R.id.house_detail_more_hide:
                // The owner opens the house's own QR page, while a tenant gets the share poster
                // dialog built from the loaded detail.
                if (isOwner()) {
                    // 房东：房源二维码，保存后可张贴，租客扫码找房（TenantLookHomeMsgActivity）
                    Bundle qr = new Bundle();
                    qr.putString("id", house);
                    // roomId carries the detail's getAddEmployeeId value as text.
                    qr.putString("roomId", String.valueOf(mHouseDetailBean.getAddEmployeeId()));
                    IntentUtils.startActivity(mContext, HomeQrActivity.class, qr);
                    break;
                }
                //二维码分享
                DialogUtils.showQrCodeDialog(mContext, houseDetailsReport, houseDetailsMoney, mHouseDetailBean);
                break;
            // The landlord row opens authentication for the owner and a chat for a tenant.
            case R.id.house_details_landlady_next:
                if (isOwner()) {
                    goAuth();
                } else {
                    goChat();
                }
                break;
            // Asks the presenter for a temporary number; getHousePhoneBrowse receives it and dials
            // it.
            case R.id.house_details_call_landlord:
                mPresenter.setTemporaryPhone(mContext);
                break;
            case R.id.house_details_message_landlord:
                goChat();
                break;
            case R.id.rl_house_detail_recommend:
                // 房东查看与该房源匹配、浏览过的租客
                if (isOwner()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("house_detail", mHouseDetailBean);
                    IntentUtils.startActivity(mContext, MatchHouseActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Only the exact text "1" means owner. Any other value, including an extra of "0", counts as
     * tenant.
     */
    private boolean isOwner() {
        return "1".equals(isLandlord);
    }

    /**
     * False while the detail, or its HouseDetailDO, is missing, and for any flag other than 1.
     */
    private boolean isFavorites() {
        return mHouseDetailBean != null && mHouseDetailBean.getHouseDetailDO() != null
                && mHouseDetailBean.getHouseDetailDO().getIsFavorites() == 1;
    }

    /**
     * Does nothing until getLatlon has parsed both coordinates; after that it opens the map with
     * the latitude, longitude and house name.
     */
    private void goMap() {
        if (latLng == null) {
            return;
        }
        Intent i = new Intent(mContext, HousingMapDetailsActivity.class);
        i.putExtra("dimensionality", dimensionality);
        i.putExtra("precision", precision);
        i.putExtra("xiaoqu", mHouseDetailBean.getHouseName());
        startActivity(i);
    }

    private void goAuth() {
        Bundle bundle = new Bundle();
        bundle.putString("id", house);
        IntentUtils.startActivity(mContext, HouseAuthActivity.class, bundle);
    }

    /**
     * Only the house id is copied into a fresh AddHouseBean, and the flow is opened with mode 1 on
     * AddHouseFinishActivity.
     */
    private void goModify() {
        AddHouseBean addHouseBean = new AddHouseBean();
        addHouseBean.setId(mHouseDetailBean.getId());
        IntentToUtils.goFinishHouse(mContext, 1, AddHouseFinishActivity.class, addHouseBean);
    }

    /**
     * 与房东聊天，自己的房源不能聊
     */
    private void goChat() {
        // Chat needs the landlord's u_jiguang id; without it the user is told the landlord cannot
        // be reached.
        SearchHouseBean.LandlordInfo info = mHouseDetailBean.getLandlord_info();
        if (info == null || StringUtils.isEmpty(info.getU_jiguang())) {
            ToastUtil.toastMsg(mContext, "暂时无法联系房东");
            return;
        }
        // Compares the landlord's phone with the phone stored under "phone". Two empty phones also
        // count as equal here.
        if (getFphone().equals(getzkFphone())) {
            ToastUtil.toastMsg(mContext, "这是您自己的房子");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("targetId", info.getU_jiguang());
        bundle.putString("targetTitle", getLandlordName(info));
        bundle.putString("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
        bundle.putSerializable("jmessage_house_detail", mHouseDetailBean);
        IntentUtils.startActivity(mContext, MessageChatRoomActivity.class, bundle);
    }

    /**
     * 租房：需实名认证；支持月付的房源可选押付或月付
     */
    private void rent() {
        // The checks run in order: not loaded, then already rented (status 3), then
        // ResUtils.checkAuth returning false. Each one stops the rent.
        if (mHouseDetailBean == null) {
            return;
        }
        if (mHouseDetailBean.getStatus() == 3) {
            ToastUtil.toastMsg(mContext, "该房源已出租");
            return;
        }
        if (!ResUtils.checkAuth(this)) {
            return;
        }
        // A non-null monthly pay id offers a choice: item 0 rents as "online" (deposit) and item 1
        // as "monthly". Without it, "online" is used directly.
        if (mHouseDetailBean.getMonthlyPayId() != null) {
            new AlertDialog.Builder(mContext)
                    .setItems(new String[]{"押付租房", "月付租房"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IntentToUtils.goRentInfo(mContext, mHouseDetailBean, which == 0 ? "online" : "monthly");
                        }
                    }).show();
        } else {
            IntentToUtils.goRentInfo(mContext, mHouseDetailBean, "online");
        }
    }

    /**
     * 已上架（2）确认后下架，已下架（1）直接上架
     */
    private void upOrDown() {
        // Sends the opposite status: status 1 sends "2" at once, and status 2 sends "1" after the
        // window is confirmed. Any other status, such as 3, does nothing.
        if (mHouseDetailBean == null) {
            return;
        }
        if (mHouseDetailBean.getStatus() == 1) {
            showProgress();
            KsNetRequestUtils.Companion.downHouse(mContext, house, "2", downHandler);
        } else if (mHouseDetailBean.getStatus() == 2) {
            soldOutWindow = new SoldOutWindow();
            soldOutWindow.setOnItemClickListener(new SoldOutWindow.onItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    soldOutWindow.dismiss();
                    showProgress();
                    KsNetRequestUtils.Companion.downHouse(mContext, house, "1", downHandler);
                }
            });
            soldOutWindow.show(getSupportFragmentManager());
        }
    }

    /**
     * Created on the main thread, so it handles messages there. what 0 means success: the house
     * lists are told to refresh and the page closes. Any other what only removes the progress
     * dialog.
     */
    Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            if (msg.what == 0) {
                ToastUtil.toastMsg(mContext, "删除成功");
                EventBus.getDefault().post(new HouseListRefreshEvent());
                finish();
            }
        }
    };

    /**
     * On success (what 0), the list refreshes and the detail is reloaded, and HouseDetails then
     * redraws the buttons through showRole.
     */
    Handler downHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            if (msg.what == 0) {
                EventBus.getDefault().post(new HouseListRefreshEvent());
                // 重新加载以显示新的上下架状态
                mPresenter.HouseDetail(mContext);
            }
        }
    };

    /**
     * 收藏（1101）、取消收藏（1102）的结果，arg1为200时成功
     */
    Handler favHandler = new Handler() {
        // The server message is toasted whatever the result. Only arg1 200 changes the flag, to 1
        // for 1101 and 0 for 1102, redraws the star and posts FavChangeEvent.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            if (msg.what == 1101 || msg.what == 1102) {
                ToastUtil.toastMsg(mContext, msg.getData().getString("msg"));
                if (msg.arg1 == 200 && mHouseDetailBean.getHouseDetailDO() != null) {
                    mHouseDetailBean.getHouseDetailDO().setIsFavorites(msg.what == 1101 ? 1 : 0);
                    showCollect();
                    EventBus.getDefault().post(new FavChangeEvent());
                }
            }
        }
    };

    /**
     * The presenter receives favHandler here to post the favorite results to.
     */
    @Override
    public Handler getHandler() {
        return favHandler;
    }

    /**
     * The presenter reads the house id from here for its requests.
     */
    @Override
    public String getHouse() {
        return house;
    }

    /**
     * 房东手机号
     */
    @Override
    public String getFphone() {
        // Empty until the detail with landlord info has loaded.
        if (mHouseDetailBean == null || mHouseDetailBean.getLandlord_info() == null) {
            return "";
        }
        return StringUtils.stringToNotNull(mHouseDetailBean.getLandlord_info().getPhone());
    }

    /**
     * 租客（自己）手机号
     */
    @Override
    public String getzkFphone() {
        // Read from SpUtil under "phone", defaulting to "".
        return SpUtil.getInstance(mContext).getString("phone", "");
    }

    @Override
    public void getHousePhoneBrowse(HousePhoneBean housePhoneBean) {
        // Dials the temporary number when one came back; otherwise shows that the landlord cannot
        // be reached.
        if (housePhoneBean != null && !StringUtils.isEmpty(housePhoneBean.getSecret_phone())) {
            CommonUtils.callPhone(mContext, housePhoneBean.getSecret_phone());
        } else {
            ToastUtil.toastMsg(mContext, "暂时无法联系房东");
        }
    }

    /**
     * 浏览、联系人数
     */
    @Override
    public void getHouseBrowse(HouseBrowseBean houseBrowseBean) {
        // The views text here and the count set by HouseDetails go into the same view, so
        // whichever callback runs last wins.
        if (houseBrowseBean == null) {
            return;
        }
        houseDetailsClick.setText(houseBrowseBean.getViews() + "次浏览");
        houseDetailsLink.setText(houseBrowseBean.getChats() + "人联系");
    }

    /**
     * 最近浏览者头像
     */
    @Override
    public void getBrowseHead(HeadBean headBean) {
        // Clears before refilling, so a null answer leaves the list empty instead of stale.
        headList.clear();
        if (headBean != null && headBean.getAvatars() != null) {
            headList.addAll(headBean.getAvatars());
        }
        headAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on first load and again after each list/unlist, redrawing every section from the new
     * bean. A null bean leaves the previous one in place.
     */
    @Override
    public void HouseDetails(HouseDetailBean bean) {
        if (bean == null) {
            return;
        }
        mHouseDetailBean = bean;
        showRole();
        showBanner();
        showCollect();

        // For example, rent type "整租", name "A" and 2, 1, 1 rooms give "[整租] A，2室1厅1卫". Without a
        // rent type, the bracket is left out.
        String name = (StringUtils.isEmpty(bean.getRentType()) ? "" : "[" + bean.getRentType() + "] ") + StringUtils.stringToNotNull(bean.getHouseName())
                + "，" + bean.getBedroom() + "室" + bean.getDrawingroom() + "厅" + bean.getToilet() + "卫";
        houseDetailsDistance.setText(name);
        houseDetailText.setText(bean.getPrice() + "元/月");
        houseDetailsMoney.setText(StringUtils.stringToNotNull(bean.getPrice()));
        houseDetailsTags.setText(StringUtils.stringToNotNull(bean.getPledge()));
        showTags();
        houseDetailsSize.setText(bean.getBedroom() + "室" + bean.getDrawingroom() + "厅" + bean.getToilet() + "卫 " + StringUtils.stringToNotNull(bean.getArea()) + "㎡");
        houseDetailsFitment.setText(" " + StringUtils.stringToNotNull(bean.getDecoration()));
        houseDetailsOrientation.setText(" 朝向" + StringUtils.stringToNotNull(bean.getDirection()));
        houseDetailsCurrentPosition.setText(StringUtils.stringToNotNull(bean.getDistrictName()) + StringUtils.stringToNotNull(bean.getStreet()));
        houseDetailsReport.setText("房源编号：" + bean.getId());

        HouseDetailBean.HouseDetailDO detailDO = bean.getHouseDetailDO();
        if (detailDO != null) {
            houseDetailsElevator.setText(detailDO.getFloor() + "/" + detailDO.getAllFloor() + "层");
            houseDetailsClick.setText(detailDO.getViews() + "次浏览");
            // An empty introduction hides the whole description block.
            if (TextUtils.isEmpty(detailDO.getIntroduce())) {
                houseDetailsDescribeLint.setVisibility(View.GONE);
            } else {
                houseDetailsDescribeLint.setVisibility(View.VISIBLE);
                houseDetailsDescribe.setText(detailDO.getIntroduce());
                // The line count is known only after layout, so the 6-line fold check is posted to
                // run after it.
                houseDetailsDescribe.post(new Runnable() {
                    @Override
                    public void run() {
                        // 超过6行折叠，显示展开
                        if (houseDetailsDescribe.getLineCount() > 6) {
                            houseDetailsDescribe.setMaxLines(6);
                            tvTelescopic.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // The check-in time is read as milliseconds. A time at or before now shows "随时入住", a
            // later one shows its yyyy-MM-dd date, and unparsable text clears the field.
            if (!StringUtils.isEmpty(detailDO.getCheckInTimestamp())) {
                try {
                    long time = Long.parseLong(detailDO.getCheckInTimestamp());
                    if (time <= System.currentTimeMillis()) {
                        houseDetailsTime.setText("随时入住");
                    } else {
                        houseDetailsTime.setText(DateUtil.getDateToString(time, "yyyy-MM-dd") + "可入住");
                    }
                } catch (NumberFormatException e) {
                    houseDetailsTime.setText("");
                }
            }
            // Shows registered when any one of the water, electricity or gas card numbers is
            // present.
            tvLiveAuth.setText(StringUtils.isEmpty(detailDO.getWaterCardNumber()) && StringUtils.isEmpty(detailDO.getElectricCardNumber())
                    && StringUtils.isEmpty(detailDO.getGasCardNumber()) ? "水电燃未登记" : "水电燃已登记");
            setPeizhi(detailDO);
        }
        // A certificate check of 1 means authenticated; any other value shows not authenticated.
        tvFbAuth.setText(bean.getCertificateCheck() == 1 ? "房本已认证" : "房本未认证");
        showLandlord(bean.getLandlord_info());
        // Runs last, after mHouseDetailBean is set, because getLatlon reads the coordinates from
        // it.
        getLatlon();
    }

    /**
     * 按身份显示底部操作栏；房东按上下架状态显示按钮
     */
    private void showRole() {
        // For the owner, status 3 (rented) hides both list/unlist and delete. Statuses 1 and 2
        // show list/unlist, and any other status keeps only delete.
        if (isOwner()) {
            tenant.setVisibility(View.GONE);
            landlord.setVisibility(View.VISIBLE);
            houseDetailsCallCertification.setVisibility(View.GONE);
            int status = mHouseDetailBean.getStatus();
            if (status == 3) {
                // 已出租不能上下架、删除
                houseDetailsDown.setVisibility(View.GONE);
                houseDetailsCollectDelete.setVisibility(View.GONE);
            } else {
                houseDetailsDown.setVisibility(status == 1 || status == 2 ? View.VISIBLE : View.GONE);
                houseDetailsCollectDelete.setVisibility(View.VISIBLE);
                // Status 2 (listed) offers "下架" with the down icon; any other status offers "上架".
                houseDetailStateText.setText(status == 2 ? "下架" : "上架");
                houseDetailState.setImageResource(status == 2 ? R.mipmap.house_down : R.mipmap.house_up);
                houseDetailStateDeleteText.setText("删除");
                houseDetailStateDelete.setImageResource(R.mipmap.house_delete);
            }
        } else {
            tenant.setVisibility(View.VISIBLE);
            landlord.setVisibility(View.GONE);
            houseDetailsCallCertification.setVisibility(View.VISIBLE);
            // A tenant sees "已出租" on the rent button for status 3, and rent also refuses that
            // status.
            houseDetailsMonthly.setText(mHouseDetailBean.getStatus() == 3 ? "已出租" : "我要租房");
        }
    }

    private void showCollect() {
        houseDetailsCollectImage.setImageResource(isFavorites() ? R.mipmap.collect_yes : R.mipmap.collect_no);
    }

    private void showLandlord(SearchHouseBean.LandlordInfo info) {
        // A non-zero agent id labels the contact as an agent rather than the landlord.
        houseDetailsPosition.setText(mHouseDetailBean.getAgentId() != 0 ? "经纪人" : "房东");
        // Without landlord info, the default head and "未实名" are shown and the name view is left as
        // it was.
        if (info == null) {
            houseDetailsLandladyHead.setImageResource(R.mipmap.my_hoder);
            houseDetailsAutonym.setText("未实名");
            return;
        }
        houseDetailsLandladyName.setText(getLandlordName(info));
        houseDetailsAutonym.setText(info.getHuoti() == 1 ? "已实名" : "未实名");
        if (StringUtils.isEmpty(info.getAvatar())) {
            houseDetailsLandladyHead.setImageResource(R.mipmap.my_hoder);
        } else {
            ImageLoader.loadDetailHead(mContext, info.getAvatar(), houseDetailsLandladyHead);
        }
    }

    /**
     * 昵称，没有时用"房东"加手机后四位
     */
    private String getLandlordName(SearchHouseBean.LandlordInfo info) {
        // For example, with no nickname, a phone of eleven digits ending in 5678 gives "房东5678". A
        // phone of four characters or fewer gives just "房东".
        if (!StringUtils.isEmpty(info.getNickname())) {
            return info.getNickname();
        }
        String phone = StringUtils.stringToNotNull(info.getPhone());
        return phone.length() > 4 ? "房东" + phone.substring(phone.length() - 4) : "房东";
    }

    /**
     * 房源标签：押付方式后接各标签；智能推荐进入时另在匹配区显示
     */
    private void showTags() {
        // Removing all views and adding back the pledge view keeps it first and stops tags from
        // doubling when the detail reloads.
        llTags.removeAllViews();
        llTags.addView(houseDetailsTags);
        final List<String> tags = new ArrayList<>();
        if (mHouseDetailBean.getTages() != null) {
            for (LabelBean labelBean : mHouseDetailBean.getTages().values()) {
                if (!StringUtils.isEmpty(labelBean.getValue())) {
                    tags.add(labelBean.getValue());
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_house_tags, llTags, false);
                    ((TextView) view.findViewById(R.id.item_house_details_tags)).setText(labelBean.getValue());
                    llTags.addView(view);
                }
            }
        }
        // The same tag texts also fill the matched-tags flow layout in the matching block.
        flMatched.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_label, parent, false);
                ((TextView) view.findViewById(R.id.tv_label)).setText(s);
                return view;
            }
        });
    }

    /**
     * 房源配置：编号1到14，房源有的配置高亮
     */
    private void setPeizhi(HouseDetailBean.HouseDetailDO detailDO) {
        // Always builds the 14 ids, 1 to 14. An id is checked when any of the house's accessories
        // has that id and is checked, so every entry appears, with the house's own ones
        // highlighted.
        List<HouseDetailBean.Accessories> list = new ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            HouseDetailBean.Accessories accessories = new HouseDetailBean.Accessories();
            accessories.setId(i);
            accessories.setCheck(false);
            if (detailDO.getAccessories() != null) {
                for (HouseDetailBean.Accessories a : detailDO.getAccessories().values()) {
                    if (a.getId() == i && a.isCheck()) {
                        accessories.setCheck(true);
                    }
                }
            }
            list.add(accessories);
        }
        // Five columns give 3 rows for 14 items (5, 5, 4). Vertical scrolling is off, so the outer
        // scroll view handles the scrolling.
        rv.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(new TagDetailAdapter(list));
    }

    private void showBanner() {
        // Each address is the mapping url followed by the file name; a missing part adds nothing.
        thumbList.clear();
        if (mHouseDetailBean.getImages() != null) {
            for (SearchHouseBean.Images images : mHouseDetailBean.getImages().values()) {
                thumbList.add(StringUtils.stringToNotNull(images.getMappingUrl()) + StringUtils.stringToNotNull(images.getFilename()));
            }
        }
        // With no images, a default picture replaces the banner and its counter, and the banner is
        // not set up.
        if (thumbList.isEmpty()) {
            pageNullData.setVisibility(View.VISIBLE);
            pageNullData.setImageResource(R.mipmap.thumb_default);
            bannerView.setVisibility(View.GONE);
            bannerPointerTv.setVisibility(View.GONE);
            return;
        }
        pageNullData.setVisibility(View.GONE);
        bannerView.setVisibility(View.VISIBLE);
        bannerPointerTv.setVisibility(View.VISIBLE);
        // The counter starts at "1/n" before any page change.
        bannerPointerTv.setText(1 + "/" + thumbList.size());
        bannerView.setIndicatorVisible(false);
        mZoomDialog = PhotoZoomDialog.newInstance(thumbList);
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                mZoomDialog.show(getSupportFragmentManager(), i);
            }
        });
        bannerView.setPages(thumbList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<String>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int i, String s) {
                        ImageLoader.houseDetailHead(context, s, imageView);
                    }
                };
            }
        });
        bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps the banner position onto the image list; for example, with 3
                // images, position 4 shows "2/3".
                bannerPointerTv.setText((position % thumbList.size() + 1) + "/" + thumbList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Autoplay starts here; onPause pauses it and onResume restarts it.
        bannerView.start();
    }

    /**
     * Needs both strings to be numbers. On failure latLng stays null, so the map tap does nothing
     * and no distance is shown.
     */
    private void getLatlon() {
        if (StringUtils.isEmpty(mHouseDetailBean.getLatitude()) || StringUtils.isEmpty(mHouseDetailBean.getLongitude())) {
            return;
        }
        try {
            dimensionality = Double.parseDouble(mHouseDetailBean.getLatitude());
            precision = Double.parseDouble(mHouseDetailBean.getLongitude());
        } catch (NumberFormatException e) {
            return;
        }
        latLng = new LatLng(dimensionality, precision);
        handler.sendEmptyMessage(1103);
    }

    /**
     * 房源位置与当前定位都有后显示直线距离
     */
    Handler handler = new Handler() {
        // The distance is in meters, and the km text truncates: 2600 m shows "2 KM", while 1000 m
        // or less shows meters, for example 850 M.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1103 && latLng != null && latLng2 != null) {
                float distance = AMapUtils.calculateLineDistance(latLng, latLng2);
                if (distance > 1000) {
                    houseDetailsCurrentDistance.setText("距离你当前所在位置：" + ((int) distance / 1000) + " KM ");
                } else {
                    houseDetailsCurrentDistance.setText("距离你当前所在位置：" + ((int) distance) + " M ");
                }
            }
        }
    };

    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The first successful fix is stored and the client stopped, so only one fix is used.
            // Error codes are logged and the client is left running.
            if (aMapLocation == null) {
                return;
            }
            if (aMapLocation.getErrorCode() == 0) {
                latLng2 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mLocationClient.stopLocation();
                handler.sendEmptyMessage(1103);
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is set up only when images exist, so it is restarted only then.
        if (!thumbList.isEmpty()) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        // Autoplay stops while the page is not in front.
        bannerView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages keeps a queued 1103 from updating the distance after the page
        // is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
