/*
 * Shows the cost breakdown for ending a rental contract. getData reads signId and money from the
 * launching intent. init registers on EventBus and starts an automatic refresh, and the refresh
 * callback runs getShiSuan. getShiSuan posts signId to the server and fills the period, total,
 * penalty, default and principal views from the reply. The refresh indicator stops on success, on
 * a non-600 empty result or on error, while errCode 600 repeats the request. The next button
 * forwards signId and money to ApplyReturnActivity, and any ApplyReturnEvent on the default bus
 * closes this screen until onDestroy unregisters it.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.ApplyReturnEvent;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.ReTrunShiSuanBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退租
 */

public class ReturnDescriptionActivity extends BaseActivity implements OnRefreshListener {
	/**
	 * Contract id from the intent extras, sent to the server as "id" and forwarded on "next"; it
	 * stays null when the intent has no extras.
	 */
	private String signId;
	/**
	 * Amount string from the extras, shown as the total and forwarded on "next"; the success
	 * callback parses it with Double.parseDouble, which throws on null or non-numeric text.
	 */
	private String money;
	private String role;
	@BindView(R.id.act_return_discription_benjin)
	TextView actReturnDiscriptionBenjin;
	@BindView(R.id.act_return_discription_faxi_layout)
	LinearLayout actReturnDiscriptionFaxiLayout;
	@BindView(R.id.act_return_discription_faxi)
	TextView actReturnDiscriptionFaxi;
	@BindView(R.id.act_return_discription_total_layout)
	LinearLayout actReturnDiscriptionTotalLayout;
	@BindView(R.id.act_return_discription_total)
	TextView actReturnDiscriptionTotal;
	@BindView(R.id.act_return_discription_weiyue_layout)
	LinearLayout actReturnDiscriptionWeiyueLayout;
	@BindView(R.id.act_return_discription_weiyue)
	TextView actReturnDiscriptionWeiyue;
	@BindView(R.id.act_return_discription_benjin_layout)
	LinearLayout actReturnDiscriptionBenjinLayout;
	@BindView(R.id.act_return_discription_rule)
	TextView actReturnDiscriptionRule;
	@BindView(R.id.act_return_discription_next)
	TextView actReturnDiscriptionNext;
	@BindView(R.id.act_return_discription_back_no)
	TextView actReturnDiscriptionBackNo;
	@BindView(R.id.act_return_discription_period)
	TextView actReturnDiscriptionPeriod;
	@BindView(R.id.refresh_layout)
	AppRefreshLayout mRefreshLayout;

	@Override
	public int getLayoutId() {
		return R.layout.act_return_discription;
	}

	@Override
	public void getData() {
		role = SpUtil.getInstance(this).getString("rule","");
		// getExtras() returns null when no extras were put, so the check keeps the fields null
		// instead of throwing.
		if(getIntent().getExtras() != null){
			signId = getIntent().getExtras().getString("signId");
			money = getIntent().getExtras().getString("money");
		}
	}

	@Override
	public void init() {
		// Needed for onApplyReturn to receive events; paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		mRefreshLayout.setOnRefreshListener(this);
		RefreshLayoutHelper.defaultSetting(mRefreshLayout);
		// The first load goes through the listener set two lines above, so that listener must be
		// set before this call or nothing is fetched.
		mRefreshLayout.autoRefresh();
	}

	@Override
	public void setListener() {

	}

	@OnClick({R.id.act_return_discription_back, R.id.act_return_discription_back_no, R.id.act_return_discription_next})
	public void onViewClicked(View view) {
		// Both back views only close the screen; "next" passes the same two extras this screen was
		// given.
		switch (view.getId()) {
			case R.id.act_return_discription_back:
				finish();
				break;
			case R.id.act_return_discription_back_no:
				finish();
				break;
			case R.id.act_return_discription_next:
				Bundle bundle = new Bundle();
				bundle.putString("signId",signId);
				bundle.putString("money",money);
				IntentUtils.startActivity(mContext,ApplyReturnActivity.class,bundle);
				break;
		}
	}


	/**
	 * Asks the server for the settlement figures of signId and fills the views; it runs on every
	 * pull-to-refresh and again on each errCode 600 reply.
	 */
	private void getShiSuan(){
		Map<String, Object> params = new HashMap<>();
		params.put("id",signId);
		NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(params,"Tuizu","tuizu_shisuan"),
				new ModelSubscriber<ReTrunShiSuanBean>(this,new OnRequestResultCallBack<ReTrunShiSuanBean>() {
					@Override
					public void analysisObjectData(ReTrunShiSuanBean reTrunShiSuanBean) {
						// The pattern prints no digit before the point for values under 1, so 0.5
						// formats as ".50" and the "0" prefix below turns it into "0.50"; 1234.5
						// gives "1234.50".
						DecimalFormat df = new DecimalFormat("###.00");
						// Fixed rule text, set again on every successful load.
						actReturnDiscriptionRule.setText("１、租客发起退租：\n租客如在贷款期限内退租，需要结清贷款，提前退租＝提前结清贷款\n" +
								"贷款期间前１－５个月内退租：\n" +
								"退租金额＝当前剩余本金＋违约金（月租金的15%）＋逾期利息（如有）＋滞纳金（如有）\n" +
								"贷款期间后６－11个月内退租：\n" +
								"退租金额＝当前剩余本金＋违约金（月租金的10%）＋逾期利息（如有）＋滞纳金（如有）\n" +
								"注：\n逾期利息＝当期未还款金额×万分之六×天数，３天宽限期，不计算逾期利息\n" +
								"租客发起退租后如在３天后未归还本金，此后每天产生的滞纳金金额为：剩余本金×0.1%\n" +
								"如发起退租７天后未退还相应款项，金融方提前终止贷款合同。\n" +
								"２、房东发起退租：\n" +
								"应退金额＝收到的总租金金额－（租客已居住的月份×月租金）－平台应退还的服务费");

						actReturnDiscriptionPeriod.setText(reTrunShiSuanBean.getPeriods() + "期");
						// The same under-1 check and format are applied in turn to money, penalty,
						// default and surplus amounts, each parsed from a string.
						if (Double.parseDouble(money) < 1) {
							actReturnDiscriptionTotal.setText("0" + df.format(Double.parseDouble(money)));
						} else {
							actReturnDiscriptionTotal.setText(df.format(Double.parseDouble(money)));
						}
						if (Double.parseDouble(reTrunShiSuanBean.getPenaltyMoney()) < 1) {
							actReturnDiscriptionFaxi.setText("0" + df.format(Double.parseDouble(reTrunShiSuanBean.getPenaltyMoney())));
						} else {
							actReturnDiscriptionFaxi.setText(df.format(Double.parseDouble(reTrunShiSuanBean.getPenaltyMoney())));
						}
						if (Double.parseDouble(reTrunShiSuanBean.getDefaultMoney()) < 1) {
							actReturnDiscriptionWeiyue.setText("0" + df.format(Double.parseDouble(reTrunShiSuanBean.getDefaultMoney())));
						} else {
							actReturnDiscriptionWeiyue.setText(df.format(Double.parseDouble(reTrunShiSuanBean.getDefaultMoney())));
						}
						if (Double.parseDouble(reTrunShiSuanBean.getSurplusMoney()) < 1) {
							actReturnDiscriptionBenjin.setText("0" + df.format(Double.parseDouble(reTrunShiSuanBean.getSurplusMoney())));
						} else {
							actReturnDiscriptionBenjin.setText(df.format(Double.parseDouble(reTrunShiSuanBean.getSurplusMoney())));
						}
						// Runs only after all five fields are set.
						mRefreshLayout.finishRefresh();
					}

					@Override
					public void dealEmptyData(String json,int errCode) {
						// Code 600 reissues the same request with no limit on attempts, leaving
						// the indicator spinning until a later reply ends it.
						if(errCode == 600){
							getShiSuan();
						}else{
							mRefreshLayout.finishRefresh();
						}

					}

					@Override
					public void analysisArrayData(List<ReTrunShiSuanBean> reTrunShiSuanBeans) {

					}
				},"jsonObject") {
			// super.onError runs first, then the indicator is stopped so a failed request does not
			// leave it spinning.
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mRefreshLayout.finishRefresh();
			}
		});
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshlayout) {
		getShiSuan();
	}

	@Subscribe
	public void onApplyReturn(ApplyReturnEvent event){
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops the bus from keeping the finished activity or
		// calling it again.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
