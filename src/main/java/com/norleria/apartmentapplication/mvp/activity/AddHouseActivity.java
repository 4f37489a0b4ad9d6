/*
 * Collects the basic details of a rental listing (address chosen on a search screen, building,
 * door number, floor, layout, decoration, orientation and area) and passes them on as an
 * AddHouseBean. It runs in two modes: with no bean in the launching intent it creates a new
 * listing and "下一步" opens the rent-type screen; with a bean it prefills every field and "保存并退出"
 * stores the bean and opens the finish screen. Picker dialogs in DialogUtils keep their selected
 * positions in static fields, which setDatas seeds from the bean or resets to zero. Each picker
 * calls back through ChooseTypes, and every callback ends in isShowNext, which enables the button
 * only when all fields are filled.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.ConfigBean;
import com.norleria.apartmentapplication.mvp.bean.HouseClassBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.MoneyValueFilter;
import com.norleria.apartmentapplication.mvp.bean.PoiHouseBean;
import com.norleria.apartmentapplication.mvp.contract.AddHouseContract;
import com.norleria.apartmentapplication.mvp.presenter.AddHousePresenter;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.DialogUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.SoftKeyBoardListener;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 输入基本信息
 */

public class AddHouseActivity extends BaseMvpActivity<AddHouseContract, AddHousePresenter> implements AddHouseContract, DialogUtils.ChooseTypes {

    @BindView(R.id.iv_add_house_close)
    ImageView ivBack;//返回、关闭
    @BindView(R.id.tv_add_search_house_name)
    TextView tvHouseName;//地址
    @BindView(R.id.tv_add_search_house_address)
    TextView tvHouseAddress;//详细地址
    @BindView(R.id.edit_add_house_ridgepole)
    EditText editRidgepole;//楼栋
    @BindView(R.id.edit_add_house_number)
    EditText editNumber;//门牌
    @BindView(R.id.tv_add_house_floor)
    TextView tvFloor;//楼层
    @BindView(R.id.tv_add_house_type)
    TextView tvType;//户型
    @BindView(R.id.tv_add_house_fitment)
    TextView tvFitment;//装修
    @BindView(R.id.tv_add_house_orientation)
    TextView tvOrientation;//朝向
    @BindView(R.id.edit_add_house_area)
    EditText editArea;//房源面积
    @BindView(R.id.ll_add_house_first_next)
    LinearLayout llNext;//下一步
    @BindView(R.id.ll_add_house_next_content)
    LinearLayout llContent;//内容布局
    @BindView(R.id.view_line_basic)
    View line;//线
    @BindView(R.id.tv_save_add_house)
    TextView tvNext;//下一步文本

    //    自己添加的室
    private List<String> shiList = new ArrayList<>();
    //    自己添加的卫
    private List<String> weiList = new ArrayList<>();
    //    自己添加的厅
    private List<String> tingList = new ArrayList<>();
    //    装修类型集合
    private List<String> fifmentList = new ArrayList<>();
    //    朝向类型集合
    private List<String> orientationList = new ArrayList<>();
    //    数据来源
    int source = 0;
    //    装修集合数据集
    private List<HouseClassBean> decorationType = new ArrayList<>();
    //    朝向集合数据集
    private List<HouseClassBean> orientationType = new ArrayList<>();
    //    房屋信息
    AddHouseBean bean = null;
    //    分类数据加载完成后刷新界面
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setDatas();
            dismissProgress();
        }
    };
    AlertDialog dialog = null;
    //    POI地址
    PoiHouseBean poiItem = null;
    //    选择的户型数目
    int[] chooseType = new int[3];
    //    选择的装修id
    int decorationId = -1;
    //    选择的朝向id
    int directionId = -1;
    //    输入的面积
    String area = "";
    //    选择的装修信息
    String decoration = "";
    //    选择的朝向信息
    String orientation = "";

    @Override
    protected AddHousePresenter initPresenter() {
        return new AddHousePresenter();
    }

    @Override
    public void toNext() {
    }

    @Override
    public void showLabel(List<LabelBean> data) {
    }

    @Override
    public void showPeiZhiList(List<ConfigBean> data) {
    }

    @Override
    public void getData() {
        // The launching intent must carry extras. A missing "add_detail" entry leaves bean null,
        // and that null is what selects new-listing mode throughout the class.
        bean = (AddHouseBean) getIntent().getExtras().getSerializable("add_detail");
        // Read by showGiveUp: 0 just closes the screen, 1 may restart the app at the landlord main
        // screen.
        source = getIntent().getExtras().getInt("source");
        // Only the orientation key is checked. When it is empty the presenter fetches the class
        // lists and the handler calls setDatas again; setDatas still runs now so the screen fills
        // with whatever is already cached.
        if (StringUtils.isEmpty(SpUtil.getString(mContext, "house_class_orientation_type"))) {
            mPresenter.getClassList(mContext, handler);
        }
        setDatas();
    }

    /**
     * 设置界面数据
     */
    public void setDatas() {
        // Edit mode: the back icon replaces the close icon and the address fields are copied from
        // the bean into poiItem, so isShowNext sees an address and next() can write it back
        // unchanged.
        if (null != bean) {
            ivBack.setImageResource(R.drawable.png_back);
            line.setVisibility(View.GONE);
            if (poiItem == null) {
                poiItem = new PoiHouseBean();
            }
            poiItem.setProvinceCode(StringUtils.stringToNotNull(bean.getProvince()));
            poiItem.setProvinceName(StringUtils.stringToNotNull(bean.getProvinceName()));
            poiItem.setCityCode(StringUtils.stringToNotNull(bean.getCity()));
            poiItem.setCityName(StringUtils.stringToNotNull(bean.getCityName()));
            poiItem.setAdCode(StringUtils.stringToNotNull(bean.getDistrict()));
            poiItem.setAdName(StringUtils.stringToNotNull(bean.getDistrictName()));
            poiItem.setTitle(StringUtils.stringToNotNull(bean.getHouseName()));
            poiItem.setSnippet(StringUtils.stringToNotNull(bean.getStreet()));
            // The bean keeps coordinates as strings; a null or malformed value throws here, the
            // trace is printed and poiItem keeps whatever point it had before.
            try {
                PoiHouseBean.latLonPoint point = new PoiHouseBean.latLonPoint();
                point.setLatitude(Double.parseDouble(bean.getLatitude()));
                point.setLongitude(Double.parseDouble(bean.getLongitude()));
                poiItem.setLatLonPoint(point);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvHouseName.setText(poiItem.getTitle());
            tvHouseAddress.setVisibility(View.VISIBLE);
            tvHouseAddress.setText(poiItem.getSnippet());
            llContent.setVisibility(View.VISIBLE);
            if (bean.getHouseDetailDO() != null) {
                editRidgepole.setText(StringUtils.stringToNotNull(bean.getHouseDetailDO().getBuildingOn()));
                editNumber.setText(StringUtils.stringToNotNull(bean.getHouseDetailDO().getStreetNumber()));
                int floor = bean.getHouseDetailDO().getFloor();
                int allFloor = bean.getHouseDetailDO().getAllFloor();
                // The floor picker stores zero-based offsets, with the total kept relative to the
                // current floor. For floor 5 of 12, floorPosition becomes 4 and floorTotalPosition
                // 7. Setting both the working and the "Ok" copies makes the dialog open on the
                // saved value.
                DialogUtils.floorPositionOk = DialogUtils.floorPosition = floor - 1;
                DialogUtils.floorTotalPositionOk = DialogUtils.floorTotalPosition = allFloor - floor;
                tvFloor.setText(floor + "/" + allFloor);
            }
            chooseType[0] = bean.getBedroom();
            // The bedroom list built below starts at "1室", so its index is the count minus one.
            // The living-room and toilet lists start at 0, so their index equals the count. For
            // example, 2室1厅1卫 gives positions 1, 1 and 1.
            DialogUtils.shiPosition = chooseType[0] - 1;
            DialogUtils.shiPositionOk = DialogUtils.shiPosition;
            chooseType[1] = bean.getDrawingroom();
            DialogUtils.tingPosition = chooseType[1];
            DialogUtils.tingPositionOk = chooseType[1];
            chooseType[2] = bean.getToilet();
            DialogUtils.weiPosition = chooseType[2];
            DialogUtils.weiPositionOk = chooseType[2];
            tvType.setText(bean.getBedroom() + "室" + bean.getDrawingroom() + "厅" + bean.getToilet() + "卫");

            area = bean.getArea();
            editArea.setText(area);
            decorationId = bean.getDecorationId();
            decoration = bean.getDecoration();
            // The cached decoration list is reloaded and its first entry dropped, so the names
            // match the list shown by the picker. The index of the bean's decoration name becomes
            // the picker's starting position; a name that is absent leaves 0, and with duplicates
            // the last match wins.
            decorationType.clear();
            decorationType.addAll(SpUtil.getLists(mContext, "house_class_decoration_type"));
            if (decorationType != null && decorationType.size() > 0) {
                int zhuangxiuindex = 0;
                // 去掉第一项
                decorationType.remove(0);
                for (HouseClassBean houseClassBean : decorationType) {
                    fifmentList.add(houseClassBean.getName());
                }
                for (int i = 0; i < fifmentList.size(); i++) {
                    if (fifmentList.get(i).equals(decoration)) {
                        zhuangxiuindex = i;
                    }
                }
                DialogUtils.zhuangxiuPosition = zhuangxiuindex;
                DialogUtils.zhuangxiuPositionOk = zhuangxiuindex;
            }
            tvFitment.setText(decoration);

            directionId = bean.getDirectionId();
            orientation = bean.getDirection();
            orientationType.clear();
            orientationType.addAll(SpUtil.getLists(mContext, "house_class_orientation_type"));
            // Same procedure as for decoration: the cached orientation list minus its first entry,
            // with the bean's direction name located to seed the picker position.
            if (orientationType != null && orientationType.size() > 0) {
                int chaoxingindex = 0;
                // 去掉第一项
                orientationType.remove(0);
                for (HouseClassBean houseClassBean : orientationType) {
                    orientationList.add(houseClassBean.getName());
                }
                for (int i = 0; i < orientationList.size(); i++) {
                    if (orientation.equals(orientationList.get(i))) {
                        chaoxingindex = i;
                    }
                }
                DialogUtils.chaoxingPosition = chaoxingindex;
                DialogUtils.chaoxingPositionOk = chaoxingindex;
            }
            tvOrientation.setText(orientation);
            // Every field may already be filled from the bean, so the button state is recomputed
            // here.
            isShowNext();
        } else {
            // New-listing mode. The DialogUtils positions are static and outlive this screen, so
            // they are zeroed; otherwise a previous listing's choices would preselect the pickers.
            ivBack.setImageResource(R.mipmap.guanbiyemian);
            line.setVisibility(View.VISIBLE);
            DialogUtils.floorPosition = 0;
            DialogUtils.floorPositionOk = 0;
            DialogUtils.floorTotalPosition = 0;
            DialogUtils.floorTotalPositionOk = 0;
            DialogUtils.zhuangxiuPosition = 0;
            DialogUtils.zhuangxiuPositionOk = 0;
            DialogUtils.chaoxingPosition = 0;
            DialogUtils.chaoxingPositionOk = 0;
            DialogUtils.shiPosition = 0;
            DialogUtils.shiPositionOk = 0;
            DialogUtils.tingPosition = 0;
            DialogUtils.tingPositionOk = 0;
            DialogUtils.weiPosition = 0;
            DialogUtils.weiPositionOk = 0;
        }
        //户型 室卫厅信息集合
        shiList.clear();
        tingList.clear();
        weiList.clear();
        for (int i = 1; i < 10; i++) {
            shiList.add(i + "室");
        }
        for (int i = 0; i < 10; i++) {
            tingList.add(i + "厅");
        }
        for (int i = 0; i < 10; i++) {
            weiList.add(i + "卫");
        }
    }

    @Override
    public void init() {
        // In edit mode the button starts enabled and reads "保存并退出"; it is hidden when
        // certificateCheck equals 1. The label text also acts as the mode flag that onBackPressed
        // and next() compare against.
        if (bean != null) {
            llNext.setAlpha(1f);
            llNext.setClickable(true);
            tvNext.setText("保存并退出");
            if (bean.getCertificateCheck() == 1) {
                llNext.setVisibility(View.GONE);
            } else {
                llNext.setVisibility(View.VISIBLE);
            }
        } else {
            tvNext.setText("下一步");
            llNext.setAlpha(0.5f);
            llNext.setClickable(false);
        }
        // The area field accepts decimal numbers, and input is further limited by MoneyValueFilter
        // with the arguments shown.
        editArea.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editArea.setFilters(new InputFilter[]{new MoneyValueFilter("99999", "m²", editArea)});
    }

    @Override
    public void setListener() {
        // The text fields have no text watchers. Their edits are picked up when the soft keyboard
        // shows or hides, because both events rerun isShowNext.
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
    }

    @OnClick({R.id.iv_add_house_close, R.id.tv_add_search_house_name, R.id.tv_add_house_type, R.id.tv_add_house_fitment, R.id.tv_add_house_orientation, R.id.tv_add_house_floor, R.id.ll_add_house_first_next})
    public void onclicks(View v) {
        switch (v.getId()) {
            case R.id.iv_add_house_close://关闭
                onBackPressed();
                break;
            case R.id.tv_add_search_house_name://搜索
                // Request code 1101 pairs with onActivityResult, which accepts only result code
                // 1111 for it.
                IntentUtils.startActivityForResult(this, SearchAddHouseActivity.class, null, 1101);
                break;
            case R.id.tv_add_house_type://户型
                DialogUtils.showDialogHouseType(mContext, tvType, shiList, tingList, weiList, this);
                break;
            case R.id.tv_add_house_floor://楼层
                DialogUtils.showDialogHouseFloor(mContext, tvFloor, this);
                break;
            case R.id.tv_add_house_fitment://装修
                // Fills the list lazily when setDatas did not, as in new-listing mode or when the
                // cache was empty at that time. The first entry is dropped so that picker
                // positions match decorationType indices.
                if (decorationType.size() == 0) {
                    decorationType.addAll(SpUtil.getLists(mContext, "house_class_decoration_type"));
                    // 去掉第一项
                    if (decorationType.size() > 0) {
                        decorationType.remove(0);
                    }
                    for (HouseClassBean houseClassBean : decorationType) {
                        fifmentList.add(houseClassBean.getName());
                    }
                }
                DialogUtils.showDialogHousezhuangxiu(mContext, fifmentList, tvFitment, this);
                break;
            case R.id.tv_add_house_orientation://朝向
                // Same lazy fill for orientations, keeping orientationType and orientationList in
                // the same order.
                if (orientationType.size() == 0) {
                    orientationType.addAll(SpUtil.getLists(mContext, "house_class_orientation_type"));
                    // 去掉第一项
                    if (orientationType.size() > 0) {
                        orientationType.remove(0);
                    }
                    for (HouseClassBean houseClassBean : orientationType) {
                        orientationList.add(houseClassBean.getName());
                    }
                }
                DialogUtils.showDialogHouseChaoXiang(mContext, tvOrientation, orientationList, this);
                break;
            case R.id.ll_add_house_first_next://下一步
                next();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The button label tells the modes apart: a new listing asks for confirmation before
        // discarding, while editing simply closes.
        if (tvNext.getText().toString().equals("下一步")) {
            showGiveUp();
        } else {
            finish();
        }
    }

    /**
     * 提示放弃发布
     */
    private void showGiveUp() {
        DialogUtils.showGiveUp(mContext, "giveup", CommonUtils.getStrings(R.string.give_up_apply_house_title), CommonUtils.getStrings(R.string.give_up_apply_house_remark), "放弃发布", "继续编辑", new DialogUtils.Click() {
            @Override
            public void sure() {
                // With source 1, the stack is cleared and the landlord main screen started only
                // while MyApplication.introduce is set, and the flag is then reset. With source 1
                // and the flag unset, or any other source, confirming does nothing here.
                if (source == 0) {
                    finish();
                } else if (source == 1) {
                    if (MyApplication.introduce) {
                        AppManager.getAppManager().finishAllActivity();
                        IntentUtils.startActivity(mContext, LandLordMainActivity.class);
                        MyApplication.introduce = false;
                    }
                }
            }

            @Override
            public void cancle() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent must carry extras. The chosen PoiHouseBean replaces any address that
        // setDatas built from the bean, including its coordinates.
        if (requestCode == 1101 && resultCode == 1111) {
//            搜索地址回调
            poiItem = (PoiHouseBean) data.getExtras().getSerializable("choose_house");
            tvHouseName.setText(poiItem.getTitle());
            tvHouseAddress.setVisibility(View.VISIBLE);
            tvHouseAddress.setText(poiItem.getSnippet());
            llContent.setVisibility(View.VISIBLE);
            isShowNext();
        }
    }

    @Override
    public void chooseType(int[] types) {
//        户型信息返回
        chooseType = types;
        isShowNext();
    }

    @Override
    public void chooseFloor() {
        // The floor dialog receives tvFloor, and next() reads the floor back from that text, so
        // only the button state needs recomputing here.
        isShowNext();
    }

    @Override
    public void chooseDecoration(String decoration, int position) {
//        装修
        decorationId = decorationType.get(position).getId();
        this.decoration = decoration;
        Log.e("这里选择的装修", "name===>" + decoration + "\n下标index====>" + position + "\nid===>" + decorationId);
        isShowNext();
    }

    @Override
    public void chooseOrientation(String orientation, int position) {
//        朝向
        this.orientation = orientation;
        // Relies on the same ordering between orientationType and orientationList that the
        // decoration lookup needs.
        directionId = orientationType.get(position).getId();
        Log.e("这里选择的朝向", "name===>" + orientation + "\n下标index====>" + position + "\nid===>" + directionId);
        isShowNext();
    }

    public void isShowNext() {
//        设置下一步点击状态
        area = editArea.getText().toString().trim();
        // All eight conditions must hold: an address, building, door number, layout text, area,
        // decoration, orientation and floor text. Any empty one dims the button to half alpha and
        // makes it unclickable.
        if (poiItem != null && !StringUtils.isEmpty(editRidgepole.getText().toString()) && !StringUtils.isEmpty(editNumber.getText().toString()) && !StringUtils.isEmpty(tvType.getText().toString()) && !StringUtils.isEmpty(area) && !StringUtils.isEmpty(decoration) && !StringUtils.isEmpty(orientation) && !StringUtils.isEmpty(tvFloor.getText().toString())) {
            llNext.setAlpha(1);
            llNext.setClickable(true);
        } else {
            llNext.setAlpha(0.5f);
            llNext.setClickable(false);
        }

    }

    /**
     * 下一步
     */
    public void next() {
        try {
            // An empty or non-numeric area throws NumberFormatException, which the catch below
            // only prints, so nothing is shown to the user. Zero or a negative value shows the
            // toast instead.
            if (Double.parseDouble(area) > 0) {
//            跳到上传房源信息
                if (bean == null) {
                    bean = new AddHouseBean();
                }
                bean.setProvince(poiItem.getProvinceCode());
                bean.setCity(poiItem.getCityCode());
                bean.setDistrict(poiItem.getAdCode());
                bean.setStreet(poiItem.getSnippet());
                bean.setHouseName(poiItem.getTitle());
                // The coordinates come from poiItem's point and are stored back as strings.
                bean.setLatitude(poiItem.getLatLonPoint().getLatitude() + "");
                bean.setLongitude(poiItem.getLatLonPoint().getLongitude() + "");
                bean.setLandlordId(SpUtil.getString(mContext, "uuid"));
                AddHouseBean.HouseDetailDO houseDetailDO = null;
                if (bean.getHouseDetailDO() == null) {
                    houseDetailDO = new AddHouseBean.HouseDetailDO();
                } else {
                    houseDetailDO = bean.getHouseDetailDO();
                }
                // Floor text such as "5/12" splits into floor[0] = "5" and floor[1] = "12". Text
                // without a "/" throws, and the whole step is abandoned through the catch.
                String[] floor = tvFloor.getText().toString().split("/");
                houseDetailDO.setAllFloor(Integer.parseInt(floor[1]));
                houseDetailDO.setFloor(Integer.parseInt(floor[0]));
                houseDetailDO.setBuildingOn(editRidgepole.getText().toString());
                houseDetailDO.setStreetNumber(editNumber.getText().toString());
                bean.setHouseDetailDO(houseDetailDO);
                // The value 1 is written as the listing's type on every save.
                bean.setType(1);//       租赁类型
                bean.setArea(area);
                bean.setBedroom(chooseType[0]);
                bean.setDrawingroom(chooseType[1]);
                bean.setToilet(chooseType[2]);
                bean.setDecoration(decoration);
                bean.setDecorationId(decorationId);
                bean.setDirection(orientation);
                bean.setDirectionId(directionId);
                // A new listing opens the rent-type screen with the bean and leaves this screen on
                // the stack. An edit stores the bean in preferences under "save_add_house_detail",
                // opens the finish screen and closes this one.
                if (tvNext.getText().toString().equals("下一步")) {
//                添加新房的下一步
                    IntentToUtils.goFinishHouse(mContext, 0, AddHouseRentTypeActivity.class, bean);
                } else {
//                保存这次修改并退出
                    SpUtil.putSharePreferenceObject(mContext, "save_add_house_detail", bean);
                    IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, bean);
                    finish();
                }
            } else {
                ToastUtil.toastMsg(mContext, "请输入正确的房源面积");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both keyboard events recheck the form, which is how edits in the building, door number and
     * area fields reach the button state.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house;
    }
}
