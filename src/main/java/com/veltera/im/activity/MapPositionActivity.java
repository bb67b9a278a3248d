/*
 * Shows a stored location read-only. The "extra" JSON centres the map at zoom 16 and fills a name
 * line and an address line, while the "type" extra is a title that closes the screen when tapped.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.veltera.im.activity.base.NoFitterBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看位置消息/收藏的位置（只读）。extras: "type" 标题，"extra" 位置 JSON {aoiname, address, latitude, longitude}
 */
public class MapPositionActivity extends NoFitterBaseActivity {

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject extra;
        try {
            // String.valueOf turns a missing extra into the text "null", which fails to parse and
            // falls back to an empty object, so each lookup below yields defaults.
            extra = new JSONObject(String.valueOf(getIntent().getStringExtra("extra")));
        } catch (JSONException e) {
            extra = new JSONObject();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        title.setText(getIntent().getStringExtra("type"));
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title);
        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);
        // Both coordinates must be present; otherwise only the zoom is set and the camera keeps
        // the map's default position.
        if (extra.has("latitude") && extra.has("longitude")) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(extra.optDouble("latitude"), extra.optDouble("longitude")), 16));
        } else {
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16));
        }
        root.addView(mapView, new LinearLayout.LayoutParams(-1, 0, 1));
        TextView name = new TextView(this);
        name.setPadding(30, 20, 30, 0);
        name.setTextSize(17);
        // optString gives an empty string for a missing key, so absent fields show as blank lines.
        name.setText(extra.optString("aoiname"));
        root.addView(name);
        TextView address = new TextView(this);
        address.setPadding(30, 10, 30, 30);
        address.setText(extra.optString("address"));
        root.addView(address);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
