// Stand-in for com.amap.api.maps.CameraUpdateFactory (AMap 3D map SDK).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Ignores all arguments; AMap's updates carry them.
 */
public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
