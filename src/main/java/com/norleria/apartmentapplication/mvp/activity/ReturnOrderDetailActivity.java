/*
 * Shows one lease-return order. getData reads a MouthOrderBean from the launching intent under
 * "order_detail". showViews then fills the status, remark, order number, address, amounts and
 * dates from that bean. getQuery then posts the order id, and its reply fills the "other money"
 * and bank fields later. The status label set by the switch is the key the remark chain matches
 * on, so the switch must run first. The TextView fields are assigned by
 * ReturnOrderDetailActivity_ViewBinding and must be bound before showViews or the reply handler
 * touches them.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.mvp.bean.ReTurnQueryBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：退租状态订单详情页
 */
public class ReturnOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_return_order_detail_status)
    TextView tvStatus;
    @BindView(R.id.tv_return_order_detail_status_remark)
    TextView tvRemark;
    @BindView(R.id.tv_return_order_detail_no)
    TextView tvNo;
    @BindView(R.id.tv_return_order_detail_address)
    TextView tvAddress;
    @BindView(R.id.tv_return_order_detail_landlord_money)
    TextView tvLandlordMoney;
    @BindView(R.id.tv_return_order_detail_money)
    TextView tvMoney;
    @BindView(R.id.tv_return_order_detail_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_return_order_detail_create_time)
    TextView tvDate;

    @BindView(R.id.tv_return_order_detail_pledge)
    TextView tvPledgeMoney;
    @BindView(R.id.tv_return_order_detail_other_money)
    TextView tvOtherMoney;

    @BindView(R.id.tv_return_order_detail_bank)
    TextView tvBank;
    @BindView(R.id.tv_return_order_detail_bank_no)
    TextView tvBankNo;
    @BindView(R.id.tv_return_order_detail_bank_account)
    TextView tvBankAccount;

    /**
     * The order being shown, null until getData reads the extra; showViews checks for null, but
     * getQuery reads its id directly, so getQuery must only run after this is set.
     */
    MouthOrderBean detail = null;


    @Override
    public int getLayoutId() {

        return R.layout.activity_return_order_detail;
    }

    @Override
    public void init() {


    }

    @Override
    public void getData() {
        // The launching intent must carry extras holding a MouthOrderBean under "order_detail";
        // both the getExtras call and the cast depend on that.
        detail = (MouthOrderBean) getIntent().getExtras().getSerializable("order_detail");
        // Local fields are shown first so the page fills at once; the query reply arrives
        // asynchronously and only adds the remaining fields.
        showViews();
        getQuery();


    }

    @Override
    public void setListener() {


    }

    //查询退租业务数据
    private void getQuery() {
        // Only the order id is sent; ResUtils.putParams wraps the map together with the names
        // "Tuizu" and "tuizu_cha" before it is posted.
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("id", detail.getId());
        NetHelper.getInstance().
                postDataV3(this,"",
                        ResUtils.
                                putParams(stringStringMap, "Tuizu", "tuizu_cha"), (new ModelSubscriber<>(this, new OnRequestResultCallBack<ReTurnQueryBean>() {
                    // A single-object reply fills the fields the order bean lacks; values are
                    // concatenated as received, so a null amount shows as "¥null".
                    @Override
                    public void analysisObjectData(ReTurnQueryBean reTurnQueryBean) {

                        tvOtherMoney.setText("¥"+reTurnQueryBean.getDefaultMoney());
                        tvBank.setText(reTurnQueryBean.getBankName());
                        tvBankNo.setText(reTurnQueryBean.getBankNumber());
                        tvBankAccount.setText(reTurnQueryBean.getAccountName());



                    }

                    // Array replies are ignored; this page expects one object.
                    @Override
                    public void analysisArrayData(List<ReTurnQueryBean> date) {


                    }

                    @Override
                    public void dealEmptyData(String msg, int errorCode) {
                        // Each reply with code 600 starts the same query again at once, with no
                        // count or delay; any other error code leaves the fields as they are.
                        if (errorCode==600) {
                            getQuery();//错误码600时重试
                        }
                    }
                },"jsonObject")));
    }

    public void showViews() {
        if (detail!=null) {
            // Maps the raw status string to a label; several codes share one label, for example
            // "1005" gives 待签约 and "1035" gives 履约中, and a code not listed leaves tvStatus
            // unchanged.
            switch (detail.getShengxiao()) {
                case "0":
                case "1000":
                case "1005":
                case "1010":
                case "1015":

                    tvStatus.setText("待签约");

                    break;
                case "1020":

                    tvStatus.setText("待付款");

                    break;
                case "1030":
                case "1035":
                case "1040":

                    tvStatus.setText("履约中");

                    break;
                case "1050":
                case "10000":
                case "10005":

                    tvStatus.setText("退租中");

                    break;
                case "1055":

                    tvStatus.setText("已退租");

                    break;

                case "1025":
                case "1045":
                case "1060":
                case "10010":

                    tvStatus.setText("已失效");

                    break;
            }

            // The remark is picked by the label text just set; for 待签约 the remark names the tenant
            // when getQian_userid is "0", otherwise the landlord when getQian_lid is "0", and
            // leaves it unchanged if neither is "0"; 已失效 gets no remark.
            if (tvStatus.getText().toString().equals("待签约")) {
                if (detail.getQian_userid().equals("0")) {

                    tvRemark.setText("租客待签约");
                } else if (detail.getQian_lid().equals("0")) {

                    tvRemark.setText("房东待签约");
                }
            } else if (tvStatus.getText().toString().equals("待付款")) {

                tvRemark.setText("待租客付款");
            } else if (tvStatus.getText().toString().equals("履约中")) {

                tvRemark.setText("租房已完成");
            } else if (tvStatus.getText().toString().equals("退租中")) {

                tvRemark.setText("待房东确认");
            } else if (tvStatus.getText().toString().equals("已退租")) {

                tvRemark.setText("退租已完成");
            }

            tvNo.setText(StringUtils.stringToNotNull(detail.getId()));
            // The house field may arrive as a String or as an object; only an object is converted,
            // by writing it to JSON with fastjson and reading it back with Gson.
            if (!(detail.getHouse() instanceof String)) {
                HouseDetailBean houseDetailBeans = new Gson().fromJson(JSON.toJSONString(detail.getHouse()), HouseDetailBean.class);

                if (houseDetailBeans != null) {
                    // City, district, street and house name are joined with no separator.
                    String adress = houseDetailBeans.getCityName() +
                            houseDetailBeans.getDistrictName() +
                            houseDetailBeans.getStreet() +
                            houseDetailBeans.getHouseName();
                    tvAddress.setText(adress);

                }
            }
            // Amounts are shown as received, prefixed with the yuan sign and not reformatted.
            tvLandlordMoney.setText("¥"+detail.getTuizu_lid());
            tvMoney.setText("¥"+detail.getTuizu_userid());
            tvPledgeMoney.setText("¥"+detail.getYajin());


            // Both dates share one try, so if the first conversion throws, the second date is not
            // set either; the error is only printed.
            try {
                tvDate.setText(DateUtil.getDateToString(detail.getTuizu_time(), "yyyy-MM-dd"));
                tvOverTime.setText(DateUtil.getDateToString(detail.getTuizu_overtime(), "yyyy-MM-dd"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
