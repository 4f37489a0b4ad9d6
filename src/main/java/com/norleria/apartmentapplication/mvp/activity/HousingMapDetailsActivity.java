/*
 * Shows one location on a 2D AMap map. getData reads a latitude, a longitude and a title from the
 * starting Intent, shows the title, wires the back button to finish the screen, and gets the map
 * and its UI settings. It then calls addMarkersToMap to centre, zoom and mark that point. The
 * MapView's lifecycle is driven by hand: onCreate in getData and onDestroy in onDestroy.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;

/**
 * 房间在地图详情页
 */

public class HousingMapDetailsActivity extends BaseActivity {

    @BindView(R.id.mapview)
    MapView mapview;

    AMap aMap;

    private UiSettings uiSettings;//定义一个UiSettings对象
    MyLocationStyle myLocationStyle;
    /**
     * precision is used as the longitude and dimensionality as the latitude, in
     * LatLng(dimensionality, precision). Both default to 0 when the extra is missing, which
     * centres the map on 0,0.
     */
    double precision;
    double dimensionality;
    Marker marker;
    CameraUpdate cameraUpdate;

    @BindView(R.id.act_anyoufang_title)
    TextView actAnyoufangTitle;
    /**
     * Text shown in the title bar. getStringExtra returns null if the Intent lacks "xiaoqu".
     */
    String xiaoqu;

    @BindView(R.id.act_anyoufang_back)
    LinearLayout actAnyoufangBack;
    @BindView(R.id.act_anyoufang_layout)
    RelativeLayout actAnyoufangLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_housing_map_details;
    }

    @Override
    public void getData() {
        Intent intent = getIntent();
        precision = intent.getDoubleExtra("precision", 0);
        dimensionality = intent.getDoubleExtra("dimensionality", 0);
        xiaoqu = intent.getStringExtra("xiaoqu");

        // onCreate(null) starts the map with no saved instance state. It has to run before getMap
        // is used.
        mapview = (MapView) findViewById(R.id.mapview);
        mapview.onCreate(null);
        // aMap and uiSettings are fetched together in this branch, and addMarkersToMap relies on
        // both being set.
        if (aMap == null) {
            aMap = mapview.getMap();

            uiSettings = aMap.getUiSettings();//实例化UiSettings类对象

        }
        actAnyoufangTitle.setText(xiaoqu);
        actAnyoufangBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs last, after the coordinates are read and the map and its settings exist.
        addMarkersToMap();
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        // the map's timer runs until the map is destroyed
        mapview.onDestroy();
        super.onDestroy();
    }

    //给aMap对象添加marker
    private void addMarkersToMap() {

        LatLng latLng = new LatLng(dimensionality, precision);
        cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
        aMap.moveCamera(cameraUpdate);//可移动anaMap到latLng位置
        // There are two separate camera moves. The first recentres without changing the zoom; the
        // second sets zoom level 15 around the new centre. The cameraUpdate field is overwritten
        // in between.
        cameraUpdate = CameraUpdateFactory.zoomTo(15f);
        aMap.moveCamera(cameraUpdate);//将地图显示的级别设为15
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(dimensionality, precision));//位置
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_address));//这里可以换自己喜欢的图标

        marker = aMap.addMarker(markerOptions);//将一个Marker添加到地图上转换为可实体化

        uiSettings.setZoomControlsEnabled(true);//显示缩放按钮
        uiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
    }
}
