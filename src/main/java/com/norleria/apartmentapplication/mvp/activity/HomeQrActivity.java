/*
 * Shows a QR code for a house and room and can save the QR panel as a PNG file. getData takes the
 * house and room ids from the extras, and init encodes a link built from both into a bitmap with
 * ZXingUtils, which Glide loads into the image. Saving first asks for permission to write to
 * external storage through RxPermissions, then renders the panel on a background thread. The
 * result is reported through a Handler, so the toast appears on the main thread.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ZXingUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HomeQrActivity extends BaseActivity {
    @BindView(R.id.act_home_qr_back)
    LinearLayout actHomeQrBack;
    @BindView(R.id.act_home_qr_img)
    ImageView actHomeQrImg;
    @BindView(R.id.act_home_qr_number)
    TextView actHomeQrNumber;
    @BindView(R.id.qr_ll)
    View qrLL;
    @BindView(R.id.act_home_qr_bt_back)
    Button actHomeQrBtBack;
    @BindView(R.id.act_home_qr_save_img)
    Button actHomeQrSaveImg;
    /**
     * Both ids stay null when the activity was started without extras.
     */
    private String homeId;
    private String roomId;
    private String url;

    @Override
    public void getData() {
        if (getIntent().getExtras() != null) {
            homeId = getIntent().getExtras().getString("id");
            roomId = getIntent().getExtras().getString("roomId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_qr;
    }

    @Override
    public void init() {
        // The QR bitmap takes its pixel size from the x400 and y400 dimension resources.
        int width = getResources().getDimensionPixelOffset(R.dimen.x400);
        int height = getResources().getDimensionPixelOffset(R.dimen.y400);
        // Without both ids no code is drawn, and the image and number keep whatever the layout
        // gives them.
        if (!StringUtils.isEmpty(homeId) && !StringUtils.isEmpty(roomId)) {
            url = "https://www.rentalapp.example/applink.html?id=" + homeId + "&room=" + roomId;
            Bitmap logo = ZXingUtils.createQRImage(url, width,
                    height);
            Glide.with(mContext).load(logo).apply(new RequestOptions()
                    .placeholder(R.drawable.png_no_content)).into(actHomeQrImg);
            // Only the house id is shown as text, although the encoded link contains both ids.
            actHomeQrNumber.setText(homeId);
        }
    }

    @Override
    public void setListener() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.act_home_qr_back, R.id.act_home_qr_bt_back, R.id.act_home_qr_save_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_home_qr_back:
            // Both back controls simply close the screen.
            case R.id.act_home_qr_bt_back:
                finish();
                break;
            case R.id.act_home_qr_save_img:
                getPermission();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                Toast.makeText(HomeQrActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HomeQrActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
            if (null != qrLL) {
                qrLL.destroyDrawingCache();
            }
        }
    };

    /**
     * 保存二维码界面图片
     */
    private void savebitmap() {
        // Renders qrLL, the panel around the image, rather than the QR bitmap alone.
        qrLL.setDrawingCacheEnabled(true);
        qrLL.buildDrawingCache();
        Bitmap b = qrLL.getDrawingCache();
        // The file goes in the external storage root, and the current time in milliseconds gives
        // each save a different name.
        File mFile = new File(Environment.getExternalStorageDirectory() + "/rentalapp" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mFile);
            // PNG is lossless and ignores the quality argument, so 100 has no effect here.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            handler.sendEmptyMessage(1001);
            Uri uri = Uri.fromFile(mFile);
            // The media-scanner broadcast makes the new file visible to gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both exceptions post 1002, which the handler reports as a failed save.
            handler.sendEmptyMessage(1002);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1002);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // When permission is granted, writing is moved off the main thread; a refusal only
                // shows a toast.
                if (aBoolean) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            savebitmap();
                        }
                    }).start();
                } else {
                    Toast.makeText(HomeQrActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
