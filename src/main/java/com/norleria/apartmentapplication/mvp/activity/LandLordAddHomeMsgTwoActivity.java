/*
 * Collects the second step of a landlord's house record: water, electricity and gas card numbers,
 * an ownership certificate number and one certificate image, for the house whose id arrives in the
 * Intent. A single text watcher and the image-picker result recolour the next button, and checkMsg
 * applies the same rules again on click before anything is sent. Submitting is a two-stage
 * exchange through the shared handler: the image path goes to KsNetRequestUtils.UploadFile, and a
 * message carrying the upload result triggers updateHouse. The modify flag chooses between adding,
 * which confirms before leaving and moves on to step three, and editing, which posts a
 * list-refresh event and closes.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.HouseListRefreshEvent;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.FileResult;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.contract.AddHomeMsgTwoContract;
import com.norleria.apartmentapplication.mvp.presenter.AddHomeMsgTwoPresenter;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.ChoosePicUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类功能: <房主>添加房屋信息二级页面
 */
public class LandLordAddHomeMsgTwoActivity extends BaseMvpActivity<AddHomeMsgTwoContract.IAddHomeMsgTwoView, AddHomeMsgTwoPresenter> implements AddHomeMsgTwoContract.IAddHomeMsgTwoView {

    @BindView(R.id.landlord_act_add_home_msg_two_back)
    LinearLayout landlordActAddHomeMsgTwoBack;
    @BindView(R.id.act_add_home_msg_two_water)
    EditText actAddHomeMsgTwoWater;
    @BindView(R.id.act_add_home_msg_two_electricity)
    EditText actAddHomeMsgTwoElectricity;
    @BindView(R.id.act_add_home_msg_two_gas)
    EditText actAddHomeMsgTwoGas;
    @BindView(R.id.act_add_home_msg_two_ownership)
    EditText actAddHomeMsgTwoOwnership;
    @BindView(R.id.act_add_home_msg_two_up_text)
    TextView actAddHomeMsgTwoUpText;
    @BindView(R.id.act_add_home_msg_two_pic_send)
    TextView actAddHomeMsgTwoPicSend;
    /**
     * Shows the picked certificate image through Glide once onActivityResult accepts a selection.
     */
    @BindView(R.id.act_add_home_msg_two_pic)
    ImageView actAddHomeMsgTwoPic;
    @BindView(R.id.act_add_home_msg_two_pic_resend)
    TextView actAddHomeMsgTwoPicResend;
    @BindView(R.id.landlord_act_add_home_msg_two_next)
    Button landlordActAddHomeMsgTwoNext;
    /**
     * Holds the image preview; it becomes visible after the first accepted pick.
     */
    @BindView(R.id.act_add_home_msg_two_pic_rl)
    RelativeLayout landlordActAddHomeMsgTwoPicRl;

    /**
     * House id from the launching extras, or null when there are none. It is sent as "id" in the
     * update parameters and forwarded to step three.
     */
    private String id;

    /**
     * Bundle.getInt returns 0 for a missing key, so add mode is the default. This flag also
     * decides the button label, back handling and the path taken by toNext.
     */
    private int modify = 0;//添加房屋0，修改房屋信息1

    @Override
    public int getLayoutId() {
        return R.layout.landlord_act_add_home_msg_two;
    }

    @Override
    public void getData() {
        // Without extras, both id and modify keep their defaults, which means null and add mode.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            modify = getIntent().getExtras().getInt("modify");
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void init() {
        // Only edit mode relabels the next button; add mode keeps the label from the layout.
        if (modify == 1) {
            landlordActAddHomeMsgTwoNext.setText("提交");
        }
    }

    /**
     * One watcher is shared by all four fields, so an edit to any of them re-evaluates the whole
     * button state.
     */
    @Override
    public void setListener() {
        actAddHomeMsgTwoWater.addTextChangedListener(textWatcher);
        actAddHomeMsgTwoElectricity.addTextChangedListener(textWatcher);
        actAddHomeMsgTwoGas.addTextChangedListener(textWatcher);
        actAddHomeMsgTwoOwnership.addTextChangedListener(textWatcher);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.landlord_act_add_home_msg_two_next, R.id.act_add_home_msg_two_pic_resend, R.id.landlord_act_add_home_msg_two_back, R.id.act_add_home_msg_two_pic_send})
    void onClick(View v) {
        // Both image buttons go through the permission request. Back confirms first in add mode
        // but closes at once in edit mode.
        switch (v.getId()) {
            case R.id.landlord_act_add_home_msg_two_next:
                checkMsg();
                break;
            case R.id.act_add_home_msg_two_pic_resend:
                getPermission();
                break;
            case R.id.landlord_act_add_home_msg_two_back:
                if (modify == 0) {
                    exitBack();
                } else {
                    finish();
                }
                break;
            case R.id.act_add_home_msg_two_pic_send:
                getPermission();
                break;
            default:
                break;
        }
    }

    private void choosePic() {
        ChoosePicUtils.choosePic(1, this, false, false, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK is handled, so a cancelled pick leaves path and
        // the preview unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used; an empty selection keeps the previous path.
            if (selectList != null && selectList.size() > 0) {
                path = selectList.get(0).getPath();
            }
            landlordActAddHomeMsgTwoPicRl.setVisibility(View.VISIBLE);
            Glide.with(this).load(path).into(actAddHomeMsgTwoPic);
            // The button is marked allowed only when at least one utility number, the ownership
            // number and an image are all present. For example, water "123", ownership "A1" and a
            // picked image give allowed, while ownership alone gives forbidden. This is the same
            // rule the text watcher uses.
            if ((!TextUtils.isEmpty(actAddHomeMsgTwoWater.getEditableText().toString())|| !TextUtils.isEmpty(actAddHomeMsgTwoElectricity.getEditableText().toString())
                    || !TextUtils.isEmpty(actAddHomeMsgTwoGas.getEditableText().toString()))
                    && !TextUtils.isEmpty(actAddHomeMsgTwoOwnership.getEditableText().toString()) && !path.isEmpty()){
                // The background is only a visual cue; clicks still reach checkMsg, which enforces
                // the rules itself.
                landlordActAddHomeMsgTwoNext.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
            }else{
                landlordActAddHomeMsgTwoNext.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_forbid_bg));
            }
        }
    }

    /**
     * Returns the raw field text, untrimmed, for the presenter.
     */
    @Override
    public String getWaterNumber() {
        return actAddHomeMsgTwoWater.getText().toString();
    }

    @Override
    public String getElectricityNumber() {
        return actAddHomeMsgTwoElectricity.getText().toString();
    }

    @Override
    public String getGasNumber() {
        return actAddHomeMsgTwoGas.getText().toString();
    }

    @Override
    public String getOwnershipNumber() {
        return actAddHomeMsgTwoOwnership.getText().toString();
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns "" until an image has been picked.
     */
    @Override
    public String getImagePath() {
        return path;
    }

    @Override
    public void toNext(String id) {
        // In edit mode, subscribers to HouseListRefreshEvent reload the house list and this screen
        // closes.
        if (modify == 1) {
            EventBus.getDefault().post(new HouseListRefreshEvent());
            finish();
        } else {
            // In add mode the id argument travels to step three under "id". This step finishes, so
            // going back from step three does not return here.
            Intent intent = new Intent(this, LandLordAddHomeMsgThreeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected AddHomeMsgTwoPresenter initPresenter() {
        return new AddHomeMsgTwoPresenter();
    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void showErrorMessage(String errorCode, String message) {

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted. A denial does
        // nothing, and no picker or message appears.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //申请的权限全部允许
                            choosePic();
                        }
                    }
                });
    }

    /**
     * The checks run in order and the first failure shows its toast and stops. For example, three
     * empty utility fields report the utility rule even if ownership is also empty.
     */
    private void checkMsg() {
        // TextUtils.isEmpty tests only for null or zero length, so a field holding spaces counts
        // as filled.
        if (TextUtils.isEmpty(actAddHomeMsgTwoWater.getText().toString()) && TextUtils.isEmpty(actAddHomeMsgTwoElectricity.getText().toString()) && TextUtils.isEmpty(actAddHomeMsgTwoGas.getText().toString())) {
            ToastUtil.toastMsg(this, "水电气至少选填一项");
            return;
        }
        if (TextUtils.isEmpty(actAddHomeMsgTwoOwnership.getText().toString())) {
            ToastUtil.toastMsg(this, "请填写权属证明编号");
            return;
        }
        if (path.isEmpty()) {
            ToastUtil.toastMsg(this, "请上传房本");
            return;
        }
        List<String> paths = new ArrayList<>();
        // A path containing "http" is treated as already hosted and left out, so the upload call
        // then receives an empty list.
        if (!path.contains("http")) {
            paths.add(path);
        }
        // The upload reply arrives on the handler below, which goes on to the update request.
        KsNetRequestUtils.Companion.UploadFile(mContext, paths, handler);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void afterTextChanged(Editable s) {
            // Any empty utility set, missing ownership number or missing image leads to the
            // forbidden background.
            if (TextUtils.isEmpty(actAddHomeMsgTwoWater.getEditableText().toString())
            && TextUtils.isEmpty(actAddHomeMsgTwoElectricity.getEditableText().toString())
            && TextUtils.isEmpty(actAddHomeMsgTwoGas.getEditableText().toString())){
                landlordActAddHomeMsgTwoNext.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_forbid_bg));
            }else if (!TextUtils.isEmpty(actAddHomeMsgTwoOwnership.getEditableText().toString())){
                if (!path.isEmpty()){
                    landlordActAddHomeMsgTwoNext.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                }else {
                    landlordActAddHomeMsgTwoNext.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_forbid_bg));
                }
            }else {
                landlordActAddHomeMsgTwoNext.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_forbid_bg));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };
    /**
     * Local path or URL of the certificate image; the empty string means none has been picked, and
     * every check tests it with isEmpty.
     */
    String path = "";

    /**
     * Confirmation dialog for leaving add mode. Cancel only closes the dialog, while confirm
     * closes it before finishing so the window is not left attached to a finished activity.
     */
    private void exitBack() {
        View view = View.inflate(this, R.layout.dialog_exit_add_home, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.show();
        TextView cancel = view.findViewById(R.id.dialog_exit_add_home_cancel);
        TextView sure = view.findViewById(R.id.dialog_exit_add_home_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super in add mode keeps the default back handling from closing the screen, so
        // only the dialog's confirm button leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && modify == 0) {
            exitBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message codes: 0 hides progress and continues through toNext; 1 and 3 only hide
     * progress; 2 builds and sends the house update.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created with the activity on the main thread, so these branches may
            // touch views directly.
            switch (msg.what) {
                case 0:
                    dismissProgress();
                    toNext(id);
                    break;
                case 1:
                    dismissProgress();
                    break;
                case 2:
                    // 房本上传完成后提交房屋信息
                    HouseDetailBean.HouseDetailDO detailDO = new HouseDetailBean.HouseDetailDO();
                    // Reads the upload result from the message bundle under "result".
                    FileResult result = (FileResult) msg.getData().getSerializable("result");
                    List<FileResult.FileBean> list = result.getData();
                    // Only the first file's id becomes the certificate attachment; an empty list
                    // leaves it unset.
                    if(!list.isEmpty()){
                        FileResult.FileBean item = list.get(0);
                        detailDO.setCertificateAttach(item.getId());
                    }
                    // The fields are read again at reply time, so edits made while the upload ran
                    // are included.
                    detailDO.setCertificateNumber(actAddHomeMsgTwoOwnership.getText().toString());
                    detailDO.setWaterCardNumber(actAddHomeMsgTwoWater.getText().toString());
                    detailDO.setGasCardNumber(actAddHomeMsgTwoGas.getText().toString());
                    detailDO.setElectricCardNumber(actAddHomeMsgTwoElectricity.getText().toString());
                    // The bean only stages the values; the request body is these five values
                    // nested under "houseDetailDO" next to the house id.
                    Map<String, Object> map = new HashMap<>();
                    map.put("certificateNumber", detailDO.getCertificateNumber());
                    map.put("certificateAttach", detailDO.getCertificateAttach());
                    map.put("waterCardNumber", detailDO.getWaterCardNumber());
                    map.put("electricCardNumber", detailDO.getElectricCardNumber());
                    map.put("gasCardNumber", detailDO.getGasCardNumber());
                    Map<String, Object> param = new HashMap<>();
                    param.put("id", id);
                    param.put("houseDetailDO", map);

                    // Passing the same handler means the update reply comes back through this
                    // switch.
                    KsNetRequestUtils.Companion.updateHouse(mContext, param, handler);
                    break;
                case 3:
                    dismissProgress();
                    break;
                default:
                    break;
            }
        }
    };
}
