/*
 * Runs a form for certifying a listing's smart lock. The user picks a lock brand in a bottom wheel
 * dialog, types a serial number and picks one photo, and the submit button is enabled only when
 * all three are filled. Brands arrive later through the presenter's getLockList callback, which
 * fills lockList and lockNameList for the wheel and its confirm button to read. Submitting uploads
 * the photo through KsNetRequestUtils, which reports to mhandler. On the upload result the handler
 * builds a HouseDetailDO and asks the presenter to certify the lock for the house id read in
 * getData.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.FileResult;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.LockBean;
import com.norleria.apartmentapplication.mvp.contract.AuthLockContract;
import com.norleria.apartmentapplication.mvp.presenter.AuthLockPresenter;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.ChoosePicUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.SoftKeyBoardListener;
import com.norleria.apartmentapplication.utils.StringFormatUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AuthLockActivity extends BaseMvpActivity<AuthLockContract.View, AuthLockPresenter> implements AuthLockContract.View {


    @BindView(R.id.tv_auth_lock_type)
    TextView tvType;
    @BindView(R.id.iv_auth_lock_pic)
    ImageView ivPic;
    @BindView(R.id.tv_upload_auth_lock)
    TextView tvClickPic;
    @BindView(R.id.tv_http_auth_lock)
    TextView tvHttp;
    @BindView(R.id.tv_auth_lock_commit)
    TextView tvCommit;
    @BindView(R.id.edit_auth_lock_num)
    EditText editNum;
    /**
     * House id taken from the launching intent and sent with the certification request.
     */
    String id = "";
    StringFormatUtil formatUtil;

    private ImageView iv_close;
    private TextView tv_sure;
    private WheelView wheelView;
    private AlertDialog dialog;
    private View view;

    private List<LockBean> lockList = new ArrayList<>();   //品牌列表
    private List<String> lockNameList = new ArrayList<>();           //品牌名称列表
    /**
     * Index into both lockList and lockNameList, read by the confirm button. It is -1 until a
     * brand list arrives and is reset to 0 on every refill.
     */
    private int lockPosition = -1;                 //选择的品牌


    @Override
    protected AuthLockPresenter initPresenter() {
        return new AuthLockPresenter();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_lock;
    }



    @Override
    public void getData() {
        // Requires the launching intent to carry extras; the "house_id" value goes into the later
        // authLock call.
        id = getIntent().getExtras().getString("house_id");
    }

    @Override
    public void init() {
        // One formatter is reused for both labels, so each label's setAllstr, setStr and setColor
        // calls must stay grouped just before its own fillColor call.
        formatUtil = new StringFormatUtil(mContext);
        formatUtil.setAllstr("请上传智能门锁照片\n点击上传");
        formatUtil.setStr("点击上传");
        formatUtil.setColor(R.color.text_blue);
        tvClickPic.setText(formatUtil.fillColor());

        formatUtil.setAllstr("继续表示同意《房源认证条例》");
        formatUtil.setStr("《房源认证条例》");
        formatUtil.setColor(R.color.text_blue);
        tvHttp.setText(formatUtil.fillColor());
        // Submit starts dimmed and unclickable; isCommit is what enables it.
        tvCommit.setAlpha(0.5f);
        tvCommit.setClickable(false);
        // Inflates the brand dialog's content once; the dialog itself is created on first use in
        // chooseLockBrand.
        setDialog();

    }

    public void setDialog() {

        // The view and its controls are kept in fields so that getLockList can refill the same
        // wheel and each show can reattach the same view.
        view = View.inflate(this, R.layout.dialog_choose_lock, null);
        wheelView = (WheelView) view.findViewById(R.id.dialog_choose_lock);
        iv_close = (ImageView) view.findViewById(R.id.dialog_choose_lock_close);
        tv_sure = (TextView) view.findViewById(R.id.dialog_choose_lock_sure);

        iv_close.setOnClickListener(onClickListener);
        tv_sure.setOnClickListener(onClickListener);
    }


    @Override
    public void setListener() {
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
    }

    @OnClick({R.id.ll_auth_lock_back, R.id.tv_auth_lock_type,R.id.tv_upload_auth_lock,R.id.tv_auth_lock_commit,R.id.tv_http_auth_lock})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.ll_auth_lock_back:
                finish();
                break;
            case R.id.tv_auth_lock_type:
                chooseLockBrand();
                break;
            case R.id.tv_upload_auth_lock:
                getPermission();
                break;
            case R.id.tv_auth_lock_commit:
                isCommit();
                // isCommit re-reads the form first, so a serial typed without hiding the keyboard
                // still counts. commit runs only when brand, serial and photo are all present.
                if (tvCommit.isClickable()) {
                    commit();
                }
                break;
        }
    }


    public void commit(){
        // The progress stays shown until mhandler receives message 3.
        showProgress();
        List<String> list = new ArrayList<>();
        // A path containing "http" is not uploaded, which leaves the list empty, but the upload
        // call is made either way.
        if (!path.contains("http")){
            list.add(path);
        }
        KsNetRequestUtils.Companion.UploadFile(mContext,list,mhandler);
    }

    /**
     * Local path of the picked photo, empty until a picture is chosen; submit requires it.
     */
    String path="";
    String lockNum = "";
    /**
     * Numeric id of the confirmed brand, parsed in the confirm handler; -1 until a brand is
     * confirmed.
     */
    int lock_type = -1;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        // RxPermissions emits true only when all three permissions are granted. The picker is then
        // opened for one picture, and its result returns in onActivityResult.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ChoosePicUtils.chooseAuthPic(1, (Activity) mContext);
                        } else {
                            Toast.makeText(AuthLockActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void isCommit(){
        // Also caches the serial in lockNum. If the brand label, serial or photo path is empty,
        // the button is dimmed to half alpha and made unclickable.
        lockNum = editNum.getText().toString();
        if (!StringUtils.isEmpty(tvType.getText().toString())&&!StringUtils.isEmpty(lockNum)&&!StringUtils.isEmpty(path)){
            tvCommit.setAlpha(1.0f);
            tvCommit.setClickable(true);
        }else {
            tvCommit.setAlpha(0.5f);
            tvCommit.setClickable(false);
        }
    }


    private void chooseLockBrand() {
        // The brand list is requested on every opening, so getLockList may refill the wheel while
        // the dialog is already visible.
        mPresenter.getLockList(this);

        if (dialog==null){
            // Created only once; later calls take the else branch and show the same dialog again.
            dialog = new AlertDialog.Builder(AuthLockActivity.this, R.style.dialog).create();

            dialog.show();
            // The window is configured after show() on every opening: transparent background, full
            // width, content height, pinned to the bottom, with the shared view as its content.
            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new BitmapDrawable());
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setGravity(Gravity.BOTTOM);
                window.setAttributes(params);
                window.setContentView(view);
            }

            // On the first opening the name list may still be empty; getLockList sets the items
            // again once brands arrive.
            wheelView.setOffset(2);  //显示的和选中的前后两个
            wheelView.setItems(lockNameList);
            wheelView.setSeletion(0);
            wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) { //选中的值

                                       // Selections are ignored until brands are loaded. The
                                       // reported index is reduced by the offset of 2 set above,
                                       // so a reported 2 maps to brand 0 and a reported 3 to brand
                                       // 1.
                                       if (lockList != null&&lockList.size()!=0){  //填充了才去执行
                                           lockPosition = selectedIndex-2;
                                       }

                }
            });

        }else{
            // The same view and wheel are reused, so the last selection and lockPosition carry
            // over between openings.
            dialog.show();   //再次弹出时不重新创建
            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new BitmapDrawable());
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setGravity(Gravity.BOTTOM);
                window.setAttributes(params);
                window.setContentView(view);
            }

        }
    }


    @Override
    public void getLockList(List<LockBean> list) {
        // Both lists are rebuilt from scratch so repeated requests do not duplicate brands, and
        // lockNameList stays index-aligned with lockList.
        if (lockList != null){
            lockList.clear();
            lockNameList.clear();
        }
        // Resetting to 0 means confirming without scrolling picks the first brand, which matches
        // the wheel's selection reset below.
        lockPosition = 0;
        lockList.addAll(list);
        for (int i = 0; i < lockList.size(); i++) {
            lockNameList.add(lockList.get(i).getName());
        }

        wheelView.setOffset(2);  //显示的和选中的前后两个
        wheelView.setSeletion(0);
        wheelView.setItems(lockNameList);
    }

    /**
     * Created on the main thread when the activity is constructed, so handling runs there and may
     * touch views. Message 1 comes from onActivityResult, message 2 carries the upload result
     * under "result", and message 3 hides the progress.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Shows the picked photo and re-checks the button now that a path exists.
                    GlideUtils.GlideImage(mContext,path,ivPic);
                   isCommit();
                    break;
                case 2:
                    HouseDetailBean.HouseDetailDO detailDO = new HouseDetailBean.HouseDetailDO();
                    FileResult fileResult = (FileResult) msg.getData().getSerializable("result");
                    List<FileResult.FileBean> results = fileResult.getData();
                    // With an empty result list, the request is sent without an attachment id.
                    if (!results.isEmpty()){
                        detailDO.setLockAttachId(results.get(0).getId());
                    }
                    // The brand and serial are read at this point, so edits made during the upload
                    // are what get sent.
                    detailDO.setLockType(lock_type);
                    detailDO.setLockSerialNumber(editNum.getText().toString());
                    mPresenter.authLock(mContext,id,detailDO);
                    break;
                case 3:
                    dismissProgress();
                    break;

            }
        }

    };


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_choose_lock_close:
                   // Closing keeps the previous brand, lock_type and label.
                   dialog.dismiss();
                    break;
                case R.id.dialog_choose_lock_sure:
                    dialog.dismiss();
                    // Nothing is applied while no brands are loaded. Otherwise lockPosition
                    // selects both the id and the label.
                    if (lockList.size()!=0){
                        try {
                            // A non-numeric brand id leaves lock_type and the label at their previous values.
                            lock_type =Integer.parseInt(lockList.get(lockPosition).getId());
                            tvType.setText(lockNameList.get(lockPosition));
                        }catch (Exception e){
                            // An out-of-range lockPosition also ends here and leaves the previous
                            // choice in place.
                            e.printStackTrace();
                        }

                    }
                    // Runs whether or not a brand was applied, so the button reflects the current
                    // label.
                    isCommit();
                    break;
            }
        }
    };


    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
        }

        @Override
        public void keyBoardHide(int height) {
           // Hiding the keyboard is the cue to re-check the form after the serial has been typed.
           isCommit();
        }


    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker request 1001 with RESULT_OK is handled. Message 1 is sent even when nothing
        // came back, which reloads the previous path.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 取原图路径
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected item is used.
                path = selectList.get(0).getPath();
            }

            mhandler.sendEmptyMessage(1);


        }
    }
}
