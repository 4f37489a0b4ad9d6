/*
 * Base for the SDK's pages. onCreate reads the intent extras through getParams, sets the layout
 * from getLayoutResID and then calls initUi, so a subclass has its parameters and its views ready
 * in initUi. It also wires the shared title bar and keeps one progress dialog of its own that
 * onDestroy closes.
 */
package com.mirolio.sxsdk.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirolio.sxsdk.R;

/**
 * SDK页面基类: getParams(extras), then the layout, then initUi(). The layout includes
 * sx_title_bar for initTitleBar.
 */
public abstract class SdkBaseActivity extends Activity {
    protected Activity activity;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that subclasses' anonymous listeners and callbacks can pass the page as a
        // Context.
        activity = this;
        Bundle extras = getIntent().getExtras();
        // getParams is skipped entirely when the page was started without extras, so subclass
        // fields keep their initial values.
        if (extras != null) {
            getParams(extras);
        }
        // Must come before initUi, because initUi finds its views in this layout.
        setContentView(getLayoutResID());
        initUi();
    }

    protected abstract int getLayoutResID();

    protected abstract void initUi();

    /** 页面参数 */
    protected void getParams(Bundle bundle) {
    }

    /**
     * 标题栏: back closes the page; menu, when given, shows its text on the right.
     */
    protected void initTitleBar(String title, final MenuCallback menu) {
        findViewById(R.id.all_title_goback_linlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.all_title_name)).setText(title);
        TextView menuTv = (TextView) findViewById(R.id.all_title_menu);
        // Without a menu the right-hand text is hidden and gets no listener.
        if (menu == null) {
            menuTv.setVisibility(View.GONE);
            return;
        }
        menuTv.setVisibility(View.VISIBLE);
        menuTv.setText(menu.text);
        menuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.onClick();
            }
        });
    }

    /** 加载框, not closed by touching outside it */
    protected void showProgressBarUnableTouchOutside() {
        // Any dialog already shown is closed first, so only one exists at a time.
        hideProgressBar();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so the next call builds a fresh dialog.
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the page's window goes away.
        hideProgressBar();
        super.onDestroy();
    }

    /**
     * 标题栏右侧菜单
     */
    public static abstract class MenuCallback {
        /**
         * Read only by initTitleBar, which shows it as the menu text.
         */
        final String text;

        public MenuCallback(String text) {
            this.text = text;
        }

        public abstract void onClick();
    }
}
