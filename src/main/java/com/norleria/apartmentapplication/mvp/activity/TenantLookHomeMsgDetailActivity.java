/*
 * Shows a rental listing's address, rent and deposit, lets the tenant pick a lease start date and
 * a lease length in months, and then asks the server to start a signing before opening the
 * contract screen. getData reads the HouseDetailBean and a source flag from the intent. init fills
 * the views, and when source is "online" it derives the shortest offered term from the pledge text
 * and fills payList; chooseDate then builds the term list once. The chosen term is kept in time
 * and the start date in year, mouth and day, which getSign and lookRePayPlan both read. year stays
 * 0 until a date is picked, and both methods stop with a toast in that case.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.ItemBean;
import com.norleria.apartmentapplication.mvp.bean.TenantSignBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.DialogUtils;
import com.norleria.apartmentapplication.utils.KsIntentToUtils;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TenantLookHomeMsgDetailActivity extends BaseActivity {
    @BindView(R.id.tenant_act_look_home_msg_detail_address)
    TextView tenantActLookHomeMsgDetailAddress;
    @BindView(R.id.tenant_act_look_home_msg_detail_jiedao)
    TextView tenantActLookHomeMsgDetailJieDao;
    @BindView(R.id.tenant_act_look_home_msg_detail_xiaoqu)
    TextView tenantActLookHomeMsgDetailXiaoqu;
    @BindView(R.id.tenant_act_look_home_msg_detail_room_number)
    TextView tenantActLookHomeMsgDetailRoomNumber;
    @BindView(R.id.tenant_act_look_home_msg_detail_rental)
    TextView tenantActLookHomeMsgDetailRental;
    @BindView(R.id.tenant_act_look_home_msg_detail_pledge)
    TextView tenantActLookHomeMsgDetailPledge;
    @BindView(R.id.tenant_act_look_home_msg_detail_rent_start_time)
    TextView tenantActLookHomeMsgDetailRentStartTime;
    @BindView(R.id.tenant_act_look_home_msg_detail_rent_start_time_layout)
    RelativeLayout tenantActLookHomeMsgDetailRentStartTimeLayout;
    @BindView(R.id.tenant_act_look_home_msg_detail_rent_time)
    TextView tenantActLookHomeMsgDetailRentTime;
    @BindView(R.id.tenant_act_look_home_msg_detail_rent_time_layout)
    RelativeLayout tenantActLookHomeMsgDetailRentTimeLayout;
    @BindView(R.id.tenant_act_look_home_msg_detail_return_plan)
    TextView tenantActLookHomeMsgDetailReturnPlan;
    @BindView(R.id.tenant_act_look_home_msg_detail_next)
    TextView tenantActLookHomeMsgDetailNext;
    @BindView(R.id.ll_look_home_msg_pay_type)
    LinearLayout llType;
    @BindView(R.id.tv_act_look_home_go_pay_type)
    TextView tvPay;
    @BindView(R.id.rl_return_plan)
    LinearLayout rlPlan;
    @BindView(R.id.tv_act_look_home_pay_type)
    TextView tvPayType;

    /**
     * Listing passed in by the caller; init, chooseTime and the click guard read it.
     */
    private HouseDetailBean homeMsgDetailBean;
    private String houseId, rental;
    /**
     * Lease length in months. init sets it to 12, and picking a row in the term dialog replaces
     * it, so it always ranges from start (capped at 12) up to 12.
     */
    private int time;
    /**
     * Chosen start date with a 1-based month, written only by the date picker callback; year == 0
     * means no date has been picked yet.
     */
    private int year, mouth, day;
    /**
     * Term rows shown by the term dialog. chooseDate fills it once and the dialog reuses it, so
     * the selection flag survives between openings.
     */
    private List<ItemBean> mlist = new ArrayList<>();
    private BaseRvAdapter adapter;
    private RecyclerView recyclerView;
    String source = "";
    List<String> payList = new ArrayList<>();
    /**
     * First month count offered in the term list; it stays 2 unless an online pledge text matches
     * one of the cases in init.
     */
    int start = 2;

    @Override
    public void getData() {
        // Every field read later comes from these extras, so getData must run before init.
        if (getIntent().getExtras() != null) {
            homeMsgDetailBean = (HouseDetailBean) getIntent().getExtras().getSerializable("HomeMsgDetailBean");
            source = getIntent().getExtras().getString("source");
            houseId = homeMsgDetailBean.getId()+"";
            rental = homeMsgDetailBean.getPrice();
        }
    }

    @Override
    public void init() {
        // The default of 12 matches the row chooseDate marks as chosen, so the label, time and the
        // list agree before the user opens the dialog.
        time = 12;
        tenantActLookHomeMsgDetailRentTime.setText(12 + "个月");
        tenantActLookHomeMsgDetailAddress.setText(homeMsgDetailBean.getProvinceName() + homeMsgDetailBean.getCityName() + homeMsgDetailBean.getDistrictName());
        tenantActLookHomeMsgDetailJieDao.setText(homeMsgDetailBean.getStreet());
        tenantActLookHomeMsgDetailXiaoqu.setText(homeMsgDetailBean.getHouseName());
        tenantActLookHomeMsgDetailRental.setText("¥" + rental);
        tenantActLookHomeMsgDetailPledge.setText("¥" + homeMsgDetailBean.getYajin());
        // Online listings get a pay-type chooser and no repayment-plan link; other listings get
        // the reverse and a fixed monthly pay label.
        if (source.equals("online")) {
            tvPayType.setText(StringUtils.stringToNotNull(homeMsgDetailBean.getPledge()));
            // Maps the pledge text to the shortest term offered, for example the third case gives
            // start = 3. Text that matches no case leaves start at 2.
            switch (StringUtils.stringToNotNull(homeMsgDetailBean.getPledge())) {
                case "押一付一":
                    start = 2;
                    break;
                case "押一付三":
                    start = 3;
                    break;
                case "押一付六":
                    start = 6;
                    break;
                case "年付":
                    start = 12;
                    break;
            }
            rlPlan.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            // Order matters: getSign sends dk_type 3 only when the shown pay text equals the first
            // entry here.
            payList.add("线上支付");
            payList.add("线下支付");

        } else {
            tvPayType.setText("月付");
            rlPlan.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
        }
        // Runs after the switch so the list starts at the derived minimum term.
        chooseDate(start);
    }

    /**
     * Adds one row per month count from start through 12, with only the 12-month row chosen. For
     * example, start = 3 gives ten rows from 3 to 12, and start = 12 (or more) gives the single
     * 12-month row. Each call appends, so init calls it once.
     */
    public void chooseDate(int start) {
        if (start < 12) {
            for (int i = start; i < 13; i++) {
                ItemBean itemBean = new ItemBean();
                itemBean.setName(i + "个月");
                if (i == 12) {
                    itemBean.setChoose(true);
                }
                mlist.add(itemBean);
            }
        } else {
            ItemBean itemBean = new ItemBean();
            itemBean.setName(12 + "个月");
            itemBean.setChoose(true);
            mlist.add(itemBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_look_home_msg_detail;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void setListener() {
    }

    /**
     * Handles every tappable view of the screen. Clicks that AntiShakeUtils reports as invalid are
     * dropped before dispatch.
     */
    @OnClick({R.id.tenant_act_look_home_msg_detail_back, R.id.ll_look_home_msg_pay_type, R.id.tenant_act_look_home_msg_detail_contract, R.id.tenant_act_look_home_msg_detail_rent_start_time_layout, R.id.tenant_act_look_home_msg_detail_rent_time_layout, R.id.tenant_act_look_home_msg_detail_return_plan, R.id.tenant_act_look_home_msg_detail_next})
    void onClick(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.tenant_act_look_home_msg_detail_back:
                finish();
                break;
            case R.id.tenant_act_look_home_msg_detail_contract:
                KsIntentToUtils.Companion.goKongWeb(mContext, "房屋租赁合同", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=contract.html");
                break;
            case R.id.tenant_act_look_home_msg_detail_rent_start_time_layout:
                // chooseTime parses the house detail's check-in timestamp, so the picker opens
                // only when that detail is present.
                if (homeMsgDetailBean != null && homeMsgDetailBean.getHouseDetailDO() != null) {
                    chooseTime();
                }
                break;
            case R.id.tenant_act_look_home_msg_detail_rent_time_layout:
                changeRental();
                break;
            case R.id.tenant_act_look_home_msg_detail_return_plan:
                // The plan covers time - 1 periods, so a term under 2 months would have none.
                if (time < 2) {
                    return;
                }
                lookRePayPlan();
                break;
            case R.id.ll_look_home_msg_pay_type:
                DialogUtils.showPayTypeDialog(mContext, payList, tvPay);
                break;
            case R.id.tenant_act_look_home_msg_detail_next:
                getSign();
                break;
        }
    }

    /**
     * Builds a bottom sheet dialog listing mlist each time it opens. Tapping a row marks only that
     * row chosen, updates time and the label, and closes the dialog.
     */
    private void changeRental() {
        View view1 = View.inflate(this, R.layout.dialog_choose_rent_time, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // An empty drawable replaces the dialog window's default background, so only view1's
            // own layout is drawn.
            Drawable d = new BitmapDrawable();
            window.setBackgroundDrawable(d);
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
            window.setContentView(view1);
        }
        recyclerView = view1.findViewById(R.id.dialog_rent_time_rv);
        ImageView ivClose = view1.findViewById(R.id.dialog_rent_time_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Chosen rows are drawn in the default color and the rest in the hint color.
        adapter = new BaseRvAdapter<ItemBean>(R.layout.item_choose_room, mlist) {

            @Override
            protected void convert(BaseViewHolder helper, ItemBean item) {
                TextView textView = (TextView) helper.getView(R.id.item_choose_room_text);
                textView.setText(item.getName());
                if (item.isChoose()) {
                    textView.setTextColor(getResources().getColor(R.color.default_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.text_hint));
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.openLoadAnimation();
        HashMap<String, Integer> weightMap = new HashMap<>();
        weightMap.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y2));

        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(weightMap));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                for (int i = 0; i < mlist.size(); i++) {
                    if (i == pos) {
                        mlist.get(i).setChoose(true);
                    } else {
                        mlist.get(i).setChoose(false);
                    }
                }
                // Row pos holds the month count min(start, 12) + pos, because chooseDate starts at
                // start, or at 12 when start is 12 or more. For example, start = 3 and pos = 2
                // gives time = 5.
                time = Math.min(start, 12) + pos;
                tenantActLookHomeMsgDetailRentTime.setText(mlist.get(pos).getName());
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a date picker that starts at the later of now and the house's check-in time and allows
     * dates up to one month later minus one day. The picked date is stored in year, mouth and day
     * and shown as year/month/day.
     */
    private void chooseTime() {
        TimeZone altTimeZone = TimeZone.getTimeZone("GMT+8:00");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(altTimeZone);
        long nowTime = System.currentTimeMillis();
        // The check-in value is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds.
        long t1 = Long.parseLong(homeMsgDetailBean.getHouseDetailDO().getCheckInTimestamp());   //入住时间不能小于现在的时间
        long downTime = Math.max(t1, nowTime);
        String date = DateUtil.getDateToString(downTime, "yyyy-MM-dd");
        String[] ts = date.split("-");
        int years = Integer.parseInt(ts[0]);
        // DatePickerDialog takes a 0-based month, so 1 is subtracted from the formatted month here
        // and added back in onDateSet.
        int month = Integer.parseInt(ts[1]) - 1;
        int day = Integer.parseInt(ts[2]);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                TenantLookHomeMsgDetailActivity.this.year = mYear;
                TenantLookHomeMsgDetailActivity.this.mouth = mMonth + 1;
                TenantLookHomeMsgDetailActivity.this.day = mDay;
                tenantActLookHomeMsgDetailRentStartTime.setText(mYear + "/" + (mMonth + 1) + "/" + mDay);
            }
        }, years, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();

        Date d2 = new Date(downTime);
        Calendar cl2 = Calendar.getInstance();
        cl2.set(Calendar.YEAR, years);
        // Adding one to the month moves the bound a month ahead. Calendar is lenient by default,
        // so month 12 rolls over into January of the next year.
        cl2.set(Calendar.MONTH, month + 1);
        cl2.set(Calendar.DAY_OF_MONTH, day);
        // Subtracting one day's milliseconds makes the last allowed date the day before the same
        // day next month.
        datePicker.setMaxDate(cl2.getTimeInMillis() - 24 * 60 * 60 * 1000);  //一个月后的前一天
        datePicker.setMinDate(downTime);  //设置最小时间
        datePickerDialog.show();
    }

    /**
     * Sends the house id, term, start time and, for online listings, the payment type to the
     * Sign/zufang_qian endpoint. On an object result it opens SignContractActivity with the
     * returned contract and temp id, then finishes this screen.
     */
    private void getSign() {
        Map<String, Object> map = new HashMap<>();
        map.put("house", houseId);
        map.put("zu", time);
        final String longTime;
        // A zero year means onDateSet has not run, so there is no start date to send.
        if (year == 0) {
            ToastUtil.toastMsg(this, "请选择起租时间");
            return;
        } else {
            // The string is built with no zero padding, for example year-3-5-00-00-00, and
            // DateUtil.dataOne converts it. The result is sent and also passed on as the date
            // extra.
            longTime = DateUtil.dataOne(year + "-" + mouth + "-" + day + "-" + "00-00-00");
        }
        map.put("shengxiao", longTime);
        if (source.equals("online")) {
            // dk_type is 3 when the shown pay text equals payList's first entry and 4 otherwise,
            // including when no type was chosen.
            map.put("dk_type", tvPay.getText().toString().equals(payList.get(0)) ? 3 : 4);
        }

        // The progress indicator is dismissed in each branch below: after starting the next
        // screen, on a non-600 empty result, and on error.
        showProgress();
        NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(map, "Sign", "zufang_qian"), new ModelSubscriber<TenantSignBean>(this, new OnRequestResultCallBack<TenantSignBean>() {

            @Override
            public void analysisArrayData(List<TenantSignBean> list) {
            }

            @Override
            public void analysisObjectData(TenantSignBean bean) {
                Intent intent = new Intent(TenantLookHomeMsgDetailActivity.this, SignContractActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("pdf", bean.getHetong());
                bundle.putString("homeId", houseId);
                bundle.putString("date", longTime);
                bundle.putString("tempId", bean.getTempid());
                bundle.putString("source", source);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                dismissProgress();
            }

            @Override
            public void dealEmptyData(String msgStr, int resultCode) {
                // Result code 600 repeats the whole request with the same fields; the progress
                // stays up until a later branch dismisses it.
                if (resultCode == 600) {
                    getSign();
                } else {
                    dismissProgress();
                }
            }

        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgress();
            }
        });
    }


    /**
     * Opens the repayment plan for time - 1 monthly periods starting on the chosen date. The total
     * is rent times that count, and the end date is that many months after the start.
     */
    private void lookRePayPlan() {
        if (year == 0) {
            ToastUtil.toastMsg(this, "请选择起租日");
        } else {
            Intent intent = new Intent(this, TenantRepayPlanActivity.class);
            Bundle bundle = new Bundle();
            // For example, a rent of 2000 and time = 6 gives 10000.0 over 5 periods.
            bundle.putString("money", (Double.valueOf(rental) * (time - 1)) + "");
            bundle.putInt("periods", time-1);
            bundle.putString("startDate", year + "-" + mouth + "-" + day);
            // time is at most 12, so the end month can pass December by at most one year. For
            // example, mouth = 10 and time = 6 give 15, which becomes month 3 of the next year.
            if (mouth + time - 1 > 12) {
                bundle.putString("endDate", (year + 1) + "-" + (mouth + time - 12 - 1) + "-" + day);
            } else {
                bundle.putString("endDate", year + "-" + (mouth + time - 1) + "-" + day);

            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


}
