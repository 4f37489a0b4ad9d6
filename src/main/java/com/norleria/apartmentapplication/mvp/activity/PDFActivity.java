/*
 * Shows a PDF named by the intent extras. getData reads title and pdf, and init puts the title in
 * the header and creates a PdfHelper over the PDFView. When pdf is set, init asks for storage read
 * and write permissions. Only when both are granted is pdf handed to PdfHelper.defaultLoading;
 * otherwise the screen closes with a toast.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.PdfHelper;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PDFActivity extends BaseActivity {
    @BindView(R.id.act_pdf_title)
    TextView actPdfTitle;
    @BindView(R.id.act_pdf)
    PDFView actPdf;
    private PdfHelper mPdfHelper;
    @Override
    public int getLayoutId() {
        return R.layout.act_pdf;
    }
    private String title,pdf;
    @Override
    public void getData() {
        // With no extras, title and pdf both stay null, and init then shows the not-found toast
        // instead of asking for permissions.
        if (getIntent().getExtras()!=null) {
            title=getIntent().getExtras().getString("title");
            pdf=getIntent().getExtras().getString("pdf");
        }
    }

    @Override
    public void init() {
        actPdfTitle.setText(title);
        mPdfHelper = new PdfHelper(actPdf, this);
        // Below JELLY_BEAN, nothing is loaded and no toast is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The literal text null is rejected as well as an empty value, so a value that arrived
            // as the string null counts as absent.
            if (!TextUtils.isEmpty(pdf)&&!pdf.equals("null")){
                getPermission();
            }else {
                ToastUtil.toastMsg(this, "该合同不存在");
            }
        }
    }

    @Override
    public void setListener() {

    }

    private void displayFromFile(String pdfFileName) {
        mPdfHelper.defaultLoading(pdfFileName);
    }
    @OnClick(R.id.act_pdf_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_pdf_back:
                finish();
                break;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the pair, which is true only if every requested
        // permission is granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            displayFromFile(pdf);
                        } else {
                            finish();
                            Toast.makeText(PDFActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
