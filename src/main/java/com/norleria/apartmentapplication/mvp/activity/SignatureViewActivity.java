/*
 * Lets the user draw a signature and returns it to the caller as a Base64 string. A touch listener
 * hides the hint once the finger moves. Three buttons share one click handler: back closes with no
 * result, and re-sign clears the drawing and shows the hint again. Confirm saves the drawing to a
 * temporary JPEG in the cache directory, encodes that file, and finishes with RESULT_OK and the
 * encoding in the "signView" extra.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.ToBase64;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.SignatureView;

import java.io.File;
import java.io.IOException;

public class SignatureViewActivity extends BaseActivity {
    @BindView(R.id.act_signature_viw)
    SignatureView signatureView;
    @BindView(R.id.act_signature_hint)
    TextView actSignatureHint;
    @BindView(R.id.act_signature_back)
    TextView actSignatureBack;
    @BindView(R.id.act_signature_resign)
    TextView actSignatureResign;
    @BindView(R.id.act_signature_ok)
    TextView actSignatureOk;

    @Override
    public void init() {
        //触摸签名的位置 隐藏提示
        signatureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    actSignatureHint.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    @Override
    public void setListener() {
    }

    @Override
    public void getData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.act_signature_back, R.id.act_signature_ok, R.id.act_signature_resign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_signature_back:
                finish();
                break;
            case R.id.act_signature_ok:
                // If the view has recorded no touch, nothing is saved and a toast asks the user to
                // sign, and the activity stays open.
                if (signatureView.getTouched()) {
                    // The millisecond timestamp gives each save its own name, for example sign
                    // followed by the current millis and .jpg, directly under the cache directory.
                    String path = getCacheDir().getAbsolutePath() + "/" + "sign" + System.currentTimeMillis() + ".jpg";
                    try {
                        // The file only carries the image to the encoder; if saving or encoding
                        // throws IOException, the trace is printed, no result is set and the
                        // screen stays open.
                        signatureView.save(path, false, 100);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("signView", ToBase64.file2Base64(path));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success and on failure alike, so the JPEG never outlives this
                        // click and the caller only ever gets the Base64 text.
                        new File(path).delete();
                    }
                } else {
                    ToastUtil.toastMsg(this, "请签名");
                }
                break;
            case R.id.act_signature_resign:
                signatureView.clear();
                // The hint must be shown here because the touch listener hides it and nothing else
                // brings it back.
                actSignatureHint.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_signature_view;
    }
}
