/*
 * Shows the coupons passed in the "data" extra and returns the one the user taps through the
 * activity result. A static open method starts the screen for a result from an activity or a
 * fragment. getParams reads the list and initUi binds it to an adapter. Rows are drawn from each
 * coupon's isCheck flag and usability, and the currentNum field tracks the checked row across
 * binding and taps.
 */
package com.mirolio.sxsdk.ui.activity.coupon;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirolio.sxsdk.R;
import com.mirolio.sxsdk.bean.coupon.CouponInfo;
import com.mirolio.sxsdk.ui.activity.SdkBaseActivity;
import com.mirolio.sxsdk.ui.activity.adapter.list.SxBaseAdapterHelper;
import com.mirolio.sxsdk.ui.activity.adapter.list.SxQuickAdapter;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 选择优惠券
 */
public class ChooseCouponActivity extends SdkBaseActivity {

    ListView listView;
    List<CouponInfo> data;
    SxQuickAdapter<CouponInfo> adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_coupon_choose;
    }

    @Override
    protected void getParams(Bundle bundle) {
        // This is an unchecked cast of the list that open stored under "data"; if the extra is
        // absent, data stays null.
        data = (List<CouponInfo>) bundle.getSerializable("data");
    }

    @Override
    protected void initUi() {
        initTitleBar("优惠券", null);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button returns RESULT_OK with the starting intent as it is, so only
                // a row tap adds a "coupon" extra.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });

        //列表
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter = new SxQuickAdapter<CouponInfo>(activity, R.layout.item_coupon_choose) {
            @Override
            protected void convert(SxBaseAdapterHelper helper, CouponInfo item) {
                convertCoupon(helper, item);
            }

            protected void convertCoupon(SxBaseAdapterHelper helper, CouponInfo bean) {
                // The select marker follows isCheck, and an unusable coupon gets the unusable
                // marker plus a half-transparent background below.
                helper.setVisible(R.id.iv_select, bean.isCheck)
                        .setVisible(R.id.iv_uneable, !bean.isUsable())
                        .setText(R.id.tv_money, bean.faceValue)
                        .setText(R.id.tv_condition, bean.getCashLimit())
                        .setText(R.id.tv_name, bean.couponName)
                        .setText(R.id.tv_time, bean.getTime());
                // Binding a checked row records its position, so a coupon that arrives already
                // checked sets currentNum before any tap.
                if(bean.isCheck){
                    currentNum = helper.getPosition();
                }
                if(bean.isUsable()){
                    helper.getView(R.id.view_bg).setAlpha(1);
                }else{
                    helper.getView(R.id.view_bg).setAlpha(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponInfo bean = adapter.getItem(position);
                // A tap on an unusable coupon changes nothing and the screen stays open.
                if(!bean.isUsable()){
                    return;
                }
                // Because every flag is cleared first, each branch below leaves the tapped coupon
                // as the only checked one. For example, with row 0 checked, tapping row 2 clears
                // row 0, checks row 2 and sets currentNum to 2.
                for (CouponInfo info : adapter.getData()) {
                    info.isCheck = false;
                }
                if(currentNum==-1){
                    bean.isCheck = true;
                    currentNum=position;
                }else if(currentNum == position) {
                    //已被选中,点击就更改状态,但是再次点击还是可以点击
                    bean.isCheck = true;
                }else if(currentNum != position) {
                    // 之前有被选中的 全改为false 点击的改为true
                    for (CouponInfo info : adapter.getData()) {
                        info.isCheck = false;
                    }
                    bean.isCheck = true;
                    currentNum=position;
                }
                //刷新
                adapter.notifyDataSetChanged();

                //设置选中值
                setResult(RESULT_OK, getIntent().putExtra("coupon", bean));
                // The caller's onActivityResult gets the tapped coupon under "coupon", together
                // with this screen's request code.
                finish();
            }
        });

        updateView(data);
    }

    //刷新列表
    private void updateView(List<CouponInfo> list) {
        adapter.setNewData(list);
    }
    /**
     * 选择优惠券
     * @param activity
     * @param requestCode
     */
    public static void open(Activity activity, List<CouponInfo> data, int requestCode) {
        if (activity == null) {
            return;
        }
        // The list is cast to Serializable, so callers must pass a list type that implements it,
        // such as ArrayList, or a ClassCastException is thrown.
        activity.startActivityForResult(new Intent(activity, ChooseCouponActivity.class)
                .putExtra("data", (Serializable)data), requestCode);
    }


    public static void open(Fragment fragment, List<CouponInfo> data, int requestCode) {
        if (fragment == null) {
            return;
        }
        // Starting the screen through the fragment sends the result to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getActivity(),
                ChooseCouponActivity.class)
                .putExtra("data", (Serializable)data), requestCode);
    }
    /**
     * A value of -1 means no row is checked yet.
     */
    int currentNum=-1;
}
