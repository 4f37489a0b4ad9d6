/*
 * Shows a remote PDF in a PDFView on behalf of a BaseActivity. defaultLoading rejects an empty URL
 * with a toast. Otherwise it deletes any earlier file of the same name from PDFViewCache, shows
 * the activity's progress and starts a download that reports back to this object's listener
 * methods. loadComplete and onError are the two ways a load ends, and both hide the progress; page
 * changes and finished downloads are only logged.
 */
package com.norleria.apartmentapplication.utils;

import android.os.Environment;

import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnFileDownloadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

/**
 * pdf 工具类
 */

public class PdfHelper implements OnLoadCompleteListener, OnPageChangeListener, OnFileDownloadCompleteListener, OnErrorListener {

    private PDFView mPDFView;
    private BaseActivity mActivity;
    private static final String TAG = "PdfHelper>>>";

    public PdfHelper(PDFView pdfView, BaseActivity activity) {
        mPDFView = pdfView;
        mActivity = activity;
    }

    /**
     *  开始展示
     */
    public void defaultLoading(String pdfUrl) {
        if (StringUtils.isEmpty(pdfUrl)) {
            ToastUtil.toastMsg(mActivity, "请求的数据出错，无法显示！");
            return;
        }
        /* 将下载好的清空 */
        String fileName;
        String pdfFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFViewCache/";
        // lastIndexOf keeps the leading slash, so "a/b/doc.pdf" gives "/doc.pdf", which File then
        // joins to the cache folder.
        fileName = pdfUrl.substring(pdfUrl.lastIndexOf("/"));
        File file = new File(pdfFile,fileName);
        // Removes a file left under that name by an earlier load before this load starts.
        if(file.exists()){
            file.delete();
        }
        // The progress shown here is dismissed only in loadComplete or onError, so one of them has
        // to run to clear it.
        mActivity.showProgress();
        mPDFView
                .fromUrl(pdfUrl)
                .enableSwipe(true) // allows to block changing pages using swipe
                .defaultPage(0)
                .onLoad(this)
                .onError(this)
                .onPageChange(this)
                .swipeHorizontal(false)//翻页样式
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .enableAnnotationRendering(true)
                .onFileDownload(this)
                .loadFromUrl();
    }


    @Override
    public void loadComplete(int nbPages) {
        LoggerUtil.w(TAG, "loadComplete");
        mActivity.dismissProgress();
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        LoggerUtil.w(TAG, "onPageChanged");
    }

    @Override
    public void onDownloadComplete(File file) {
        LoggerUtil.w(TAG, "onDownloadComplete");
    }

    @Override
    public void onError(Throwable t) {
        LoggerUtil.w(TAG, "onError");
        ToastUtil.toastMsg(mActivity, "pdf加载失败！");
        mActivity.dismissProgress();
    }
}
