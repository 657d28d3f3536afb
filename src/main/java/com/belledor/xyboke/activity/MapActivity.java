/*
 * Shows the store passed in the storeBean extra on an AMap 2D map. onCreate reads the store's
 * address and parses its latitude and longitude. If all are present and numeric, it centres the
 * camera on that point and drops a marker titled with the store name. The MapView must receive the
 * activity's lifecycle calls, so onCreate, onResume, onPause, onSaveInstanceState and onDestroy
 * forward to it.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LogUtil;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.MallStoreBean;

public class MapActivity extends BaseActivity {
    @BindView(R.id.mapView)
    public MapView mapView;
    public AMap aMap;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    public MarkerOptions markerOption;
    public Address addressBean = new Address();
    public MallStoreBean storeBean;
    public String addressString;
    public String storeName;
    public LatLng latlng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_layout);
        ButterKnife.bind(this);
        // The map view's own onCreate must run with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        storeBean = getIntent().getParcelableExtra("storeBean");
        // With no store or no address the activity stays open on the map's default view.
        if (storeBean == null) {
            return;
        }
        addressBean = storeBean.getAddress();
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (addressBean == null) {
            return;
        }
        // Latitude and longitude arrive as strings. A null or non-numeric value keeps the default view.
        try {
            latlng = new LatLng(Double.parseDouble(addressBean.getLatitude()), Double.parseDouble(addressBean.getLongitude()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        showStoreMarker();
    }

    public final void showStoreMarker() {
        // Zoom 18 with tilt and bearing of 30; latlng must already be set, which onCreate ensures
        // before calling this.
        moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latlng, 18, 30, 30)));
        // A default pin tinted with hue 210; draggable false keeps the marker fixed at the store
        // position.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker((float) 210.0)).position(
                latlng).title(storeBean.getName()).draggable(false);
        aMap.addMarker(markerOption);
    }

    /**
     * 调用moveCamera来改变可视区域
     */
    public final void moveCamera(CameraUpdate update) {
        LogUtil.logError("moveCamera");
        aMap.moveCamera(update);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
