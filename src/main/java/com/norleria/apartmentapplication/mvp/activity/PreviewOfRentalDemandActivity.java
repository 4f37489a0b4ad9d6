/*
 * Shows the user's own rental demand. getData loads a cached RentalDemandBean from SpUtil, and
 * showData fills the profile line, publicity status, price, type, area and tag views from it. The
 * data field is shared by showData, the click handler and isAsk, which replaces it with a fresh
 * copy from the server. Both the edit and manage buttons start activities with request code 1010,
 * and a RESULT_OK return calls isAsk, so the screen redraws after either screen reports success.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.CircleTransform;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.LineFeedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewOfRentalDemandActivity extends BaseActivity {


    @BindView(R.id.act_back)
    LinearLayout actBack;
    @BindView(R.id.describe_mores)
    TextView describeMores;
    @BindView(R.id.describe_name)
    TextView describeName;
    @BindView(R.id.describe_publicity)
    TextView describePublicity;
    @BindView(R.id.describe_image)
    ImageView describeImage;
    @BindView(R.id.describe_type)
    TextView describeType;
    @BindView(R.id.describe_money)
    TextView describeMoney;
    @BindView(R.id.describe_area)
    TextView describeArea;
    @BindView(R.id.describe_ed)
    TextView describeEd;
    @BindView(R.id.lfv_label)
    LineFeedView lfvLabel;
    /**
     * Current demand. It is null until getData finds a cached value or isAsk succeeds; showData
     * and the manage button skip their demand-specific work while it is null.
     */
    RentalDemandBean data = null;
    /**
     * Read when the activity object is created. showData indexes entries 0 to 2, so the
     * label_money array must hold at least three items.
     */
    String[] moneys= CommonUtils.getStringArray(R.array.label_money);
    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_of_rental_demand;
    }
    @Override
    public void init() {
        // Set first because every later SpUtil, Glide and inflater call takes mContext as its
        // context.
        mContext = this;
    }
    @Override
    public void getData() {
        // Reads the copy cached under demand_detail. showData runs even when nothing is cached,
        // and then fills only the avatar and name.
        data = (RentalDemandBean) SpUtil.getObject(mContext, "demand_detail", RentalDemandBean.class);
        showData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
    }
    /**
     * Asks the server for this member's demand, keyed by the stored uuid. An object result
     * replaces data and redraws the screen. The progress indicator is dismissed on the object,
     * empty and error callbacks.
     */
    public void isAsk() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SpUtil.getString(mContext,"uuid"));
        NetHelper.getInstance().postDataV3(mContext, "Landlord/Ver3/j_get_ask", ResUtils.putParams(map, "Jhouse", "j_get_ask"),
                new ModelSubscriber<RentalDemandBean>(mContext, new OnRequestResultCallBack<RentalDemandBean>() {
                    @Override
                    public void analysisArrayData(List<RentalDemandBean> data) {

                    }

                    @Override
                    public void analysisObjectData(RentalDemandBean data) {
                        PreviewOfRentalDemandActivity.this.dismissProgress();
                        // A null result leaves the previous data and views untouched.
                        if (data != null) {
                            PreviewOfRentalDemandActivity.this.data=data;
                            PreviewOfRentalDemandActivity.this.showData();
                        }
                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        PreviewOfRentalDemandActivity.this.dismissProgress();
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PreviewOfRentalDemandActivity.this.dismissProgress();
                    }
                });

    }

    public void showData() {
        // The avatar comes from the stored headimgurl, cropped by CircleTransform, with my_hoder
        // shown as the placeholder.
        Glide.with(mContext).load(SpUtil.getString(mContext,"headimgurl")).apply(new RequestOptions().optionalTransform(new CircleTransform())
                .placeholder(R.mipmap.my_hoder)).into(describeImage);
        // Without a stored nickname, the name falls back to 用户 plus the phone's last four
        // characters, e.g. a phone ending in 5678 shows 用户5678. A phone of four or fewer
        // characters leaves the name text as it was.
        if(SpUtil.getInstance(mContext).getString("nickname","").equals("")){
            String phone= SpUtil.getInstance(mContext).getString("phone","");
            if(!StringUtils.isEmpty(phone)&&phone.length()>4) {
                describeName.setText("用户" + phone.substring(phone.length() - 4, phone.length()).toString());
            }
        }else{
            describeName.setText(SpUtil.getInstance(mContext).getString("nickname",""));
        }
        if (data != null) {
            // Status 0 shows 需求未公示; any other value shows 需求公示中....
            if (data.getStatus() == 0) {
                describePublicity.setText("需求未公示");
            } else {
                describePublicity.setText("需求公示中...");
            }
            if(data.getItems()!=null){
                // Items arrive as a map; only its values are walked, in that map's iteration
                // order.
                List<RentalDemandBean.Items> list =new ArrayList<>(data.getItems().values());
                String type="";
                // share stays true until a type-3 item with value 17 sets the type to 合租, and
                // type-6 room counts apply only while share is true. Either order ends with 合租: a
                // type-6 label seen first is overwritten, and one seen after is skipped.
                boolean share=true;
                for(RentalDemandBean.Items items:list){
                    if(items.getItemType()==1){
                        // Values 6, 7 and 8 pick moneys[0], [1] and [2]; any other value sets the
                        // price text to empty.
                        String money="";
                        if(items.getValue().equals("6")){
                            money=moneys[0];
                        }else if(items.getValue().equals("7")){
                            money =moneys[1];
                        }else if(items.getValue().equals("8")){
                            money=moneys[2];
                        }
                        describeMoney.setText(money);
                    }else if(items.getItemType()==3){
                        if(items.getValue().equals("17")){
                            //合租
                            type="合租";
                            share=false;
                        }
                    }else if(items.getItemType()==4){
                        describeArea.setText(items.getValue());
                    }else if(items.getItemType()==6){
                        if(share){
                            if(items.getValue().equals("1")){
                                // Room values 1, 2 and 3 give 一室, 二室 and 三室+; any other value
                                // leaves type unchanged.
                                type="一室";
                            } else if(items.getValue().equals("2")){
                                type="二室";
                            }else if(items.getValue().equals("3")){
                                type="三室+";
                            }
                        }
                    }
                }
                // Set even when no item matched, in which case the empty initial type clears any
                // earlier text.
                describeType.setText(type);
            }
            if(data.getTagsDOS()!=null){
                // Tags are rebuilt from the values of getTagsDOS; when that map is null the
                // previous tag views stay.
                setLabel(new ArrayList<>(data.getTagsDOS().values()));
            }
        }
    }


    public void setLabel(List<LabelBean> tags) {
        // Clearing first keeps tags from piling up when showData runs again after isAsk.
        lfvLabel.removeAllViews();
        for (LabelBean s : tags) {
            lfvLabel.addView(getLabelView(s.getValue()));
        }
    }

    public View getLabelView(String s) {
        // Inflated against lfvLabel to get its layout params but not attached here, because
        // setLabel adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_label, lfvLabel, false);
        TextView textView = view.findViewById(R.id.tv_label);
        textView.setText(s);
        return view;
    }

    @OnClick({R.id.act_back, R.id.describe_ed,R.id.describe_mores})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_back:
                finish();
                break;
            case R.id.describe_mores:
                // Without data the manage screen is not opened, since it needs the status.
                if (data == null) {
                    break;
                }
                Bundle bundle1=new Bundle();
                // Only the status is passed to the manage screen, whereas the edit button passes
                // the whole bean under the key data.
                bundle1.putInt("status",data.getStatus());
                intentTo(DemandManagementActivity.class,bundle1);
                break;
            case R.id.describe_ed:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intentTo(AddRentalDemandActivity.class, bundle);
                break;
        }
    }

    private void intentTo(Class aClass, Bundle bundle) {
        Intent intent = new Intent(mContext, aClass);
        intent.putExtras(bundle);
        // Every launch uses request code 1010, the code onActivityResult checks.
        startActivityForResult(intent, 1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a non-OK result leaves the screen as it is.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            isAsk();
        }
    }
}
