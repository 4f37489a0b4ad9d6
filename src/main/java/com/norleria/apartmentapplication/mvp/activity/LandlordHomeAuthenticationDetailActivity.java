/*
 * Shows the verification state of one landlord's house listing as a certificate row, a lock row
 * and an overall row. Each onResume reads the house id from the launching intent and asks the
 * presenter to load the details. The presenter hands the result to showView, which stores the
 * bean, the two entered values and their check statuses in fields. onClick reads that stored state
 * to decide whether tapping a row opens an edit screen, so it depends on showView having run
 * first. Leaving by the back button or the hardware back key posts a HouseListRefreshEvent on the
 * default EventBus.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.HouseListRefreshEvent;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.contract.AuthenticationDetailContract;
import com.norleria.apartmentapplication.mvp.presenter.AuthenticationPresenter;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LandlordHomeAuthenticationDetailActivity extends BaseMvpActivity<AuthenticationDetailContract.IAuthenticationView, AuthenticationPresenter>implements AuthenticationDetailContract.IAuthenticationView{

    @BindView(R.id.landlord_act_home_authentication_detail_address)
    TextView landlordActHomeAuthenticationDetailAddress;
    @BindView(R.id.landlord_act_home_authentication_detail_water)
    TextView landlordActHomeAuthenticationDetailWater;
    @BindView(R.id.landlord_act_home_authentication_detail_lock)
    TextView landlordActHomeAuthenticationDetailLock;
    @BindView(R.id.landlord_act_home_authentication_detail_home)
    TextView landlordActHomeAuthenticationDetailHome;
    @BindView(R.id.landlord_act_home_authentication_detail_refuse)
    TextView landlordActHomeAuthenticationDetailRefuse;
    @BindView(R.id.landlord_act_home_authentication_detail_refuse_layout)
    LinearLayout landlordActHomeAuthenticationDetailRefuseLayout;
    @BindView(R.id.landlord_act_home_authentication_detail_time)
    TextView landlordActHomeAuthenticationDetailTime;

    /**
     * Display states understood by setCheckTvStyle. The server's check values use the same
     * numbering, except that showView displays a raw 0 as STATUS_CHECKING once the matching info
     * has been entered.
     */
    private static final int STATUS_GO_CHECK = 0;//去审核
    private static final int STATUS_CHECKED = 1;//通过
    private static final int STATUS_REFUSE = 2;//拒绝
    private static final int STATUS_CHECKING = 3;//审核中

    /**
     * Filled in getData from the preferences key "bankno", with "" when the key is absent.
     */
    private String bankNumber;
    private String lockMsg;
    /**
     * Starts as "" so that, before any load, the water row counts as not filled in. A tap at that
     * point reaches authenticationHomeDetailBean.getId() while the bean is still null, and the
     * catch in onClick prints the resulting exception.
     */
    private String fangbenMsg = "";
    private String homeMsg;
    /**
     * Raw check values from the server for the certificate and the lock, set by showView. Both
     * default to 0 until the first load.
     */
    private int water_check_stutas,lock_check_stutas;
    private String id;
    private HouseDetailBean authenticationHomeDetailBean;
    /**
     * Refusal text shown only when either status equals STATUS_REFUSE. A later load with no
     * explanation leaves the previous text in place.
     */
    private String str_refuse = "";

    @Override
    protected AuthenticationPresenter initPresenter() {
        return new AuthenticationPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * The load is done here rather than in onCreate so the page refreshes each time the user
     * returns from an edit screen. The id is re-read from the extras every time. With no extras it
     * keeps its earlier value, which is null on the first pass, and that value is still sent to
     * the presenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
        mPresenter.HouseDetail(mContext, id);
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.landlord_act_home_authentication_detail;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Reads the stored bank number from SharedPreferences, falling back to "" when nothing is
     * saved.
     */
    @Override
    public void getData() {
        bankNumber = SpUtil.getInstance(this).getString("bankno", "");
    }

    @Override
    public void setListener() {

    }

    /**
     * Each row opens its edit screen only when its info is missing or was refused; otherwise the
     * tap does nothing. The edit screens receive modify=1 and the house id, turned into a String
     * by concatenating it with "".
     */
    @OnClick({R.id.landlord_act_home_authentication_detail_back, R.id.landlord_act_home_authentication_detail_lock,
            R.id.landlord_act_home_authentication_detail_water})
    void onClick(View view) {
        switch (view.getId()) {
            // The refresh event is posted before finish so the house list reloads with any status
            // changes.
            case R.id.landlord_act_home_authentication_detail_back:
                EventBus.getDefault().post(new HouseListRefreshEvent());
                finish();
                break;
            case R.id.landlord_act_home_authentication_detail_water://点击进入详细信息添加页
                try {
                    // For example, an empty certificate number opens the screen, a filled one with
                    // status 2 opens it, and a filled one with status 1 does nothing.
                    if (StringUtils.isEmpty(fangbenMsg) || water_check_stutas==STATUS_REFUSE){
                        Intent intent1 = new Intent(this, LandLordAddHomeMsgTwoActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("modify", 1);
                        bundle1.putString("id", "" + authenticationHomeDetailBean.getId());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.landlord_act_home_authentication_detail_lock://点击进入详细信息添加页
                try {
                    if (StringUtils.isEmpty(lockMsg) || lock_check_stutas==STATUS_REFUSE){
                        Intent intent2 = new Intent(this, LandLordAddHomeMsgThreeActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("modify", 1);
                        bundle2.putString("id", "" + authenticationHomeDetailBean.getId());
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only STATUS_GO_CHECK gets white text on the button background; the other states use black
     * text and clear the background. A value outside 0..3 matches no case and leaves the view as
     * it was.
     */
    private void setCheckTvStyle(TextView textView, int stutas) {
        switch (stutas) {
            case STATUS_GO_CHECK:
                textView.setText(getResources().getString(R.string.no_check));
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                break;

            case STATUS_CHECKED:
                textView.setText(getResources().getString(R.string.sure));
                textView.setTextColor(getResources().getColor(R.color.text_black16));
                textView.setBackground(null);
                break;

            case STATUS_REFUSE:
                textView.setText(getResources().getString(R.string.refuse));
                textView.setTextColor(getResources().getColor(R.color.text_black16));
                textView.setBackground(null);
                break;

            case STATUS_CHECKING:
                textView.setText(getResources().getString(R.string.checking));
                textView.setTextColor(getResources().getColor(R.color.text_black16));
                textView.setBackground(null);
                break;

        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void showView(HouseDetailBean authenticationHomeDetailBeans) {
        // A null result is ignored, so the previous display stays.
        if (authenticationHomeDetailBeans != null) {
            authenticationHomeDetailBean = authenticationHomeDetailBeans;
            fangbenMsg = authenticationHomeDetailBean.getHouseDetailDO().getCertificateNumber();
            lockMsg = authenticationHomeDetailBean.getHouseDetailDO().getLockSerialNumber();
            homeMsg = authenticationHomeDetailBean.getStreet();
            water_check_stutas = authenticationHomeDetailBean.getCertificateCheck();
            lock_check_stutas = authenticationHomeDetailBean.getHouseDetailDO().getLockCheck();
            // The refusal text prefers the certificate explanation and falls back to getExplain.
            // The null check before String.valueOf is needed because String.valueOf(null) gives
            // the text "null", which would count as non-empty.
            if (!StringUtils.isEmpty(authenticationHomeDetailBean.getHouseDetailDO().getCertificateCheckExplain())){
                str_refuse = authenticationHomeDetailBean.getHouseDetailDO().
                        getCertificateCheckExplain();
            }else {
                if (authenticationHomeDetailBean.getHouseDetailDO().getExplain() != null
                        && !StringUtils.isEmpty(String.valueOf(authenticationHomeDetailBean.getHouseDetailDO().
                        getExplain()))){
                    str_refuse = String.valueOf(authenticationHomeDetailBean.getHouseDetailDO().
                            getExplain());
                }
            }
            // Street, house name and street number are joined with no separators.
            landlordActHomeAuthenticationDetailAddress.setText(homeMsg
                    + authenticationHomeDetailBean.getHouseName()
                    + authenticationHomeDetailBean.getHouseDetailDO().
                    getStreetNumber());

            // Lock row: empty info shows STATUS_GO_CHECK, and filled info with status 0 shows
            // STATUS_CHECKING. Any other status is passed through unchanged, so lockMsg "A1" with
            // status 2 shows the refused style.
            if (!StringUtils.isEmpty(lockMsg)){
                if (lock_check_stutas == 0) {
                    setCheckTvStyle(landlordActHomeAuthenticationDetailLock, STATUS_CHECKING);
                } else {
                    setCheckTvStyle(landlordActHomeAuthenticationDetailLock, lock_check_stutas);
                }
            }else {
                setCheckTvStyle(landlordActHomeAuthenticationDetailLock, STATUS_GO_CHECK);
            }

            // The certificate row follows the same rules as the lock row, using fangbenMsg and
            // water_check_stutas.
            if (!StringUtils.isEmpty(fangbenMsg)){
                if (water_check_stutas == 0) {
                    setCheckTvStyle(landlordActHomeAuthenticationDetailWater, STATUS_CHECKING);
                } else {
                    setCheckTvStyle(landlordActHomeAuthenticationDetailWater, water_check_stutas);
                }
            }else {
                setCheckTvStyle(landlordActHomeAuthenticationDetailWater, STATUS_GO_CHECK);
            }

            //判断auth状态
            if (water_check_stutas==1&&lock_check_stutas==1){//都认证通过了
                setCheckTvStyle(landlordActHomeAuthenticationDetailHome, STATUS_CHECKED);//该房源信息认证通过
            }else if (!StringUtils.isEmpty(fangbenMsg)&&water_check_stutas==0){//填写房本信息
                setCheckTvStyle(landlordActHomeAuthenticationDetailHome, STATUS_CHECKING);//审核中
            }else if (!StringUtils.isEmpty(lockMsg)&&lock_check_stutas==0){//填写锁信息
                setCheckTvStyle(landlordActHomeAuthenticationDetailHome, STATUS_CHECKING);//审核中
            }else {
                landlordActHomeAuthenticationDetailHome.setText("未完善");//未完善
                landlordActHomeAuthenticationDetailHome.setTextColor(getResources().getColor(R.color.text_black16));
                landlordActHomeAuthenticationDetailHome.setBackground(null);
            }

            // This check runs last so a refusal overrides whatever overall state was set above.
            // For example, water 1 and lock 2 first reach the fixed-label branch, then are
            // restyled as refused and the refusal layout is shown.
            if (water_check_stutas==STATUS_REFUSE||lock_check_stutas==STATUS_REFUSE){
                setCheckTvStyle(landlordActHomeAuthenticationDetailHome, STATUS_REFUSE);//拒绝
                landlordActHomeAuthenticationDetailRefuseLayout.setVisibility(View.VISIBLE);
                landlordActHomeAuthenticationDetailRefuse.setText(str_refuse);

            }else {
                landlordActHomeAuthenticationDetailRefuseLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key posts the same refresh event as the back button. It then returns
        // the superclass result so normal back handling still closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new HouseListRefreshEvent());
        }
        return super.onKeyDown(keyCode, event);
    }
}
