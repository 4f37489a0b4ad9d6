/*
 * Builds the "My" tab for both landlords and tenants. Layout is chosen by the role string stored
 * in preferences under "rule", where "1" is the landlord layout and "2" the tenant layout. init
 * sets the switch label and which blocks show, registers a broadcast receiver for demand and house
 * refreshes, and onDestroy unregisters it. onResume rereads the cached profile through setInfo,
 * then rebuilds the header and the service grid, so setInfo must run before anything reads role.
 * Role switching and the wallet each go through a network helper that replies to a Handler on this
 * fragment.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.activity.AboutUsActivity;
import com.norleria.apartmentapplication.mvp.activity.AddHouseActivity;
import com.norleria.apartmentapplication.mvp.activity.AddHouseFinishActivity;
import com.norleria.apartmentapplication.mvp.activity.AddRentalDemandActivity;
import com.norleria.apartmentapplication.mvp.activity.AnYouFangHelpDetail;
import com.norleria.apartmentapplication.mvp.activity.FavHouseListActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordIntroduceActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeListActivity;
import com.norleria.apartmentapplication.mvp.activity.MyAgreementActivity;
import com.norleria.apartmentapplication.mvp.activity.MyOrderActivity;
import com.norleria.apartmentapplication.mvp.activity.MyYaJinActivity;
import com.norleria.apartmentapplication.mvp.activity.PictureEditingActivity;
import com.norleria.apartmentapplication.mvp.activity.PreviewOfRentalDemandActivity;
import com.norleria.apartmentapplication.mvp.activity.RePayActivity;
import com.norleria.apartmentapplication.mvp.activity.RecordActivity;
import com.norleria.apartmentapplication.mvp.activity.SettingActivity;
import com.norleria.apartmentapplication.mvp.activity.UserInfoActivity;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.CircleTransform;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.TagUtils;
import com.mirolio.sxsdk.utils.PayResultCallback;
import com.mirolio.sxsdk.utils.SxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandlordMyFragment extends BaseFragment {
    @BindView(R.id.sv_my)
    ScrollView sv;
    @BindView(R.id.my_fragment_head_photo)
    ImageView myFragmentHeadPhoto;
    @BindView(R.id.my_fragment_head_name)
    TextView myFragmentHeadName;
    @BindView(R.id.my_fragment_head_approve)
    TextView myFragmentHeadApprove;
    @BindView(R.id.my_fragment_head_name_edit)
    ImageView myFragmentHeadNameEdit;
    @BindView(R.id.my_fragment_setting)
    ImageView myFragmentSetting;
    @BindView(R.id.my_fragment_head_tenant)
    TextView myFragmentHeadTenant;
    @BindView(R.id.my_fragment_switcher)
    TextView myFragmentSwitcher;
    @BindView(R.id.rv_show_service)
    RecyclerView rvBar;
    @BindView(R.id.ll_my_tenant)
    LinearLayout llTenant;
    @BindView(R.id.my_fragment_need)
    TextView myFragmentNeed;
    @BindView(R.id.my_fragment_add)
    LinearLayout myFragmentAdd;
    @BindView(R.id.qo_to_real_name)
    LinearLayout qoToRealName;
    @BindView(R.id.my_fragment_landlord_need)
    TextView myFragmentLandlordNeed;
    @BindView(R.id.my_fragment_landlord_add)
    LinearLayout myFragmentLandlordAdd;
    @BindView(R.id.landlord_list_details)
    RelativeLayout landlordListDetails;
    @BindView(R.id.landlord_layout)
    RelativeLayout landlordLayout;
    @BindView(R.id.landlord_lint)
    LinearLayout landlordLint;
    @BindView(R.id.swipeToLoadLayout)
    LinearLayout swipeToLoadLayout;
    @BindView(R.id.tenant_lint)
    LinearLayout tenantLint;
    @BindView(R.id.taxes_lint)
    LinearLayout taxesLint;
    @BindView(R.id.collect_lint)
    LinearLayout collectLint;
    @BindView(R.id.tv_my_order)
    TextView tvOrder;
    /**
     * Profile values copied from preferences by setInfo on each onResume; role holds the "rule"
     * value that drives every layout branch below.
     */
    String token;
    String phone;
    String name;
    String huoTi;
    String id_card_0;
    String id_card_1;
    String role;
    String uuid;
    /**
     * Rebuilt on every onResume by setRvAdapter, so the grid always matches the current role.
     */
    BaseRvAdapter<String> adapter;
    String mHuoTi;
    /**
     * Last rental demand loaded from the "demand_detail" cache by the receiver; null means the
     * tenant has no demand yet.
     */
    RentalDemandBean data = null;
    /**
     * House count from the latest "refresh_house" broadcast; it stays 0 until one arrives, and
     * issueRental uses it to choose between the intro page and the add-house flow.
     */
    int count = 0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_landlord_my;
    }

    @Override
    public void init() {
        // Registered against the activity here and unregistered in onDestroy; these two calls must
        // stay paired, or unregistering fails or the receiver leaks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_demand");
        filter.addAction("refresh_house");
        getActivity().registerReceiver(receiver, filter);
        token = SpUtil.getInstance(getActivity()).getString("token", "");
        // "1" hides the tenant block and shows the order entry, and "2" does the reverse. Any
        // other value leaves the layout defaults and the switch label untouched.
        if (SpUtil.getInstance(getActivity()).getString("rule", "").equals("1")) {
            llTenant.setVisibility(View.GONE);
            tvOrder.setVisibility(View.VISIBLE);
            myFragmentSwitcher.setText("切换到租客模式");
            myFragmentHeadTenant.setText("房东身份");
        } else if (SpUtil.getInstance(getActivity()).getString("rule", "").equals("2")) {
            myFragmentSwitcher.setText("切换到房东模式");
            myFragmentHeadTenant.setText("租客身份");
            llTenant.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Listens for two actions. "refresh_demand" shows either the tenant's existing demand or the
     * empty "add demand" prompt. "refresh_house" shows either the landlord's house count or the
     * empty "add house" prompt.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh_demand")) {
                // Reads the demand from the preference cache rather than from the intent, so the
                // sender must save "demand_detail" before it broadcasts.
                data = (RentalDemandBean) SpUtil.getObject(getActivity(), "demand_detail", RentalDemandBean.class);
                if (data != null) {
                    tenantLint.setVisibility(View.GONE);
                    landlordListDetails.setVisibility(View.VISIBLE);
                    // Status 0 shows "closed" and any other status shows "opened".
                    if (data.getStatus() == 0) {
                        myFragmentNeed.setText("已关闭");
                    } else {
                        myFragmentNeed.setText("已开启");
                    }
                } else {
                    tenantLint.setVisibility(View.VISIBLE);
                    landlordListDetails.setVisibility(View.GONE);
                }
            } else if (intent.getAction().equals("refresh_house")) {
                // A missing "count" extra reads as 0, which shows the empty landlord prompt; for
                // example a count of 3 hides the prompt and shows "3".
                count = intent.getIntExtra("count", 0);
                if (count == 0) {
                    landlordLint.setVisibility(View.VISIBLE);
                    landlordLayout.setVisibility(View.GONE);
                } else {
                    landlordLint.setVisibility(View.GONE);
                    landlordLayout.setVisibility(View.VISIBLE);
                    myFragmentLandlordNeed.setText(count + "");
                }
            }
        }
    };

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Must come first, because the role checks below and setRvAdapter read the role field it
        // fills.
        setInfo();

        mHuoTi = SpUtil.getInstance(getActivity()).getString("huoti", "");
        // Only the exact value "0" shows "not verified"; any other value, including an empty one,
        // shows "verified".
        if (mHuoTi.equals("0")) {
            myFragmentHeadApprove.setText("未认证");
        } else {
            myFragmentHeadApprove.setText("已认证");
        }
        // Hides the opposite role's empty prompt and detail block, so each role sees only its own
        // section until a broadcast shows one again.
        if (role.equals("1")) {
            tenantLint.setVisibility(View.GONE);
            landlordListDetails.setVisibility(View.GONE);
        } else if (role.equals("2")) {
            landlordLint.setVisibility(View.GONE);
            landlordLayout.setVisibility(View.GONE);
        }
        // Crops the stored avatar URL to a circle and shows the default head image while it loads.
        RequestOptions requestOptions = new RequestOptions()
                .optionalTransform(new CircleTransform())
                .placeholder(R.mipmap.my_hoder);
        Glide.with(getActivity())
                .load(SpUtil.getInstance(getActivity()).getString("headimgurl", ""))
                .apply(requestOptions)
                .into(myFragmentHeadPhoto);
        // Without a nickname, the header shows "user" plus the last four phone digits, so
        // "13812345678" becomes "用户5678". A phone of four characters or fewer leaves the name text
        // as it was.
        if (SpUtil.getInstance(getActivity()).getString("nickname", "").equals("")) {
            String phone = SpUtil.getInstance(getActivity()).getString("phone", "");
            if (!StringUtils.isEmpty(phone)) {
                if (phone.length() > 4) {
                    myFragmentHeadName.setText("用户" + phone.substring(phone.length() - 4, phone.length()));
                }
            }
        } else {
            myFragmentHeadName.setText(SpUtil.getInstance(getActivity()).getString("nickname", ""));
        }
        setRvAdapter();
    }

    /**
     * 滑动到顶部
     */
    public void fullTop(){
        // Posting defers the scroll until the ScrollView has finished its pending layout, so the
        // jump to the top uses the final content height.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.fullScroll(View.FOCUS_UP);
            }
        });
    }

    public void setRvAdapter() {
        List<String> serviceList = new ArrayList<>();
        // Landlords ("1") get the landlord service list and every other role gets the general
        // list; convert must use the same split for icons.
        if (role.equals("1")) {
            serviceList.addAll(Arrays.asList(CommonUtils.getStringArray(R.array.mine_landlord_service)));
        } else {
            serviceList.addAll(Arrays.asList(CommonUtils.getStringArray(R.array.mine_service)));
        }
        adapter = new BaseRvAdapter<String>(R.layout.item_my_service, serviceList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                //设置图标
                Drawable drawable;
                if (role.equals("1")) {
                    // Icons are matched to labels by adapter position, so each TagUtils icon array
                    // needs at least as many entries as its matching string array, in the same
                    // order.
                    drawable = getActivity().getResources().getDrawable(TagUtils.ids_landlord_bar[helper.getAdapterPosition()]);
                } else {
                    drawable = getActivity().getResources().getDrawable(TagUtils.ids_bar[helper.getAdapterPosition()]);
                }
                TextView tv = helper.getView(R.id.tv_service_bar);
                tv.setText(item);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatches on the visible label text, so renaming an entry in the string
                        // arrays silently disconnects its click action.
                        switch (item) {
                            case "交易记录":
                                intentTo(RecordActivity.class);
                                break;
                            case "我的协议":
                                intentTo(MyAgreementActivity.class);
                                break;
                            case "法律援助":
                                intentTo(AnYouFangHelpDetail.class);
                                break;
                            case "三峡钱包":
                                SxPay();
                                break;
                            case "关于我们":
                                intentTo(AboutUsActivity.class);
                                break;
                        }
                    }
                });
            }
        };
        // Lays the services out four per row.
        rvBar.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvBar.setAdapter(adapter);
        adapter.openLoadAnimation();
    }

    public void SxPay(){
        // Starts the wallet flow only when the network base URL contains "dev"; otherwise the tap
        // does nothing.
        if (NetHelper.baseUrl.contains("dev")) {
            showProgress();
            // The reply comes back on sx_handler, which closes the progress dialog opened here in
            // both its success and failure branches.
            KsNetRequestUtils.Companion.getOpenId(getActivity(), "", sx_handler);
        }

    }

    /**
     * Message 0 carries the user's open_id in its data bundle and launches the wallet plugin with
     * the merchant fields below. Message 1 only closes the progress dialog, and any other code
     * leaves it showing.
     */
    Handler sx_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data;
            String openId;
            switch (msg.what) {
                case 0:
                    data = msg.getData();
                    openId = data.getString("open_id");
                    Map<String, String> require = new HashMap<>();
                    // 商户分配的appId
                    require.put("appid", "YOUR_SX_APP_ID");
                    // 商户号
                    require.put("merchantNo", "YOUR_MERCHANT_NO");
                    // 用户openid
                    require.put("openid", openId);
                    require.put("mode", "00");
                    require.put("ftFlag", "03");
                    SxUtils.GoSxPlugin(getActivity(), require, new PayResultCallback() {
                        @Override
                        public void payResult(String result) {

                        }
                    });
                    // Closes the dialog right after handing control to the plugin, without waiting
                    // for the payment result.
                    dismissProgress();
                    break;
                case 1:
                    dismissProgress();
                    break;
            }
        }
    };

    @OnClick({R.id.my_fragment_setting, R.id.tv_my_order, R.id.qo_to_real_name, R.id.collect_lint, R.id.landlord_list_details, R.id.my_fragment_switcher
            , R.id.my_fragment_head_photo, R.id.taxes_lint, R.id.my_fragment_head_approve, R.id.my_fragment_head_name_edit, R.id.my_fragment_add
            , R.id.my_fragment_landlord_add, R.id.landlord_layout, R.id.my_fragment_navigation_order, R.id.my_fragment_navigation_pledge})
    public void onViewClicked(View view) {
        // Several views share a destination: both order entries open the order list, the photo and
        // edit icon open picture editing, and the approval tag and real-name row both open user
        // info with request code 1001.
        switch (view.getId()) {
            case R.id.tv_my_order:
                intentTo(MyOrderActivity.class);
                break;
            case R.id.my_fragment_setting:
                // more设置
                intentTo(SettingActivity.class);
                break;
            case R.id.my_fragment_navigation_order:
                intentTo(MyOrderActivity.class);
                break;
            case R.id.my_fragment_navigation_pledge:
                intentTo(MyYaJinActivity.class);
                break;
            case R.id.my_fragment_head_approve:
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 1001);
                break;
            case R.id.collect_lint:
                intentTo(FavHouseListActivity.class);
                break;
            case R.id.taxes_lint:
                intentTo(RePayActivity.class);
                break;
            case R.id.my_fragment_head_photo:
                intentTo(PictureEditingActivity.class);
                // 我的 更改信息
                break;
            case R.id.my_fragment_head_name_edit:
                intentTo(PictureEditingActivity.class);
                break;
            case R.id.qo_to_real_name:
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 1001);
                break;
            case R.id.my_fragment_landlord_add:
                issueRental();
                break;
            case R.id.my_fragment_add:
                // Opens the add-demand screen with an explicit null under "data".
                Intent intent = new Intent(getActivity(), AddRentalDemandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", null);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.landlord_layout:
                intentTo(LandlordHomeListActivity.class);
                break;
            case R.id.landlord_list_details:
                startActivity(new Intent(getActivity(), PreviewOfRentalDemandActivity.class));
                break;
            case R.id.my_fragment_switcher:
                // Compares against the label that init set: "switch to landlord mode" requests
                // role 1 and "switch to tenant mode" requests role 2.
                if (myFragmentSwitcher.getText().equals("切换到房东模式")) {
                    changeRole(getActivity());
                } else if (myFragmentSwitcher.getText().equals("切换到租客模式")) {
                    landRole(getActivity());
                }
                break;
        }
    }

    /**
     * Role "3" must pass ResUtils.checkAuth before going on. With no houses it opens the landlord
     * intro with source 1. Otherwise it resumes a cached add-house draft on the finish screen, or
     * starts a fresh add-house flow when no draft is cached.
     */
    public void issueRental() {
        if (StringUtils.equals(role, "3")) {
            if (!ResUtils.checkAuth(getActivity())) {
                return;
            }
        }
        if (count == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("source", 1);
            IntentUtils.startActivity(getActivity(), LandLordIntroduceActivity.class,bundle);
        } else {
            // The draft is read from preferences under "save_add_house_detail"; null means nothing
            // is saved.
            AddHouseBean addHouseBean = (AddHouseBean) SpUtil.getObject(getActivity(), "save_add_house_detail", AddHouseBean.class);
            if (addHouseBean == null) {
                IntentToUtils.goFinishHouse(getActivity(), 0, AddHouseActivity.class, null);
            } else {
                IntentToUtils.goFinishHouse(getActivity(), 0, AddHouseFinishActivity.class, addHouseBean);
            }
        }
    }

    /**
     * Starts the given activity with no extras.
     */
    private void intentTo(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * Each key defaults to an empty string, so the fields are never null after this runs even for
     * a logged-out user.
     */
    private void setInfo() {
        token = SpUtil.getInstance(getActivity()).getString("token", "");
        phone = SpUtil.getInstance(getActivity()).getString("phone", "");
        name = SpUtil.getInstance(getActivity()).getString("name", "");
        huoTi = SpUtil.getInstance(getActivity()).getString("huoti", "");
        role = SpUtil.getInstance(getActivity()).getString("rule", "");
        id_card_0 = SpUtil.getInstance(getActivity()).getString("idcard_0", "");
        id_card_1 = SpUtil.getInstance(getActivity()).getString("idcard_1", "");
    }

    /**
     * Sends rule 1, the landlord role, to the server; the result arrives on handler.
     */
    public void changeRole(Context ctx) {
        Map<String, Object> map = new HashMap<>();
        map.put("rule", 1);
        KsNetRequestUtils.Companion.changeRole(ctx, map, handler);
    }

    /**
     * Sends rule 2, the tenant role, by the same request path as changeRole.
     */
    public void landRole(Context ctx) {
        Map<String, Object> map = new HashMap<>();
        map.put("rule", 2);
        KsNetRequestUtils.Companion.changeRole(ctx, map, handler);
    }

    // 切换身份成功后重新启动应用
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On success (what 0) it relaunches the app's launch activity with CLEAR_TOP and
            // finishes the host activity, so every screen is rebuilt under the new role. Any other
            // code leaves the UI unchanged.
            if (msg.what == 0) {
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init; the receiver must be unregistered from the same
        // activity it was registered on.
        getActivity().unregisterReceiver(receiver);
    }
}
