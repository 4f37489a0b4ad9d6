/*
 * Runs the photo step of adding or editing a house, keeping the chosen pictures in `paths` and
 * their server ids in `ids`. The first `ids.size()` entries of `paths` are already uploaded, and a
 * trailing `null` marks the "add" tile, which is kept only while fewer than 10 photos are present.
 * Tapping the add tile asks for storage and camera permission and then opens the picker; the
 * picked files arrive in `onActivityResult`, and `mhandler` message 1 refreshes the list. The zoom
 * dialog can rewrite both lists. The next button uploads only the new local files through
 * `KsNetRequestUtils`, which replies on `mhandler`, and then passes the updated `AddHouseBean` on
 * to `AddHouseFinishActivity`.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.FileResult;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.ChoosePicUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.window.PhotoUpdateZoomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AddHousePhotoActivity extends BaseActivity {

    @BindView(R.id.ll_add_house_photo_next)
    LinearLayout llNext;
    @BindView(R.id.rv_add_house_pics)
    RecyclerView rv;
    /**
     * Built by `setRv()` over the same `paths` list object, so changes to `paths` show after
     * `notifyDataSetChanged()`.
     */
    BaseRvAdapter<String> adapter;
    @BindView(R.id.tv_add_house_save_photo)
    TextView tvNext;
    @BindView(R.id.view_line_photo)
    View line;

    /**
     * Draft house passed in as the "add_detail" extra; photo results are written back into it
     * before moving on.
     */
    AddHouseBean detail = null;
    /**
     * 0 runs the step-by-step flow with a "next" label; any other value edits existing data with a
     * "save and exit" label.
     */
    int source = 0;
    /**
     * Photo locations, either local file paths or server URLs, with an optional trailing `null`
     * for the add tile.
     */
    List<String> paths = new ArrayList<>();
    /**
     * Server attachment ids, matching the first `ids.size()` entries of `paths` in order.
     */
    List<Integer> ids = new ArrayList<>();
    /**
     * Scratch list rebuilt on each upload with the local files to send.
     */
    List<String> urls = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house_pic;
    }


    @Override
    public void getData() {
        // Both extras are read without a null check, so the starting intent must carry a bundle.
        source = getIntent().getExtras().getInt("source");
        detail = (AddHouseBean) getIntent().getExtras().getSerializable("add_detail");

        // Reset so that leaving without touching the photos skips the upload branch of
        // `uploadPic()`.
        isApply=false;
    }


    @Override
    public void init() {
        if (source == 0) {
            line.setVisibility(View.VISIBLE);
            llNext.setAlpha(0.5f);
            llNext.setClickable(false);
            tvNext.setText("下一步");
            // A new house starts with only the add tile, so the next button stays disabled.
            paths.add(null);
        } else {
            line.setVisibility(View.GONE);
            tvNext.setText("保存并退出");
            if (detail != null && detail.getImages() != null && detail.getImages().size() > 0) {
                llNext.setAlpha(1f);
                llNext.setClickable(true);
                paths.addAll(detail.getImages());
                // Exactly 10 existing images fill every slot, so no add tile is appended.
                if (detail.getImages().size() != 10) {
                    paths.add(null);
                }
                // Existing images are already uploaded, so their ids line up with the first
                // entries of `paths`.
                ids.addAll(detail.getAttcheIds());
            } else {
                llNext.setAlpha(0.5f);
                llNext.setClickable(false);
                paths.add(null);
            }
        }
        // Vertical scrolling is switched off so the list does not scroll on its own.
        rv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setRv();
        rv.setAdapter(adapter);
    }

    public void setRv() {
        adapter = new BaseRvAdapter<String>(R.layout.item_add_house_pic, paths) {
            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                // A `null` item draws the add tile; any other item loads the picture with rounded
                // corners.
                ImageView view = helper.getView(R.id.iv_add_pic);
                if (item == null) {
                    view.setImageResource(R.mipmap.add_photo);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    helper.setVisible(R.id.tv_is_default, false);
                }else{
                    GlideUtils.GlideRoundImage(mContext,item,view,4);
                    // The picture at adapter position 0 gets the default badge; on upload, the
                    // first new file becomes the cover when no ids exist yet.
                    if (helper.getAdapterPosition()==0) {
                        helper.setVisible(R.id.tv_is_default, true);
                    }else{
                        helper.setVisible(R.id.tv_is_default, false);
                    }
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item == null) {
                            // `getPermission()` is annotated for API 16 and up, so on older
                            // devices tapping the add tile does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                getPermission();
                            }
                        } else {
                            dialogBig(helper.getAdapterPosition());
                        }
                    }
                });
            }
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // The picker limit counts the add tile: with 3 photos plus `null`,
                    // `paths.size()` is 4 and 11 − 4 = 7 more may be chosen, reaching 10.
                    ChoosePicUtils.chooseHousePic(11-paths.size(), (Activity)mContext);
                } else {
                    Toast.makeText(AddHousePhotoActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    PhotoUpdateZoomDialog mZoomDialog;

    public void dialogBig(int position) {
        // Opens the zoom view on the tapped photo; its `finish` callback replaces both lists and
        // marks them changed.
        mZoomDialog = PhotoUpdateZoomDialog.newInstance(paths,ids);
        mZoomDialog.show(getSupportFragmentManager(), position, new PhotoUpdateZoomDialog.PhotoClick() {
            @Override
            public void finish(List<String> pathList, List<Integer> idList) {
                isApply=true;
                paths.clear();
                paths.addAll(pathList);
                ids.clear();
                ids.addAll(idList);
                // The add tile comes back only while under 10 photos, matching the limit used in
                // `init()`.
                if (paths.size() < 10) {
                    paths.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.iv_add_house_photo_back, R.id.ll_add_house_photo_next})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.iv_add_house_photo_back:
                finish();
                break;
            case R.id.ll_add_house_photo_next:
                uploadPic();
                break;
        }
    }

    /**
     * Main-thread handler: 0 opens the picker after the permission check, 1 refreshes after
     * picking, 2 handles a finished upload and 3 a failed one.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getPermission();
                    }
                    break;
                case 1:
                    SpUtil.putSharedPreferencesBoolean(mContext,"first_photo",false);
                    isApply=true;
                    // `onActivityResult` removed the add tile before appending the new picks, so
                    // it is put back here at the end.
                    if (paths.size() < 10) {
                        paths.add(null);
                    }
                    adapter.notifyDataSetChanged();
                    // More than one entry means at least one real photo, because a single entry
                    // can only be the add tile.
                    if (paths.size() > 1) {
                        llNext.setAlpha(1f);
                        llNext.setClickable(true);
                    } else {
                        llNext.setAlpha(0.5f);
                        llNext.setClickable(false);
                    }
                    break;
                case 2:
                    dismissProgress();
                    if (detail != null) {
                        // Only the first `null`, the add tile, is removed, so that the saved image
                        // list holds photos only.
                        paths.remove(null);
                        detail.setImages(paths);
                        FileResult result = (FileResult) msg.getData().getSerializable("result");
                        List<FileResult.FileBean> beans = result.getData();
                        if (!beans.isEmpty()) {
                            // With no earlier ids, the first uploaded file becomes the cover,
                            // which matches the default badge on position 0.
                            if (ids.size() == 0) {
                                detail.setCoverid(beans.get(0).getId());
                            }
                            // New ids are appended after the existing ones, keeping them in the
                            // same order as the paths that were uploaded.
                            for (FileResult.FileBean fileBean : beans) {
                                ids.add(fileBean.getId());
                            }
                            detail.setAttcheIds(ids);
                        }
                        IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, detail);
                        AppManager.getAppManager().AddHouseFinishActivity();
                    }
                    break;
                case 3:
                    dismissProgress();
                    ToastUtil.toastMsg(mContext,"上传失败");
                    break;
            }
        }
    };

    boolean isApply=false;
    public void uploadPic() {
        // When `isApply` is still false, nothing was picked or edited, so the current detail is
        // passed on unchanged.
        if(isApply){
            progressTxt("文件上传中");
            urls.clear();
            // The first ids.size() photos are already on the server with those ids; only the
            // local files after them are uploaded.
            for (String s : paths.subList(ids.size(), paths.size())) {
                // Entries containing "http" are already on the server too. The result comes back
                // on mhandler: what 2 carries a FileResult under "result", and what 3 reports
                // failure.
                if (s != null && !s.contains("http")) {
                    urls.add(s);
                }
            }
            if(urls!=null && urls.size()>0){
                showProgress();
                KsNetRequestUtils.Companion.UploadFile(mContext, urls, mhandler);
            }else if(!ids.isEmpty()){
                // Nothing new to send: the photos kept, with their ids, are passed on.
                paths.remove(null);
                detail.setImages(paths);
                detail.setAttcheIds(ids);
                IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, detail);
                AppManager.getAppManager().AddHouseFinishActivity();
            }else{
                // If there is no photo at all, the user stays on this screen.
                ToastUtil.toastMsg(mContext,"至少添加一张图片");
            }
        }else{
            IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, detail);
            AppManager.getAppManager().AddHouseFinishActivity();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 is handled here, read as a multi-picture
        // selection from PictureSelector.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<LocalMedia> mMediaList = PictureSelector.obtainMultipleResult(data);
            if (mMediaList != null && mMediaList.size() > 0) {
                // The add tile is removed first so that new photos go after the existing ones and
                // the tile can be re-added last.
                paths.remove(null);
                for (int i = 0; i < mMediaList.size(); i++) {
                    // The compressed copy is preferred; when its path is null or empty, the
                    // original path is used instead.
                    String path = (mMediaList.get(i).getCompressPath() == null || mMediaList.get(i).getCompressPath().isEmpty()) ? mMediaList.get(i).getPath() : mMediaList.get(i).getCompressPath();
                    paths.add(path);
                }
            }
            // Sent even when nothing was picked, so the add tile that was removed gets restored.
            mhandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void setListener() {

    }
}
