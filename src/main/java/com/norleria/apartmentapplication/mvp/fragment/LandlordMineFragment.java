/*
 * Shows the landlord-mode "mine" page: the account header, the verification status, menu rows that
 * depend on the role, and navigation to related screens. Profile data flows from a get_user_info
 * request into shared preferences and then into the views. onRefresh calls getUserInfo, whose
 * success handler stores the result and calls setInfo to read it back. init starts that refresh
 * only when a token is stored; any activity result and a LoginFailureEvent post also update the
 * view. Menu clicks go through intentTo or checkMsg, which check the token, and for tenants the
 * verification, before opening a screen.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.LoginFailureEvent;
import com.norleria.apartmentapplication.mvp.activity.AboutUsActivity;
import com.norleria.apartmentapplication.mvp.activity.FavHouseListActivity;
import com.norleria.apartmentapplication.mvp.activity.LandlordHomeListActivity;
import com.norleria.apartmentapplication.mvp.activity.LoginActivity;
import com.norleria.apartmentapplication.mvp.activity.MyAgreementActivity;
import com.norleria.apartmentapplication.mvp.activity.MyYaJinActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameOneActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameTwoActivity;
import com.norleria.apartmentapplication.mvp.activity.RecordActivity;
import com.norleria.apartmentapplication.mvp.activity.ReturnActivity;
import com.norleria.apartmentapplication.mvp.activity.SettingActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantApplyListActivity;
import com.norleria.apartmentapplication.mvp.activity.UserInfoActivity;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.bean.UserInfoDetailBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房东模式我的界面
 */

public class LandlordMineFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.landlord_frg_mine_login_role)
    TextView tv_role;
    @BindView(R.id.landlord_frg_mine_login_account)
    TextView tv_account;
    @BindView(R.id.landlord_frg_mine_login_bt)
    TextView tv_bt;
     @BindView(R.id.landlord_frg_mine_home_authentication)
    RelativeLayout rl_home_authentication;
     @BindView(R.id.landlord_frg_mine_yajin)
    RelativeLayout landlordFrgMineYajin;
     @BindView(R.id.landlord_frg_mine_layout)
    LinearLayout layout;
    /**
     * Cached copies of preference values, filled by setInfo and partly by checkMsg. They stay null
     * until one of those runs, and intentTo and the login button treat null as not logged in.
     */
    private String token;
    private String name;
    private String phone;
    private String huoTi;
    private String role;
    private String id_card_0;
    private String id_card_1;
     @BindView(R.id.landlord_frg_mine_record)
    RelativeLayout landlordFrgMineRecord;
     @BindView(R.id.landlord_frg_mine_return)
    RelativeLayout landlordFrgMineReturn;
    @BindView(R.id.landlord_frg_mine_no_login_title)
    RelativeLayout rl_noLogin;
    @BindView(R.id.landlord_frg_mine_login_title)
    RelativeLayout rl_login;
    @BindView(R.id.landlord_frg_mine_agreement)
    RelativeLayout landlordFrgMineAgreement;
    @BindView(R.id.landlord_frg_mine_about_us)
    RelativeLayout landlordFrgMineAboutUs;
    @BindView(R.id.landlord_frg_mine_home_apply)
    RelativeLayout landlordFrgMineHomeApply;
    @BindView(R.id.landlord_frg_mine_setting)
    RelativeLayout landlordFrgMineSetting;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout mSwipeToLoadLayout;

    @Override
    public int getLayoutId() {
        return R.layout.landlord_frg_mine;
    }

    /**
     * Set in onCreateView and used in onDestroyView to clear the bindings.
     */
    Unbinder unbinder;
    @Override
    public void getData() {

    }

    @Override
    public void init() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        RefreshLayoutHelper.defaultSetting(mSwipeToLoadLayout);
        // Without a stored token no request is made, so setInfo does not run from here and the
        // header keeps its layout defaults.
        if (!StringUtils.isEmpty(SpUtil.getInstance(getActivity()).getString("token", "")))
            mSwipeToLoadLayout.autoRefresh();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.landlord_frg_mine_record,R.id.landlord_frg_mine_return,R.id.landlord_frg_mine_home_apply,R.id.landlord_frg_mine_yajin,R.id.landlord_frg_mine_agreement, R.id.landlord_frg_mine_login_bt, R.id.landlord_frg_mine_home_authentication, R.id.landlord_frg_mine_home_fav, R.id.landlord_frg_mine_setting, R.id.landlord_frg_mine_about_us, R.id.landlord_frg_mine_bt})
    void onClick(View view) {
        // Clicks that AntiShakeUtils reports as invalid are dropped before any navigation.
        if(AntiShakeUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.landlord_frg_mine_home_authentication://房源认证
                intentTo(LandlordHomeListActivity.class);
                break;
            case R.id.landlord_frg_mine_home_fav://我的收藏
                intentTo(FavHouseListActivity.class);
                break;
            case R.id.landlord_frg_mine_home_apply://房源申请预览
                //跳转到房源申请列表
                checkMsg(TenantApplyListActivity.class);
                break;
            case R.id.landlord_frg_mine_record:
                intentTo(RecordActivity.class);
                break;
            case R.id.landlord_frg_mine_return:
                intentTo(ReturnActivity.class);
                break;
            case R.id.landlord_frg_mine_setting://设置
                intentTo(SettingActivity.class);
                break;
            case R.id.landlord_frg_mine_about_us://关于我们
                intentTo(AboutUsActivity.class);
                break;
            case R.id.landlord_frg_mine_bt:
                // Opens login directly, with no token check.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.landlord_frg_mine_login_bt:
                if(TextUtils.isEmpty(token)){
                    ToastUtil.toastMsg(getActivity(),"请登录");
                    ResUtils.reLogin(getActivity());
                }else{
                    // Request code 1001 is sent, but onActivityResult refreshes for any result,
                    // whatever the code.
                    startActivityForResult(new Intent(getActivity(), UserInfoActivity.class),1001);
                }
                break;
            case R.id.landlord_frg_mine_agreement:
                intentTo(MyAgreementActivity.class);
                break;
            case R.id.landlord_frg_mine_yajin:
                intentTo(MyYaJinActivity.class);
                break;
        }
    }


    private void intentTo(Class c) {
        // With no cached token, ResUtils.reLogin is called from a new background thread after a 20
        // ms pause and the screen is not opened. With a token, the given class is started
        // directly.
        if (TextUtils.isEmpty(token)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(20);
                        ResUtils.reLogin(getActivity());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            startActivity(new Intent(getActivity(), c));
        }
    }

    private void setInfo() {
        // Reads every value fresh from preferences on each call; the "rule" key holds the role.
        token = SpUtil.getInstance(getActivity()).getString("token", "");
        phone = SpUtil.getInstance(getActivity()).getString("phone", "");
        name = SpUtil.getInstance(getActivity()).getString("name", "");
        huoTi = SpUtil.getInstance(getActivity()).getString("huoti", "");
        role = SpUtil.getInstance(getActivity()).getString("rule", "");

         id_card_0 = SpUtil.getInstance(getActivity()).getString("idcard_0", "");
        id_card_1 = SpUtil.getInstance(getActivity()).getString("idcard_1", "");


        // Shows the masked name or the masked phone. The name "ABC" becomes "*BC". With no name,
        // the phone "12345678901" becomes "123****8901", keeping characters 0-2 and 7-10. With
        // neither, the text is left unchanged.
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(phone))
                tv_account.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        } else {
            tv_account.setText("*" + name.substring(1));
        }
        // huoti "1" with both id card values present gives 已认证, huoti "1" with either one empty
        // gives 待完善, and any other huoti gives 未认证.
        if (huoTi.equals("1")){
            if(!TextUtils.isEmpty(id_card_0) && !TextUtils.isEmpty(id_card_1)){
                tv_bt.setText("已认证");
                tv_bt.setTextColor( getResources().getColor(R.color.default_color));
            }else{
                tv_bt.setText("待完善");
                tv_bt.setTextColor( getResources().getColor(R.color.text_hint));
            }
        }else{
            tv_bt.setText("未认证");
            tv_bt.setTextColor( getResources().getColor(R.color.text_hint));
        }

        // Role "1" shows the authentication row, the apply row and the layout; "2" hides only the
        // authentication row; "3" hides the apply row and the layout. Any other value hides the
        // authentication row and leaves the role text unchanged.
        if (role.equals("1")) {
            tv_role.setText("当前角色:房东");
            rl_home_authentication.setVisibility(View.VISIBLE);
            landlordFrgMineHomeApply.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else if (role.equals("2")) {
            tv_role.setText("当前角色:租客");
            rl_home_authentication.setVisibility(View.GONE);
            landlordFrgMineHomeApply.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else if (role.equals("3")) {
            tv_role.setText("当前角色:中介");
            rl_home_authentication.setVisibility(View.VISIBLE);
            landlordFrgMineHomeApply.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }else{
            rl_home_authentication.setVisibility(View.GONE);
            landlordFrgMineHomeApply.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }
        // Runs after the role block, so without a token the layout is forced visible whatever the
        // role chose, and the not-logged-in header replaces the logged-in one.
        if (TextUtils.isEmpty(token)) {
            rl_noLogin.setVisibility(View.VISIBLE);
            rl_login.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        } else {
            rl_noLogin.setVisibility(View.GONE);
            rl_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes after any returned activity, whatever the request or result code, which
        // reloads the user info through onRefresh.
        mSwipeToLoadLayout.autoRefresh();
    }

    /**
     * Builds the dialog from a custom layout and wires its buttons after show. Confirm opens the
     * second real-name step when huoTi is "1" and the first step otherwise, using the value
     * checkMsg has just read.
     */
    private void checkRealNameDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_real_name, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(view);
        dialog.show();
        TextView cancelView = view.findViewById(R.id.dialog_real_name_cancel);
        TextView sureView = view.findViewById(R.id.dialog_real_name_sure);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (huoTi.equals("1")) {
                    Intent intent = new Intent(getActivity(), RealNameTwoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RealNameOneActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    private void checkMsg(Class c) {
        // Re-reads the token, role, huoti and both id card values from preferences instead of
        // using the cached fields, so the check runs on current data.
        token = SpUtil.getInstance(getActivity()).getString("token", "");
        role = SpUtil.getInstance(getActivity()).getString("rule", "");
        huoTi = SpUtil.getInstance(getActivity()).getString("huoti", "");
        id_card_0 = SpUtil.getInstance(getActivity()).getString("idcard_0", "");
        id_card_1 = SpUtil.getInstance(getActivity()).getString("idcard_1", "");
        if (StringUtils.isEmpty(token)) {
            // A missing token opens LoginActivity directly, rather than going through reLogin as
            // intentTo does.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // 判断当前用户的角色
            if (role.equals("2")) {
                // Tenants (role "2") need huoti "1" and both id card values; otherwise the
                // real-name dialog is shown. Every other role, including an empty one, opens the
                // screen directly.
                if (huoTi.equals("1") && !TextUtils.isEmpty(id_card_0) && !TextUtils.isEmpty(id_card_1)) {
                    startActivity(new Intent(getActivity(), c));
                } else {
                    //未认证
                    checkRealNameDialog();
                }
            } else {
                startActivity(new Intent(getActivity(), c));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens before the base view is created and is matched by unregister in
        // onDestroyView, so LoginFailureEvent posts reach onLoginStatusChange only while the view
        // exists.
        EventBus.getDefault().register(this);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's annotated views to the root view returned by the base class and
        // keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Clears the view bindings after the base teardown; the bound view fields are null
        // afterwards.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChange(LoginFailureEvent loginFailureEvent) {
        // Only re-reads preferences into the views; no network request is made.
        setInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getUserInfo();
    }

    public void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // Sends the stored uuid, which is empty if none is stored, with the Member and
        // get_user_info parameters built by ResUtils.putParams. Only analysisObjectData acts on a
        // successful result.
        map.put("uuid", SpUtil.getInstance(getActivity()).getString("uuid", ""));
        NetHelper.getInstance().postDataV3(getContext(), "",
                ResUtils.putParams(map, "Member", "get_user_info"),
                new ModelSubscriber<UserInfoDetailBean>(getContext(), new OnRequestResultCallBack<UserInfoDetailBean>() {
                    @Override
                    public void analysisObjectData(UserInfoDetailBean object) {
                        // Stores the profile in preferences before calling setInfo, because
                        // setInfo reads its values back from there.
                        SpUtil.putSharedPreferencesObj(getContext(), object);
                        mSwipeToLoadLayout.finishRefresh();
                           setInfo();
                    }

                    @Override
                    public void analysisArrayData(List<UserInfoDetailBean> list) {
                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        mSwipeToLoadLayout.finishRefresh();
                        // Code 600 starts another auto refresh, which calls getUserInfo again
                        // through onRefresh; other codes only end the refresh.
                        if (code == 600) {
                            mSwipeToLoadLayout.autoRefresh();
                        }
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error, the refresh is finished after the base class's error handling.
                        mSwipeToLoadLayout.finishRefresh();
                    }
                });
    }
}
