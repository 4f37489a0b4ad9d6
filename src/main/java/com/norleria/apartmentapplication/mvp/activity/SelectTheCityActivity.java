/*
 * Lets the user pick one of two cities, saves the pick's code under the "address" preference and
 * closes the screen. init shows the current choice: a stored 5001 shows the Chongqing label, and
 * any other value, including no stored value, shows the Hangzhou label. The back row closes the
 * screen without saving anything.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.SpUtil;

public class SelectTheCityActivity extends BaseActivity {

    @BindView(R.id.act_about_us_back)
    LinearLayout actAboutUsBack;
    @BindView(R.id.present_address)
    TextView presentAddress;
    @BindView(R.id.chongqing_address)
    LinearLayout chongqingAddress;
    @BindView(R.id.hangzhou_address)
    TextView hangzhouAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_the_city;
    }

    @Override
    public void init() {
        if (SpUtil.getInstance(mContext).getString("address","").equals("5001")){
            presentAddress.setText("重庆");
        }
        else{
            presentAddress.setText("杭州");
        }
        actAboutUsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chongqingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes 5001, the exact value init compares against, then updates the label and
                // closes.
                SpUtil.putSharedPreferencesString(mContext,"address","5001");
                presentAddress.setText("重庆");
                finish();
            }
        });
        hangzhouAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 5001 reads back as Hangzhou in init.
                SpUtil.putSharedPreferencesString(mContext,"address","3301");
                presentAddress.setText("杭州");
                finish();

            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getData() {

    }

    /**
     * Each case only breaks, so clicks routed here change no state.
     */
    @OnClick({R.id.act_about_us_back, R.id.present_address, R.id.chongqing_address, R.id.hangzhou_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_about_us_back:
                break;
            case R.id.present_address:
                break;
            case R.id.chongqing_address:
                break;
            case R.id.hangzhou_address:
                break;
        }
    }
}
