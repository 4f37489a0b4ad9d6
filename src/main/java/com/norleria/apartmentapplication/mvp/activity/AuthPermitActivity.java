/*
 * Runs a form for certifying a listing's property certificate: the user types a certificate number
 * and picks one photo of the certificate page. Picking goes through a permission request and the
 * picture picker, and the chosen path is stored in path and shown through mhandler. Submitting
 * uploads that photo through KsNetRequestUtils, which reports to mhandler. On the upload result
 * the handler builds a HouseDetailDO with the attachment id and the number and asks the presenter
 * to certify the house read in getData; the presenter's result callback closes the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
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
import com.norleria.apartmentapplication.mvp.contract.AuthPermitContract;
import com.norleria.apartmentapplication.mvp.presenter.AuthPermitPresenter;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.ChoosePicUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.SoftKeyBoardListener;
import com.norleria.apartmentapplication.utils.StringFormatUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AuthPermitActivity extends BaseMvpActivity<AuthPermitContract.View, AuthPermitPresenter> implements AuthPermitContract.View {


    @BindView(R.id.iv_auth_permit_pic)
    ImageView ivPic;
    @BindView(R.id.tv_upload_auth_permit)
    TextView tvClickPic;
    @BindView(R.id.tv_http_auth_permit)
    TextView tvHttp;
    @BindView(R.id.tv_auth_permit_commit)
    TextView tvCommit;
    @BindView(R.id.edit_auth_permit_num)
    EditText editNum;
    String id = "";
    StringFormatUtil formatUtil;


    @Override
    protected AuthPermitPresenter initPresenter() {
        return new AuthPermitPresenter();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_permit;
    }


    @Override
    public void getData() {
        // Requires extras on the launching intent; the "house_id" value is sent with authPermit.
        id = getIntent().getExtras().getString("house_id");
    }

    @Override
    public void init() {
        // The single formatter is given new full text, highlighted part and colour before each
        // fillColor call.
        formatUtil = new StringFormatUtil(mContext);
        formatUtil.setAllstr("请上传房本信息页\n点击上传");
        formatUtil.setStr("点击上传");
        formatUtil.setColor(R.color.text_blue);
        tvClickPic.setText(formatUtil.fillColor());

        formatUtil.setAllstr("继续表示同意《房源认证条例》");
        formatUtil.setStr("《房源认证条例》");
        formatUtil.setColor(R.color.text_blue);
        tvHttp.setText(formatUtil.fillColor());
        // The button starts dimmed; isCommit raises it to full opacity once a number and a photo
        // are present.
        tvCommit.setAlpha(0.5f);
        tvCommit.setClickable(false);
    }


    @Override
    public void setListener() {
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
    }

    @OnClick({R.id.ll_auth_permit_back,R.id.tv_upload_auth_permit,R.id.tv_auth_permit_commit,R.id.tv_http_auth_permit})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.ll_auth_permit_back:
                finish();
                break;
            case R.id.tv_upload_auth_permit:
                getPermission();
                break;
            case R.id.tv_auth_permit_commit:
                // Calls commit directly; whether this click is reached depends on the clickable
                // state last set by isCommit.
                commit();
                break;
            // The terms label is bound, but a click on it does nothing.
            case R.id.tv_http_auth_permit:

                break;
        }
    }


    public void commit(){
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
     * Local path of the chosen photo, empty until a picture is picked.
     */
    String path="";
    /**
     * The certificate number as last read by isCommit.
     */
    String lockNum = "";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted. The picker then
        // opens for one picture, and its result returns in onActivityResult.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ChoosePicUtils.chooseAuthPic(1, (Activity) mContext);
                        } else {
                            Toast.makeText(AuthPermitActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void isCommit(){
        lockNum = editNum.getText().toString();
        // Only the number and the photo path are required on this screen.
        if (!StringUtils.isEmpty(lockNum)&&!StringUtils.isEmpty(path)){
            tvCommit.setAlpha(1.0f);
            tvCommit.setClickable(true);
        }else {
            tvCommit.setAlpha(0.5f);
            tvCommit.setClickable(false);
        }
    }



    /**
     * Created on the main thread when the activity is constructed, so handling may touch views.
     * Message 1 is sent from onActivityResult, message 2 carries the upload result under "result",
     * and message 3 hides the progress shown by commit.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GlideUtils.GlideImage(mContext,path,ivPic);
                    isCommit();
                    break;
                case 2:
                    HouseDetailBean.HouseDetailDO detailDO = new HouseDetailBean.HouseDetailDO();
                    FileResult fileResult = (FileResult) msg.getData().getSerializable("result");
                    List<FileResult.FileBean> results = fileResult.getData();
                    // With an empty result list, the request goes out without an attachment id.
                    if (!results.isEmpty()){
                        detailDO.setCertificateAttach(results.get(0).getId());
                    }
                    // The number is read again here rather than taken from lockNum, so text edited
                    // since the last check is what gets sent.
                    detailDO.setCertificateNumber(editNum.getText().toString());
                    mPresenter.authPermit(mContext,id,detailDO);
                    break;
                case 3:
                    dismissProgress();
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
            // Hiding the keyboard re-checks the form after the number has been typed.
            isCommit();
        }


    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK is handled. Message 1 is sent even if no item came
        // back, which reloads the previous path.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                path = selectList.get(0).getPath();
            }
            mhandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void result() {
        finish();
    }
}
