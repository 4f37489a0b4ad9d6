/*
 * Start screen that shows a fullscreen splash, asks for runtime permissions, and then routes the
 * user onward. init reads the saved token. Once every requested permission is granted, an empty
 * message goes to the handler with a two-second delay. The handler then opens the login screen if
 * the token is empty and the landlord main screen if not, and finishes this screen in both cases.
 * If any permission is refused, the activity closes and shows a toast.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class StartActivity extends BaseActivity {
    @BindView(R.id.act_start_bg)
    RelativeLayout linearLayout;
    /**
     * Read once in init; the handler checks it only when the delayed message arrives.
     */
    String token;

    @Override
    public void init() {
        token = SpUtil.getInstance(this).getString("token", "");
        linearLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void setListener() {
        // The permission request, and so the delayed routing that follows it, runs only on API 16
        // and above.
        if (Build.VERSION.SDK_INT >= 16) {
            getPermission();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole request, true only if every listed
        // permission is granted.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 2 * 1000 = 2000 ms keeps the splash visible for two seconds before
                            // the handler routes.
                            handler.sendEmptyMessageDelayed(0, 2 * 1000);
                        } else {
                            // 未获取权限
                            finish();
                            Toast.makeText(StartActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored; any message that arrives triggers the routing.
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(StartActivity.this, LoginActivity.class);
                startActivity(intent);//跳到登录页
                finish();
            } else {
                Intent intent = new Intent(StartActivity.this, LandLordMainActivity.class);
                startActivity(intent);//跳到主页
                finish();
            }
        }
    };

    @Override
    public void getData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_start;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message so routing cannot start another activity after this
        // one is destroyed, for example when the user backs out during the two seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
