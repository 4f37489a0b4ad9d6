/*
 * Drives the lock step of adding or editing a house: the user picks a lock brand from a bottom
 * wheel dialog, types a lock serial number and picks a lock photo. Pressing next validates all
 * three, uploads the photo, and the shared handler then sends a house update carrying the uploaded
 * file id, brand id and serial number. The state shared across these steps is lockList,
 * lockNameList, lockPosition and path. The modify extra picks the exit route: 1 refreshes the
 * house list and finishes, while 0 continues to the bank or authentication screen and asks for
 * confirmation before leaving by back.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.HouseListRefreshEvent;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean;
import com.norleria.apartmentapplication.mvp.bean.FileResult;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.LockBean;
import com.norleria.apartmentapplication.mvp.contract.AddHomeMsgThreeContract;
import com.norleria.apartmentapplication.mvp.presenter.AddHomeMsgThreePresenter;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.ChoosePicUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LandLordAddHomeMsgThreeActivity extends BaseMvpActivity<AddHomeMsgThreeContract.IAddHomeMsgThreeView, AddHomeMsgThreePresenter>
        implements AddHomeMsgThreeContract.IAddHomeMsgThreeView {
    /**
     * The BindView fields are assigned by the view binding class, so they are null before binding
     * and again after unbind.
     */
    @BindView(R.id.landlord_act_add_home_msg_three_lock)
    TextView landlordActAddHomeMsgThreeLock;
    @BindView(R.id.landlord_act_add_home_msg_three_lock_number)
    EditText landlordActAddHomeMsgThreeLockNumber;
    @BindView(R.id.landlord_act_add_home_msg_three_lock_send)
    TextView landlordActAddHomeMsgThreeLockSend;
    @BindView(R.id.act_add_home_msg_three_pic)
    ImageView actAddHomeMsgThreePic;
    @BindView(R.id.landlord_act_add_home_msg_three_lock_resend)
    TextView landlordActAddHomeMsgThreeLockResend;
    @BindView(R.id.landlord_act_add_home_msg_three_next)
    Button landlordActAddHomeMsgThreeNext;
    @BindView(R.id.landlord_act_add_home_msg_three_skip)
    TextView landlordActAddHomeMsgThreeSkip;
    @BindView(R.id.landlord_act_add_home_msg_three_lock_rl)
    RelativeLayout rl_pic;
    /**
     * House id from the launching extras; it is forwarded to the next screens and sent as "id" in
     * the update request.
     */
    private String id;
    /**
     * Read from shared preferences on every resume; an empty value makes goBank open the bank
     * entry screen instead of the authentication detail screen.
     */
    private String bankNumber;

    /**
     * lockList and lockNameList run in parallel, so index i in the name list is the name of
     * lockList entry i.
     */
    private List<LockBean> lockList = new ArrayList<>();
    private List<String> lockNameList = new ArrayList<>();
    private AlertDialog dialog;
    private View view;
    private ImageView iv_close;
    private TextView tv_sure;
    private WheelView wheelView;
    /**
     * Index into lockList of the chosen brand, or -1 when none is chosen; checkMsg refuses to
     * continue on -1, and getLockBrand and the sure button read the entry at this index.
     */
    private int lockPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.landlord_act_add_home_msg_three;
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * 1 means an existing house is being edited; 0, which is also the value when the extra is
     * missing, means the add flow.
     */
    private int modify = 0;

    @Override
    public void getData() {
        // With no extras, id stays null and modify stays 0.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            modify = getIntent().getExtras().getInt("modify");
        }
    }

    @Override
    public void init() {
        if (modify == 1) {
            landlordActAddHomeMsgThreeNext.setText("提交");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog view is inflated again on each resume; chooseLockBrand sets it as the dialog
        // content on every show, so the latest inflated view is the one displayed.
        view = View.inflate(this, R.layout.dialog_choose_lock, null);
        wheelView = view.findViewById(R.id.dialog_choose_lock);
        iv_close = view.findViewById(R.id.dialog_choose_lock_close);
        tv_sure = view.findViewById(R.id.dialog_choose_lock_sure);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (lockList != null && lockList.size() != 0) {
                    // The wheel is given an offset of 2 and this subtracts it to get a list index,
                    // so a reported index of 3 selects lockList entry 1.
                    lockPosition = selectedIndex - 2;
                }
            }
        });

        iv_close.setOnClickListener(onClickListener);
        tv_sure.setOnClickListener(onClickListener);
        bankNumber = SpUtil.getInstance(this).getString("bankno", "");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.landlord_act_add_home_msg_three_lock, R.id.landlord_act_add_home_msg_three_lock_resend, R.id.landlord_act_add_home_msg_three_lock_send, R.id.landlord_act_add_home_msg_three_next,
            R.id.landlord_act_add_home_msg_three_skip, R.id.landlord_act_add_home_msg_three_back})
    void onClick(View view) {
        // Send and resend behave the same, asking for permissions before picking a photo; skip and
        // back take different routes depending on modify.
        switch (view.getId()) {
            case R.id.landlord_act_add_home_msg_three_lock:
                chooseLockBrand();
                break;
            case R.id.landlord_act_add_home_msg_three_lock_resend:
                getPermission();
                break;
            case R.id.landlord_act_add_home_msg_three_lock_send:
                getPermission();
                break;
            case R.id.landlord_act_add_home_msg_three_next:
                checkMsg();
                break;
            case R.id.landlord_act_add_home_msg_three_skip:
                if (modify == 1) {
                    finish();
                } else {
                    goBank();
                }
                break;
            case R.id.landlord_act_add_home_msg_three_back:
                if (modify == 0) {
                    exitBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes on the locally stored bank number: empty opens the bank entry step, otherwise the
     * authentication detail screen; either way the house id is forwarded and this screen finishes.
     */
    public void goBank() {
        if (TextUtils.isEmpty(bankNumber)) {
            Intent intent = new Intent(this, LandLordAddHomeMsgFourActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LandlordHomeAuthenticationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    private void choosePic() {
        ChoosePicUtils.choosePic(1,
                this, false, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1001 and RESULT_OK are handled; an empty pick keeps the
        // earlier path, which is still shown in the photo area.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {

            List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
            if (picList != null && picList.size() > 0) {
                path = picList.get(0).getPath();
            }
            rl_pic.setVisibility(View.VISIBLE);
            Glide.with(this).load(path).into(actAddHomeMsgThreePic);
            // The button background repeats the three checks in checkMsg, but only its look
            // changes; the click still runs checkMsg.
            if (lockPosition == -1 || TextUtils.isEmpty(landlordActAddHomeMsgThreeLockNumber.getText().toString()) || path.isEmpty()) {
                landlordActAddHomeMsgThreeNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_bt_forbid_bg));
            } else {
                landlordActAddHomeMsgThreeNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
            }
        }
    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    public void showMessage(String code, String msg) {

    }

    @Override
    public int getLockBrand() {
        // Parses the id of the lock at lockPosition, so lockPosition must be in range and the id
        // numeric, or this throws.
        return Integer.parseInt(lockList.get(lockPosition).getId());
    }

    @Override
    public String getLockNumber() {
        return landlordActAddHomeMsgThreeLockNumber.getText().toString();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImagePath() {
        return path;
    }

    @Override
    public void getLockList(List<LockBean> lockBeans) {
        if (lockList != null) {
            lockList.clear();
            lockNameList.clear();
        }
        // A freshly loaded list keeps a chosen brand that is still in range and otherwise selects
        // its first entry, so pressing sure without scrolling picks that index. An empty list
        // leaves no brand chosen.
        if (lockPosition < 0 || lockPosition >= lockBeans.size()) {
            lockPosition = lockBeans.isEmpty() ? -1 : 0;
        }
        lockList.addAll(lockBeans);
        for (int i = 0; i < lockList.size(); i++) {
            lockNameList.add(lockList.get(i).getName());
        }
        // An offset of 2 matches the minus 2 in the wheel listeners; Math.max keeps the wheel on
        // the first row when lockPosition is -1.
        wheelView.setOffset(2);
        wheelView.setSeletion(Math.max(lockPosition, 0));
        wheelView.setItems(lockNameList);
    }

    /**
     * Handles network callbacks by message code: 0 ends the flow through toNext, 2 carries the
     * upload result, 1 and 3 only dismiss the progress view, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    dismissProgress();
                    toNext("");
                    break;
                case 2:
                    // picture uploaded, now save the lock info to the house
                    HouseDetailBean.HouseDetailDO houseDetailDO = new HouseDetailBean.HouseDetailDO();
                    // The upload result arrives as a serializable "result" in the message data;
                    // the id of its first file becomes the lock attachment id, and with no files
                    // that field is left unset.
                    FileResult result = (FileResult) msg.getData().getSerializable("result");
                    List<FileResult.FileBean> files = result.getData();
                    if (!files.isEmpty()) {
                        houseDetailDO.setLockAttachId(files.get(0).getId());
                    }
                    houseDetailDO.setLockType(getLockBrand());
                    houseDetailDO.setLockSerialNumber(landlordActAddHomeMsgThreeLockNumber.getText().toString());

                    // The request body nests the three lock fields under "houseDetailDO" next to
                    // the house id, for example {id, houseDetailDO: {lockAttachId,
                    // lockSerialNumber, lockType}}; the same handler is handed on to the update
                    // call.
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("lockAttachId", houseDetailDO.getLockAttachId());
                    map2.put("lockSerialNumber", houseDetailDO.getLockSerialNumber());
                    map2.put("lockType", houseDetailDO.getLockType());

                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("houseDetailDO", map2);
                    KsNetRequestUtils.Companion.updateHouse(mContext, map, handler);

                    break;
                case 3:
                case 1:
                    dismissProgress();
                    break;
            }
        }
    };

    @Override
    public void toNext(String data) {
        // In edit mode it posts a HouseListRefreshEvent before finishing so subscribers can
        // reload; in add mode it goes on through goBank.
        if (modify == 1) {
            EventBus.getDefault().post(new HouseListRefreshEvent());
            finish();
        } else {
            goBank();
        }
    }

    @Override
    public void getBankMsg(CheckBindingBankBean data) {
        // Routes like goBank, but decides on the bank number in the returned bean instead of the
        // stored preference.
        if (TextUtils.isEmpty(data.getBankNumber())) {
            Intent intent = new Intent(this, LandLordAddHomeMsgFourActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LandlordHomeAuthenticationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected AddHomeMsgThreePresenter initPresenter() {
        return new AddHomeMsgThreePresenter();
    }

    /**
     * Requests the lock list first, then shows the dialog. The first call builds the dialog, and
     * later calls reuse it. Window size, gravity and content are applied only after show, making
     * it a full-width sheet at the bottom.
     */
    private void chooseLockBrand() {
        mPresenter.getLockList(this);
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.dialog).create();
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new BitmapDrawable());
                WindowManager.LayoutParams params = dialog.getWindow()
                        .getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setGravity(Gravity.BOTTOM);
                window.setAttributes(params);
                window.setContentView(view);
            }
            // The wheel may start with an empty name list here; getLockList replaces its items
            // when the list arrives. The listener is registered again with the same minus 2
            // mapping used in onResume.
            wheelView.setOffset(2);
            wheelView.setItems(lockNameList);
            wheelView.setSeletion(0);
            wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    if (lockList != null && lockList.size() != 0) {
                        lockPosition = selectedIndex - 2;
                    }
                }
            });
        } else {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new BitmapDrawable());
                WindowManager.LayoutParams params = dialog.getWindow()
                        .getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setGravity(Gravity.BOTTOM);
                window.setAttributes(params);
                window.setContentView(view);
            }
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Close only dismisses. Sure writes the name at lockPosition into the brand field and
            // turns its text dark, and leaves the field alone when no locks are loaded.
            switch (v.getId()) {
                case R.id.dialog_choose_lock_close:
                    dialog.dismiss();
                    break;
                case R.id.dialog_choose_lock_sure:
                    dialog.dismiss();
                    if (lockList.size() != 0) {
                        landlordActAddHomeMsgThreeLock.setText(lockNameList.get(lockPosition));
                        landlordActAddHomeMsgThreeLock.setTextColor(getResources().getColor(R.color.text_black));
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (view != null) {
            view = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        // RxPermissions emits a single Boolean for the combined request, true only when both
        // storage read and camera are granted; otherwise a toast reports the refusal.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            choosePic();
                        } else {
                            Toast.makeText(LandLordAddHomeMsgThreeActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Empty until a photo is picked; checkMsg and the next button look treat empty as no photo.
     */
    String path = "";//返回图片path

    /**
     * Checks brand, serial number and photo in that order and stops at the first one missing with
     * a toast; only when all are present does it show progress and start the upload.
     */
    private void checkMsg() {
        if (lockPosition == -1) {
            ToastUtil.toastMsg(this, "请选择门锁品牌");
            return;
        }
        if (TextUtils.isEmpty(landlordActAddHomeMsgThreeLockNumber.getText().toString())) {
            ToastUtil.toastMsg(this, "请填写门锁编号");
            return;
        }
        if (path.isEmpty()) {
            ToastUtil.toastMsg(this, "请上传门锁照片");
            return;
        }
        showProgress();
        // A path that contains "http" is left out, so the upload list can be empty.
        List<String> map = new ArrayList<>();
        if (!path.contains("http"))
            map.add(path);
        KsNetRequestUtils.Companion.UploadFile(mContext, map, handler);
    }

    /**
     * Asks before leaving the add flow: cancel only closes the dialog, while sure closes it and
     * finishes the activity. The local dialog hides the brand dialog field.
     */
    private void exitBack() {
        View dialogView = View.inflate(this, R.layout.dialog_exit_add_home, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        dialog.show();

        TextView cancelView = dialogView.findViewById(R.id.dialog_exit_add_home_cancel);
        TextView sureView = dialogView.findViewById(R.id.dialog_exit_add_home_sure);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. In add mode the confirmation dialog is shown and false is
        // returned without calling super, so the activity stays open until the user confirms.
        if ((keyCode == 4) && (modify == 0)) {
            exitBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
