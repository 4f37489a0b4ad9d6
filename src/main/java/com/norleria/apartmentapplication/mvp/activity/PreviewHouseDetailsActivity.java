/*
 * Shows a read-only preview of a house listing taken from an AddHouseBean passed in the launching
 * intent under "add_detail", filling text fields, an accessory grid, tag chips, an image banner
 * and a map marker. getData loads the bean and creates thumbList, and onCreate then starts device
 * location before calling HouseDetails, so aMap and uiSettings exist when getLatlon places the
 * marker. The house position (latLng) and the device fix (latLng2) arrive independently, and each
 * posts message 1103 to handler, which shows the straight-line distance only once both are set.
 * The lifecycle callbacks forward to the map view, the banner and the location client.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.TagDetailAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.ImageLoader;
import com.norleria.apartmentapplication.utils.LocationUtils;
import com.norleria.apartmentapplication.utils.ObservableScrollView;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.window.PhotoZoomDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PreviewHouseDetailsActivity extends BaseActivity {
    /**
     * Listing being previewed; HouseDetails, showTags, setPeizhi and getLatlon all read it, so it
     * must be set by getData before onCreate calls HouseDetails.
     */
    AddHouseBean houseDetailsBean = null;
    @BindView(R.id.preview_house_details_back)
    ImageView houseDetailsBack;
    @BindView(R.id.house_detail_text)
    TextView houseDetailText;
    @BindView(R.id.preview_house_details_hide)
    RelativeLayout houseDetailsHide;
    @BindView(R.id.preview_house_details_image)
    ImageView houseDetailsImage;
    @BindView(R.id.preview_house_details_describe)
    TextView houseDetailsDescribe;
    @BindView(R.id.preview_house_details_elevator)
    TextView houseDetailsElevator;
    @BindView(R.id.preview_house_details_time)
    TextView houseDetailsTime;
    @BindView(R.id.rv_peizhi)
    RecyclerView rv;
    @BindView(R.id.custom)
    ObservableScrollView custom;
    TagDetailAdapter tagDetailAdapter;
    /**
     * Accessory entries backing the grid; setPeizhi appends to it.
     */
    List<HouseDetailBean.Accessories> list = new ArrayList<>();
    private List<String> thumbList;
    @BindView(R.id.banner)
    MZBannerView<String> bannerView;//房源图片轮播
    @BindView(R.id.page_null_data)
    ImageView pageNullData;//没有图片默认图标
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.preview_house_details_money)
    TextView houseDetailsMoney;
    @BindView(R.id.preview_house_details_distance)
    TextView houseDetailsDistance;
    @BindView(R.id.ll_detail_tags)
    LinearLayout llTags;
    @BindView(R.id.preview_house_details_size)
    TextView houseDetailsSize;
    @BindView(R.id.preview_house_details_fitment)
    TextView houseDetailsFitment;
    @BindView(R.id.preview_house_details_orientation)
    TextView houseDetailsOrientation;
    @BindView(R.id.preview_house_details_current_distance)
    TextView houseDetailsCurrentDistance;
    @BindView(R.id.preview_house_details_current_position)
    TextView houseDetailsCurrentPosition;
    @BindView(R.id.preview_house_details_describe_lint)
    RelativeLayout houseDetailsDescribeLint;


    @BindView(R.id.preview_house_details_tags)
    TextView houseDetailsTags;
    @BindView(R.id.banner_pointer_tv)
    TextView bannerPointerTv;
    @BindView(R.id.tvTelescopic)
    TextView tvTelescopic;

    /**
     * Looked up by findViewById with the same id as the bound mapview field, and used for every
     * map lifecycle call.
     */
    MapView mapView;
    AMap aMap;
    private UiSettings uiSettings;
    CameraUpdate cameraUpdate;
    Marker marker;
    double mLong;
    double mLat;
    /**
     * Holds the house latitude parsed in getLatlon; it is passed to the map screen under this same
     * key.
     */
    double dimensionality;
    /**
     * Holds the house longitude parsed in getLatlon.
     */
    double precision;
    /**
     * House name passed to the map screen when the map is tapped.
     */
    String xiaoqu = "";

    /**
     * 图片查看器
     */
    private PhotoZoomDialog mZoomDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_house_details;
    }

    @Override
    public void getData() {
        thumbList = new ArrayList<>();
        // getExtras() must be non-null and hold "add_detail" as an AddHouseBean, or this line
        // throws; thumbList is created here because HouseDetails adds to it without a null check.
        houseDetailsBean = (AddHouseBean) getIntent().getExtras().getSerializable("add_detail");
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init() {
        // onResume calls init, so these listeners are set again on every resume; the back arrow
        // and the image both just close the screen.
        houseDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        houseDetailsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get onCreate with the saved state before startLocation calls getMap.
        mapView = (MapView) findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);
        // Runs before HouseDetails because getLatlon uses aMap and uiSettings, which this call
        // sets.
        startLocation();
        final float title_height = getResources().getDimension(R.dimen.title_height);//标题栏高度
        final float head_height = getResources().getDimension(R.dimen.head_height);//头部高度
        custom.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, boolean isTop) {
                // Shows the hidden bar once content scrolls past the header minus the title bar;
                // e.g. head 200px and title 50px give a threshold of 150, so scrollY 160 shows it
                // and 120 hides it, while at the top and past the threshold the visibility is left
                // unchanged.
                float scrollThreshold = head_height - title_height;
                if (!isTop && scrollY <= scrollThreshold) {
                    houseDetailsHide.setVisibility(View.GONE);
                } else if (!isTop && scrollY > scrollThreshold) {
                    houseDetailsHide.setVisibility(View.VISIBLE);
                } else if (isTop && scrollY > scrollThreshold) {
                } else if (isTop && scrollY <= scrollThreshold) {
                    houseDetailsHide.setVisibility(View.GONE);
                }
            }

        });
        HouseDetails();
        // Posted so it runs after layout and the view starts at the top of the filled-in content.
        custom.post(new Runnable() {
            @Override
            public void run() {
                custom.fullScroll(View.FOCUS_UP);
            }
        });
    }

    //设置定位
    public void startLocation() {
        // Creates the map handles only once; the location client created next is kept in
        // mLocationClient so the listener and onDestroy can stop it.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
        }
        //启动定位
        mLocationClient = LocationUtils.LocationStart(mContext, mLocationListener);
    }

    public void HouseDetails() {
        // Accessories, floor, description and check-in time need the detail object; images, price,
        // map and tags below run even when it is null.
        if (houseDetailsBean.getHouseDetailDO() != null) {
            /**
             * 房源配置
             */
            setPeizhi();
            /**
             * 电梯信息
             */
            String elevator = houseDetailsBean.getHouseDetailDO().getFloor() + "/" + houseDetailsBean.getHouseDetailDO().getAllFloor() + "层";
            // E.g. floor 3 of 18 shows "3/18层".
            houseDetailsElevator.setText(elevator);
            /**
             * 房源描述
             */
            if (TextUtils.isEmpty(houseDetailsBean.getHouseDetailDO().getIntroduce())) {
                // With no introduction the description section is hidden, though the placeholder
                // text is still set.
                houseDetailsDescribeLint.setVisibility(View.GONE);
                houseDetailsDescribe.setText("该房源并未房源描述");
            } else {
                houseDetailsDescribeLint.setVisibility(View.VISIBLE);
                houseDetailsDescribe.setText(houseDetailsBean.getHouseDetailDO().getIntroduce());
            }
            // Posted because getLineCount is 0 until the TextView has been laid out; more than six
            // lines collapse to six and show the expand button.
            houseDetailsDescribe.post(new Runnable() {
                @Override
                public void run() {
                    if (houseDetailsDescribe.getLineCount() > 6) {
                        Log.e("行数", houseDetailsDescribe.getLineCount() + "");
                        houseDetailsDescribe.setMaxLines(6);//折叠为最多6行
                        tvTelescopic.setVisibility(View.VISIBLE);
                    } else {
                        tvTelescopic.setVisibility(View.GONE);
                        Log.e("行数", houseDetailsDescribe.getLineCount() + "");
                    }
                }
            });

            tvTelescopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding is one-way: the button hides and the text shows all lines, with
                    // nothing here to collapse it again.
                    tvTelescopic.setVisibility(View.GONE);
                    houseDetailsDescribe.setMaxLines(Integer.MAX_VALUE);
                }
            });
            /**
             * 入住时间
             */
            if (houseDetailsBean.getHouseDetailDO().getCheckInTimestamp() != 0) {
                // A timestamp of 0 leaves the field untouched; a time at or before now shows
                // "随时入住", and a later one shows its yyyy-MM-dd date followed by "可入住".
                long time = houseDetailsBean.getHouseDetailDO().getCheckInTimestamp();
                if (time <= System.currentTimeMillis()) {
                    houseDetailsTime.setText("随时入住");
                } else {
                    houseDetailsTime.setText(DateUtil.getDateToString(time, "yyyy-MM-dd") + "可入住");
                }
            }
        }
        /**
         * 房源图片
         */
        if (houseDetailsBean.getImages() != null) {
            // Images are copied into thumbList so that the banner, the counter and the zoom dialog
            // all share one list.
            thumbList.addAll(houseDetailsBean.getImages());
        }
        // With no images the default thumbnail is shown and both the banner and its counter are
        // hidden.
        if (thumbList.isEmpty()) {
            pageNullData.setVisibility(View.VISIBLE);
            pageNullData.setImageResource(R.mipmap.thumb_default);
            pageNullData.setScaleType(ImageView.ScaleType.CENTER);
            bannerView.setVisibility(View.GONE);
            bannerPointerTv.setVisibility(View.GONE);
        } else {
            // The counter starts at the first page, e.g. "1/4" for four images.
            bannerPointerTv.setText(1 + "/" + thumbList.size());
            bannerView.setIndicatorVisible(false);
            mZoomDialog = PhotoZoomDialog.newInstance(thumbList);
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // Taps open the zoom dialog at the tapped index only while the counter is
                    // visible.
                    if (bannerPointerTv.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    mZoomDialog.show(getSupportFragmentManager(), i);
                }
            });
            bannerView.setPages(thumbList, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new MZViewHolder<String>() {
                        private ImageView imageView;

                        @Override
                        public View createView(Context context) {
                            // 返回页面布局
                            imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            return imageView;
                        }

                        @Override
                        public void onBind(Context context, int i, String s) {
                            // An empty image string falls back to the default thumbnail, stretched
                            // to fill the page.
                            if (StringUtils.isEmpty(s)) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                imageView.setImageResource(R.mipmap.thumb_default);
                                return;
                            }
                            // Every bind with a non-empty image loads it and calls start on the
                            // banner again.
                            ImageLoader.houseDetailHead(context, s, imageView);
                            bannerView.start();
                        }
                    };
                }
            });
            bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (thumbList.size() <= 0) {
                        return;
                    }
                    // This fires while a page is being dragged, and positions are zero-based, so
                    // the third page shows "3/4" for four images.
                    bannerPointerTv.setText((position + 1) + "/" + thumbList.size());
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        /**
         * 房租
         */
        houseDetailText.setText(houseDetailsBean.getPrice() + "元/月");
        /**
         * 地图
         */
        getLatlon();
        // Assigned after getLatlon, but the map click listener reads the field only at click time,
        // so the intent still carries this value.
        xiaoqu = houseDetailsBean.getHouseName();
        // E.g. rent type "合租", name "A", 2/1/1 rooms gives "[合租] A，2室1厅1卫"; an empty rent type
        // drops the bracket part.
        houseDetailsDistance.setText((StringUtils.isEmpty(houseDetailsBean.getRentType()) ? "" : "[" + houseDetailsBean.getRentType() + "] ") + houseDetailsBean.getHouseName() + "，" + houseDetailsBean.getBedroom() + "室" + houseDetailsBean.getDrawingroom() + "厅" + houseDetailsBean.getToilet() + "卫");
        houseDetailsTags.setText(houseDetailsBean.getPledge());
        showTags();
        houseDetailsMoney.setText(houseDetailsBean.getPrice() + "");
        houseDetailsSize.setText(houseDetailsBean.getBedroom() + "室" + houseDetailsBean.getDrawingroom() + "厅" + houseDetailsBean.getToilet() + "卫 "
                + houseDetailsBean.getArea() + "㎡");
        houseDetailsFitment.setText(" " + houseDetailsBean.getDecoration());
        houseDetailsOrientation.setText(" 朝向" + houseDetailsBean.getDirection());
        // District and street are joined with no separator; stringToNotNull keeps missing parts
        // from breaking the concatenation.
        houseDetailsCurrentPosition.setText(StringUtils.stringToNotNull(houseDetailsBean.getDistrictName()) +
                StringUtils.stringToNotNull(houseDetailsBean.getStreet()));

    }

    public void showTags() {
        // Adds one chip per tag whose value is non-empty; a null or empty tag list adds nothing.
        if (houseDetailsBean.getTages() != null && houseDetailsBean.getTages().size() > 0) {

            for (AddHouseBean.Tags tags : houseDetailsBean.getTages()) {
                if (!StringUtils.isEmpty(tags.getValue())) {
                    llTags.addView(getViews(tags.getValue()));
                }
            }
        }
    }

    public View getViews(String key) {
        // Inflated against llTags without attaching, so the item's layout params fit that parent;
        // showTags attaches it with addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_house_tags, llTags, false);
        TextView tvTags = (TextView) view.findViewById(R.id.item_house_details_tags);
        tvTags.setText(key);
        return view;
    }

    /**
     * 初始化房源配置
     */
    public void setPeizhi() {
        // Builds one entry for each fixed id from 1 to 14, checked when the bean's accessory id
        // list contains that id; with five columns the 14 entries fill three rows of 5, 5 and 4.
        for (int i = 1; i <= 14; i++) {
            HouseDetailBean.Accessories accessories = new HouseDetailBean.Accessories();
            accessories.setId(i);
            if (houseDetailsBean.gethAccessoriesIds().contains(i)) {
                accessories.setCheck(true);
            } else {
                accessories.setCheck(false);
            }
            list.add(accessories);
        }
        tagDetailAdapter = new TagDetailAdapter(list);
        // Vertical scrolling is turned off so the grid lays out all rows and the outer scroll view
        // does the scrolling.
        final GridLayoutManager glm = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(glm);
        rv.setAdapter(tagDetailAdapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the map and stops and destroys the location client if one was created.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // Pauses the map and stops banner autoplay while the screen is hidden.
        mapView.onPause();
        bannerView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map and the banner, then re-runs init to set the click listeners.
        mapView.onResume();
        bannerView.start();
        init();
    }

    private void getLatlon() {

        // Both strings must be present, or no marker is placed and latLng stays null, so the
        // distance is never shown; a non-numeric value makes parseDouble throw.
        if (!StringUtils.isEmpty(houseDetailsBean.getLatitude()) && !StringUtils.isEmpty(houseDetailsBean.getLongitude())) {
            dimensionality = Double.parseDouble(houseDetailsBean.getLatitude());
            precision = Double.parseDouble(houseDetailsBean.getLongitude());
        } else {
            return;
        }
        latLng = new LatLng(dimensionality, precision);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Centres on the house first and then zooms to level 15, both without animation.
        cameraUpdate = CameraUpdateFactory.zoomTo(15);//缩放级别，不设置动画
        aMap.moveCamera(cameraUpdate);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_address));
        marker = aMap.addMarker(markerOptions);
        // The zoom buttons are hidden; tapping anywhere on the map opens the full map screen for
        // this house.
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent i = new Intent(mContext, HousingMapDetailsActivity.class);
                i.putExtra("dimensionality", dimensionality);
                i.putExtra("precision", precision);
                i.putExtra("xiaoqu", xiaoqu);
                startActivity(i);
            }

        });
        // If the device fix has not arrived yet, the handler returns early, and the listener sends
        // the same message again once it has a fix.
        handler.sendEmptyMessage(1103);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1103:
                    // Needs both the house point and the device point; whichever of the two
                    // arrives second triggers the display.
                    if (latLng2 == null || latLng == null) {
                        return;
                    }
                    // 房源与当前位置的直线距离（米）
                    float distance = AMapUtils.calculateLineDistance(latLng, latLng2);
                    // Distances over 1 km are shown in whole kilometres and others in whole
                    // metres; e.g. 2500 m gives disKm 2.5 and "2 KM", 800 m gives "800 M", and
                    // exactly 1000 m is not over 1 so it shows "1000 M".
                    float disKm = distance / 1000;
                    String showdis = null;
                    try {
                        if (disKm > 1) {
                            // The cast applies to distance before the integer division, so the
                            // kilometre value is truncated, not rounded: 2999 m shows 2.
                            int u = (int) distance / 1000;
                            showdis = String.valueOf(u);
                            houseDetailsCurrentDistance.setText("距离你当前所在位置：" + showdis + " KM ");
                        } else {
                            int u = (int) distance;
                            showdis = String.valueOf(u);
                            houseDetailsCurrentDistance.setText("距离你当前所在位置：" + showdis + " M ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    LatLng latLng2 = null;
    LatLng latLng = null;
    AMapLocationClient mLocationClient;
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means a valid fix; any other code is only logged and no distance is
                // shown.
                if (aMapLocation.getErrorCode() == 0) {
                    mLat = aMapLocation.getLatitude();//获取纬度
                    mLong = aMapLocation.getLongitude();//获取经度
                    latLng2 = new LatLng(mLat, mLong);
                    // Location stops after the first good fix, so the distance is computed from a
                    // single reading.
                    mLocationClient.stopLocation();
                    handler.sendEmptyMessage(1103);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

}
