/*
 * Builds a map, an address line and a disabled send button in code, then asks the AMap client for
 * one high-accuracy fix once location permission is available. A valid fix becomes a JSON object
 * with aoiname, address, latitude and longitude, is shown as text, centres the map and enables the
 * button. Sending returns that JSON as the "extra" string with RESULT_OK and closes the screen.
 */
package com.veltera.im.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.veltera.im.activity.base.NoFitterBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送位置：定位当前位置，"发送" 以 RESULT_OK 返回 "extra" = {aoiname, address, latitude, longitude}
 * （位置消息的 extra，MapPositionActivity 读同样的键）
 */
public class MapLocationActivity extends NoFitterBaseActivity implements AMapLocationListener {

    /**
     * Matched in onRequestPermissionsResult to pick out this screen's own request.
     */
    private static final int REQUEST_LOCATION = 100;

    private AMapLocationClient mLocationClient;
    private MapView mMapView;
    private TextView mAddress;
    private Button mSend;
    /**
     * Null until a successful fix; the send button is enabled only after it is set, so its click
     * handler always finds a value.
     */
    private JSONObject mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MapView mapView = new MapView(this);
        // MapView needs the activity lifecycle forwarded; this call is paired with onDestroy
        // below.
        mapView.onCreate(savedInstanceState);
        mMapView = mapView;
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16));
        // Width -1 is MATCH_PARENT, and height 0 with weight 1 lets the map take whatever height
        // the text and button leave.
        root.addView(mapView, new LinearLayout.LayoutParams(-1, 0, 1));
        mAddress = new TextView(this);
        mAddress.setPadding(30, 20, 30, 20);
        mAddress.setText("正在定位...");
        root.addView(mAddress);
        mSend = new Button(this);
        mSend.setText("发送");
        mSend.setEnabled(false);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("extra", mLocation.toString()));
                finish();
            }
        });
        root.addView(mSend);
        setContentView(root);
        // When checkPermissions returns false, location starts only later from
        // onRequestPermissionsResult after a grant.
        if (checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission requested.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    private void startLocation() {
        try {
            // If the client cannot be created, mLocationClient stays null, which onDestroy checks
            // for.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            mAddress.setText("定位失败");
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is requested, so onLocationChanged is expected once per startLocation call.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 marks success; any other code, or a null location, leaves the button
        // disabled.
        if (location == null || location.getErrorCode() != 0) {
            mAddress.setText("定位失败");
            return;
        }
        try {
            mLocation = new JSONObject().put("aoiname", location.getPoiName()).put("address", location.getAddress())
                    .put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
        } catch (JSONException e) {
            // If the JSON cannot be built, the text and button keep their previous state.
            return;
        }
        mAddress.setText(location.getPoiName() + "\n" + location.getAddress());
        mSend.setEnabled(true);
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }
}
