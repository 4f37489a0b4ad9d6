/*
 * Shows the landlord introduction screen and starts the add-house flow from it. The launch extra
 * "source" decides whether the top area is visible. Tapping next opens AddHouseActivity with
 * source 1 and an empty "add_house" entry, marks MyApplication.introduce, and closes this screen.
 * Tapping the top area just closes it.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.IntentUtils;

public class LandLordIntroduceActivity extends BaseActivity {
    @BindView(R.id.ll_landlord_next)
    LinearLayout llNext;
    @BindView(R.id.rl_introduce_top)
    RelativeLayout rl;
    /**
     * Launch origin; 0 hides the top close area, and any other value shows it.
     */
    int source=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_landlord_good;
    }

    @Override
    public void getData() {
        // Expects the launching Intent to carry extras; a missing "source" key reads as 0.
        source=getIntent().getExtras().getInt("source");
        rl.setVisibility(source==0?View.GONE:View.VISIBLE);
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("source",1);
                bundle.putSerializable("add_house",null);
                // The introduction flag is set before AddHouseActivity starts, so it is already
                // true when that screen opens.
                MyApplication.introduce=true;
                IntentUtils.startActivity(mContext, AddHouseActivity.class,bundle);
                // Finishing removes the introduction from the back stack once the add flow begins.
                finish();
            }
        });
    }

    @OnClick(R.id.rl_introduce_top)
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.rl_introduce_top:
                finish();
                break;
        }
    }
}
