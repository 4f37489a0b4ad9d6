/*
 * Second add-house step: it shows configuration checkboxes and highlight-label checkboxes, keeps
 * them in step with the AddHouseBean passed in the intent, and forwards that bean. getData reads
 * the bean and the source flag, then asks the presenter for labels and the configuration list;
 * showLabel and showPeiZhiList fill the two grids. Each grid keeps an inflated view list and a
 * bean list that line up by index. setConfigs rebuilds the checked configuration ids, and the next
 * row can be tapped only while at least one is checked. next copies ids and tags into the bean,
 * then either moves to the description step or saves and jumps to the finish screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.ConfigBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.contract.AddHouseContract;
import com.norleria.apartmentapplication.mvp.presenter.AddHousePresenter;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.LineFeedView;

import java.util.ArrayList;
import java.util.List;

public class AddHouseConfigurationActivity extends BaseMvpActivity<AddHouseContract, AddHousePresenter> implements AddHouseContract {

    @BindView(R.id.ll_add_house_configuration_next)
    LinearLayout llNext;
    @BindView(R.id.lfv_configuration)
    LineFeedView lfvConfig;
    @BindView(R.id.lfv_bright)
    LineFeedView lfvBright;
    @BindView(R.id.tv_add_house_bright)
    TextView tvCount;
    @BindView(R.id.tv_add_house_save_config)
    TextView tvNext;
    @BindView(R.id.view_line_config)
    View line;

    /**
     * The bean carried through the flow; while it is null, next does nothing and every
     * configuration starts checked.
     */
    AddHouseBean detail = null;
    /**
     * 0 selects the step-by-step path; any other value selects the save-and-exit path in init and
     * next.
     */
    int source = 0;
    /**
     * Ids of the checked configurations, rebuilt by setConfigs; its size decides whether the next
     * row is enabled.
     */
    List<Integer> list = new ArrayList<>();

    /**
     * view_config.get(i) is the checkbox for configBeans.get(i); both lists are cleared and
     * refilled together.
     */
    List<View> view_config = new ArrayList<>();
    List<ConfigBean> configBeans = new ArrayList<>();

    /**
     * Same index pairing as the configuration lists: views_label.get(i) belongs to
     * labelBeans.get(i).
     */
    List<View> views_label = new ArrayList<>();
    List<LabelBean> labelBeans = new ArrayList<>();

    /**
     * Count of checked highlight boxes, kept by the checkbox listener and held at a maximum of 5.
     */
    int chooseCount = 0;

    @Override
    protected AddHousePresenter initPresenter() {
        return new AddHousePresenter();
    }


    @Override
    public void getData() {
        // Requires the launching intent to carry extras, including a serializable bean under
        // "add_detail".
        detail = (AddHouseBean) getIntent().getExtras().getSerializable("add_detail");
        source = getIntent().getExtras().getInt("source");


        // Requests both lists from the presenter; this activity implements showLabel and
        // showPeiZhiList to render them.
        mPresenter.getlabel(mContext);

        mPresenter.getPeiZhiListList(mContext);

    }

    @Override
    public void init() {
        // In mode 0 the next row starts dimmed and disabled until a checked configuration exists;
        // otherwise it is usable at once.
        if (source == 0) {
            llNext.setAlpha(0.5f);
            llNext.setClickable(false);

            tvNext.setText("下一步");
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            llNext.setAlpha(1);
            llNext.setClickable(true);
            tvNext.setText("保存并退出");
        }
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_add_house_configuration_back, R.id.ll_add_house_configuration_next})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.iv_add_house_configuration_back:
                finish();
                break;
            case R.id.ll_add_house_configuration_next:

                next();

                break;
        }
    }


    /**
     * 下一步
     */
    public void next() {
        // Without a bean there is nothing to fill, so the tap is ignored.
        if (detail != null) {
            // Refreshes list from the current checkboxes so the bean gets the latest selection.
            setConfigs();
            detail.sethAccessoriesIds(list);

            List<AddHouseBean.Tags> tags = new ArrayList<>();
            // Works only because views_label and labelBeans share order; each checked box maps to
            // the label bean at the same index.
            for (int i = 0; i < views_label.size(); i++) {
                if (views_label.get(i).<CheckBox>findViewById(R.id.cb_choose).isChecked()) {
                    tags.add(new AddHouseBean.Tags(
                            labelBeans.get(i).getId(),
                            labelBeans.get(i).getValue()
                            ));
                }
            }

            detail.setTages(tags);


            if (source == 0) {
                IntentToUtils.goFinishHouse(mContext, 0, AddHouseDescribeActivity.class, detail);
            } else {
                //如果保存了，则设置是否已保存未完成
                SpUtil.putSharePreferenceObject(mContext, "save_add_house_detail", detail);

                IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, detail);
                finish();
            }

        }
    }












    /*
    ***************************************配置相关********************************************************
    * */

    /**
     * 提交之前，把选择的配置ID装入list中
     */
    public void setConfigs() {
        // Clearing first means unchecked items drop out instead of piling up across calls.
        list.clear();
        for (int i = 0; i < view_config.size(); i++) {
            // Index i of the view pairs with configBeans.get(i) because both lists were filled in
            // the same loop.
            if (view_config.get(i).<CheckBox>findViewById(R.id.cb_choose).isChecked()) {
                list.add(configBeans.get(i).getId());
            }
        }
    }


    /**==================================配置列表===============================*/
    @Override
    public void showPeiZhiList(List<ConfigBean> datas) {

        // The grid and both lists are reset together so the indexes stay aligned if this callback
        // runs again.
        lfvConfig.removeAllViews();


        view_config.clear();
        configBeans.clear();
        configBeans.addAll(datas);

        for (ConfigBean bean : datas) {
            //页面是否有数据
            if (detail != null && detail.gethAccessoriesIds() != null && detail.gethAccessoriesIds().size() > 0) {

                boolean isSelect = false;
                // The isSelect guard keeps the first match; duplicate ids change nothing.
                for (int id : detail.gethAccessoriesIds()) {
                    //当前menu是否有选中id
                    if (!isSelect && id == bean.getId()) {
                        isSelect = true;
                    }
                }

                lfvConfig.addView(getConfigView(bean, isSelect));
            } else {
                lfvConfig.addView(getConfigView(bean, true));
            }
        }

        // Sets the enabled state of the next row from the initial checks, because setChecked at
        // build time does not fire the click listener.
        setConfigs();
        if (list.size() == 0) {
            llNext.setAlpha(0.5f);
            llNext.setClickable(false);
        } else {
            llNext.setAlpha(1);
            llNext.setClickable(true);
        }
    }

    @Override
    public void toNext() {

    }

    public View getConfigView(ConfigBean detail, boolean isSelect) {
        // Inflated without attaching, so the caller adds it to the grid.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_label, lfvConfig, false);

        CheckBox cb_choose = view.findViewById(R.id.cb_choose);
        cb_choose.setChecked(isSelect);
        cb_choose.setText(detail.getName());
        // A click listener, not a checked-change listener, so only user taps re-evaluate the next
        // row.
        cb_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setConfigs();
                if (list.size() == 0) {
                    llNext.setAlpha(0.5f);
                    llNext.setClickable(false);
                } else {
                    llNext.setAlpha(1);
                    llNext.setClickable(true);
                }
            }
        });

        // Registering the view here keeps view_config in the same order as configBeans.
        view_config.add(view);
        return view;
    }













    /**
     * ===================================亮点相关=================================
     */
    @Override
    public void showLabel(List<LabelBean> datas) {
        lfvBright.removeAllViews();

        views_label.clear();
        labelBeans.clear();
        labelBeans.addAll(datas);

        // Unlike configurations, labels start unchecked by default and are matched to the bean by
        // value text, not by id.
        for (LabelBean bean : datas) {
            //页面是否有数据
            if (detail != null && detail.getTages() != null && detail.getTages().size() > 0) {

                boolean isSelect = false;
                for (AddHouseBean.Tags tage : detail.getTages()) {
                    //当前menu是否有选中id
                    if (!isSelect && tage.getValue().equals(bean.getValue())) {
                        isSelect = true;
                    }
                }

                lfvBright.addView(getLabelView(bean, isSelect));
            } else {
                lfvBright.addView(getLabelView(bean, false));
            }
        }
    }

    public View getLabelView(LabelBean detail, boolean isSelect) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_label, lfvBright, false);

        CheckBox cb_choose = view.findViewById(R.id.cb_choose);
        // The listener is attached before setChecked(isSelect), so pre-selected labels are
        // counted. Example: three saved tags give a count of 3.
        cb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isChecked()) {
                    chooseCount--;

                } else {
                    chooseCount++;

                    // Example: five are checked and the user taps a sixth, so the count reaches 6,
                    // a toast is shown and the box is unchecked again.
                    if (chooseCount > 5) {
                        ToastUtil.toastMsg(mContext, "最多选择5个");
                        // unchecking fires this listener again, which decrements the count back to 5
                        cb_choose.setChecked(false);
                    }

                }

                // Updates the counter label after every change, including the automatic uncheck.
                tvCount.setText("期望亮点（" + chooseCount + "/5)");
            }
        });
        cb_choose.setChecked(isSelect);
        cb_choose.setText(detail.getValue());

        views_label.add(view);
        return view;
    }


    @Override
    public int getLayoutId() {
        // Layout that holds the views bound by id above.
        return R.layout.activity_add_house_configuration;
    }


}
