/*
 * Collects the rent type, payment type, rent, deposit and check-in date for a house being added or
 * edited. Rent and payment choices come from lists cached through `SpUtil`; `DialogUtils` shows
 * them and reports back through `rentType` and `payType`, and its static position fields remember
 * the highlighted rows. The next button is enabled by `isShowNext()` only when all five values are
 * present. `next()` copies them into the `AddHouseBean`, then either moves on to the configuration
 * step or saves a draft and opens the finish screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.app.DatePickerDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.HouseClassBean;
import com.norleria.apartmentapplication.mvp.bean.MoneyValueIntFilter;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.DialogUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.SoftKeyBoardListener;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AddHouseRentTypeActivity extends BaseActivity implements DialogUtils.RentTypeClick {

    @BindView(R.id.tv_add_house_pay_type)
    TextView tvPay;
    @BindView(R.id.tv_add_house_rent_type)
    TextView tvRent;
    @BindView(R.id.edit_add_house_money)
    EditText editPrice;
    @BindView(R.id.edit_add_house_ya_money)
    EditText editYaPrice;
    @BindView(R.id.tv_add_house_time)
    TextView tvTime;
    @BindView(R.id.ll_add_house_rent_type_next)
    LinearLayout llNext;
    @BindView(R.id.tv_add_house_save_type)
    TextView tvNext;
    @BindView(R.id.view_line_rent)
    View line;

    AddHouseBean detail = null;
    /**
     * The index in `rentType` matches the index in `rentList`, which lets the dialog callback map
     * a picked row back to its id.
     */
    List<HouseClassBean> rentType = new ArrayList<>();
    List<HouseClassBean> payType = new ArrayList<>();
    List<String> rentList = new ArrayList<>();
    List<String> payList = new ArrayList<>();

    int source = 0;

    /**
     * Trimmed text of the price field, refreshed by `isShowNext()` and parsed as an integer in
     * `next()`.
     */
    String price = "";
    String yajin = "";
    String type = "";
    int typeId = -1;
    String pay = "";
    int payId = -1;
    /**
     * Check-in time in milliseconds; 0 means no date picked yet and keeps the next button
     * disabled.
     */
    long tamp = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house_rent_type;
    }


    @Override
    public void getData() {
        detail = (AddHouseBean) getIntent().getExtras().getSerializable("add_detail");
        source = getIntent().getExtras().getInt("source");
        rentType.addAll(SpUtil.getLists(mContext, "house_class_rent_type"));
        // The first stored entry is dropped before names are built; an empty stored list makes
        // `remove(0)` throw.
        rentType.remove(0);
        for (HouseClassBean bean : rentType) {
            rentList.add(bean.getName());
        }
        payType.addAll(SpUtil.getLists(mContext, "house_class_pay_type"));
        payType.remove(0);
        for (HouseClassBean bean : payType) {
            payList.add(bean.getName());
        }

    }


    @Override
    public void init() {
        if (source == 0) {
            line.setVisibility(View.VISIBLE);
            llNext.setAlpha(0.5f);
            llNext.setClickable(false);
            tvNext.setText("下一步");

            // The dialog positions are static, so they are reset here to keep an earlier screen's
            // choice from carrying into a new flow.
            DialogUtils.rentPosition=0;
            DialogUtils.rentPositionOk=0;
            DialogUtils.payPosition=0;
            DialogUtils.payPositionOk=0;

        } else {
            line.setVisibility(View.GONE);
            tvNext.setText("保存并退出");
            // In edit mode the fields are filled from `detail`, which also sets the dialog
            // positions and the button state.
            setData();
        }
        editPrice.setFilters(new InputFilter[]{new MoneyValueIntFilter("1000000","元租金", editPrice)});
        editYaPrice.setFilters(new InputFilter[]{new MoneyValueIntFilter("1000000", "元押金", editYaPrice)});
    }

    public void setData() {
        if (detail != null) {
            type = detail.getRentType();
            typeId = detail.getRentTypeId();
            // The loop has no break, so the last matching name sets the position; with no match,
            // the positions are left as they were.
            for (int i = 0; i < rentList.size(); i++) {
                if (type.equals(rentList.get(i))) {
                    DialogUtils.rentPosition = i;
                    DialogUtils.rentPositionOk=i;
                }
            }
            tvRent.setText(type);
            pay = detail.getPledge();
            payId = detail.getPledgeId();
            for (int j = 0; j < payList.size(); j++) {
                if (pay.equals(payList.get(j))) {
                    DialogUtils.payPosition = j;
                    DialogUtils.payPositionOk=j;
                }
            }
            tvPay.setText(pay);
            price = detail.getPrice();
            yajin = detail.getYajin();
            editPrice.setText(price);
            editYaPrice.setText(yajin);
            if (detail.getHouseDetailDO() != null) {
                // The date is read only when `getHouseDetailDO()` is present; otherwise `tamp`
                // stays 0.
                tamp = detail.getHouseDetailDO().getCheckInTimestamp();
                tvTime.setText(DateUtil.getDateToString(tamp, "yyyy-MM-dd"));
            }
            isShowNext();
        }
    }

    @Override
    public void setListener() {
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
    }

    @OnClick({R.id.iv_add_house_rent_type_back, R.id.tv_add_house_rent_type, R.id.tv_add_house_pay_type, R.id.tv_add_house_time, R.id.ll_add_house_rent_type_next})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.iv_add_house_rent_type_back:
                finish();
                break;
            case R.id.tv_add_house_rent_type:
                DialogUtils.showRentTypeDialog(mContext, rentList, tvRent, this);
                break;
            case R.id.tv_add_house_pay_type:
                DialogUtils.showDialogHousePay(mContext, payList, tvPay, this);
                break;
            case R.id.tv_add_house_time:
                showDialogHouseTime();
                break;
            case R.id.ll_add_house_rent_type_next:
                next();
                break;
        }
    }


    @Override
    public void rentType(String type, int i) {
        this.type = type;
        // `i` is the row index in `rentList`, which lines up with `rentType`, so the id comes from
        // the same entry as the name.
        typeId = rentType.get(i).getId();
        isShowNext();
    }

    @Override
    public void payType(String pay, int i) {
        this.pay = pay;
        payId = payType.get(i).getId();
        isShowNext();
    }


    private void showDialogHouseTime() {
        Calendar c = Calendar.getInstance();
        // Today's year, month and day are taken in GMT+8 and used as the dialog's start date.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        DatePickerDialog dialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int days) {
                // `DatePicker` months are 0-based, so 1 is added for display: a March pick (month
                // 2) shows as "-3-".
                tvTime.setText(year + "-" + (month + 1) + "-" + days);
                // The timestamp is parsed back from the text just shown, so `tamp` always matches
                // the displayed date.
                tamp = DateUtil.getTime(tvTime.getText().toString(), "yyyy-MM-dd");
                isShowNext();
            }
        }, mYear, mMonth, mDay);
        DatePicker datePicker = dialog.getDatePicker();
        Date d=Calendar.getInstance().getTime();
        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.YEAR,mYear);
        // The upper limit is one month ahead minus one day: from March 15 the month becomes April
        // 15, and subtracting 86,400,000 ms gives April 14. Calendar rolls month 12 over into
        // January of the next year.
        c2.set(Calendar.MONTH,mMonth+1);
        c2.set(Calendar.DAY_OF_MONTH,mDay);
        datePicker.setMaxDate(c2.getTimeInMillis()-86400000);
        // The lower limit is the current moment, so past dates cannot be picked.
        datePicker.setMinDate(d.getTime());
        dialog.show();
    }

    /**
     * The price and deposit fields are re-read whenever the soft keyboard opens or closes, which
     * updates the button as typing ends.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            isShowNext();
        }

        @Override
        public void keyBoardHide(int height) {
            isShowNext();
        }
    };

    /**
     * Reads both money fields and enables the next button only when price, deposit, rent type,
     * payment type and date are all set; otherwise it dims the button to half opacity.
     */
    public void isShowNext() {
        price = editPrice.getText().toString().trim();
        yajin = editYaPrice.getText().toString().trim();
        if (!StringUtils.isEmpty(price) &&
                !StringUtils.isEmpty(type) &&
                !StringUtils.isEmpty(pay) &&
                !StringUtils.isEmpty(yajin) &&
                tamp != 0
                ) {
            llNext.setAlpha(1f);
            llNext.setClickable(true);
        } else {
            llNext.setAlpha(0.5f);
            llNext.setClickable(false);
        }
    }

    public void next() {
        // The fields are checked again here because the button state may be stale, for example if
        // no keyboard event followed the last edit.
        isShowNext();
        if (!llNext.isClickable()) {
            return;
        }
        // The price must parse to a positive integer; "0" shows the "enter a correct rent" toast
        // and keeps the user on this screen.
        if(Integer.parseInt(price)>0){
            if (detail != null) {
                detail.setRentType(type);
                detail.setRentTypeId(typeId);
                detail.setPrice(price);
                detail.setYajin(yajin);
                detail.setPledge(pay);
                detail.setPledgeId(payId);
                detail.getHouseDetailDO().setCheckInTimestamp(tamp);
                if (source == 0) {
                    //用于下一步
                    IntentToUtils.goFinishHouse(mContext, 0, AddHouseConfigurationActivity.class, detail);
                } else {
                    //保存并退出
                    SpUtil.putSharePreferenceObject(mContext, "save_add_house_detail", detail);
                    IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, detail);
                    finish();
                }
            }
        }else{
            ToastUtil.toastMsg(mContext,"请输入正确的租金");
        }

    }
}
