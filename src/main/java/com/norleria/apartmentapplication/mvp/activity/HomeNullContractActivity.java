/*
 * Web page whose title goes into its own tvTitle view through getTitleView, and which closes
 * itself from onViewClicked.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.view.View;
import android.widget.TextView;

import com.norleria.apartmentapplication.R;

/**
 * 合同模板等网页(KsIntentToUtils.goKongWeb): extras "title" and "url"
 */
public class HomeNullContractActivity extends BaseWebActivity {
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_null_contract;
    }

    @Override
    protected TextView getTitleView() {
        // init writes the title into this view instead of tv_title.
        return tvTitle;
    }

    public void onViewClicked(View view) {
        finish();
    }
}
