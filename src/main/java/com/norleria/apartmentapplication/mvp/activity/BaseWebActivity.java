package com.norleria.apartmentapplication.mvp.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norleria.apartmentapplication.mvp.base.BaseActivity;

/**
 * 网页详情页的公共部分: 显示标题, 在WebView中打开网址, 有进度条时显示加载进度。
 * webView, tv_title and progressBar are set by each subclass's _ViewBinding; a layout without a
 * title or a progress bar leaves that field null.
 */
public abstract class BaseWebActivity extends BaseActivity {
    WebView webView;
    TextView tv_title;
    ProgressBar progressBar;

    protected String title;
    protected String url;

    /**
     * Reads the extras "title" and "url" (as KsIntentToUtils.goKongWeb passes them). Pages with
     * a fixed address set both here instead.
     */
    @Override
    public void getData() {
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title");
            url = getIntent().getExtras().getString("url");
        }
    }

    /**
     * The view that shows the title, or null.
     */
    protected TextView getTitleView() {
        return tv_title;
    }

    @Override
    public void init() {
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(title);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * 返回
     */
    public void onClick(View view) {
        finish();
    }

    /**
     * The system back key first goes back through the pages opened in the WebView.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
