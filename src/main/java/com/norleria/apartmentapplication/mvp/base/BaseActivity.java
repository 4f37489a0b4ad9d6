/*
 * Base screen that drives a fixed setup order and gives the IBaseView defaults. The isActive flag
 * is true from onCreate until onDestroy starts, so a presenter can check it before touching a
 * screen that is going away. One progress dialog is created lazily and reused, and teardown
 * dismisses it before unbinding. Againlogin signs the stored chat user in again and reports the
 * result as a toast.
 */
package com.norleria.apartmentapplication.mvp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.norleria.apartmentapplication.utils.SpUtil;

/**
 * Sets the layout from getLayoutId(), binds the views, then calls getData(), init() and
 * setListener() in that order. Also gives the IBaseView defaults: a progress dialog and toasts.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected Context mContext;
    protected boolean isActive;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Set before getData() runs, so a request started there already sees an active view.
        isActive = true;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views only exist once the layout is set.
        unbinder = ButterKnife.bind(this);
        getData();
        init();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so callbacks arriving during teardown see an inactive view and can drop
        // their results.
        isActive = false;
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed here.
        dismissProgress();
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void setListener();

    public abstract void getData();

    @Override
    public void showProgress() {
        progressTxt("加载中...");
    }

    /** Shows the progress dialog with the given text. */
    public void progressTxt(String text) {
        // A finishing activity can no longer show a window, so the call returns without showing
        // anything.
        if (isFinishing()) {
            return;
        }
        // Created once and then reused, only its text changing; not cancelable, so the back key
        // cannot close it while work runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String title, String msg) {
        // Null or empty messages show nothing, and the title is ignored.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMessage(String title, String msg) {
        showMessage(title, msg);
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    /** The chat session is gone (no message could be made): signs in to JMessage again as the stored user. */
    public void Againlogin() {
        // Signs in with the uid stored under SpUtil.JMESSAGE_UID, falling back to an empty string
        // when none is stored.
        JMessageClient.login(SpUtil.getInstance(this).getString(SpUtil.JMESSAGE_UID, ""), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Result code 0 is success and shows the retry prompt; any other code shows the
                // SDK's own message text.
                showMessage("", i == 0 ? "已重新连接，请重新发送" : s);
            }
        });
    }

    @Override
    public void closeView() {
        finish();
    }
}
