/*
 * Screen for creating or editing a rental demand: the user picks a residential community through a
 * search screen, one rental type, one budget and up to five wished-for labels. The selections
 * become a map of item and tag lists that is sent to the presenter. getData asks the presenter for
 * labels and reads an optional RentalDemandBean from the intent; when one is present, show turns
 * its numeric codes back into chip text so the matching chips start checked. The presenter answers
 * through showLabel, which builds the label chips, and toNext, which runs after a save. The type
 * and budget rows behave as single-choice rows, and the label chips share one counter capped at
 * five.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.PoiHouseBean;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.mvp.bean.RequestItemBean;
import com.norleria.apartmentapplication.mvp.bean.RequestTagBean;
import com.norleria.apartmentapplication.mvp.contract.AddRentalDemandContract;
import com.norleria.apartmentapplication.mvp.presenter.RentalDemandPresenter;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.DialogUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.LineFeedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRentalDemandActivity extends BaseMvpActivity<AddRentalDemandContract, RentalDemandPresenter>
        implements AddRentalDemandContract {
    @BindView(R.id.tv_add_demand)
    TextView tvTitle;
    @BindView(R.id.qiwang)
    TextView tvHope;
    @BindView(R.id.tv_choose_xiaoqu)
    TextView tvHouseName;
    @BindView(R.id.lfv_type)
    LineFeedView lfvType;
    @BindView(R.id.lfv_money)
    LineFeedView lfvMoney;
    @BindView(R.id.lfv_label)
    LineFeedView lfvLabel;
    /**
     * Chip texts for the type and budget rows. Their order matters: show and getChooseLabel map
     * codes by index, with types[3] as shared rent and moneys[0..2] paired with codes 6, 7 and 8.
     */
    String[] types = CommonUtils.getStringArray(R.array.label_type);
    String[] moneys = CommonUtils.getStringArray(R.array.label_money);
    /**
     * Non-null means an existing demand is being edited; setData then sends its id with opType 2.
     */
    RentalDemandBean rentalDemandBean = null;
    String money = "", room = "";
    boolean isChooseType = false, isChooseMoney = false, isChooseLabel = false;
    /**
     * Row views in display order; setData and getChooseLabel read the checkbox inside each one.
     */
    List<View> views_type = new ArrayList<>(), views_money = new ArrayList<>();
    /**
     * list_label must match views_label index for index, because getChooseLabel looks up a checked
     * chip's type and id by position. labelBeanList holds the edited demand's existing tags.
     */
    List<LabelBean> list_label = new ArrayList<>(), labelBeanList;
    List<View> views_label = new ArrayList<>();
    List<RequestItemBean> items;
    List<RequestTagBean> tagsDOS;
    /**
     * Number of checked ordinary label chips, shown as "n/5" in tvHope.
     */
    int chooseCount = 0;
    /**
     * lat and lon are kept as text; setData sends the location only when both are non-empty.
     */
    String houseName = "", lat = "", lon = "";
    PoiHouseBean poiItem = null;

    @Override
    protected RentalDemandPresenter initPresenter() {
        return new RentalDemandPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_rental_demand;
    }

    @Override
    public void init() {

    }

    @Override
    public void getData() {
        mPresenter.getLabel(mContext);
        // The launching intent is expected to carry extras; a missing "data" entry means a new
        // demand, and both rows are built with nothing checked.
        rentalDemandBean = (RentalDemandBean) getIntent().getExtras().getSerializable("data");
        if (rentalDemandBean == null) {
            setTpyeLabel("");
            setMoneyLabel("");
        } else {
            show();
        }
    }

    @Override
    public void setListener() {

    }
    public void show() {
        if(rentalDemandBean.getItems()!=null){
            //根据期望的itemType 1:价格 3:租房类型 4:小区名称 6:房间类型 7:小区地址-经纬度
            ArrayList<RentalDemandBean.Items> itemsList=new ArrayList(rentalDemandBean.getItems().values());
            // Shared rent wins in either order: a type-6 item seen after the "17" item is skipped,
            // and one seen before it is overwritten when the "17" item arrives. A type-3 value of
            // "16" sets nothing, so room comes from the type-6 item.
            boolean isNotHeZu=true;//是否不是合租
            for (RentalDemandBean.Items item:itemsList) {
                if(item.getItemType()==3){
                    if(item.getValue().equals("17")){
                        room = types[3];//合租
                        isNotHeZu=false;
                    }
                }else if(item.getItemType()==1){
                    money = item.getValue();//价格
                }else if(item.getItemType()==4){
                    houseName = item.getValue();
                    tvHouseName.setText(houseName);
                }else if(item.getItemType()==6){
                    if(isNotHeZu){
                        if(item.getValue().equals("1")){
                            room = types[0];
                        }else if(item.getValue().equals("2")){
                            room = types[1];
                        }else if(item.getValue().equals("3")){
                            room = types[2];
                        }
                    }
                }else if(item.getItemType()==7){
                    String location = item.getValue();
                    // For example, "120.1,30.2" gives lon "120.1" and lat "30.2"; a value without
                    // exactly two comma-separated parts leaves both unchanged.
                    if(location.contains(",")&&location.split(",").length==2){
                        lon=location.split(",")[0];
                        lat=location.split(",")[1];
                    }
                }
            }
            // Budget codes 6, 7 and 8 become the matching moneys text; any other value is kept as
            // it is and then checks no chip in setMoneyLabel.
            if (money.equals("6")) {
                money = moneys[0];
            } else if (money.equals("7")) {
                money = moneys[1];
            } else if (money.equals("8")) {
                money = moneys[2];
            }
        }
        // labelBeanList is read later by showLabel and setLabel to add custom tags and preselect
        // existing ones.
        if(rentalDemandBean.getTagsDOS()!=null){
            labelBeanList = new ArrayList(rentalDemandBean.getTagsDOS().values());
        }else{
            labelBeanList=new ArrayList<LabelBean>();
        }
        setTpyeLabel(room);
        setMoneyLabel(money);
    }

    @OnClick({R.id.iv_rental_demand_back, R.id.tv_rental_demand_sure,R.id.tv_choose_xiaoqu})
    public void onclicks(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        switch (v.getId()) {
            case R.id.iv_rental_demand_back:
                finish();
                break;
            case R.id.tv_rental_demand_sure:
                setData();
                break;
            case R.id.tv_choose_xiaoqu:
                // The request code 1101 is matched in onActivityResult, which accepts only result
                // code 1111 for it.
                IntentUtils.startActivityForResult(this, SearchAddHouseActivity.class, null, 1101);
                break;
        }
    }

    public void setData() {
        // Flags and lists are rebuilt on every submit, so a second tap after a failed check sends
        // no stale or duplicated items.
        isChooseType = false;
        isChooseMoney = false;
        isChooseLabel = false;
        items = new ArrayList<>();
        tagsDOS = new ArrayList<>();
        if (!houseName.isEmpty()){
            // Item 4 carries the community name and item 2 carries the "address" value read from
            // SpUtil; both are sent only when a community is chosen.
            items.add(new RequestItemBean(4, houseName));
            items.add(new RequestItemBean(2, SpUtil.getString(mContext, "address")));
        }
        if(!StringUtils.isEmpty(lat)&&!StringUtils.isEmpty(lon)){
            // Location item 7 is encoded longitude first, the same order that show parses.
            items.add(new RequestItemBean(7, lon+","+lat));
        }
        for (View v : views_type) {
            CheckBox cb = getCbData(v);
            String data=cb.getText().toString();
            if (cb.isChecked()) {
                isChooseType = true;
                // For example, a checked shared-rent chip adds only (3,"17"); a checked chip whose
                // text contains "二" adds (3,"16") and (6,"2"). A text containing none of 一, 二 or 三
                // adds only (3,"16").
                if(cb.getText().toString().equals("合租")){
                    //合租只记录租房类型，其他类型再按名称记录房间类型1,2,3
                    items.add(new RequestItemBean(3, "17"));
                }else {
                    items.add(new RequestItemBean(3, "16"));//整租
                    if(data.contains("一")){
                        items.add(new RequestItemBean(6, "1"));
                    }else if(data.contains("二")){
                        items.add(new RequestItemBean(6, "2"));
                    }else if(data.contains("三")){
                        items.add(new RequestItemBean(6, "3"));
                    }
                }
            }
        }
        // Source 0 puts budgets into items, and source 1 puts labels into tagsDOS; both also set
        // the matching chosen flag.
        getChooseLabel(views_money, 0);
        getChooseLabel(views_label, 1);

        // Only the first failed check shows its toast, in this order: community, type, budget,
        // labels.
        if (StringUtils.isEmpty(houseName)) {
            ToastUtil.toastMsg(mContext, "请选择小区");
        } else if (!isChooseType) {
            ToastUtil.toastMsg(mContext, "请选择租房类型");
        } else if (!isChooseMoney) {
            ToastUtil.toastMsg(mContext, "请选择租房预算");
        } else if (!isChooseLabel) {
            ToastUtil.toastMsg(mContext, "请至少选择一项期望");
        } else if (houseName.isEmpty()) {
            ToastUtil.toastMsg(mContext, "请选择大楼");
        } else {
            Map<String, Object> map=new HashMap<>();
            // Each list is put into the map only when it is non-empty.
            if(!items.isEmpty()){
                map.put("items",items);
            }
            if(!tagsDOS.isEmpty()){
                map.put("tagsDOS",tagsDOS);
            }
            // With a bean being edited, its id goes with opType 2; otherwise opType 1 creates a
            // new demand.
            if (rentalDemandBean != null) {
                map.put("id",rentalDemandBean.getId());
                map.put("opType", 2);
            }
            else{
                map.put("opType", 1);
            }
            Log.e("请求得数据",JSON.toJSONString(map));
            mPresenter.addOrUpdate(mContext,map);
        }
    }

    public CheckBox getCbData(View v) {
        CheckBox cb = v.findViewById(R.id.cb_choose);
        return cb;
    }

    /**
     * For budgets, the chip text is mapped to code 6, 7 or 8, and unmatched text is sent as is.
     * For labels, index i is used to read list_label, so a custom type-1 label sends only its
     * text, while any other sends its id, type 2 and its text.
     */
    public void getChooseLabel(List<View> views, int source) {
        for (int i = 0; i < views.size(); i++) {
            CheckBox cb = getCbData(views.get(i));
            String label=cb.getText().toString();
            if (cb.isChecked()) {
                if (source == 0) {
                    if(label.equals(moneys[0])){
                        label="6";
                    }else if(label.equals(moneys[1])){
                        label="7";
                    }else if(label.equals(moneys[2])){
                        label="8";
                    }
                    isChooseMoney=true;
                    items.add(new RequestItemBean(1, label));
                } else if (source == 1) {
                    isChooseLabel = true;
                    if (list_label.get(i).getType() == 1) {
                        tagsDOS.add(new RequestTagBean(1, label));
                    } else{
                        tagsDOS.add(new RequestTagBean(list_label.get(i).getId(), 2, label));
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the type row from scratch; only the chip whose text equals label starts checked,
     * and an empty label checks none.
     */
    public void setTpyeLabel(String label) {
        lfvType.removeAllViews();
        views_type.clear();
        for (String s : types) {
            if (label.isEmpty()) {
                lfvType.addView(getViews(1, lfvType, s, false));
            } else {
                if (label.equals(s)) {
                    lfvType.addView(getViews(1, lfvType, s, true));
                } else {
                    lfvType.addView(getViews(1, lfvType, s, false));
                }
            }
        }
    }

    /**
     * Same rebuild for the budget row; f is true only for the text equal to label.
     */
    public void setMoneyLabel(String label) {
        lfvMoney.removeAllViews();
        views_money.clear();
        for (String s : moneys) {
            if (label.isEmpty()) {
                lfvMoney.addView(getViews(2, lfvMoney, s, false));
            } else {
                boolean f = label.equals(s);
                lfvMoney.addView(getViews(2, lfvMoney, s, f));
            }
        }
    }

    /**
     * Source 1 registers the view in views_type and source 2 in views_money, so callers only clear
     * the list before rebuilding it.
     */
    public View getViews(int source, LineFeedView fv, String s, boolean f) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_choose_label, fv, false);
        CheckBox cb = v.findViewById(R.id.cb_choose);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a checked chip leaves the row with nothing checked; checking one makes
                // setClick uncheck every other chip in the row by matching text.
                if (!cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    if (source == 1) {
                        setClick(views_type, s);
                    } else {
                        setClick(views_money, s);
                    }
                }
            }
        })
        ;
        // The checked state is set after the click listener is attached, but a click listener does
        // not fire on setChecked, so preselection never calls setClick.
        cb.setChecked(f);
        cb.setText(s);
        if (source == 1) {
            views_type.add(v);
        } else if (source == 2) {
            views_money.add(v);
        }
        return v;
    }

    /**
     * Chips are matched by text, so two chips with the same text would both end up checked.
     */
    public void setClick(List<View> views, String s) {
        for (View v : views) {
            CheckBox cbEach = v.findViewById(R.id.cb_choose);
            if (cbEach.getText().toString().equals(s)) {
                cbEach.setChecked(true);
            } else {
                cbEach.setChecked(false);
            }
        }
    }

    /**
     * After a successful save, asks the presenter to update the demand for the stored "uuid" and
     * sets RESULT_OK. If MyApplication.ChooseROLE is set, it closes every activity and opens
     * LandLordMainActivity; otherwise it just returns to the caller.
     */
    @Override
    public void toNext() {
        mPresenter.UpdateDemand(mContext, SpUtil.getString(mContext,"uuid"));
        this.setResult(RESULT_OK);
        if (MyApplication.ChooseROLE) {
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(this, LandLordMainActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public void showLabel(List<LabelBean> list_label_t) {
        // An empty reply leaves the current chips as they are.
        if (!list_label_t.isEmpty()) {
            list_label.clear();
            list_label.addAll(list_label_t);
            // The order is server labels, then the edited demand's custom type-1 tags, then the
            // "+自定义" entry, which is always last; showMsgDialog relies on that position to insert
            // new labels before it.
            if(labelBeanList!=null&&labelBeanList.size()>0){
                for (LabelBean bean:labelBeanList) {
                    if(bean.getType()==1){
                        list_label.add(bean);
                    }
                }
            }
            LabelBean bean = new LabelBean();
            bean.setValue("+自定义");
            list_label.add(bean);
            setLabel(list_label);
        }
    }

    public void setLabel(List<LabelBean> list_label) {
        lfvLabel.removeAllViews();
        views_label.clear();
        for (int i = 0; i < list_label.size(); i++) {
            // When editing a demand with tags, a chip starts checked if its text equals an
            // existing tag's value; flag adds the unchecked version only when nothing matched.
            if(rentalDemandBean!=null&&rentalDemandBean.getTagsDOS()!=null&&rentalDemandBean.getTagsDOS().size()>0){
               LabelBean l1=list_label.get(i);
               boolean flag=true;
               for (LabelBean l2:labelBeanList){
                  if(l1.getValue().equals(l2.getValue())){
                      lfvLabel.addView(getLabelView(l1, i, true));
                      flag=false;
                  }
               }
               if(flag){
                   lfvLabel.addView(getLabelView(l1,i,false));
               }
            }else{
                lfvLabel.addView(getLabelView(list_label.get(i),i,false));
            }
        }
    }

    public View getLabelView(LabelBean bean, int i, boolean f) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_choose_label, lfvLabel, false);
        CheckBox cb = v.findViewById(R.id.cb_choose);
        ImageView iv_del = v.findViewById(R.id.iv_del_label);
        // The delete icon shows for custom type-1 labels and is hidden for type-2 labels; any
        // other type keeps the layout's default visibility.
        if (bean.getType() == 2) {
            iv_del.setVisibility(View.GONE);
        } else if (bean.getType() == 1) {
            iv_del.setVisibility(View.VISIBLE);
        }
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The chip is removed from views_label, list_label and the container together so
                // the two lists stay aligned; unchecking it afterwards lowers chooseCount through
                // the change listener if it was checked.
                views_label.remove(v);
                list_label.remove(bean);
                lfvLabel.removeView(v);
                cb.setChecked(false);
            }
        });
        // The "+自定义" chip never stays checked; it opens the input dialog while fewer than five
        // labels are chosen.
        if (bean.getValue().equals("+自定义")) {
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb.setChecked(false);
                    if (chooseCount < 5) {
                        showMsgDialog();
                    }
                    else{
                        ToastUtil.toastMsg(mContext,"最多选择5个");
                    }

                }
            });
        } else {
            // This listener is attached before setChecked(f) below, so a preselected chip is
            // counted and tvHope is updated at once.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!cb.isChecked()) {
                        chooseCount--;
                    } else {
                        chooseCount++;
                        // A sixth check is refused with a toast, and the box is unchecked again.
                        if (chooseCount > 5) {
                            chooseCount = 5;
                            ToastUtil.toastMsg(mContext, "最多选择5个");
                            cb.setChecked(false);
                        }
                    }
                    tvHope.setText("期望亮点（" + chooseCount + "/5)");
                }
            });
        }
        cb.setChecked(f);
        cb.setText(bean.getValue());
        // Inserting at index i keeps views_label aligned with list_label. For example, with [A, B,
        // +自定义], a new label goes to index 2 in both lists and "+自定义" moves to index 3.
        views_label.add(i, v);
        return v;
    }

    private void showMsgDialog() {
        DialogUtils.showInputDialog(mContext, "", "", new DialogUtils.InputClick() {
            @Override
            public void sure(String data) {
                LabelBean bean = new LabelBean();
                bean.setValue(data);
                bean.setType(1);
                if(!list_label.isEmpty()){
                    // post is the index of the trailing "+自定义" entry, so the new custom label,
                    // created checked, lands just before it both in the list and in the container.
                    int post=list_label.size()-1;
                    list_label.add(post,bean);
                    View v = getLabelView(bean, post, true);
                    lfvLabel.addView(v, post);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1111 carries a chosen place. Without a lat/lon point, the previous lat
        // and lon are kept while the name changes.
        if (requestCode == 1101 && resultCode == 1111) {
            poiItem=(PoiHouseBean) data.getExtras().getSerializable("choose_house");
            if(poiItem!=null){
                houseName=poiItem.getTitle();
                tvHouseName.setText(houseName);
                if(poiItem.getLatLonPoint()!=null){
                    lat=poiItem.getLatLonPoint().getLatitude()+"";
                    lon=poiItem.getLatLonPoint().getLongitude()+"";
                }
            }
        }
    }
}
