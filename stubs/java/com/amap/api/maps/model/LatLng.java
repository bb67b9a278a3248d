// Stand-in for com.amap.api.maps.model.LatLng (AMap 3D map SDK).
package com.amap.api.maps.model;

/** A point on the map in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
