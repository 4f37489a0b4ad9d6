/*
 * Lets a tenant find a listing by typing its house number or by scanning a QR code, then opens the
 * house detail screen through IntentToUtils.goHouseDetail. Typing switches the button background
 * between allowed and forbidden styles, and clicks are handled in onClick. The scan path first
 * requests storage and camera permissions through RxPermissions, then starts CaptureActivity for a
 * result. onActivityResult takes the id out of the scanned text, fills the field and runs the same
 * search as the button.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.functions.Consumer;

public class TenantLookHomeMsgActivity extends BaseActivity {

    @BindView(R.id.tenant_act_look_home_msg_no_result)
    TextView tv_noResult;
    @BindView(R.id.tenant_act_look_home_msg_et)
    EditText et;
    @BindView(R.id.tenant_act_look_home_msg_bt)
    TextView bt;

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_look_home_msg;
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The allowed style appears only at two or more characters, e.g. "A1" but not "A";
                // the button stays clickable either way, and searchHome rejects only empty input.
                if (s.length() > 1) {
                    // setBackground needs API 16, so on older versions the background stays
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= 16) {
                        bt.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 16) {
                        bt.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_forbid_bg));
                    }
                }
            }
        });
    }

    @TargetApi(16)
    @OnClick({R.id.tenant_act_look_home_msg_bt, R.id.tenant_act_look_home_scan, R.id.tenant_act_look_home_msg_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tenant_act_look_home_msg_bt:
                searchHome();
                break;
            case R.id.tenant_act_look_home_scan:
                getPermission();
                break;
            case R.id.tenant_act_look_home_msg_back:
                finish();
                break;
        }
    }

    /**
     * Passes the raw text as the house id with "0" for both remaining arguments; empty input shows
     * a toast instead.
     */
    private void searchHome() {
        String content = et.getText().toString();
        if (!StringUtils.isEmpty(content)) {
            IntentToUtils.goHouseDetail(mContext, content, "0", "0");
        } else {
            ToastUtil.toastMsg(mContext, "请输入房源编号");
        }
    }

    @Override
    public void getData() {

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {


        // request emits a single Boolean that is true only when every listed permission is
        // granted.
        RxPermissions rxPermission = new RxPermissions(TenantLookHomeMsgActivity.this);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {

                            // 获取权限成功，打开扫码页面
                            Intent intent = new Intent(TenantLookHomeMsgActivity.this, CaptureActivity.class);
                            // Request code 1001 is matched in onActivityResult.
                            startActivityForResult(intent, 1001);
                        } else {
                            // 获取权限失败，提示
                            Toast.makeText(TenantLookHomeMsgActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans or results without extras return here without any message.
        if (data == null || data.getExtras() == null) {
            return;
        }
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String mUrl = data.getStringExtra("codedContent");
            // The id is the text between the first '=' and the first '&', and the '&' must come
            // after the '='; e.g. "x=123&y=4" gives "123". Any other shape shows the
            // unrecognised-code toast.
            if(!StringUtils.isEmpty(mUrl) && mUrl.indexOf("=") >= 0 && mUrl.indexOf("&") > mUrl.indexOf("=")){
                int start = mUrl.indexOf("=");
                int end = mUrl.indexOf("&");
                String houseId = mUrl.substring(start + 1, end);
                et.setText(StringUtils.stringToNotNull(houseId));
                // setText has already run the watcher, which sets the forbidden style for a
                // one-character id; this line sets the allowed style regardless.
                bt.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                searchHome();
            }else {
                ToastUtil.toastMsg(this,"无法识别的二维码");
            }



        }

    }
}
