/*
 * Shows the last step of publishing a listing: a hub from which each section of the AddHouseBean
 * draft can be reopened, previewed or submitted. With source 0 the draft arrives in the intent,
 * and onResume refreshes the description and photo status marks. With source 1, getData asks the
 * presenter for the stored listing. The handler's message 0 then rebuilds the draft from it
 * through getBeanData before refreshing the marks. Publishing goes through the presenter, whose
 * message 2 clears the saved draft and restarts at the landlord main screen. Back opens a give-up
 * dialog instead of closing.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.ConfigBean;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.AddHouseContract;
import com.norleria.apartmentapplication.mvp.presenter.AddHousePresenter;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.DialogUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddHouseFinishActivity extends BaseMvpActivity<AddHouseContract, AddHousePresenter> implements AddHouseContract {
    @BindView(R.id.tv_go_desc_finish)
    TextView tvDesc;
    @BindView(R.id.iv_desc_ok)
    ImageView ivDesc;
    @BindView(R.id.tv_go_photo_finish)
    TextView tvPhoto;
    @BindView(R.id.iv_photo_ok)
    ImageView ivPhoto;
    /**
     * Draft passed to each section editor and to the publish call; replaced as a whole when a
     * stored listing is loaded.
     */
    AddHouseBean detail = null;
    /**
     * 0 uses the intent draft as is; 1 loads the listing by the draft's id and clears the saved
     * draft on giving up.
     */
    int source = 0;
    HouseDetailBean bean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house_finish;
    }

    @Override
    public void init() {

    }

    @Override
    public void getData() {
        // Expects an extra under add_detail holding an AddHouseBean; getInt returns 0 for a
        // missing source, which selects the intent-draft path.
        detail = (AddHouseBean) getIntent().getExtras().getSerializable("add_detail");
        source = getIntent().getExtras().getInt("source");
        // The reply arrives later as message 0 on handler, which dismisses the progress view and
        // refreshes the marks.
        if (source == 1) {
            //加载房源详情信息
            mPresenter.HouseDetail(mContext, detail.getId() + "", handler);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    protected AddHousePresenter initPresenter() {
        return new AddHousePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the source 0 path refreshes here, which also runs on returning from a section
        // editor; for source 1 the refresh happens once the loaded listing is handled.
        if (source == 0) {
            showDesc();
        }
    }

    /**
     * Each pair shows the prompt text while its part is missing and the done image once filled: an
     * empty introduce shows tvDesc, and a null or empty image list shows tvPhoto.
     */
    public void showDesc() {
        if (detail != null) {
            if (StringUtils.isEmpty(detail.getHouseDetailDO().getIntroduce())) {
                tvDesc.setVisibility(View.VISIBLE);
                ivDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.GONE);
                ivDesc.setVisibility(View.VISIBLE);
            }
            if (detail.getImages() == null || detail.getImages().size() <= 0) {
                tvPhoto.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.GONE);
            } else {
                tvPhoto.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPeiZhiList(List<ConfigBean> configBeans) {

    }

    @Override
    public void showLabel(List<LabelBean> list) {

    }

    @Override
    public void toNext() {

    }

    @OnClick({R.id.iv_add_house_finish_close, R.id.fl_add_house_basic, R.id.fl_add_house_rent_type, R.id.fl_add_house_config,
            R.id.fl_add_house_desc, R.id.fl_add_house_photo, R.id.tv_add_house_look, R.id.tv_add_house_apply})
    public void onclicks(View v) {
        switch (v.getId()) {
            case R.id.iv_add_house_finish_close:
                onBackPressed();
                break;
            case R.id.fl_add_house_basic:
                // Every section editor is opened with the value 1 and the current draft held by
                // this screen.
                IntentToUtils.goFinishHouse(mContext, 1, AddHouseActivity.class, detail);
                break;
            case R.id.fl_add_house_rent_type:
                IntentToUtils.goFinishHouse(mContext, 1, AddHouseRentTypeActivity.class, detail);
                break;
            case R.id.fl_add_house_config:

                IntentToUtils.goFinishHouse(mContext, 1, AddHouseConfigurationActivity.class, detail);
                break;
            case R.id.fl_add_house_desc:
                IntentToUtils.goFinishHouse(mContext, 1, AddHouseDescribeActivity.class, detail);
                break;
            case R.id.fl_add_house_photo:
                IntentToUtils.goFinishHouse(mContext, 1, AddHousePhotoActivity.class, detail);
                break;
            case R.id.tv_add_house_look:
                // The preview receives the draft under the same add_detail key this screen reads
                // in getData.
                Bundle bundle = new Bundle();
                bundle.putSerializable("add_detail", detail);
                IntentUtils.startActivity(mContext, PreviewHouseDetailsActivity.class, bundle);
                break;
            case R.id.tv_add_house_apply:
                if (detail != null) {
                    // The progress view stays up until the presenter posts to handler, whose
                    // handleMessage dismisses it for any what value.
                    showProgress();
                    mPresenter.addHouse(mContext, detail, handler);
                }
                break;
        }
    }


    /**
     * Built while the activity is constructed, so it runs on the main looper; what 0 carries a
     * loaded HouseDetailBean, 2 signals a successful publish, and other values only dismiss the
     * progress view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {
                case 0:
                    if (msg.what == 0) {
                        bean = (HouseDetailBean) msg.getData().getSerializable("detail");
                        // getBeanData copies the plain fields; images, tags and accessory ids are
                        // skipped there and rebuilt below from the detail's maps.
                        detail = getBeanData(bean);
                        if (bean != null && detail != null) {
                            List<SearchHouseBean.Images> data_imge = new ArrayList<>(bean.getImages().values());
                            List<String> imgurl = new ArrayList<>();
                            //构造图片Ids
                            List<Integer> imgidsM = new ArrayList<>();
                            for (SearchHouseBean.Images images : data_imge) {
                                // A full image URL is the mapping prefix joined directly to the
                                // file name, e.g. prefix "/img/" and file "a.jpg" give
                                // "/img/a.jpg".
                                imgurl.add(images.getMappingUrl() + images.getFilename());
                                imgidsM.add(images.getId());
                            }
                            detail.setImages(imgurl);
                            if (imgidsM.size() > 0) {
                                detail.setAttcheIds(imgidsM);
                                // The first id in values() order becomes the cover; with no
                                // images, attcheIds and coverid keep whatever Gson produced.
                                detail.setCoverid(imgidsM.get(0));
                            }
                            //装载标签数据
                            List<LabelBean> data_label = new ArrayList<>(bean.getTages().values());
                            List<AddHouseBean.Tags> tagsM = new ArrayList<>();
                            for (LabelBean labelBean : data_label) {
                                AddHouseBean.Tags tagM = new AddHouseBean.Tags(labelBean.getId(), labelBean.getValue());
                                tagsM.add(tagM);
                            }
                            detail.setTages(tagsM);
                            //装载配置数据
                            if (bean.getHouseDetailDO() != null && bean.getHouseDetailDO().getAccessories() != null && bean.getHouseDetailDO().getAccessories().size() > 0) {
                                List<HouseDetailBean.Accessories> data_pz = new ArrayList<>(bean.getHouseDetailDO().getAccessories().values());
                                List<Integer> sourcesM = new ArrayList<>();
                                for (HouseDetailBean.Accessories accessories : data_pz) {
                                    // Only accessories flagged as checked go into the id list, so
                                    // a map of three with one checked yields a single id.
                                    if (accessories.isCheck()) {
                                        sourcesM.add(accessories.getId());
                                    }
                                }
                                detail.sethAccessoriesIds(sourcesM);
                            }

                        }
                        showDesc();
                    }
                    break;
                case 2:
                    // Storing null under save_add_house_detail drops the locally kept draft; then
                    // all tracked activities are finished and the landlord main screen is started
                    // fresh.
                    SpUtil.putSharePreferenceObject(mContext, "save_add_house_detail", null);
                    ToastUtil.toastMsg(mContext, "发布成功，审核通过后自动上架");
                    AppManager.getAppManager().finishAllActivity();
                    IntentUtils.startActivity(mContext, LandLordMainActivity.class);
                    finish();
                    break;
            }

        }
    };


    /**
     * Converts a HouseDetailBean to an AddHouseBean by field name. The bean is serialized to JSON
     * with fastjson, and only keys matching its own declared field names are kept, minus the four
     * list fields the caller rebuilds. Gson then parses the filtered map. Returns null for null
     * input.
     */
    public AddHouseBean getBeanData(HouseDetailBean mHouseDetailBean) {
        AddHouseBean houseBean = null;
        if (mHouseDetailBean != null) {
            String content = JSON.toJSONString(mHouseDetailBean);
            Object resultObj = JSON.parse(content);
            Set<Map.Entry> resultEntry = ((Map) resultObj).entrySet();
            Map resultMap = new HashMap();
            // getDeclaredFields covers only fields declared on the bean's own class, so inherited
            // field names are dropped even if present in the JSON.
            Field[] fields = mHouseDetailBean.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String value = field.getName();
                if (!value.equals("tages") && !value.equals("images") && !value.equals("attcheIds") && !value.equals("hAccessoriesIds")) {
                    // Each kept String name starts as "", so a String field absent from the JSON
                    // is still sent to Gson as "". Other kept names start as null and are omitted.
                    resultMap.put(value, field.getType() == String.class ? "" : null);
                }
            }
            // JSON keys with no matching declared field, such as a value exposed only through a
            // getter, are discarded here.
            for (Map.Entry entry : resultEntry) {
                if (resultMap.containsKey(entry.getKey())) {
                    resultMap.put(entry.getKey(), entry.getValue());
                }
            }
            String resultJsonStr = JSON.toJSONString(resultMap);
            // Gson matches keys to AddHouseBean fields by name; keys with no counterpart there are
            // ignored, and fields absent from the JSON keep their defaults.
            houseBean = (new Gson()).fromJson(resultJsonStr, AddHouseBean.class);
        }
        return houseBean;
    }


    @Override
    public void onBackPressed() {
        // Back never pops directly; the dialog decides whether to leave.
        showGiveUp();
    }

    private void showGiveUp() {
        DialogUtils.showGiveUp(mContext, "giveup", CommonUtils.getStrings(R.string.give_up_apply_house_title),
                CommonUtils.getStrings(R.string.give_up_apply_house_remark), "放弃发布", "继续编辑", new DialogUtils.Click() {


                    @Override
                    public void sure() {
                        // Only a loaded listing (source 1) clears the saved draft on giving up.
                        if (source == 1) {
                            SpUtil.putSharePreferenceObject(mContext, "save_add_house_detail", null);
                        }
                        // With the introduce flag set, the whole stack is replaced by the landlord
                        // main screen and the flag is reset; otherwise only this screen closes.
                        if (MyApplication.introduce) {
                            AppManager.getAppManager().finishAllActivity();
                            IntentUtils.startActivity(mContext, LandLordMainActivity.class);
                            MyApplication.introduce = false;
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                });
    }
}
